package lanleren.zk;

import lanleren.common.CCAccessibleListener;
import lanleren.common.CCClass;
import lanleren.common.CCConfig;
import lanleren.common.CCCustomField;
import lanleren.common.CCField;
import lanleren.common.CCFieldConfig;
import lanleren.common.CCFormat;
import lanleren.common.CCLanguage;
import lanleren.common.CCLogic;
import lanleren.common.CCMessage;
import lanleren.database.CCEntityConfig;
import lanleren.database.CCEntityCrud;
import lanleren.database.CCHibernateFilter;
import lanleren.datafile.CCFile;
import lanleren.datafile.CCImage;
import lanleren.datafile.jxl.CCExcel;

import java.io.File;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.HtmlBasedComponent;
import org.zkoss.zk.ui.event.DropEvent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.SelectEvent;
import org.zkoss.zul.A;
import org.zkoss.zul.Auxhead;
import org.zkoss.zul.Auxheader;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Column;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Detail;
import org.zkoss.zul.Doublebox;
import org.zkoss.zul.Foot;
import org.zkoss.zul.Footer;
import org.zkoss.zul.Frozen;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Group;
import org.zkoss.zul.Groupfoot;
import org.zkoss.zul.Html;
import org.zkoss.zul.Image;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listfoot;
import org.zkoss.zul.Listfooter;
import org.zkoss.zul.Listgroup;
import org.zkoss.zul.Listgroupfoot;
import org.zkoss.zul.Listhead;
import org.zkoss.zul.Listheader;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Longbox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;
import org.zkoss.zul.Space;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Timebox;
import org.zkoss.zul.Tree;
import org.zkoss.zul.Treecell;
import org.zkoss.zul.Treechildren;
import org.zkoss.zul.Treecol;
import org.zkoss.zul.Treecols;
import org.zkoss.zul.Treefoot;
import org.zkoss.zul.Treefooter;
import org.zkoss.zul.Treeitem;
import org.zkoss.zul.Treerow;
import org.zkoss.zul.impl.HeaderElement;
import org.zkoss.zul.impl.HeadersElement;
import org.zkoss.zul.impl.InputElement;
import org.zkoss.zul.impl.LabelImageElement;
import org.zkoss.zul.impl.MeshElement;
import org.zkoss.zul.impl.XulElement;

/**
 * Digunakan untuk lebih menyederhanakan pemakaian Grid, Listbox, dan Tree.
 *
 */
public class CCTable {

    // Instance untuk core dari TableCore.
    private TableCore tableCore;
    // Tambahan untuk drag and drop.
    private AddOnDragDrop addOnDragDrop;
    // Tambahan untuk span baris maupun kolom tabel.
    private AddOnSpan addOnSpan;
    // Tambahan untuk grup pada tabel.
    private AddOnGroup addOnGroup;
    // Tambahan khusus untuk tree, seperti method addChildRow.
    private AddOnTree addOnTree;
    // Tambahan untuk mengikuti atau mengandaikan tabel ditransformasi dari list of entity.
    private AddOnEntity addOnEntity;
    // Tambahan untuk navigasi generator data dari database.
    private AddOnNavi addOnNavi;

    /**
     * Class untuk menyimpan konfigurasi masing-masing kolom.
     *
     */
    protected class ColumnConfig {

        // Flag untuk apakah kolom akan dikondisikan sebagai cell checkbox.
        private boolean checkbox = false;
        // Flag untuk apakah cell dari kolom akan dikondisikan multiline.
        private boolean multiline = false;
        // Flag untuk apakah cell dari kolom berupa html.
        private boolean html = false;
        // Flag apakah kolom akan dibuat editable otomatis.
        private boolean editable = false;
        // Style yang akan di-apply pada masing-masing cell.
        private String style = null;
        // Field terkait.
        private CCField field = null;

        /**
         * Daftar konstruktor.
         * @{
         */
        /**
         * Empty constructor.
         */
        protected ColumnConfig() {
        }

        /**
         * Constructor dengan jenis field langsung diperiksa.
         * @param field field terkait
         */
        protected ColumnConfig(CCField field) {
            // Only the Boolean wrapper type matches here. A primitive boolean field does not start
            // as a checkbox column.
            checkbox = Boolean.class.equals(field.getType());
            // A field with no field config is never treated as html.
            html = CCLogic.isNull(field.getFieldConfig()) ? false : CCFieldConfig.Type.HTML_FILE.equals(field.getFieldConfig().type());
            this.field = field;
        }
        /** @} **/

        /**
         * Daftar getter dan setter.
         * @{
         */
        protected boolean isCheckbox() {
            return checkbox;
        }

        protected void setCheckbox(boolean checkbox) {
            this.checkbox = checkbox;
        }

        protected boolean isMultiline() {
            return multiline;
        }

        protected void setMultiline(boolean multiline) {
            this.multiline = multiline;
        }

        protected boolean isHtml() {
            return html;
        }

        protected void setHtml(boolean html) {
            this.html = html;
        }

        protected boolean isEditable() {
            return editable;
        }

        protected void setEditable(boolean editable) {
            this.editable = editable;
        }

        protected String getStyle() {
            return style;
        }

        protected void setStyle(String style) {
            this.style = style;
        }

        protected CCField getField() {
            return field;
        }

        protected void setField(CCField field) {
            this.field = field;
        }
        /** @} **/
    }

    /**
     * Class untuk melakukan override method agar dapat me-return nilai
     * berdasarkan kolom dan barisnya, apakah menjadi editable atau tidak.
     *
     */
    public static abstract class DynamicEditable {

        /**
         * Methode untuk me-return nilai editable.
         * @param column nomor kolom
         * @param row nomor baris
         * @param item item tbl
         * @return nilai boolean bahwa kondisi editable
         */
        public abstract boolean isEditable(final int column, final int row, final Object item);
    }

    /**
     * Class untuk melakukan override method agar dapat me-return nilai
     * berdasarkan kolom dan barisnya, mengenai kondisi aplikasi efek terhadap
     * style.
     *
     */
    public static abstract class DynamicStyle {

        /**
         * Methode untuk me-return apakah style harus diaplikasikan atau tidak
         * pada cell.
         * @param column nomor kolom
         * @param row nomor baris
         * @param item item tbl
         * @param value nilai dari cell
         * @return nilai boolean bahwa kondisi diaplikasikannya style
         */
        public abstract boolean isApply(final int column, final int row, final Object item, final Object value);

        /**
         * Methode untuk me-return nilai style yang akan diberikan terhadap
         * suatu cell.
         * @return nilai style
         */
        public abstract String getStyle();
    }

    /**
     * Class untuk beroperasi dengan pengidentifikasian dasar dari zkoss menyangkut komponen design tabel.
     *
     */
    protected final class TableCore {

        // Objek dari antara ketiga ini : Grid, Listbox, atau Tree.
        private MeshElement meshElement;
        // Flag untuk menonaktifkan aksi dari cell editable yang bisa merusak style.
        private boolean inplace = false;
        // Jumlah blok untuk memberikan pemisah dari rightsided terhadap angka di cell tabel.
        private int numberPack = 6;
        // Untuk memerintahkan pengaplikasian style terhadap semua perujukan maupun hanya yang langsung punya komponennya.
        private boolean styleRecur = true;
        // Untuk memberikan setting terhadap kolom pada aspek tambahan yang berpengaruh.
        private List<ColumnConfig> columnConfigs = new ArrayList<ColumnConfig>();
        // Untuk merujuk ke komponen baris yang aktif pada tabel.
        private List<XulElement> rowElements = new ArrayList<XulElement>();
        // Instance untuk memproses objek ke implementasi dimana aspek editable harus mempertimbangkan aspek baris maupun kolom.
        private DynamicEditable dynamicEditable;
        // Instance untuk memproses objek ke implementasi dimana aspek style harus mempertimbangkan aspek baris maupun kolom.
        private List<DynamicStyle> dynamicStyles = new ArrayList<DynamicStyle>();
        // Instance untuk menyimpan bagian action yang bisa melibatkan apapun itu.
        private List<EventListener> eventListenerOnChange = new ArrayList<EventListener>();

        /**
         * Daftar konstruktor.
         * @{
         */
        /**
         * Standard constructor.
         * @param meshElement MeshElement untuk Grid, Listbox, atau Tree
         */
        protected TableCore(final MeshElement meshElement) {
            // meshElement must be assigned first, because every later call checks its type through
            // getMeshElement(). Headers and the rows container are created here, so they always
            // exist once the constructor returns.
            this.meshElement = meshElement;
            meshElement.setSpan(true);
            setEmptyMessage(CCLanguage.turn(CCLanguage.Data_is_empty));
            _initHeadersElement();
            _initRowsElement();
        }
        /** @} **/

        /**
         * Daftar getter dan setter.
         * @{
         */
        protected MeshElement getMeshElement() {
            return meshElement;
        }
        /** @} **/

        /**
         * Daftar methode untuk menjadi terbaca.
         * @{
         */
        private Grid _getGrid() {
            return (Grid) getMeshElement();
        }

        private boolean _isGrid() {
            return getMeshElement() instanceof Grid;
        }

        private Listbox _getListbox() {
            return (Listbox) getMeshElement();
        }

        private boolean _isListbox() {
            return getMeshElement() instanceof Listbox;
        }

        private Tree _getTree() {
            return (Tree) getMeshElement();
        }

        private boolean _isTree() {
            return getMeshElement() instanceof Tree;
        }
        /** @} **/

        /**
         * Methode untuk memberikan aksi apabila data berubah.
         */
        protected void actionPerformedOnChange() {
            // Listeners run in the order they were added, each through CCZk.execute.
            for (EventListener eventListener : eventListenerOnChange) {
                CCZk.execute(eventListener);
            }
        }

        /**
         * Methode untuk menambahkan action listener terhadap item tabel dimana
         * berubah.
         * @param rowChangedListener row changed listener
         */
        protected void addEventListenerOnChange(final EventListener rowChangedListener) {
            eventListenerOnChange.add(rowChangedListener);
        }

        /**
         * Methode untuk menambahkan action listener terhadap item tabel dimana
         * dipilih.
         * @param rowSelectedListener row selected listener
         */
        protected void addEventListenerOnSelect(final EventListener rowSelectedListener) {
            CCZk.addEventListenerOnSelect(getMeshElement(), rowSelectedListener);
        }

        /**
         * Grid has no selection, so it is never multiple.
         */
        private boolean _isMultiple() {
            if (_isListbox()) {
                return _getListbox().isMultiple();
            } else if (_isTree()) {
                return _getTree().isMultiple();
            } else {
                return false;
            }
        }

        /**
         * Switches the mold away and straight back so the mesh element is built again in its
         * current mold. The page size is read before the switch and restored after, so a paging
         * table keeps its page size. Used when the first group is added.
         */
        private void _remold() {
            String mold = getMeshElement().getMold();
            Integer pageSize = null;
            if (mold.equalsIgnoreCase("paging")) {
                pageSize = getMeshElement().getPageSize();
            }
            getMeshElement().setMold(mold.equalsIgnoreCase("default") ? "paging" : "default");
            getMeshElement().setMold(mold);
            if (mold.equalsIgnoreCase("paging")) {
                getMeshElement().setPageSize(pageSize);
            }
        }

        /**
         * Methode untuk memberikan konfigurasi tambahan untuk kondisikan editable.
         * @param dynamicEditable dynamic editable
         */
        protected void setDynamicEditable(final DynamicEditable dynamicEditable) {
            this.dynamicEditable = dynamicEditable;
        }

        /**
         * Methode untuk memberikan konfigurasi tambahan untuk kondisikan style.
         * @param dynamicStyles dynamic style
         */
        protected void setDynamicStyles(final DynamicStyle... dynamicStyles) {
            // Replaces the current list. Arrays.asList gives a fixed-size list over the passed
            // array.
            this.dynamicStyles = Arrays.asList(dynamicStyles);
        }

        /**
         * Methode untuk memberikan keterangan apabila data di tabel kosong.
         * @param emptyMessage empty message
         */
        protected void setEmptyMessage(final String emptyMessage) {
            // Tree has no empty message, so the call does nothing there.
            if (_isGrid()) {
                _getGrid().setEmptyMessage(emptyMessage);
            } else if (_isListbox()) {
                _getListbox().setEmptyMessage(emptyMessage);
            }
        }

        /**
         * Methode untuk menetapkan jumlah kolom yang sudah selalu nampak dan
         * tidak bisa hilang atau di-scroll.
         * @param columns jumlah kolom
         */
        protected void setFrozen(final int columns) {
            // A positive count creates the Frozen child if it is missing and sets it. Zero or less
            // removes it. Tree is left unchanged.
            if (_isGrid()) {
                if (columns > 0) {
                    if (CCLogic.isNull(_getGrid().getFrozen())) {
                        new Frozen().setParent(_getGrid());
                    }
                    _getGrid().getFrozen().setColumns(columns);
                } else if (CCLogic.isNotNull(_getGrid().getFrozen())) {
                    _getGrid().removeChild(_getGrid().getFrozen());
                }
            } else if (_isListbox()) {
                if (columns > 0) {
                    if (CCLogic.isNull(_getListbox().getFrozen())) {
                        new Frozen().setParent(_getListbox());
                    }
                    _getListbox().getFrozen().setColumns(columns);
                } else if (CCLogic.isNotNull(_getListbox().getFrozen())) {
                    _getListbox().removeChild(_getListbox().getFrozen());
                }
            }
        }

        /**
         * Methode untuk menonaktifkan aksi dari cell editable yang bisa merusak
         * style.
         * @param inplace inplace
         */
        protected void setInplace(final boolean inplace) {
            this.inplace = inplace;
        }

        /**
         * Methode untuk memberikan jumlah blok untuk memberikan pemisah dari
         * rightsided terhadap angka di cell tabel.
         * @param numberPack number pack
         */
        protected void setNumberPack(final int numberPack) {
            this.numberPack = numberPack;
        }

        /**
         * Methode untuk menetapkan jumlah baris maksimal per halaman.
         * @param pageSize jumlah baris maksimal per halaman
         */
        protected void setPageSize(final Integer pageSize) {
            // Null, zero or a negative size turns paging off by switching to the default mold.
            if (CCLogic.isNotNull(pageSize) && pageSize > 0) {
                getMeshElement().setMold("paging");
                getMeshElement().setPageSize(pageSize);
            } else {
                getMeshElement().setMold("default");
            }
        }

        /**
         * Methode untuk memerintahkan pengaplikasian style terhadap semua perujukan maupun hanya yang langsung punya komponennya.
         * @param styleRecur style recur
         */
        protected void setStyleRecur(final boolean styleRecur) {
            this.styleRecur = styleRecur;
        }

        /**
         * Methode untuk memperbolehkan transformasi lebar kolom mengikuti konten.
         * @param sizedByContent sized by content
         */
        protected void setSizedByContent(final boolean sizedByContent) {
            getMeshElement().setSizedByContent(sizedByContent);
            // Widths set earlier are cleared, so each column takes its width from its content.
            if (sizedByContent) {
                for (int column = 0; column < getColumnCount(); column++) {
                    getHeaderElement(column).setWidth(null);
                }
            }
        }
        /** @} **/

        /**
         * Daftar methode untuk style.
         * @{
         */
        private void _setStyle(final HtmlBasedComponent htmlBasedComponent, final String... styles) {
            // With styleRecur, the default, styles go to the component and everything below it.
            // Otherwise they go to the component only.
            if (styleRecur) {
                CCZk.setStyleRecur(htmlBasedComponent, styles);
            } else {
                CCZk.setStyle(htmlBasedComponent, styles);
            }
        }

        private void _removeStyle(final HtmlBasedComponent htmlBasedComponent, final String... styles) {
            if (styleRecur) {
                CCZk.removeStyleRecur(htmlBasedComponent, styles);
            } else {
                CCZk.removeStyle(htmlBasedComponent, styles);
            }
        }
        /** @} **/

        /**
         * Daftar methode untuk header.
         * @{
         */
        private HeadersElement _getHeadersElement() {
            if (_isGrid()) {
                return _getGrid().getColumns();
            } else if (_isListbox()) {
                return _getListbox().getListhead();
            } else if (_isTree()) {
                return _getTree().getTreecols();
            } else {
                return null;
            }
        }

        /**
         * Creates the header container on first use and makes it sizable. On later calls it
         * removes the existing headers. columnConfigs is cleared in both cases, so both lists
         * start empty together.
         */
        private void _initHeadersElement() {
            if (CCLogic.isNull(_getHeadersElement())) {
                if (_isGrid()) {
                    new Columns().setParent(_getGrid());
                } else if (_isListbox()) {
                    new Listhead().setParent(_getListbox());
                } else if (_isTree()) {
                    new Treecols().setParent(_getTree());
                }
                _getHeadersElement().setSizable(true);
            } else {
                _getHeadersElement().getChildren().clear();
            }
            columnConfigs.clear();
        }

        /**
         * Inserts a header at the given column index and its config at the same index, keeping the
         * two lists aligned. The label goes through CCLanguage.turn. An index above the current
         * column count is rejected by the lists. A mesh element that is not Grid, Listbox or Tree
         * throws.
         */
        private HeaderElement _newHeaderElement(final int column, String label, final String align, final String tooltiptext, final Integer width, final ColumnConfig columnSetting) {
            label = CCLanguage.turn(label);
            HeaderElement headerElement = null;
            XulElement element = null;
            if (_isGrid()) {
                element = new Column(label);
            } else if (_isListbox()) {
                element = new Listheader(label);
            } else if (_isTree()) {
                element = new Treecol(label);
            } else {
                throw CCMessage.logp(new UnsupportedOperationException(CCLanguage.turn(CCLanguage.Not_supported_yet)));
            }
            headerElement = (HeaderElement) element;
            headerElement.setAlign(align);
            headerElement.setTooltiptext(tooltiptext);
            if (CCLogic.isNotNull(width)) {
                CCZk.setWidth((HtmlBasedComponent) element, width);
            }
            _getHeadersElement().getChildren().add(column, element);
            columnConfigs.add(column, columnSetting);
            return headerElement;
        }

        private void _initHeaderElement(final String... columnNames) {
            // Span is turned off while the headers are built and then set back to its previous
            // value. Each header uses its own name as tooltip, and its config has no field.
            boolean span = getMeshElement().isSpan();
            getMeshElement().setSpan(false);
            for (int column = 0; column < columnNames.length; column++) {
                _newHeaderElement(column, columnNames[column], null, columnNames[column], null, new ColumnConfig());
            }
            getMeshElement().setSpan(span);
        }
        /** @} **/

        /**
         * Daftar methode untuk kolom-kolom.
         * @{
         */
        /**
         * Methode untuk meminta angka jumlah kolom.
         * @return jumlah kolom
         */
        protected int getColumnCount() {
            // Column count comes from columnConfigs, not from the header children. The two lists
            // are kept at the same length and order.
            return columnConfigs.size();
        }

        /**
         * Methode untuk meminta angka kolom di posisi akhir.
         * @return posisi kolom di posisi akhir
         */
        protected int getLastColumn() {
            return getColumnCount() - 1;
        }

        /**
         * Methode untuk memeriksa bahwa posisi yang ditujukkan memang benar ada.
         * @param column nomor kolom
         * @return nilai boolean bahwa kolom valid
         */
        private boolean _isColumnValid(final int column) {
            return column > -1 && column < getColumnCount();
        }

        /**
         * Methode untuk meminta MeshElement dari suatu kolom dilihat dari posisinya.
         * @param column nomor kolom
         * @return komponen dari kolom terkait
         */
        protected HeaderElement getHeaderElement(final int column) {
            if (_isColumnValid(column)) {
                return (HeaderElement) _getHeadersElement().getChildren().get(column);
            } else {
                return null;
            }
        }

        /**
         * Methode untuk menetapkan apakah suatu cell akan berupa checkbox.
         * @param checkbox checkbox
         * @param columns nomor-nomor kolom
         */
        protected void setCheckboxColumn(final boolean checkbox, final int... columns) {
            for (int column : columns) {
                if (_isColumnValid(column)) {
                    columnConfigs.get(column).setCheckbox(checkbox);
                }
            }
        }

        /**
         * Methode untuk menetapkan posisi meletakkan isi dari cell secara horizontal di kolom.
         * @param column nomor kolom
         * @param horizontalAlignment left/right
         */
        protected void setColumnHorizontalAlignment(final int column, final String horizontalAlignment) {
            if (_isColumnValid(column)) {
                getHeaderElement(column).setAlign(horizontalAlignment);
            }
        }

        /**
         * Versi lain untuk posisi meletakkan isi dari cell secara horizontal di kolom.
         * @param horizontalAlignments daftar posisi meletakkan
         */
        protected void setColumnHorizontalAlignment(final String... horizontalAlignments) {
            for (int column = 0; column < horizontalAlignments.length; column++) {
                if (CCLogic.isNotNull(horizontalAlignments[column])) {
                    setColumnHorizontalAlignment(column, horizontalAlignments[column]);
                }
            }
        }

        /**
         * Methode untuk menentukan apa yang terjadi kolom.
         * @param column nomor kolom
         * @param label keterangan
         */
        protected void setColumnLabel(final int column, final String label) {
            if (_isColumnValid(column)) {
                getHeaderElement(column).setLabel(label);
            }
        }

        /**
         * Versi lain untuk menentukan apa yang terjadi kolom.
         * @param labels daftar keterangan
         */
        protected void setColumnLabel(final String... labels) {
            for (int column = 0; column < labels.length; column++) {
                if (CCLogic.isNotNull(labels[column])) {
                    setColumnLabel(column, labels[column]);
                }
            }
        }

        /**
         * Methode untuk memberikan style item tabel terhadap suatu kolom.
         * @param column nomor kolom
         * @param style style
         */
        protected void setColumnStyle(final int column, final String style) {
            if (_isColumnValid(column)) {
                columnConfigs.get(column).setStyle(style);
            }
        }

        /**
         * Versi lain untuk memberikan style item tabel terhadap suatu kolom.
         * @param styles daftar style
         */
        protected void setColumnStyle(final String... styles) {
            for (int column = 0; column < styles.length; column++) {
                if (CCLogic.isNotNull(styles[column])) {
                    setColumnStyle(column, styles[column]);
                }
            }
        }

        /**
         * Methode untuk memberikan keterangan bayangan tooltip pada suatu kolom pada saat mouse diam sejenak.
         * @param column nomor kolom
         * @param tooltiptext keterangan bayangan tooltip
         */
        protected void setColumnTooltiptext(final int column, final String tooltiptext) {
            if (_isColumnValid(column)) {
                getHeaderElement(column).setTooltiptext(tooltiptext);
            }
        }

        /**
         * Versi lain untuk memberikan keterangan bayangan tooltip pada suatu kolom pada saat mouse diam sejenak.
         * @param tooltiptexts daftar keterangan bayangan tooltip
         */
        protected void setColumnTooltiptext(final String... tooltiptexts) {
            for (int column = 0; column < tooltiptexts.length; column++) {
                if (CCLogic.isNotNull(tooltiptexts[column])) {
                    setColumnTooltiptext(column, tooltiptexts[column]);
                }
            }
        }

        /**
         * Methode untuk menentukan panjang pixel cell dari suatu kolom.
         * @param column nomor kolom
         * @param width nilai lebar cell kolom
         */
        protected void setColumnWidth(final int column, final int width) {
            if (_isColumnValid(column)) {
                CCZk.setWidth(getHeaderElement(column), width);
            }
        }

        /**
         * Versi lain untuk menentukan panjang pixel cell dari suatu kolom.
         * @param widths daftar lebar nilai cell kolom
         */
        protected void setColumnWidth(final Integer... widths) {
            for (int column = 0; column < widths.length; column++) {
                if (CCLogic.isNotNull(widths[column])) {
                    setColumnWidth(column, widths[column]);
                }
            }
        }

        /**
         * Methode untuk menetapkan apakah suatu cell akan bisa di-edit.
         * @param editable editable
         * @param columns nomor-nomor kolom
         */
        protected void setEditableColumn(final boolean editable, final int... columns) {
            for (int column : columns) {
                if (_isColumnValid(column)) {
                    columnConfigs.get(column).setEditable(editable);
                }
            }
        }

        /**
         * Methode untuk menetapkan posisi meletakkan isi dari cell secara horizontal di kolom.
         * @param horizontalAlignment left/right
         * @param columns posisi keterangan
         */
        protected void setHorizontalAlignmentColumn(final String horizontalAlignment, final int... columns) {
            for (int column : columns) {
                setColumnHorizontalAlignment(column, horizontalAlignment);
            }
        }

        /**
         * Methode untuk menetapkan apakah suatu cell akan multiline.
         * @param multiline multiline
         * @param columns nomor-nomor kolom
         */
        protected void setMultilineColumn(final boolean multiline, final int... columns) {
            for (int column : columns) {
                if (_isColumnValid(column)) {
                    columnConfigs.get(column).setMultiline(multiline);
                }
            }
        }

        /**
         * Methode untuk menetapkan apakah suatu cell akan berupa html.
         * @param html html
         * @param columns nomor-nomor kolom
         */
        protected void setHtmlColumn(final boolean html, final int... columns) {
            for (int column : columns) {
                if (_isColumnValid(column)) {
                    columnConfigs.get(column).setHtml(html);
                }
            }
        }

        /**
         * Methode untuk menetapkan apakah suatu kolom akan mempunyai sort kolom.
         * @param sortable sortable
         * @param columns nomor-nomor kolom
         */
        protected void setSortableColumn(final boolean sortable, final int... columns) {
            for (int column : columns) {
                if (_isColumnValid(column)) {
                    if (_isGrid()) {
                        try {
                            Column header = (Column) getHeaderElement(column);
                            header.setSort("none");
                            if (sortable) {
                                header.setSortAscending(_newCellComparator(header, true));
                                header.setSortDescending(_newCellComparator(header, false));
                            }
                        } catch (Exception exception) {
                            CCMessage.logp(exception.toString());
                        }
                    } else if (_isListbox()) {
                        ((Listheader) getHeaderElement(column)).setSort(sortable ? "auto" : "none");
                    } else if (_isTree()) {
                        try {
                            ((Treecol) getHeaderElement(column)).setSort(sortable ? "auto" : "none");
                        } catch (Exception exception) {
                            CCMessage.logp(exception.toString());
                        }
                    }
                }
            }
        }

        /**
         * Grid cells wrap their Label in a Cell, which ZK's "auto" sort cannot compare, so Grid
         * rows are compared by the text of the Label in the header's column, ignoring case.
         */
        private Comparator _newCellComparator(final Column header, final boolean ascending) {
            return new Comparator() {
                @Override
                public int compare(final Object row1, final Object row2) {
                    int compare = _getCellText((Row) row1, header).compareToIgnoreCase(_getCellText((Row) row2, header));
                    return ascending ? compare : -compare;
                }
            };
        }

        private String _getCellText(final Row row, final Column header) {
            int column = header.getParent().getChildren().indexOf(header);
            Component label = column < row.getChildren().size() ? row.getChildren().get(column).getFirstChild() : null;
            return label instanceof Label ? ((Label) label).getValue() : "";
        }

        /**
         * Methode untuk memberikan style item tabel terhadap suatu kolom.
         * @param style style item tabel
         * @param columns posisi kolom
         */
        protected void setStyleColumn(final String style, final int... columns) {
            for (int column : columns) {
                setColumnStyle(column, style);
            }
        }
        /** @} **/

        /**
         * Daftar methode untuk baris-baris.
         * @{
         */
        private XulElement _getRowsElement() {
            if (_isGrid()) {
                return _getGrid().getRows();
            } else if (_isListbox()) {
                return _getListbox();
            } else if (_isTree()) {
                return _getTree().getTreechildren();
            } else {
                return null;
            }
        }

        /**
         * Listbox keeps its items directly, so only Grid (Rows) and Tree (Treechildren) need a
         * rows container.
         */
        private void _initRowsElement() {
            if (CCLogic.isNull(_getRowsElement())) {
                if (_isGrid()) {
                    new Rows().setParent(_getGrid());
                } else if (_isTree()) {
                    new Treechildren().setParent(_getTree());
                }
            }

        }

        /**
         * Methode untuk menunjukkan cell komponen dengan cara posisi.
         * @param row nomor baris
         * @param column nomor kolom
         * @return komponen yang ter-lock
         */
        protected XulElement getCellElement(final int row, final int column) {
            if (_isRowValid(row) && _isColumnValid(column)) {
                return (XulElement) (_isTree() ? ((Treeitem) getRowElement(row)).getTreerow() : getRowElement(row)).getChildren().get(column);
            } else {
                return null;
            }
        }

        /**
         * An existing Checkbox is returned unchanged, so the editable argument does not change its
         * disabled state.
         */
        private Checkbox _newCheckbox(final Object object, final boolean editable) {
            if (object instanceof Checkbox) {
                return (Checkbox) object;
            } else {
                Checkbox checkbox = new Checkbox();
                checkbox.setChecked(CCFormat.getBoolean(object));
                checkbox.setDisabled(!editable);
                return checkbox;
            }
        }

        /**
         * Turns a raw value into an input component for an editable cell. A XulElement is kept as
         * is. A Boolean value, or any value in a checkbox column, becomes an enabled checkbox.
         */
        private XulElement _newEditableCell(final int column, final Object object) {
            if (object instanceof XulElement) {
                return (XulElement) object;
            } else if (object instanceof Boolean || columnConfigs.get(column).isCheckbox()) {
                return _newCheckbox(object, true);
            } else if (object instanceof Date) {
                // Time is a subclass of Date, so it is checked first and gets a Timebox. Every
                // other Date gets a Datebox.
                if (object instanceof Time) {
                    return new Timebox(CCFormat.getTime((Date) object));
                } else {
                    return new Datebox((Date) object);
                }
            } else if (object instanceof Double || object instanceof Float) {
                return new Doublebox(CCFormat.parseDouble(object));
            } else if (object instanceof Byte || object instanceof Integer || object instanceof Short) {
                return new Intbox(CCFormat.parseInt(object));
            } else if (object instanceof Long) {
                return new Longbox(CCFormat.parseLong(object));
            } else if (object instanceof String) {
                return new Textbox(CCFormat.getStringOrNull(object));
            } else {
                return new Label("~");
            }
        }

        /**
         * Returns either a String, which the caller wraps in the mesh cell type, or a component.
         * Booleans and checkbox columns become disabled checkboxes. Dates, numbers and strings are
         * formatted for display. Any other value, including null outside checkbox columns, becomes
         * a "~" label.
         */
        private Object _newFormatedCell(final int column, final Object object) {
            if (object instanceof Boolean || columnConfigs.get(column).isCheckbox()) {
                return _newCheckbox(object, false);
            } else if (object instanceof Date || object instanceof Number || object instanceof String) {
                String string = CCFormat.getString4View(object);
                if (object instanceof Number) {
                    // Numbers are padded with spaces to numberPack, which defaults to 6, using
                    // CCFormat.pack.
                    string = CCFormat.pack(string, " ", numberPack);
                }
                // Multiline takes precedence over html when both flags are set on the column.
                if (columnConfigs.get(column).isMultiline()) {
                    Label label = new Label(string);
                    label.setMultiline(true);
                    return label;
                } else if (columnConfigs.get(column).isHtml()) {
                    return new Html(string);
                } else {
                    return string;
                }
            } else if (object instanceof XulElement) {
                XulElement xulElement = (XulElement) object;
                // Detail components are returned without format, hflex or inplace changes.
                if (!(object instanceof Detail)) {
                    // Kolom tanpa field (tabel non-entity) tidak punya konfigurasi format.
                    CCField field = columnConfigs.get(column).getField();
                    CCZk.applyFormat(xulElement, CCLogic.isNotNull(field) && field.hasFieldConfig() ? field.getFieldConfig().type() : null);
                    CCZk.setHflex(xulElement, 1);
                    if (xulElement instanceof InputElement) {
                        ((InputElement) xulElement).setInplace(inplace);
                    }
                }
                return xulElement;
            } else {
                return new Label("~");
            }
        }

        /**
         * Builds the cell component for one column of a row. row is the model index, which is -1
         * for group rows. A cell object of the mesh type's own kind (Cell, Listcell or Treecell)
         * is used unchanged. Anything else goes through the editable step, then the formatting
         * step, and is then wrapped in the mesh type's cell.
         */
        private XulElement _newCell(final int row, final int column, final Object... rowData) {
            XulElement element = null;
            Object object = rowData[column];
            if (_isGrid() && object instanceof Cell) {
                element = (Cell) object;
            } else if (_isListbox() && object instanceof Listcell) {
                element = (Listcell) object;
            } else if (_isTree() && object instanceof Treecell) {
                element = (Treecell) object;
            } else {
                // Kemungkinan pengkondisian norak untuk sekedar editable.
                if (columnConfigs.get(column).isEditable() || (CCLogic.isNotNull(dynamicEditable) && dynamicEditable.isEditable(column, row, CCLogic.isNull(addOnEntity) ? rowData : addOnEntity.getItem(row)))) {
                    object = _newEditableCell(column, object);
                }
                // Editable components also go through formatting. For them this applies the
                // field's format type, hflex 1 and the inplace flag.
                object = _newFormatedCell(column, object);
                if (object instanceof String) {
                    String string = (String) object;
                    if (_isGrid()) {
                        element = new Cell();
                        new Label(string).setParent(element);
                    } else if (_isListbox()) {
                        element = new Listcell(string);
                    } else if (_isTree()) {
                        element = new Treecell(string);
                    } else {
                        throw CCMessage.logp(new UnsupportedOperationException(CCLanguage.turn(CCLanguage.Not_supported_yet)));
                    }
                } else if (object instanceof XulElement) {
                    element = (XulElement) object;
                } else {
                    throw CCMessage.logp(new UnsupportedOperationException(CCLanguage.turn(CCLanguage.Not_supported_yet)));
                }
                // Karena cell tidak sama dengan listcell, demikian juga sama dengan treecell, maka konversi paksa jika masih bukan cell.
                if (_isGrid() && !(element instanceof Cell) && !(element instanceof Detail)) {
                    Cell cell = new Cell();
                    element.setParent(cell);
                    element = cell;
                } else if (_isListbox() && !(element instanceof Listcell)) {
                    Listcell listcell = new Listcell();
                    element.setParent(listcell);
                    element = listcell;
                } else if (_isTree() && !(element instanceof Treecell)) {
                    Treecell treecell = new Treecell();
                    element.setParent(treecell);
                    element = treecell;
                }
            }
            // Spans apply only on Grid, because only Cell has colspan and rowspan. They are set
            // per column from the arrays given through setNextColspans and setNextRowspans.
            if (_isGrid()) {
                addOnSpan._setColspan((Cell) element, column);
                addOnSpan._setRowspan((Cell) element, column);
            }
            return element;
        }

        /**
         * Methode untuk mentransformasi nomor posisi komponen row ke nomor urut dari model data.
         * @param rowElement row element
         * @return nomor baris berdasarkan model data
         */
        private int _convertRowIndexToModel(final XulElement rowElement) {
            // Model index is the position among data rows only. Group headers and group feet are
            // skipped. It is -1 for a component that is not a data row, such as a group element
            // passed to _addRowData.
            return rowElements.indexOf(rowElement);
        }

        /**
         * Methode untuk meminta angka jumlah baris.
         * @return jumlah baris
         */
        protected int getRowCount() {
            return rowElements.size();
        }

        /**
         * Methode untuk meminta angka baris di posisi akhir.
         * @return posisi baris di posisi akhir
         */
        protected int getLastRow() {
            return getRowCount() - 1;
        }

        /**
         * Methode untuk memeriksa bahwa posisi yang ditujukkan memang benar ada.
         * @param row nomor baris
         * @return nilai boolean bahwa baris valid
         */
        private boolean _isRowValid(final int row) {
            return row > -1 && row < getRowCount();
        }

        /**
         * Component index, unlike the model index, counts group rows too. For Grid and Tree it is
         * the position among the rows container's children; for Listbox it is the position in
         * getItems(). It is -1 when not found.
         */
        private int _indexOf(final XulElement rowElement) {
            if (_isGrid() || _isTree()) {
                return _getRowsElement().getChildren().indexOf(rowElement);
            } else if (_isListbox()) {
                return _getListbox().getItems().indexOf(rowElement);
            } else {
                return -1;
            }
        }

        /**
         * Grid rows have no selection state, so on a Grid no row is ever selected.
         */
        private boolean _isSelected(final XulElement rowElement) {
            if (_isListbox()) {
                return ((Listitem) rowElement).isSelected();
            } else if (_isTree()) {
                return ((Treeitem) rowElement).isSelected();
            } else {
                return false;
            }
        }

        private void _setSelected(final XulElement rowElement, final boolean selected) {
            if (_isListbox()) {
                ((Listitem) rowElement).setSelected(selected);
            } else if (_isTree()) {
                ((Treeitem) rowElement).setSelected(selected);
            }
        }

        /**
         * Methode untuk meminta komponen baris berdasarkan posisi.
         * @param row nomor baris
         * @return komponen baris
         */
        protected XulElement getRowElement(final int row) {
            if (_isRowValid(row)) {
                return rowElements.get(row);
            } else {
                return null;
            }
        }

        /**
         * Methode untuk meminta indeks objek dari data di baris tabel yang
         * tengah terpilih dalam keadaan satu baris.
         * @return baris yang terpilih, jika -1 maka tidak ada yang terpilih
         */
        protected int getSelectedRow() {
            // Returns the model index of the first selected data row, in model order. Grid has no
            // selection, so it always returns -1 there.
            int selectedRow = -1;
            for (XulElement rowElement : rowElements) {
                if (_isSelected(rowElement)) {
                    selectedRow = _convertRowIndexToModel(rowElement);
                    break;
                }
            }
            return selectedRow;
        }

        /**
         * Methode untuk meminta indeks objek dari data di baris tabel yang
         * tengah terpilih dalam keadaan banyak baris.
         * @return daftar dari baris yang terpilih
         */
        protected Integer[] getSelectedRows() {
            // Indexes come back in model order, not in the order the rows were selected.
            List<Integer> selectedRows = new ArrayList<Integer>();
            for (XulElement rowElement : rowElements) {
                if (_isSelected(rowElement)) {
                    selectedRows.add(_convertRowIndexToModel(rowElement));
                }
            }
            return selectedRows.toArray(new Integer[0]);
        }

        /**
         * Methode untuk meminta jumlah indeks baris yang terpilih.
         * @return jumlah indeks dari baris yang terpilih
         */
        protected int getSelectedRowCount() {
            return getSelectedRows().length;
        }

        /**
         * Methode untuk memeriksa bahwa setidaknya sebuah item sudah terpilih.
         * @return nilai boolean bahwa ada satu item yang terpilih
         */
        protected boolean isSelected() {
            return getSelectedRowCount() > 0;
        }

        /**
         * Methode untuk memberikan atau menghilangkan pemilihan semua baris.
         * @param selectAll select all
         */
        protected void setSelectAll(final boolean selectAll) {
            if (_isListbox()) {
                if (selectAll) {
                    _getListbox().selectAll();
                } else {
                    _getListbox().clearSelection();
                }
            } else if (_isTree()) {
                if (selectAll) {
                    _getTree().selectAll();
                } else {
                    _getTree().clearSelection();
                }
            }
        }

        /**
         * Versi lain untuk memberikan atau menghilangkan pemilihan semua baris.
         * @param selected selected
         * @param rows posisi-posisi baris
         */
        protected void setSelectedRow(final boolean selected, final int... rows) {
            for (int row : rows) {
                if (_isRowValid(row)) {
                    _setSelected(getRowElement(row), selected);
                }
            }
        }

        /**
         * Adds a row component and keeps rowElements in step with it. A negative row appends to
         * both lists. Otherwise row is a component index among the rows container's children (or
         * the Listbox items), and those can include group rows. The model index is therefore
         * worked out separately from the component index.
         */
        private XulElement _addRowElement(final int row, final XulElement rowElement) {
            // A negative position means append. The data-row list and the component children then
            // grow at their ends together.
            if (row < 0) {
                _getRowsElement().getChildren().add(rowElement);
                rowElements.add(rowElement);
            } else {
                if (_isGrid() || _isTree()) {
                    _getRowsElement().getChildren().add(row, rowElement);
                } else if (_isListbox()) {
                    _getListbox().getItems().add(row, (Listitem) rowElement);
                }
                // Cek apakah ada komponen sibling sebelumnya di baris dimana mengandung komponen.
                XulElement prevElement = (XulElement) rowElement.getPreviousSibling();
                // Group headers and group feet never appear in rowElements, so the search walks
                // back past them to the nearest earlier data row. The new row's model index is one
                // after that row. Example: children are Group, A, Groupfoot, Group, B, and a row
                // is inserted at component index 3, just before the second Group. The search skips
                // the Groupfoot and stops at A, which is model index 0. The new row becomes model
                // index 1 and B moves to 2. With no earlier data row the new row is model index 0.
                while (CCLogic.isNotNull(prevElement) && (prevElement instanceof Group || prevElement instanceof Groupfoot || prevElement instanceof Listgroup || prevElement instanceof Listgroupfoot)) {
                    prevElement = (XulElement) prevElement.getPreviousSibling();
                }
                if (CCLogic.isNull(prevElement)) {
                    rowElements.add(0, rowElement);
                } else {
                    rowElements.add(_convertRowIndexToModel(prevElement) + 1, rowElement);
                }
            }
            return rowElement;
        }

        private XulElement _addRowElement(final XulElement rowElement) {
            return _addRowElement(-1, rowElement);
        }

        private XulElement _newRowElement(final int row) {
            XulElement element = null;
            if (_isGrid()) {
                element = new Row();
            } else if (_isListbox()) {
                element = new Listitem();
            } else if (_isTree()) {
                element = new Treeitem();
                new Treerow().setParent(element);
            }
            // Only rows created after setDragDrop get drag and drop. Existing rows are not
            // updated.
            if (CCLogic.isNotNull(addOnDragDrop)) {
                addOnDragDrop.setDragDrop(element);
            }
            return _addRowElement(row, element);
        }

        private XulElement _newRowElement() {
            return _newRowElement(-1);
        }

        /**
         * row is the model index of the element. It is -1 for group headers and group feet, which
         * are not kept in rowElements.
         */
        private XulElement _addRowData(final XulElement rowElement, final Object... rowData) {
            int row = _convertRowIndexToModel(rowElement);
            int column;
            // Only columns that exist are filled. Extra values are ignored, and missing trailing
            // values leave those cells absent.
            for (column = 0; column < rowData.length; column++) {
                if (_isColumnValid(column)) {
                    XulElement cellElement = _newCell(row, column, rowData);
                    // A Treeitem holds its cells in its Treerow, not as direct children.
                    if (rowElement instanceof Treeitem) {
                        cellElement.setParent(((Treeitem) rowElement).getTreerow());
                    } else {
                        cellElement.setParent(rowElement);
                    }
                    // Column styles and dynamic styles are applied to data rows only. Group and
                    // group-foot rows keep their own look.
                    if (CCLogic.isNotNull(rowElement) && !(rowElement instanceof Group || rowElement instanceof Listgroup || rowElement instanceof Groupfoot || rowElement instanceof Listgroupfoot)) {
                        _setStyle(cellElement, columnConfigs.get(column).getStyle());
                        for (DynamicStyle dynamicStyle : dynamicStyles) {
                            // Each dynamic style is added when isApply is true and removed
                            // otherwise. When setRow rebuilds a row, a style that no longer
                            // applies is taken off.
                            if (dynamicStyle.isApply(column, row, CCLogic.isNull(addOnEntity) ? rowData : addOnEntity.getItem(row), rowData[column])) {
                                _setStyle(cellElement, dynamicStyle.getStyle());
                            } else {
                                _removeStyle(cellElement, dynamicStyle.getStyle());
                            }
                        }
                    }
                }
            }
            // Spans set through setNextColspans and setNextRowspans apply to exactly one row. They
            // are cleared after each row, group or group foot is filled.
            if (_isGrid()) {
                addOnSpan._reset();
            }
            return rowElement;
        }

        /**
         * Replaces every cell of an existing row. The element must not be null. The model index
         * stays the same, because the element stays in rowElements.
         */
        private XulElement _setRowData(final XulElement rowElement, final Object... rowData) {
            if (rowElement instanceof Treeitem) {
                ((Treeitem) rowElement).getTreerow().getChildren().clear();
            } else {
                rowElement.getChildren().clear();
            }
            return _addRowData(rowElement, rowData);
        }

        /**
         * Methode untuk menambahkan data yang diletakkan pada posisi akhir baris.
         * @param rowData row data
         */
        protected void addRow(final Object... rowData) {
            _addRowData(_newRowElement(), rowData);
        }

        /**
         * Methode untuk memperbaharui data sesuai dengan yang dimuat di posisi baris.
         * @param row nomor baris
         * @param rowData row data
         */
        protected void setRow(final int row, final Object... rowData) {
            if (_isRowValid(row)) {
                _setRowData(getRowElement(row), rowData);
            }
        }

        /**
         * Removes the element from rowElements and from its parent (a tree child row's is not the
         * rows container) together, keeping both lists aligned. A tree row's child rows leave
         * rowElements with it.
         */
        private void _removeRowElement(final int row) {
            XulElement rowElement = rowElements.remove(row);
            if (rowElement instanceof Treeitem && CCLogic.isNotNull(((Treeitem) rowElement).getTreechildren())) {
                rowElements.removeAll(((Treeitem) rowElement).getTreechildren().getItems());
            }
            rowElement.detach();
        }

        private void _removeRowElement(final XulElement rowElement) {
            _removeRowElement(_convertRowIndexToModel(rowElement));
        }

        /**
         * Methode untuk menghilangkan sebuah baris sesuai dengan posisi yang dituju.
         * @param rows baris-baris yang dituju
         */
        protected void removeRow(final Integer... rows) {
            // Sorted ascending and removed from the highest index down, so earlier removals do not
            // shift indexes still waiting. Example: rows {3, 1} sort to {1, 3}; row 3 goes first,
            // then row 1. The caller's array is reordered in place. Invalid indexes, such as the
            // -1 from an empty selection, are skipped.
            Arrays.sort(rows);
            for (int i = rows.length - 1; i > -1; i--) {
                // Pastikan memang ada baris yang akan dihilangkan beneran.
                if (_isRowValid(rows[i])) {
                    _removeRowElement(rows[i]);
                }
            }
        }

        /**
         * Methode untuk menghilangkan keseluruhan baris.
         */
        protected void removeRows() {
            // Clears every child of the rows container, group rows included, then the data-row
            // list. On Grid and Listbox the group state is reset as well. Only those two types
            // have addOnGroup.
            if (_isGrid() || _isTree()) {
                _getRowsElement().getChildren().clear();
            } else if (_isListbox()) {
                _getListbox().getItems().clear();
            }
            rowElements.clear();
            if (_isGrid() || _isListbox()) {
                addOnGroup._clear();
            }
        }

        /**
         * Methode untuk menghilangkan sebuah baris dari data yang terpilih.
         */
        protected void removeSelectedRow() {
            // With no selection getSelectedRow returns -1, which removeRow skips, so nothing is
            // removed.
            removeRow(getSelectedRow());
        }

        /**
         * Methode untuk menghilangkan banyak baris dari data yang terpilih.
         */
        protected void removeSelectedRows() {
            removeRow(getSelectedRows());
        }
        /** @} **/

        /**
         * Daftar methode untuk foot.
         * @{
         */
        private XulElement _getFootElement() {
            if (_isGrid()) {
                return _getGrid().getFoot();
            } else if (_isListbox()) {
                return _getListbox().getListfoot();
            } else if (_isTree()) {
                return _getTree().getTreefoot();
            } else {
                return null;
            }
        }

        /**
         * Creates the foot container on first use. On later calls it clears the existing footers,
         * so setFoot replaces the whole foot row.
         */
        private void _initFootElement() {
            if (CCLogic.isNull(_getFootElement())) {
                if (_isGrid()) {
                    new Foot().setParent(_getGrid());
                } else if (_isListbox()) {
                    new Listfoot().setParent(_getListbox());
                } else if (_isTree()) {
                    new Treefoot().setParent(_getTree());
                }
            } else {
                _getFootElement().getChildren().clear();
            }
        }

        /**
         * Footer values get the same formatting as cells, including number padding and checkbox
         * columns. Results are wrapped in Footer, Listfooter or Treefooter and inserted at the
         * column index.
         */
        private XulElement _newFooterElement(final int column, final Object object) {
            XulElement element = null;
            if (_isGrid() && object instanceof Footer) {
                element = (Footer) object;
            } else if (_isListbox() && object instanceof Listfooter) {
                element = (Listfooter) object;
            } else if (_isTree() && object instanceof Treefooter) {
                element = (Treefooter) object;
            } else {
                Object formatedCell = _newFormatedCell(column, object);
                if (formatedCell instanceof String) {
                    String string = (String) formatedCell;
                    if (_isGrid()) {
                        element = new Footer(string);
                    } else if (_isListbox()) {
                        element = new Listfooter(string);
                    } else if (_isTree()) {
                        element = new Treefooter(string);
                    } else {
                        throw CCMessage.logp(new UnsupportedOperationException(CCLanguage.turn(CCLanguage.Not_supported_yet)));
                    }
                } else if (formatedCell instanceof XulElement) {
                    element = (XulElement) formatedCell;
                } else {
                    throw CCMessage.logp(new UnsupportedOperationException(CCLanguage.turn(CCLanguage.Not_supported_yet)));
                }
                // Karena cell tidak sama dengan listcell, demikian juga sama dengan treecell, maka konversi paksa jika masih bukan cell.
                if (_isGrid() && !(element instanceof Footer)) {
                    Footer footer = new Footer();
                    element.setParent(footer);
                    element = footer;
                } else if (_isListbox() && !(element instanceof Listfooter)) {
                    Listfooter listfooter = new Listfooter();
                    element.setParent(listfooter);
                    element = listfooter;
                } else if (_isTree() && !(element instanceof Treefooter)) {
                    Treefooter treefooter = new Treefooter();
                    element.setParent(treefooter);
                    element = treefooter;
                }
            }
            _getFootElement().getChildren().add(column, element);
            return element;
        }

        private void _initFooterElement(final Object... footerData) {
            _initFootElement();
            // Footer values beyond the column count are ignored.
            for (int column = 0; column < footerData.length; column++) {
                if (_isColumnValid(column)) {
                    _newFooterElement(column, footerData[column]);
                }
            }
        }

        /**
         * Methode untuk mendefinisikan foot table.
         * @param footData row data
         */
        protected void setFoot(final Object... footData) {
            _initFooterElement(footData);
        }
        /** @} **/
    }

    /**
     * Class untuk menambahkan kemampuan drag dan drop antar baris.
     *
     */
    protected class AddOnDragDrop {

        private String key;
        private EventListener elOnDrop = new EventListener() {
            @Override
            public void onEvent(Event event) throws Exception {
                // Handles a drop on this table or on one of its rows. The dragged row may come
                // from another table that shares the same drag key. Both tables are found through
                // the CCTable each mesh element registered in _init.
                DropEvent dropEvent = (DropEvent) event;
                XulElement compDragged = (XulElement) dropEvent.getDragged();
                XulElement compTarget = (XulElement) dropEvent.getTarget();
                CCTable tblDragged = CCZk.getCCTable(CCZk.getParentIsMeshElement(compDragged));
                CCTable tblTarget = CCZk.getCCTable(CCZk.getParentIsMeshElement(compTarget));
                // A drop on the table itself, not on a row, moves the dragged row to the end of
                // the target table.
                if (compTarget instanceof MeshElement) {
                    // Whether plain row components or entity items are moved depends on the table
                    // that registered this listener, not on the dragged row's table.
                    if (CCLogic.isNull(addOnEntity)) {
                        tblDragged.tableCore._removeRowElement(compDragged);
                        tblTarget.tableCore._addRowElement(compDragged);
                    } else {
                        tblTarget.addItem(tblDragged.removeItem(tblDragged.tableCore._convertRowIndexToModel(compDragged)));
                    }
                } else {
                    // Both indexes are component positions, read before anything moves.
                    int indexDragged = tblDragged.tableCore._indexOf(compDragged);
                    int indexTarget = tblTarget.tableCore._indexOf(compTarget);
                    // Dragging down within the same container puts the row just below the target.
                    // Removing the dragged row first shifts the target up by one, so the target's
                    // index is read again and 1 is added. Example: rows A, B, C, with A dropped on
                    // C. Removing A leaves B, C, and C's index is 1. A is inserted at 2, giving B,
                    // C, A.
                    if (compTarget.getParent() == compDragged.getParent() && indexDragged < indexTarget) {
                        if (CCLogic.isNull(addOnEntity)) {
                            tblDragged.tableCore._removeRowElement(compDragged);
                            tblTarget.tableCore._addRowElement(tblTarget.tableCore._indexOf(compTarget) + 1, compDragged);
                        } else {
                            Object objDragged = tblDragged.addOnEntity.removeItem(tblDragged.tableCore._convertRowIndexToModel(compDragged));
                            tblTarget.addOnEntity._addRowObject(tblTarget.tableCore._indexOf(compTarget) + 1, objDragged);
                        }
                    } else {
                        // Dragging upward, or dropping onto another table, puts the row at the
                        // target's old index, so it lands just above the target. Example: rows A,
                        // B, C, with C dropped on A. C is removed and inserted at 0, giving C, A,
                        // B.
                        if (CCLogic.isNull(addOnEntity)) {
                            tblDragged.tableCore._removeRowElement(compDragged);
                            tblTarget.tableCore._addRowElement(indexTarget, compDragged);
                        } else {
                            Object objDragged = tblDragged.addOnEntity.removeItem(tblDragged.tableCore._convertRowIndexToModel(compDragged));
                            tblTarget.addOnEntity._addRowObject(indexTarget, objDragged);
                        }
                    }
                }
            }
        };
        private EventListener elOnDrop2;

        /**
         * Konstruktor untuk membuat aktif tambahan dan sekaligus menetapkan nama kunci dan komponennya.
         * @param key nilai kunci geser-geser
         * @param elOnDrop2 droppable
         */
        protected AddOnDragDrop(final String key, final EventListener elOnDrop2) {
            // The mesh element accepts drops carrying this key. Both the built-in move listener
            // and the caller's extra listener run on every drop.
            this.key = key;
            this.elOnDrop2 = elOnDrop2;
            tableCore.getMeshElement().setDroppable(key);
            CCZk.addEventListenerOnDrop(tableCore.getMeshElement(), elOnDrop);
            CCZk.addEventListenerOnDrop(tableCore.getMeshElement(), elOnDrop2);
        }

        protected void setDragDrop(final XulElement xulElement) {
            // Each row is both draggable and droppable with the same key, so rows can only be
            // dropped onto rows or tables set up with that key.
            xulElement.setDraggable(key);
            xulElement.setDroppable(key);
            CCZk.addEventListenerOnDrop(xulElement, elOnDrop);
            CCZk.addEventListenerOnDrop(xulElement, elOnDrop2);
        }
    }

    /**
     * Class untuk menambahkan kemampuan span baris maupun kolom.
     *
     */
    protected class AddOnSpan {

        private int[] colspans;
        private int[] rowspans;

        private int[] _getColspans() {
            return colspans;
        }

        /**
         * The span arrays are indexed by column. Columns past the array's end, or all columns when
         * no array is set, keep the default span.
         */
        private boolean _hasColspan(final int column) {
            return CCLogic.isNotNull(_getColspans()) && column < _getColspans().length;
        }

        protected void setColspans(final int... colspans) {
            this.colspans = colspans;
        }

        private void _setColspan(final Cell cell, final int column) {
            if (_hasColspan(column)) {
                cell.setColspan(_getColspans()[column]);
            }
        }

        private int[] _getRowspans() {
            return rowspans;
        }

        private boolean _hasRowspan(final int column) {
            return CCLogic.isNotNull(_getRowspans()) && column < _getRowspans().length;
        }

        protected void setRowspans(final int... rowspans) {
            this.rowspans = rowspans;
        }

        private void _setRowspan(final Cell cell, final int column) {
            if (_hasRowspan(column)) {
                cell.setRowspan(_getRowspans()[column]);
            }
        }

        /**
         * Called after every filled row on Grid, so spans never carry over to the next row.
         */
        private void _reset() {
            setColspans(null);
            setRowspans(null);
        }
    }

    /**
     * Class untuk menambahkan kemampuan pengelompokan baris.
     *
     */
    protected class AddOnGroup {

        // Flag untuk apakah upaya butuh dinonaktifkan khusus group foot.
        private boolean disabled = true;
        // Flag untuk apakah group di default open.
        private boolean defaultOpen = true;
        // Flag untuk apakah group expand atau tidak.
        private boolean expand = defaultOpen;
        // Komponen yang akan berfungsi sebagai header.
        private HeaderElement headerElement;
        // Komponen gambar untuk memvisualisasi expand mau pun collapse.
        private Image image;
        // Daftar komponen-komponen baris grup.
        private List<XulElement> groupElements = new ArrayList<XulElement>();
        // Instance action listener untuk gerakan aktif dari Header dari group.
        private EventListener elHeader = new EventListener() {
            @Override
            public void onEvent(Event event) throws Exception {
                // Clicking the header image opens or closes every group at once.
                setExpand(!expand);
            }
        };
        // Instance action listener untuk gerakan expand atau collapse group sekalipun dipicu oleh expand per group.
        private EventListener elGroup = new EventListener() {
            @Override
            public void onEvent(Event event) throws Exception {
                // Runs whenever a single group is opened or closed, so the header icon shows
                // expanded only while every group is open.
                _updateExpandValue();
                _updateImageContent();
            }
        };

        /**
         * Daftar konstruktor.
         * @{
         */
        /**
         * Standard constructor.
         */
        protected AddOnGroup() {
            image = new Image();
            CCZk.addEventListenerOnClick(image, elHeader);
            CCZk.setDimension(image, 16, 16);
            // The image is absolutely positioned inside the first header: 22px from the left when
            // the table allows multiple selection, 2px otherwise.
            CCZk.setStyle(image, "cursor:hand;", "cursor:pointer;", "position:absolute;", tableCore._isMultiple() ? "left:22px;" : "left:2px;");
        }
        /** @} **/

        /**
         * Daftar getter dan setter.
         * @{
         */
        protected void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        protected void setDefaultOpen(boolean defaultOpen) {
            this.defaultOpen = defaultOpen;
            // New groups open according to defaultOpen. The header icon is reset too, but groups
            // already shown keep their state.
            _setExpand(defaultOpen);
        }
        /** @} **/

        /**
         * Methode untuk menetapkan kondisi expand group berdasarkan variable setting.
         * @param expand expand
         */
        private void _setExpand(boolean expand) {
            this.expand = expand;
            _updateImageContent();
        }

        private XulElement _newGroup() {
            XulElement groupElement = null;
            if (tableCore._isGrid()) {
                Group group = new Group();
                group.setOpen(defaultOpen);
                groupElement = group;
                groupElement.setParent(tableCore._getRowsElement());
            } else if (tableCore._isListbox()) {
                Listgroup listgroup = new Listgroup();
                // The disabled flag is applied to Listbox groups and group feet only.
                listgroup.setDisabled(disabled);
                listgroup.setOpen(defaultOpen);
                groupElement = listgroup;
                groupElement.setParent(tableCore._getRowsElement());
            }
            return groupElement;
        }

        private XulElement _newGroupfoot() {
            XulElement groupfootElement = null;
            if (tableCore._isGrid()) {
                groupfootElement = new Groupfoot();
                groupfootElement.setParent(tableCore._getRowsElement());
            } else if (tableCore._isListbox()) {
                Listgroupfoot listgroupfoot = new Listgroupfoot();
                listgroupfoot.setDisabled(disabled);
                groupfootElement = listgroupfoot;
                groupfootElement.setParent(tableCore._getRowsElement());
            }
            return groupfootElement;
        }

        private void _updateImageContent() {
            if (CCLogic.isNotNull(headerElement)) {
                headerElement.setImageContent(CCImage.getImage(expand ? "/lanleren/resource/icon-expand.png" : "/lanleren/resource/icon-collapse.png"));
            }
        }

        private void _updateGroupOpen() {
            for (XulElement groupElement : groupElements) {
                if (tableCore._isGrid()) {
                    ((Group) groupElement).setOpen(expand);
                } else if (tableCore._isListbox()) {
                    ((Listgroup) groupElement).setOpen(expand);
                }
            }
        }

        private void _updateExpandValue() {
            // Starts as expanded and stops at the first closed group. Example: groups open,
            // closed, open gives expand false after checking the second group.
            _setExpand(true);
            for (XulElement groupElement : groupElements) {
                if (tableCore._isGrid()) {
                    _setExpand(expand && ((Group) groupElement).isOpen());
                } else if (tableCore._isListbox()) {
                    _setExpand(expand && ((Listgroup) groupElement).isOpen());
                }
                // Segera hentikan pemeriksaan jika terdeteksi bahwa salah satu grup ditutup.
                if (!expand) {
                    break;
                }
            }
        }

        /**
         * Called from removeRows. The icon goes back to defaultOpen. The image stays attached to
         * the header, and the next addGroup attaches it again.
         */
        private void _clear() {
            _setExpand(defaultOpen);
            groupElements.clear();
        }

        /**
         * Methode untuk menambahkan data yang diletakkan pada posisi akhir grup.
         * @param groupData group data
         */
        protected void addGroup(final Object... groupData) {
            // The first group after an empty state attaches the expand image to the first header
            // and rebuilds the mold.
            if (CCLogic.isEmpty(groupElements)) {
                headerElement = (HeaderElement) tableCore._getHeadersElement().getFirstChild();
                image.setParent(headerElement);
                _updateImageContent();
                tableCore._remold();
            }
            XulElement groupElement = _newGroup();
            CCZk.addEventListenerOnOpen(groupElement, elGroup);
            // Group rows are filled like data rows but stay out of rowElements, so they have no
            // model index and get no column or dynamic styles.
            tableCore._addRowData(groupElement, groupData);
            groupElements.add(groupElement);
        }

        /**
         * Methode untuk menambahkan data yang diletakkan pada posisi akhir group foot.
         * @param groupfootData group foot data
         */
        protected void addGroupfoot(final Object... groupfootData) {
            tableCore._addRowData(_newGroupfoot(), groupfootData);
        }

        /**
         * Methode untuk memperbaharui kondisi expand semua grup.
         * @param expand expand
         */
        protected void setExpand(boolean expand) {
            _setExpand(expand);
            _updateGroupOpen();
        }
    }

    /**
     * Class untuk menambahkan kemampuan khusus tree.
     *
     */
    protected class AddOnTree {

        // Flag untuk apakah otomatis treecheckbox ikut mengaplikasikan select terhadap item tree dibawahnya atau sebaliknya.
        private boolean selectRecur = true;

        /**
         * Daftar konstruktor.
         * @{
         */
        /**
         * Standard constructor.
         */
        protected AddOnTree() {
            // On a Tree, selecting an item can select its ancestors and deselecting it can clear
            // its descendants; see _onSelect.
            tableCore.addEventListenerOnSelect(new EventListener() {
                @Override
                public void onEvent(Event event) throws Exception {
                    _onSelect((Treeitem) ((SelectEvent) event).getReference());
                }
            });
        }
        /** @} **/

        /**
         * Daftar getter dan setter.
         * @{
         */
        protected void setSelectRecur(boolean selectRecur) {
            this.selectRecur = selectRecur;
        }
        /** @} **/

        /**
         * Methode untuk melakukan select ke item treecell parentItem-nya.
         * @param treeitem treeitem
         */
        private void _checkParent(final Treeitem treeitem) {
            // Walks up to the root, selecting each ancestor in turn.
            if (CCLogic.isNotNull(treeitem.getParentItem())) {
                treeitem.getParentItem().setSelected(true);
                _checkParent(treeitem.getParentItem());
            }
        }

        /**
         * Methode untuk membersihkan tanda cek pada treeitem.
         * @param treeitem treeitem
         */
        private void _clearChilds(final Treeitem treeitem) {
            if (CCLogic.isNotNullAndNotEmpty(treeitem.getTreechildren()) && CCLogic.isNotNullAndNotEmpty(treeitem.getTreechildren().getItems())) {
                // Iterates a copy of the children, not the live collection, and recurses into each
                // child.
                for (Treeitem child : treeitem.getTreechildren().getItems().toArray(new Treeitem[0])) {
                    child.setSelected(false);
                    _clearChilds(child);
                }
            }
        }

        /**
         * Methode untuk memproses mekanisme pengecekan treecol, baik untuk semua child dan parent.
         * @param treeitem treeitem yang dipilih
         */
        private void _onSelect(final Treeitem treeitem) {
            if (selectRecur) {
                if (treeitem.isSelected()) {
                    _checkParent(treeitem);
                } else {
                    _clearChilds(treeitem);
                }
            }
        }

        private Treeitem _newTreeItem(final Treechildren treechildren) {
            Treeitem treeitem = new Treeitem();
            new Treerow().setParent(treeitem);
            // Registered before it is placed: registering appends it to the root children.
            tableCore._addRowElement(treeitem);
            treeitem.setParent(treechildren);
            return treeitem;
        }

        private Treeitem _newTreeItem(final Treeitem treeitem) {
            // Creates the Treechildren holder on the parent's first child.
            if (CCLogic.isNull(treeitem.getTreechildren())) {
                new Treechildren().setParent(treeitem);
            }
            return _newTreeItem(treeitem.getTreechildren());
        }

        /**
         * Methode untuk menambahkan sub-sub data yang diletakkan pada posisi akhir baris.
         * @param treeitem tree item
         * @param rowData row data
         */
        protected void addChildRow(final Treeitem treeitem, final Object... rowData) {
            tableCore._addRowData(_newTreeItem(treeitem), rowData);
        }

        /**
         * Methode untuk menambahkan sub-sub data yang diletakkan pada posisi akhir baris.
         * @param parentRow nomor baris
         * @param rowData row data
         */
        protected void addChildRow(final int parentRow, final Object... rowData) {
            // parentRow is a model index. An invalid index adds nothing.
            if (tableCore._isRowValid(parentRow)) {
                addChildRow((Treeitem) tableCore.getRowElement(parentRow), rowData);
            }
        }
    }

    /**
     * Class untuk menghubungan tabel dengan database.
     *
     */
    protected class AddOnEntity extends CCEntityCrud {

        // Field yang akan dijadikan grup pengelompokan baris.
        private CCField groupBy;
        // Peta untuk menyimpan komponen baris terakhir dari grup.
        private HashMap<String, XulElement> groupValue_rowElement;

        /**
         * Daftar konstruktor.
         * @{
         */
        /**
         * Standard constructor.
         * @param entity entity
         */
        protected AddOnEntity(final Class entity) {
            super(entity);
        }
        /** @} **/

        /**
         * Methode untuk menginisialisasi field default.
         */
        @Override
        public void initFields_Default() {
            super.initFields_Default();
            _initEntityHeader();
        }

        /**
         * Methode untuk menetapkan daftar field yang akan berpartisipasi.
         * @param fieldNames daftar field
         */
        @Override
        public void initFields(final String... fieldNames) {
            super.initFields(fieldNames);
            _initEntityHeader();
        }

        /**
         * Alignment is center for Boolean fields, right for Number types and unset otherwise.
         */
        private HeaderElement _addEntityHeader(final int column, final CCField field) {
            ColumnConfig columnSetting = new ColumnConfig(field);
            String align = Boolean.class.equals(field.getType()) ? "center" : (CCClass.instanceOf(Number.class, field.getType()) ? "right" : null);
            Integer width = null;
            if (CCLogic.isNotNull(field.getFieldConfig())) {
                // Width is the field's maxLength, capped at 255, times the font width plus
                // padding, capped at TBL_MAX_COLUMN_WIDTH. Example with font width 7, padding 10
                // and a maximum of 300: maxLength 20 gives 20*7+10 = 150, while maxLength 1000
                // becomes 255 and 255*7+10 = 1795, which is capped at 300. Fields without a field
                // config get no width.
                width = Math.min(Math.min(field.getFieldConfig().maxLength(), 255) * CCConfig.TBL_FONT_WIDTH + CCConfig.TBL_FONT_PADDING, CCConfig.TBL_MAX_COLUMN_WIDTH);
            }
            return tableCore._newHeaderElement(column, field.getLabel(), align, field.getTooltiptext(), width, columnSetting);
        }

        private void _initEntityHeader() {
            // Rebuilds all headers from the current field list with span turned off, then restores
            // span. Column order follows getFields().
            boolean span = tableCore.getMeshElement().isSpan();
            tableCore.getMeshElement().setSpan(false);
            tableCore._initHeadersElement();
            for (CCField field : getFields()) {
                // A field that is neither transient nor serializable is hidden, and its visible
                // flag is changed on the field itself.
                if (!field.isTransient() && !field.isSerializable(true)) {
                    field.setVisible(false);
                }
                if (field.isVisible()) {
                    _addEntityHeader(tableCore.getColumnCount(), field);
                }
            }
            tableCore.getMeshElement().setSpan(span);
        }

        /**
         * Versi lain untuk menambahkan field yang akan muncul pada tabel.
         * @param column nomor kolom yang dituju
         * @param field nama field yang akan ditambahkan ke tabel
         */
        protected void addField(final int column, final CCField field) {
            // The field is appended to the field list but its header goes in at the given column.
            // Row data is read through columnConfigs, so cells follow column order, not field-list
            // order.
            getFields().add(field);
            _addEntityHeader(column, field);
        }

        /**
         * Methode untuk menambahkan field yang akan muncul pada tabel.
         * @param column nomor kolom yang dituju
         * @param fieldName nama field yang akan ditambahkan ke tabel
         */
        protected void addField(final int column, final String fieldName) {
            CCField field = CCClass.getCCField(getEntity(), fieldName);
            field.setVisible(true);
            addField(column, field);
        }

        /**
         * Methode untuk mengaktifkan atau nonAktif dari suatu field.
         * @param visible boolean nilai yang baru
         * @param fieldNames daftar field yang akan diperbarui
         */
        @Override
        public void setVisibleField(final boolean visible, final String... fieldNames) {
            super.setVisibleField(visible, fieldNames);
            _initEntityHeader();
        }

        @Override
        public void setList(List list) {
            // Order matters. Old rows and group state are cleared, rows are built from the given
            // list (null reads as empty) into a new list, each object at its row's model index so
            // that the list follows the row order when rows are grouped, and only then are the
            // navigation buttons, the select-all-pages prompt and the change listeners updated.
            // The prompt compares row counts.
            _removeRows();
            super.setList(new ArrayList<Object>());
            for (Object object : (List) CCLogic.coalesce(list, new ArrayList<Object>())) {
                _addRowObject(object);
            }
            CCTable.this.updateNaviButtons();
            CCTable.this.updateAskSelectAllPages();
            CCTable.this.actionPerformedOnChange();
        }

        /**
         * Methode untuk mensetup field yang akan menjadi pembedaan grup.
         * @param groupBy grup
         */
        protected void setGroupBy(final CCField groupBy) {
            this.groupBy = groupBy;
            // The map from group value to the group's last row is created once, on the first
            // setGroupBy.
            if (CCLogic.isNull(groupValue_rowElement)) {
                groupValue_rowElement = new HashMap<String, XulElement>();
            }
        }

        /**
         * Methode untuk mensetup field yang akan menjadi pembedaan grup.
         * @param fieldName nama field untuk jadi variabel unique grup
         */
        protected void setGroupBy(final String fieldName) {
            setGroupBy(CCClass.getCCField(getEntity(), fieldName));
        }

        private Object[] _getRowData(final Object object) {
            List rowData = new ArrayList();
            // One value per column, in column order. Each column config must carry a field, which
            // holds for columns built from entity fields. CCCustomField columns use their custom
            // view.
            for (ColumnConfig columnConfig : tableCore.columnConfigs) {
                CCField field = columnConfig.getField();
                rowData.add(field instanceof CCCustomField ? ((CCCustomField) field).getCustomView(object) : field.getValue4View(object));
            }
            return rowData.toArray();
        }

        private XulElement _addRowObject(final int row, final Object object) {
            XulElement rowElement = tableCore._newRowElement(row);
            // Objects already in the list, compared by equals, are not added again. A new object
            // goes into the list at the new row's model index.
            if (!getList().contains(object)) {
                getList().add(tableCore._convertRowIndexToModel(rowElement), object);
            }
            tableCore._addRowData(rowElement, _getRowData(object));
            // The row's selection comes from the object's FIELD_SELECTED value.
            tableCore._setSelected(rowElement, CCFormat.getBoolean(CCClass.getValue(object, CCEntityConfig.FIELD_SELECTED)));
            return rowElement;
        }

        private XulElement _addRowObject(final Object object) {
            // Without groupBy, rows are appended. With groupBy, a row joins its group by the
            // field's display value. Example: objects A1, B1, A2 give Group A, A1, Group B, B1. A2
            // is then inserted at component index indexOf(A1)+1, before Group B. Its model index
            // becomes 1 and B1's becomes 2.
            if (CCLogic.isNull(groupBy)) {
                return _addRowObject(-1, object);
            } else {
                String groupByValue = groupBy.getValue4View(object);
                Object groupByView = groupBy instanceof CCCustomField ? ((CCCustomField) groupBy).getCustomView(object) : groupBy.getValue4View(object);
                XulElement lastRowElement = groupValue_rowElement.get(groupByValue);
                // An unseen group value adds a new group header at the end, and the row goes
                // straight after it.
                if (CCLogic.isNull(lastRowElement)) {
                    CCTable.this.addGroup(groupByView);
                    lastRowElement = _addRowObject(-1, object);
                } else {
                    lastRowElement = _addRowObject(tableCore._indexOf(lastRowElement) + 1, object);
                }
                return groupValue_rowElement.put(groupByValue, lastRowElement);
            }
        }

        private void _setRowObject(final int row, final Object object) {
            tableCore._setRowData(tableCore.getRowElement(row), _getRowData(object));
        }

        /**
         * Methode untuk meminta objek berdasarkan baris yang dipilih pada database.
         * @param <T> objek dengan tipe bentukan
         * @param row nomor baris yang dituju
         * @return objek berdasarkan baris
         */
        protected <T> T getItem(final int row) {
            // A row must be valid both in the table and in the list, or null is returned.
            return tableCore._isRowValid(row) && isIndexValid(row) ? (T) getList().get(row) : null;
        }

        /**
         * Methode untuk meminta banyak objek berdasarkan daftar baris yang dipilih pada database.
         * @param rows baris-baris yang dihilangkan
         * @return banyak objek berdasarkan baris
         */
        protected List getItems(final Integer... rows) {
            List list = new ArrayList();
            for (int row : rows) {
                list.add(getItem(row));
            }
            return list;
        }

        /**
         * Methode untuk memberikan nilai berdasarkan row yang terpilih dari antar muka pada database.
         * @param <T> objek dengan tipe bentukan
         * @return objek berdasarkan baris terpilih
         */
        protected <T> T getSelectedItem() {
            return getItem(tableCore.getSelectedRow());
        }

        /**
         * Methode untuk memberikan banyak nilai berdasarkan row yang
         * terpilih dari antar muka pada database.
         * @return banyak objek berdasarkan baris terpilih
         */
        protected List getSelectedItems() {
            return getItems(tableCore.getSelectedRows());
        }

        /**
         * Methode untuk menuliskan sebuah objek sebagai data yang akan
         * memberikan semacam dinamika.
         * @param object objek
         */
        protected void addItem(final Object object) {
            _addRowObject(object);
        }

        /**
         * Methode untuk mengilangkan objek berdasarkan indeks baris pada database.
         * @param <T> objek dengan tipe bentukan
         * @param row baris yang dituju
         * @return objek dari proses hilang objek yang dihilangkan
         */
        protected <T> T removeItem(final int row) {
            T object = null;
            if (tableCore._isRowValid(row) && isIndexValid(row)) {
                // The object leaves the list before its row leaves the table, so both drop the
                // same index.
                object = (T) getList().remove(row);
                // A group's last row hands its place in the group map to the row or group header
                // above it, so the group's next row still goes in below that.
                if (CCLogic.isNotNull(groupBy)) {
                    XulElement rowElement = tableCore.getRowElement(row);
                    groupValue_rowElement.replace(groupBy.getValue4View(object), rowElement, (XulElement) rowElement.getPreviousSibling());
                }
                tableCore.removeRow(row);
            }
            return object;
        }

        /**
         * Methode untuk menghilangkan objek berdasarkan keandaan objek pada database.
         * @param <T> objek dengan tipe bentukan
         * @param object objek
         * @return objek dari proses hilang pada objek yang dihilangkan
         */
        protected <T> T removeItem(final Object object) {
            int indexOf = getList().indexOf(object);
            if (indexOf > -1) {
                return removeItem(indexOf);
            } else {
                return null;
            }
        }

        /**
         * Methode untuk menghilangkan banyak objek berdasarkan indeks baris pada database.
         * @param rows baris-baris yang dihilangkan
         * @return banyak objek dari proses hilang objek yang dihilangkan
         */
        protected List removeItems(final Integer... rows) {
            List list = new ArrayList();
            // Sorted and removed from the highest index down, so pending indexes stay correct. The
            // result is in descending row order. Invalid rows give null entries, and the caller's
            // array is reordered.
            Arrays.sort(rows);
            for (int i = rows.length - 1; i > -1; i--) {
                list.add(removeItem((int) rows[i]));
            }
            return list;
        }

        /**
         * The group map is cleared only when grouping is set, because the map exists only then.
         */
        private void _removeRows() {
            tableCore.removeRows();
            if (CCLogic.isNotNull(groupBy)) {
                groupValue_rowElement.clear();
            }
        }

        /**
         * Methode untuk menghilangkan semua objek pada database.
         */
        protected void removeItems() {
            // The list is cleared before the rows, so both end up empty.
            getList().clear();
            _removeRows();
        }

        /**
         * Methode untuk menghilangkan objek berdasarkan baris yang terpilih pada database.
         * @param <T> objek dengan tipe bentukan
         * @return satu objek yang telah dihilangkan
         */
        protected <T> T removeSelectedItem() {
            return removeItem(tableCore.getSelectedRow());
        }

        /**
         * Methode untuk menghilangkan banyak objek berdasarkan baris yang terpilih pada database.
         * @return banyak objek yang telah dihilangkan
         */
        protected List removeSelectedItems() {
            return removeItems(tableCore.getSelectedRows());
        }

        /**
         * Methode untuk memperbarui row berdasarkan index objek.
         * @param ois objek atau index
         */
        protected void reloadItem(final Object... ois) {
            for (Object object : ois) {
                // An Integer is read as a row index, and any other object is looked up in the list
                // by equals. Invalid or missing entries are skipped.
                int row = object instanceof Integer ? CCFormat.parseInt(object) : getList().indexOf(object);
                if (tableCore._isRowValid(row) && isIndexValid(row)) {
                    _setRowObject(row, getList().get(row));
                }
            }
            // Change listeners fire once per call, after all the given rows are reloaded.
            CCTable.this.actionPerformedOnChange();
        }

        /**
         * Methode untuk memperbarui row berdasarkan seluruh of index itemList.
         */
        protected void reloadItems() {
            // Each row is reloaded with its own call, so change listeners fire once per row.
            for (int row = 0; row < tableCore.getRowCount(); row++) {
                reloadItem(row);
            }
        }

        /**
         * Methode untuk memperbarui row berdasarkan indek yang tengah terpilih.
         */
        protected void reloadSelectedItem() {
            // getSelectedRow returns an int, which is boxed to an Integer and read as a row index.
            // With no selection it is -1 and nothing is reloaded.
            reloadItem(tableCore.getSelectedRow());
        }

        /**
         * Methode untuk memperbarui baris-baris berdasarkan indek yang tengah terpilih.
         */
        protected void reloadSelectedItems() {
            // The cast passes the index array as the varargs array itself, so each Integer is read
            // as a row index.
            reloadItem((Object[]) tableCore.getSelectedRows());
        }
    }

    /**
     * Class untuk merancang hubungan dengan navigasi.
     *
     */
    protected class AddOnNavi {

        // Event listener untuk mekanisme search.
        private EventListener elSearch = new EventListener() {
            @Override
            public void onEvent(Event event) throws Exception {
                search();
            }
        };
        // Instance untuk menyatakan apakah ada item yang dipilih.
        private CCAccessibleListener isSelected = new CCAccessibleListener() {
            @Override
            public boolean isAccessible() {
                return tableCore.isSelected();
            }
        };
        // Event listener untuk memperbarui kondisi tombol-tombol navigasi.
        private EventListener elUpdateNaviButtons = new EventListener() {
            @Override
            public void onEvent(Event event) throws Exception {
                updateNaviButtons();
            }
        };
        // Pagination untuk fitur navigasi mengatur hasil query database oleh entity.
        private CCPaging pgnEntity;
        // Textbox untuk keyword search tabel.
        private Textbox txtKeyword;
        // ListLabelImageElement untuk tombol-tombol navigasi entity.
        private List<LabelImageElement> naviButtons = new ArrayList<LabelImageElement>();
        // Auxhead untuk pertanyaan apakah semua pages akan diselect.
        private Auxhead auxSelectAllPages;
        // Label untuk notifikasi semua data berdasarkan pages.
        private Label lblSelectAllPages;
        // Link untuk memilih semua data yang berdasarkan pages.
        private A aSelectAllPages;
        // Event listener untuk link tersebut.
        private EventListener elASelectAllPages = new EventListener() {
            @Override
            public void onEvent(Event event) throws Exception {
                // The first click marks all pages selected. A second click clears the selection,
                // which hides the prompt and unmarks.
                if (allPagesSelected) {
                    tableCore.setSelectAll(false);
                    updateAskSelectAllPages();
                    updateNaviButtons();
                } else {
                    _updateAllPagesSelected(true);
                }
            }
        };
        // Event listener untuk memperbarui kondisi interface seputar select all pages.
        private EventListener elUpdateAskSelectAllPages = new EventListener() {
            @Override
            public void onEvent(Event event) throws Exception {
                updateAskSelectAllPages();
            }
        };
        // Flag apakah semua data pada pages dipilih.
        private boolean allPagesSelected = false;

        /**
         * Methode untuk memberikan komponen paging.
         * @param pgnEntity paging entity
         */
        private void _setPgnEntity(final Paging pgnEntity) {
            // With a paging component, every page change runs search. The select-all-pages prompt
            // is set up after the paging component is known.
            this.pgnEntity = CCLogic.isNull(pgnEntity) ? null : new CCPaging(pgnEntity);
            if (CCLogic.isNotNull(this.pgnEntity)) {
                this.pgnEntity.addEventListenerOnPaging(elSearch);
            }
            initSelectAllPages();
        }

        /**
         * Methode untuk memberikan komponen paging.
         * @param pgnEntityId paging entity id
         */
        private void _setPgnEntity(final String pgnEntityId) {
            _setPgnEntity(CCZk.getPaging((Component) tableCore.getMeshElement().getSpaceOwner(), pgnEntityId));
        }

        /**
         * Methode untuk meminta first result.
         * @return first result
         */
        protected int getFirstResult() {
            return CCLogic.isNull(pgnEntity) ? 0 : pgnEntity.getFirstResult();
        }

        /**
         * Methode untuk meminta maksimal baris per page.
         * @return maksimal baris per halaman
         */
        protected Integer getPageSize() {
            return CCLogic.isNull(pgnEntity) ? null : pgnEntity.getPageSize();
        }

        /**
         * Methode untuk menetapkan maksimal baris per page.
         * @param pageSize maksimal baris per halaman
         */
        protected void setPageSize(final int pageSize) {
            if (CCLogic.isNotNull(pgnEntity)) {
                pgnEntity.setPageSize(pageSize);
            }
        }

        /**
         * Methode untuk meminta banyak hasil total dengan kondisi pencarian saat ini.
         * @return jumlah baris total
         */
        protected int getTotalSize() {
            return CCLogic.isNull(pgnEntity) ? 0 : pgnEntity.getTotalSize();
        }

        /**
         * Methode untuk menetapkan banyak hasil total dengan kondisi pencarian saat ini.
         * @param totalSize jumlah baris total
         */
        protected void setTotalSize(final long totalSize) {
            if (CCLogic.isNotNull(pgnEntity)) {
                pgnEntity.setTotalSize(totalSize);
            }
        }

        /**
         * Methode untuk meset Textbox keyword.
         * @param txtKeyword Textbox
         */
        private void _setTxtKeyword(final Textbox txtKeyword) {
            this.txtKeyword = txtKeyword;
            if (CCLogic.isNotNull(txtKeyword)) {
                // Both a change and the OK key in the keyword box run search.
                CCZk.addEventListenerOnChange_OnOk(txtKeyword, elSearch);
            }
        }

        /**
         * Methode untuk memberikan Textbox keyword.
         * @param txtKeywordId Textbox id
         */
        private void _setTxtKeyword(final String txtKeywordId) {
            _setTxtKeyword(CCZk.getTextbox((Component) tableCore.getMeshElement().getSpaceOwner(), txtKeywordId));
        }

        /**
         * Methode untuk meminta keyword untuk proses pencarian.
         * @return keyword
         */
        protected String getKeyword() {
            // Without a keyword box the search keyword is an empty string.
            return CCLogic.isNull(txtKeyword) ? "" : txtKeyword.getText();
        }

        private void _addNaviButton(final LabelImageElement naviButton) {
            if (CCLogic.isNotNull(naviButton)) {
                // Each button is enabled only while at least one row is selected.
                // updateNaviButtons applies this rule.
                CCZk.addAccessibleListener(naviButton, isSelected);
                naviButtons.add(naviButton);
            }
        }

        /**
         * Methode untuk menetapkan ListLabelImageElement tombol yang merupakan bagian navigasi.
         * @param naviButtons navi buttons
         */
        private void _setNaviButtons(final LabelImageElement... naviButtons) {
            this.naviButtons = new ArrayList<LabelImageElement>();
            for (LabelImageElement naviButton : naviButtons) {
                _addNaviButton(naviButton);
            }
            // The select listener keeps the buttons in step with the selection.
            tableCore.addEventListenerOnSelect(elUpdateNaviButtons);
        }

        /**
         * Methode untuk memberikan ListLabelImageElement tombol yang merupakan bagian navigasi.
         * @param naviButtonIds navi button ids
         */
        private void _setNaviButtons(final String... naviButtonIds) {
            naviButtons = new ArrayList<LabelImageElement>();
            Component container = (Component) tableCore.getMeshElement().getSpaceOwner();
            for (String naviButtonId : naviButtonIds) {
                _addNaviButton(CCZk.getLabelImageElement(container, naviButtonId));
            }
            tableCore.addEventListenerOnSelect(elUpdateNaviButtons);
        }

        /**
         * Methode untuk memberikan komponen-komponen dari navigasi.
         * @param pgnEntity paging entity
         * @param txtKeyword Textbox
         * @param naviButtons navi buttons
         */
        protected void setNaviElements(final Paging pgnEntity, final Textbox txtKeyword, final LabelImageElement... naviButtons) {
            _setPgnEntity(pgnEntity);
            _setTxtKeyword(txtKeyword);
            _setNaviButtons(naviButtons);
        }

        /**
         * Versi lain untuk memberikan komponen-komponen dari navigasi.
         * @param pgnEntityId paging entity id
         * @param txtKeywordId Textbox id
         * @param naviButtonIds navi button ids
         */
        protected void setNaviElements(final String pgnEntityId, final String txtKeywordId, final String... naviButtonIds) {
            _setPgnEntity(pgnEntityId);
            _setTxtKeyword(txtKeywordId);
            _setNaviButtons(naviButtonIds);
        }

        /**
         * Methode untuk memeriksa kondisi tombol-tombol navigasi berdasarkan
         * kondisi variable setting.
         */
        protected void updateNaviButtons() {
            CCZk.applyAccessible(naviButtons.toArray(new LabelImageElement[0]));
        }

        protected void initSelectAllPages() {
            // Built only once, and only when paging exists. It is hidden until every row on the
            // page is selected.
            if (CCLogic.isNull(auxSelectAllPages) && CCLogic.isNotNull(pgnEntity)) {
                auxSelectAllPages = new Auxhead();
                auxSelectAllPages.setVisible(false);
                Auxheader auxheader = new Auxheader();
                auxheader.setAlign("center");
                // The prompt spans the column count at the moment it is built. Columns added later
                // are not covered.
                auxheader.setColspan(tableCore.getColumnCount());
                lblSelectAllPages = new Label();
                lblSelectAllPages.setParent(auxheader);
                new Space().setParent(auxheader);
                aSelectAllPages = new A();
                // The theme draws a link in the header's own blue, so it takes the label's colour.
                aSelectAllPages.setStyle("color:inherit;text-decoration:underline");
                aSelectAllPages.setParent(auxheader);
                CCZk.addEventListenerOnClick(aSelectAllPages, elASelectAllPages);
                auxheader.setParent(auxSelectAllPages);
                auxSelectAllPages.setParent(tableCore.getMeshElement());
                tableCore.addEventListenerOnSelect(elUpdateAskSelectAllPages);
            }
        }

        protected void updateAskSelectAllPages() {
            // The prompt shows when every row on this page is selected and the total is larger
            // than one page. Example: page size 20, total 45, all 20 rows selected. The prompt
            // reads "All 20 data on this page are selected." with the link "Select all 45 data in
            // all pages.".
            boolean askSelectAllPages = tableCore.getRowCount() == tableCore.getSelectedRowCount() && pgnEntity.getTotalSize() > pgnEntity.getPageSize();
            auxSelectAllPages.setVisible(askSelectAllPages);
            // Showing the prompt again resets it to the this-page state, and hiding it unmarks
            // all pages.
            _updateAllPagesSelected(false);
        }

        private void _updateAllPagesSelected(boolean allPagesSelected) {
            this.allPagesSelected = allPagesSelected;
            lblSelectAllPages.setValue(allPagesSelected ? ("All " + pgnEntity.getTotalSize() + " data in all pages are selected.") : ("All " + tableCore.getRowCount() + " data on this page are selected."));
            aSelectAllPages.setLabel(allPagesSelected ? "Clear selection." : ("Select all " + pgnEntity.getTotalSize() + " data in all pages."));
        }

        protected boolean isAllPagesSelected() {
            return allPagesSelected;
        }
    }

    /**
     * Standard constructor.
     * @param meshElement MeshElement untuk Grid, Listbox, atau Tree
     * @param columnNames nama-nama kolom
     */
    public CCTable(final MeshElement meshElement, final String... columnNames) {
        // The mesh element and its add-ons must exist before the named columns are added.
        _init(meshElement);
        _init(columnNames);
    }

    /**
     * Versi lain untuk standard constructor.
     * @param meshElement MeshElement untuk Grid, Listbox, atau Tree
     * @param columnCount jumlah kolom
     */
    public CCTable(final MeshElement meshElement, final int columnCount) {
        // Creates columnCount columns whose names are all null.
        this(meshElement, new String[columnCount]);
    }

    /**
     * Versi lain untuk konstruktor dengan entity.
     * @param meshElement MeshElement untuk Grid, Listbox, atau Tree
     * @param entity entity class
     */
    public CCTable(final MeshElement meshElement, final Class entity) {
        _init(meshElement);
        // An entity table starts with no columns. They come from initFields_Default, initFields or
        // addField.
        addOnEntity = new AddOnEntity(entity);
    }

    /**
     * Methode untuk membuat konstruktor dan turunannya menjadi standar.
     * @param meshElement MeshElement
     */
    private void _init(final MeshElement meshElement) {
        // Registers this table on the mesh element so drop handling can find it again from any
        // row.
        CCZk.setCCTable(meshElement, this);
        tableCore = new TableCore(meshElement);
        // tableCore must exist before the add-ons: AddOnGroup reads the selection mode and
        // AddOnTree registers a select listener. Add-ons that do not fit the mesh type stay null.
        if (tableCore._isGrid()) {
            addOnSpan = new AddOnSpan();
            addOnGroup = new AddOnGroup();
        } else if (tableCore._isListbox()) {
            addOnGroup = new AddOnGroup();
        } else if (tableCore._isTree()) {
            addOnTree = new AddOnTree();
        }
    }

    /**
     * Methode untuk membuat inisialisasi turunan dari konstruktor menjadi standar.
     * @param columnNames nama-nama kolom
     */
    private void _init(String... columnNames) {
        tableCore._initHeaderElement(columnNames);
    }

    /**
     * Methode untuk meminta MeshElement.
     * @return komponen MeshElement
     */
    public MeshElement getMeshElement() {
        return tableCore.getMeshElement();
    }

    /**
     * Methode untuk meminta header element.
     * @param column nomor kolom
     * @return header element dari kolom terkait
     */
    public HeaderElement getHeaderElement(final int column) {
        return tableCore.getHeaderElement(column);
    }

    /**
     * Methode untuk memberikan aksi apabila data berubah.
     */
    public void actionPerformedOnChange() {
        tableCore.actionPerformedOnChange();
    }

    /**
     * Methode untuk menambahkan action listener terhadap item tabel dimana
     * berubah.
     * @param rowChangedListener row changed listener
     */
    public void addEventListenerOnChange(final EventListener rowChangedListener) {
        tableCore.addEventListenerOnChange(rowChangedListener);
    }

    /**
     * Methode untuk menambahkan action listener terhadap item tabel dimana
     * dipilih.
     * @param rowSelectedListener row selected listener
     */
    public void addEventListenerOnSelect(final EventListener rowSelectedListener) {
        tableCore.addEventListenerOnSelect(rowSelectedListener);
    }

    /**
     * Methode untuk memberikan konfigurasi tambahan untuk kondisikan editable.
     * @param dynamicEditable dynamic editable
     */
    public void setDynamicEditable(final DynamicEditable dynamicEditable) {
        tableCore.setDynamicEditable(dynamicEditable);
    }

    /**
     * Methode untuk memberikan konfigurasi tambahan untuk kondisikan style.
     * @param dynamicStyles dynamic style
     */
    public void setDynamicStyles(final DynamicStyle... dynamicStyles) {
        tableCore.setDynamicStyles(dynamicStyles);
    }

    /**
     * Methode untuk memberikan keterangan apabila data di tabel kosong.
     * @param emptyMessage empty message
     */
    public void setEmptyMessage(final String emptyMessage) {
        tableCore.setEmptyMessage(emptyMessage);
    }

    /**
     * Methode untuk menetapkan jumlah kolom yang sudah selalu nampak dan
     * tidak bisa hilang atau di-scroll.
     * @param columns jumlah kolom
     */
    public void setFrozen(final int columns) {
        tableCore.setFrozen(columns);
    }

    /**
     * Methode untuk memberikan styles terhadap header tabel.
     * @param styles styles
     */
    public void setHeadersStyle(final String... styles) {
        tableCore._setStyle(tableCore._getHeadersElement(), styles);
    }

    /**
     * Methode untuk menampakan atau menghilangkan header tabel.
     * @param visible visible
     */
    public void setHeadersVisible(final boolean visible) {
        tableCore._getHeadersElement().setVisible(visible);
    }

    /**
     * Methode untuk menonaktifkan aksi dari cell editable yang bisa merusak
     * style.
     * @param inplace inplace
     */
    public void setInplace(final boolean inplace) {
        tableCore.setInplace(inplace);
    }

    /**
     * Methode untuk memberikan jumlah blok untuk memberikan pemisah dari
     * rightsided terhadap angka di cell tabel.
     * @param numberPack number pack
     */
    public void setNumberPack(final int numberPack) {
        tableCore.setNumberPack(numberPack);
    }

    /**
     * Methode untuk menetapkan jumlah baris maksimal per halaman.
     * @param pageSize jumlah baris maksimal per halaman
     */
    public void setPageSize(final Integer pageSize) {
        tableCore.setPageSize(pageSize);
    }

    /**
     * Methode untuk memperbolehkan transformasi lebar kolom.
     * @param sizable sizable
     */
    public void setSizable(final boolean sizable) {
        tableCore._getHeadersElement().setSizable(sizable);
    }

    /**
     * Methode untuk memperbolehkan transformasi lebar kolom mengikuti konten.
     * @param sizedByContent sized by content
     */
    public void setSizedByContent(final boolean sizedByContent) {
        tableCore.setSizedByContent(sizedByContent);
    }

    /**
     * Methode untuk menetapkan span pada MeshElement.
     * @param span span
     */
    public void setSpan(final boolean span) {
        tableCore.getMeshElement().setSpan(span);
    }

    /**
     * Methode untuk memerintahkan pengaplikasian style terhadap semua perujukan.
     * @param styleRecursive style recursive
     */
    public void setStyleRecur(final boolean styleRecursive) {
        tableCore.setStyleRecur(styleRecursive);
    }

    /**
     * Methode untuk meminta angka jumlah kolom.
     * @return jumlah kolom
     */
    public int getColumnCount() {
        return tableCore.getColumnCount();
    }

    /**
     * Methode untuk meminta angka kolom di posisi akhir.
     * @return posisi kolom di posisi akhir
     */
    public int getLastColumn() {
        return tableCore.getLastColumn();
    }

    /**
     * Methode untuk menetapkan apakah suatu cell akan berupa checkbox.
     * @param checkbox checkbox
     * @param columns nomor-nomor kolom
     */
    public void setCheckboxColumn(final boolean checkbox, final int... columns) {
        tableCore.setCheckboxColumn(checkbox, columns);
    }

    /**
     * Methode untuk menetapkan posisi meletakkan isi dari cell secara
     * horizontal di kolom.
     * @param column nomor kolom
     * @param horizontalAlignment left/right
     */
    public void setColumnHorizontalAlignment(final int column, final String horizontalAlignment) {
        tableCore.setColumnHorizontalAlignment(column, horizontalAlignment);
    }

    /**
     * Versi lain untuk posisi meletakkan isi dari cell secara horizontal di kolom.
     * @param horizontalAlignments daftar posisi meletakkan
     */
    public void setColumnHorizontalAlignment(final String... horizontalAlignments) {
        tableCore.setColumnHorizontalAlignment(horizontalAlignments);
    }

    /**
     * Methode untuk menentukan apa yang terjadi kolom.
     * @param column nomor kolom
     * @param label keterangan
     */
    public void setColumnLabel(final int column, final String label) {
        tableCore.setColumnLabel(column, label);
    }

    /**
     * Versi lain untuk menentukan apa yang terjadi kolom.
     * @param labels daftar keterangan
     */
    public void setColumnLabel(final String... labels) {
        tableCore.setColumnLabel(labels);
    }

    /**
     * Methode untuk memberikan style item tabel terhadap suatu kolom.
     * @param column nomor kolom
     * @param style style
     */
    public void setColumnStyle(final int column, final String style) {
        tableCore.setColumnStyle(column, style);
    }

    /**
     * Versi lain untuk memberikan style item tabel terhadap suatu kolom.
     * @param styles daftar style
     */
    public void setColumnStyle(final String... styles) {
        tableCore.setColumnStyle(styles);
    }

    /**
     * Methode untuk memberikan keterangan bayangan tooltip pada suatu kolom pada saat mouse diam sejenak.
     * @param column nomor kolom
     * @param tooltiptext keterangan bayangan tooltip
     */
    public void setColumnTooltiptext(final int column, final String tooltiptext) {
        tableCore.setColumnTooltiptext(column, tooltiptext);
    }

    /**
     * Versi lain untuk memberikan keterangan bayangan tooltip pada suatu kolom pada saat mouse diam sejenak.
     * @param tooltiptexts daftar keterangan bayangan tooltip
     */
    public void setColumnTooltiptext(final String... tooltiptexts) {
        tableCore.setColumnTooltiptext(tooltiptexts);
    }

    /**
     * Methode untuk menentukan panjang pixel cell dari suatu kolom.
     * @param column nomor kolom
     * @param width nilai lebar cell kolom
     */
    public void setColumnWidth(final int column, final int width) {
        tableCore.setColumnWidth(column, width);
    }

    /**
     * Versi lain untuk menentukan panjang pixel cell dari suatu kolom.
     * @param widths daftar lebar nilai cell kolom
     */
    public void setColumnWidth(final Integer... widths) {
        tableCore.setColumnWidth(widths);
    }

    /**
     * Methode untuk menetapkan apakah suatu cell akan bisa di-edit.
     * @param editable editable
     * @param columns nomor-nomor kolom
     */
    public void setEditableColumn(final boolean editable, final int... columns) {
        tableCore.setEditableColumn(editable, columns);
    }

    /**
     * Methode untuk menetapkan posisi meletakkan isi dari cell secara
     * horizontal di kolom.
     * @param horizontalAlignment left/right
     * @param columns posisi keterangan
     */
    public void setHorizontalAlignmentColumn(final String horizontalAlignment, final int... columns) {
        tableCore.setHorizontalAlignmentColumn(horizontalAlignment, columns);
    }

    /**
     * Methode untuk menetapkan apakah suatu cell akan multiline.
     * @param multiline multiline
     * @param columns nomor-nomor kolom
     */
    public void setMultilineColumn(final boolean multiline, final int... columns) {
        tableCore.setMultilineColumn(multiline, columns);
    }

    /**
     * Methode untuk menetapkan apakah suatu cell akan berupa html.
     * @param html html
     * @param columns nomor-nomor kolom
     */
    public void setHtmlColumn(final boolean html, final int... columns) {
        tableCore.setHtmlColumn(html, columns);
    }

    /**
     * Methode untuk menetapkan apakah suatu kolom akan mempunyai sort kolom.
     * @param sortable sortable
     * @param columns posisi-posisi kolom
     */
    public void setSortableColumn(final boolean sortable, final int... columns) {
        tableCore.setSortableColumn(sortable, columns);
    }

    /**
     * Methode untuk memberikan style item tabel terhadap suatu kolom.
     * @param style style item tabel
     * @param columns posisi kolom
     */
    public void setStyleColumn(final String style, final int... columns) {
        tableCore.setStyleColumn(style, columns);
    }

    /**
     * Methode untuk meminta angka jumlah baris.
     * @return jumlah baris
     */
    public int getRowCount() {
        return tableCore.getRowCount();
    }

    /**
     * Methode untuk menunjukkan cell komponen dengan cara posisi.
     * @param row nomor baris
     * @param column nomor kolom
     * @return komponen yang ter-lock
     */
    public XulElement getCellElement(final int row, final int column) {
        return tableCore.getCellElement(row, column);
    }

    /**
     * Methode untuk meminta komponen baris berdasarkan posisi.
     * @param row nomor baris
     * @return komponen baris
     */
    public XulElement getRowElement(final int row) {
        return tableCore.getRowElement(row);
    }

    /**
     * Methode untuk meminta angka baris di posisi akhir.
     * @return posisi baris di posisi akhir
     */
    public int getLastRow() {
        return tableCore.getLastRow();
    }

    /**
     * Methode untuk meminta indeks objek dari data di baris tabel yang tengah
     * terpilih dalam keadaan satu baris.
     * @return baris yang terpilih, jika -1 maka tidak ada yang terpilih
     */
    public int getSelectedRow() {
        return tableCore.getSelectedRow();
    }

    /**
     * Methode untuk meminta indeks objek dari data di baris tabel yang tengah
     * terpilih dalam keadaan banyak baris.
     * @return daftar dari baris yang terpilih
     */
    public Integer[] getSelectedRows() {
        return tableCore.getSelectedRows();
    }

    /**
     * Methode untuk meminta jumlah indeks baris yang terpilih.
     * @return jumlah indeks dari baris yang terpilih
     */
    public int getSelectedRowCount() {
        return tableCore.getSelectedRowCount();
    }

    /**
     * Methode untuk memeriksa bahwa setidaknya sebuah item sudah terpilih.
     * @return nilai boolean bahwa ada satu item yang terpilih
     */
    public boolean isSelected() {
        return tableCore.isSelected();
    }

    /**
     * Methode untuk memberikan atau menghilangkan pemilihan semua baris.
     * @param selectAll select all
     */
    public void setSelectAll(final boolean selectAll) {
        tableCore.setSelectAll(selectAll);
    }

    /**
     * Methode untuk memberikan atau menghilangkan pemilihan semua baris.
     * @param selected selected
     * @param rows posisi-posisi baris
     */
    public void setSelectedRow(final boolean selected, final int... rows) {
        tableCore.setSelectedRow(selected, rows);
    }

    /**
     * Methode untuk menambahkan data yang diletakkan pada posisi akhir baris.
     * @param rowData row data
     */
    public void addRow(final Object... rowData) {
        tableCore.addRow(rowData);
    }

    /**
     * Methode untuk memperbaharui data sesuai dengan yang dimuat di posisi baris.
     * @param row nomor baris
     * @param rowData row data
     */
    public void setRow(final int row, final Object... rowData) {
        tableCore.setRow(row, rowData);
    }

    /**
     * Methode untuk menghilangkan baris sesuai dengan posisi yang dituju.
     * @param rows baris-baris yang dituju
     */
    public void removeRow(final Integer... rows) {
        tableCore.removeRow(rows);
    }

    /**
     * Methode untuk menghilangkan keseluruhan baris.
     */
    public void removeRows() {
        tableCore.removeRows();
    }

    /**
     * Methode untuk menghilangkan sebuah baris dari data yang terpilih.
     */
    public void removeSelectedRow() {
        tableCore.removeSelectedRow();
    }

    /**
     * Methode untuk menghilangkan banyak baris dari data yang terpilih.
     */
    public void removeSelectedRows() {
        tableCore.removeSelectedRows();
    }

    /**
     * Methode untuk mendefinisikan foot table.
     * @param footerData row data
     */
    public void setFoot(final Object... footerData) {
        tableCore.setFoot(footerData);
    }

    /**
     * Methode untuk mendefinisikan sebuah nama kunci dan class droppable javascriptnya harus menyamakan untuk semua komponen yang terkait.
     * @param key nilai kunci geser-geser
     * @param elOnDrop2 droppable
     */
    public void setDragDrop(final String key, final EventListener elOnDrop2) {
        addOnDragDrop = new AddOnDragDrop(key, elOnDrop2);
    }

    /**
     * Methode untuk menentukan apakah memerintahkan baris atau kolom untuk
     * digabung.
     * @param colspans colspans
     */
    public void setNextColspans(final int... colspans) {
        // On a Listbox or Tree, addOnSpan is null. The failed call is logged with the reason and
        // nothing else happens. The other add-on wrappers below work the same way and return their
        // default value.
        try {
            addOnSpan.setColspans(colspans);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by Grid");
        }
    }

    /**
     * Methode untuk menentukan apakah memerintahkan baris atau kolom untuk
     * digabung.
     * @param rowspans rowspans
     */
    public void setNextRowspans(final int... rowspans) {
        try {
            addOnSpan.setRowspans(rowspans);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by Grid");
        }
    }

    /**
     * Methode untuk memberikan standar tampilan grup.
     * @param defaultOpen default open
     */
    public void setGroupDefaultOpen(final boolean defaultOpen) {
        try {
            addOnGroup.setDefaultOpen(defaultOpen);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by Grid and Listbox");
        }
    }

    /**
     * Methode untuk memberikan standar tampilan grup.
     * @param expand expand
     */
    public void setGroupExpand(final boolean expand) {
        try {
            addOnGroup.setExpand(expand);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by Grid and Listbox");
        }
    }

    /**
     * Methode untuk menambahkan data yang diletakkan pada posisi akhir grup.
     * @param groupData group data
     */
    public void addGroup(final Object... groupData) {
        try {
            addOnGroup.addGroup(groupData);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by Grid and Listbox");
        }
    }

    /**
     * Methode untuk menambahkan data yang diletakkan pada posisi akhir grup foot.
     * @param groupfootData group foot data
     */
    public void addGroupfoot(final Object... groupfootData) {
        try {
            addOnGroup.addGroupfoot(groupfootData);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by Grid and Listbox");
        }
    }

    /**
     * Methode untuk memberikan flag apakah secara rekursif akan memberikan
     * pengecekan mency-select item.
     * @param selectRecur select recur
     */
    public void setSelectRecur(final boolean selectRecur) {
        try {
            addOnTree.setSelectRecur(selectRecur);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by Tree");
        }
    }

    /**
     * Methode untuk menambahkan sub-sub data yang diletakkan pada posisi akhir
     * baris.
     * @param treeitem tree item
     * @param rowData row data
     */
    public void addChildRow(final Treeitem treeitem, final Object... rowData) {
        try {
            addOnTree.addChildRow(treeitem, rowData);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by Tree");
        }
    }

    /**
     * Methode untuk menambahkan sub-sub data yang diletakkan pada posisi akhir
     * baris.
     * @param parentRow nomor baris
     * @param rowData row data
     */
    public void addChildRow(final int parentRow, final Object... rowData) {
        try {
            addOnTree.addChildRow(parentRow, rowData);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by Tree");
        }
    }

    /**
     * Methode untuk menetapkan class entity.
     * @param entity entity class
     */
    public void setEntity(final Class entity) {
        try {
            addOnEntity.setEntity(entity);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk menginisialisasi field default.
     */
    public void initFields_Default() {
        try {
            addOnEntity.initFields_Default();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk menetapkan daftar field yang akan berpartisipasi.
     * @param fieldNames daftar field
     */
    public void initFields(final String... fieldNames) {
        try {
            addOnEntity.initFields(fieldNames);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk menambahkan field yang akan muncul pada tabel.
     * @param column nomor kolom yang dituju
     * @param field nama field yang akan ditambahkan ke tabel
     */
    public void addField(final int column, final CCField field) {
        try {
            addOnEntity.addField(column, field);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Versi lain untuk menambahkan field yang akan muncul pada tabel.
     * @param column nomor kolom yang dituju
     * @param fieldName nama field yang akan ditambahkan ke tabel
     */
    public void addField(final int column, final String fieldName) {
        try {
            addOnEntity.addField(column, fieldName);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk mengaktifkan atau nonAktif dari suatu field.
     * @param visible boolean nilai yang baru
     * @param fieldNames daftar field yang akan diperbarui
     */
    public void setVisibleField(final boolean visible, final String... fieldNames) {
        try {
            addOnEntity.setVisibleField(visible, fieldNames);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk mensetup field yang akan menjadi pembedaan grup.
     * @param groupBy grup
     */
    public void setGroupBy(final CCField groupBy) {
        try {
            addOnEntity.setGroupBy(groupBy);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk mensetup field yang akan menjadi pembedaan grup.
     * @param fieldName nama field untuk jadi variabel unique grup
     */
    public void setGroupBy(final String fieldName) {
        try {
            addOnEntity.setGroupBy(fieldName);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk meminta list dari antar muka pada database.
     * @return list
     */
    public List getList() {
        try {
            return addOnEntity.getList();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        // Without the entity add-on this returns null.
        return null;
    }

    /**
     * Methode untuk memberikan list pada database.
     * @param list list of object
     */
    public void setList(final List list) {
        try {
            addOnEntity.setList(list);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk meminta objek berdasarkan baris yang dipilih pada database.
     * @param <T> objek dengan tipe bentukan
     * @param row nomor baris yang dituju
     * @return objek berdasarkan baris
     */
    public <T> T getItem(final int row) {
        try {
            return addOnEntity.getItem(row);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return null;
    }

    /**
     * Methode untuk meminta banyak objek berdasarkan daftar baris yang dipilih pada database.
     * @param rows daftar baris yang dituju
     * @return banyak objek berdasarkan daftar baris
     */
    public List getItems(final Integer... rows) {
        try {
            return addOnEntity.getItems(rows);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return null;
    }

    /**
     * Methode untuk memberikan nilai berdasarkan row yang terpilih dari antar muka pada database.
     * @param <T> objek dengan tipe bentukan
     * @return objek berdasarkan baris terpilih
     */
    public <T> T getSelectedItem() {
        try {
            return addOnEntity.getSelectedItem();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return null;
    }

    /**
     * Methode untuk memberikan banyak objek berdasarkan baris yang terpilih dari antar muka pada database.
     * @return banyak objek berdasarkan baris terpilih
     */
    public List getSelectedItems() {
        List list = null;
        try {
            list = addOnEntity.getSelectedItems();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        // When every page is selected, first result and max results are set aside so the query
        // returns all matching rows. They are put back afterwards for the next page query. Without
        // navigation the selection from this page is returned.
        try {
            if (addOnNavi.isAllPagesSelected()) {
                int firstResult = addOnEntity.getFirstResult();
                Integer maxResult = addOnEntity.getMaxResults();
                addOnEntity.setFirstResult(0);
                addOnEntity.setMaxResults(null);
                list = _getHqlList();
                addOnEntity.setFirstResult(firstResult);
                addOnEntity.setMaxResults(maxResult);
            }
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
        }
        return list;
    }

    /**
     * Methode untuk menuliskan sebuah objek sebagai data yang akan memberikan semacam dinamika.
     * @param object object
     */
    public void addItem(final Object object) {
        try {
            addOnEntity.addItem(object);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk mengilangkan objek berdasarkan indeks baris pada database.
     * @param <T> objek dengan tipe bentukan
     * @param row baris yang dituju
     * @return objek dari proses hilang objek yang dihilangkan
     */
    public <T> T removeItem(final int row) {
        try {
            return addOnEntity.removeItem(row);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return null;
    }

    /**
     * Methode untuk menghilangkan objek berdasarkan keandaan objek pada database.
     * @param <T> objek dengan tipe bentukan
     * @param object objek
     * @return objek dari proses hilang pada objek yang dihilangkan
     */
    public <T> T removeItem(final Object object) {
        try {
            return addOnEntity.removeItem(object);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return null;
    }

    /**
     * Methode untuk menghilangkan banyak objek berdasarkan indeks baris pada database.
     * @param rows baris yang dihilangkan
     * @return banyak objek dari proses hilang objek yang dihilangkan
     */
    public List removeItems(final Integer... rows) {
        try {
            return addOnEntity.removeItems(rows);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return null;
    }

    /**
     * Methode untuk menghilangkan semua objek pada database.
     */
    public void removeItems() {
        try {
            addOnEntity.removeItems();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk menghilangkan objek berdasarkan baris yang terpilih pada database.
     * @param <T> objek dengan tipe bentukan
     * @return satu objek yang telah dihilangkan
     */
    public <T> T removeSelectedItem() {
        try {
            return addOnEntity.removeSelectedItem();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return null;
    }

    /**
     * Methode untuk menghilangkan banyak objek berdasarkan baris yang terpilih pada database.
     * @return banyak objek yang telah dihilangkan
     */
    public List removeSelectedItems() {
        try {
            return addOnEntity.removeSelectedItems();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return null;
    }

    /**
     * Methode untuk memperbarui row berdasarkan index objek.
     * @param objects objek atau index
     */
    public void reloadItem(final Object... objects) {
        try {
            addOnEntity.reloadItem(objects);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk memperbarui row berdasarkan seluruh of index itemList.
     */
    public void reloadItems() {
        try {
            addOnEntity.reloadItems();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk memperbarui row berdasarkan indek yang tengah terpilih.
     */
    public void reloadSelectedItem() {
        try {
            addOnEntity.reloadSelectedItem();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk memperbarui banyak baris berdasarkan indek yang tengah terpilih.
     */
    public void reloadSelectedItems() {
        try {
            addOnEntity.reloadSelectedItems();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk menetapkan syntax where di HQL.
     * @param hqlWhereSyntax syntax where di HQL
     */
    public void setHqlWhereSyntax(final String hqlWhereSyntax) {
        try {
            addOnEntity.setHqlWhereSyntax(hqlWhereSyntax);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk menetapkan syntax order di HQL.
     * @param hqlOrderSyntax syntax order di HQL
     */
    public void setHqlOrderSyntax(final String hqlOrderSyntax) {
        try {
            addOnEntity.setHqlOrderSyntax(hqlOrderSyntax);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk menetapkan hasil maksimal untuk di HQL.
     * @param maxResults hasil maksimal untuk di HQL
     */
    public void setHqlMaxResults(final Integer maxResults) {
        try {
            addOnEntity.setMaxResults(maxResults);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        // A non-null maximum also sets the paging page size, so both stay in step.
        if (CCLogic.isNotNull(maxResults)) {
            try {
                addOnNavi.setPageSize(maxResults);
            } catch (Exception exception) {
                CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
            }
        }
    }

    /**
     * Methode untuk menetapkan filter where parameter.
     * @param filters filter where parameter
     */
    public void setHqlFilters(final CCHibernateFilter... filters) {
        try {
            addOnEntity.setFilters(filters);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * These accessors are not wrapped and need a table built with an entity class.
     */
    protected String _getHqlWhereSyntax() {
        return addOnEntity.getHqlWhereSyntax();
    }

    protected String _getHqlKeyword() {
        return addOnEntity.getKeyword();
    }

    protected String _getHqlOrderSyntax() {
        return addOnEntity.getHqlOrderSyntax();
    }

    protected int _getHqlFirstResult() {
        return addOnEntity.getFirstResult();
    }

    protected Integer _getHqlMaxResults() {
        return addOnEntity.getMaxResults();
    }

    protected List<CCHibernateFilter> _getHqlFilters() {
        return addOnEntity.getFilters();
    }

    protected long _getHqlCount() {
        return addOnEntity.count();
    }

    protected List _getHqlList() {
        return addOnEntity.getListPerPage();
    }

    /**
     * Methode untuk melakukan proses pencarian.
     */
    public void search() {
        try {
            // Keyword first, then the total count, which uses the keyword, then the first result
            // of the current page. Without navigation this step is logged and skipped, and the
            // list still loads.
            try {
                addOnEntity.setKeyword(addOnNavi.getKeyword());
                addOnNavi.setTotalSize(_getHqlCount());
                addOnEntity.setFirstResult(getNaviFirstResult());
            } catch (Exception exception) {
                CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
            }
            // setList rebuilds the rows and updates the buttons, the prompt and the change
            // listeners.
            addOnEntity.setList(_getHqlList());
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
    }

    /**
     * Methode untuk menggenerasikan file excel berdasarkan list of entity.
     * @return nilai boolean bahwa hasil generate excel from list of entity
     */
    public boolean export2Excel() {
        try {
            // Exports every matching row, not only the current page, to a temporary .xls file
            // named after the entity's simple name.
            File file = CCFile.getFileUserTempFile(addOnEntity.getEntity().getSimpleName() + ".xls");
            CCExcel excel = new CCExcel();
            excel.newWorkbook();
            excel.newSheet(addOnEntity.getEntity().getSimpleName());
            excel.initEntity(addOnEntity.getEntity(), true);
            excel.writeRowEntityHeader();
            excel.writeRowEntity(addOnEntity.getListUnlimited());
            // Download is attempted only when saving succeeded. The result is true only when both
            // succeed.
            return excel.saveAndCloseWorkbook(file) && lanleren.zk.datafile.CCFile.download(file);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
        }
        return false;
    }

    /**
     * Methode untuk merekam atau memperbarui ke database.
     * @param object object
     * @return nilai boolean bahwa berhasil mengatasi data
     */
    public boolean saveOrUpdate(final Object object) {
        try {
            return addOnEntity.saveOrUpdate(object);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return false;
    }

    /**
     * Methode untuk menghilangkan data dari database berdasarkan isi objek.
     * @param object object
     * @return code error
     */
    public int deleteById(final Object object) {
        try {
            return addOnEntity.deleteById(object);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        // Returns -1 when there is no entity add-on.
        return -1;
    }

    /**
     * Methode untuk menghilangkan data dari database berdasarkan isi objek.
     * @param object object
     * @return code error
     */
    public int deleteBySetting(final Object object) {
        try {
            return addOnEntity.deleteBySetting(object);
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported by other constructor");
        }
        return -1;
    }

    /**
     * Methode untuk mengaktifkan navigasi.
     * @param pgnEntity paging entity
     * @param txtKeyword Textbox
     * @param naviButtons navi buttons
     */
    public void setNaviElements(final Paging pgnEntity, final Textbox txtKeyword, final LabelImageElement... naviButtons) {
        // The navigation add-on is created on first use and reused afterwards.
        if (CCLogic.isNull(addOnNavi)) {
            addOnNavi = new AddOnNavi();
        }
        addOnNavi.setNaviElements(pgnEntity, txtKeyword, naviButtons);
    }

    /**
     * Versi lain untuk mengaktifkan navigasi.
     * @param pgnEntityId paging entity id
     * @param txtKeywordId Textbox id
     * @param naviButtonIds navi button ids
     */
    public void setNaviElements(final String pgnEntityId, final String txtKeywordId, final String... naviButtonIds) {
        if (CCLogic.isNull(addOnNavi)) {
            addOnNavi = new AddOnNavi();
        }
        addOnNavi.setNaviElements(pgnEntityId, txtKeywordId, naviButtonIds);
    }

    /**
     * Methode untuk meminta first result.
     * @return first result
     */
    public int getNaviFirstResult() {
        try {
            return addOnNavi.getFirstResult();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
        }
        return 0;
    }

    /**
     * Methode untuk meminta maksimal baris per page.
     * @return nilai maksimal baris per halaman
     */
    public Integer getNaviPageSize() {
        try {
            return addOnNavi.getPageSize();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
        }
        return null;
    }

    /**
     * Methode untuk meminta banyak hasil total dengan kondisi pencarian saat ini.
     * @return nilai jumlah baris total
     */
    public Integer getNaviTotalSize() {
        try {
            return addOnNavi.getTotalSize();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
        }
        // Returns null without navigation, unlike getNaviFirstResult, which returns 0.
        return null;
    }

    /**
     * Methode untuk memeriksa kondisi tombol-tombol navigasi berdasarkan
     * kondisi variable setting.
     */
    public void updateNaviButtons() {
        try {
            addOnNavi.updateNaviButtons();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
        }
    }

    public boolean isAllPagesSelected() {
        try {
            return addOnNavi.isAllPagesSelected();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
        }
        return false;
    }

    public void updateAskSelectAllPages() {
        try {
            addOnNavi.updateAskSelectAllPages();
        } catch (Exception exception) {
            CCMessage.logp(exception.toString() + " coz only supported if navigation is defined");
        }
    }
}
