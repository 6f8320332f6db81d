/*
 * Runs a bottom-sheet dialog where a user rates the person who handled an order, moving through up
 * to three screens: a delay/transfer choice, the rating form, and a thank-you screen. setOrderNo
 * must supply the order number, user type and the server's UserComment before the view is built,
 * because initData reads that model to pick the first screen. Radio choices and tag clicks update
 * shared state (mApprove, mProfile, the two selected-tag lists, is_delay/is_turntable), and
 * checkIsCommit re-evaluates the submit button after each change. commitMsg turns that state into
 * a form map for Apis.postServicerComment; a successful reply switches to setCompleteData.
 * Completion and dismissal are announced to other screens through RxBus events keyed by the order
 * number.
 */
package com.torlenor.xiaoju.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.LaunchMarketDetail;
import com.torlenor.xiaoju.customer.common.utils.TextViewUtils;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;
import com.torlenor.xiaoju.order.model.CommentData;
import com.torlenor.xiaoju.order.model.CommentDelay;
import com.torlenor.xiaoju.order.model.CommentTag;
import com.torlenor.xiaoju.order.model.OrderRateBackInfo;
import com.torlenor.xiaoju.order.model.UserComment;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * File: EvaluateServicerDialogFragment
 * Description: 评价接单者
 */

public class EvaluateServicerDialogFragment extends SafeDialogFragment {

    private static final String TAG = "EvaluateService";
    private View mScrollView;
    private Button mCommitBtn;
    private EditText mSaEditText, mXsEditText;
    private TextView mSaTextView, mXsTextView;
    private TextView mXsTv, mSaTv;
    private RadioGroup mSatisfactionRg;
    private TextView mUrlTv;
    private TextView mDialogTitleTv;
    private TextView mDelayTitleTv;
    private RadioButton mLeftCb, mRightCb;
    private RadioGroup mDelayRg;
    private View mDelayView;
    private View mCompleteView;
    private String mOrderNo;
    private UserComment mUserComment;
    private RadioButton mSatCb1, mSatCb2, mSatCb3;
    private RadioButton mXsCb1, mXsCb2, mXsCb3;
    private TagFlowLayout mFlAgreeLevel;
    TagAdapter saAdapter = null;
    TagAdapter adapter = null;
    private TextView mThankTv;

    private TagFlowLayout mFlSameLevel;
    private View mXsView;
    private ImageView mCancelIvg;
    View mSameLayout;

    private RadioGroup mSameRadioGroup;

    /**
     * Set by initData to TYPE_ONLINE when the model carries comment_turntable, otherwise
     * TYPE_OFFLINE; commitMsg uses it to choose whether to send is_delay or is_turntable.
     */
    private int type = 0;
    /**
     * Declared without an initializer, so it holds 0, the same as the initial value of type.
     */
    public static int TYPE_OFFLINE;// 线下
    public static int TYPE_ONLINE = 1001;// 派单

    /**
     * Also 0 as declared; initData compares the model's is_delay against it to decide whether to
     * skip the delay screen.
     */
    public static int NO_DELAY_STR;

    private TextView rateScoreTxt;
    private View rateEssentialLayout;
    private SimpleDraweeView rateEssential;
    private TextView rateEssentialDes;
    private View rateRecommendLayout;
    private SimpleDraweeView rateRecommendImg;
    private TextView rateRecommendDes;
    private TextView rateRecommendContent;

    /**
     * Stays 0 unless the left option of the delay radio group is checked on an offline order;
     * is_turntable below follows the same rule for online orders.
     */
    private int is_delay = 0;// 派单中是否顺延
    private int is_turntable = 0;// 是否转单
    /**
     * Passed through setOrderNo; commitMsg only checks whether it equals 1, which makes tags
     * mandatory for certain approve scores.
     */
    private int userType;

    /**
     * The returned instance carries no data; setOrderNo must be called before the dialog is shown.
     */
    public static EvaluateServicerDialogFragment createInstance() {
        return new EvaluateServicerDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the framework builds the Dialog, for the theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_for_evaluate_servicer, container, false);
        // initView must run first: initData writes into views that initView looks up, including
        // mRedTv, and would hit null fields otherwise.
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        // Without a model, the screens hidden by initView stay hidden; setOrderNo is the only
        // setter shown for mUserComment.
        if (mUserComment == null) return;
        mDialogTitleTv.setText(mUserComment.comment_title);
        // A turntable block means a transfer question; it takes priority over comment_delay and
        // marks the order as online.
        if (mUserComment.comment_turntable != null) {
            type = TYPE_ONLINE;
            // This hides the subtitle for now, but the subtitle check at the end of the method can
            // show it again when comment_subtitle is non-empty.
            mRedTv.setVisibility(View.GONE);
            setDelayData(mUserComment.comment_turntable);
        } else {
            type = TYPE_OFFLINE;
            // With the default field values, is_delay == 0 goes straight to the rating form; any
            // other value shows the delay screen only if comment_delay is present.
            if (mUserComment.is_delay == NO_DELAY_STR) {
                setCommentData();
            } else {
                if (mUserComment.comment_delay != null) {
                    setDelayData(mUserComment.comment_delay);
                } else {
                    setCommentData();
                }
            }
        }
        // Runs after either branch, so the subtitle rule below is the final word on mRedTv
        // visibility.
        if (!TextUtils.isEmpty(mUserComment.comment_subtitle)) {
            mRedTv.setText(mUserComment.comment_subtitle);
            mRedTv.setVisibility(View.VISIBLE);
        } else {
            mRedTv.setVisibility(View.GONE);
        }
    }

    /**
     * 评价完成后状态
     */
    private void setCompleteData() {
        // Hides the form and delay screens and the submit button so that only the thank-you view
        // remains.
        mCommitBtn.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mDelayView.setVisibility(View.GONE);
        mCompleteView.setVisibility(View.VISIBLE);
        mThankTv.setText(mUserComment.comment_fin);

        rateRecommendLayout.setVisibility(View.GONE);
        // The recommend block is hidden first and shown only when invite_friend is present, so a
        // stale block never stays visible.
        if (mUserComment.invite_friend != null) {
            rateRecommendLayout.setVisibility(View.VISIBLE);
            rateRecommendDes.setText(mUserComment.invite_friend.invite_title);
            Phoenix.with(rateRecommendImg).load(mUserComment.invite_friend.img);
            // The click does nothing on an empty url; otherwise it navigates and then dismisses,
            // and the overridden dismiss posts the dismiss event.
            RxView.clicks(rateRecommendImg, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (!TextUtils.isEmpty(mUserComment.invite_friend.url)) {
                        Navigator.goToWebFragment(mUserComment.invite_friend.url);
                        EvaluateServicerDialogFragment.this.dismiss();
                    }
                }
            });
            rateRecommendContent.setText(mUserComment.invite_friend.invite_money);
        }

        rateEssentialLayout.setVisibility(View.GONE);
        // Same pattern as the invite block: shown only when carefully exists, and a click is
        // ignored unless its id is non-empty.
        if (mUserComment.carefully != null) {
            rateEssentialLayout.setVisibility(View.VISIBLE);
            rateEssentialDes.setText(mUserComment.carefully.content);
            Phoenix.with(rateEssential).load(mUserComment.carefully.img);
            RxView.clicks(rateEssential, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (!TextUtils.isEmpty(mUserComment.carefully.id)) {
                        Navigator.goToCarefulDetails(mUserComment.carefully.id, "rate_dialog");
                        EvaluateServicerDialogFragment.this.dismiss();
                    }
                }
            });
        }
        // A non-empty score is shown as plain grey text; with no score but an evaluate object, the
        // text becomes a blue link. For example, score "4.9" gives grey "4.9", while an empty
        // score plus evaluate shows evaluate.content.
        if (orderRateBackInfo != null && !TextUtils.isEmpty(orderRateBackInfo.score)) {
            rateScoreTxt.setText(orderRateBackInfo.score);
            rateScoreTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_545455));
        } else if (orderRateBackInfo != null) {
            if (orderRateBackInfo.evaluate != null) {
                rateScoreTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_text_blue));
                rateScoreTxt.setText(orderRateBackInfo.evaluate.content);
                rateScoreTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Prefers the app-market detail page; the web fallback only runs while the
                        // fragment is still attached (getContext non-null).
                        if (LaunchMarketDetail.isAvailable(getContext())) {
                            LaunchMarketDetail.launchApp(getContext());
                        } else if (getContext() != null) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.torlenor.xiaoju");
                            intent.setData(content_url);
                            getContext().startActivity(intent);
                        }
                        // The rating action is reported after the launch attempt, whichever path
                        // was taken.
                        sendRateFeedback();
                    }
                });
            }
        }
        // Tells listeners this order has been rated; every call to this method posts it, including
        // the success path of commitMsg.
        RxBus.get().post(EventType.OBSERVABLE_COMMENT_FINISH, mOrderNo);
    }

    // 顺延/转单选择界面
    private void setDelayData(CommentDelay comment_turntable) {
        // Shows only the delay/transfer choice; the form appears later when an option or the url
        // text is picked.
        mCommitBtn.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mDelayView.setVisibility(View.VISIBLE);
        mCompleteView.setVisibility(View.GONE);
        mDelayTitleTv.setText(comment_turntable.title);
        mUrlTv.setText(comment_turntable.url_text);
        // Only the first two options label the two radio buttons; extra options are ignored, and
        // with fewer than two the remaining button keeps its layout text. options must be
        // non-null.
        for (int i = 0; i < comment_turntable.options.size(); i++) {
            if (i == 0) {
                mLeftCb.setText(comment_turntable.options.get(0));
            } else if (i == 1) {
                mRightCb.setText(comment_turntable.options.get(1));
            }
        }
    }

    private void setCommentData() {
        // Fills one section (satisfaction only, with the second section hidden) or two; for any
        // other size, the views keep their layout text.
        if (mUserComment.comment_data.size() == 1) {
            setSACommentView(mUserComment.comment_data.get(0));
            hideXsView();
        } else if (mUserComment.comment_data.size() == 2) {
            setSACommentView(mUserComment.comment_data.get(0));
            setXSCommentView(mUserComment.comment_data.get(1));
        }
        // Male-specific icons replace the second section's drawables; for other values, the
        // layout's drawables remain.
        if (mUserComment.sex == Constants.SEX_MALE) {
            Drawable drawable = getResources().getDrawable(R.drawable.evaluate_bf_man_selector);
            mXsCb1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            Drawable drawableXsCb2 = getResources().getDrawable(R.drawable.evaluate_xsdg_man_selector);
            mXsCb2.setCompoundDrawablesWithIntrinsicBounds(null, drawableXsCb2, null, null);
            Drawable drawableXsCb3 = getResources().getDrawable(R.drawable.evaluate_bspm_man_selector);
            mXsCb3.setCompoundDrawablesWithIntrinsicBounds(null, drawableXsCb3, null, null);
        }
        // The button becomes visible here, but its clickable state and colour are only changed by
        // checkIsCommit after a choice.
        mCommitBtn.setText(mUserComment.comment_submit);
        mCommitBtn.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        mDelayView.setVisibility(View.GONE);
        mCompleteView.setVisibility(View.GONE);
    }

    private void hideXsView() {
        mXsView.setVisibility(View.GONE);
    }

    private void setSACommentView(CommentData commentData) {
        mSaTv.setText(commentData.comment_tile);
        // Only the first three entries are used, matching the three radio buttons; any extra
        // entries have no button.
        for (int i = 0; i < commentData.comment_content.size(); i++) {
            if (i == 0) {
                mSatCb1.setText(commentData.comment_content.get(i).tag_title);
            } else if (i == 1) {
                mSatCb2.setText(commentData.comment_content.get(i).tag_title);
            } else if (i == 2) {
                mSatCb3.setText(commentData.comment_content.get(i).tag_title);
            }
        }
    }

    /**
     * Mirror of setSACommentView for the second section and its three buttons.
     */
    private void setXSCommentView(CommentData commentData) {
        mXsTv.setText(commentData.comment_tile);
        for (int i = 0; i < commentData.comment_content.size(); i++) {
            if (i == 0) {
                mXsCb1.setText(commentData.comment_content.get(i).tag_title);
            } else if (i == 1) {
                mXsCb2.setText(commentData.comment_content.get(i).tag_title);
            } else if (i == 2) {
                mXsCb3.setText(commentData.comment_content.get(i).tag_title);
            }
        }
    }

    /**
     * 判断提交按钮状态
     */
    private void checkIsCommit() {
        // One section needs only a satisfaction score; two sections need both. For example, with
        // two sections, mApprove 5 and mProfile -1 leaves the button grey and unclickable.
        if (mUserComment.comment_data.size() == 1) {
            if (mApprove != -1) {
                mCommitBtn.setClickable(true);
                mCommitBtn.setBackgroundResource(R.drawable.bg_all_red_3);
            } else {
                mCommitBtn.setClickable(false);
                mCommitBtn.setBackgroundResource(R.drawable.bg_all_grey_3);
            }
        } else if (mUserComment.comment_data.size() == 2) {
            if (mApprove != -1 && mProfile != -1) {
                mCommitBtn.setClickable(true);
                mCommitBtn.setBackgroundResource(R.drawable.bg_all_red_3);
            } else {
                mCommitBtn.setClickable(false);
                mCommitBtn.setBackgroundResource(R.drawable.bg_all_grey_3);
            }
        }
    }

    private void initView(View view) {
        mCancelIvg = view.findViewById(R.id.iv_cancel);
        mCommitBtn = view.findViewById(R.id.btn_bottom_choose_user);
        mDialogTitleTv = view.findViewById(R.id.tv_dialog_title);

        mScrollView = view.findViewById(R.id.sv_comment);
        mSaEditText = (EditText) view.findViewById(R.id.et_manyi);
        mXsEditText = (EditText) view.findViewById(R.id.et_xiangsi);
        mSameLayout = view.findViewById(R.id.same_layout);
        mXsView = view.findViewById(R.id.ll_xs);
        mXsTv = view.findViewById(R.id.tv_xss);
        mSaTv = view.findViewById(R.id.tv_sa);

        mSatisfactionRg = view.findViewById(R.id.rg_satisfaction);
        mSatCb1 = view.findViewById(R.id.cb_sa_1);
        mSatCb2 = view.findViewById(R.id.cb_sa_2);
        mSatCb3 = view.findViewById(R.id.cb_sa_3);
        mXsCb1 = view.findViewById(R.id.cb_xs_1);
        mXsCb2 = view.findViewById(R.id.cb_xs_2);
        mXsCb3 = view.findViewById(R.id.cb_xs_3);

        mSaTextView = view.findViewById(R.id.tv_manyi);
        mXsTextView = view.findViewById(R.id.tv_xiangsi);

        mFlAgreeLevel = view.findViewById(R.id.tag_agree_flow_layout);
        mSameRadioGroup = view.findViewById(R.id.rg_xiangsi);
        mFlSameLevel = view.findViewById(R.id.tag_same_flow_layout);
        mDelayView = view.findViewById(R.id.rl_delay);
        mUrlTv = view.findViewById(R.id.tv_url_text);
        mDelayTitleTv = view.findViewById(R.id.tv_delay_title);
        mLeftCb = view.findViewById(R.id.tv_left);
        mRightCb = view.findViewById(R.id.tv_right);
        mDelayRg = view.findViewById(R.id.rg_btn);
        mCompleteView = view.findViewById(R.id.rl_complete);
        mThankTv = view.findViewById(R.id.tv_thank);

        rateScoreTxt = view.findViewById(R.id.rate_score_txt);
        rateEssentialLayout = view.findViewById(R.id.rate_essential_layout);
        rateEssential = view.findViewById(R.id.rate_essential);
        rateEssentialDes = view.findViewById(R.id.rate_essential_des);
        rateRecommendLayout = view.findViewById(R.id.rate_recommend_layout);
        rateRecommendImg = view.findViewById(R.id.rate_recommend);
        rateRecommendDes = view.findViewById(R.id.rate_recommend_des);
        rateRecommendContent = view.findViewById(R.id.rate_recommend_content);

        mRedTv = view.findViewById(R.id.tv_red_title);
        mCommitBtn.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mDelayView.setVisibility(View.GONE);
        hideSaEditText();
        hideXsEditText();
        // Focus grows the field from 32dp to 85dp and shows the counter; losing focus shrinks it
        // and hides the counter.
        mSaEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewGroup.LayoutParams layoutParams1 = mSaEditText.getLayoutParams();
                    layoutParams1.height = DeviceUtils.dipToPX(getContext(), 85);
                    mSaEditText.setLayoutParams(layoutParams1);
                    mSaTextView.setVisibility(View.VISIBLE);
                    mSaTextView.setVisibility(View.VISIBLE);
                    if (mUserComment != null && mUserComment.feedback != null) {
                        // Counter format is current length over the server's maxlength, for
                        // example 12 typed characters with maxlength 200 gives "12/200".
                        mSaTextView.setText(mSaEditText.getText().length() + "/" + mUserComment.feedback.maxlength);
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams = mSaEditText.getLayoutParams();
                    layoutParams.height = DeviceUtils.dipToPX(getContext(), 32);
                    mSaEditText.setLayoutParams(layoutParams);
                    mSaTextView.setVisibility(View.GONE);
                }
            }
        });
        // Keeps the counter in step with typing; it stays unchanged when no feedback config
        // exists.
        mSaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = (s != null) ? s.length() : 0;
                if (mUserComment != null && mUserComment.feedback != null) {
                    mSaTextView.setText(count + "/" + mUserComment.feedback.maxlength);
                }
            }
        });
        mXsEditText = (EditText) view.findViewById(R.id.et_xiangsi);
        mXsEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewGroup.LayoutParams layoutParams1 = mXsEditText.getLayoutParams();
                    layoutParams1.height = DeviceUtils.dipToPX(getContext(), 85);
                    mXsEditText.setLayoutParams(layoutParams1);
                    mXsTextView.setVisibility(View.VISIBLE);
                    if (mUserComment != null && mUserComment.feedback != null) {
                        mXsTextView.setText(mXsEditText.getText().length() + "/" + mUserComment.feedback.maxlength);
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams = mXsEditText.getLayoutParams();
                    layoutParams.height = DeviceUtils.dipToPX(getContext(), 32);
                    mXsEditText.setLayoutParams(layoutParams);
                    mXsTextView.setVisibility(View.GONE);
                }
            }
        });
        mXsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = (s != null) ? s.length() : 0;
                if (mUserComment != null && mUserComment.feedback != null) {
                    mXsTextView.setText(count + "/" + mUserComment.feedback.maxlength);
                }
            }
        });
        // Opens the rating form without touching is_delay or is_turntable, so they are submitted
        // as 0.
        RxView.clicks(mUrlTv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setCommentData();
            }
        });
        // commitMsg runs even when checkIsCommit marked the button unclickable; it relies on its
        // own -1 checks to decide whether to send.
        RxView.clicks(mCommitBtn, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                commitMsg();
                clearEditFocus();
            }
        });
        RxView.clicks(mCancelIvg, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // After a successful rating, closing repeats the finish event before dismissing.
                if (mIsCommentFinish)
                    RxBus.get().post(EventType.OBSERVABLE_COMMENT_FINISH, mOrderNo);
                EvaluateServicerDialogFragment.this.dismiss();
            }
        });
        mSatisfactionRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The old tag views are dropped from the selection; the new adapter built by
                // setSaTags inflates fresh views, so their backgrounds need no reset.
                mAgreeTagList.clear();
                switch (checkedId) {
                    // Each button cb_sa_n maps to comment_content index n-1 of section 0, so
                    // section 0 must have at least that many entries or get throws.
                    case R.id.cb_sa_1:
                        //设置提交接口 值
                        setSaTags(mUserComment.comment_data.get(0).comment_content.get(0).list, true);
                        mApprove = mUserComment.comment_data.get(0).comment_content.get(0).tag_score;
                        // All three satisfaction choices hide the satisfaction text field.
                        hideSaEditText();
                        break;
                    case R.id.cb_sa_2:
                        //设置提交接口 值
                        setSaTags(mUserComment.comment_data.get(0).comment_content.get(1).list, true);
                        mApprove = mUserComment.comment_data.get(0).comment_content.get(1).tag_score;
                        hideSaEditText();
                        break;
                    case R.id.cb_sa_3:
                        //设置提交接口 值
                        setSaTags(mUserComment.comment_data.get(0).comment_content.get(2).list, true);
                        mApprove = mUserComment.comment_data.get(0).comment_content.get(2).tag_score;
                        hideSaEditText();
                        break;
                }
                clearEditFocus();
                checkIsCommit();
            }
        });
        mSameRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same reset as the satisfaction group, for the similarity tags of section 1.
                mSameTagList.clear();
                switch (checkedId) {
                    case R.id.cb_xs_1:
                        //设置提交接口 值
                        setXsTags(mUserComment.comment_data.get(1).comment_content.get(0).list, true);
                        mProfile = mUserComment.comment_data.get(1).comment_content.get(0).tag_score;
                        // The first two similarity choices open the text field; the third closes
                        // it.
                        showXsEditText();
                        break;
                    case R.id.cb_xs_2:
                        //设置提交接口 值
                        setXsTags(mUserComment.comment_data.get(1).comment_content.get(1).list, true);
                        mProfile = mUserComment.comment_data.get(1).comment_content.get(1).tag_score;
                        showXsEditText();
                        break;
                    case R.id.cb_xs_3:
                        //设置提交接口 值
                        setXsTags(mUserComment.comment_data.get(1).comment_content.get(2).list, true);
                        mProfile = mUserComment.comment_data.get(1).comment_content.get(2).tag_score;
                        hideXsEditText();
                        break;
                }
                final RadioGroup rg = group;
                // The 400 ms delay lets the newly shown tags and text field be laid out before
                // scrolling to the bottom so they come into view.
                rg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((ScrollView) mScrollView).fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 400);
                clearEditFocus();
                checkIsCommit();
            }
        });
        // Left sets the flag for the current order kind to 1, right sets it to 0; either way, the
        // rating form follows.
        mDelayRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tv_left:
                        if (type == TYPE_OFFLINE) {
                            is_delay = 1;
                        } else {
                            is_turntable = 1;
                        }
                        setCommentData();
                        break;
                    case R.id.tv_right:
                        if (type == TYPE_OFFLINE) {
                            is_delay = 0;
                        } else {
                            is_turntable = 0;
                        }
                        setCommentData();
                        break;
                }
            }
        });
    }

    /**
     * Hides both the field and its counter; the text typed so far stays in the EditText and is
     * still read by commitMsg.
     */
    private void hideSaEditText() {
        mSaEditText.setVisibility(View.GONE);
        mSaTextView.setVisibility(View.GONE);
    }

    /**
     * The hint and length cap are applied only when the feedback config exists; the field is shown
     * regardless.
     */
    private void showSaEditText() {
        if (mUserComment != null && mUserComment.feedback != null) {
            SpannedString editable = new SpannedString(mUserComment.feedback.placeholder);
            mSaEditText.setHint(editable);
            mSaEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mUserComment.feedback.maxlength)});
        }
        mSaEditText.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the surrounding same_layout container, which showXsEditText shows again.
     */
    private void hideXsEditText() {
        mSameLayout.setVisibility(View.GONE);
        mXsEditText.setVisibility(View.GONE);
        mXsTextView.setVisibility(View.GONE);
    }

    private void showXsEditText() {
        if (mUserComment != null && mUserComment.profile_feedback != null) {
            SpannedString editable = new SpannedString(mUserComment.profile_feedback.placeholder);
            mXsEditText.setHint(editable);
        }
        if (mUserComment != null && mUserComment.feedback != null) {
            // The hint comes from profile_feedback, but the length cap uses feedback.maxlength,
            // the same limit as the counter text.
            mXsEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mUserComment.feedback.maxlength)});
        }
        mSameLayout.setVisibility(View.VISIBLE);
        mXsEditText.setVisibility(View.VISIBLE);
    }

    /**
     * Clears focus on both fields, which also collapses them through their focus listeners, then
     * hides the keyboard.
     */
    private void clearEditFocus() {
        mXsEditText.clearFocus();
        mSaEditText.clearFocus();
        hideSoftInputFromWindow();
    }

    public void hideSoftInputFromWindow() {
        // Needs an attached fragment: getContext and getActivity must be non-null here.
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports it is active, using the activity's
        // decor window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 满意评价
     *
     * @param list   标签list
     * @param isFlag 是否限制最多选择两个标签
     */
    private void setSaTags(List<CommentTag> list, final boolean isFlag) {
        // An empty tag list hides the flow layout; the adapter is still replaced, so old tags
        // disappear either way.
        if (list.size() == 0) {
            mFlAgreeLevel.setVisibility(View.GONE);
        } else {
            mFlAgreeLevel.setVisibility(View.VISIBLE);
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        saAdapter = new TagAdapter<CommentTag>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CommentTag option) {
                TextView tv = (TextView) mInflater.inflate(
                        R.layout.item_order_comment_tag_new_tv, mFlAgreeLevel, false);
                // Three tags per row: screen width minus 30dp, divided by 3. On a 1080px screen at
                // density 3, (1080 - 90) / 3 = 330px wide, 108px tall.
                int itemWidth = (DensityUtil.getDisplayWidth(getContext()) - DensityUtil.dipToPixels(getContext(), 10 * 3)) / 3;
                int itemHeight = DensityUtil.dipToPixels(getContext(), 36);
                ViewGroup.LayoutParams lp = tv
                        .getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(
                            itemWidth, itemHeight);
                } else {
                    lp.width = itemWidth;
                    lp.height = itemHeight;
                }
                tv.setLayoutParams(lp);
                String tag_name = option.tag_name;
                tv.setText(tag_name);
                // The CommentTag is stored on the view so that isContains, initSelectTags and
                // commitMsg can read tag_id back from it.
                option.position = position;
                tv.setTag(option);
                TextViewUtils.adjustTvTextSize(tv, itemWidth, tag_name);
                return tv;
            }
        };
        mFlAgreeLevel.setMaxSelectCount(2);
        mFlAgreeLevel.setAdapter(saAdapter);
        mFlAgreeLevel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The library passes its TagView wrapper; the inner TextView is what gets stored
                // and recoloured. Returning true reports the click as handled.
                initSelectTags(mAgreeTagList, (TextView) ((TagView) view).getTagView(), isFlag);
                clearEditFocus();
                checkIsCommit();
                return true;
            }
        });
    }

    /**
     * Selected tag views in click order; commitMsg reads their CommentTag tags to build the tags
     * field.
     */
    private List<TextView> mAgreeTagList = new ArrayList<>();
    private List<TextView> mSameTagList = new ArrayList<>();

    /**
     * Matches by tag_id rather than by view identity; every view in the list and the one passed in
     * must carry a CommentTag with a non-null tag_id.
     */
    private boolean isContains(List<TextView> list, TextView view) {
        CommentTag status = null;
        CommentTag status1 = null;
        status1 = (CommentTag) view.getTag();
        for (TextView textView : list) {
            status = (CommentTag) textView.getTag();
            if (status.tag_id.equals(status1.tag_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles one tag: an unselected tag is added and highlighted, and a selected one is removed
     * and reset to the normal background.
     */
    public void initSelectTags(List<TextView> list, TextView textView, boolean isFlag) {
        TextView itemView = null;
        if (!isContains(list, textView)) {
            list.add(textView);
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.comment_selected_bg));
            // With the cap on, a third pick evicts the oldest: selecting A, B, C gives [A, B, C],
            // then A is removed and reset, leaving [B, C].
            if (isFlag && list.size() > 2) {
                itemView = list.remove(0);
                itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.comment_normal_bg));
            }
        } else {
            // Adding only happens when no entry shares the tag_id, so at most one entry matches
            // and is removed here.
            if (list.size() == 0) return;
            for (int i = 0; i < list.size(); i++) {
                CommentTag status = null;
                status = (CommentTag) list.get(i).getTag();
                CommentTag status1 = null;
                status1 = (CommentTag) textView.getTag();
                if (status.tag_id.equals(status1.tag_id)) {
                    itemView = list.get(i);
                    itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.comment_normal_bg));
                    list.remove(i);
                }
            }
        }
    }

    /**
     * 相似评价设置list
     *
     * @param list   标签list
     * @param isFlag 是否限制最多选择两个标签
     */
    private void setXsTags(List<CommentTag> list, final boolean isFlag) {
        // Same flow as setSaTags, for the similarity section.
        if (list.size() == 0) {
            mFlSameLevel.setVisibility(View.GONE);
        } else {
            mFlSameLevel.setVisibility(View.VISIBLE);
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        adapter = new TagAdapter<CommentTag>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CommentTag option) {
                TextView tv = (TextView) mInflater.inflate(
                        R.layout.item_order_comment_tag_new_tv, mFlSameLevel, false);
                // Uses a 14dp gap per column instead of 10dp: on a 1080px screen at density 3,
                // (1080 - 126) / 3 = 318px.
                int itemWidth = (DensityUtil.getDisplayWidth(getContext()) - DensityUtil.dipToPixels(getContext(), 14 * 3)) / 3;
                int itemHeight = DensityUtil.dipToPixels(getContext(), 36);
                ViewGroup.LayoutParams lp = tv
                        .getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(
                            itemWidth, itemHeight);
                } else {
                    lp.width = itemWidth;
                    lp.height = itemHeight;
                }
                tv.setLayoutParams(lp);
                option.position = position;
                String tag_name = option.tag_name;
                tv.setText(tag_name);
                tv.setTag(option);
                TextViewUtils.adjustTvTextSize(tv, itemWidth, tag_name);
                return tv;
            }
        };
        // The layout's own limit differs from the satisfaction tags, but the callers pass isFlag
        // true, so initSelectTags still keeps at most two similarity tags.
        mFlSameLevel.setMaxSelectCount(-1);
        mFlSameLevel.setAdapter(adapter);
        mFlSameLevel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                initSelectTags(mSameTagList, (TextView) ((TagView) view).getTagView(), isFlag);
                clearEditFocus();
                checkIsCommit();
                return true;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached once the dialog exists, which is why this is done here and not in onCreateView.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back arrives as both key-down and key-up; the flag makes the dismiss event
                    // fire once, and dismiss() checks the same flag.
                    if (!mPressDownBack) {
                        mPressDownBack = true;
                        RxBus.get().post(EventType.OBSERVABLE_COMMENT_DIALOG_DISMISS, mOrderNo);
                    }
                }
                // Returning false leaves back handling to the dialog, so it still closes normally.
                return false;
            }
        });
    }

    /**
     * Must be called before the view is created, since initData reads userComment during
     * onCreateView.
     */
    public void setOrderNo(String mOrderNo, int userType, UserComment userComment) {
        this.mOrderNo = mOrderNo;
        this.mUserComment = userComment;
        this.userType = userType;
    }

    /**
     * Pins the dialog to the bottom, full width and wrap-content height, over a transparent
     * background so the layout's own shape shows.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {

            Window window = dialog.getWindow();
            // Without a window there is nothing to position, so the animation and layout are
            // skipped.
            if (window == null) {
                return;
            }

            window.setWindowAnimations(R.style.anim_dialog);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }

    /**
     * Set only after a successful submit; the close button uses it to repeat the finish event.
     */
    private boolean mIsCommentFinish;//评价成功标识
    /**
     * Shared by the back key listener and dismiss() so that OBSERVABLE_COMMENT_DIALOG_DISMISS is
     * posted at most once per dialog.
     */
    private boolean mPressDownBack;//返回键监听
    /**
     * -1 means no satisfaction choice yet; otherwise it holds the chosen entry's tag_score from
     * the server. mProfile below follows the same rule for the similarity section.
     */
    private int mApprove = -1;
    private int mProfile = -1;
    /**
     * Subtitle view, looked up in initView and driven only by initData.
     */
    private TextView mRedTv;

    private void commitMsg() {
        MLog.i("userType = " + userType);
        MLog.i("mApprove = " + mApprove);
        MLog.i("mProfile = " + mProfile);
        // Nothing is sent until at least one score is chosen, whatever the button's state.
        if (mApprove == -1 && mProfile == -1) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("order_no", mOrderNo);
        // An offline order sends is_delay and an online one sends is_turntable; the other key is
        // omitted.
        if (type == TYPE_OFFLINE) {
            map.put("is_delay", String.valueOf(is_delay));
        } else {
            map.put("is_turntable", String.valueOf(is_turntable));
        }
        // The satisfaction text is sent as typed, even when its field is hidden, and may be empty.
        if (mApprove >= 0) {
            map.put("approve", String.valueOf(mApprove));
            String trim = mSaEditText.getText().toString();
            map.put("approve_content", trim);
            if (userType == 1) {
                // For user type 1, scores 3 and 4 require at least one satisfaction tag; otherwise
                // a toast is shown and the request is not sent.
                if ((mApprove == 3 || mApprove == 4) && mAgreeTagList.size() == 0) {
                    ToastUtils.showToast("请选择评价标签");
                    return;
                }
            }
        }
        if (mProfile >= 0) {
            map.put("profile", mProfile + "");
            String trim = mXsEditText.getText().toString();
            map.put("profile_content", trim);
        }
        // Satisfaction tag ids come first, then similarity ids, each followed by a comma: ids 12
        // and 15 plus 7 give "12,15,7,", and no tags give "".
        StringBuilder idBuilder = new StringBuilder();
        // A view without a CommentTag tag stops the loop; the ids appended so far are still sent.
        try {
            CommentTag approveTag = null;
            for (int i = 0; i < mAgreeTagList.size(); i++) {
                approveTag = (CommentTag) mAgreeTagList.get(i).getTag();
                idBuilder.append(approveTag.tag_id);
                idBuilder.append(",");
            }
            CommentTag profileTag = null;
            for (int i = 0; i < mSameTagList.size(); i++) {
                profileTag = (CommentTag) mSameTagList.get(i).getTag();
                idBuilder.append(profileTag.tag_id);
                idBuilder.append(",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MLog.i("tags = " + idBuilder.toString());
        map.put("tags", idBuilder.toString());
        // The request runs asynchronously; the fragment may be detached by the time a reply
        // arrives.
        Apis.postServicerComment(map, new ResponseListener<OrderRateBackInfo>() {
            @Override
            public void onResponse(OrderRateBackInfo response) {
                //评价成功，弹出感谢评价界面
                orderRateBackInfo = response;
                // Recorded before the context check so that a later close still repeats the finish
                // event.
                mIsCommentFinish = true;
                // Views cannot be updated without a context, so only the finish event is posted.
                if (getContext() == null) {
                    // Detached: the thank-you screen is skipped, but the rating is still reported.
                    RxBus.get().post(EventType.OBSERVABLE_COMMENT_FINISH, mOrderNo);
                    return;
                }
                setCompleteData();
            }

            @Override
            public void onErrorResponse(Exception e) {
                // On failure, the form stays as it was so the user can submit again.
                ToastUtils.showToast("评价失败");
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (!mPressDownBack) {
            mPressDownBack = true;
            RxBus.get().post(EventType.OBSERVABLE_COMMENT_DIALOG_DISMISS, mOrderNo);
        }
    }

    /**
     * The last successful submit reply; setCompleteData reads its score and evaluate fields, and
     * sendRateFeedback sends evaluate.
     */
    private OrderRateBackInfo orderRateBackInfo;

    protected void sendRateFeedback() {
        // Runs only when the reply carried an evaluate object; success is ignored and failures are
        // only printed.
        if (orderRateBackInfo != null && orderRateBackInfo.evaluate != null) {
            Apis.sendRateAction(new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo response) {

                }

                @Override
                public void onErrorResponse(Exception e) {
                    e.printStackTrace();
                }
            }, orderRateBackInfo.evaluate);
        }
    }
}
