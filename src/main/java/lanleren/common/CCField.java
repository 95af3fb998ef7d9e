/*
 * Wraps one Java field, or only a name for a computed column, and serves the label, tooltip,
 * component id, access and component type from its CCFieldConfig, with a fallback for each. Values
 * are read and written by reflection, either on the bound object or on one passed in. Writes are
 * first converted through CCClass.get. Two visibility views exist: a mutable flag seeded from the
 * configuration, and the configuration's own setting.
 */
package lanleren.common;

import lanleren.common.CCFieldConfig.Accessible;
import lanleren.common.CCFieldConfig.ComponentType;
import lanleren.database.CCEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * One field of an entity class, read by reflection, optionally bound to an object.
 */
public class CCField {

    /**
     * This is null for a CCCustomField. In that case getType gives Object, getFieldConfig gives
     * null and isTransient gives true.
     */
    private final Field field;
    private final String fieldName;
    /**
     * This is null when the field is built from a class alone, as with CCClass.getCCField, so
     * callers then pass the object to getValue(Object).
     */
    private final Object object;
    /**
     * Starts from the configuration's visible setting and can be changed afterwards through
     * setVisible, for example when a table hides columns.
     */
    private boolean visible;

    public CCField(Field field, Object object) {
        this.field = field;
        this.fieldName = field.getName();
        this.object = object;
        // Needed because entity fields such as Item's are private; without it, get and set throw
        // IllegalAccessException.
        field.setAccessible(true);
        visible = CCLogic.isNull(getFieldConfig()) || getFieldConfig().visible();
    }

    /**
     * A field with no Java field behind it, such as a computed column.
     */
    protected CCField(String fieldName) {
        this.field = null;
        this.fieldName = fieldName;
        this.object = null;
        visible = true;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Class getType() {
        return CCLogic.isNull(field) ? Object.class : field.getType();
    }

    public CCFieldConfig getFieldConfig() {
        return CCLogic.isNull(field) ? null : field.getAnnotation(CCFieldConfig.class);
    }

    public boolean hasFieldConfig() {
        return CCLogic.isNotNull(getFieldConfig());
    }

    public String getLabel() {
        // A field without a configuration or with an empty label shows its name; Item's photoName,
        // for example, is labelled "photoName".
        return hasFieldConfig() && CCLogic.isNotEmpty(getFieldConfig().label()) ? getFieldConfig().label() : fieldName;
    }

    public String getTooltiptext() {
        // The fallback runs through the label to the field name, so an unconfigured field's
        // tooltip is its name.
        return hasFieldConfig() && CCLogic.isNotEmpty(getFieldConfig().tooltiptext()) ? getFieldConfig().tooltiptext() : getLabel();
    }

    public String getComponentId() {
        return hasFieldConfig() && CCLogic.isNotEmpty(getFieldConfig().componentId()) ? getFieldConfig().componentId() : fieldName;
    }

    public Accessible getAccessible() {
        return hasFieldConfig() ? getFieldConfig().accessible() : Accessible.NORMAL;
    }

    public ComponentType getComponentType() {
        return hasFieldConfig() ? getFieldConfig().componentType() : ComponentType.DEFAULT;
    }

    public TemporalType getTemporalType() {
        Temporal temporal = CCLogic.isNull(field) ? null : field.getAnnotation(Temporal.class);
        return CCLogic.isNull(temporal) ? null : temporal.value();
    }

    public Object getValue() {
        return getValue(object);
    }

    public Object getValue(Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            // The checked exception is logged with the caller's class and method and then rethrown
            // unchecked.
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }

    /**
     * Sets the bound object's field, converting the value to the field's type first.
     */
    public void setValue(Object value) {
        try {
            // For example, text "42" set on Item's Integer amount is parsed to 42, blank text
            // becomes null, and non-numeric text throws NumberFormatException from the parse.
            field.set(object, CCClass.get(getType(), value));
        } catch (IllegalAccessException e) {
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }

    public String getValue4View() {
        return getValue4View(object);
    }

    public String getValue4View(Object object) {
        return CCFormat.getString4View(getValue(object));
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Whether the generated editor shows the field: its configuration's visibility.
     */
    public boolean isVisible2() {
        // Unlike isVisible, this ignores setVisible, so hiding a table column leaves the field in
        // the generated editor.
        return !hasFieldConfig() || getFieldConfig().visible();
    }

    /**
     * Not stored: marked transient in Java or with JPA's Transient.
     */
    public boolean isTransient() {
        return CCLogic.isNull(field) || Modifier.isTransient(field.getModifiers()) || field.isAnnotationPresent(Transient.class);
    }

    /**
     * Whether the type is a primitive or serializable, an entity-valued type counting only when
     * entityCounts is true.
     */
    public boolean isSerializable(boolean entityCounts) {
        Class type = getType();
        // This check comes first because CCEntity implements Serializable, so without it an
        // entity-valued field would always count.
        if (CCClass.instanceOf(CCEntity.class, type)) {
            return entityCounts;
        }
        // Collections and maps are excluded even when serializable, such as an ArrayList. Arrays
        // are Serializable, so Item's byte[] photo counts.
        return type.isPrimitive() || (Serializable.class.isAssignableFrom(type) && !Collection.class.isAssignableFrom(type) && !Map.class.isAssignableFrom(type));
    }
}
