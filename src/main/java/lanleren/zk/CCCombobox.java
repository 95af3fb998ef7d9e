package lanleren.zk;

import lanleren.common.CCClass;
import lanleren.common.CCFormat;
import lanleren.common.CCLogic;
import lanleren.database.CCEntityConfig;
import lanleren.database.CCEntityCrud;

import java.util.Objects;

import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;

/**
 * A Combobox listing the stored records of the type, each labelled with its unique key, after
 * an optional item labelled nullLabel for null.
 */
public class CCCombobox {

    private Combobox combobox;
    private String nullLabel;
    private Class type;
    private String uniqueKey;

    public CCCombobox(Combobox combobox, String nullLabel, Class type, String uniqueKey) {
        this.combobox = combobox;
        this.nullLabel = nullLabel;
        this.type = type;
        this.uniqueKey = uniqueKey;
    }

    /**
     * Replaces the items: the nullLabel item when nullLabel is not null, then the stored records
     * ordered by the unique key.
     */
    public void autoList() {
        combobox.getItems().clear();
        if (CCLogic.isNotNull(nullLabel)) {
            combobox.appendItem(nullLabel);
        }
        CCEntityCrud crud = new CCEntityCrud(type);
        crud.setHqlOrderSyntax(uniqueKey);
        for (Object record : crud.getListUnlimited()) {
            combobox.appendItem(CCFormat.getStringOrBlank(CCClass.getValue(record, uniqueKey))).setValue(record);
        }
    }

    public Object getSelectedObject() {
        Comboitem item = combobox.getSelectedItem();
        return CCLogic.isNull(item) ? null : item.getValue();
    }

    /**
     * Selects the item whose record has the object's id, or the null item for null; nothing is
     * selected when none matches. The selected item then holds the object itself.
     */
    public void setSelectedObject(Object object) {
        Comboitem selected = null;
        for (Comboitem item : combobox.getItems()) {
            Object value = item.getValue();
            if (CCLogic.isNull(object) ? CCLogic.isNull(value) : CCLogic.isNotNull(value)
                    && Objects.equals(CCClass.getValue(value, CCEntityConfig.FIELD_ID), CCClass.getValue(object, CCEntityConfig.FIELD_ID))) {
                selected = item;
                item.setValue(object);
                break;
            }
        }
        combobox.setSelectedItem(selected);
    }

    public Combobox getCombobox() {
        return combobox;
    }
}
