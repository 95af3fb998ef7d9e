package lanleren.common;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Conversions between values and their text.
 */
public class CCFormat {

    /**
     * A Number gives its int value and a String is parsed (a non-numeric one throws); null and
     * any other object, such as a selected entity, give 0.
     */
    public static int parseInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            return Integer.parseInt(((String) value).trim());
        }
        return 0;
    }

    public static long parseLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            return Long.parseLong(((String) value).trim());
        }
        return 0;
    }

    public static double parseDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            return Double.parseDouble(((String) value).trim());
        }
        return 0;
    }

    public static String getString(Object value) {
        return CCLogic.isNull(value) ? null : value.toString();
    }

    public static String getStringOrBlank(Object value) {
        return CCLogic.isNull(value) ? "" : value.toString();
    }

    public static String getStringOrNull(Object value) {
        return CCLogic.isNullOrEmpty(value) ? null : value.toString();
    }

    /**
     * Display text: a Time as HH:mm:ss, a java.sql.Date as yyyy-MM-dd, any other Date as
     * yyyy-MM-dd HH:mm:ss, anything else as its own text; null stays null.
     */
    public static String getString4View(Object value) {
        if (value instanceof Time) {
            return new SimpleDateFormat("HH:mm:ss").format((Date) value);
        } else if (value instanceof java.sql.Date) {
            return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
        } else if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
        }
        return getString(value);
    }

    /**
     * A Boolean as it is, a String read as "true" ignoring case, anything else false.
     */
    public static boolean getBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            return Boolean.parseBoolean(((String) value).trim());
        }
        return false;
    }

    /**
     * Left-pads the text with the filler up to size characters; longer text is kept whole.
     */
    public static String pack(String text, String filler, int size) {
        StringBuilder builder = new StringBuilder(getStringOrBlank(text));
        while (builder.length() < size) {
            builder.insert(0, filler);
        }
        return builder.toString();
    }

    /**
     * The time of day of the date, on 1 January 1970.
     */
    public static Time getTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(1970, Calendar.JANUARY, 1);
        return new Time(calendar.getTimeInMillis());
    }

    /**
     * The day of the date with the current time of day.
     */
    public static Date fillTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int field : new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) {
            calendar.set(field, now.get(field));
        }
        return calendar.getTime();
    }
}
