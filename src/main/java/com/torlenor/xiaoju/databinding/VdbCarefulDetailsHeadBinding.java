/*
 * Declares typed handles for the eight views of the vdb_careful_details_head layout, and the
 * static ways to obtain them: inflate builds a new view tree from that layout, and bind wraps a
 * tree that already exists. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart hands the
 * layout id to ViewDataBinding, which builds the binding for it. The fields are final and set once
 * in the constructor, so callers reach the views directly without findViewById.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.video.VideoPlayerView;
import com.torlenor.xiaoju.widgets.banner.BannerFrameLayout;

public abstract class VdbCarefulDetailsHeadBinding extends ViewDataBinding {
  @NonNull
  public final BannerFrameLayout bhfBanner;

  @NonNull
  public final VideoPlayerView commonVideoPlayerView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivPhotoBg;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final ImageView toolbarLeftIcon;

  @NonNull
  public final ImageView toolbarRightIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in exactly this order, with the banner last although it is the
   * first field. Swapping two arguments of the same type, such as the three ImageView slots, would
   * still compile but would bind the wrong views.
   */
  protected VdbCarefulDetailsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoPlayerView commonVideoPlayerView, FrameLayout flVideo, ImageView ivPhotoBg,
      ProgressBar pbVideo, ImageView toolbarLeftIcon, ImageView toolbarRightIcon,
      TextView tvTitle, BannerFrameLayout bhfBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bhfBanner = bhfBanner;
    this.commonVideoPlayerView = commonVideoPlayerView;
    this.flVideo = flVideo;
    this.ivPhotoBg = ivPhotoBg;
    this.pbVideo = pbVideo;
    this.toolbarLeftIcon = toolbarLeftIcon;
    this.toolbarRightIcon = toolbarRightIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbCarefulDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout's root is inflated with root's layout params; it is added to root only when
    // attachToRoot is true, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbCarefulDetailsHeadBinding>inflateInternal(inflater, R.layout.vdb_careful_details_head, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCarefulDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the new root gets no layout params until something
    // adds it to a container.
    return ViewDataBinding.<VdbCarefulDetailsHeadBinding>inflateInternal(inflater, R.layout.vdb_careful_details_head, null, false, component);
  }

  public static VdbCarefulDetailsHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCarefulDetailsHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding that ViewDataBinding finds for this layout id is a
    // VdbCarefulDetailsHeadBinding.
    return (VdbCarefulDetailsHeadBinding)bind(component, view, R.layout.vdb_careful_details_head);
  }
}
