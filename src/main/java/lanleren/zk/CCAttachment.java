/*
 * Holds one file as bytes and a name and shows it in a Div. Both the upload listener, which stores
 * the Media from CCFile.upload, and setByteA go through _refresh, which redraws the name and the
 * preview. The download listener sends the held bytes under the held name. setEnabled affects only
 * the upload button.
 */
package lanleren.zk;

import lanleren.common.CCFormat;
import lanleren.common.CCLogic;
import lanleren.common.CCMessage;
import lanleren.zk.datafile.CCFile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.zkoss.image.AImage;
import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Button;
import org.zkoss.zul.Div;
import org.zkoss.zul.Filedownload;
import org.zkoss.zul.Image;
import org.zkoss.zul.Label;

/**
 * One file held as bytes and a name, inside a Div: upload and download buttons, the file name,
 * and a preview when the file is an image.
 */
public class CCAttachment {

    private Button btnUpload = new Button("Upload");
    private Button btnDownload = new Button("Download");
    private Label lblFileName = new Label();
    private Image imgPreview = new Image();
    /**
     * False by default, so there is no preview until setImageFile(true) is called.
     */
    private boolean imageFile;
    private byte[] byteA;
    private String fileName;

    public CCAttachment(Div div) {
        div.appendChild(btnUpload);
        div.appendChild(btnDownload);
        div.appendChild(lblFileName);
        div.appendChild(imgPreview);
        // Hidden until _refresh shows an image.
        imgPreview.setVisible(false);
        btnUpload.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
            @Override
            public void onEvent(Event event) throws Exception {
                Media media = CCFile.upload();
                if (CCLogic.isNotNull(media)) {
                    // Text media is turned into UTF-8 bytes, so both kinds of media are held as
                    // bytes.
                    setByteA(media.isBinary() ? media.getByteData() : media.getStringData().getBytes(StandardCharsets.UTF_8), media.getName());
                }
            }
        });
        btnDownload.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
            @Override
            public void onEvent(Event event) throws Exception {
                // Without bytes the click does nothing.
                if (CCLogic.isNotNull(byteA)) {
                    Filedownload.save(byteA, null, fileName);
                }
            }
        });
    }

    /**
     * Shows the file name, and the preview only for an image file with bytes held; bytes that are
     * not an image are logged and not previewed.
     */
    private void _refresh() {
        lblFileName.setValue(CCFormat.getStringOrBlank(fileName));
        // Hidden first, so an image that fails to load leaves no stale preview.
        imgPreview.setVisible(false);
        if (imageFile && CCLogic.isNotNull(byteA)) {
            try {
                imgPreview.setContent(new AImage(fileName, byteA));
                imgPreview.setVisible(true);
            } catch (IOException e) {
                CCMessage.logp(e);
            }
        }
    }

    public void setImageFile(boolean imageFile) {
        this.imageFile = imageFile;
        _refresh();
    }

    public byte[] getByteA() {
        return byteA;
    }

    public String getFileName() {
        return fileName;
    }

    public void setByteA(byte[] byteA, String fileName) {
        this.byteA = byteA;
        this.fileName = fileName;
        _refresh();
    }

    public void setEnabled(boolean enabled) {
        // Only the upload button is disabled; download stays available.
        btnUpload.setDisabled(!enabled);
    }
}
