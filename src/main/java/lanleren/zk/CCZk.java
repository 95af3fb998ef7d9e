/*
 * Static helpers for ZK components: a depth-first look-up by id with typed casts, pixel sizes,
 * style editing, listener registration and the upkeep of helper objects kept on components. Style
 * edits parse the component's style string into an ordered map of declarations, change the map and
 * write it back as one string. Helpers such as CCBandbox, CCCombobox, CCAttachment and
 * CCColorSlider are stored as component attributes keyed by their class name, so a get call
 * returns null unless the matching new call ran on that same component first. Accessible listeners
 * are kept in a list attribute on a button, and applyAccessible turns that list into the button's
 * disabled state.
 */
package lanleren.zk;

import lanleren.common.CCAccessibleListener;
import lanleren.common.CCFieldConfig.Type;
import lanleren.common.CCLogic;
import lanleren.common.CCMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.HtmlBasedComponent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.ext.Disable;
import org.zkoss.zul.Bandbox;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.impl.LabelImageElement;
import org.zkoss.zul.impl.MeshElement;

/**
 * ZK helpers: look-up, sizes, styles, listeners and the helpers kept on components.
 */
public class CCZk {

    /**
     * Attribute key of the listener list on a button; addAccessibleListener writes the list and
     * applyAccessible reads it.
     */
    private static final String ACCESSIBLE_LISTENERS = "lanleren.zk.CCAccessibleListeners";

    /**
     * The first component below the container, at any depth, with the id; null when none.
     */
    public static Component getComponent(Component container, String id) {
        // A null container or a null or empty id returns null without walking the tree.
        if (CCLogic.isNull(container) || CCLogic.isNullOrEmpty(id)) {
            return null;
        }
        // Pre-order search: a matching child wins over its own descendants, and a child's whole
        // subtree is searched before the next sibling, so with two components of the same id the
        // one reached first in that order is returned.
        for (Component child : container.getChildren()) {
            Component component = id.equals(child.getId()) ? child : getComponent(child, id);
            if (CCLogic.isNotNull(component)) {
                return component;
            }
        }
        return null;
    }

    public static Textbox getTextbox(Component container, String id) {
        // The cast fails with ClassCastException when the component found has a different class; a
        // null result stays null.
        return (Textbox) getComponent(container, id);
    }

    public static Paging getPaging(Component container, String id) {
        return (Paging) getComponent(container, id);
    }

    public static LabelImageElement getLabelImageElement(Component container, String id) {
        return (LabelImageElement) getComponent(container, id);
    }

    public static void setWidth(HtmlBasedComponent component, int width) {
        // For example, a width of 150 becomes "150px".
        component.setWidth(width + "px");
    }

    public static void setHflex(HtmlBasedComponent component, int hflex) {
        // For example, an hflex of 1 becomes "1".
        component.setHflex(String.valueOf(hflex));
    }

    public static void setDimension(HtmlBasedComponent component, int width, int height) {
        setWidth(component, width);
        component.setHeight(height + "px");
    }

    /**
     * The component's style as declarations by lower-case property, in their order.
     */
    private static Map<String, String> _parseStyle(String style) {
        // LinkedHashMap keeps the properties in the order they first appear, so rewriting the
        // style does not reorder untouched declarations.
        Map<String, String> declarations = new LinkedHashMap<String, String>();
        // A null style yields no declarations, and the empty piece after a trailing ";" is dropped
        // by the colon check below.
        for (String declaration : CCLogic.isNull(style) ? new String[0] : style.split(";")) {
            int colon = declaration.indexOf(':');
            // colon > 0 skips pieces with no colon or with an empty property name; the split uses
            // only the first colon, so "background:url(a:b)" keeps "url(a:b)" as its value.
            if (colon > 0) {
                // Keys are trimmed and lower-cased so "Color" and "color" match; values are
                // trimmed but keep their case.
                declarations.put(declaration.substring(0, colon).trim().toLowerCase(), declaration.substring(colon + 1).trim());
            }
        }
        return declarations;
    }

    /**
     * Sets or, with remove, drops each declaration of the styles (null and "" ignored). A set
     * declaration replaces the one of the same property; a dropped one goes only where the
     * component has that very declaration.
     */
    private static void _applyStyle(HtmlBasedComponent component, boolean remove, String... styles) {
        Map<String, String> declarations = _parseStyle(component.getStyle());
        for (String style : styles) {
            for (Map.Entry<String, String> declaration : _parseStyle(style).entrySet()) {
                // Removing before putting moves the property to the end: "color:red;width:5px;"
                // set with "color:blue" becomes "width:5px;color:blue;".
                if (!remove) {
                    declarations.remove(declaration.getKey());
                    declarations.put(declaration.getKey(), declaration.getValue());
                } else if (declaration.getValue().equalsIgnoreCase(declarations.get(declaration.getKey()))) {
                    declarations.remove(declaration.getKey());
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> declaration : declarations.entrySet()) {
            builder.append(declaration.getKey()).append(':').append(declaration.getValue()).append(';');
        }
        // Each declaration is written as "property:value;", and a style with no declarations left
        // is set to null rather than "".
        component.setStyle(builder.length() == 0 ? null : builder.toString());
    }

    /**
     * Components that are not HtmlBasedComponent keep their style, but their children are still
     * visited.
     */
    private static void _applyStyleRecur(Component component, boolean remove, String... styles) {
        if (component instanceof HtmlBasedComponent) {
            _applyStyle((HtmlBasedComponent) component, remove, styles);
        }
        for (Component child : component.getChildren()) {
            _applyStyleRecur(child, remove, styles);
        }
    }

    public static void setStyle(HtmlBasedComponent component, String... styles) {
        _applyStyle(component, false, styles);
    }

    public static void removeStyle(HtmlBasedComponent component, String... styles) {
        _applyStyle(component, true, styles);
    }

    public static void setStyleRecur(HtmlBasedComponent component, String... styles) {
        _applyStyleRecur(component, false, styles);
    }

    public static void removeStyleRecur(HtmlBasedComponent component, String... styles) {
        _applyStyleRecur(component, true, styles);
    }

    /**
     * A null listener is ignored.
     */
    private static void _addEventListener(Component component, String eventName, EventListener listener) {
        // Skipping null lets callers pass an optional listener straight through.
        if (CCLogic.isNotNull(listener)) {
            component.addEventListener(eventName, listener);
        }
    }

    public static void addEventListenerOnClick(Component component, EventListener listener) {
        _addEventListener(component, Events.ON_CLICK, listener);
    }

    public static void addEventListenerOnSelect(Component component, EventListener listener) {
        _addEventListener(component, Events.ON_SELECT, listener);
    }

    public static void addEventListenerOnOpen(Component component, EventListener listener) {
        _addEventListener(component, Events.ON_OPEN, listener);
    }

    public static void addEventListenerOnDrop(Component component, EventListener listener) {
        _addEventListener(component, Events.ON_DROP, listener);
    }

    public static void addEventListenerOnChange_OnOk(Component component, EventListener listener) {
        // The same listener is added for both onChange and onOK, so it runs on a changed value and
        // also when Enter is pressed.
        _addEventListener(component, Events.ON_CHANGE, listener);
        _addEventListener(component, Events.ON_OK, listener);
    }

    /**
     * Runs the listener now with an onChange event of no target; what it throws is logged.
     */
    public static void execute(EventListener listener) {
        // The event has no target, so a listener that reads the event's target gets null.
        try {
            listener.onEvent(new Event(Events.ON_CHANGE));
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the caller carries on.
            CCMessage.logp(e);
        }
    }

    public static void setCCTable(MeshElement meshElement, CCTable table) {
        // One table per mesh element: a later call replaces the earlier table.
        meshElement.setAttribute(CCTable.class.getName(), table);
    }

    public static CCTable getCCTable(MeshElement meshElement) {
        // Null when setCCTable was never called on this element.
        return (CCTable) meshElement.getAttribute(CCTable.class.getName());
    }

    /**
     * The component itself or its nearest ancestor that is a Grid, Listbox or Tree.
     */
    public static MeshElement getParentIsMeshElement(Component component) {
        Component parent = component;
        // The walk starts at the component itself and stops at the root; a null component or one
        // with no mesh ancestor returns null.
        while (CCLogic.isNotNull(parent) && !(parent instanceof MeshElement)) {
            parent = parent.getParent();
        }
        return (MeshElement) parent;
    }

    private static <T> T _keep(Component component, T helper) {
        // The key is the helper's runtime class name, the same key the getters use, so a second
        // helper of the same class on a component replaces the first.
        component.setAttribute(helper.getClass().getName(), helper);
        return helper;
    }

    public static CCBandbox newCCBandbox(Bandbox bandbox, Class type, String uniqueKey) {
        // The bandbox keeps the new helper, and getCCBandbox returns it afterwards.
        return _keep(bandbox, new CCBandbox(bandbox, type, uniqueKey));
    }

    public static CCBandbox getCCBandbox(Bandbox bandbox) {
        return (CCBandbox) bandbox.getAttribute(CCBandbox.class.getName());
    }

    public static CCCombobox newCCCombobox(Combobox combobox, String nullLabel, Class type, String uniqueKey) {
        return _keep(combobox, new CCCombobox(combobox, nullLabel, type, uniqueKey));
    }

    /**
     * Null for a Combobox without a CCCombobox.
     */
    public static CCCombobox getCCCombobox(Combobox combobox) {
        return (CCCombobox) combobox.getAttribute(CCCombobox.class.getName());
    }

    public static CCAttachment newCCAttachment(Div div) {
        return _keep(div, new CCAttachment(div));
    }

    public static CCAttachment getCCAttachment(Div div) {
        return (CCAttachment) div.getAttribute(CCAttachment.class.getName());
    }

    public static CCColorSlider newCCColorSlider(Div div) {
        return _keep(div, new CCColorSlider(div));
    }

    public static CCColorSlider getCCColorSlider(Div div) {
        return (CCColorSlider) div.getAttribute(CCColorSlider.class.getName());
    }

    /**
     * What a field type means for an input: a Datebox of a past date takes no future day, one of
     * a future date no past day.
     */
    public static void applyFormat(Component element, Type type) {
        // Other components and other types are left as they are, and an existing constraint is
        // never cleared.
        if (element instanceof Datebox) {
            if (Type.DATE_PAST.equals(type)) {
                ((Datebox) element).setConstraint("no future");
            } else if (Type.DATE_FUTURE.equals(type)) {
                ((Datebox) element).setConstraint("no past");
            }
        }
    }

    /**
     * Items from the option source, options separated by ";", after an empty choice when
     * withEmpty; the old items are cleared first unless append.
     */
    public static void fillUp(Combobox combobox, String optionSource, boolean withEmpty, boolean append) {
        // optionSource must not be null, as split is called on it; "Low;Medium;High" with
        // withEmpty gives the items "", "Low", "Medium", "High".
        if (!append) {
            combobox.getItems().clear();
        }
        if (withEmpty) {
            combobox.appendItem("");
        }
        for (String option : optionSource.split(";")) {
            combobox.appendItem(option);
        }
    }

    public static void addAccessibleListener(LabelImageElement button, CCAccessibleListener listener) {
        // The list is created on the first add and then kept on the button for later adds.
        List<CCAccessibleListener> listeners = (List<CCAccessibleListener>) button.getAttribute(ACCESSIBLE_LISTENERS);
        if (CCLogic.isNull(listeners)) {
            listeners = new ArrayList<CCAccessibleListener>();
            button.setAttribute(ACCESSIBLE_LISTENERS, listeners);
        }
        listeners.add(listener);
    }

    /**
     * Enables each button while all its accessible listeners say accessible.
     */
    public static void applyAccessible(LabelImageElement... buttons) {
        for (LabelImageElement button : buttons) {
            // A button with no listeners stays accessible and so is enabled.
            boolean accessible = true;
            List<CCAccessibleListener> listeners = (List<CCAccessibleListener>) button.getAttribute(ACCESSIBLE_LISTENERS);
            for (CCAccessibleListener listener : CCLogic.isNull(listeners) ? new ArrayList<CCAccessibleListener>() : listeners) {
                // Once one listener says no, the && short-circuits and the remaining listeners are
                // not asked.
                accessible = accessible && listener.isAccessible();
            }
            // Buttons that do not implement Disable are left unchanged.
            if (button instanceof Disable) {
                ((Disable) button).setDisabled(!accessible);
            }
        }
    }
}
