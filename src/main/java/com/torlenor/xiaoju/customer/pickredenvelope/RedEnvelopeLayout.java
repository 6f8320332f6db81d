/*
 * Shows a panel that lists users in a RecyclerView and lets the viewer select the unlocked ones.
 * The viewer picks a per-person amount from up to four price buttons, then confirms a dialog that
 * sends the red packet through Apis.sendRedPacket. mServerUsers holds every shown user and is the
 * list handed to RedEnvelopeAdapter, while mSelectUser holds the checked unlocked users;
 * mAllSelect, lockSize and mPrice go with them to drive the all-select label and the bottom total.
 * The adapter reports taps through onUserSelected and onUnlock, and OnRedEnvelopeListener is told
 * when the panel closes or a send succeeds. The views exist only after onFinishInflate, so
 * setPriceItems, setData and show must come after inflation.
 */
package com.torlenor.xiaoju.customer.pickredenvelope;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.adapter.RedEnvelopeAdapter;
import com.torlenor.xiaoju.customer.event.OnUserSelectedListener;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 发红包界面的布局
 */
public class RedEnvelopeLayout extends FrameLayout implements OnUserSelectedListener, View.OnClickListener {

    private Context mContext;
    //预约单id
    private int mSpeedyId;
    /**
     * True only when every unlocked user is selected. The all-select button toggles it, and
     * setData and onUserSelected recompute it.
     */
    private boolean mAllSelect;
    private TextView mTvAllSelect;
    private FrameLayout mFlClose;
    private RecyclerView mRvApplyUser;
    private RedEnvelopeAdapter mAdapter;
    /**
     * All users currently shown. The same list object is passed to RedEnvelopeAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<ServerUserCellModel> mServerUsers = new ArrayList<>();
    /**
     * Selected users, with locked ones never added here. Its size times mPrice gives the total
     * shown on the pay button.
     */
    private ArrayList<ServerUserCellModel> mSelectUser = new ArrayList<>();
    private TextView mTvConfirm;
    private TextView mTvPayMoney;
    private FrameLayout mFlPriceSelectPanel;
    private ImageView mIvArrow;
    private LinearLayout mLlPriceSelectPanel;
    private TextView mTvConfirmPay;
    /**
     * Amount per person in yuan. It stays 5 until setPriceItems or a price button changes it.
     */
    private int mPrice = 5;
    private ArrayList<String> mPriceList;
    /**
     * The four price buttons in layout order. Button i shows mPriceList entry i, and onClick
     * relies on that index match.
     */
    private ArrayList<TextView> mTextViews;
    /**
     * Kept so that reset can dismiss a dialog that is still on screen.
     */
    private ConfirmDialog2 mPayMoneyDialog;
    //锁定的用户数量
    private int lockSize = 0;

    private OnRedEnvelopeListener mEnvelopeListener;

    public RedEnvelopeLayout(Context context) {
        super(context);
    }

    public RedEnvelopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the panel into this view, finds its children and wires every listener. The other
     * methods assume the views found here are set.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContext = getContext();
        LayoutInflater.from(getContext()).inflate(R.layout.give_red_envelopes_layout, this, true);
        mTvAllSelect = findViewById(R.id.tv_all_select);
        mFlClose = findViewById(R.id.fl_close);
        mRvApplyUser = findViewById(R.id.rv_apply_user);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirmPay = findViewById(R.id.tv_confirm_pay);
        mTvPayMoney = findViewById(R.id.tv_pay_money);
        mFlPriceSelectPanel = findViewById(R.id.fl_price_select_panel);
        mLlPriceSelectPanel = findViewById(R.id.ll_price_select_panel);
        mIvArrow = findViewById(R.id.iv_arrow);

        TextView tvPrice01 = findViewById(R.id.tv_price_01);
        TextView tvPrice02 = findViewById(R.id.tv_price_02);
        TextView tvPrice03 = findViewById(R.id.tv_price_03);
        TextView tvPrice04 = findViewById(R.id.tv_price_04);
        mTextViews = new ArrayList<>();
        mTextViews.add(tvPrice01);
        mTextViews.add(tvPrice02);
        mTextViews.add(tvPrice03);
        mTextViews.add(tvPrice04);
        //拦截布局空白区域的点击
        setOnClickListener(v -> {
        });

        // Closing clears the selection and dismisses any open pay dialog, then tells the listener.
        mFlClose.setOnClickListener(v -> {
            reset();
            if (mEnvelopeListener != null) {
                mEnvelopeListener.onRedEnvelopeClose();
            }
        });

        // Tapping the dim area around the price list closes it.
        mFlPriceSelectPanel.setOnClickListener(v -> {
            hidePriceSelectPanel();
        });

        // Taps are ignored while no users are loaded.
        mTvAllSelect.setOnClickListener(v -> {
            if (mServerUsers.size() == 0) {
                return;
            }
            // When everything is selected, every unlocked user is unchecked. Otherwise the
            // selection is rebuilt from scratch with every unlocked user checked. Locked users are
            // skipped both ways.
            if (mAllSelect) {
                for (ServerUserCellModel userCellModel : mServerUsers) {
                    if (userCellModel.isLock()) {
                        continue;
                    }
                    userCellModel.check(false);
                    mSelectUser.remove(userCellModel);
                }
            } else {
                if (mSelectUser.size() > 0) {
                    mSelectUser.clear();
                }
                for (ServerUserCellModel userCellModel : mServerUsers) {
                    if (userCellModel.isLock()) {
                        continue;
                    }
                    userCellModel.check(true);
                    mSelectUser.add(userCellModel);
                }
            }

            // If nothing could be selected, for example when every user is locked, the flag stays
            // false; otherwise it flips. With five users of which two are locked, one tap selects
            // three, shows 取消全选 and sets mAllSelect true.
            if (mSelectUser.size() == 0) {
                mAllSelect = false;
                mTvAllSelect.setText("全选");
            } else {
                mTvAllSelect.setText(!mAllSelect ? "取消全选" : "全选");
                mAllSelect = !mAllSelect;
            }

            changeBottomToolbar();
        });

        mTvPayMoney.setOnClickListener(v -> {
            if (mFlPriceSelectPanel.getVisibility() == VISIBLE) {
                hidePriceSelectPanel();
            } else {
                showPriceSelectPanel();
            }
        });

        mIvArrow.setOnClickListener(v -> {
            if (mFlPriceSelectPanel.getVisibility() == VISIBLE) {
                hidePriceSelectPanel();
            } else {
                showPriceSelectPanel();
            }
        });

        // The total is the per-person amount times the selected count, e.g. 5 yuan for 3 users
        // gives 15. Only checked users go into the id string.
        RxView.clicks(mTvConfirmPay, throttleFirst -> {
            //用户数量
            int size = mSelectUser.size();
            //总金额
            int price = mPrice * size;

            MLog.i("size = " + size);
            MLog.i("price = " + price);

            StringBuffer sb = new StringBuffer();
            for (ServerUserCellModel userCellModel : mSelectUser) {
                if (userCellModel.isCheck()) {
                    sb.append(userCellModel.getServerUID());
                    sb.append(",");
                }
            }

            // Drops the trailing comma, so ids 11, 12 and 13 become "11,12,13". An empty selection
            // leaves an empty string.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.lastIndexOf(","));
            }

            MLog.i("sb = " + sb.toString());

            showPayMoneyDialog(sb.toString(), price);
        });

        mRvApplyUser.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setEnvelopeListener(OnRedEnvelopeListener envelopeListener) {
        mEnvelopeListener = envelopeListener;
    }

    //设置红包金额档位
    public void setPriceItems(int defItem, ArrayList<String> items) {
        // defItem becomes the current amount and the label text even when the list is rejected
        // below. The items must be integer strings, because each is parsed with Integer.valueOf to
        // find the highlighted button.
        mPrice = defItem;
        mPriceList = items;
        mTvPayMoney.setText(mPrice + "元/人");

        //档位数量不超过价格按钮数量时才设置档位
        if (mPriceList == null || mPriceList.size() > mTextViews.size()) {
            return;
        }

        // Only the first size buttons get text and a click listener, so onClick fires only for
        // buttons that have a matching list entry. The button whose value equals mPrice is drawn
        // pressed and the rest are drawn normal.
        int size = mPriceList.size();
        for (int i = 0; i < size; i++) {
            TextView textView = mTextViews.get(i);
            textView.setText(mPriceList.get(i) + "元/人");
            textView.setOnClickListener(this);
            if (mPrice == Integer.valueOf(mPriceList.get(i))) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundResource(R.drawable.tag_charge_press_button);
            } else {
                textView.setTextColor(Color.parseColor("#EB5C60"));
                textView.setBackgroundResource(R.drawable.tag_charge_normal_button2);
            }
        }
    }

    /**
     * 设置数据
     *
     * @param speedyId 预约单ID
     * @param datas    用户列表
     */
    public void setData(int speedyId, List<ServerUserCellModel> datas) {
        // When a selection exists, users in the new list that match a selected one by server UID
        // are checked, so earlier choices survive a reload.
        mSpeedyId = speedyId;
        if (mSelectUser.size() > 0) {
            for (ServerUserCellModel cm : datas) {
                for (ServerUserCellModel checked : mSelectUser) {
                    if (cm.getServerUID() == checked.getServerUID()) {
                        cm.setCheck(true);
                        break;
                    }
                }

            }
            //这里清空，后在重新选择相同的时候再次将被选中用户加入集合
            mSelectUser.clear();
            // Rebuilds mSelectUser from the new objects, leaving locked users out, and records how
            // many users are locked.
            List<ServerUserCellModel> lockUser = new ArrayList<>();
            for (ServerUserCellModel cm : datas) {
                if (cm.isLock()) {
                    lockUser.add(cm);
                } else {
                    if (cm.isCheck()) {
                        mSelectUser.add(cm);
                    }
                }
            }
            lockSize = lockUser.size();
        }

        if (mServerUsers.size() > 0) {
            mServerUsers.clear();
        }
        mServerUsers.addAll(datas);

        // Reuses the adapter once it is attached. Otherwise it creates the adapter with this view
        // as its selection callback.
        if (mAdapter != null && mRvApplyUser.getAdapter() != null) {
            mAdapter.updateAdapterData(mServerUsers);
        } else {
            mAdapter = new RedEnvelopeAdapter(mContext, mServerUsers, this);
            mRvApplyUser.setAdapter(mAdapter);
        }

        // All-select holds when the selected count equals the user count minus the locked count,
        // e.g. 6 users with 1 locked and 5 selected.
        if (mSelectUser.size() > 0) {
            mAllSelect = mServerUsers.size() - lockSize == mSelectUser.size();
        } else {
            mAllSelect = false;
        }
        mTvAllSelect.setText(mAllSelect ? "取消全选" : "全选");
    }

    /**
     * Required by OnUserSelectedListener; it does nothing in this panel.
     */
    @Override
    public void onUserSpaceIn(View view, ServerUserCellModel user) {

    }

    /**
     * The user's check flag is read as the state to apply: a set flag adds the user to the
     * selection and a cleared flag removes them.
     */
    @Override
    public void onUserSelected(View view, ServerUserCellModel user) {

        //锁定的用户不参与选择
        if (user.isLock()) {
            return;
        }

        if (user.isCheck()) {
            mSelectUser.add(user);
        } else {
            mSelectUser.remove(user);
        }

        //未锁定的用户全部被选中时才算全选
        if (mSelectUser.size() > 0) {
            // Same rule as in setData: the total users minus lockSize must equal the selection
            // size.
            mAllSelect = mServerUsers.size() - lockSize == mSelectUser.size();
        } else {
            mAllSelect = false;
        }

        mTvAllSelect.setText(mAllSelect ? "取消全选" : "全选");

        // Refreshes the pay button so its total follows the new selection.
        changeBottomToolbar();
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped button to its index in mPriceList. The size checks keep a short list
        // from being read past its end.
        if (v.getId() == R.id.tv_price_01) {
            if (mPriceList.size() > 0) {
                mPrice = Integer.valueOf(mPriceList.get(0));
            }
        } else if (v.getId() == R.id.tv_price_02) {
            if (mPriceList.size() > 1) {
                mPrice = Integer.valueOf(mPriceList.get(1));
            }
        } else if (v.getId() == R.id.tv_price_03) {
            if (mPriceList.size() > 2) {
                mPrice = Integer.valueOf(mPriceList.get(2));
            }
        } else if (v.getId() == R.id.tv_price_04) {
            if (mPriceList.size() > 3) {
                mPrice = Integer.valueOf(mPriceList.get(3));
            }
        }

        // Running setPriceItems again recolours the buttons so the new amount is highlighted.
        setPriceItems(mPrice, mPriceList);

        mTvPayMoney.setText(mPrice + "元/人");

        // Refreshes the total only when users are selected. With no one selected, the toolbar is
        // left as it is.
        if (mSelectUser.size() > 0) {
            mTvConfirm.setVisibility(GONE);
            mTvConfirmPay.setVisibility(VISIBLE);
            mTvConfirmPay.setText("共打赏" + (mPrice * mSelectUser.size()) + "元");
        }

        hidePriceSelectPanel();
    }

    /**
     * Clears the selection and the check flags on all users, restores the all-select label and the
     * default toolbar, and dismisses the pay dialog. mPrice and the user list are kept.
     */
    private void reset() {
        if (mSelectUser.size() > 0) {
            mSelectUser.clear();
        }

        if (mServerUsers != null && mServerUsers.size() > 0) {
            for (ServerUserCellModel cellModel : mServerUsers) {
                cellModel.setCheck(false);
            }
        }

        mTvAllSelect.setText("全选");
        mTvConfirm.setVisibility(VISIBLE);
        mTvConfirmPay.setVisibility(GONE);
        mAllSelect = false;

        if (mPayMoneyDialog != null) {
            mPayMoneyDialog.dismiss();
            mPayMoneyDialog = null;
        }
    }

    /**
     * When anything is selected, shows the pay button with a total of mPrice times the selection
     * size; e.g. 10 yuan for 2 users gives 共打赏20元. Otherwise it shows the plain confirm button.
     */
    private void changeBottomToolbar() {
        if (mSelectUser.size() > 0) {
            mTvConfirm.setVisibility(GONE);
            mTvConfirmPay.setVisibility(VISIBLE);
            mTvConfirmPay.setText("共打赏" + (mPrice * mSelectUser.size()) + "元");
        } else {
            mTvConfirm.setVisibility(VISIBLE);
            mTvConfirmPay.setVisibility(GONE);
        }
    }


    /**
     * The frame becomes visible at once and the inner list animates in. The dim background and the
     * expanded arrow appear only after the animation ends.
     */
    private void showPriceSelectPanel() {

        if (mFlPriceSelectPanel.getVisibility() == VISIBLE) {
            return;
        }

        mFlPriceSelectPanel.setVisibility(VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_show);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFlPriceSelectPanel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent_40));
                mIvArrow.setImageResource(R.drawable.jiage_zhankai);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLlPriceSelectPanel.startAnimation(animation);
    }

    private void hidePriceSelectPanel() {

        // The dim is removed as soon as the animation starts. The frame stays visible until the
        // hide animation ends, then goes GONE and the arrow flips back.
        if (mFlPriceSelectPanel.getVisibility() == GONE) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_hide);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mFlPriceSelectPanel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFlPriceSelectPanel.setVisibility(GONE);
                mIvArrow.setImageResource(R.drawable.jiage_shouqi);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLlPriceSelectPanel.startAnimation(animation);
    }


    /**
     * Required by the listener interface; empty here.
     */
    @Override
    public void videoCall(ServerUserCellModel mProvideInfo) {

    }

    @Override
    public void share() {

    }


    //显示布局的动画
    public void show() {
        // The panel is made visible before animating so the animation can be seen. The dim
        // background is applied only once the animation finishes.
        setVisibility(VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_show);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent_40));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(animation);
    }

    public void hide() {
        // Mirrors show: it clears the dim at the start and sets GONE only at the end, so the panel
        // stays visible while it animates out.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_hide);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(animation);
    }

    @Override
    public void onUnlock(ServerUserCellModel user) {
        // Locked users cannot be selected. Tapping one shows a toast whose wording depends on
        // isWoman().
        if (user.isWoman()) {
            ToastUtils.showToast("开通骑士勋章即可解锁全部抢单小姐姐");
        } else {
            ToastUtils.showToast("开通骑士勋章即可解锁全部抢单小哥哥");
        }
    }

    private void showPayMoneyDialog(String uIds, int price) {
        // A new dialog is built on each call and stored so that reset can dismiss it.
        mPayMoneyDialog = new ConfirmDialog2(mContext);
        mPayMoneyDialog.setMessage("即将从您的账户中扣除" + price + "元");
        mPayMoneyDialog.setLeftTitle("取消");
        mPayMoneyDialog.setRightTitle("确定");
        //取消
        mPayMoneyDialog.setOnCancelListener((ConfirmDialog2.OnCancelListener) dialog -> {
            mPayMoneyDialog.dismiss();
        });
        //确定
        mPayMoneyDialog.setOnConfirmListener(dialog -> {
            mPayMoneyDialog.dismiss();
            // The request sends mPrice, the per-person amount, with the id string, while the
            // dialog text and the listener get the total price. On success, any server message is
            // shown, the listener is told, and the panel is reset.
            Apis.sendRedPacket(mSpeedyId, uIds, mPrice, new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo bean) {
                    if (!TextUtils.isEmpty(bean.msg)) {
                        ToastUtils.showToast(bean.msg);
                    }
                    if (mEnvelopeListener != null) {
                        mEnvelopeListener.onRedEnvelopeResult(uIds, price);
                    }
                    reset();
                }

                @Override
                public void onErrorResponse(Exception error) {
                    // On failure only a toast is shown, so the selection stays in place for
                    // another try.
                    ToastUtils.showToast(error.getMessage());
                }
            });
        });
        mPayMoneyDialog.show();
    }
}
