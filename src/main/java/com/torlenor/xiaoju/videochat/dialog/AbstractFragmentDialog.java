/*
 * Base for the video chat dialogs. onCreateDialog builds a translucent, untitled Dialog around the
 * subclass layout and calls onCreateViewMethod, then initView, on the inflated root. Each onStart
 * applies the background and the subclass window params again. It tracks whether it is showing and
 * tells an optional VideoChatDialogListener on show and on destroy.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.dialog.listener.VideoChatDialogListener;

public abstract class AbstractFragmentDialog extends SafeDialogFragment {

    protected View mRootView;

    protected VideoChatDialogListener mListener;

    private boolean mIsShow = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TranslucentNoTitle);
        // Inflated with no parent, so the root's own layout_ attributes are ignored; size and
        // position come from setWindowLayoutParam instead.
        mRootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        onCreateViewMethod();
        initView(mRootView);
        dialog.setContentView(mRootView);
        return dialog;
    }

    protected void onCreateViewMethod() {

    }

    /**
     * Returns the context the root was inflated with once the root exists, otherwise the
     * fragment's own context.
     */
    @Override
    public Context getContext() {
        if (mRootView != null) {
            return mRootView.getContext();
        }
        return super.getContext();
    }

    protected Window getWindow() {
        Dialog dialog = getDialog();
        return dialog != null ? dialog.getWindow() : null;
    }

    /**
     * Runs from onStart, after the dialog and its window exist; it returns quietly if either is
     * missing.
     */
    protected final void setStyle() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(getBackgroundDrawable());

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = window.getAttributes();
        setWindowLayoutParam(params, window);
        window.setAttributes(params);
    }

    /**
     * 获取背景图
     */
    protected Drawable getBackgroundDrawable() {
        return new ColorDrawable(getResources().getColor(R.color.transparent));
    }

    protected abstract void initView(View rootView);

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void setWindowLayoutParam(WindowManager.LayoutParams params, Window window);

    /**
     * Shows the dialog in the given fragment's child fragment manager, tagged with the concrete
     * class name, so it is tied to that fragment.
     */
    public final void show(Fragment activity) {
        this.show(activity.getChildFragmentManager(), this.getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyle();
    }

    /**
     * Clears the showing flag and notifies the listener when the fragment is destroyed, not at the
     * moment of dismissal.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsShow = false;
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    /**
     * The flag and onShow are set right after the fragment transaction is committed, before the
     * dialog actually appears.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        mIsShow = true;
        if (mListener != null) {
            mListener.onShow();
        }
    }

    public void setListener(VideoChatDialogListener listener) {
        this.mListener = listener;
    }

    public boolean isShow() {
        return mIsShow;
    }

    /**
     * Works only after onCreateDialog has inflated mRootView; earlier calls throw
     * NullPointerException.
     */
    protected <T extends View> T findView(int id) {
        return mRootView.findViewById(id);
    }

}
