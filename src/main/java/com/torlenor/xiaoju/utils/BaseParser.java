/*
 * Turns JSON text from web pages into WebCallbackInfo and DialogEntity objects, and splits
 * "year-month-day" strings into ints. Both JSON parsers fill only the keys that are present and
 * not JSON null, leaving other fields at their defaults. A JSONException is printed, and the
 * partly filled object is still returned.
 */
package com.torlenor.xiaoju.utils;

import android.text.TextUtils;

import com.torlenor.xiaoju.web.model.DialogEntity;
import com.torlenor.xiaoju.web.model.GsonString;
import com.torlenor.xiaoju.web.model.WebCallbackInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParser {


    public static WebCallbackInfo parserJson(String value) {
        // Null or empty input gives null; any other input always gives a non-null object, even
        // when the JSON is invalid.
        if (TextUtils.isEmpty(value)) return null;
        WebCallbackInfo target = new WebCallbackInfo();
        try {
            JSONObject jsonObject = new JSONObject(value);
            if (!jsonObject.isNull("pageName")) {
                // Android's JSONObject.getString turns non-string values to text, so a number here
                // becomes its string form.
                target.pageName = jsonObject.getString("pageName");
            }
            if (!jsonObject.isNull("data")) {
                target.data = jsonObject.getString("data");
            }
            if (!jsonObject.isNull("closeFunc")) {
                target.closeFunc = jsonObject.getString("closeFunc");
            }
            if (!jsonObject.isNull("closeArg")) {
                target.closeArg = jsonObject.getString("closeArg");
            }
            if (!jsonObject.isNull("currentFrame")) {
                // getInt accepts numbers and numeric strings; any other value throws
                // JSONException, which ends parsing and keeps only the fields set above.
                target.currentFrame = jsonObject.getInt("currentFrame");
            }
            if (!jsonObject.isNull("closeCurrent")) {
                target.closeCurrent = jsonObject.getInt("closeCurrent");
            }
            if (!jsonObject.isNull("closeWin")) {
                target.closeWin = jsonObject.getString("closeWin");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return target;
    }

    public static int[] parserDate(String source) {
        int[] result = new int[]{1980, 1, 1};
        // "1990-05-20" splits into three parts and returns {1990, 5, 20}, since
        // Integer.valueOf("05") is 5; "1990/05/20" has one part and returns null.
        String[] split = source.split("-");
        if (split.length == 3) {
            // A part that is not an integer throws NumberFormatException, which is not caught
            // here; a null source throws before the split.
            result[0] = Integer.valueOf(split[0]);
            result[1] = Integer.valueOf(split[1]);
            result[2] = Integer.valueOf(split[2]);
            return result;
        }
        return null;

    }


    public static DialogEntity parserDialogJson(String value) {
        // There is no empty-input check, so unlike parserJson this returns an object even for
        // blank text, with every field left at its default.
        DialogEntity target = new DialogEntity();
        try {
            JSONObject jsonObject = new JSONObject(value);
            if (!jsonObject.isNull("enterLabel")) {
                target.enterLabel = jsonObject.getString("enterLabel");
            }
            if (!jsonObject.isNull("enterFunc")) {
                target.enterFunc = jsonObject.getString("enterFunc");
            }
            if (!jsonObject.isNull("cancelLabel")) {
                target.cancelLabel = jsonObject.getString("cancelLabel");
            }
            if (!jsonObject.isNull("cancelFunc")) {
                target.cancelFunc = jsonObject.getString("cancelFunc");
            }
            if (!jsonObject.isNull("cancelData")) {
                target.cancelData = jsonObject.getString("cancelData");
            }
            if (!jsonObject.isNull("title")) {
                target.title = jsonObject.getString("title");
            }
            if (!jsonObject.isNull("msg")) {
                target.msg = jsonObject.getString("msg");
            }
            if (!jsonObject.isNull("enterBtnColor")) {
                target.enterBtnColor = jsonObject.getString("enterBtnColor");
            }
            if (!jsonObject.isNull("cancelBtnColor")) {
                target.cancelBtnColor = jsonObject.getString("cancelBtnColor");
            }
            if (!jsonObject.isNull("enterData")) {
                // enterData is kept as raw text inside a GsonString and is not parsed further
                // here.
                GsonString enterData = new GsonString();
                enterData.setString(jsonObject.getString("enterData"));
                target.enterData = enterData;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return target;
    }


}
