/*
 * Exercises CCTable, which builds and drives rows on a ZK Grid, Listbox or Tree. Each test runs
 * inside a window from ZkTest.run, attaches the mesh to it, calls CCTable, and fires ZK events
 * directly with Events.sendEvent where a browser would. The results are then read back through
 * small helpers (text, rows, column, auxText, pixel) that walk the component tree. Tests that call
 * TestData.resetItems go through the entity and HQL paths for searching, paging, exporting and
 * saving.
 */
package lanleren.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import java.util.Arrays;

import lanleren.ZkTest;
import lanleren.common.CCCustomField;
import lanleren.database.CCHibernateFilter;
import lanleren.entity.Item;
import lanleren.entity.TestData;

import org.junit.Test;
import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.DropEvent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.InputEvent;
import org.zkoss.zk.ui.event.OpenEvent;
import org.zkoss.zk.ui.event.SelectEvent;
import org.zkoss.zk.ui.event.SortEvent;
import org.zkoss.zul.Button;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Footer;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Html;
import org.zkoss.zul.Label;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Tree;
import org.zkoss.zul.Treecell;
import org.zkoss.zul.Treeitem;
import org.zkoss.zul.event.PagingEvent;
import org.zkoss.zul.event.ZulEvents;
import org.zkoss.zul.impl.MeshElement;
import org.zkoss.zul.impl.XulElement;

public class CCTableTest {

    /**
     * Takes a 1-based month and passes month - 1 because Calendar months start at 0. clear()
     * zeroes the time fields, so the result is midnight, which the "2024-02-29 00:00:00" check
     * depends on.
     */
    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    /** The text a cell shows: its own label or that of its first child. */
    private static String text(XulElement cell) {
        // A Listcell or Treecell without children keeps its text in its own label. Every other
        // cell falls through to its first child.
        if (cell instanceof Listcell && ((Listcell) cell).getChildren().isEmpty()) {
            return ((Listcell) cell).getLabel();
        } else if (cell instanceof Treecell && ((Treecell) cell).getChildren().isEmpty()) {
            return ((Treecell) cell).getLabel();
        }
        Component child = cell.getFirstChild();
        // This gives the Label value or the Html content. Any other child, such as a Checkbox or
        // an input box, or no child at all, yields null.
        return child instanceof Label ? ((Label) child).getValue() : child instanceof Html ? ((Html) child).getContent() : null;
    }

    @Test
    public void plainTableOnEachMesh() throws Exception {
        ZkTest.run(window -> {
            // The same steps run on all three mesh kinds. Each mesh is attached in turn, so the
            // Grid ends up as the window's first child, which the footer check after the loop
            // relies on.
            for (MeshElement mesh : new MeshElement[]{new Grid(), new Listbox(), new Tree()}) {
                mesh.setParent(window);
                CCTable table = new CCTable(mesh, "Name", "Amount", "Day", "Active", "Note");
                table.setMultilineColumn(true, 4);
                table.addRow("A", 5, date(2024, 2, 29), true, "one\ntwo");
                // A one-value row. It is removed again below.
                table.addRow("B", 1234567, null, false, "x");
                table.addRow("C");
                table.setRow(1, "B2", 7);
                // Removes row C. Index 9 has no row, and the row count of 2 afterwards shows it is
                // skipped without error.
                table.removeRow(2, 9);
                table.setFoot("Total", 12);
                assertEquals(2, table.getRowCount());
                assertEquals(5, table.getColumnCount());
                assertEquals("A", text(table.getCellElement(0, 0)));
                // Numbers are right-aligned to a width of six by default: 5 gets five leading
                // spaces. The footer's 12 below becomes "    12" the same way.
                assertEquals("     5", text(table.getCellElement(0, 1)));
                assertEquals("2024-02-29 00:00:00", text(table.getCellElement(0, 2)));
                Checkbox active = (Checkbox) table.getCellElement(0, 3).getFirstChild();
                // In a column that is not editable, a Boolean shows as a checked but disabled
                // Checkbox.
                assertTrue(active.isChecked() && active.isDisabled());
                assertTrue(((Label) table.getCellElement(0, 4).getFirstChild()).isMultiline());
                assertEquals("B2", text(table.getCellElement(1, 0)));
                // Asking for a removed row gives null rather than an exception.
                assertNull(table.getCellElement(2, 0));
                assertEquals("Amount", table.getHeaderElement(1).getLabel());
            }
            Grid grid = (Grid) window.getFirstChild();
            assertEquals("    12", ((Footer) grid.getFoot().getChildren().get(1)).getLabel());
            // Grid content is wrapped in a Cell, and the value sits in a Label inside it.
            assertTrue(((Cell) grid.getRows().getFirstChild().getFirstChild()).getFirstChild() instanceof Label);
        });
    }

    /** The first cell's text of each Grid row, in screen order. */
    private static String rows(Grid grid) {
        StringBuilder builder = new StringBuilder();
        for (Component row : grid.getRows().getChildren()) {
            // The first child of each Row is that row's cell element.
            builder.append(text((XulElement) row.getFirstChild()));
        }
        return builder.toString();
    }

    @Test
    public void columnAndTableSettings() throws Exception {
        ZkTest.run(window -> {
            Listbox listbox = new Listbox();
            listbox.setParent(window);
            // Builds four columns with no labels. The labels are filled in on the next line, where
            // null becomes the empty string.
            CCTable table = new CCTable(listbox, 4);
            table.setColumnLabel("Name", null, "Flag", "Html");
            table.setColumnHorizontalAlignment(1, "right");
            // Widths are given per column in order and become pixel values. The null leaves column
            // 1 without a width.
            table.setColumnWidth(100, null, 60);
            table.setColumnTooltiptext(0, "tip");
            table.setColumnStyle(0, "color:red");
            table.setSortableColumn(true, 0);
            table.setCheckboxColumn(true, 2);
            table.setHtmlColumn(true, 3);
            table.setFrozen(1);
            table.setPageSize(20);
            table.setSizable(false);
            table.setHeadersStyle("font-weight:bold");
            table.setHeadersVisible(false);
            table.setEmptyMessage("none");
            table.setSpan(false);
            // The number width drops from the default six to three, so 5 shows as "  5".
            table.setNumberPack(3);
            // With recursion off, the head style goes only on the Listhead. After it is turned
            // back on below, the new style is appended to the earlier one and also reaches each
            // header, giving "font-weight:bold;color:blue;".
            table.setStyleRecur(false);
            table.addRow("a", 5, "true", "<b>x</b>");
            assertEquals("Name", table.getHeaderElement(0).getLabel());
            assertEquals("", table.getHeaderElement(1).getLabel());
            assertEquals("right", table.getHeaderElement(1).getAlign());
            assertEquals("100px", table.getHeaderElement(0).getWidth());
            assertEquals("60px", table.getHeaderElement(2).getWidth());
            assertEquals("tip", table.getHeaderElement(0).getTooltiptext());
            // The column style is stored with a trailing semicolon added.
            assertEquals("color:red;", table.getCellElement(0, 0).getStyle());
            assertTrue(((org.zkoss.zul.Listheader) table.getHeaderElement(0)).getSortAscending() != null);
            assertTrue(((Checkbox) table.getCellElement(0, 2).getFirstChild()).isChecked());
            assertEquals("<b>x</b>", text(table.getCellElement(0, 3)));
            assertEquals("  5", text(table.getCellElement(0, 1)));
            assertEquals(1, listbox.getFrozen().getColumns());
            assertEquals("paging", listbox.getMold());
            assertEquals(20, listbox.getPageSize());
            assertFalse(listbox.getListhead().isSizable());
            assertEquals("font-weight:bold;", listbox.getListhead().getStyle());
            assertFalse(listbox.getListhead().isVisible());
            assertEquals("none", listbox.getEmptyMessage());
            assertFalse(listbox.isSpan());
            // A frozen count of 0 removes the Frozen component, and a null page size puts the mold
            // back to "default".
            table.setFrozen(0);
            table.setPageSize(null);
            // Sizing by content clears the explicit widths set earlier.
            table.setSizedByContent(true);
            assertNull(listbox.getFrozen());
            assertEquals("default", listbox.getMold());
            assertNull(table.getHeaderElement(0).getWidth());
            table.setStyleRecur(true);
            table.setHeadersStyle("color:blue");
            assertEquals("font-weight:bold;color:blue;", table.getHeaderElement(0).getStyle());
            Grid grid = new Grid();
            grid.setParent(window);
            CCTable sorted = new CCTable(grid, "Name");
            sorted.setSortableColumn(true, 0);
            for (String name : new String[]{"b", "C", "a"}) {
                sorted.addRow(name);
            }
            // Sorting ignores case: b, C, a ascending gives "abC", not the case-sensitive "Cab".
            // Descending gives "Cba".
            Events.sendEvent(new SortEvent(Events.ON_SORT, sorted.getHeaderElement(0), true));
            assertEquals("abC", rows(grid));
            Events.sendEvent(new SortEvent(Events.ON_SORT, sorted.getHeaderElement(0), false));
            assertEquals("Cba", rows(grid));
        });
    }

    @Test
    public void editableCellsAndDynamicLooks() throws Exception {
        ZkTest.run(window -> {
            Grid grid = new Grid();
            grid.setParent(window);
            CCTable table = new CCTable(grid, 7);
            // Columns 0 to 5 get editors chosen by value type: String gives a Textbox with hflex
            // 1, Integer an Intbox, Double a Doublebox, Long a Longbox, java.sql.Time a Timebox,
            // Date a Datebox, and Boolean an enabled Checkbox.
            table.setEditableColumn(true, 0, 1, 2, 3, 4, 5);
            table.setInplace(true);
            // Column 6 is not editable by setting, but this callback makes its cell in row 1
            // editable while row 0 keeps a plain label.
            table.setDynamicEditable(new CCTable.DynamicEditable() {
                @Override
                public boolean isEditable(int column, int row, Object item) {
                    return column == 6 && row == 1;
                }
            });
            table.setDynamicStyles(new CCTable.DynamicStyle() {
                @Override
                public boolean isApply(int column, int row, Object item, Object value) {
                    // item is the row's value array. The style applies to an Integer above 10 or,
                    // for other values, when the value is the array itself or the row's first
                    // value is null. In row 1 only the 50 qualifies.
                    return value instanceof Integer ? (Integer) value > 10 : value == item || ((Object[]) item)[0] == null;
                }

                @Override
                public String getStyle() {
                    return "color:red";
                }
            });
            table.addRow("a", 5, 2.5, 7L, new java.sql.Time(0), true, "b");
            table.addRow(date(2024, 1, 2), 50, null, null, null, null, "c");
            assertTrue(table.getCellElement(0, 0).getFirstChild() instanceof org.zkoss.zul.Textbox);
            assertTrue(((org.zkoss.zul.Textbox) table.getCellElement(0, 0).getFirstChild()).isInplace());
            assertEquals("1", ((org.zkoss.zul.Textbox) table.getCellElement(0, 0).getFirstChild()).getHflex());
            assertEquals(Integer.valueOf(5), ((org.zkoss.zul.Intbox) table.getCellElement(0, 1).getFirstChild()).getValue());
            assertEquals(Double.valueOf(2.5), ((org.zkoss.zul.Doublebox) table.getCellElement(0, 2).getFirstChild()).getValue());
            assertEquals(Long.valueOf(7), ((org.zkoss.zul.Longbox) table.getCellElement(0, 3).getFirstChild()).getValue());
            assertTrue(table.getCellElement(0, 4).getFirstChild() instanceof org.zkoss.zul.Timebox);
            assertFalse(((Checkbox) table.getCellElement(0, 5).getFirstChild()).isDisabled());
            assertEquals("b", text(table.getCellElement(0, 6)));
            assertTrue(table.getCellElement(1, 0).getFirstChild() instanceof org.zkoss.zul.Datebox);
            // A null in an editable Double column shows the text "~" instead of an editor.
            assertEquals("~", text(table.getCellElement(1, 2)));
            assertTrue(table.getCellElement(1, 6).getFirstChild() instanceof org.zkoss.zul.Textbox);
            assertEquals("color:red;", table.getCellElement(1, 1).getStyle());
            // The dynamic style goes on both the cell and its editor.
            assertEquals("color:red;", ((org.zkoss.zul.Intbox) table.getCellElement(1, 1).getFirstChild()).getStyle());
            assertNull(table.getCellElement(0, 1).getStyle());
            // Rewriting row 1 reruns the rule: 3 is not above 10, so the style is taken off again.
            table.setRow(1, "x", 3);
            assertNull(table.getCellElement(1, 1).getStyle());
            Label reused = new Label("kept");
            // The Label is passed as a value and placed in the cell as it is. The null first value
            // makes the rule match, so the Label itself gets styled.
            table.addRow(null, reused);
            assertEquals("color:red;", reused.getStyle());
            // The row is rewritten with a non-null first value, so the same Label stays in the
            // cell but loses the style.
            table.setRow(2, "y", reused);
            assertEquals("kept", text(table.getCellElement(2, 1)));
            assertNull(reused.getStyle());
        });
    }

    @Test
    public void selectionOnListboxAndTree() throws Exception {
        ZkTest.run(window -> {
            Listbox listbox = new Listbox();
            listbox.setMultiple(true);
            Tree tree = new Tree();
            tree.setMultiple(true);
            for (MeshElement mesh : new MeshElement[]{listbox, tree}) {
                mesh.setParent(window);
                CCTable table = new CCTable(mesh, "Name");
                for (String name : new String[]{"a", "b", "c", "d"}) {
                    table.addRow(name);
                }
                assertFalse(table.isSelected());
                assertEquals(-1, table.getSelectedRow());
                // Selects rows 3 and 1. getSelectedRow reports the lowest selected index, and
                // getSelectedRows lists them in ascending order.
                table.setSelectedRow(true, 3, 1);
                assertEquals(1, table.getSelectedRow());
                assertEquals(java.util.Arrays.asList(1, 3), java.util.Arrays.asList(table.getSelectedRows()));
                // Removes b and d, leaving a and c.
                table.removeSelectedRows();
                assertEquals(2, table.getRowCount());
                assertEquals("c", text(table.getCellElement(1, 0)));
                table.setSelectAll(true);
                assertEquals(2, table.getSelectedRowCount());
                // Removes one of the two selected rows, the first one, a, so c moves to index 0.
                table.removeSelectedRow();
                assertEquals("c", text(table.getCellElement(0, 0)));
                table.setSelectAll(false);
                assertFalse(table.isSelected());
            }
        });
    }

    private static void drop(Component target, Component dragged) {
        // Fires a drop of dragged onto target. The coordinates and key flags are all zero.
        Events.sendEvent(new DropEvent(Events.ON_DROP, target, dragged, 0, 0, 0, 0, 0));
    }

    private static String column(CCTable table) {
        StringBuilder builder = new StringBuilder();
        for (int row = 0; row < table.getRowCount(); row++) {
            builder.append(text(table.getCellElement(row, 0)));
        }
        return builder.toString();
    }

    @Test
    public void dragAndDropMovesRowsWithinAndBetweenTables() throws Exception {
        ZkTest.run(window -> {
            int[] extra = new int[1];
            Grid grid1 = new Grid();
            Grid grid2 = new Grid();
            CCTable table1 = new CCTable(grid1, "Name");
            CCTable table2 = new CCTable(grid2, "Name");
            for (CCTable table : new CCTable[]{table1, table2}) {
                table.getMeshElement().setParent(window);
                // Rows get "row" as their draggable id, and the listener counts each completed
                // drop in extra.
                table.setDragDrop("row", event -> extra[0]++);
            }
            for (String name : new String[]{"a", "b", "c", "d"}) {
                table1.addRow(name);
            }
            table2.addRow("x");
            assertEquals("row", table1.getRowElement(0).getDraggable());
            // The dragged row takes the target's index. Moving a from 0 onto c at 2 gives "bcad",
            // and moving d from 3 onto b at 0 gives "dbca".
            drop(table1.getRowElement(2), table1.getRowElement(0));
            assertEquals("bcad", column(table1));
            drop(table1.getRowElement(0), table1.getRowElement(3));
            assertEquals("dbca", column(table1));
            // Dropping onto a row of the other table moves b into table2 at x's index, giving
            // "bx".
            drop(table2.getRowElement(0), table1.getRowElement(1));
            assertEquals("dca", column(table1));
            assertEquals("bx", column(table2));
            // Dropping onto the Grid itself rather than a row appends x at the end of table1.
            drop(grid1, table2.getRowElement(1));
            assertEquals("dcax", column(table1));
            assertEquals("b", column(table2));
            // Four drops, four listener calls.
            assertEquals(4, extra[0]);
        });
    }

    @Test
    public void dragAndDropMovesEntityItems() throws Exception {
        ZkTest.run(window -> {
            CCTable table1 = new CCTable(new Listbox(), Item.class);
            CCTable table2 = new CCTable(new Grid(), Item.class);
            Item a = new Item(1L, "a", "A", 1);
            Item b = new Item(2L, "b", "A", 2);
            Item c = new Item(3L, "c", "A", 3);
            Item x = new Item(4L, "x", "B", 4);
            for (CCTable table : new CCTable[]{table1, table2}) {
                table.getMeshElement().setParent(window);
                // No listener is given, yet the drops still move rows together with their items in
                // each table's list.
                table.setDragDrop("item", null);
            }
            table1.setList(new ArrayList<Object>(Arrays.asList(a, b, c)));
            table2.setList(new ArrayList<Object>(Arrays.asList(x)));
            // a moves from index 0 to b's index 1, so both the list and the rows read b, a, c.
            drop(table1.getRowElement(1), table1.getRowElement(0));
            assertEquals(Arrays.asList(b, a, c), table1.getList());
            assertEquals("bac", column(table1));
            drop(table2.getRowElement(0), table1.getRowElement(2));
            assertEquals(Arrays.asList(c, x), table2.getList());
            // Dropping on the mesh appends b after c and x, leaving only a in table1.
            drop(table2.getMeshElement(), table1.getRowElement(0));
            assertEquals(Arrays.asList(c, x, b), table2.getList());
            assertEquals(Arrays.asList(a), table1.getList());
            assertEquals("cxb", column(table2));
        });
    }

    @Test
    public void spansApplyToTheNextGridRowOnly() throws Exception {
        ZkTest.run(window -> {
            Grid grid = new Grid();
            grid.setParent(window);
            CCTable table = new CCTable(grid, 3);
            // Spans apply only to the next row added. Its first cell spans two columns and its
            // third spans two rows, while the second row keeps spans of 1.
            table.setNextColspans(2, 1);
            table.setNextRowspans(1, 1, 2);
            table.addRow("a", "b", "c");
            table.addRow("d", "e", "f");
            assertEquals(2, ((Cell) table.getCellElement(0, 0)).getColspan());
            assertEquals(2, ((Cell) table.getCellElement(0, 2)).getRowspan());
            assertEquals(1, ((Cell) table.getCellElement(1, 0)).getColspan());
            assertEquals(1, ((Cell) table.getCellElement(1, 2)).getRowspan());
            Listbox listbox = new Listbox();
            listbox.setParent(window);
            CCTable list = new CCTable(listbox, 1);
            list.setNextColspans(2);
            // A group header is not counted as a row, so after one group and one row the count is
            // 1.
            list.addGroup("g");
            list.addRow("a");
            assertEquals(1, list.getRowCount());
        });
    }

    private static int pixel(CCTable table) throws Exception {
        // Decodes the first header's image, which is the group open/close icon, and returns its
        // top-left ARGB pixel. Fully transparent 0 marks one state and white, compared with alpha
        // masked off, the other.
        return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(table.getHeaderElement(0).getImageContent().getByteData())).getRGB(0, 0);
    }

    @Test
    public void groupsOpenAndCloseTogetherThroughTheHeaderIcon() throws Exception {
        ZkTest.run(window -> {
            for (MeshElement mesh : new MeshElement[]{new Grid(), new Listbox()}) {
                mesh.setParent(window);
                CCTable table = new CCTable(mesh, "Name", "Amount");
                table.addGroup("A");
                table.addRow("a1", 1);
                table.addRow("a2", 2);
                table.addGroupfoot("sum", 3);
                // Only groups added after this start closed: A stays open and B is created closed.
                table.setGroupDefaultOpen(false);
                table.addGroup("B");
                table.addRow("b1", 4);
                // Screen order is group A, a1, a2, the group foot, then group B, so B is at index
                // 4. A Listbox's items are copied into a list so both meshes can be indexed alike.
                List<Component> rows = mesh instanceof Grid ? ((Grid) mesh).getRows().getChildren() : new ArrayList<Component>(((Listbox) mesh).getItems());
                org.zkoss.zul.impl.XulElement group1 = (org.zkoss.zul.impl.XulElement) rows.get(0);
                org.zkoss.zul.impl.XulElement group2 = (org.zkoss.zul.impl.XulElement) rows.get(4);
                // Row indexes and the row count cover data rows only: index 2 is b1, past both
                // group headers and the foot.
                assertEquals(3, table.getRowCount());
                assertEquals("b1", text(table.getCellElement(2, 0)));
                assertEquals(0x00000000, pixel(table));
                assertTrue(isOpen(group1) && !isOpen(group2));
                Component icon = table.getHeaderElement(0).getFirstChild();
                // Clicking the icon while some group is closed opens every group and switches the
                // icon to white.
                Events.sendEvent(new Event(Events.ON_CLICK, icon));
                assertTrue(isOpen(group1) && isOpen(group2));
                assertEquals(0x00FFFFFF, pixel(table) & 0x00FFFFFF);
                // The group's state is set before its onOpen is sent, because sending the event
                // only notifies listeners. With A closed, the icon turns transparent again.
                setOpen(group1, false);
                Events.sendEvent(new OpenEvent(Events.ON_OPEN, group1, false));
                assertEquals(0x00000000, pixel(table));
                setOpen(group1, true);
                Events.sendEvent(new OpenEvent(Events.ON_OPEN, group1, true));
                assertEquals(0x00FFFFFF, pixel(table) & 0x00FFFFFF);
                table.setGroupExpand(false);
                assertFalse(isOpen(group1) || isOpen(group2));
                // With no rows left, the icon goes back to transparent.
                table.removeRows();
                assertEquals(0, table.getRowCount());
                assertEquals(0x00000000, pixel(table));
            }
        });
    }

    private static boolean isOpen(Component group) {
        // Grid groups are Group and Listbox groups are Listgroup, which share no open/close type,
        // so each is cast apart.
        return group instanceof org.zkoss.zul.Group ? ((org.zkoss.zul.Group) group).isOpen() : ((org.zkoss.zul.Listgroup) group).isOpen();
    }

    private static void setOpen(Component group, boolean open) {
        if (group instanceof org.zkoss.zul.Group) {
            ((org.zkoss.zul.Group) group).setOpen(open);
        } else {
            ((org.zkoss.zul.Listgroup) group).setOpen(open);
        }
    }

    @Test
    public void treeChildRowsAndRecursiveSelection() throws Exception {
        ZkTest.run(window -> {
            Tree tree = new Tree();
            tree.setMultiple(true);
            tree.setParent(window);
            CCTable table = new CCTable(tree, "Name");
            table.addRow("root");
            // Row indexes run depth-first: root is 0, child 1, grandchild 2. Index 9 has no row,
            // so that child is not added and the count stays at 3.
            table.addChildRow(0, "child");
            Treeitem child = (Treeitem) table.getRowElement(1);
            table.addChildRow(child, "grandchild");
            table.addChildRow(9, "none");
            Treeitem grandchild = (Treeitem) table.getRowElement(2);
            assertEquals(3, table.getRowCount());
            // Only the root sits at the top level of the Treechildren.
            assertEquals(1, tree.getTreechildren().getChildren().size());
            assertEquals(child, grandchild.getParentItem());
            assertEquals(table.getRowElement(0), child.getParentItem());
            assertEquals("grandchild", text(table.getCellElement(2, 0)));
            grandchild.setSelected(true);
            // With recursive selection, selecting the grandchild also selects its parent and the
            // root, so 3 rows are selected.
            Events.sendEvent(new SelectEvent(Events.ON_SELECT, tree, tree.getSelectedItems(), grandchild));
            assertEquals(3, table.getSelectedRowCount());
            ((Treeitem) table.getRowElement(0)).setSelected(false);
            // Deselecting the root clears its descendants as well.
            Events.sendEvent(new SelectEvent(Events.ON_SELECT, tree, tree.getSelectedItems(), table.getRowElement(0)));
            assertFalse(table.isSelected());
            table.setSelectRecur(false);
            grandchild.setSelected(true);
            Events.sendEvent(new SelectEvent(Events.ON_SELECT, tree, tree.getSelectedItems(), grandchild));
            // With recursion off, only the clicked item stays selected.
            assertEquals(1, table.getSelectedRowCount());
            table.removeRow(2);
            assertNull(grandchild.getParent());
            assertEquals(2, table.getRowCount());
            // Removing the root takes its child with it, leaving no rows.
            table.removeRow(0);
            assertEquals(0, table.getRowCount());
        });
    }

    @Test
    public void entityTableColumnsRowsAndItems() throws Exception {
        ZkTest.run(window -> {
            Listbox listbox = new Listbox();
            listbox.setMultiple(true);
            listbox.setParent(window);
            CCTable table = new CCTable(listbox, Item.class);
            int[] changes = new int[1];
            table.addEventListenerOnChange(event -> changes[0]++);
            // Columns, labels, widths and alignments all come from the Item class: five columns,
            // the first "Name" at 150px, the third right-aligned and the fifth centered.
            assertEquals(5, table.getColumnCount());
            assertEquals("Name", table.getHeaderElement(0).getLabel());
            assertEquals("150px", table.getHeaderElement(0).getWidth());
            assertEquals("right", table.getHeaderElement(2).getAlign());
            assertNull(table.getHeaderElement(3).getWidth());
            assertEquals("center", table.getHeaderElement(4).getAlign());
            Item a1 = new Item(1L, "a1", "A", 5);
            Item b1 = new Item(2L, "b1", "B", 6);
            a1.active = true;
            // Setting the selected field before setList makes b1 start out selected in the table.
            lanleren.common.CCClass.setValue(b1, lanleren.database.CCEntityConfig.FIELD_SELECTED, true);
            table.setList(new ArrayList<Object>(Arrays.asList(a1, b1)));
            // setList fires one change event. addItem and reloadItem below bring the count to two.
            assertEquals(1, changes[0]);
            assertEquals("a1", text(table.getCellElement(0, 0)));
            assertEquals("5", text(table.getCellElement(0, 2)));
            assertTrue(((Checkbox) table.getCellElement(0, 4).getFirstChild()).isChecked());
            assertEquals(b1, table.getSelectedItem());
            assertEquals(Arrays.asList(a1, b1), table.getItems(0, 1));
            Item a2 = new Item(3L, "a2", "A", 7);
            table.addItem(a2);
            a2.amount = 70;
            // Reloading the same item redraws its row, so the new amount 70 shows.
            table.reloadItem(a2);
            assertEquals(2, changes[0]);
            assertEquals("70", text(table.getCellElement(2, 2)));
            table.setSelectedRow(true, 2);
            // Row 2 is added to the existing selection of b1. The items come back in row order,
            // but removeSelectedItems returns them from the highest row down.
            assertEquals(Arrays.asList(b1, a2), table.getSelectedItems());
            assertEquals(Arrays.asList(a2, b1), table.removeSelectedItems());
            assertEquals(Arrays.asList(a1), table.getList());
            assertEquals(a1, table.removeItem(a1));
            // No rows are left, so removing row 0 returns null.
            assertNull(table.removeItem(0));

            // Resets the columns to name and amount. Inserting category at 1 gives name, category,
            // amount, and the custom field at 3 goes last.
            table.initFields("name", "amount");
            table.addField(1, "category");
            table.addField(3, new CCCustomField("double") {
                @Override
                public Object getCustomView(Object item) {
                    return ((Item) item).amount * 2;
                }
            });
            assertEquals("Category", table.getHeaderElement(1).getLabel());
            assertEquals("double", table.getHeaderElement(3).getLabel());
            // Hiding amount leaves name, category and the custom column, so the custom value sits
            // in column 2.
            table.setVisibleField(false, "amount");
            assertEquals(3, table.getColumnCount());
            // Grouping by category yields group A, a1, a2, group B, b1, which makes five Listbox
            // items. getList is reordered to match: a1, a2, b1.
            table.setGroupBy("category");
            table.setList(new ArrayList<Object>(Arrays.asList(a1, b1, a2)));
            assertEquals(5, listbox.getItemCount());
            assertEquals("A", ((org.zkoss.zul.Listgroup) listbox.getItemAtIndex(0)).getLabel());
            assertEquals("a2", text(table.getCellElement(1, 0)));
            // The custom view is a2's 70 * 2 = 140, padded to the default width of six.
            assertEquals("   140", text(table.getCellElement(1, 2)));
            assertEquals("B", ((org.zkoss.zul.Listgroup) listbox.getItemAtIndex(3)).getLabel());
            assertEquals(Arrays.asList(a1, a2, b1), table.getList());
            table.removeItem(b1);
            Item b2 = new Item(4L, "b2", "B", 8);
            // b2 joins group B, which stays after b1's removal, so it is data row 2 but Listbox
            // item 4, after group A, a1, a2 and group B.
            table.addItem(b2);
            assertEquals(b2, table.getItem(2));
            assertEquals(4, listbox.getIndexOfItem((Listitem) table.getRowElement(2)));
        });
    }

    private static org.zkoss.zul.Auxhead auxhead(Listbox listbox) {
        // Picks the first Auxhead child of the Listbox. navigation depends on one being there.
        return (org.zkoss.zul.Auxhead) listbox.getChildren().stream().filter(c -> c instanceof org.zkoss.zul.Auxhead).findFirst().get();
    }

    private static String auxText(Listbox listbox) {
        org.zkoss.zul.Auxhead auxhead = auxhead(listbox);
        Component auxheader = auxhead.getFirstChild();
        // Joins the message label and the link label of the first auxheader. A hidden bar gives
        // "".
        return auxhead.isVisible() ? ((Label) auxheader.getFirstChild()).getValue() + " " + ((org.zkoss.zul.A) auxheader.getLastChild()).getLabel() : "";
    }

    @Test
    public void navigationSearchesPagesAndSelectsAllPages() throws Exception {
        TestData.resetItems(5);
        ZkTest.run(window -> {
            Listbox listbox = new Listbox();
            listbox.setMultiple(true);
            Paging paging = new Paging();
            paging.setId("pgn");
            Textbox keyword = new Textbox();
            keyword.setId("kw");
            Button edit = new Button();
            edit.setId("edit");
            for (Component component : new Component[]{listbox, paging, keyword, edit}) {
                component.setParent(window);
            }
            CCTable table = new CCTable(listbox, Item.class);
            // The ids of the Paging, the keyword Textbox and the edit Button, all attached to the
            // window above.
            table.setNaviElements("pgn", "kw", "edit");
            // A maximum of 2 results also becomes the pager's page size. Five items make pages 0
            // (Items 1, 2), 1 (3, 4) and 2 (5).
            table.setHqlMaxResults(2);
            table.setHqlOrderSyntax("id");
            table.search();
            assertEquals("Item 1Item 2", column(table));
            assertEquals(Integer.valueOf(5), table.getNaviTotalSize());
            assertEquals(2, paging.getPageSize());
            // With nothing selected, the edit button is disabled.
            assertTrue(edit.isDisabled());
            paging.setActivePage(2);
            // Page index 2 is the third page, which holds only Item 5.
            Events.sendEvent(new PagingEvent(ZulEvents.ON_PAGING, paging, 2));
            assertEquals("Item 5", column(table));
            table.setSelectAll(true);
            Events.sendEvent(new SelectEvent(Events.ON_SELECT, listbox, listbox.getSelectedItems()));
            assertFalse(edit.isDisabled());
            // Selecting a whole page enables edit and shows the bar offering to extend the
            // selection to all 5 matches.
            assertEquals("All 1 data on this page are selected. Select all 5 data in all pages.", auxText(listbox));
            keyword.setValue("item 2");
            // A keyword change searches again: "item 2" matches "Item 2" regardless of case, and
            // the selection is reset, so edit is disabled again.
            Events.sendEvent(new InputEvent(Events.ON_CHANGE, keyword, "item 2", null));
            assertEquals("Item 2", column(table));
            assertTrue(edit.isDisabled());
            keyword.setValue("");
            table.setHqlWhereSyntax("category = 'A'");
            table.search();
            // The where clause narrows the total to 3 while the page still holds 2.
            assertEquals(Integer.valueOf(3), table.getNaviTotalSize());
            table.setSelectAll(true);
            Events.sendEvent(new SelectEvent(Events.ON_SELECT, listbox, listbox.getSelectedItems()));
            assertEquals("All 2 data on this page are selected. Select all 3 data in all pages.", auxText(listbox));
            org.zkoss.zul.A link = (org.zkoss.zul.A) auxhead(listbox).getFirstChild().getLastChild();
            // Clicking the link selects every match across all pages. getSelectedItems then
            // returns all 3, though only Items 1 and 3 are shown.
            Events.sendEvent(new Event(Events.ON_CLICK, link));
            assertTrue(table.isAllPagesSelected());
            assertEquals("All 3 data in all pages are selected. Clear selection.", auxText(listbox));
            assertEquals(3, table.getSelectedItems().size());
            assertEquals("Item 1Item 3", column(table));
            // A second click on the same link clears both the all-pages flag and the page
            // selection, and hides the bar.
            Events.sendEvent(new Event(Events.ON_CLICK, link));
            assertFalse(table.isAllPagesSelected() || table.isSelected());
            assertEquals("", auxText(listbox));
            table.setSelectAll(true);
            Events.sendEvent(new SelectEvent(Events.ON_SELECT, listbox, listbox.getSelectedItems()));
            Events.sendEvent(new Event(Events.ON_CLICK, link));
            // Deselecting any row drops the all-pages selection, leaving only the rows still
            // checked on the page, here row 1.
            table.setSelectedRow(false, 0);
            Events.sendEvent(new SelectEvent(Events.ON_SELECT, listbox, listbox.getSelectedItems()));
            assertFalse(table.isAllPagesSelected());
            assertEquals(Arrays.asList((Item) table.getItem(1)), table.getSelectedItems());
            // The named filter with amount 30, together with the where clause, leaves Items 3 and
            // 5.
            table.setHqlFilters(new CCHibernateFilter("minAmount").setParameter("amount", 30));
            table.search();
            assertEquals("Item 3Item 5", column(table));
        });
    }

    @Test
    public void exportWritesEveryMatchingRowToAnXlsDownload() throws Exception {
        TestData.resetItems(5);
        ZkTest.run(window -> {
            Listbox listbox = new Listbox();
            listbox.setParent(window);
            CCTable table = new CCTable(listbox, Item.class);
            table.setHqlWhereSyntax("category = 'A'");
            table.setHqlOrderSyntax("id");
            // The export ignores this limit of 1: the sheet holds the header plus all 3 category A
            // rows, 4 rows in total.
            table.setHqlMaxResults(1);
            long before = System.currentTimeMillis();
            assertTrue(table.export2Excel());
            // Searches each entry directly under the temp dir for an Item.xls changed since the
            // export began, with one second of slack for coarse file timestamps.
            java.io.File file = Arrays.stream(new java.io.File(System.getProperty("java.io.tmpdir")).listFiles())
                    .map(folder -> new java.io.File(folder, "Item.xls")).filter(xls -> xls.lastModified() >= before - 1000)
                    .findFirst().get();
            jxl.Sheet sheet = jxl.Workbook.getWorkbook(file).getSheet(0);
            assertEquals(4, sheet.getRows());
            assertEquals("Name", sheet.getCell(0, 0).getContents());
            assertEquals("Item 5", sheet.getCell(0, 3).getContents());
            // A table built from a column count has no entity, so export answers false.
            assertFalse(new CCTable(new Listbox(), 1).export2Excel());
        });
    }

    @Test
    public void saveAndDeleteFromATable() throws Exception {
        TestData.resetItems(3);
        ZkTest.run(window -> {
            CCTable table = new CCTable(new Listbox(), Item.class);
            table.setHqlOrderSyntax("id");
            Item item = new Item(4L, "Four", "A", 40);
            // The first call inserts id 4 and the second updates it, so the search shows the new
            // name after the three reset items.
            assertTrue(table.saveOrUpdate(item));
            item.name = "Vier";
            assertTrue(table.saveOrUpdate(item));
            table.search();
            assertEquals("Item 1Item 2Item 3Vier", column(table));
            // One row is deleted by id.
            assertEquals(1, table.deleteById(item));
            Item example = new Item();
            example.category = "A";
            // The example's set category is used as the match, removing the two remaining category
            // A rows and leaving Item 2.
            assertEquals(2, table.deleteBySetting(example));
            table.search();
            assertEquals("Item 2", column(table));
            CCTable plain = new CCTable(new Listbox(), 1);
            // Without an entity, saving answers false and both deletes answer -1.
            assertFalse(plain.saveOrUpdate(item));
            assertEquals(-1, plain.deleteById(item));
            assertEquals(-1, plain.deleteBySetting(example));
        });
    }
}
