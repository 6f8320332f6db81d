// Stand-in for the popup library's BasePopupView (com.lxj.xpopup.core): a popup whose content is
// the layout its subclass names; on first show the content is inflated and the subclass's
// initPopupContent/onCreate run. Shown full screen in a dialog (the content moved by the offsets,
// or as applySize places it), over a shadow that dismisses on touch.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private boolean mCreated;
    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /** The content layout; by default the one getImplLayoutId names. */
    protected int getPopupLayoutId() {
        return getImplLayoutId();
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is inflated. */
    protected void initPopupContent() {
    }

    /** Runs once, after initPopupContent. */
    protected void onCreate() {
    }

    /** Places the content when shown full screen: by default moved by the builder's offsets. */
    protected void applySize(boolean fullScreen) {
        View content = getPopupContentView();
        if (content != null) {
            content.setTranslationX(popupInfo.offsetX);
            content.setTranslationY(popupInfo.offsetY);
        }
    }

    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!mCreated) {
            mCreated = true;
            int layoutId = getPopupLayoutId();
            if (layoutId != 0) {
                View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                // Taps on the content stay there; taps on the shadow around it dismiss.
                content.setClickable(true);
                addView(content);
            }
            initPopupContent();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        showWindow();
        return this;
    }

    /** Opens the window that holds this view; full screen unless a subclass anchors it. */
    protected void showWindow() {
        mDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        detach();
        mDialog.setContentView(this, new ViewGroup.LayoutParams(-1, -1));
        if (popupInfo.hasStatusBarShadow && mDialog.getWindow() != null) {
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        mDialog.show();
        applySize(true);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    /** Takes this view out of a previous window before it goes into a new one. */
    protected void detach() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
