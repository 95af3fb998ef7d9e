/*
 * Tests of CCEditor run inside ZkTest, so each component belongs to a real page. Most tests attach
 * components whose ids equal Form field names, then build a CCEditor on the window, which binds
 * them by id either one by one with reg or from Form's annotations. TestData resets the stored
 * items and forms first where a test reads or writes rows. The tests cover access styles, the
 * order of validation messages, showing and reading back entity values, navigation, change,
 * compare and unique checks, generated editors, and saving and deleting.
 */
package lanleren.zk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.sql.Time;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import lanleren.ZkTest;
import lanleren.common.CCFieldConfig.Accessible;
import lanleren.common.CCFieldConfig.CompareRule;
import lanleren.common.CCFieldConfig.Type;
import lanleren.database.CCEntityBo;
import lanleren.datafile.CCImage;
import lanleren.entity.Form;
import lanleren.entity.Item;
import lanleren.entity.TestData;

import org.junit.Test;
import org.zkforge.ckez.CKeditor;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.WrongValueException;
import org.zkoss.zul.Bandbox;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Doublebox;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Timebox;
import org.zkoss.zul.Window;

public class CCEditorTest {

    /** The component that last took the focus. */
    private static Component focused;

    private static Textbox textbox(Component parent, String id) {
        // focus is overridden to record the box, so tests can see which field the editor focuses
        // after a failed check.
        Textbox textbox = new Textbox() {
            @Override
            public void focus() {
                focused = this;
            }
        };
        return add(parent, textbox, id);
    }

    private static <T extends Component> T add(Component parent, T component, String id) {
        // Returns the component under its own type, so callers need no cast.
        component.setId(id);
        component.setParent(parent);
        return component;
    }

    private static Date today(int days) {
        // Midnight so that dates shown in a Datebox equal the expected value; days shifts from
        // today, for example -1 is yesterday's midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    @Test
    public void plainEditorsFollowAccessLevels() throws Exception {
        ZkTest.run(window -> {
            Textbox name = textbox(window, "name");
            Datebox date = add(window, new Datebox(), "date");
            Bandbox bandbox = add(window, new Bandbox(), "band");
            Combobox combobox = add(window, new Combobox(), "combo");
            combobox.appendItem("a");
            Checkbox checkbox = add(window, new Checkbox(), "check");
            Timebox time = add(window, new Timebox(), "time");
            CCEditor editor = new CCEditor(window);
            // reg takes either the component or its id; a maximum length of 10 becomes the
            // textbox's maxlength.
            editor.reg("Name", "tip", name, Accessible.MANDATORY, Type.DEFAULT, 0, 10, CompareRule.NONE, null);
            editor.reg("Date", null, "date", Accessible.READONLY, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            editor.reg("Band", null, bandbox, Accessible.NORMAL, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            editor.reg("Combo", null, "combo", Accessible.MANDATORY_READONLY, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            editor.reg("Check", null, "check", Accessible.READONLY, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            editor.reg("Time", null, time, Accessible.MANDATORY_READONLY, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            // Styles by access level: mandatory "#ffffcc", read-only "#eeeeee", mandatory
            // read-only "#eeeecc", and normal "#ffffff".
            assertEquals("background:#ffffcc;", name.getStyle());
            assertEquals(10, name.getMaxlength());
            assertEquals("Name", name.getName());
            assertEquals("tip", name.getTooltiptext());
            assertFalse(name.isReadonly());
            assertEquals("background:#eeeeee;", date.getStyle());
            assertTrue(date.isReadonly() && !date.isButtonVisible());
            // A read-only NORMAL bandbox still shows its button until setAccessible2Readonly hides
            // it below.
            assertTrue(bandbox.isReadonly() && bandbox.isButtonVisible());
            assertEquals("background:#eeeecc;", combobox.getStyle());
            assertTrue(combobox.isReadonly() && !combobox.isButtonVisible() && combobox.getItemAtIndex(0).isDisabled());
            assertTrue(checkbox.isDisabled());
            assertTrue(time.isReadonly() && !time.isButtonVisible());
            editor.setAccessible(name, Accessible.NORMAL);
            assertEquals("background:#ffffff;", name.getStyle());
            editor.setAccessible2Readonly();
            assertTrue(name.isReadonly() && !bandbox.isButtonVisible());
            editor.unreg("date");
            editor.unreg(name);
            // unreg by id or by component detaches the component from the page.
            assertNull(date.getParent());
            assertNull(name.getParent());
            editor.unregAll();
            // Built without an entity class, the editor has nothing to create and deleteById
            // reports -1.
            assertNull(editor.newItem());
            assertEquals(-1, editor.deleteById(new Form()));
        });
    }

    @Test
    public void validationStopsAtTheFirstInvalidValue() throws Exception {
        TestData.resetItems(1);
        ZkTest.run(window -> {
            Textbox title = textbox(window, "title");
            Textbox email = textbox(window, "email");
            Textbox phone = textbox(window, "phone");
            Textbox barcode = textbox(window, "barcode");
            Textbox ip = textbox(window, "ip");
            Datebox born = add(window, new Datebox(), "born");
            Datebox due = add(window, new Datebox(), "due");
            Bandbox item = add(window, new Bandbox(), "item");
            Combobox other = add(window, new Combobox(), "other");
            other.appendItem("x");
            CCEditor editor = new CCEditor(window);
            editor.reg("Title", null, title, Accessible.MANDATORY, Type.DEFAULT, 3, null, CompareRule.NONE, null);
            editor.reg("E-mail", null, email, Accessible.NORMAL, Type.EMAIL, 0, null, CompareRule.NONE, null);
            editor.reg("Phone", null, phone, Accessible.NORMAL, Type.PHONE_NUMBER, 0, null, CompareRule.NONE, null);
            editor.reg("Barcode", null, barcode, Accessible.NORMAL, Type.BARCODE, 0, null, CompareRule.NONE, null);
            editor.reg("IP", null, ip, Accessible.NORMAL, Type.IP, 0, null, CompareRule.NONE, null);
            editor.reg("Born", null, born, Accessible.NORMAL, Type.DATE_PAST, 0, null, CompareRule.NONE, null);
            editor.reg("Due", null, due, Accessible.NORMAL, Type.DATE_FUTURE, 0, null, CompareRule.NONE, null);
            editor.reg("Item", null, item, Accessible.MANDATORY, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            editor.reg("Other", null, other, Accessible.MANDATORY, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            CCZk.newCCBandbox(item, Item.class, "name");
            // The DATE_PAST registration gives the Datebox a "no future" constraint, so tomorrow
            // is refused at setValue.
            assertThrows(WrongValueException.class, () -> born.setValue(today(1)));
            // Each row names the box to fill, its new value, and the message expected next; fields
            // are checked in registration order.
            String[][] steps = {
                {null, null, "Title must not be empty."},
                {"title", "ab", "Title must have at least 3 characters."},
                {"title", "abc", "E-mail is not an e-mail address."},
                {"email", "a@b.cd", "Phone is not a phone number."},
                {"phone", "+62 812", "Barcode is not a barcode."},
                {"barcode", "96385074", "IP is not an IP address."},
                {"ip", "10.0.0.1", "Due is not a valid date."},
            };
            Textbox[] boxes = {title, email, phone, barcode, ip};
            for (String[] step : steps) {
                if (step[0] != null) {
                    ((Textbox) window.getFellow(step[0])).setValue(step[1]);
                }
                // Still-empty boxes get an invalid value each round, so the first failure is
                // always the next field in order.
                email.setValue(email.getValue().isEmpty() ? "wrong" : email.getValue());
                phone.setValue(phone.getValue().isEmpty() ? "12a" : phone.getValue());
                barcode.setValue(barcode.getValue().isEmpty() ? "123" : barcode.getValue());
                ip.setValue(ip.getValue().isEmpty() ? "1.2.3" : ip.getValue());
                // Due is set to today, which DATE_FUTURE refuses until it becomes tomorrow below.
                due.setValue(today(0));
                born.setValue(today(-1));
                assertFalse(editor.isValueValid());
                assertEquals(step[2], CCMessage.getErrorMessage());
                // The box whose label starts the message must hold the focus; for the Due step
                // both sides are null, so focus is not checked there.
                assertSame(Arrays.stream(boxes).filter(box -> step[2].startsWith(box.getName())).findFirst().orElse(null), step[2].startsWith("Due") ? null : focused);
            }
            due.setValue(today(1));
            assertFalse(editor.isValueValid());
            assertEquals("Item does not exist.", CCMessage.getErrorMessage());
            // A bandbox counts as filled only once its helper holds an object.
            CCZk.getCCBandbox(item).setObject(new Item(1L, "Item 1", "A", 1));
            assertFalse(editor.isValueValid());
            assertEquals("Other is not selected.", CCMessage.getErrorMessage());
            other.setSelectedIndex(0);
            assertTrue(editor.isValueValid());
            email.setValue("");
            // An empty e-mail passes, as the field is not mandatory.
            assertTrue(editor.isValueValid());
            born.setValue(today(0));
            // Born may be today, since "no future" allows the current day.
            assertTrue(editor.isValueValid());
        });
    }

    private static byte[] png(int width, int height) {
        return CCImage.getByteA(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB));
    }

    /** Every component of a Form's editor, by field name, in the window. */
    private static void formComponents(Window window) {
        textbox(window, "title");
        add(window, new Intbox(), "quantity");
        add(window, new Intbox(), "maximum");
        add(window, new Doublebox(), "price");
        add(window, new Datebox(), "born");
        add(window, new Timebox(), "startTime");
        add(window, new Checkbox(), "done");
        add(window, new Bandbox(), "item");
        add(window, new Combobox(), "other");
        add(window, new Combobox(), "priority");
        add(window, new Div(), "photo");
        add(window, new Div(), "scan");
        add(window, new Div(), "colour");
        add(window, new CKeditor(), "note");
        add(window, new Label(), "code");
    }

    @Test
    public void entityValuesShownAndReadBack() throws Exception {
        TestData.resetItems(2);
        // Sets the "lanleren.home" system property to a fresh temporary directory before the page
        // runs.
        System.setProperty("lanleren.home", Files.createTempDirectory("home").toString());
        ZkTest.run(window -> {
            formComponents(window);
            CCEditor editor = new CCEditor(window, Form.class);
            Combobox other = (Combobox) window.getFellow("other");
            Combobox priority = (Combobox) window.getFellow("priority");
            // The first item, "~", stands for no item and is selected while nothing is chosen.
            assertEquals(Arrays.asList("~", "Item 1", "Item 2"), Arrays.asList(other.getItems().stream().map(i -> i.getLabel()).toArray()));
            assertEquals(Arrays.asList("", "Low", "Medium", "High"), Arrays.asList(priority.getItems().stream().map(i -> i.getLabel()).toArray()));
            assertEquals("~", other.getText());
            // Priority is read-only, so its items are disabled; the read-only scan's button is
            // disabled too.
            assertTrue(priority.getItemAtIndex(1).isDisabled() && ((Button) window.getFellow("scan").getFirstChild()).isDisabled());
            assertEquals("/js/lanleren-ckeditor-config.js", ((CKeditor) window.getFellow("note")).getCustomConfigurationsPath());
            Form form = new Form();
            form.setId(7L);
            form.title = "Seven";
            form.quantity = 3;
            form.price = 2.5;
            form.born = today(-2);
            form.startTime = Time.valueOf("10:20:30");
            form.done = true;
            form.item = new Item(1L, "Item 1", "A", 10);
            form.other = new Item(2L, "Item 2", "B", 20);
            form.priority = 2;
            form.photo = png(4, 3);
            form.photoName = "photo.png";
            form.scan = "scan.png";
            // The scan file is written as a 300 by 200 image before the form is shown.
            lanleren.datafile.CCFile.writeByteA(png(300, 200), lanleren.datafile.CCFile.getFileUserArchFile(form, "scan"));
            form.red = 10;
            form.green = 20;
            form.blue = 30;
            form.note = "<p>note</p>";
            form.code = "C7";
            editor.setValueToEditor(form);
            assertEquals("Seven", ((Textbox) window.getFellow("title")).getValue());
            assertEquals(Integer.valueOf(3), ((Intbox) window.getFellow("quantity")).getValue());
            assertEquals(Double.valueOf(2.5), ((Doublebox) window.getFellow("price")).getValue());
            assertEquals(today(-2), ((Datebox) window.getFellow("born")).getValue());
            assertTrue(((Checkbox) window.getFellow("done")).isChecked());
            assertEquals("Item 1", ((Bandbox) window.getFellow("item")).getValue());
            assertEquals("Item 2", other.getText());
            assertSame(form.other, CCZk.getCCCombobox(other).getSelectedObject());
            assertEquals("Medium", priority.getText());
            assertEquals("photo.png", CCZk.getCCAttachment((Div) window.getFellow("photo")).getFileName());
            assertEquals(300, CCImage.getImage(CCZk.getCCAttachment((Div) window.getFellow("scan")).getByteA()).getWidth());
            assertEquals(new Color(10, 20, 30), CCZk.getCCColorSlider((Div) window.getFellow("colour")).getColor());
            assertEquals("<p>note</p>", ((CKeditor) window.getFellow("note")).getValue());
            assertEquals("C7", ((Label) window.getFellow("code")).getValue());

            ((Textbox) window.getFellow("title")).setValue("Eight");
            ((Intbox) window.getFellow("quantity")).setValue(4);
            ((Timebox) window.getFellow("startTime")).setValue(Time.valueOf("11:00:00"));
            ((Checkbox) window.getFellow("done")).setChecked(false);
            // The bandbox now holds the second item, so its id is read back below.
            CCZk.getCCBandbox((Bandbox) window.getFellow("item")).setObject(form.other);
            other.setSelectedIndex(0);
            priority.setSelectedIndex(3);
            CCZk.getCCAttachment((Div) window.getFellow("photo")).setByteA(png(5, 5), "new.png");
            CCZk.getCCColorSlider((Div) window.getFellow("colour")).setColor(new Color(1, 2, 3));
            ((CKeditor) window.getFellow("note")).setValue("changed");
            ((Label) window.getFellow("code")).setValue("ignored");
            // getValueFromEditor fills the very form last shown rather than a new one.
            Form read = editor.getValueFromEditor();
            assertSame(form, read);
            assertEquals("Eight", read.title);
            assertEquals(Integer.valueOf(4), read.quantity);
            assertEquals(Time.valueOf("11:00:00").toString(), read.startTime.toString());
            assertFalse(read.done);
            assertEquals(Long.valueOf(2), read.item.getId());
            // Index 0 is the "~" entry, which reads back as null.
            assertNull(read.other);
            assertEquals(Integer.valueOf(3), read.priority);
            assertEquals("High", read.priorityName);
            assertEquals("new.png", read.photoName);
            assertEquals(5, CCImage.getImage(read.photo).getWidth());
            assertEquals("scan.png", read.scan);
            // After reading back, the stored scan file is 128 pixels wide instead of the 300
            // written before.
            assertEquals(128, CCImage.getImage(CCImage.getByteA(lanleren.datafile.CCFile.getFileUserArchFile(form, "scan"))).getWidth());
            assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(read.red, read.green, read.blue));
            assertEquals("changed", read.note);
            assertEquals("C7", read.code);
            // Showing an empty form clears the title and the attachment.
            editor.setValueToEditor(new Form());
            assertEquals("", ((Textbox) window.getFellow("title")).getValue());
            assertNull(CCZk.getCCAttachment((Div) window.getFellow("photo")).getByteA());
            lanleren.datafile.CCFile.getFileUserArchFile(form, "scan").delete();
            // With the scan file deleted, the form still shows its priority and colour.
            editor.setValueToEditor(read);
            assertEquals("High", priority.getText());
            assertEquals(new Color(1, 2, 3), CCZk.getCCColorSlider((Div) window.getFellow("colour")).getColor());
        });
    }

    private static String title(Object form) {
        return ((Form) form).title;
    }

    @Test
    public void navigationReachesFirstPreviousNextAndLast() throws Exception {
        TestData.resetItems(0);
        ZkTest.run(window -> {
            CCEditor editor = new CCEditor(window, Form.class);
            // With no stored forms, the last row has a null title.
            assertNull(title(editor.getLastData()));
            for (String title : new String[]{"a", "b", "c"}) {
                Form form = editor.newItem();
                form.title = title;
                assertTrue(editor.saveOrUpdate(editor.initSequence(form)));
            }
            // Previous at the first row stays on "a", and next at the last row stays on "c".
            assertEquals("a", title(editor.getFirstData()));
            assertEquals("a", title(editor.getPrevData()));
            assertEquals("b", title(editor.getNextData()));
            assertEquals("c", title(editor.getNextData()));
            assertEquals("c", title(editor.getNextData()));
            assertEquals("b", title(editor.getPrevData()));
            assertEquals("c", title(editor.getLastData()));
            // getData counts from 0, so 1 is "b"; 5 is beyond the three rows and gives a null
            // title.
            assertEquals("b", title(editor.getData(1)));
            assertNull(title(editor.getData(5)));
        });
    }

    @Test
    public void checksAgainstStoredAndShownValues() throws Exception {
        TestData.resetItems(0);
        ZkTest.run(window -> {
            Textbox title = textbox(window, "title");
            Intbox quantity = add(window, new Intbox(), "quantity");
            add(window, new Intbox(), "maximum");
            Datebox due = add(window, new Datebox(), "due");
            CCEditor editor = new CCEditor(window, Form.class);
            Form stored = editor.newItem();
            stored.title = "Abc";
            stored.quantity = 5;
            stored.maximum = 9;
            editor.saveOrUpdate(editor.initSequence(stored));
            editor.setValueToEditor(editor.getFirstData());
            // Straight after showing the stored row nothing differs.
            assertFalse(editor.isValueChanges());
            due.setValue(today(2));
            // Setting a due date that was null counts as a change.
            assertTrue(editor.isValueChanges());
            due.setValue(null);
            quantity.setValue(6);
            assertTrue(editor.isValueChanges());
            // A quantity of 6 is within the stored maximum of 9, but 10 is not.
            assertTrue(editor.isValueCompare());
            quantity.setValue(10);
            assertFalse(editor.isValueCompare());
            assertEquals("Quantity must be smaller than or equal to Maximum.", CCMessage.getErrorMessage());
            title.setValue("ABC");
            // The shown row is the stored one, so its own title does not clash, even in another
            // case.
            assertTrue(editor.isValueUnique());
            editor.setValueToEditor(new Form());
            title.setValue("abc");
            // For a new form, "abc" clashes with the stored "Abc" regardless of case.
            assertFalse(editor.isValueUnique());
            assertEquals("Title is already used.", CCMessage.getErrorMessage());
            title.setValue("new");
            assertTrue(editor.isValueUnique());
        });
    }

    @Test
    public void accessResetAndLabels() throws Exception {
        ZkTest.run(window -> {
            Textbox title = textbox(window, "title");
            Intbox quantity = add(window, new Intbox(), "quantity");
            CCEditor editor = new CCEditor(window, Form.class);
            // A Form-bound editor names each component after its annotation label.
            assertEquals("Title", title.getName());
            editor.setAccessible2Readonly();
            assertTrue(title.isReadonly() && quantity.isReadonly());
            // Access levels go back to the annotation's: title mandatory in yellow, quantity
            // normal in white.
            editor.setAccessible2Default();
            assertEquals("background:#ffffcc;", title.getStyle());
            assertFalse(title.isReadonly() || quantity.isReadonly());
            assertEquals("background:#ffffff;", quantity.getStyle());
            editor.setLabel(title, "Heading");
            assertEquals("Heading", title.getName());
        });
    }

    @Test
    public void generatedEditorHasARowPerField() throws Exception {
        TestData.resetItems(1);
        ZkTest.run(window -> {
            Grid grid = new Grid();
            grid.setParent(window);
            CCEditor editor = new CCEditor(window, Form.class);
            editor.generateDefaultEditor(grid);
            // One row for each of Form's 20 annotated fields, in declaration order.
            assertEquals(20, grid.getRows().getChildren().size());
            assertEquals("150px", ((org.zkoss.zul.Column) grid.getColumns().getFirstChild()).getWidth());
            Component first = grid.getRows().getFirstChild();
            assertEquals("Title", ((Label) first.getFirstChild()).getValue());
            Textbox title = (Textbox) first.getLastChild();
            // The title gets 220px and quantity 400px.
            assertEquals("220px", title.getWidth());
            assertEquals("400px", ((Intbox) window.getFellow("quantity")).getWidth());
            assertTrue(window.getFellow("price") instanceof Doublebox);
            assertTrue(window.getFellow("born") instanceof Datebox);
            assertTrue(window.getFellow("startTime") instanceof Timebox);
            assertTrue(window.getFellow("done") instanceof Checkbox);
            assertTrue(CCZk.getCCBandbox((Bandbox) window.getFellow("item")) != null);
            // With one stored item, the combobox holds "~" and "Item 1".
            assertEquals(2, ((Combobox) window.getFellow("other")).getItemCount());
            assertEquals(4, ((Combobox) window.getFellow("priority")).getItemCount());
            assertTrue(CCZk.getCCAttachment((Div) window.getFellow("scan")) != null);
            assertTrue(CCZk.getCCColorSlider((Div) window.getFellow("colour")) != null);
            // In the generated editor the HTML note field is a Textbox.
            assertTrue(window.getFellow("note") instanceof Textbox);
            assertTrue(window.getFellow("code") instanceof Label);
            Form form = new Form();
            form.title = "Shown";
            editor.setValueToEditor(form);
            assertEquals("Shown", title.getValue());
            editor.generateCustomEditor(grid);
            // Generating the custom editor leaves the row count at 20.
            assertEquals(20, grid.getRows().getChildren().size());
        });
    }

    @Test
    public void saveAndDeleteFromAnEditor() throws Exception {
        TestData.resetItems(0);
        ZkTest.run(window -> {
            CCEditor editor = new CCEditor(window, Form.class);
            // initSequence gives the first new form id 1.
            Form first = editor.initSequence(editor.newItem());
            first.title = "one";
            Form second = editor.newItem();
            second.setId(2L);
            second.title = "two";
            assertEquals(Long.valueOf(1), first.getId());
            // The list saves the second form together with the first one.
            assertTrue(editor.saveOrUpdate(first, Arrays.asList(second)));
            Form third = editor.initSequence(editor.newItem());
            third.title = "two";
            // A second "two" is accepted here, and the next sequence value gives it id 3.
            assertTrue(editor.saveOrUpdate(third));
            assertEquals(Long.valueOf(3), third.getId());
            // saveOrUpdate returns false for an empty form.
            assertFalse(editor.saveOrUpdate(new Form()));
            assertEquals(1, editor.deleteById(first));
            Form example = new Form();
            example.title = "two";
            // Deleting by example removes both forms titled "two", leaving no rows, so the first
            // row's title is null.
            assertEquals(2, editor.deleteBySetting(example));
            assertNull(title(editor.getFirstData()));
        });
    }
}
