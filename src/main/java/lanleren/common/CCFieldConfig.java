package lanleren.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How an entity field is shown, edited and checked in tables and editors.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CCFieldConfig {

    enum Accessible {
        NORMAL, MANDATORY, READONLY, MANDATORY_READONLY
    }

    enum CompareRule {
        NONE, SMALLER_THAN, SMALLER_OR_EQUAL_THAN, EQUAL, GREATER_OR_EQUAL_THAN, GREATER_THAN
    }

    enum ComponentType {
        DEFAULT, LABEL, DATEBOX, TIMEBOX, CHECKBOX, COMBOBOX, BANDBOX
    }

    enum Type {
        DEFAULT, COMMON_FILE, IMAGE_FILE, THUMB_FILE, HTML_FILE, COLOR, DATE_PAST, DATE_FUTURE, PHONE_NUMBER, EMAIL, BARCODE, IP
    }

    /** Label; the field name when empty. */
    String label() default "";

    /** Tooltip; the label when empty. */
    String tooltiptext() default "";

    /** Id of the editor component; the field name when empty. */
    String componentId() default "";

    Accessible accessible() default Accessible.NORMAL;

    ComponentType componentType() default ComponentType.DEFAULT;

    Type type() default Type.DEFAULT;

    int minLength() default 0;

    /** Hibernate's default String column length. */
    int maxLength() default 255;

    CompareRule compareRule() default CompareRule.NONE;

    /** Id of the component the value is compared with. */
    String compareWith() default "";

    /** Property that names a record of an entity-valued field. */
    String uniqueKey() default "";

    /** Options of a Combobox, separated by ";". */
    String optionSource() default "";

    /** Property (or ";"-separated properties) that takes a companion value of the field. */
    String optionReflectKey() default "";

    boolean requestFocus() default false;

    boolean unique() default false;

    boolean visible() default true;
}
