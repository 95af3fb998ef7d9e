/*
 * Extends the shared Jasper report helper for ZK, adding a report path parameter and wrapping the
 * generated PDF bytes in a ZK media object.
 */
package lanleren.zk.jasperreports;

import lanleren.datafile.CCFile;
import lanleren.datafile.CCSystem;

import org.zkoss.util.media.AMedia;

public class CCJasper extends lanleren.common.jasperreports.CCJasper {

    @Override
    protected void _initDefaultMap() {
        super._initDefaultMap();
        // The path ends with the file separator, so a file name can be appended directly.
        map.put("REPORT_PATH", CCFile.getFileSystRepoPath() + CCSystem.FILE_SEPARATOR);
    }

    public AMedia getAMedia() {
        // The runtime class name becomes the media name, so each subclass reports under its own
        // name.
        return new AMedia(getClass().getName(),
                "pdf", "application/pdf", getPdfStream().toByteArray());
    }

}
