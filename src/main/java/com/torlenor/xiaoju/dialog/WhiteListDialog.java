/*
 * Adapts WhiteListDialogFragment into a centered window with 0.5dp dividers, the sp_white_r2
 * background with 2dp padding, and a hidden cancel button. Instances come from createInstance,
 * which stores the arguments before the fragment is shown.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;

public class WhiteListDialog extends WhiteListDialogFragment {
    /**
     * Keeps args in the inherited mBundle field rather than passing them through
     * Fragment.setArguments.
     */
    public static WhiteListDialog createInstance(Bundle args) {
        WhiteListDialog listDialog = new WhiteListDialog();
        listDialog.mBundle = args;
        return listDialog;
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every divider is 0.5dp whatever its position, converted to pixels for the current
        // screen.
        return DensityUtil.dipToPixels(getContext(), 0.5f);
    }

    @Override
    protected void setupDialog() {
        Dialog dialog = getDialog();
        // The window is configured only when getDialog() returns a dialog; otherwise the method
        // does nothing.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            // Width is the screen width minus a 20dp margin on each side. If 20dp converts to
            // 60px, a 1080px screen gives 1080 - 120 = 960px. Height wraps the content, and
            // ColorDrawable(0) is fully transparent, so only the view's own background shows.
            window.setLayout(DensityUtil.getDisplayWidth(getContext()) - DensityUtil.dipToPixels(getContext(), 20) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super, so the hide is applied after the parent's own setup.
        mCancelBtn.setVisibility(View.GONE);
    }

    @Override
    protected void setBackground(View view) {
        view.setBackgroundResource(R.drawable.sp_white_r2);
        // The same 2dp inset is applied on all four sides.
        int padding =  DensityUtil.dipToPixels(getContext(), 2);
        view.setPadding(padding, padding, padding, padding);
    }
}
