/*
 * Binds a store detail screen's views to a StoreDetailInfo and a ShopDetailEventHandler. Each
 * setter stores its variable, sets a dirty bit and requests a rebind: 0x1 marks the handler, 0x2
 * the detail info, and 0x4 a full invalidation. executeBindings later takes and clears those bits
 * under the object lock and updates only the views that depend on them. Click wiring and data are
 * refreshed independently, so changing one variable leaves the other's views untouched. Five
 * cached listener objects forward clicks on the cover image, address, comment, phone and confirm
 * views to the handler.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

/**
 * Concrete binding whose view fields and the mEventHandler and mDetailInfo variables come from the
 * superclass; this class fills them in, tracks what changed and writes the views.
 */
public class VdbStoreDetailBindingImpl extends VdbStoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed to their slot in the bindings
        // array; slots 9 to 12 are filled by id lookup, and the expression-bound views take the
        // remaining slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mShopDistance, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.view_bg, 11);
        sViewsWithIds.put(R.id.tv_booking_hint, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl addressListener;
    @Nullable
    private OnClickListenerImpl1 commentListener;
    @Nullable
    private OnClickListenerImpl2 phoneListener;
    @Nullable
    private OnClickListenerImpl3 imgListener;
    @Nullable
    private OnClickListenerImpl4 chooseListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to the
     * full-invalidation bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public VdbStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of slots, one per mapped view, from the root at index 0 up to index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VdbStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            );
        // The tags of the expression-bound views are cleared once mapping is done; the id-only
        // views in slots 9 to 12 are not touched.
        this.imgStoreCover.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbStoreLevel.setTag(null);
        this.tvComment.setTag(null);
        this.tvMsg.setTag(null);
        this.tvPhone.setTag(null);
        this.tvStoreConfirm.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvStorePrice.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll schedules the first
        // full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setEventHandler((com.torlenor.xiaoju.customer.event.ShopDetailEventHandler) variable);
        }
        else if (17 == variableId) {
            setDetailInfo((com.torlenor.xiaoju.customer.model.StoreDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.torlenor.xiaoju.customer.event.ShopDetailEventHandler EventHandler) {
        // The field is assigned before the bit is set, so the pass that consumes 0x1 sees the new
        // handler. With flags 0x1, 0x1 & 0x5 is nonzero and the listeners are rewired, while 0x1 &
        // 0x6 is zero and no text is rebound.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDetailInfo(@Nullable com.torlenor.xiaoju.customer.model.StoreDetailInfo DetailInfo) {
        // Bit 0x2 matches the 0x6 data mask but not the 0x5 listener mask, so replacing the detail
        // info redraws the texts, rating, image and phone visibility without touching the click
        // listeners.
        this.mDetailInfo = DetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // sets a fresh bit and gets another pass instead of being lost. Every value defaults to
        // null, 0 or false, and that default is what a view receives when any link of its chain is
        // null.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopPublish = null;
        java.lang.String avgPrice = null;
        float avgRating = 0f;
        boolean hasTelephone = false;
        java.lang.String photoUrl = null;
        java.lang.String address = null;
        java.lang.String storeName = null;
        int tvPhoneVISIBLE = 0;
        java.lang.String telephone = null;
        // Both variables are read once into locals, so the whole pass works on one consistent pair
        // even if a setter replaces a field meanwhile.
        com.torlenor.xiaoju.customer.event.ShopDetailEventHandler eventHandler = mEventHandler;
        com.torlenor.xiaoju.customer.model.StoreDetailInfo detailInfo = mDetailInfo;
        com.torlenor.xiaoju.customer.common.model.StoreInfo detailInfoShopInfo = null;
        java.lang.String storeComment = null;
        com.torlenor.xiaoju.customer.model.StoreDisplayInfo detailInfoDisplay = null;
        com.torlenor.xiaoju.customer.model.StoreDisplayInfo.SubmitBtn detailInfoDisplaySubmit = null;
        OnClickListenerImpl addressClick = null;
        OnClickListenerImpl1 commentClick = null;
        OnClickListenerImpl2 phoneClick = null;
        OnClickListenerImpl3 imgClick = null;
        OnClickListenerImpl4 chooseClick = null;

        // When the handler is null, no listener is created and all five click locals stay null, so
        // the later setOnClickListener calls remove any earlier listeners.
        if ((dirtyFlags & 0x5L) != 0) {

                if (eventHandler != null) {
                    // reuse the cached listeners, bound to the current handler
                    addressClick = (((addressListener == null) ? (addressListener = new OnClickListenerImpl()) : addressListener).setValue(eventHandler));
                    commentClick = (((commentListener == null) ? (commentListener = new OnClickListenerImpl1()) : commentListener).setValue(eventHandler));
                    phoneClick = (((phoneListener == null) ? (phoneListener = new OnClickListenerImpl2()) : phoneListener).setValue(eventHandler));
                    imgClick = (((imgListener == null) ? (imgListener = new OnClickListenerImpl3()) : imgListener).setValue(eventHandler));
                    chooseClick = (((chooseListener == null) ? (chooseListener = new OnClickListenerImpl4()) : chooseListener).setValue(eventHandler));
                }
        }
        // 0x6 is the detail info bit or the full invalidation bit; with a null detailInfo every
        // text below is bound to null, the rating to 0 and the phone view is hidden.
        if ((dirtyFlags & 0x6L) != 0) {



                // detailInfo, shopInfo, display and submit are null-checked separately. For
                // example, a detail info without shop info still binds its price, comment and
                // rating, while the address, name, phone and photo fall back to null.
                if (detailInfo != null) {
                    // read detailInfo.avgPrice
                    avgPrice = detailInfo.getAvgPrice();
                    // read detailInfo.shopInfo
                    detailInfoShopInfo = detailInfo.shopInfo;
                    // read detailInfo.getShowComment()
                    storeComment = detailInfo.getShowComment();
                    // read detailInfo.display
                    detailInfoDisplay = detailInfo.display;
                    // read detailInfo.getAvgRating()
                    avgRating = detailInfo.getAvgRating();
                    // read detailInfo.hasTelephone()
                    hasTelephone = detailInfo.hasTelephone();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasTelephone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (detailInfoShopInfo != null) {
                    // read detailInfo.shopInfo.telephone
                    telephone = detailInfoShopInfo.telephone;
                    // read detailInfo.shopInfo.sPhotoUrl
                    photoUrl = detailInfoShopInfo.sPhotoUrl;
                    // read detailInfo.shopInfo.address
                    address = detailInfoShopInfo.address;
                    // read detailInfo.shopInfo.shopName
                    storeName = detailInfoShopInfo.shopName;
                }
                if (detailInfoDisplay != null) {
                    // read detailInfo.display.submit
                    detailInfoDisplaySubmit = detailInfoDisplay.submit;
                }

            // read (hasTelephone) ? (0) : (8)
            tvPhoneVISIBLE = ((hasTelephone) ? (0) : (8));
                if (detailInfoDisplaySubmit != null) {
                    // read detailInfo.display.submit.shopPublish
                    shopPublish = detailInfoDisplaySubmit.shopPublish;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Listeners 3, 1, 0, 2 and 4 go to the image, comment, address, phone and confirm
            // views, invoking onClickStoreImg, onClickStoreComment, onClickStoreAddress,
            // onClickStorePhone and onClickStoreChoose.
            this.imgStoreCover.setOnClickListener(imgClick);
            this.tvComment.setOnClickListener(commentClick);
            this.tvMsg.setOnClickListener(addressClick);
            this.tvPhone.setOnClickListener(phoneClick);
            this.tvStoreConfirm.setOnClickListener(chooseClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // loadImage receives a null URL when the shop info or its photo is missing.
            ImageBindingAdapter.loadImage(this.imgStoreCover, photoUrl);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbStoreLevel, avgRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, storeComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, telephone);
            this.tvPhone.setVisibility(tvPhoneVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreConfirm, shopPublish);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorePrice, avgPrice);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * The handler to call; setValue returns null for a null handler, so its result can go
             * straight to setOnClickListener and detach the listener.
             */
            private com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value;
            public OnClickListenerImpl setValue(com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // In this binding the listener is attached to a view only after setValue was
                // called with a non-null handler, so value is set when a click arrives.
                this.value.onClickStoreAddress(view); 
            }
        }
        /**
         * Same pattern as the address listener, forwarding comment-view clicks.
         */
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value;
            public OnClickListenerImpl1 setValue(com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onClickStoreComment(view); 
            }
        }
        /**
         * Same pattern, forwarding phone-view clicks; it is attached whenever a handler exists,
         * even while the phone view is hidden.
         */
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            private com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value;
            public OnClickListenerImpl2 setValue(com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onClickStorePhone(view); 
            }
        }
        /**
         * Same pattern, forwarding clicks on the cover image.
         */
        public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
            private com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value;
            public OnClickListenerImpl3 setValue(com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onClickStoreImg(view); 
            }
        }
        /**
         * Same pattern, forwarding clicks on the confirm view whose text comes from the submit
         * button's shopPublish.
         */
        public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
            private com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value;
            public OnClickListenerImpl4 setValue(com.torlenor.xiaoju.customer.event.ShopDetailEventHandler value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onClickStoreChoose(view); 
            }
        }
}
