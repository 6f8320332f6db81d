/*
 * A fragment whose view is an empty FrameLayout, so the bar's tab still has a page to hold.
 */
package com.torlenor.xiaoju;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnevel.beyond.host.BinderFragment;

/**
 * The empty page of the bottom bar's third (live) tab, which the bar keeps hidden.
 */
public class BlankFragment extends BinderFragment {

    public static BlankFragment newInstance() {
        return new BlankFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code, so no layout is inflated.
        return new FrameLayout(inflater.getContext());
    }
}
