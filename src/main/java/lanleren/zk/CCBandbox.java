package lanleren.zk;

import lanleren.common.CCClass;
import lanleren.common.CCFormat;
import lanleren.common.CCLogic;
import lanleren.database.CCEntityCrud;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.InputEvent;
import org.zkoss.zk.ui.event.OpenEvent;
import org.zkoss.zul.Bandbox;
import org.zkoss.zul.Bandpopup;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Textbox;

/**
 * Picks a stored record of the type on a Bandbox: the popup lists the records containing the
 * typed text, each labelled with its unique key. The bandbox's own text stays read-only, so the
 * text is typed in a Textbox of the popup.
 */
public class CCBandbox {

    private Bandbox bandbox;
    private Class type;
    private String uniqueKey;
    private Textbox txtKeyword = new Textbox();
    private Listbox lstObject = new Listbox();
    private Object object;

    public CCBandbox(Bandbox bandbox, Class type, String uniqueKey) {
        this.bandbox = bandbox;
        this.type = type;
        this.uniqueKey = uniqueKey;
        Bandpopup bandpopup = new Bandpopup();
        bandpopup.appendChild(txtKeyword);
        bandpopup.appendChild(lstObject);
        bandbox.appendChild(bandpopup);
        bandbox.addEventListener(Events.ON_OPEN, new EventListener<OpenEvent>() {
            @Override
            public void onEvent(OpenEvent event) throws Exception {
                if (event.isOpen()) {
                    _fill(txtKeyword.getValue());
                }
            }
        });
        txtKeyword.addEventListener(Events.ON_CHANGING, new EventListener<InputEvent>() {
            @Override
            public void onEvent(InputEvent event) throws Exception {
                _fill(event.getValue());
            }
        });
        lstObject.addEventListener(Events.ON_SELECT, new EventListener<Event>() {
            @Override
            public void onEvent(Event event) throws Exception {
                if (CCLogic.isNotNull(lstObject.getSelectedItem())) {
                    setObject(lstObject.getSelectedItem().getValue());
                    bandbox.close();
                }
            }
        });
    }

    /**
     * Refills the list with the stored records containing the keyword, ordered by the unique key.
     */
    private void _fill(String keyword) {
        CCEntityCrud crud = new CCEntityCrud(type);
        crud.setKeyword(keyword);
        crud.setHqlOrderSyntax(uniqueKey);
        lstObject.getItems().clear();
        for (Object record : crud.getListUnlimited()) {
            lstObject.appendChild(new Listitem(CCFormat.getStringOrBlank(CCClass.getValue(record, uniqueKey)), record));
        }
    }

    public Object getObject() {
        return object;
    }

    /**
     * Keeps the object and shows its unique key as the bandbox text, "" for null.
     */
    public void setObject(Object object) {
        this.object = object;
        bandbox.setValue(CCLogic.isNull(object) ? "" : CCFormat.getStringOrBlank(CCClass.getValue(object, uniqueKey)));
    }

    public String getText() {
        return bandbox.getText();
    }
}
