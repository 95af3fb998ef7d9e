/*
 * Unit tests for the common helpers: the CCLogic format checks, CCFormat.parseInt, CCClass
 * conversion and comparison, and CCLanguage.turn. None of them needs a ZK execution or a database.
 */
package lanleren.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.Time;
import java.util.Date;

import lanleren.common.CCFieldConfig.CompareRule;
import lanleren.entity.Item;

import org.junit.Test;

public class CCCommonTest {

    @Test
    public void formatRulesAcceptValidAndRejectInvalidText() {
        // Each isNot check returns true for invalid text, so assertFalse means the text is
        // accepted.
        assertFalse(CCLogic.isNotPhoneNumber("+62 812-3456.789"));
        assertTrue(CCLogic.isNotPhoneNumber("0812--345"));
        assertTrue(CCLogic.isNotPhoneNumber("08a12"));
        assertFalse(CCLogic.isNotEmail("john.doe+x@mail.example.com"));
        assertTrue(CCLogic.isNotEmail("john@example"));
        assertTrue(CCLogic.isNotEmail("john doe@example.com"));
        assertFalse(CCLogic.isNotBarcode("4006381333931"));
        assertFalse(CCLogic.isNotBarcode("96385074"));
        assertFalse(CCLogic.isNotBarcode("036000291452"));
        // Same digits as the accepted code above except the last one, so only that final digit
        // makes it invalid.
        assertTrue(CCLogic.isNotBarcode("4006381333932"));
        // Eleven digits are rejected, while the 8-, 12- and 13-digit codes above are accepted.
        assertTrue(CCLogic.isNotBarcode("40063813339"));
        assertFalse(CCLogic.isNotIp("192.168.0.255"));
        // An octet of 256 is out of range; the next two cases have three parts and an empty part.
        assertTrue(CCLogic.isNotIp("192.168.0.256"));
        assertTrue(CCLogic.isNotIp("192.168.0"));
        assertTrue(CCLogic.isNotIp("192.168..1"));
    }

    @Test
    public void parseIntServesNumbersTextAndSelectedEntities() {
        assertEquals(7, CCFormat.parseInt(7L));
        assertEquals(12, CCFormat.parseInt(" 12 "));
        // A fresh Item passes and gives 0 here.
        assertEquals(0, CCFormat.parseInt(new Item()));
        assertThrows(NumberFormatException.class, () -> CCFormat.parseInt("red"));
    }

    @Test
    public void classConvertsValuesAndComparesByKind() {
        assertEquals(12, CCClass.get(Integer.class, "12"));
        assertEquals(12, CCClass.get(int.class, "12"));
        // Empty text converts to null rather than failing.
        assertNull(CCClass.get(Integer.class, ""));
        assertEquals(Time.class, CCClass.get(Time.class, new Date()).getClass());
        assertEquals("5", CCClass.get(String.class, 5));
        assertTrue(CCClass.instanceOf(Number.class, int.class));
        // "9" ranks below "10", so these strings are compared as numbers; as text "9" would be
        // greater.
        assertTrue(CCClass.compare("9", CompareRule.SMALLER_THAN, "10"));
        assertTrue(CCClass.compare(new Date(1), CompareRule.SMALLER_THAN, new Date(2)));
        // Non-numeric strings compare as text: "abc" is greater than "abb".
        assertTrue(CCClass.compare("abc", CompareRule.GREATER_THAN, "abb"));
        assertFalse(CCClass.compare(3, CompareRule.EQUAL, 4));
        assertTrue(CCClass.compare(4, CompareRule.GREATER_OR_EQUAL_THAN, 4));
        // Asking a String for a "selected" value gives null.
        assertNull(CCClass.getValue("text", "selected"));
    }

    @Test
    public void languageTurnsKnownTextsAndKeepsOthers() {
        // A known key turns into its English text, and an unknown text such as "Name" comes back
        // unchanged.
        assertEquals("Data is empty.", CCLanguage.turn(CCLanguage.Data_is_empty));
        assertEquals("Name", CCLanguage.turn("Name"));
    }
}
