/*
 * Declares the typed binding for the vdb_status_detail_fragment layout. It holds one final field
 * for each view the concrete subclass passes in, including media containers, action rows, two
 * lists, several text views and a FavorLayout, plus a bindable StatusInfo model. The concrete
 * subclass supplies the views through the constructor and implements setCellModel. Callers get an
 * instance through the static inflate or bind overloads, which pass this layout id and fall back
 * to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.widgets.favorlayout.FavorLayout;

public abstract class VdbStatusDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FavorLayout favorLayout;
    @NonNull
    public final FrameLayout flMultiMedia;
    @NonNull
    public final FrameLayout flPlay;
    @NonNull
    public final ImageView ivFlower;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivSendMsg;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llFlower;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout llSendMsg;
    @NonNull
    public final RelativeLayout llTopUser;
    /**
     * Nothing in this binding attaches an adapter or layout manager to this list or to rvImages;
     * the owning code has to.
     */
    @NonNull
    public final RecyclerView recyclerLikeUsers;
    @NonNull
    public final RecyclerView rvImages;
    /**
     * Filled from the model's face_url during executeBindings. sdvImage below receives nothing
     * from the binding.
     */
    @NonNull
    public final SimpleDraweeView sdvAvatar;
    @NonNull
    public final SimpleDraweeView sdvImage;
    @NonNull
    public final TextView tvCoachStar;
    /**
     * Shows the model's content and is hidden when that content is null or empty.
     */
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDating;
    @NonNull
    public final TextView tvFlower;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPosition;
    /**
     * Shows the model's address and is hidden when that address is null or empty.
     */
    @NonNull
    public final TextView tvPositionInfo;
    @NonNull
    public final TextView tvSexAge;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vBottomLine;
    /**
     * Holds the last model passed to setCellModel. It is null before any call and after null is
     * set.
     */
    @Bindable
    protected StatusInfo mCellModel;

    protected VdbStatusDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FavorLayout favorLayout
            , FrameLayout flMultiMedia
            , FrameLayout flPlay
            , ImageView ivFlower
            , ImageView ivFollow
            , ImageView ivPlay
            , ImageView ivSendMsg
            , LinearLayout llContent
            , LinearLayout llFlower
            , LinearLayout llFollow
            , LinearLayout llSendMsg
            , RelativeLayout llTopUser
            , RecyclerView recyclerLikeUsers
            , RecyclerView rvImages
            , SimpleDraweeView sdvAvatar
            , SimpleDraweeView sdvImage
            , TextView tvCoachStar
            , TextView tvContent
            , TextView tvDating
            , TextView tvFlower
            , TextView tvFollow
            , TextView tvNickname
            , TextView tvPosition
            , TextView tvPositionInfo
            , TextView tvSexAge
            , TextView tvTime
            , View vBottomLine
    ) {
        // Each view arrives already cast by the subclass. Each field is set once here and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.favorLayout = favorLayout;
        this.flMultiMedia = flMultiMedia;
        this.flPlay = flPlay;
        this.ivFlower = ivFlower;
        this.ivFollow = ivFollow;
        this.ivPlay = ivPlay;
        this.ivSendMsg = ivSendMsg;
        this.llContent = llContent;
        this.llFlower = llFlower;
        this.llFollow = llFollow;
        this.llSendMsg = llSendMsg;
        this.llTopUser = llTopUser;
        this.recyclerLikeUsers = recyclerLikeUsers;
        this.rvImages = rvImages;
        this.sdvAvatar = sdvAvatar;
        this.sdvImage = sdvImage;
        this.tvCoachStar = tvCoachStar;
        this.tvContent = tvContent;
        this.tvDating = tvDating;
        this.tvFlower = tvFlower;
        this.tvFollow = tvFollow;
        this.tvNickname = tvNickname;
        this.tvPosition = tvPosition;
        this.tvPositionInfo = tvPositionInfo;
        this.tvSexAge = tvSexAge;
        this.tvTime = tvTime;
        this.vBottomLine = vBottomLine;
    }

    /**
     * The implementation stores the model, sets a dirty bit and requests a rebind, so the views
     * change on the next binding pass, not inside this call.
     */
    public abstract void setCellModel(@Nullable StatusInfo CellModel);

    @Nullable
    public StatusInfo getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbStatusDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VdbStatusDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates vdb_status_detail_fragment and returns the binding the library
        // creates for it, typed as this class.
        return ViewDataBinding.<VdbStatusDetailFragmentBinding>inflateInternal(inflater, R.layout.vdb_status_detail_fragment, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static VdbStatusDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VdbStatusDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null parent with attachToRoot false gives an unattached root with no layout parameters
        // from a parent.
        return ViewDataBinding.<VdbStatusDetailFragmentBinding>inflateInternal(inflater, R.layout.vdb_status_detail_fragment, null, false, dataBindingComponent);
    }

    @NonNull
    public static VdbStatusDetailFragmentBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VdbStatusDetailFragmentBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The layout id tells the library which binding class to build for view; the cast narrows
        // the result to this type.
        return (VdbStatusDetailFragmentBinding)bind(dataBindingComponent, view, R.layout.vdb_status_detail_fragment);
    }
}
