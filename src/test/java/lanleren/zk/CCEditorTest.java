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
        Textbox textbox = new Textbox() {
            @Override
            public void focus() {
                focused = this;
            }
        };
        return add(parent, textbox, id);
    }

    private static <T extends Component> T add(Component parent, T component, String id) {
        component.setId(id);
        component.setParent(parent);
        return component;
    }

    private static Date today(int days) {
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
            CCEditor editor = new CCEditor(window);
            editor.reg("Name", "tip", name, Accessible.MANDATORY, Type.DEFAULT, 0, 10, CompareRule.NONE, null);
            editor.reg("Date", null, "date", Accessible.READONLY, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            editor.reg("Band", null, bandbox, Accessible.NORMAL, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            editor.reg("Combo", null, "combo", Accessible.MANDATORY_READONLY, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            editor.reg("Check", null, "check", Accessible.READONLY, Type.DEFAULT, 0, null, CompareRule.NONE, null);
            assertEquals("background:#ffffcc;", name.getStyle());
            assertEquals(10, name.getMaxlength());
            assertEquals("Name", name.getName());
            assertEquals("tip", name.getTooltiptext());
            assertFalse(name.isReadonly());
            assertEquals("background:#eeeeee;", date.getStyle());
            assertTrue(date.isReadonly() && !date.isButtonVisible());
            assertTrue(bandbox.isReadonly() && bandbox.isButtonVisible());
            assertEquals("background:#eeeecc;", combobox.getStyle());
            assertTrue(combobox.isReadonly() && !combobox.isButtonVisible() && combobox.getItemAtIndex(0).isDisabled());
            assertTrue(checkbox.isDisabled());
            editor.setAccessible(name, Accessible.NORMAL);
            assertEquals("background:#ffffff;", name.getStyle());
            editor.setAccessible2Readonly();
            assertTrue(name.isReadonly() && !bandbox.isButtonVisible());
            editor.unreg("date");
            editor.unreg(name);
            assertNull(date.getParent());
            assertNull(name.getParent());
            editor.unregAll();
            editor.setAccessible2Default();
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
            assertThrows(WrongValueException.class, () -> born.setValue(today(1)));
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
                email.setValue(email.getValue().isEmpty() ? "wrong" : email.getValue());
                phone.setValue(phone.getValue().isEmpty() ? "12a" : phone.getValue());
                barcode.setValue(barcode.getValue().isEmpty() ? "123" : barcode.getValue());
                ip.setValue(ip.getValue().isEmpty() ? "1.2.3" : ip.getValue());
                due.setValue(today(0));
                born.setValue(today(-1));
                assertFalse(editor.isValueValid());
                assertEquals(step[2], CCMessage.getErrorMessage());
                assertSame(Arrays.stream(boxes).filter(box -> step[2].startsWith(box.getName())).findFirst().orElse(null), step[2].startsWith("Due") ? null : focused);
            }
            due.setValue(today(1));
            assertFalse(editor.isValueValid());
            assertEquals("Item does not exist.", CCMessage.getErrorMessage());
            CCZk.getCCBandbox(item).setObject(new Item(1L, "Item 1", "A", 1));
            assertFalse(editor.isValueValid());
            assertEquals("Other is not selected.", CCMessage.getErrorMessage());
            other.setSelectedIndex(0);
            assertTrue(editor.isValueValid());
            email.setValue("");
            assertTrue(editor.isValueValid());
        });
    }
}
