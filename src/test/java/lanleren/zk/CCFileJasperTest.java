/*
 * Checks two ZK-side helpers inside a window that ZkTest.run provides: CCFile.download, which
 * answers whether the given file exists, and CCJasper, which fills a named report from a list of
 * entities and returns the result as PDF media. The report check sets lanleren.home first, because
 * the rendered page is expected to show the report folder under that home.
 */
package lanleren.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import lanleren.ZkTest;
import lanleren.database.CCEntityCrud;
import lanleren.entity.Item;
import lanleren.entity.TestData;
import lanleren.zk.datafile.CCFile;
import lanleren.zk.jasperreports.CCJasper;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.zkoss.util.media.AMedia;

public class CCFileJasperTest {

    @Test
    public void downloadAnswersWhetherTheFileExists() throws Exception {
        ZkTest.run(window -> {
            // The file is written through lanleren.datafile.CCFile, a different class from the
            // imported lanleren.zk.datafile.CCFile whose download is being checked.
            File file = lanleren.datafile.CCFile.getFileUserTempFile("a.txt");
            lanleren.datafile.CCFile.writeByteA("a".getBytes(), file);
            assertTrue(CCFile.download(file));
            // A file in the same folder that was never written, so download must answer false.
            assertFalse(CCFile.download(new File(file.getParentFile(), "missing.txt")));
        });
    }

    @Test
    public void reportMediaIsAPdfFilledFromRowsWithTheReportPath() throws Exception {
        TestData.resetItems(2);
        String home = new File("src/test/resources").getAbsolutePath();
        System.setProperty("lanleren.home", home);
        ZkTest.run(window -> {
            CCJasper jasper = new CCJasper();
            jasper.setReportName("items");
            jasper.setList(new CCEntityCrud(Item.class).getListUnlimited());
            AMedia media = jasper.getAMedia();
            assertEquals("application/pdf", media.getContentType());
            // ISO-8859-1 maps each byte to exactly one char, so the raw PDF header bytes can be
            // compared with the string %PDF.
            assertTrue(new String(media.getByteData(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
            String text = new PdfTextExtractor(new PdfReader(media.getByteData())).getTextFromPage(1);
            assertTrue(text.contains(home + File.separator + "report" + File.separator));
            assertTrue(text.contains("Item 2"));
        });
    }
}
