package lanleren.common;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Null, emptiness and format checks.
 */
public class CCLogic {

    private static final Pattern PHONE_NUMBER = Pattern.compile("\\+?[0-9]+([ .-][0-9]+)*");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * A String of length 0, an empty collection or array; anything else, null included, is
     * not empty.
     */
    public static boolean isEmpty(Object object) {
        if (object instanceof String) {
            return ((String) object).isEmpty();
        } else if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        } else if (isNotNull(object) && object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(String string) {
        return isNotNullAndNotEmpty(string);
    }

    public static boolean isNullOrEmpty(Object object) {
        return isNull(object) || isEmpty(object);
    }

    public static boolean isNotNullAndNotEmpty(Object object) {
        return !isNullOrEmpty(object);
    }

    /**
     * The first argument that is not null, or null.
     */
    public static Object coalesce(Object... objects) {
        for (Object object : objects) {
            if (isNotNull(object)) {
                return object;
            }
        }
        return null;
    }

    /**
     * Digits with an optional leading + and single spaces, dots or dashes between digit groups.
     */
    public static boolean isNotPhoneNumber(String text) {
        return isNull(text) || !PHONE_NUMBER.matcher(text).matches();
    }

    public static boolean isNotEmail(String text) {
        return isNull(text) || !EMAIL.matcher(text).matches();
    }

    /**
     * EAN-8, UPC-A, EAN-13 or GTIN-14 digits whose last digit is the check digit: weights 3 and 1
     * alternate leftwards from the digit before it.
     */
    public static boolean isNotBarcode(String text) {
        if (isNull(text) || !text.matches("[0-9]{8}|[0-9]{12,14}")) {
            return true;
        }
        int sum = 0;
        for (int i = text.length() - 2, weight = 3; i > -1; i--, weight = 4 - weight) {
            sum += (text.charAt(i) - '0') * weight;
        }
        return (10 - sum % 10) % 10 != text.charAt(text.length() - 1) - '0';
    }

    /**
     * An IPv4 address: four dot-separated parts of one to three digits, each 0 to 255.
     */
    public static boolean isNotIp(String text) {
        if (isNull(text)) {
            return true;
        }
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4) {
            return true;
        }
        for (String part : parts) {
            if (!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) {
                return true;
            }
        }
        return false;
    }
}
