/*
 * Shows the lucky wheel turntable as a bottom panel that neither the back key nor an outside touch
 * can close. initView reads the arguments and binds the views, shows the wallet and recharge link
 * only in customer mode, and builds the 3-2-1 countdown runnable. Pressing start disables the
 * button and posts a LuckyWheelGameCallback(1) on RxBus. Callers change what the panel shows
 * through setStatusWaiting, resetStatus, setStartClickable and setWallet. They call startCountDown
 * with an invite to run the countdown and spin the Turnboard, which must come after initView
 * because it posts the runnable built there.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.LuckyWheelGameCallback;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.push.model.PushVideoChatLuckyWheelInvite;
import com.torlenor.xiaoju.videochat.model.LuckyWheelInfo;
import com.torlenor.xiaoju.videochat.turntable.Turnboard;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 抽奖转盘对话框
 */

public class LuckyWheelDialog extends AbstractFragmentDialog {

    /**
     * Milliseconds between countdown steps.
     */
    private static final int DELAY = 1000;
    private Turnboard mTurnboard;
    private ImageView start_img;
    private RelativeLayout close_layout;
    private RelativeLayout wallet_layout;
    private View split_line;
    private TextView state_desc;
    /**
     * Set only by startCountDown; its turn_id, turns and second fields are passed to
     * Turnboard.startGame when the countdown reaches zero.
     */
    private PushVideoChatLuckyWheelInvite mLuckyWheelInvite;
    private TextView mTvWallet;
    private TextView tv_wallet_diamond;
    private ImageView mIvClose;
    private TextView mTvRecharge;
    private String mRechargeUrl;
    private String mCoachId;
    private String mCallVideoId;
    /**
     * Created with the no-argument constructor, so posted steps run on the looper of the thread
     * that creates the dialog object.
     */
    private Handler handler = new Handler();
    // 是否用户端
    private boolean mCustomer;
    private String mWalletStr;
    /**
     * Stored even when setWallet runs before the views exist, so initView can show it later.
     */
    private String mWallet;
    private ArrayList<LuckyWheelInfo> mLuckyWheelList;
    private LinearLayout lucky_dialog_bg;
    /**
     * When true, the dialog opens already in the waiting state with start disabled.
     */
    private boolean mhasRequest;

    public static LuckyWheelDialog getInstance(String rechargeUrl,
                                               String coachId,
                                               String callVideoID,
                                               String wallwtStr,
                                               ArrayList<LuckyWheelInfo> luckyWheelList,
                                               boolean tag,//是否用户端
                                               boolean hasRequest) {

        LuckyWheelDialog dialog = new LuckyWheelDialog();
        Bundle args = new Bundle();
        args.putString("recharge_url", rechargeUrl);
        args.putString("coach_id", coachId);
        args.putString("call_video_id", callVideoID);
        args.putString("walletStr", wallwtStr);
        args.putBoolean("customer", tag);
        args.putBoolean("has_request", hasRequest);
        args.putParcelableArrayList("luckyWheelList", luckyWheelList);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Together with the key listener below, this leaves the close button or a direct dismiss
        // call as the only ways to close the panel.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key so it neither cancels nor dismisses the dialog; every
                // other key goes on to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;        //物理返回键无效
                } else {
                    return false;       //其它情况都交由系统处理
                }
            }
        });
        return dialog;
    }

    @Override
    protected void initView(View rootView) {

        Bundle args = getArguments();
        mRechargeUrl = args.getString("recharge_url");
        mCoachId = args.getString("coach_id");
        mCallVideoId = args.getString("call_video_id");
        mWalletStr = args.getString("walletStr");
        mCustomer = args.getBoolean("customer");
        mhasRequest = args.getBoolean("has_request");
        mLuckyWheelList = args.getParcelableArrayList("luckyWheelList");

        mTurnboard = (Turnboard) rootView.findViewById(R.id.turnboard);
        start_img = (ImageView) rootView.findViewById(R.id.start_img);
        state_desc = (TextView) rootView.findViewById(R.id.state_desc);
        mTvWallet = (TextView) rootView.findViewById(R.id.tv_wallet);
        tv_wallet_diamond = (TextView) rootView.findViewById(R.id.tv_wallet_diamond);
        mIvClose = (ImageView) rootView.findViewById(R.id.iv_close);
        mTvRecharge = (TextView) rootView.findViewById(R.id.tv_recharge);
        close_layout = (RelativeLayout) rootView.findViewById(R.id.close_layout);
        wallet_layout = (RelativeLayout) rootView.findViewById(R.id.wallet_layout);
        split_line = rootView.findViewById(R.id.split_line);
        lucky_dialog_bg = (LinearLayout) rootView.findViewById(R.id.lucky_dialog_bg);

        if (mCustomer) {
            mTvWallet.setVisibility(View.VISIBLE);
            mTvRecharge.setVisibility(View.VISIBLE);
            tv_wallet_diamond.setVisibility(View.VISIBLE);
            // Applies any balance stored by an earlier setWallet call, which returned early
            // because the views were not bound yet.
            setWallet(mWallet);
            RxView.clicks(mTvRecharge, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    //充值
                    Navigator.goToWebFragment(mRechargeUrl);
                }
            });
            mTurnboard.setCustomerOrServer(true);
        } else {
            // Outside customer mode the wallet label, diamond count and recharge link are hidden.
            mTvWallet.setVisibility(View.GONE);
            mTvRecharge.setVisibility(View.GONE);
            tv_wallet_diamond.setVisibility(View.GONE);
            mTurnboard.setCustomerOrServer(false);
        }

        RxView.clicks(mIvClose, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // The listener, if set, is told before the dialog is dismissed.
                if (mListener != null) {
                    mListener.onDismiss();
                }
                dismiss();
            }
        });

        // Turnboard.setTurnItems is skipped for a null or empty list.
        if (mLuckyWheelList != null && mLuckyWheelList.size() > 0) {
            mTurnboard.setTurnItems(mLuckyWheelList);
            MLog.i("LuckyWheelDialog-->mTurnboard.setTurnItems");
        }

        // A single one-second fade from opaque to transparent, shared by all three countdown
        // steps. fillAfter keeps each digit hidden after it fades, until the next step restarts
        // the animation.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(1000);


        runnable_request_time = new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dip2px(getContext(), 20),
                        DensityUtil.dip2px(getContext(), 32));
                // Each call handles one step. At count 3, 2 and 1 it shows that digit's image at
                // 20 by 32 dp, fades it, schedules the next call DELAY ms later and decrements
                // count. The call at count 0, about 3000 ms after the first, starts the game.
                switch (count) {
                    case 3:
                        state_desc.setText("");
                        state_desc.setLayoutParams(params);
                        ((FrameLayout.LayoutParams) state_desc.getLayoutParams()).gravity = Gravity.CENTER;
                        // getResources needs the fragment to be attached; while detached, the
                        // previous background stays.
                        if (isAdded()) {
                            state_desc.setBackground(getResources().getDrawable(R.drawable.shipinliaotian_daojishi3));
                        }
                        // Cancelling and then starting makes the fade begin again from full
                        // opacity for the new digit.
                        if (alphaAnimation != null) {
                            alphaAnimation.cancel();
                            state_desc.startAnimation(alphaAnimation);
                        }
                        handler.postDelayed(this, DELAY);
                        count--;
                        break;
                    case 2:
                        state_desc.setText("");
                        state_desc.setLayoutParams(params);
                        ((FrameLayout.LayoutParams) state_desc.getLayoutParams()).gravity = Gravity.CENTER;
                        if (isAdded()) {
                            state_desc.setBackground(getResources().getDrawable(R.drawable.shipinliaotian_daojishi2));
                        }
                        if (alphaAnimation != null) {
                            alphaAnimation.cancel();
                            state_desc.startAnimation(alphaAnimation);
                        }
                        handler.postDelayed(this, DELAY);
                        count--;
                        break;
                    case 1:
                        state_desc.setText("");
                        state_desc.setLayoutParams(params);
                        ((FrameLayout.LayoutParams) state_desc.getLayoutParams()).gravity = Gravity.CENTER;
                        if (isAdded()) {
                            state_desc.setBackground(getResources().getDrawable(R.drawable.shipinliaotian_daojishi1));
                        }
                        if (alphaAnimation != null) {
                            alphaAnimation.cancel();
                            state_desc.startAnimation(alphaAnimation);
                        }
                        handler.postDelayed(this, DELAY);
                        count--;
                        break;
                    case 0:
                        //进行抽奖
                        count = 3;
                        handler.removeCallbacks(runnable_request_time);
                        // Reads mLuckyWheelInvite, which startCountDown sets before posting the
                        // first step.
                        mTurnboard.startGame(mLuckyWheelInvite.turn_id, mLuckyWheelInvite.turns, mLuckyWheelInvite.second);
                        break;
                }
            }
        };


        RxView.clicks(start_img, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //发起游戏
                setStartClickable(false);
                RxBus.get().post(new LuckyWheelGameCallback(1));

            }
        });

        // Restores the waiting state when a request is already in progress as the dialog opens.
        if (mhasRequest) {
            setStatusWaiting();
            setStartClickable(false);
        }
    }

    private Runnable runnable_request_time;
    /**
     * Next countdown step to show, from 3 down to 0; it is written both by the runnable and by
     * onDestroyView.
     */
    private volatile int count = 3;

    /**
     * Fades out the close button, wallet row and split line over one second, so only the wheel
     * remains, and makes the panel background transparent while the fragment is attached.
     */
    public void hindWalletAndClose(boolean tag) {
        if (isAdded()) {
            lucky_dialog_bg.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        if (close_layout != null && wallet_layout != null && split_line != null) {
            close_layout.setAnimation(alphaAnimation);
            wallet_layout.setAnimation(alphaAnimation);
            split_line.setAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Taps are blocked as soon as the fade begins, before the views disappear.
                    mTvRecharge.setClickable(false);
                    mIvClose.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // INVISIBLE rather than GONE keeps their space, so the wheel does not shift.
                    close_layout.setVisibility(View.INVISIBLE);
                    wallet_layout.setVisibility(View.INVISIBLE);
                    split_line.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            alphaAnimation.start();
        }
    }

    public void setStartClickable(boolean tag) {
        if (start_img != null) {
            start_img.setClickable(tag);
        }
    }

    public void resetStatus() {
        // Clears any finished fade so the label can be seen again, then restores the start label
        // image at the px_to_dip_96 width.
        state_desc.clearAnimation();
        state_desc.setText("");
        if (isAdded()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.px_to_dip_96), ViewGroup.LayoutParams.WRAP_CONTENT);
            state_desc.setLayoutParams(params);
        }
        ((FrameLayout.LayoutParams) state_desc.getLayoutParams()).gravity = Gravity.CENTER;
        state_desc.setBackgroundResource(R.drawable.shipinliaotian_faqi);
    }

    public void setStatusWaiting() {
        // Clears the countdown fade and background, shows the wait_reply text at 13sp and the
        // px_to_dip_120 width, and disables start. The width changes only while the fragment is
        // attached; gravity is set on whatever params the view already has.
        state_desc.clearAnimation();
        state_desc.setBackground(new ColorDrawable(0));
        state_desc.setTextSize(13f);
        if (isAdded()) {
            state_desc.setText(getResources().getString(R.string.wait_reply));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.px_to_dip_120), ViewGroup.LayoutParams.WRAP_CONTENT);
            state_desc.setLayoutParams(params);
        }
        ((FrameLayout.LayoutParams) state_desc.getLayoutParams()).gravity = Gravity.CENTER;
        start_img.setClickable(false);
    }

    /**
     * A null invite does nothing. Otherwise the countdown begins on the handler while the wallet
     * and close controls fade out.
     */
    public void startCountDown(PushVideoChatLuckyWheelInvite mLuckyWheelInvite) {
        this.mLuckyWheelInvite = mLuckyWheelInvite;
        if (this.mLuckyWheelInvite != null) {
            handler.post(runnable_request_time);
            hindWalletAndClose(mCustomer);
        }
    }

    /**
     * Stores the balance first and returns if the views are not bound. The label shows walletStr
     * from the arguments, or the account_balance string when walletStr is empty.
     */
    public void setWallet(String wallet) {
        this.mWallet = wallet;

        if (mTvWallet == null || tv_wallet_diamond == null) {
            return;
        }

        if (!TextUtils.isEmpty(mWalletStr)) {
            mTvWallet.setText(mWalletStr);
        } else {
            mTvWallet.setText(getString(R.string.account_balance));
        }

        tv_wallet_diamond.setText(mWallet);
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams wl, Window window) {

        // Full-width panel at the bottom of the screen with no dimming behind it.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.dimAmount = 0f;
        wl.windowAnimations = R.style.PopupAnimation;

    }

    @Override
    public void onDestroyView() {
        // Drops pending countdown steps so they cannot touch a destroyed view, and resets count
        // for the next view.
        handler.removeCallbacks(runnable_request_time);
        count = 3;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_customer_lucky_wheel_dialog;
    }
}
