package lanleren.common;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Translation of the library's texts through the bundle lanleren/resource/language.
 */
public class CCLanguage {

    public static final String Not_supported_yet = "Not_supported_yet";
    public static final String Data_is_empty = "Data_is_empty";

    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("lanleren.resource.language");

    /**
     * The bundle's text for the given one, or the text itself where the bundle has no entry.
     */
    public static String turn(String text) {
        try {
            return CCLogic.isNull(text) ? null : BUNDLE.getString(text);
        } catch (MissingResourceException e) {
            return text;
        }
    }
}
