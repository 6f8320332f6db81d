/*
 * Base activity that, after the framework onCreate, asks StatusBarFontColorUtils for light
 * status-bar mode so every subclass shares that setting.
 */
package com.torlenor.xiaoju.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solnevel.beyond.statusbar.StatusBarFontColorUtils;

public class BaseActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarFontColorUtils.statusBarLightMode(this, true);
    }
}
