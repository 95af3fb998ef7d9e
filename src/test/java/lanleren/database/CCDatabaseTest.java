package lanleren.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import lanleren.common.jasperreports.CCJasper;
import lanleren.datafile.CCFile;
import lanleren.datafile.jxl.CCExcel;
import lanleren.entity.Item;
import lanleren.entity.TestData;

import org.junit.Before;
import org.junit.Test;

public class CCDatabaseTest {

    private CCEntityCrud crud;

    @Before
    public void setUp() {
        TestData.resetItems(5);
        crud = new CCEntityCrud(Item.class);
    }

    private List<Object> names(List<Item> list) {
        return Arrays.asList(list.stream().map(item -> item.name).toArray());
    }

    @Test
    public void conditionsChangeCountAndPage() {
        assertEquals(5, crud.count());
        crud.setKeyword("M 3");
        assertEquals(1, crud.count());
        assertEquals(Arrays.<Object>asList("Item 3"), names(crud.getListPerPage()));
        crud.setKeyword("");
        crud.setHqlWhereSyntax("category = 'A'");
        crud.setHqlOrderSyntax("amount desc");
        assertEquals(3, crud.count());
        crud.setFirstResult(1);
        crud.setMaxResults(1);
        assertEquals(Arrays.<Object>asList("Item 3"), names(crud.getListPerPage()));
        assertEquals(Arrays.<Object>asList("Item 5", "Item 3", "Item 1"), names(crud.getListUnlimited()));
        crud.setHqlWhereSyntax(null);
        crud.setFilters(new CCHibernateFilter("minAmount").setParameter("amount", 40));
        assertEquals(2, crud.count());
        crud.setMaxResults(null);
        assertEquals(Arrays.<Object>asList("Item 4"), names(crud.getListPerPage()));
    }

    @Test
    public void saveUpdateAndDeletesChangeStoredRows() {
        Item item = new Item(9L, "Nine", "C", 90);
        Item other = new Item(10L, "Ten", "C", 100);
        assertTrue(crud.saveOrUpdate(item, Arrays.asList(other)));
        item.amount = 91;
        assertTrue(crud.saveOrUpdate(item));
        crud.setHqlWhereSyntax("category = 'C'");
        crud.setHqlOrderSyntax("id");
        assertEquals(Integer.valueOf(91), ((Item) crud.getListUnlimited().get(0)).amount);
        assertFalse(crud.saveOrUpdate(new Item()));
        assertEquals(1, crud.deleteById(item));
        Item example = new Item();
        example.category = "A";
        crud.setHqlWhereSyntax(null);
        assertEquals(3, crud.deleteBySetting(example));
        assertEquals(Arrays.<Object>asList("Item 2", "Item 4", "Ten"), names(crud.getListUnlimited()));
    }

    @Test
    public void isUsedIgnoresCaseAndInitSequenceGivesNextId() {
        assertTrue(CCEntityBo.INSTANCE.isUsed(Item.class, "name", "ITEM 2"));
        assertFalse(CCEntityBo.INSTANCE.isUsed(Item.class, "name", "Item 22"));
        assertEquals(Long.valueOf(6), CCEntityBo.INSTANCE.initSequence(new Item()).getId());
    }

    @Test
    public void excelWrittenReadsBack() throws Exception {
        File file = CCFile.getFileUserTempFile("items.xls");
        CCExcel excel = new CCExcel();
        excel.newWorkbook();
        excel.newSheet("Item");
        excel.initEntity(Item.class, true);
        excel.writeRowEntityHeader();
        crud.setHqlOrderSyntax("id");
        excel.writeRowEntity(crud.getListUnlimited());
        assertTrue(excel.saveAndCloseWorkbook(file));
        Sheet sheet = Workbook.getWorkbook(file).getSheet("Item");
        assertEquals(6, sheet.getRows());
        assertArrayEquals(new String[]{"Name", "Category", "Amount", "since", "active"},
                Arrays.stream(sheet.getRow(0)).map(cell -> cell.getContents()).toArray());
        assertEquals("Item 5", sheet.getCell(0, 5).getContents());
        assertEquals("50", sheet.getCell(2, 5).getContents());
    }

    @Test
    public void reportFilledFromRowsIsPdf() throws Exception {
        System.setProperty("lanleren.home", new File("src/test/resources").getAbsolutePath());
        CCJasper jasper = new CCJasper();
        jasper.setReportName("items");
        jasper.setList(crud.getListUnlimited());
        byte[] pdf = jasper.getPdfStream().toByteArray();
        assertEquals("%PDF", new String(Arrays.copyOf(pdf, 4)));
    }
}
