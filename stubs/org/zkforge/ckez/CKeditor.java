/*
 * STAND-IN: not ZK's CKEditor add-on, which no package registry serves. A plain component that
 * holds the members the library calls (the value and three configuration URLs), so the library
 * compiles and its editor binding runs. It renders as an empty plain div (ZK's "zul.wgt.Div").
 */
package org.zkforge.ckez;

import org.zkoss.zk.ui.HtmlBasedComponent;

public class CKeditor extends HtmlBasedComponent {

    private String value;
    private String customConfigurationsPath;
    private String filebrowserImageBrowseUrl;
    private String filebrowserImageUploadUrl;

    public CKeditor() {
        setWidgetClass("zul.wgt.Div");
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCustomConfigurationsPath() {
        return customConfigurationsPath;
    }

    public void setCustomConfigurationsPath(String customConfigurationsPath) {
        this.customConfigurationsPath = customConfigurationsPath;
    }

    public String getFilebrowserImageBrowseUrl() {
        return filebrowserImageBrowseUrl;
    }

    public void setFilebrowserImageBrowseUrl(String filebrowserImageBrowseUrl) {
        this.filebrowserImageBrowseUrl = filebrowserImageBrowseUrl;
    }

    public String getFilebrowserImageUploadUrl() {
        return filebrowserImageUploadUrl;
    }

    public void setFilebrowserImageUploadUrl(String filebrowserImageUploadUrl) {
        this.filebrowserImageUploadUrl = filebrowserImageUploadUrl;
    }
}
