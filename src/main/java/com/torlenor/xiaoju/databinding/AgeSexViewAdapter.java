/*
 * Binds the bind_age and bind_sex attributes to AgeSexView.setAgeSex; either may be omitted, and
 * then it arrives as null or 0.
 */
package com.torlenor.xiaoju.databinding;

import androidx.databinding.BindingAdapter;

import com.torlenor.xiaoju.widgets.AgeSexView;

public class AgeSexViewAdapter {

    @BindingAdapter(value = {"bind_age", "bind_sex"}, requireAll = false)
    public static void setAgeSex(AgeSexView ageSexView, String age, int sex){
        ageSexView.setAgeSex(age, sex);
    }
}
