/*
 * Gives typed access to the views of the fragment_photo_album layout: a RecyclerView, a
 * RelativeLayout and three TextViews. Instances come from inflating the layout or from binding a
 * view already inflated from it, and all six factory overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The final view
 * fields are filled once by the protected constructor, which FragmentPhotoAlbumBindingImpl calls
 * with the views it finds by id.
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

public abstract class FragmentPhotoAlbumBinding extends ViewDataBinding {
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
   * Parameters run in alphabetical order of the field names. Three of them share the TextView
   * type, so passing them in the wrong order still compiles but binds the wrong view.
   */
  protected FragmentPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottomTool,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlBottomTool = rlBottomTool;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvPreview = tvPreview;
  }

  @NonNull
  public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters, but the caller
    // must add the view itself.
    return ViewDataBinding.<FragmentPhotoAlbumBinding>inflateInternal(inflater, R.layout.fragment_photo_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentPhotoAlbumBinding>inflateInternal(inflater, R.layout.fragment_photo_album, null, false, component);
  }

  public static FragmentPhotoAlbumBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_photo_album.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhotoAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPhotoAlbumBinding)bind(component, view, R.layout.fragment_photo_album);
  }
}
