package lanleren.common.jasperreports;

import lanleren.common.CCMessage;
import lanleren.datafile.CCFile;
import lanleren.datafile.CCSystem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * A report (a .jrxml in the system report folder) filled with rows and the parameter map, and
 * exported as PDF.
 */
public class CCJasper {

    protected Map map;
    private String reportName;
    private Collection list = new ArrayList();

    public CCJasper() {
        _initDefaultMap();
    }

    protected void _initDefaultMap() {
        map = new HashMap();
    }

    /**
     * The report's file name without .jrxml.
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /**
     * The rows, read as beans by the report's fields.
     */
    public void setList(Collection list) {
        this.list = list;
    }

    public ByteArrayOutputStream getPdfStream() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            JasperExportManager.exportReportToPdfStream(JasperFillManager.fillReport(
                    JasperCompileManager.compileReport(CCFile.getFileSystRepoPath() + CCSystem.FILE_SEPARATOR + reportName + ".jrxml"),
                    map, new JRBeanCollectionDataSource(list)), out);
            return out;
        } catch (Exception e) {
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }
}
