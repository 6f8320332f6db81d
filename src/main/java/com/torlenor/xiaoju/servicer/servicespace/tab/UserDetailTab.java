/*
 * Builds the profile tab of a servicer's home page from one ServicerSpaceInfo taken out of the
 * tab's Bundle param. The constructor reads the info, and onCreateView inflates the data-binding
 * layout; onCreateView must run before onViewCreated. onViewCreated gives the info to the binding,
 * then fills these parts in turn: comment tags and rows, identity badge, declaration, UID, the
 * question list and the WeChat block. Each bind step hides its section when its data is missing.
 * The two user actions are a tap on the header, which opens the photo browser, and a tap on the
 * WeChat button, which goes to the shared event handler.
 */
package com.torlenor.xiaoju.servicer.servicespace.tab;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.solnevel.beyond.host.BinderTab;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.databinding.VdbUserDetailLayoutBinding;
import com.torlenor.xiaoju.servicer.model.MannerDetail;
import com.torlenor.xiaoju.servicer.model.NewTag;
import com.torlenor.xiaoju.servicer.model.ProfileDetail;
import com.torlenor.xiaoju.servicer.model.QaRetItem;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.servicespace.ServiceHomePageEventHandler;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.functions.Consumer;

/**
 * 资料页: the profile tab of a servicer's home page (layout vdb_user_detail_layout), built from
 * the ServicerSpaceInfo in the tab's param ("serviceSpaceInfo"); sections without data are hidden.
 */
public class UserDetailTab extends BinderTab {

    /**
     * Receives the WeChat copy and buy actions; it may be null, and then a tap on the WeChat
     * button does nothing.
     */
    private final ServiceHomePageEventHandler mEventHandler;
    /**
     * Null when the tab data, its param or the parcelable is missing; onViewCreated then gives
     * null to the binding and fills no section.
     */
    private final ServicerSpaceInfo mInfo;
    /**
     * Set in onCreateView; every bind method reads it, so none of them may run before the view
     * exists.
     */
    private VdbUserDetailLayoutBinding mBinding;

    public UserDetailTab(Context context, TabData tabData, ServiceHomePageEventHandler eventHandler) {
        super(context, tabData);
        mEventHandler = eventHandler;
        Object param = tabData != null ? tabData.param : null;
        // A param that is not a Bundle gives null info rather than a ClassCastException.
        mInfo = param instanceof Bundle ? ((Bundle) param).<ServicerSpaceInfo>getParcelable("serviceSpaceInfo") : null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_user_detail_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the root is not added to container here; it is returned for
        // the caller to place.
        mBinding = VdbUserDetailLayoutBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The info goes to the binding before the null check, so the binding receives it in both
        // cases; with null info every step below is skipped.
        mBinding.setInfo(mInfo);
        if (mInfo == null) {
            return;
        }
        // Comments are bound first because their sections depend only on mInfo.comment, not on
        // userinfo.
        bindComment();
        if (mInfo.userinfo != null) {
            mBinding.ivIdAuth.setVisibility(mInfo.userinfo.isIdAuth ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(mInfo.userinfo.service_declar)) {
                mBinding.tvBiography.setText(mInfo.userinfo.service_declar);
            } else {
                // An empty declaration hides the whole llDelar block, not just the text view.
                mBinding.llDelar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mInfo.userinfo.uid)) {
                mBinding.tvUid.setVisibility(View.VISIBLE);
                // For example, uid "123" is shown as "UID：123", with a full-width colon.
                mBinding.tvUid.setText("UID：" + mInfo.userinfo.uid);
            } else {
                mBinding.tvUid.setVisibility(View.GONE);
            }
            // The header becomes clickable only when userinfo exists; a tap opens
            // PhotoBrowseActivity with one photo whose original URL is face_url, read at tap time.
            RxView.clicks(mBinding.sdvHeader, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.originalUrl = mInfo.userinfo.face_url;
                    PhotoX.with(mContext, PhotoBrowseActivity.class).setPhotoInfo(photoInfo).start();
                }
            });
        }
        // The question list and the WeChat block are bound even when userinfo is null.
        bindQa();
        bindWx();
    }

    /**
     * Fills the profile tags, profile detail rows, manner detail rows and manner tags; a null
     * comment returns at once, so these views keep their layout defaults.
     */
    private void bindComment() {
        if (mInfo.comment == null) {
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        if (mInfo.comment.profile_tags != null && mInfo.comment.profile_tags.size() > 0) {
            mBinding.tagProfile.setVisibility(View.VISIBLE);
            // Each NewTag gets its own inflated grey tag view in the flow layout.
            mBinding.tagProfile.setAdapter(new TagAdapter<NewTag>(mInfo.comment.profile_tags) {
                @Override
                public View getView(FlowLayout parent, int position, NewTag item) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_servicer_grey_comment_tag, mBinding.tagProfile, false);
                    if (item != null && !TextUtils.isEmpty(item.name)) {
                        // For example, name "Kind" and num 12 give "Kind  12", with two spaces; a
                        // tag with no name keeps the layout's own text.
                        tv.setText(item.name + "  " + item.num);
                    }
                    return tv;
                }
            });
        } else {
            mBinding.tagProfile.setVisibility(View.GONE);
        }
        if (mInfo.comment.profile_detail != null && mInfo.comment.profile_detail.size() > 0) {
            for (ProfileDetail item : mInfo.comment.profile_detail) {
                // Each ProfileDetail adds one row to llProfileDetail, in list order.
                addDetailRow(inflater, mBinding.llProfileDetail, item.title, item.num, item.num_color, item.img);
            }
        } else {
            // With no profile details the whole llXiangsi block is hidden, not just the row list.
            mBinding.llXiangsi.setVisibility(View.GONE);
        }
        // Manner rows have no emptiness check, so an empty list adds no rows and the attitude
        // block stays visible.
        if (mInfo.comment.manner_detail != null) {
            for (MannerDetail item : mInfo.comment.manner_detail) {
                addDetailRow(inflater, mBinding.llMannerDetail, item.title, item.num, item.num_color, item.img);
            }
        }
        if (mInfo.comment.manner_tags != null) {
            mBinding.spaceAttitudeView.setData(mInfo.comment.manner_tags);
        }
        // rlAttitude is hidden only when both manner lists are null; an empty list still counts as
        // data.
        if (mInfo.comment.manner_tags == null && mInfo.comment.manner_detail == null) {
            mBinding.rlAttitude.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one item_profile_detail row, sets its title to title and num joined by a space (for
     * example "Patience 4.8"), colours the title, loads img into its image view and appends the
     * row to parent.
     */
    private void addDetailRow(LayoutInflater inflater, LinearLayout parent, String title, String num, String numColor, String img) {
        View view = inflater.inflate(R.layout.item_profile_detail, parent, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title + " " + num);
        if (!TextUtils.isEmpty(numColor)) {
            // numColor must be a format Color.parseColor accepts, such as "#FF5500"; that call
            // throws IllegalArgumentException for text it cannot parse.
            tvTitle.setTextColor(Color.parseColor(numColor));
        }
        Phoenix.with((SimpleDraweeView) view.findViewById(R.id.sdv_img)).load(img);
        parent.addView(view);
    }

    /**
     * Adds one item_qa view to llQaContent for each answered question, and shows the question
     * section only if at least one view was added.
     */
    private void bindQa() {
        boolean any = false;
        if (mInfo.home_qa != null && mInfo.home_qa.qa_ret != null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            for (QaRetItem item : mInfo.home_qa.qa_ret) {
                // Unanswered questions are skipped and do not count toward showing the section.
                if (TextUtils.isEmpty(item.answer)) {
                    continue;
                }
                any = true;
                View itemView = inflater.inflate(R.layout.item_qa, mBinding.llQaContent, false);
                ((TextView) itemView.findViewById(R.id.tv_question)).setText(item.question);
                ((TextView) itemView.findViewById(R.id.tv_answer)).setText(item.answer);
                ((ImageView) itemView.findViewById(R.id.tv_dian)).setVisibility(View.GONE);
                mBinding.llQaContent.addView(itemView);
            }
        }
        // The section is hidden when home_qa is null, when qa_ret is null, or when every answer is
        // empty.
        mBinding.llQa.setVisibility(any ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the WeChat block into one of three states: no title hides all three views; a title
     * without button text shows only the icon; button text shows the button, and a tap on it is
     * dispatched by wx_sell.action.
     */
    private void bindWx() {
        if (mInfo.wx_sell == null || TextUtils.isEmpty(mInfo.wx_sell.title)) {
            mBinding.ivWeiXin.setVisibility(View.GONE);
            mBinding.tvWexinBuy.setVisibility(View.GONE);
            mBinding.tvWeixin.setVisibility(View.GONE);
            return;
        }
        // Title present but no button text: the icon is shown and the button hidden; tvWeixin is
        // left as the layout sets it.
        if (TextUtils.isEmpty(mInfo.wx_sell.btn)) {
            mBinding.tvWexinBuy.setVisibility(View.GONE);
            mBinding.ivWeiXin.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.tvWexinBuy.setVisibility(View.VISIBLE);
        mBinding.ivWeiXin.setVisibility(View.GONE);
        mBinding.tvWexinBuy.setText(mInfo.wx_sell.btn);
        RxView.clicks(mBinding.tvWexinBuy, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mEventHandler == null) {
                    return;
                }
                // Action "copy" copies the title and "buy" passes buy_btn; any other action makes
                // the tap do nothing.
                if (TextUtils.equals(mInfo.wx_sell.action, "copy")) {
                    mEventHandler.onCopyWx(mInfo.wx_sell.title);
                } else if (TextUtils.equals(mInfo.wx_sell.action, "buy")) {
                    mEventHandler.onBuyWx(mInfo.wx_sell.buy_btn);
                }
            }
        });
    }
}
