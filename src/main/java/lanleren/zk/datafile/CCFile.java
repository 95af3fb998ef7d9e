/*
 * Wraps ZK's Fileupload and Filedownload to take a file from the user or send one to the browser;
 * the shorter overloads pass null for message, title or content type.
 */
package lanleren.zk.datafile;

import lanleren.common.CCMessage;

import java.io.File;
import java.io.FileNotFoundException;

import org.zkoss.util.media.Media;
import org.zkoss.zul.Filedownload;
import org.zkoss.zul.Fileupload;

public class CCFile extends lanleren.datafile.CCFile {

  public static Media upload(final String message, final String title) {
    return Fileupload.get(message, title);
  }

  public static Media upload() {
    return upload(null, null);
  }

  public static boolean download(final File file, final String contentType) {
    try {
      Filedownload.save(file, contentType);
      return true;
    } catch (final FileNotFoundException e) {
      // A missing file is logged and reported as false rather than thrown, so callers must check
      // the result.
      CCMessage.logp(e);
      return false;
    }
  }

  public static boolean download(final File file) {
    return download(file, null);
  }
}
