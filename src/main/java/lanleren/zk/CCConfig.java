package lanleren.zk;

/**
 * Settings of the ZK editors: the background of each access level.
 */
public class CCConfig extends lanleren.common.CCConfig {

    public static String EDT_COLOR_NORMAL = "#ffffff";
    public static String EDT_COLOR_MANDATORY = "#ffffcc";
    public static String EDT_COLOR_READONLY = "#eeeeee";
    public static String EDT_COLOR_MANDATORY_READONLY = "#eeeecc";
}
