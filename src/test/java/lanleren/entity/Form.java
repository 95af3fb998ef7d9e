/*
 * Test entity with one field for each kind of editor component, each described by CCFieldConfig.
 * CCEditor reads these annotations to set labels, access levels, limits, types and option lists,
 * and finds components whose ids equal the field names. Fields without the annotation hold values
 * tied to an annotated field through optionReflectKey, such as the chosen option's label, a file
 * name or colour channels.
 */
package lanleren.entity;

import java.sql.Time;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import lanleren.common.CCFieldConfig;
import lanleren.common.CCFieldConfig.Accessible;
import lanleren.common.CCFieldConfig.CompareRule;
import lanleren.common.CCFieldConfig.ComponentType;
import lanleren.common.CCFieldConfig.Type;
import lanleren.database.CCEntity;

/**
 * One field of every kind the editor binds; component ids are the field names.
 */
@Entity
public class Form extends CCEntity {

    /**
     * Mandatory, 3 to 30 characters and unique; the editor test shows uniqueness ignores case, as
     * "abc" clashes with a stored "Abc".
     */
    @CCFieldConfig(label = "Title", accessible = Accessible.MANDATORY, minLength = 3, maxLength = 30, unique = true)
    public String title;
    /**
     * Checked against the maximum field: a quantity of 10 with a maximum of 9 fails.
     */
    @CCFieldConfig(label = "Quantity", compareRule = CompareRule.SMALLER_OR_EQUAL_THAN, compareWith = "maximum")
    public Integer quantity;
    @CCFieldConfig(label = "Maximum")
    public Integer maximum;
    @CCFieldConfig(label = "Price")
    public Double price;
    /**
     * DATE_PAST makes the Datebox refuse future days; "due" below gets the opposite rule.
     */
    @Temporal(TemporalType.DATE)
    @CCFieldConfig(label = "Born", type = Type.DATE_PAST)
    public Date born;
    @Temporal(TemporalType.DATE)
    @CCFieldConfig(label = "Due", type = Type.DATE_FUTURE)
    public Date due;
    @CCFieldConfig(label = "Start")
    public Time startTime;
    @CCFieldConfig(label = "Done")
    public Boolean done;
    @CCFieldConfig(label = "E-mail", type = Type.EMAIL)
    public String email;
    @CCFieldConfig(label = "Phone", type = Type.PHONE_NUMBER)
    public String phone;
    @CCFieldConfig(label = "Barcode", type = Type.BARCODE)
    public String barcode;
    @CCFieldConfig(label = "IP", type = Type.IP)
    public String ip;
    /**
     * A stored Item picked through a bandbox and matched by its name.
     */
    @ManyToOne
    @CCFieldConfig(label = "Item", accessible = Accessible.MANDATORY, uniqueKey = "name")
    public Item item;
    /**
     * Shown as a combobox listing stored items by name, after a "~" entry that stands for no item.
     */
    @ManyToOne
    @CCFieldConfig(label = "Other", uniqueKey = "name", componentType = ComponentType.COMBOBOX)
    public Item other;
    /**
     * The value is the chosen item's index, with the empty entry at 0: index 2 shows "Medium", and
     * choosing "High" stores 3 and "High" in priorityName.
     */
    @CCFieldConfig(label = "Priority", accessible = Accessible.READONLY, optionSource = "Low;Medium;High", optionReflectKey = "priorityName")
    public Integer priority;
    public String priorityName;
    /**
     * Image bytes held in the row, with the file name kept in photoName.
     */
    @Lob
    @CCFieldConfig(label = "Photo", type = Type.IMAGE_FILE, optionReflectKey = "photoName")
    public byte[] photo;
    public String photoName;
    /**
     * Stores a file name; the image itself is a file found through CCFile.getFileUserArchFile.
     */
    @CCFieldConfig(label = "Scan", accessible = Accessible.READONLY, type = Type.THUMB_FILE)
    public String scan;
    /**
     * Not stored; the shown colour comes from and goes back to red, green and blue.
     */
    @Transient
    @CCFieldConfig(label = "Colour", type = Type.COLOR, optionReflectKey = "red;green;blue")
    public String colour;
    public Integer red;
    public Integer green;
    public Integer blue;
    @Lob
    @CCFieldConfig(label = "Note", type = Type.HTML_FILE)
    public String note;
    /**
     * Shown as a Label, so the editor test finds it unchanged after the label's text is edited.
     */
    @CCFieldConfig(label = "Code", componentType = ComponentType.LABEL)
    public String code;
}
