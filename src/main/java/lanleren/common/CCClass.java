package lanleren.common;

import lanleren.common.CCFieldConfig.CompareRule;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reflection over entity classes and conversion of values between types.
 */
public class CCClass {

    private static Class _wrap(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return type == int.class ? Integer.class : type == long.class ? Long.class : type == double.class ? Double.class
                : type == float.class ? Float.class : type == short.class ? Short.class : type == byte.class ? Byte.class
                : type == boolean.class ? Boolean.class : type == char.class ? Character.class : Void.class;
    }

    /**
     * Whether type is parent or below it; primitives count as their wrappers.
     */
    public static boolean instanceOf(Class parent, Class type) {
        return _wrap(parent).isAssignableFrom(_wrap(type));
    }

    private static Field _getField(Class type, String fieldName) {
        for (Class c = type; CCLogic.isNotNull(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(fieldName)) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * The field's value, or null where the object has no such field.
     */
    public static Object getValue(Object object, String fieldName) {
        Field field = _getField(object.getClass(), fieldName);
        return CCLogic.isNull(field) ? null : new CCField(field, object).getValue();
    }

    public static void setValue(Object object, String fieldName, Object value) {
        new CCField(_getExistingField(object.getClass(), fieldName), object).setValue(value);
    }

    private static Field _getExistingField(Class type, String fieldName) {
        Field field = _getField(type, fieldName);
        if (CCLogic.isNull(field)) {
            throw CCMessage.logp(new IllegalArgumentException(type.getName() + " has no field " + fieldName));
        }
        return field;
    }

    public static CCField getCCField(Class type, String fieldName) {
        return new CCField(_getExistingField(type, fieldName), null);
    }

    /**
     * The instance fields of the object's class, superclasses first, bound to the object.
     */
    public static List<CCField> getCCFields(Object object) {
        List<Class> types = new ArrayList<Class>();
        for (Class c = object.getClass(); CCLogic.isNotNull(c) && c != Object.class; c = c.getSuperclass()) {
            types.add(0, c);
        }
        List<CCField> fields = new ArrayList<CCField>();
        for (Class type : types) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    fields.add(new CCField(field, object));
                }
            }
        }
        return fields;
    }

    public static <T> T newObject(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw CCMessage.logp(new IllegalArgumentException(e));
        }
    }

    /**
     * Converts the value to the type: numbers and Booleans from their text (blank text gives
     * null), a Date to a Time, anything to its text for String; a value of the type
     * already, or one that cannot be converted, is returned as it is.
     */
    public static Object get(Class type, Object value) {
        Class wrapped = _wrap(type);
        if (CCLogic.isNull(value) || wrapped.isInstance(value)) {
            return value;
        } else if (wrapped == String.class) {
            return CCFormat.getString(value);
        } else if (value instanceof String && ((String) value).trim().isEmpty()) {
            return null;
        } else if (wrapped == Integer.class) {
            return CCFormat.parseInt(value);
        } else if (wrapped == Long.class) {
            return CCFormat.parseLong(value);
        } else if (wrapped == Double.class) {
            return CCFormat.parseDouble(value);
        } else if (wrapped == Float.class) {
            return (float) CCFormat.parseDouble(value);
        } else if (wrapped == Short.class) {
            return (short) CCFormat.parseInt(value);
        } else if (wrapped == Boolean.class) {
            return CCFormat.getBoolean(value);
        } else if (value instanceof Date && wrapped == Time.class) {
            return CCFormat.getTime((Date) value);
        }
        return value;
    }

    private static boolean _isNumeric(Object value) {
        return value instanceof Number || (value instanceof String && ((String) value).trim().matches("-?[0-9]+(\\.[0-9]+)?"));
    }

    /**
     * Whether value1 stands to value2 as the rule says: Dates by time, numbers (also numeric
     * text, as editors give it) by value, other values by their text.
     */
    public static boolean compare(Object value1, CompareRule compareRule, Object value2) {
        int comparison;
        if (value1 instanceof Date && value2 instanceof Date) {
            comparison = Long.compare(((Date) value1).getTime(), ((Date) value2).getTime());
        } else if (_isNumeric(value1) && _isNumeric(value2)) {
            comparison = new BigDecimal(value1.toString().trim()).compareTo(new BigDecimal(value2.toString().trim()));
        } else {
            comparison = CCFormat.getStringOrBlank(value1).compareTo(CCFormat.getStringOrBlank(value2));
        }
        switch (compareRule) {
            case SMALLER_THAN:
                return comparison < 0;
            case SMALLER_OR_EQUAL_THAN:
                return comparison <= 0;
            case EQUAL:
                return comparison == 0;
            case GREATER_OR_EQUAL_THAN:
                return comparison >= 0;
            case GREATER_THAN:
                return comparison > 0;
            default:
                return true;
        }
    }
}
