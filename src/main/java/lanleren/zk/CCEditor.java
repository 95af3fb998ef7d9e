/*
 * Binds ZK widgets inside one container to editing rules and, when built with an entity class, to
 * that entity's fields so values move between a held object and the widgets. EditorCore keeps one
 * EditorConfig per registered component, and registering applies label, tooltip, access level
 * (background and read-only state), max length and format. AddOnEntity finds each configured
 * field's widget by component id, attaches helpers, copies values both ways, validates, and pages
 * through rows one at a time. AddOnGenerator builds a label-and-widget Grid row per visible field
 * and registers each. The public methods delegate to these, and the entity methods need the
 * two-argument constructor.
 */
package lanleren.zk;

import lanleren.common.CCClass;
import lanleren.common.CCField;
import lanleren.common.CCFieldConfig.Accessible;
import lanleren.common.CCFieldConfig.CompareRule;
import lanleren.common.CCFieldConfig.ComponentType;
import lanleren.common.CCFieldConfig.Type;
import lanleren.common.CCFormat;
import lanleren.common.CCLanguage;
import lanleren.common.CCLogic;
import lanleren.common.CCMessage;
import lanleren.database.CCEntity;
import lanleren.database.CCEntityBo;
import lanleren.database.CCEntityConfig;
import lanleren.database.CCEntityCrud;
import lanleren.datafile.CCFile;
import lanleren.datafile.CCImage;

import java.awt.Color;
import java.io.File;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.TemporalType;

import org.zkforge.ckez.CKeditor;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.HtmlBasedComponent;
import org.zkoss.zul.Bandbox;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Column;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Doublebox;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Timebox;
import org.zkoss.zul.impl.InputElement;
import org.zkoss.zul.impl.LabelImageElement;

/**
 * ZK editor with added auto value setter getter.
 */
public class CCEditor {

    /**
     * Created by both constructors; holds every registration, and the entity and generator parts
     * look widgets up through it.
     */
    private EditorCore editorCore;
    /**
     * Set only by the two-argument constructor and null otherwise, so entity methods then fail
     * inside the public wrappers, which log and return a fallback.
     */
    private AddOnEntity addOnEntity;
    /**
     * Created on the first generate call; it reads its field list from addOnEntity.
     */
    private AddOnGenerator addOnGenerator;

    //----------------------------------------------------------------------EditorConfig

    /**
     * Editor configuration.
     */
    protected class EditorConfig {

        /**
         * Every getter and setter below dispatches on this widget's runtime type, so one
         * EditorConfig works for inputs, checkboxes, Divs and labels alike.
         */
        private Component component;
        /**
         * Changed only through setAccessible, which restyles and relocks the widget at once.
         */
        private Accessible accessible;
        private Type type;
        /**
         * Checked only for non-empty text values in _isValid; maxLength, when not null, is pushed
         * to the input's maxlength during registration.
         */
        private int minLength;
        private Integer maxLength;
        private CompareRule compareRule;
        private String compareWith;

        /**
         * CCEditor component.
         *
         * @param component
         */
        protected EditorConfig(Component component) {
            this.component = component;
        }

        protected Component getComponent() {
            return component;
        }

        protected void setComponent(Component component) {
            this.component = component;
        }

        /**
         * The label is read back from the input's name attribute, so this only works on
         * InputElement components; any other widget raises a ClassCastException here.
         */
        protected String getLabel() {
            return ((InputElement) component).getName();
        }

        /**
         * The label becomes the input's name and, when the placeholder option is on, also its
         * placeholder; non-input widgets ignore it.
         */
        protected void setLabel(String label) {
            if (component instanceof InputElement) {
                ((InputElement) component).setName(label);
                if (lanleren.common.CCConfig.EDT_SHOW_PLACEHOLDER) {
                    ((InputElement) component).setPlaceholder(label);
                }
            }
        }

        /**
         * Only HtmlBasedComponent widgets carry a tooltip; null is returned for anything else.
         */
        protected String getTooltiptext() {
            if (component instanceof HtmlBasedComponent) {
                return ((HtmlBasedComponent) component).getTooltiptext();
            }
            return null;
        }

        protected void setTooltiptext(String tooltiptext) {
            if (component instanceof HtmlBasedComponent) {
                ((HtmlBasedComponent) component).setTooltiptext(tooltiptext);
            }
        }

        protected Accessible getAccessible() {
            return accessible;
        }

        /**
         * Both resets read state from this config, and _resetEditable also reads the type for Div
         * widgets, so the type must be set before this call, as _getEditorConfig does.
         */
        protected void setAccessible(Accessible accessible) {
            this.accessible = accessible;
            _resetBackground();
            _resetEditable();
        }

        protected Type getType() {
            return type;
        }

        protected void setType(Type type) {
            this.type = type;
        }

        protected int getMinLength() {
            return minLength;
        }

        protected void setMinLength(int minLength) {
            this.minLength = minLength;
        }

        protected Integer getMaxLength() {
            return maxLength;
        }

        protected void setMaxLength(Integer maxLength) {
            this.maxLength = maxLength;
        }

        protected CompareRule getCompareRule() {
            return compareRule;
        }

        protected void setCompareRule(CompareRule compareRule) {
            this.compareRule = compareRule;
        }

        protected String getCompareWith() {
            return compareWith;
        }

        protected void setCompareWith(String compareWith) {
            this.compareWith = compareWith;
        }

        /**
         * Only InputElement widgets get a colour. The style is built as "background:" plus the
         * colour for the matching access level plus ";", and a null or unmatched access level
         * passes an empty string to CCZk.setStyle.
         */
        private void _resetBackground() {
            if (component instanceof InputElement) {
                String background = "";
                if (Accessible.NORMAL.equals(accessible)) {
                    background = "background:" + CCConfig.EDT_COLOR_NORMAL + ";";
                } else if (Accessible.MANDATORY.equals(accessible)) {
                    background = "background:" + CCConfig.EDT_COLOR_MANDATORY + ";";
                } else if (Accessible.READONLY.equals(accessible)) {
                    background = "background:" + CCConfig.EDT_COLOR_READONLY + ";";
                } else if (Accessible.MANDATORY_READONLY.equals(accessible)) {
                    background = "background:" + CCConfig.EDT_COLOR_MANDATORY_READONLY + ";";
                }
                CCZk.setStyle((InputElement) component, background);
            }
        }

        /**
         * Only NORMAL and MANDATORY are editable. READONLY, MANDATORY_READONLY and a null access
         * level all lock the widget, hide its button and disable items, checkboxes or Div helpers.
         */
        private void _resetEditable() {
            boolean editable = Accessible.NORMAL.equals(accessible)
                    || Accessible.MANDATORY.equals(accessible);
            if (component instanceof InputElement) {
                ((InputElement) component).setReadonly(!editable);
                if (component instanceof Bandbox) {
                    Bandbox bandbox = (Bandbox) component;
                    bandbox.setButtonVisible(editable);
                    //the text part of the Bandbox always stays read-only
                    bandbox.setReadonly(true);
                } else if (component instanceof Combobox) {
                    Combobox combobox = (Combobox) component;
                    combobox.setButtonVisible(editable);
                    // This replaces the read-only flag set just above. A Combobox's text is
                    // read-only when it is not editable or has no model.
                    combobox.setReadonly(!editable || CCLogic.isNull(combobox.getModel()));
                    // With the button hidden every Comboitem is disabled too, so a locked combobox
                    // cannot be changed by picking an item.
                    for (Component child : combobox.getChildren()) {//items follow the button's visibility
                        if (child instanceof Comboitem) {
                            ((Comboitem) child).setDisabled(!combobox.isButtonVisible());
                        }
                    }
                } else if (component instanceof Datebox) {
                    ((Datebox) component).setButtonVisible(editable);
                } else if (component instanceof Timebox) {
                    ((Timebox) component).setButtonVisible(editable);
                }
            } else if (component instanceof Checkbox) {
                ((Checkbox) component).setDisabled(!editable);
            } else if (component instanceof Div) {
                // Div widgets are toggled through the helper that _initEntityEditor attaches; Div
                // types other than files and colour are left as they are.
                if (Type.COMMON_FILE.equals(getType())
                        || Type.IMAGE_FILE.equals(getType())
                        || Type.THUMB_FILE.equals(getType())) {
                    CCZk.getCCAttachment((Div) component).setEnabled(editable);
                } else if (Type.COLOR.equals(getType())) {
                    CCZk.getCCColorSlider((Div) component).setEnabled(editable);
                }
            }
        }

        /**
         * Used after a failed check so the offending widget receives the cursor;
         * non-HtmlBasedComponent widgets raise a ClassCastException.
         */
        protected void requestFocusInWindow() {
            ((HtmlBasedComponent) component).setFocus(true);
        }

        /**
         * The result's shape depends on the widget: Bandbox gives {object, text}, Combobox {object
         * or index, text}, Checkbox a Boolean, Datebox and Timebox a Date, other inputs and
         * CKeditor a String, file Divs {bytes, file name}, colour Divs a Color. Callers index
         * element 0 for the stored value.
         */
        protected Object getValue() {
            if (component instanceof Bandbox) {
                CCBandbox bandbox = CCZk.getCCBandbox((Bandbox) component);
                return new Object[]{bandbox.getObject(), bandbox.getText()};
            } else if (component instanceof Checkbox) {
                return ((Checkbox) component).isChecked();
            } else if (component instanceof Combobox) {
                CCCombobox ccc = CCZk.getCCCombobox((Combobox) component);
                // A Combobox without a CCCombobox helper yields its selected index, which is -1
                // when nothing is selected; _isValid treats a negative value as not selected.
                if (CCLogic.isNull(ccc)) {
                    Combobox combobox = (Combobox) component;
                    return new Object[]{combobox.getSelectedIndex(), combobox.getText()};
                } else {
                    return new Object[]{ccc.getSelectedObject(), ccc.getCombobox().getText()};
                }
            } else if (component instanceof Datebox) {
                Datebox datebox = (Datebox) component;
                Date date = datebox.getValue();
                // Without a constraint, or with no date chosen, the box value is returned as is,
                // so an empty box gives null.
                if (CCLogic.isNotNull(datebox.getConstraint())
                        && CCLogic.isNotNull(date)) {
                    date = CCFormat.fillTime(date);
                }
                return date;
            } else if (component instanceof Timebox) {
                return ((Timebox) component).getValue();
            } else if (component instanceof InputElement) {
                return ((InputElement) component).getText();
            } else if (component instanceof CKeditor) {
                return ((CKeditor) component).getValue();
            } else if (component instanceof Div) {
                if (Type.COMMON_FILE.equals(getType())
                        || Type.IMAGE_FILE.equals(getType())
                        || Type.THUMB_FILE.equals(getType())) {
                    CCAttachment attachment = CCZk.getCCAttachment((Div) component);
                    return new Object[]{attachment.getByteA(), attachment.getFileName()};
                } else if (Type.COLOR.equals(getType())) {
                    return CCZk.getCCColorSlider((Div) component).getColor();
                }
            }
            // Widgets matched by no branch, such as a Label or a Div of another type, end here
            // with a logged UnsupportedOperationException.
            throw CCMessage.logp(new UnsupportedOperationException(
                    CCLanguage.turn(CCLanguage.Not_supported_yet)));
        }

        /**
         * The expected value shape differs from getValue: Bandbox and CCCombobox take the bare
         * object, a plain Combobox an index or text, Datebox a Date, Timebox a java.sql.Time, text
         * widgets a String, file Divs {bytes, name}. A value of the wrong class fails with a
         * ClassCastException from the casts.
         */
        protected void setValue(Object value) {
            if (component instanceof Bandbox) {
                CCZk.getCCBandbox((Bandbox) component).setObject(value);
            } else if (component instanceof Checkbox) {
                ((Checkbox) component).setChecked(CCFormat.getBoolean(value));
            } else if (component instanceof Combobox) {
                CCCombobox ccc = CCZk.getCCCombobox((Combobox) component);
                if (CCLogic.isNull(ccc)) {
                    try {
                        // A Number selects by index, anything else is shown as text; any exception
                        // from either path is logged and not thrown.
                        if (value instanceof Number) {
                            ((Combobox) component).setSelectedIndex(CCFormat.parseInt(value));
                        } else {
                            // The old selection is forgotten first, or selecting it again later does nothing.
                            ((Combobox) component).setSelectedItem(null);
                            ((Combobox) component).setText(CCFormat.getStringOrBlank(value));
                        }
                    } catch (Exception ex) {
                        CCMessage.logp(ex);
                    }
                } else {
                    ccc.setSelectedObject(value);
                }
            } else if (component instanceof Datebox) {
                ((Datebox) component).setValue((Date) value);
            } else if (component instanceof Timebox) {
                ((Timebox) component).setValue((Time) value);
            } else if (component instanceof InputElement) {
                ((InputElement) component).setText((String) value);
            } else if (component instanceof Label) {
                ((Label) component).setValue((String) value);
            } else if (component instanceof CKeditor) {
                ((CKeditor) component).setValue((String) value);
            } else if (component instanceof Div) {
                if (Type.COMMON_FILE.equals(getType())
                        || Type.IMAGE_FILE.equals(getType())
                        || Type.THUMB_FILE.equals(getType())) {
                    // values[0] holds the bytes, which may be null, and values[1] the file name,
                    // as built by setValueToEditor.
                    Object[] values = (Object[]) value;
                    CCZk.getCCAttachment((Div) component).setByteA((byte[]) values[0], (String) values[1]);
                } else if (Type.COLOR.equals(getType())) {
                    CCZk.getCCColorSlider((Div) component).setColor((Color) value);
                } else {
                    throw CCMessage.logp(new UnsupportedOperationException(
                            CCLanguage.turn(CCLanguage.Not_supported_yet)));
                }
            } else {
                throw CCMessage.logp(new UnsupportedOperationException(
                        CCLanguage.turn(CCLanguage.Not_supported_yet)));
            }
        }
    }
    //----------------------------------------------------------------------/EditorConfig

    //----------------------------------------------------------------------EditorCore

    /**
     * Editor core.
     */
    protected class EditorCore {

        /**
         * Root searched by component id both for reg and unreg by id and for every entity field
         * lookup.
         */
        private Component container;
        /**
         * Holds one entry per component because registration reuses an existing entry; its order
         * is the order isValueValid checks them, so the earliest failing widget gets the message
         * and focus.
         */
        private List<EditorConfig> editorConfigs;

        protected EditorCore(Component container) {
            editorConfigs = new ArrayList<EditorConfig>();
            this.container = container;
        }

        protected Component getContainer() {
            return container;
        }

        /**
         * Linear search by equals, returning null when the component was never registered. The
         * AddOnEntity loops check for null, but setAccessible and setLabel dereference the result
         * directly.
         */
        private EditorConfig _getEditorConfig(Component component) {
            for (EditorConfig editorConfig : editorConfigs) {
                if (editorConfig.getComponent().equals(component)) {
                    return editorConfig;
                }
            }
            return null;
        }

        /**
         * Registering the same component again updates its existing entry instead of adding a
         * second one. Type is set before access because setAccessible's editable reset reads the
         * type for Div widgets.
         */
        private EditorConfig _getEditorConfig(String label, String tooltiptext, Component component, Accessible accessible, Type type, int minLength, Integer maxLength, CompareRule compareRule, String compareWith) {
            EditorConfig editorConfig = _getEditorConfig(component);
            if (CCLogic.isNull(editorConfig)) {
                editorConfig = new EditorConfig(component);
                editorConfigs.add(editorConfig);
            }
            editorConfig.setLabel(label);
            editorConfig.setTooltiptext(tooltiptext);
            editorConfig.setType(type);
            editorConfig.setAccessible(accessible);
            editorConfig.setMinLength(minLength);
            editorConfig.setMaxLength(maxLength);
            editorConfig.setCompareRule(compareRule);
            editorConfig.setCompareWith(compareWith);
            return editorConfig;
        }

        /**
         * Only InputElement widgets get a maxlength, when one is given, and a format chosen by
         * type through CCZk.applyFormat; other widgets are left unchanged here.
         */
        private void _reg(EditorConfig editorConfig) {
            if (editorConfig.getComponent() instanceof InputElement) {
                InputElement inputElement = (InputElement) editorConfig.getComponent();
                if (CCLogic.isNotNull(editorConfig.getMaxLength())) {
                    inputElement.setMaxlength(editorConfig.getMaxLength());
                }
                CCZk.applyFormat(inputElement, editorConfig.getType());
            }
        }

        protected void reg(
                String label, String tooltiptext, Component component, Accessible accessible, Type type, int minLength, Integer maxLength, CompareRule compareRule, String compareWith) {
            _reg(_getEditorConfig(label, tooltiptext, component, accessible, type, minLength, maxLength, compareRule, compareWith));
        }

        /**
         * The id is resolved inside the container, so the widget must already be attached there.
         */
        protected void reg(
                String label, String tooltiptext, String componentId, Accessible accessible, Type type, int minLength, Integer maxLength, CompareRule compareRule, String compareWith) {
            reg(label, tooltiptext, CCZk.getComponent(container, componentId), accessible, type, minLength, maxLength, compareRule, compareWith);
        }

        /**
         * The widget is detached from the page first, then its entry dropped; a never-registered
         * widget is still detached and the list stays unchanged.
         */
        protected void unreg(Component component) {
            component.detach();
            editorConfigs.remove(_getEditorConfig(component));
        }

        protected void unreg(String componentId) {
            unreg(CCZk.getComponent(container, componentId));
        }

        /**
         * Only forgets the registrations; the widgets keep their current colours, read-only state
         * and values.
         */
        protected void unregAll() {
            editorConfigs.clear();
        }

        protected void setAccessible(
                Component component, Accessible accessible) {
            _getEditorConfig(component).setAccessible(accessible);
        }

        /**
         * Forces every registered widget to READONLY, restyling each;
         * AddOnEntity.setAccessible2Default restores the levels from the field configs.
         */
        protected void setAccessible2Readonly() {
            for (EditorConfig editorConfig : editorConfigs) {
                editorConfig.setAccessible(Accessible.READONLY);
            }
        }

        /**
         * Records the message, shows it when the config flag is on, focuses the widget and returns
         * false so callers can return this result directly.
         */
        private boolean _invalid(EditorConfig editorConfig, String message) {
            CCMessage.setErrorMessage(message);
            if (lanleren.common.CCConfig.EDT_SHOW_INVALID_MESSAGE) {
                lanleren.zk.CCMessage.showInformation(message);
            }
            editorConfig.requestFocusInWindow();
            return false;
        }

        /**
         * Only InputElement widgets are checked, so Checkbox, Label and Div widgets always pass.
         * Checks run in order: mandatory emptiness, date range, then format and min length for
         * non-empty values only. Example: an EMAIL field holding "ab" with minLength 3 fails the
         * email test first, so the length message is never shown.
         */
        private boolean _isValid(EditorConfig editorConfig) {
            Component component = editorConfig.getComponent();
            if (component instanceof InputElement) {
                String label = editorConfig.getLabel();
                Accessible accessible = editorConfig.getAccessible();
                boolean isMandatory = Accessible.MANDATORY.equals(accessible)
                        || Accessible.MANDATORY_READONLY.equals(accessible);
                Type type = editorConfig.getType();
                Object value = editorConfig.getValue();
                if (component instanceof Bandbox) {
                    // For a mandatory Bandbox an object must be chosen; typed text alone, held in
                    // element 1, does not count.
                    if (isMandatory && CCLogic.isNull(((Object[]) value)[0])) {
                        return _invalid(editorConfig, CCMessage.IS_NOT_EXISTED(label));
                    }
                } else if (component instanceof Combobox) {
                    // A null first element, or one that parses to a negative number, counts as not
                    // selected; a plain Combobox with nothing selected reports index -1 and fails
                    // here.
                    if (isMandatory && (CCLogic.isNull(((Object[]) value)[0]) || CCFormat.parseInt(((Object[]) value)[0]) < 0)) {
                        return _invalid(editorConfig, CCMessage.IS_NOT_SELECTED(label));
                    }
                } else {
                    // A non-mandatory empty value skips the later format and length checks, since
                    // those need a non-empty value and the date check needs a non-null one.
                    if (isMandatory && CCLogic.isNullOrEmpty(value)) {
                        return _invalid(editorConfig, CCMessage.IS_EMPTY(label));
                    } else if (component instanceof Datebox) {
                        // Only DATE_PAST and DATE_FUTURE types are range-checked; other date types
                        // accept any date.
                        if (CCLogic.isNotNull(value) && (Type.DATE_PAST.equals(type) || Type.DATE_FUTURE.equals(type))) {
                            Date date = (Date) value;
                            // Compared with the current moment: a past date may equal now (today,
                            // filled with now's time), a future date equal to now is rejected.
                            if ((Type.DATE_PAST.equals(type) && new Date().before(date))
                                    || (Type.DATE_FUTURE.equals(type) && !new Date().before(date))) {
                                return _invalid(editorConfig, CCMessage.IS_NOT_VALID_DATE(label));
                            }
                        }
                    } else if (CCLogic.isNotNullAndNotEmpty(value)) {
                        // The value is turned into text for the pattern checks, which run only for
                        // the matching type.
                        String text = CCFormat.getString(value);
                        if (Type.PHONE_NUMBER.equals(type) && CCLogic.isNotPhoneNumber(text)) {
                            return _invalid(editorConfig, CCMessage.IS_NOT_PHONE_NUMBER(label));
                        } else if (Type.EMAIL.equals(type) && CCLogic.isNotEmail(text)) {
                            return _invalid(editorConfig, CCMessage.IS_NOT_EMAIL(label));
                        } else if (Type.BARCODE.equals(type) && CCLogic.isNotBarcode(text)) {
                            return _invalid(editorConfig, CCMessage.IS_NOT_BARCODE(label));
                        } else if (Type.IP.equals(type) && CCLogic.isNotIp(text)) {
                            return _invalid(editorConfig, CCMessage.IS_NOT_IP(label));
                        } else if (text.length() < editorConfig.getMinLength()) {
                            return _invalid(editorConfig, CCMessage.IS_NOT_MIN_LENGTH(label, editorConfig.getMinLength()));
                        }
                    }
                }
            }
            return true;
        }

        /**
         * Stops at the first failure in registration order, so only one message is raised and one
         * widget focused.
         */
        protected boolean isValueValid() {
            for (EditorConfig editorConfig : editorConfigs) {
                if (!_isValid(editorConfig)) {
                    return false;
                }
            }
            return true;
        }
    }
    //----------------------------------------------------------------------/EditorCore

    //----------------------------------------------------------------------AddOnEntity

    /**
     * Entity auto value setter getter.
     */
    protected class AddOnEntity extends CCEntityCrud {

        /**
         * The entity instance last shown; setValueToEditor replaces it and getValueFromEditor
         * writes widget values back into this same instance.
         */
        private Object object;

        protected AddOnEntity(Class entity) {
            super(entity);
        }

        /**
         * After the default field setup, every configured field's widget is prepared and
         * registered and a blank new item is shown.
         */
        @Override
        public void initFields_Default() {
            super.initFields_Default();
            _initEntityEditor();
        }

        /**
         * The widget is found by the field's component id; widgets that are not a Checkbox, input,
         * Label, CKeditor or Div are skipped without registration. Which helper is attached
         * depends on the widget class and on uniqueKey, optionSource or type in the field config.
         */
        private void _initEntityEditor(CCField field) {
            Component component = CCZk.getComponent(editorCore.getContainer(), field.getComponentId());
            if (component instanceof Checkbox
                    || component instanceof InputElement
                    || component instanceof Label
                    || component instanceof CKeditor
                    || component instanceof Div) {
                if (component instanceof Bandbox
                        && CCLogic.isNotEmpty(field.getFieldConfig().uniqueKey())) {
                    CCZk.newCCBandbox((Bandbox) component, field.getType(), field.getFieldConfig().uniqueKey());
                } else if (component instanceof Combobox
                        && CCLogic.isNotEmpty(field.getFieldConfig().uniqueKey())) {
                    // Mandatory fields pass null as the second argument and others pass "~";
                    // autoList is called on the new helper before the widget is registered.
                    CCZk.newCCCombobox((Combobox) component, Accessible.MANDATORY.equals(field.getAccessible()) || Accessible.MANDATORY_READONLY.equals(field.getAccessible()) ? null : "~", field.getType(), field.getFieldConfig().uniqueKey()).autoList();
                } else if (component instanceof Combobox
                        && CCLogic.isNotEmpty(field.getFieldConfig().optionSource())) {
                    // The third argument is true for NORMAL or READONLY fields, that is for fields
                    // that are not mandatory.
                    CCZk.fillUp((Combobox) component, field.getFieldConfig().optionSource(),
                            Accessible.NORMAL.equals(field.getAccessible())
                                    || Accessible.READONLY.equals(field.getAccessible()), false);
                } else if (component instanceof CKeditor) {
                    CKeditor cKeditor = (CKeditor) component;
                    // Only unset CKeditor settings get these defaults, so paths already set on the
                    // widget are kept.
                    if (CCLogic.isNull(cKeditor.getCustomConfigurationsPath())) {
                        cKeditor.setCustomConfigurationsPath("/js/lanleren-ckeditor-config.js");
                    }
                    if (CCLogic.isNull(cKeditor.getFilebrowserImageBrowseUrl())) {
                        cKeditor.setFilebrowserImageBrowseUrl("img");
                    }
                    if (CCLogic.isNull(cKeditor.getFilebrowserImageUploadUrl())) {
                        cKeditor.setFilebrowserImageUploadUrl("img");
                    }
                } else if (component instanceof Div) {
                    if (Type.COMMON_FILE.equals(field.getFieldConfig().type())
                            || Type.IMAGE_FILE.equals(field.getFieldConfig().type())
                            || Type.THUMB_FILE.equals(field.getFieldConfig().type())) {
                        // The attachment helper works in image mode for IMAGE_FILE and THUMB_FILE
                        // and in plain mode for COMMON_FILE.
                        CCZk.newCCAttachment((Div) component).setImageFile(
                                Type.IMAGE_FILE.equals(field.getFieldConfig().type())
                                        || Type.THUMB_FILE.equals(field.getFieldConfig().type()));
                    } else if (Type.COLOR.equals(field.getFieldConfig().type())) {
                        CCZk.newCCColorSlider((Div) component);
                    }
                }
                // Registered after its helper and items exist, so the access level reaches them.
                editorCore.reg(field.getLabel(), field.getTooltiptext(), component, field.getAccessible(), field.getFieldConfig().type(), field.getFieldConfig().minLength(), field.getFieldConfig().maxLength(), field.getFieldConfig().compareRule(), field.getFieldConfig().compareWith());
            }
        }

        /**
         * One row per page is what getData's list.get(0) and the first, previous, next and last
         * index arithmetic rely on. After registering each configured field, a blank new item
         * fills the widgets.
         */
        private void _initEntityEditor() {
            setMaxResults(1);
            for (CCField field : getFields()) {
                if (field.hasFieldConfig()) {
                    _initEntityEditor(field);
                }
            }
            setValueToEditor(newItem());
        }

        /**
         * Builds an instance of the entity class by reflection; the cast to T is unchecked.
         */
        protected <T> T newItem() {
            return (T) CCClass.newObject(getEntity());
        }

        protected <T> T initSequence(T object) {
            return CCEntityBo.INSTANCE.initSequence(object);
        }

        /**
         * A negative index is clamped to 0, and an empty page yields a fresh blank item instead of
         * null. Example: on an empty table getLastData asks for -1, reads row 0, finds nothing and
         * returns a new item.
         */
        protected <T> T getData(int firstResult) {
            // On an empty table count() - 1 is -1, which reads as the first row.
            setFirstResult(Math.max(firstResult, 0));
            List list = getListPerPage();
            return CCLogic.isEmpty(list) ? newItem() : (T) list.get(0);
        }

        protected <T> T getFirstData() {
            return getData(0);
        }

        /**
         * Moves one row back but not below 0: index 3 becomes 2, while 0 stays 0.
         */
        protected <T> T getPrevData() {
            return getData(CCFormat.parseInt(Math.max(getFirstResult() - 1, 0)));
        }

        /**
         * Moves one row forward but not past the last row: with count 5 and index 4, min(5, 4)
         * keeps it at 4.
         */
        protected <T> T getNextData() {
            return getData(CCFormat.parseInt(Math.min(getFirstResult() + 1, count() - 1)));
        }

        /**
         * The last row sits at count - 1; an empty table gives -1, which getData clamps.
         */
        protected <T> T getLastData() {
            return getData(CCFormat.parseInt(count() - 1));
        }

        /**
         * Rebuilds the field list from the given object so field values come from it, then copies
         * each configured field into its registered widget. Selection widgets get the raw value,
         * text-like widgets the view-formatted value, Divs bytes or a colour.
         */
        protected void setValueToEditor(Object object) {
            this.object = object;
            setFields(CCClass.getCCFields(object));
            for (CCField field : getFields()) {
                if (field.hasFieldConfig()) {
                    EditorConfig editorConfig = editorCore._getEditorConfig(CCZk.getComponent(editorCore.getContainer(), field.getComponentId()));
                    if (CCLogic.isNotNull(editorConfig)) {
                        if (field.getFieldConfig().requestFocus()) {
                            editorConfig.requestFocusInWindow();
                        }
                        if (editorConfig.getComponent() instanceof Bandbox
                                || editorConfig.getComponent() instanceof Checkbox
                                || editorConfig.getComponent() instanceof Combobox
                                || editorConfig.getComponent() instanceof Datebox
                                || editorConfig.getComponent() instanceof Timebox) {
                            editorConfig.setValue(field.getValue());
                        } else if (editorConfig.getComponent() instanceof InputElement
                                || editorConfig.getComponent() instanceof Label
                                || editorConfig.getComponent() instanceof CKeditor) {
                            editorConfig.setValue(field.getValue4View());
                        } else if (editorConfig.getComponent() instanceof Div) {
                            if (Type.COMMON_FILE.equals(field.getFieldConfig().type())
                                    || Type.IMAGE_FILE.equals(field.getFieldConfig().type())
                                    || Type.THUMB_FILE.equals(field.getFieldConfig().type())) {
                                // When a reflect key is configured, the file name shown is read
                                // from that property instead of the field name.
                                Object[] values = new Object[]{field.getValue(), field.getFieldName()};//field.getFieldName() as default file name if not found yet
                                if (CCLogic.isNotEmpty(field.getFieldConfig().optionReflectKey())) {
                                    values[1] = CCClass.getValue(object, field.getFieldConfig().optionReflectKey());
                                }
                                // A String field stores a file name while the bytes live in a
                                // per-entity file from CCFile.getFileUserArchFile; images are read
                                // through CCImage, other files raw, and the stored string becomes
                                // the shown file name.
                                if (CCLogic.isNotNull(values[0])
                                        && String.class.equals(field.getType())) {
                                    File file = CCFile.getFileUserArchFile((CCEntity) object, field.getFieldName());
                                    values[0] = !Type.IMAGE_FILE.equals(field.getFieldConfig().type()) && !Type.THUMB_FILE.equals(field.getFieldConfig().type())
                                            ? CCFile.readByteA(file)
                                            : CCImage.getByteA(file);
                                    values[1] = field.getValue();
                                }
                                editorConfig.setValue(values);
                            } else if (Type.COLOR.equals(field.getFieldConfig().type())) {
                                try {
                                    // The reflect key holds three property names separated by ";"
                                    // for red, green and blue. Example: "r;g;b" holding 255, 0 and
                                    // 0 gives pure red. A null key or fewer than three names
                                    // throws, which is logged and leaves the slider as it was.
                                    String[] fieldNames = field.getFieldConfig().optionReflectKey().split(";");
                                    editorConfig.setValue(new Color(
                                            CCFormat.parseInt(CCClass.getValue(object, fieldNames[0])),
                                            CCFormat.parseInt(CCClass.getValue(object, fieldNames[1])),
                                            CCFormat.parseInt(CCClass.getValue(object, fieldNames[2]))));
                                } catch (Exception ex) {
                                    CCMessage.logp(ex);
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Writes every registered configured widget back into the fields of the held object and
         * returns that object. Bandbox and Combobox store element 0 in the field and their text in
         * the reflect-key property when one is set.
         */
        protected <T> T getValueFromEditor() {
            for (CCField field : getFields()) {
                if (field.hasFieldConfig()) {
                    EditorConfig editorConfig = editorCore._getEditorConfig(CCZk.getComponent(editorCore.getContainer(), field.getComponentId()));
                    if (CCLogic.isNotNull(editorConfig)) {
                        if (editorConfig.getComponent() instanceof Bandbox
                                || editorConfig.getComponent() instanceof Combobox) {
                            Object[] value = (Object[]) editorConfig.getValue();
                            field.setValue(value[0]);
                            if (CCLogic.isNotEmpty(field.getFieldConfig().optionReflectKey())) {
                                CCClass.setValue(object, field.getFieldConfig().optionReflectKey(), value[1]);
                            }
                        } else if (editorConfig.getComponent() instanceof InputElement
                                || editorConfig.getComponent() instanceof LabelImageElement
                                || editorConfig.getComponent() instanceof CKeditor) {
                            field.setValue(editorConfig.getValue());
                        } else if (editorConfig.getComponent() instanceof Label) {
                            //do nothing
                        } else if (editorConfig.getComponent() instanceof Div) {
                            if (Type.COMMON_FILE.equals(field.getFieldConfig().type())
                                    || Type.IMAGE_FILE.equals(field.getFieldConfig().type())
                                    || Type.THUMB_FILE.equals(field.getFieldConfig().type())) {
                                // THUMB_FILE bytes are shrunk to a thumbnail first. For a String
                                // field the bytes are written to the per-entity file, as JPG for
                                // image types, and the field receives the file name; with null
                                // bytes the field is set to null and no file is written.
                                Object[] values = (Object[]) editorConfig.getValue();
                                if (CCLogic.isNotNull(values[0])) {
                                    if (Type.THUMB_FILE.equals(field.getFieldConfig().type())) {
                                        values[0] = CCImage.getByteA(CCImage.getThumbnail(CCImage.getImage((byte[]) values[0])));
                                    }
                                    if (String.class.equals(field.getType())) {
                                        File file = CCFile.getFileUserArchFile((CCEntity) object, field.getFieldName());
                                        if (Type.IMAGE_FILE.equals(field.getFieldConfig().type()) || Type.THUMB_FILE.equals(field.getFieldConfig().type())) {
                                            CCImage.setImageJPG(CCImage.getImage((byte[]) values[0]), file);
                                        } else {
                                            CCFile.writeByteA((byte[]) values[0], file);
                                        }
                                        values[0] = values[1];
                                    }
                                }
                                field.setValue(values[0]);
                                if (CCLogic.isNotEmpty(field.getFieldConfig().optionReflectKey())) {
                                    CCClass.setValue(object, field.getFieldConfig().optionReflectKey(), values[1]);
                                }
                            } else if (Type.COLOR.equals(field.getFieldConfig().type())) {
                                // Red, green and blue go to the three properties named in the
                                // reflect key; any failure is logged and the object keeps its old
                                // colour.
                                try {
                                    Color color = (Color) editorConfig.getValue();
                                    String[] fieldNames = field.getFieldConfig().optionReflectKey().split(";");
                                    CCClass.setValue(object, fieldNames[0], color.getRed());
                                    CCClass.setValue(object, fieldNames[1], color.getGreen());
                                    CCClass.setValue(object, fieldNames[2], color.getBlue());
                                } catch (Exception ex) {
                                    CCMessage.logp(ex);
                                }
                            }
                        }
                    }
                }
            }
            return (T) object;
        }

        /**
         * Returns true at the first registered widget, Labels and Divs excepted, whose value
         * differs from the field value. If either side is null a change is reported unless both
         * are null. Otherwise the widget value, such as the text "42" from an input, goes through
         * CCClass.get with the field type before equals.
         */
        protected boolean isValueChanges() {
            for (CCField field : getFields()) {
                if (field.hasFieldConfig()) {
                    EditorConfig editorConfig = editorCore._getEditorConfig(CCZk.getComponent(editorCore.getContainer(), field.getComponentId()));
                    if (CCLogic.isNotNull(editorConfig)
                            && !(editorConfig.getComponent() instanceof Label)
                            && !(editorConfig.getComponent() instanceof Div)) {
                        Object value = editorConfig.getValue();
                        if (editorConfig.getComponent() instanceof Bandbox
                                || editorConfig.getComponent() instanceof Combobox) {
                            value = ((Object[]) value)[0];
                        }
                        if (CCLogic.isNull(value) || CCLogic.isNull(field.getValue())) {
                            if (value != field.getValue()) {
                                return true;
                            }
                        } else if (!CCClass.get(field.getType(), value).equals(field.getValue())) {//converts the editor value to the field type first
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Checks fields whose config names a rule other than NONE and a compareWith component id,
         * and whose type is Date, Number or String. Both widgets must be registered and hold
         * non-null values; otherwise the pair is skipped. The first failing pair raises a message
         * naming both labels and focuses the first widget.
         */
        protected boolean isValueCompare() {
            for (CCField field : getFields()) {
                if (field.hasFieldConfig()
                        && !field.getFieldConfig().compareRule().equals(CompareRule.NONE)
                        && CCLogic.isNotEmpty(field.getFieldConfig().compareWith())
                        && (CCClass.instanceOf(Date.class, field.getType())
                        || CCClass.instanceOf(Number.class, field.getType())
                        || CCClass.instanceOf(String.class, field.getType()))) {
                    EditorConfig editorConfig1 = editorCore._getEditorConfig(CCZk.getComponent(editorCore.getContainer(), field.getComponentId()));
                    EditorConfig editorConfig2 = editorCore._getEditorConfig(CCZk.getComponent(editorCore.getContainer(), field.getFieldConfig().compareWith()));
                    if (CCLogic.isNotNull(editorConfig1)
                            && CCLogic.isNotNull(editorConfig2)) {
                        Object value1 = editorConfig1.getValue();
                        Object value2 = editorConfig2.getValue();
                        if (CCLogic.isNotNull(value1)
                                && CCLogic.isNotNull(value2)) {
                            String name1 = editorConfig1.getLabel();
                            String name2 = editorConfig2.getLabel();
                            CompareRule compareRule = field.getFieldConfig().compareRule();
                            // For a rule other than the five handled below, a failed comparison
                            // raises no message and the loop moves on.
                            if (!CCClass.compare(value1, compareRule, value2)) {
                                if (CompareRule.SMALLER_THAN.equals(compareRule)) {
                                    return editorCore._invalid(editorConfig1, CCMessage.IS_NOT_SMALLER_THAN(name1, name2));
                                } else if (CompareRule.SMALLER_OR_EQUAL_THAN.equals(compareRule)) {
                                    return editorCore._invalid(editorConfig1, CCMessage.IS_NOT_SMALLER_OR_EQUAL_THAN(name1, name2));
                                } else if (CompareRule.EQUAL.equals(compareRule)) {
                                    return editorCore._invalid(editorConfig1, CCMessage.IS_NOT_EQUAL(name1, name2));
                                } else if (CompareRule.GREATER_OR_EQUAL_THAN.equals(compareRule)) {
                                    return editorCore._invalid(editorConfig1, CCMessage.IS_NOT_GREATER_OR_EQUAL_THAN(name1, name2));
                                } else if (CompareRule.GREATER_THAN.equals(compareRule)) {
                                    return editorCore._invalid(editorConfig1, CCMessage.IS_NOT_GREATER_THAN(name1, name2));
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }

        /**
         * Only String fields marked unique are checked. The database is queried when the value is
         * non-empty and either the object has no id yet or the value differs, ignoring case, from
         * the stored one. Example: on a saved row holding "Abc", typing "abc" skips the query and
         * passes, while "abd" is queried.
         */
        protected boolean isValueUnique() {
            for (CCField field : getFields()) {
                if (field.hasFieldConfig()
                        && field.getFieldConfig().unique()
                        && String.class.equals(field.getType())) {
                    EditorConfig editorConfig = editorCore._getEditorConfig(CCZk.getComponent(editorCore.getContainer(), field.getComponentId()));
                    if (CCLogic.isNotNull(editorConfig)) {
                        String newValue = CCFormat.getStringOrBlank(editorConfig.getValue());
                        if (CCLogic.isNotEmpty(newValue)
                                && (CCLogic.isNull(CCClass.getValue(object, CCEntityConfig.FIELD_ID))
                                || !newValue.equalsIgnoreCase(CCFormat.getStringOrBlank(field.getValue())))
                                && CCEntityBo.INSTANCE.isUsed(object.getClass(), field.getFieldName(), newValue)) {
                            return editorCore._invalid(editorConfig, CCMessage.IS_USED(field.getLabel()));
                        }
                    }
                }
            }
            return true;
        }

        /**
         * Restores each registered widget to its field's configured access level, undoing
         * setAccessible2Readonly.
         */
        protected void setAccessible2Default() {
            for (CCField field : getFields()) {
                if (field.hasFieldConfig()) {
                    EditorConfig editorConfig = editorCore._getEditorConfig(CCZk.getComponent(editorCore.getContainer(), field.getComponentId()));
                    if (CCLogic.isNotNull(editorConfig)) {
                        editorConfig.setAccessible(field.getAccessible());
                    }
                }
            }
        }

        /**
         * Throws a NullPointerException for an unregistered widget; the public wrapper logs it.
         */
        protected void setLabel(
                Component component, String label) {
            editorCore._getEditorConfig(component).setLabel(label);
        }
    }
    //----------------------------------------------------------------------/AddOnEntity

    //----------------------------------------------------------------------AddOnGenerator

    /**
     * Component generator.
     */
    protected class AddOnGenerator {

        /**
         * A DEFAULT component type is inferred from the field: Time class or TIME temporal type
         * gives a Timebox, then Date a Datebox, Boolean a Checkbox, optionSource a Combobox,
         * entity type a Bandbox. java.sql.Time extends java.util.Date, so Time is tested first or
         * it would get a Datebox.
         */
        private HtmlBasedComponent _newComponent(CCField field) {
            HtmlBasedComponent component;
            ComponentType componentType = field.getComponentType();
            if (ComponentType.DEFAULT.equals(componentType)) {
                if (CCClass.instanceOf(Time.class, field.getType()) || TemporalType.TIME.equals(field.getTemporalType())) {
                    componentType = ComponentType.TIMEBOX;
                } else if (CCClass.instanceOf(Date.class, field.getType())) {
                    componentType = ComponentType.DATEBOX;
                } else if (CCClass.instanceOf(Boolean.class, field.getType())) {
                    componentType = ComponentType.CHECKBOX;
                } else if (CCLogic.isNotEmpty(field.getFieldConfig().optionSource())) {
                    componentType = ComponentType.COMBOBOX;
                } else if (CCClass.instanceOf(CCEntity.class, field.getType())) {
                    componentType = ComponentType.BANDBOX;
                }
            }
            if (ComponentType.LABEL.equals(componentType)) {
                component = new Label();
            } else if (ComponentType.DATEBOX.equals(componentType)) {
                component = new Datebox();
            } else if (ComponentType.TIMEBOX.equals(componentType)) {
                component = new Timebox();
            } else if (ComponentType.CHECKBOX.equals(componentType)) {
                component = new Checkbox();
            } else if (ComponentType.COMBOBOX.equals(componentType)) {
                component = new Combobox();
            } else if (ComponentType.BANDBOX.equals(componentType)) {
                component = new Bandbox();
            } else if (Type.COMMON_FILE.equals(field.getFieldConfig().type())
                    || Type.IMAGE_FILE.equals(field.getFieldConfig().type())
                    || Type.THUMB_FILE.equals(field.getFieldConfig().type())) {
                component = new Div();
            } else if (Type.COLOR.equals(field.getFieldConfig().type())) {
                component = new Div();
            } else {
                if (CCClass.instanceOf(Integer.class, field.getType())
                        || CCClass.instanceOf(Long.class, field.getType())
                        || CCClass.instanceOf(Short.class, field.getType())) {
                    component = new Intbox();
                } else if (CCClass.instanceOf(Double.class, field.getType())
                        || CCClass.instanceOf(Float.class, field.getType())) {
                    component = new Doublebox();
                } else {
                    component = new Textbox();
                }
            }
            // The id is what _initEntityEditor and the value copy methods use to find this widget
            // inside the container.
            component.setId(field.getComponentId());
            return component;
        }

        /**
         * Clears the grid and rebuilds it with a fixed-width label column and a value column, then
         * adds one row for each visible field that has a config.
         */
        protected void generateEditor(Grid container, List<CCField> fields) {
            container.getChildren().clear();
            new Columns().setParent(container);
            Column column = new Column();
            CCZk.setWidth(column, lanleren.common.CCConfig.EDT_COMP_LABEL_WIDTH);
            column.setParent(container.getColumns());
            new Column().setParent(container.getColumns());
            new Rows().setParent(container);
            for (CCField field : fields) {
                if (field.isVisible2() && CCLogic.isNotNull(field.getFieldConfig())) {
                    // Width is font width times max length plus padding, made non-negative and
                    // capped at the configured maximum. Example: if font width is 8, max length 20
                    // and padding 10, the width is 170 unless the cap is smaller.
                    int compWidth
                            = Math.min(Math.abs(lanleren.common.CCConfig.TBL_FONT_WIDTH * field.getFieldConfig().maxLength() + lanleren.common.CCConfig.EDT_COMP_PADDING),
                                    lanleren.common.CCConfig.EDT_COMP_MAX_WIDTH);
                    Row row = new Row();
                    row.setValign("top");
                    new Label(CCLanguage.turn(field.getLabel())).setParent(row);
                    HtmlBasedComponent component = _newComponent(field);
                    CCZk.setWidth(component, compWidth);
                    component.setParent(row);
                    row.setParent(container.getRows());
                    // Called only after the row is attached to the grid, because the widget is
                    // found by id inside the container.
                    addOnEntity._initEntityEditor(field);
                }
            }
        }

        /**
         * Uses every field of the entity, so this needs an instance built with an entity class.
         */
        protected void generateDefaultEditor(Grid container) {
            generateEditor(container, addOnEntity.getFields());
        }

        /**
         * Builds the same grid as generateDefaultEditor from the same field list.
         */
        protected void generateCustomEditor(Grid container) {
            generateEditor(container, addOnEntity.getFields());
        }
    }
    //----------------------------------------------------------------------/AddOnGenerator

    /**
     * ZK editor.
     *
     * @param container
     */
    public CCEditor(Component container) {
        // No entity is bound, so only the registration and validation methods work; entity methods
        // log and return fallbacks.
        this.editorCore = new EditorCore(container);
    }

    /**
     * ZK editor.
     *
     * @param container
     * @param entity auto value to editor and vice versa
     */
    public CCEditor(Component container, Class entity) {
        // Binding an entity triggers widget setup through AddOnEntity's field initialisation
        // override.
        this(container);
        addOnEntity = new AddOnEntity(entity);
    }

    //----------------------------------------------------------------------EditorCore

    public Component getContainer() {
        return editorCore.getContainer();
    }

    public void reg(
            String label, String tooltiptext, Component component, Accessible accessible, Type type, int minLength, Integer maxLength, CompareRule compareRule, String compareWith) {
        editorCore.reg(label, tooltiptext, component, accessible, type, minLength, maxLength, compareRule, compareWith);
    }

    public void reg(
            String label, String tooltiptext, String componentId, Accessible accessible, Type type, int minLength, Integer maxLength, CompareRule compareRule, String compareWith) {
        editorCore.reg(label, tooltiptext, componentId, accessible, type, minLength, maxLength, compareRule, compareWith);
    }

    public void unreg(Component component) {
        editorCore.unreg(component);
    }

    public void unreg(String componentId) {
        editorCore.unreg(componentId);
    }

    public void unregAll() {
        editorCore.unregAll();
    }

    public void setAccessible(
            Component component, Accessible accessible) {
        editorCore.setAccessible(component, accessible);
    }

    public void setAccessible2Readonly() {
        editorCore.setAccessible2Readonly();
    }

    public boolean isValueValid() {
        return editorCore.isValueValid();
    }
    //----------------------------------------------------------------------/EditorCore

    //----------------------------------------------------------------------AddOnEntity

    public void setEntity(Class entity) {
        // Like every entity method below, any exception, including the NullPointerException from
        // an instance built without an entity, is logged and swallowed; callers then get null,
        // false or -1.
        try {
            addOnEntity.setEntity(entity);
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
        }
    }

    public <T> T newItem() {
        try {
            return addOnEntity.newItem();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return null;
        }
    }

    public <T> T initSequence(T object) {
        try {
            return addOnEntity.initSequence(object);
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return null;
        }
    }

    public <T> T getData(int firstResult) {
        try {
            return addOnEntity.getData(firstResult);
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return null;
        }
    }

    public <T> T getFirstData() {
        try {
            return addOnEntity.getFirstData();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return null;
        }
    }

    public <T> T getPrevData() {
        try {
            return addOnEntity.getPrevData();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return null;
        }
    }

    public <T> T getNextData() {
        try {
            return addOnEntity.getNextData();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return null;
        }
    }

    public <T> T getLastData() {
        try {
            return addOnEntity.getLastData();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return null;
        }
    }

    public void setValueToEditor(Object object) {
        try {
            addOnEntity.setValueToEditor(object);
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
        }
    }

    public <T> T getValueFromEditor() {
        try {
            return addOnEntity.getValueFromEditor();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return null;
        }
    }

    public boolean isValueChanges() {
        try {
            return addOnEntity.isValueChanges();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            // On failure false here means no change was found, while for isValueCompare and
            // isValueUnique false means the input is rejected.
            return false;
        }
    }

    public boolean isValueCompare() {
        try {
            return addOnEntity.isValueCompare();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return false;
        }
    }

    public boolean isValueUnique() {
        try {
            return addOnEntity.isValueUnique();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return false;
        }
    }

    public void setAccessible2Default() {
        try {
            addOnEntity.setAccessible2Default();
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
        }
    }

    public void setLabel(
            Component component, String label) {
        try {
            addOnEntity.setLabel(component, label);
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
        }
    }

    //----------------------------------------------------------------------CCEntityCrud

    public boolean saveOrUpdate(Object object) {
        try {
            // Saving goes to the inherited CCEntityCrud method; false is returned when it throws.
            return addOnEntity.saveOrUpdate(object);
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return false;
        }
    }

    public boolean saveOrUpdate(Object object, List setting) {
        try {
            return addOnEntity.saveOrUpdate(object, setting);
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return false;
        }
    }

    /**
     * Returns -1 when the delete throws, including when no entity is bound.
     */
    public int deleteById(Object object) {
        try {
            return addOnEntity.deleteById(object);
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return -1;
        }
    }

    public int deleteBySetting(Object object) {

        try {
            return addOnEntity.deleteBySetting(object);
        } catch (Exception ex) {
            CCMessage.logp(ex.toString() + " coz only supported by other constructor");
            return -1;
        }

    }

    //----------------------------------------------------------------------/CCEntityCrud

    public void generateDefaultEditor(Grid container) {
        // The generator is created on first use and then reused by both generate methods.
        if (CCLogic.isNull(addOnGenerator)) {
            addOnGenerator = new AddOnGenerator();
        }
        addOnGenerator.generateDefaultEditor(container);
    }

    public void generateCustomEditor(Grid container) {
        if (CCLogic.isNull(addOnGenerator)) {
            addOnGenerator = new AddOnGenerator();
        }
        addOnGenerator.generateCustomEditor(container);
    }


    /**
     * Calls focus on the given widget directly, whereas EditorConfig.requestFocusInWindow calls
     * setFocus(true) on a registered one.
     */
    public static void requestFocusInWindow(HtmlBasedComponent htmlBasedComponent) {
        htmlBasedComponent.focus();
    }

}
