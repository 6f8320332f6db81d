/*
 * Base binding for the video album layout: it holds the layout's five views as public final fields
 * and offers static factories. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_video_album, and both bind overloads go through the library's bind with that
 * same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;

public abstract class FragmentVideoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottomTool;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPreview;

  /**
   * The concrete subclass passes in the views it located, and _localFieldCount is the number of
   * observable fields to watch.
   */
  protected FragmentVideoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout rlBottomTool, TextView tvConfirm, TextView tvCount,
      TextView tvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlBottomTool = rlBottomTool;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvPreview = tvPreview;
  }

  @NonNull
  public static FragmentVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, keeping the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoAlbumBinding>inflateInternal(inflater, R.layout.fragment_video_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentVideoAlbumBinding>inflateInternal(inflater, R.layout.fragment_video_album, null, false, component);
  }

  public static FragmentVideoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in is expected to come from the video
    // album layout.
    return (FragmentVideoAlbumBinding)bind(component, view, R.layout.fragment_video_album);
  }
}
