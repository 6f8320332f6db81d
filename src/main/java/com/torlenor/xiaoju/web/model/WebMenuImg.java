/*
 * A plain holder of three strings with no behaviour. Only the first item carries a function name.
 */
package com.torlenor.xiaoju.web.model;

/**
 * A two-item menu a page asks for (an image's delete menu): labels and the function of the first.
 */
public class WebMenuImg {
    public String enterLabel;
    public String enterFunc;
    public String cancelLabel;
}
