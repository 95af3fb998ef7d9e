package lanleren.common;

/**
 * Settings of tables and editors; callers may change them.
 */
public class CCConfig {

    // Table column width: maxLength * TBL_FONT_WIDTH + TBL_FONT_PADDING, at most TBL_MAX_COLUMN_WIDTH.
    public static int TBL_FONT_WIDTH = 7;
    public static int TBL_FONT_PADDING = 10;
    public static int TBL_MAX_COLUMN_WIDTH = 300;
    // Editors: placeholder from the label, message box for the first invalid value.
    public static boolean EDT_SHOW_PLACEHOLDER = false;
    public static boolean EDT_SHOW_INVALID_MESSAGE = true;
    // Generated editor: component width padding and cap, label column width.
    public static int EDT_COMP_PADDING = 10;
    public static int EDT_COMP_MAX_WIDTH = 400;
    public static int EDT_COMP_LABEL_WIDTH = 150;
}
