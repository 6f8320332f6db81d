/*
 * Plain fields with no behaviour; postData has the form ParamUtils.bornPostParam parses.
 */
package com.torlenor.xiaoju.web.model;

/**
 * A page's ajaxRequest: the URL, the form data ("k=v&k2=v2") and the functions told of the answer.
 */
public class AjaxRequestInfo {
    public String url;
    public String postData;
    public String successFunc;
    public String errorFunc;
}
