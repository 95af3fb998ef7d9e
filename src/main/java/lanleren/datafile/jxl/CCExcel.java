/*
 * Builds an .xls workbook in memory and then writes it to a file. newWorkbook opens a
 * WritableWorkbook on a byte stream, newSheet appends a sheet and resets the row counter, and
 * initEntity picks the columns. writeRowEntityHeader and writeRowEntity then append rows at the
 * shared row index. saveAndCloseWorkbook copies the bytes out through CCFile.writeByteA. The calls
 * must come in that order, since each step uses state the earlier ones set.
 */
package lanleren.datafile.jxl;

import lanleren.common.CCClass;
import lanleren.common.CCField;
import lanleren.common.CCLanguage;
import lanleren.common.CCMessage;
import lanleren.datafile.CCFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jxl.Workbook;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes entities to an .xls workbook through jxl: a header row of field labels, then one row
 * per entity.
 */
public class CCExcel {

    private ByteArrayOutputStream out;
    private WritableWorkbook workbook;
    private WritableSheet sheet;
    private List<CCField> fields;
    /**
     * Zero-based index of the next row to write; newSheet sets it to 0 and _writeRow advances it.
     */
    private int row;

    public void newWorkbook() {
        try {
            out = new ByteArrayOutputStream();
            workbook = Workbook.createWorkbook(out);
        } catch (Exception e) {
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }

    public void newSheet(String name) {
        // Using the current sheet count as the index appends the sheet after the existing ones.
        sheet = workbook.createSheet(name, workbook.getNumberOfSheets());
        row = 0;
    }

    /**
     * The entity's fields become the columns; with visibleOnly, only those a table shows.
     */
    public void initEntity(Class entity, boolean visibleOnly) {
        fields = new ArrayList<CCField>();
        for (CCField field : CCClass.getCCFields(CCClass.newObject(entity))) {
            // With visibleOnly false every field becomes a column; with true, a field must be
            // visible and either transient or pass isSerializable(true).
            if (!visibleOnly || (field.isVisible() && (field.isTransient() || field.isSerializable(true)))) {
                fields.add(field);
            }
        }
    }

    private void _writeRow(List<WritableCell> cells) {
        try {
            for (WritableCell cell : cells) {
                sheet.addCell(cell);
            }
            // The row advances only after all its cells are added; a failing addCell throws first.
            row++;
        } catch (Exception e) {
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }

    public void writeRowEntityHeader() {
        List<WritableCell> cells = new ArrayList<WritableCell>();
        for (int column = 0; column < fields.size(); column++) {
            // The column index is the field's position in fields, and the header text goes through
            // CCLanguage.turn.
            cells.add(new Label(column, row, CCLanguage.turn(fields.get(column).getLabel())));
        }
        _writeRow(cells);
    }

    /**
     * Numbers and dates as such, anything else as its display text.
     */
    public void writeRowEntity(List list) {
        for (Object object : list) {
            List<WritableCell> cells = new ArrayList<WritableCell>();
            for (int column = 0; column < fields.size(); column++) {
                Object value = fields.get(column).getValue(object);
                // The jxl Number class shadows java.lang.Number, hence the full name here. An
                // Integer 5 becomes the numeric cell 5.0.
                if (value instanceof java.lang.Number) {
                    cells.add(new Number(column, row, ((java.lang.Number) value).doubleValue()));
                } else if (value instanceof Date) {
                    cells.add(new DateTime(column, row, (Date) value));
                } else {
                    // Null and all other values go out as the field's display text from
                    // getValue4View.
                    cells.add(new Label(column, row, fields.get(column).getValue4View(object)));
                }
            }
            _writeRow(cells);
        }
    }

    /**
     * Writes the workbook to the file; false (logged) on failure.
     */
    public boolean saveAndCloseWorkbook(File file) {
        try {
            // write puts the workbook into out; close follows, and only then are the bytes taken
            // from out and written to the file.
            workbook.write();
            workbook.close();
            return CCFile.writeByteA(out.toByteArray(), file);
        } catch (Exception e) {
            CCMessage.logp(e);
            return false;
        }
    }
}
