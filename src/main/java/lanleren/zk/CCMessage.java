/*
 * Adds ZK dialogs to the common messages; showInformation opens an OK-only information box.
 */
package lanleren.zk;

import org.zkoss.zul.Messagebox;

/**
 * Messages shown to the user.
 */
public class CCMessage extends lanleren.common.CCMessage {

    public static void showInformation(String message) {
        Messagebox.show(message, "Information", Messagebox.OK, Messagebox.INFORMATION);
    }
}
