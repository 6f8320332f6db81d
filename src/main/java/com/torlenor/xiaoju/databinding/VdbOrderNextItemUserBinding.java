/*
 * Declares the view fields and the bindable OrderAgainUser variable for the
 * vdb_order_next_item_user layout, and leaves setNextUser to a subclass. Each static inflate or
 * bind overload funnels into ViewDataBinding.inflateInternal or bind with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A caller inflates or
 * binds first, then calls setNextUser so the concrete binding can refresh the avatar, name and
 * age/sex views.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.order.model.OrderAgainUser;

public abstract class VdbOrderNextItemUserBinding extends ViewDataBinding {
    // views
    public final android.widget.RelativeLayout orderBtns;
    public final com.facebook.drawee.view.SimpleDraweeView orderDetailAvatar;
    public final android.widget.TextView orderDetailChat;
    public final android.widget.TextView orderDetailPhone;
    public final android.widget.RelativeLayout orderNameSex;
    public final android.widget.TextView tvName;
    public final com.torlenor.xiaoju.widgets.AgeSexView tvSexAge;
    // variables
    @Bindable
    protected OrderAgainUser mNextUser;

    /**
     * A subclass passes in views it has already found in the inflated layout. They are kept in
     * final fields, so callers reach them without findViewById. _localFieldCount is passed through
     * as the number of observed fields.
     */
    protected VdbOrderNextItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout orderBtns,
        com.facebook.drawee.view.SimpleDraweeView orderDetailAvatar,
        android.widget.TextView orderDetailChat,
        android.widget.TextView orderDetailPhone,
        android.widget.RelativeLayout orderNameSex,
        android.widget.TextView tvName,
        com.torlenor.xiaoju.widgets.AgeSexView tvSexAge
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderBtns = orderBtns;
        this.orderDetailAvatar = orderDetailAvatar;
        this.orderDetailChat = orderDetailChat;
        this.orderDetailPhone = orderDetailPhone;
        this.orderNameSex = orderNameSex;
        this.tvName = tvName;
        this.tvSexAge = tvSexAge;
    }

    /**
     * An implementation stores the user where getNextUser can read it and schedules a rebind of
     * the views.
     */
    public abstract void setNextUser(@Nullable com.torlenor.xiaoju.order.model.OrderAgainUser nextUser);

    /**
     * Returns the last value given to setNextUser, or null before any set.
     */
    @Nullable
    public OrderAgainUser getNextUser() {
        return mNextUser;
    }

    @NonNull
    public static VdbOrderNextItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root supplies layout parameters and, when
        // attachToRoot is true, becomes the parent of the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderNextItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates vdb_order_next_item_user and returns the binding created for it, typed as this
        // class.
        return ViewDataBinding.<VdbOrderNextItemUserBinding>inflateInternal(inflater, com.torlenor.xiaoju.R.layout.vdb_order_next_item_user, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderNextItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderNextItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as root and false for attaching, the same as the parentless overload but
        // with an explicit component.
        return ViewDataBinding.<VdbOrderNextItemUserBinding>inflateInternal(inflater, com.torlenor.xiaoju.R.layout.vdb_order_next_item_user, null, false, component);
    }
    public static VdbOrderNextItemUserBinding bind(@NonNull View view) {
        // Binds an already inflated view tree of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderNextItemUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind for this layout id is cast to this type.
        return (VdbOrderNextItemUserBinding)bind(component, view, com.torlenor.xiaoju.R.layout.vdb_order_next_item_user);
    }
}
