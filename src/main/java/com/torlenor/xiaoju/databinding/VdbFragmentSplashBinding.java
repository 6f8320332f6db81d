/*
 * Holds the five views of the vdb_fragment_splash layout, two PressButtons, the root FrameLayout,
 * a background ImageView and a VideoPlayerView, and offers inflate and bind factories for that
 * layout. Every inflate overload ends in inflateInternal with the splash layout id, and the
 * overloads without a component argument pass DataBindingUtil's default component. bind attaches
 * this type to a view that was inflated already, checking it against the same layout id.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbFragmentSplashBinding extends ViewDataBinding {

    /**
     * Public final fields, each set once by the constructor from the mapped view array.
     */
    @NonNull
    public final com.torlenor.xiaoju.widgets.PressButton btnLogin;
    @NonNull
    public final com.torlenor.xiaoju.widgets.PressButton btnRegister;
    @NonNull
    public final android.widget.FrameLayout flLogin;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final com.torlenor.xiaoju.video.VideoPlayerView videoPlayerView;

    /**
     * The implementation passes views in exactly this order; btnLogin and btnRegister share a
     * type, so swapping them would still compile yet bind the wrong buttons.
     */
    protected VdbFragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torlenor.xiaoju.widgets.PressButton btnLogin
        , com.torlenor.xiaoju.widgets.PressButton btnRegister
        , android.widget.FrameLayout flLogin
        , android.widget.ImageView ivBg
        , com.torlenor.xiaoju.video.VideoPlayerView videoPlayerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.flLogin = flLogin;
        this.ivBg = ivBg;
        this.videoPlayerView = videoPlayerView;
    }
    //initialization
    @NonNull
    public static VdbFragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null when attachToRoot is false; with attachToRoot true the inflated tree is
        // added under root.
        return androidx.databinding.ViewDataBinding.<VdbFragmentSplashBinding>inflateInternal(inflater, R.layout.vdb_fragment_splash, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller must add the returned root view itself.
        return androidx.databinding.ViewDataBinding.<VdbFragmentSplashBinding>inflateInternal(inflater, R.layout.vdb_fragment_splash, null, false, component);
    }
    public static VdbFragmentSplashBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows to the abstract type; the concrete instance is chosen from the layout
        // id.
        return (VdbFragmentSplashBinding)bind(component, view, R.layout.vdb_fragment_splash);
    }
}
