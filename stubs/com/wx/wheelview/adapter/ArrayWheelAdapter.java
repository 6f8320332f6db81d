// Stand-in for the wheel view library's ArrayWheelAdapter (com.wx.wheelview.adapter): turns each
// item of the wheel's data into the text the wheel shows (its toString).
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> {

    public ArrayWheelAdapter(Context context) {
    }

    public String getText(T item) {
        return item == null ? "" : item.toString();
    }
}
