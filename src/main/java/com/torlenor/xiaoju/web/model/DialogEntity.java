/*
 * Plain fields with no behaviour. enterData is a GsonString kept as raw JSON text, while
 * cancelData is a plain string, so the two buttons hand back their data in different forms.
 * Colours are kept as strings.
 */
package com.torlenor.xiaoju.web.model;

/**
 * A dialog a page asks for (showConfirmDialog, showAlertDialog, showConfirm): its texts, button
 * labels and colours, and the page functions its buttons call.
 */
public class DialogEntity {
    public String title;
    public String msg;
    public String enterLabel;
    public String enterFunc;
    public GsonString enterData;
    public String enterBtnColor;
    public String cancelLabel;
    public String cancelFunc;
    public String cancelData;
    public String cancelBtnColor;
}
