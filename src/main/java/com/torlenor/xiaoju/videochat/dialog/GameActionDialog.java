/*
 * Shows a small non-focusable hint window near the top-left of the screen with the action text of
 * a lucky wheel invite, and closes it by itself after 20 seconds. getInstance stores the vertical
 * offset and the invite in the fragment arguments. onCreateDialog builds the Dialog, reads those
 * arguments and fills in the text, and setWindowLayoutParam places the window using that offset.
 * onActivityCreated schedules the timed close on the main looper, and dismiss drops any close that
 * is still pending.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.push.model.PushVideoChatLuckyWheelInvite;

public class GameActionDialog extends AbstractFragmentDialog {


    /**
     * Built on the first onCreateDialog call and kept, so later calls reuse it instead of
     * inflating the layout again.
     */
    private Dialog mHintDialog;
    //距离屏幕顶部距离
    private int mTop;

    private PushVideoChatLuckyWheelInvite mLuckyWheelInfo;

    private TextView mTextGoldHint;

    private Handler mHandler;

    public static GameActionDialog getInstance(PushVideoChatLuckyWheelInvite model,int top){

        GameActionDialog dialog = new GameActionDialog();
        Bundle args = new Bundle();
        args.putInt("top", top);
        args.putParcelable("luckyWheelInfo", model);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read only on the first call; on later calls the existing dialog is just
        // shown again if it is hidden.
        if (mHintDialog == null) {

            mHintDialog = new Dialog(getActivity(), R.style.TranslucentNoTitle);
            mRootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);

            mTextGoldHint = (TextView) findView(R.id.tv_message);

            mHintDialog.setContentView(mRootView);

            Bundle args = getArguments();
            mTop = args.getInt("top");
            mLuckyWheelInfo = args.getParcelable("luckyWheelInfo");

            // With no invite or an empty action_text, the text view keeps whatever the layout
            // defines.
            if (mLuckyWheelInfo != null && !TextUtils.isEmpty(mLuckyWheelInfo.action_text)){
                mTextGoldHint.setText(mLuckyWheelInfo.action_text);
            }
        } else {

            if (!mHintDialog.isShowing()) {
                mHintDialog.show();
            }
        }

        return mHintDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 1000 * 20 = 20000 ms after the activity is created the dialog closes, but only if
        // isShow() still returns true at that moment.
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShow()){
                    dismiss();
                }
            }
        },1000 * 20);
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams wl, Window window) {

        wl.gravity = Gravity.TOP | Gravity.LEFT;

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//不获取焦点

        wl.width = DensityUtil.dip2px(getContext(),270);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.x = 0;
        // Raises the window 100dp above the given offset: top 500px at density 2 gives y = 500 -
        // 200 = 300px. This depends on mTop having been read in onCreateDialog.
        wl.y = mTop - DensityUtil.dipToPixels(getContext(), 100);
        wl.dimAmount = 0f;
        window.setWindowAnimations(R.style.Message);
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_action_hint;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes the pending 20 second close so it cannot fire after a manual dismiss; mHandler
        // is still null if dismiss runs before onActivityCreated.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
