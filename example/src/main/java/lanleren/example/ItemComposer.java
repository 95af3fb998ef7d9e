/*
 * Binds a ZK window to the library around Item. doAfterCompose builds the table and the editor,
 * and the click and select handlers then share those two objects. Editing loads an item into the
 * editor. Saving checks the editor's values, gives new items an id and refreshes the table.
 * Deleting refreshes the table and clears the editor. The exports read the table's current list.
 */
package lanleren.example;

import lanleren.zk.CCEditor;
import lanleren.zk.CCTable;
import lanleren.zk.jasperreports.CCJasper;

import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Div;
import org.zkoss.zul.Filedownload;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Window;

/**
 * Wires the page to the library: an item table with paging, keyword and selection buttons, an
 * editor for the selected or a new item, save, delete, Excel export and the PDF report.
 */
public class ItemComposer extends SelectorComposer<Window> {

    @Wire
    private Listbox items;
    @Wire
    private Div editorBox;
    @Wire
    private Grid form;
    private CCTable table;
    private CCEditor editor;

    @Override
    public void doAfterCompose(Window window) throws Exception {
        // The superclass call wires items, editorBox and form, so it must run before they are
        // passed to CCTable and CCEditor.
        super.doAfterCompose(window);
        table = new CCTable(items, Item.class);
        // The image and its companion name are left out of the table's columns.
        table.setVisibleField(false, "photo", "photoName");
        table.setNaviElements("paging", "keyword", "btnEdit", "btnDelete");
        table.setHqlMaxResults(5);
        table.setHqlOrderSyntax("name");
        editor = new CCEditor(editorBox, Item.class);
        editor.generateDefaultEditor(form);
        // The table is searched only after all its settings are in place, so the first load
        // already uses the result limit and the ordering by name.
        table.search();
    }

    @Listen("onClick = #btnNew")
    public void newItem() {
        editor.setValueToEditor(editor.newItem());
    }

    /**
     * A row selection loads the item just as the edit button does.
     */
    @Listen("onClick = #btnEdit; onSelect = #items")
    public void editItem() {
        editor.setValueToEditor(table.getSelectedItem());
    }

    @Listen("onClick = #btnSave")
    public void saveItem() {
        // Because of the short-circuit, uniqueness is checked only once the values are valid.
        if (editor.isValueValid() && editor.isValueUnique()) {
            Item item = editor.getValueFromEditor();
            // Only an item without an id is given one, so saving an existing item keeps its id.
            if (item.getId() == null) {
                editor.initSequence(item);
            }
            editor.saveOrUpdate(item);
            table.search();
        }
    }

    @Listen("onClick = #btnDelete")
    public void deleteItem() {
        table.deleteById(table.getSelectedItem());
        table.search();
        // Loading a new item clears the editor, so it no longer shows the deleted one.
        newItem();
    }

    @Listen("onClick = #btnExcel")
    public void exportItems() {
        table.export2Excel();
    }

    @Listen("onClick = #btnPdf")
    public void printItems() {
        CCJasper jasper = new CCJasper();
        jasper.setReportName("items");
        jasper.setList(table.getList());
        // Sends the report's media to the browser as a download named items.pdf.
        Filedownload.save(jasper.getAMedia(), "items.pdf");
    }
}
