/*
 * Shows a coupon hint as a popup above an anchor view and dims the host activity window from the
 * moment it is built. The constructor inflates and measures the layout and splits the coupon text
 * into a title and a link label. It also wires the link to open the coupon page with the order
 * values passed in. showUp places the popup, and dismiss restores the window's alpha and then
 * calls the close listener.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.nav.Navigator;

import io.reactivex.functions.Consumer;

public class CouponPopupDialog extends PopupWindow {

    private Context mContext;
    private UseCouponInfo mUseCouponInfo;
    private CloseCouponDialogListener mDialogListener;
    private TextView tv_coupon_title, tv_selected_coupon;
    private int popupWidth, popupHeight;
    private String mCategoryId, mPrice, mSelectIds;
    private int mCount;

    public interface CloseCouponDialogListener {
        void onClose();
    }

    public CouponPopupDialog(Context context, UseCouponInfo useCouponInfo, String categoryId, String price, String selectIds, int count, CloseCouponDialogListener listener) {
        super(context);
        this.mContext = context;
        this.mUseCouponInfo = useCouponInfo;
        this.mCategoryId = categoryId;
        this.mPrice = price;
        this.mSelectIds = selectIds;
        this.mCount = count;
        this.mDialogListener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.wait_use_coupon_dialog, null);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.anim_dialog);
        setContentView(contentView);
        // Called from the constructor, so the dimming starts as soon as the popup is built, before
        // it is shown.
        setAlpha(0.7f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                CouponPopupDialog.this.dismiss();
            }
        });
        // Measuring with unspecified specs gives the content's natural size, which showUp needs
        // before the popup has ever been laid out.
        contentView.measure(0, 0);
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
        tv_coupon_title = contentView.findViewById(R.id.tv_coupon_title);
        tv_selected_coupon = contentView.findViewById(R.id.tv_selected_coupon);
        // A click acts only when a coupon URL is present: it passes the category, selected ids,
        // price and count (as a string) to the web page, then closes the popup.
        RxView.clicks(tv_selected_coupon, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (null != mUseCouponInfo && !TextUtils.isEmpty(mUseCouponInfo.url)) {
                    MLog.i(mUseCouponInfo);
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", mCategoryId);
                    bundle.putString("select_ids", mSelectIds);
                    bundle.putString("price", mPrice);
                    bundle.putString("count", String.valueOf(mCount));
                    Navigator.goToWebFragment(mUseCouponInfo.url, bundle);
                    dismiss();
                }
            }
        });
        try {
            // Text is expected as title[link]: "A[B]C" gives title "A" and link "  B", and drops
            // what follows "]". Without a "[" or "]" the substring call throws; the error is only
            // logged, and both views keep their layout text.
            if (null != mUseCouponInfo && !TextUtils.isEmpty(mUseCouponInfo.text)) {
                String couponText = mUseCouponInfo.text;
                String coupon_title = couponText.substring(0, couponText.indexOf("["));
                String selected_coupon = "  " + couponText.substring(couponText.indexOf("[") + 1, couponText.indexOf("]"));
                MLog.i("linkStr = " + selected_coupon);
                tv_coupon_title.setText(coupon_title);
                tv_selected_coupon.setText(selected_coupon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置窗口的透明度
     *
     * @param alpha 透明度
     */
    private void setAlpha(float alpha) {
        try {
            // The cast needs an Activity context; any other context throws, the exception is
            // caught, and the alpha is not changed.
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = alpha;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 恢复窗口的透明度
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity before notifying the listener.
        setAlpha(1f);
        if (null != mDialogListener) {
            mDialogListener.onClose();
        }
    }

    public void showUp(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Centers the popup on the anchor horizontally and puts its bottom edge on the anchor's
        // top: an anchor at x 100 with width 200 and a popup 300 wide gives offsetX 50.
        int offsetX = location[0] + parent.getWidth() / 2 - popupWidth / 2;
        int offsetY = location[1] - popupHeight;
        showAtLocation(parent, Gravity.NO_GRAVITY, offsetX, offsetY);
    }
}
