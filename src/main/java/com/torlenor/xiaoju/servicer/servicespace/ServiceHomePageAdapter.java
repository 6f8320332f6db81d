/*
 * Feeds a ViewPager on a service provider's home page with one or two pages built from a
 * ServicerSpaceInfo: a video page with its own toolbar, a tabbed HomePageLayout page, or a
 * data-bound detail page. getCount and instantiateItem pick which kinds appear from whether
 * videos, facevideo and skill_ret are present. updateData swaps in new data and makes
 * getItemPosition report POSITION_NONE for each current page, so the pager rebuilds them. Clicks
 * from the video page, the bottom buttons and the detail sections go to
 * ServiceHomePageEventHandler or Navigator, and onBtnClick maps a button type string to a handler
 * call. The most recently built HomePageLayout, VideoSlideView and detail binding are kept in
 * fields, which the public forwarding methods and setBtnInfo read.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.databinding.ItemSkillRectBinding;
import com.torlenor.xiaoju.databinding.VdbServicePageBottomBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.DrawableCenterButton;
import com.torlenor.xiaoju.servicer.model.BottomRightButton;
import com.torlenor.xiaoju.servicer.model.MannerDetail;
import com.torlenor.xiaoju.servicer.model.NewTag;
import com.torlenor.xiaoju.servicer.model.ProfileDetail;
import com.torlenor.xiaoju.servicer.model.QaRetItem;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.SkillRet;
import com.torlenor.xiaoju.servicer.servicespace.tab.HomePageLayout;
import com.torlenor.xiaoju.servicer.servicespace.widget.VideoSlideView;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page object handed to the ViewPager is the page's root View itself, with its id and tag set
 * to the position it was built for.
 */
public class ServiceHomePageAdapter extends PagerAdapter {

    private static final String TAG = "ServiceSpacePagerAdapter";
    /**
     * Reassigned every time setUserDetail inflates a detail page; setBtnInfo and setCommentScore
     * read this field, so they act on the most recently built detail page and throw
     * NullPointerException if no detail page has been built yet.
     */
    private VdbServicePageBottomBinding vdbServicePageBottomBinding;

    private Context mContext;
    /**
     * False until updateData runs; once true, getItemPosition uses the mChildCount countdown
     * instead of comparing view ids with currentPage.
     */
    private boolean mIsFirst;
    private boolean mIsSelf;//是不是自己的主页
    /**
     * Passed unchanged to Navigator.goToServiceSkillFragment when a skill card is clicked.
     */
    private String mSid;
    private String mUid;//被点击进入主页的用户id service_uid
    /**
     * Overwritten by each setHomePageTab call, so the forwarding methods (setTabTitle, changeLike,
     * changeFollow, deleteFeed, updateWishBtn, refreshMyStatusData) reach only the latest tab
     * page, and do nothing while it is still null.
     */
    private HomePageLayout mHomePageLayout;
    /**
     * Set by setFaceVideo; destroyItem, getVideoSlideView and updateWishBtn use it, and it keeps
     * pointing at the last video page built.
     */
    private VideoSlideView videoSlideView;
    /**
     * May be null; every page builder checks it before reading any section, and getCount treats
     * null as two pages.
     */
    private ServicerSpaceInfo mServicerSpaceInfo;
    /**
     * Compared with a page view's id in getItemPosition; since each view's id is its position,
     * this selects which page is reported as changed.
     */
    private int currentPage;

    /**
     * Receives every user action that the adapter does not handle itself through Navigator; each
     * direct call on it is guarded by a null check.
     */
    private ServiceHomePageEventHandler mEventHandler;

    /**
     * Only stores its arguments; pages are built lazily when the ViewPager calls instantiateItem,
     * and mIsFirst stays false until updateData.
     */
    public ServiceHomePageAdapter(Context context, boolean isSelf, String sid,
                                  String uid, ServicerSpaceInfo servicerSpaceInfo,
                                  ServiceHomePageEventHandler handler) {
        this.mContext = context;
        this.mSid = sid;
        this.mUid = uid;
        this.mIsSelf = isSelf;
        this.mServicerSpaceInfo = servicerSpaceInfo;
        this.mEventHandler = handler;
    }

    /**
     * The new data and flag are stored before notifyDataSetChanged so that getCount, evaluated
     * inside it, and the rebuilt pages see the new state.
     */
    public void updateData(boolean isSelf, ServicerSpaceInfo servicerSpaceInfo) {
        this.mServicerSpaceInfo = servicerSpaceInfo;
        this.mIsSelf = isSelf;
        // Switches getItemPosition into countdown mode so every existing page is dropped and
        // rebuilt from the new info.
        this.mIsFirst = true;
        notifyDataSetChanged();
    }

    /**
     * The count is captured before calling super because super synchronously makes the ViewPager
     * ask getItemPosition for each current page, and that countdown must already hold the page
     * count.
     */
    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * Number of POSITION_NONE answers still owed after a data change; for example with two pages
     * it starts at 2, the first two getItemPosition calls return POSITION_NONE and decrement it to
     * 0, and later calls fall through to the default.
     */
    private int mChildCount = 0;

    /**
     * ViewPager calls this for each live page after a data change; POSITION_NONE makes it destroy
     * the page and instantiate a new one, POSITION_UNCHANGED keeps it.
     */
    @Override
    public int getItemPosition(Object object) {
        if (mIsFirst) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            // Once the countdown reaches zero the base PagerAdapter answer applies, which keeps
            // the page.
            return super.getItemPosition(object);
        } else {
            // Before any updateData, pages are told apart by the id that the builders set to their
            // position.
            View view = ((View) object);
            return (currentPage == Integer.valueOf(view.getId()))
                    ? POSITION_NONE : POSITION_UNCHANGED;
        }
    }

    /**
     * instantiateItem returns the page's root view as its key, so identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Only one page when info is present and both videos and facevideo are null; for example
     * videos non-null with facevideo null still gives 2, and null info also gives 2.
     */
    @Override
    public int getCount() {
        return (mServicerSpaceInfo != null && mServicerSpaceInfo.videos == null && mServicerSpaceInfo.facevideo == null) ? 1 : 2;
    }

    /**
     * Each call builds a fresh view and adds it to the container itself; the view is also the key
     * later passed to isViewFromObject and destroyItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Without a face video the page kind does not depend on position: a non-empty skill_ret
        // gives a HomePageLayout page, otherwise the data-bound detail page, so with two pages
        // both get the same kind.
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.facevideo == null) {
            if (this.mServicerSpaceInfo.skill_ret != null && this.mServicerSpaceInfo.skill_ret.size() > 0) {
                view = setHomePageTab(container.getContext(), position);
                container.addView(view);
            } else {
                view = setUserDetail(container, position);
                container.addView(view);
            }
            return view;
        } else if (position == 0) {
            view = setFaceVideo(container, position);
            container.addView(view);
        } else {
            view = setHomePageTab(container.getContext(), position);
            container.addView(view);
        }
        return view;
    }

    /**
     * Stops playback on the shared videoSlideView whenever any page is destroyed, not only the
     * video page, before detaching the view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (videoSlideView != null) {
            videoSlideView.onDestroyVideo();
        }
        container.removeView((View) object);
    }

    /**
     * Builds a new HomePageLayout on every call, replacing the one held in mHomePageLayout, and
     * opens it on its first tab (index 0).
     */
    private View setHomePageTab(Context context, int position) {
        mHomePageLayout = new HomePageLayout(context, mUid, mServicerSpaceInfo, mEventHandler);
        mHomePageLayout.showTabs(0);
        View view = mHomePageLayout.getContentView();
        // Id and tag carry the position so getItemPosition can match the view to currentPage.
        view.setId(position);
        view.setTag(position);
        return view;
    }

    /**
     * Builds the non-video detail page: bottom buttons, skill cards, rating tags, detail rows,
     * identity badge, biography, UID, Q&A and the WeChat section, each hidden when its data is
     * missing.
     */
    private View setUserDetail(ViewGroup container, int position) {
        // Inflated with no parent because instantiateItem adds the root to the container; the
        // binding is stored in the field before setBtnInfo runs, which reads that field.
        vdbServicePageBottomBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.vdb_service_page_bottom, null, false);
        View rootView = vdbServicePageBottomBinding.getRoot();

        if (mServicerSpaceInfo != null) {

            // Must come after the binding assignment above, since setBtnInfo configures the bottom
            // buttons through the field.
            setBtnInfo(mIsSelf, mServicerSpaceInfo);
            if (this.mServicerSpaceInfo.skill_ret != null && mServicerSpaceInfo.skill_ret.size() > 0) {
                vdbServicePageBottomBinding.llSkill.setVisibility(View.VISIBLE);
                // The skill container belongs to this freshly inflated binding, so it starts empty
                // and setProfessionalSkill only appends.
                setProfessionalSkill(vdbServicePageBottomBinding.llSkill, this.mServicerSpaceInfo.skill_ret);
            } else {
                vdbServicePageBottomBinding.llSkill.setVisibility(View.GONE);
            }
            //基础评价
            if (this.mServicerSpaceInfo.comment != null) {
                // Tags are shown only for a non-empty list; an empty or null list hides the tag
                // flow layout.
                if (this.mServicerSpaceInfo.comment.profile_tags != null && this.mServicerSpaceInfo.comment.profile_tags.size() > 0) {
                    vdbServicePageBottomBinding.tagProfile.setVisibility(View.VISIBLE);
                    final LayoutInflater mInflater = LayoutInflater.from(mContext);
                    // TagAdapter inflates one grey tag view per NewTag when the FlowLayout lays
                    // out its children.
                    vdbServicePageBottomBinding.tagProfile.setAdapter(new TagAdapter<NewTag>(this.mServicerSpaceInfo.comment.profile_tags) {

                        @Override
                        public View getView(FlowLayout parent, int position, NewTag item) {
                            TextView tv1 = (TextView) mInflater.inflate(R.layout.item_servicer_grey_comment_tag, vdbServicePageBottomBinding.tagProfile, false);
                            // A null item or empty name leaves the layout's own text in place;
                            // otherwise the label is the name, two spaces, then the count, for
                            // example name "A" and num 3 give "A  3".
                            if (item != null && !TextUtils.isEmpty(item.name)) {
                                tv1.setText(item.name + "  " + item.num);
                            }
                            return tv1;
                        }
                    });
                } else {
                    vdbServicePageBottomBinding.tagProfile.setVisibility(View.GONE);
                }

                if (this.mServicerSpaceInfo.comment.profile_detail != null && this.mServicerSpaceInfo.comment.profile_detail.size() > 0) {
                    // Each row shows "title num" with num_color applied to the text, so num_color
                    // must be a string Color.parseColor accepts, such as "#RRGGBB"; img is loaded
                    // into the row's SimpleDraweeView through Phoenix.
                    for (ProfileDetail item : this.mServicerSpaceInfo.comment.profile_detail) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_profile_detail, vdbServicePageBottomBinding.llProfileDetail, false);
                        ((TextView) view.findViewById(R.id.tv_title)).setText(item.title + " " + item.num);
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(Color.parseColor(item.num_color));
                        Phoenix.with((SimpleDraweeView) view.findViewById(R.id.sdv_img))
                                .load(item.img);
                        vdbServicePageBottomBinding.llProfileDetail.addView(view);
                    }

                } else {
                    // With no profile details the whole llXiangsi block is hidden, not just the
                    // empty row container.
                    vdbServicePageBottomBinding.llXiangsi.setVisibility(View.GONE);
                }
                // Same row layout as the profile details, appended to the manner container; an
                // empty or null list adds nothing and hides nothing here.
                if (this.mServicerSpaceInfo.comment.manner_detail != null && this.mServicerSpaceInfo.comment.manner_detail.size() > 0) {
                    for (MannerDetail item : this.mServicerSpaceInfo.comment.manner_detail
                    ) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_profile_detail, vdbServicePageBottomBinding.llMannerDetail, false);
                        ((TextView) view.findViewById(R.id.tv_title)).setText(item.title + " " + item.num);
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(Color.parseColor(item.num_color));
                        Phoenix.with((SimpleDraweeView) view.findViewById(R.id.sdv_img))
                                .load(item.img);
                        vdbServicePageBottomBinding.llMannerDetail.addView(view);
                    }

                }
                if (this.mServicerSpaceInfo.comment.manner_tags != null) {
                    vdbServicePageBottomBinding.spaceAttitudeView.setData(this.mServicerSpaceInfo.comment.manner_tags);
                }

                // The attitude block is hidden only when both fields are null; empty lists leave
                // it visible.
                if (this.mServicerSpaceInfo.comment.manner_tags == null && this.mServicerSpaceInfo.comment.manner_detail == null) {
                    vdbServicePageBottomBinding.rlAttitude.setVisibility(View.GONE);
                }
            }

            // The identity badge follows isIdAuth; with no userinfo the badge keeps its layout
            // visibility.
            if (this.mServicerSpaceInfo.userinfo != null) {
                if (this.mServicerSpaceInfo.userinfo.isIdAuth) {
                    vdbServicePageBottomBinding.ivIdAuth.setVisibility(View.VISIBLE);
                } else {
                    vdbServicePageBottomBinding.ivIdAuth.setVisibility(View.GONE);
                }
            }
            if (this.mServicerSpaceInfo.userinfo != null) {
                // An empty declaration hides the whole declaration block instead of showing blank
                // text.
                if (!TextUtils.isEmpty(this.mServicerSpaceInfo.userinfo.service_declar)) {
                    vdbServicePageBottomBinding.tvBiography.setText(this.mServicerSpaceInfo.userinfo.service_declar);
                } else {
                    vdbServicePageBottomBinding.llDelar.setVisibility(View.GONE);
                }
                // Tapping the header opens PhotoBrowseActivity on face_url, read from the info at
                // click time.
                RxView.clicks(vdbServicePageBottomBinding.sdvHeader, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.originalUrl = mServicerSpaceInfo.userinfo.face_url;

                        PhotoX.with(mContext, PhotoBrowseActivity.class)
                                .setPhotoInfo(photoInfo)
                                .start();

                    }
                });
                try {
                    // The UID line starts hidden and is shown only for a non-empty uid, prefixed
                    // with "UID：".
                    vdbServicePageBottomBinding.tvUid.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mServicerSpaceInfo.userinfo.uid)) {

                        vdbServicePageBottomBinding.tvUid.setVisibility(View.VISIBLE);
                        vdbServicePageBottomBinding.tvUid.setText("UID：" + mServicerSpaceInfo.userinfo.uid);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Only questions that already have an answer are shown on this page; unanswered ones
            // are filtered out.
            List<QaRetItem> questions = new ArrayList<>();

            if (this.mServicerSpaceInfo.home_qa != null && this.mServicerSpaceInfo.home_qa.qa_ret != null) {
                for (QaRetItem qaRetItem : this.mServicerSpaceInfo.home_qa.qa_ret) {
                    if (!TextUtils.isEmpty(qaRetItem.answer)) {
                        questions.add(qaRetItem);
                    }
                }
            }
            // An empty filtered list hides the Q&A block; otherwise the rows are built without
            // dots or click handling because isFromOrder is false.
            if (questions.size() == 0) {
                vdbServicePageBottomBinding.llQa.setVisibility(View.GONE);
            } else {
                vdbServicePageBottomBinding.llQa.setVisibility(View.VISIBLE);
                setQA(vdbServicePageBottomBinding.llQa, questions, false);
            }

            // Hands the whole info to the layout's data binding so its bound expressions can fill
            // the remaining fields.
            vdbServicePageBottomBinding.setInfo(mServicerSpaceInfo);
            // Null wx_sell or an empty title hides the WeChat icon, the buy button and the WeChat
            // text together.
            if (this.mServicerSpaceInfo.wx_sell != null) {
                if (TextUtils.isEmpty(this.mServicerSpaceInfo.wx_sell.title)) {
                    vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.GONE);
                    vdbServicePageBottomBinding.tvWeixin.setVisibility(View.GONE);
                } else {
                    // A non-empty btn shows the buy button in place of the icon; an empty btn
                    // shows the icon and hides the button.
                    if (!TextUtils.isEmpty(this.mServicerSpaceInfo.wx_sell.btn)) {
                        vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.VISIBLE);
                        vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.GONE);
                        vdbServicePageBottomBinding.tvWexinBuy.setText(this.mServicerSpaceInfo.wx_sell.btn);
                        // The click handler is only attached when an action is given.
                        if (!TextUtils.isEmpty(this.mServicerSpaceInfo.wx_sell.action)) {
                            RxView.clicks(vdbServicePageBottomBinding.tvWexinBuy, new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (mEventHandler != null) {
                                        // "copy" passes the title to onCopyWx, "buy" passes
                                        // buy_btn to onBuyWx, and any other action does nothing.
                                        if (TextUtils.equals(mServicerSpaceInfo.wx_sell.action, "copy")) {
                                            mEventHandler.onCopyWx(mServicerSpaceInfo.wx_sell.title);
                                        } else if (TextUtils.equals(mServicerSpaceInfo.wx_sell.action, "buy")) {
                                            mEventHandler.onBuyWx(mServicerSpaceInfo.wx_sell.buy_btn);
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.GONE);
                        vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                vdbServicePageBottomBinding.ivWeiXin.setVisibility(View.GONE);
                vdbServicePageBottomBinding.tvWexinBuy.setVisibility(View.GONE);
                vdbServicePageBottomBinding.tvWeixin.setVisibility(View.GONE);
            }

        }

        // Set even when the info is null so getItemPosition can still match this page by position.
        rootView.setId(position);
        rootView.setTag(position);
        // Repeats the binding so the layout is bound on this path too when the info is null and
        // the block above was skipped.
        vdbServicePageBottomBinding.setInfo(mServicerSpaceInfo);
        return rootView;
    }

    /**
     * Builds the video page: a VideoSlideView fed with the videos, the face video and the
     * free-time value, plus a toolbar with back and right icons whose clicks go to the event
     * handler.
     */
    private View setFaceVideo(ViewGroup container, int position) {
        // Inflated against the container for layout params but not attached, since instantiateItem
        // adds it.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.service_page_top2, container, false);
        // Kept in the field so destroyItem can stop playback and updateWishBtn can refresh its
        // wish button.
        videoSlideView = view.findViewById(R.id.vsv);
        FrameLayout toolbar_left_icon = view.findViewById(R.id.toolbar_left_icon);
        RelativeLayout head_toolbar = view.findViewById(R.id.head_toolbar);
        FrameLayout toolbar_right_icon = view.findViewById(R.id.toolbar_right_icon);
        ImageView ivRightIcon = view.findViewById(R.id.iv_right_icon);

        if (mServicerSpaceInfo != null) {
            // The slide view receives both video sources plus video_free_time in one call; its
            // button row is set up from the same info and the isSelf flag.
            videoSlideView.setVideoList(mServicerSpaceInfo.videos, this.mServicerSpaceInfo.facevideo, this.mServicerSpaceInfo.video_free_time);
            videoSlideView.setBtnInfo(mIsSelf, mServicerSpaceInfo);

            videoSlideView.setOnViewClickListener(new VideoSlideView.OnViewClickListener() {
                @Override
                public void onVideoListClick() {
                    if (mEventHandler != null) {
                        mEventHandler.onVideoListClick();
                    }
                }

                // Reads bottom_button.type directly, so bottom_button must be present whenever the
                // slide view raises this click; the type is then routed through onBtnClick.
                @Override
                public void onChooseBtnClick() {
                    onBtnClick(mServicerSpaceInfo.bottom_button.type);
                }

                @Override
                public void onJumpClick() {
                    if (mEventHandler != null) {
                        mEventHandler.onJumpClick();
                    }
                }

                @Override
                public void onShare() {
                    if (mEventHandler != null) {
                        mEventHandler.onShare();
                    }
                }

                @Override
                public void onShoucang() {

                    // Same decision as setBottomWishBtn: a non-empty wish url opens that web page
                    // and stores 1 in AppConfig.shareType, otherwise onWishBtnClick gets 1 for
                    // status 1 and 0 for any other status.
                    if (mEventHandler != null && mServicerSpaceInfo != null) {
                        if (!TextUtils.isEmpty(mServicerSpaceInfo.wish_btn.url)) {
                            Navigator.goToWebFragment(mServicerSpaceInfo.wish_btn.url);
                            AppConfig.shareType.put(1);
                        } else {
                            MLog.i("wish_btn.status = " + mServicerSpaceInfo.wish_btn.status);
                            if (mServicerSpaceInfo.wish_btn.status == 1) {
                                mEventHandler.onWishBtnClick(1);
                            } else {
                                mEventHandler.onWishBtnClick(0);
                            }
                        }

                    }

                }

                @Override
                public void callVideo() {
                    if (mEventHandler != null) {
                        mEventHandler.onCallVideo();
                    }
                }

                @Override
                public void onPublishOrder() {
                    if (mEventHandler != null) {
                        mEventHandler.onPublishOrder();
                    }
                }

                @Override
                public void onShowGiftPanel() {
                    if (mEventHandler != null) {
                        mEventHandler.onShowGiftPanel();
                    }
                }

                @Override
                public void onClickChat() {
                    if (mEventHandler != null) {
                        mEventHandler.onClickChat();
                    }
                }
            });

            // Chooses the right icon by comparing the signed-in uid from AppConfig with mUid as
            // strings, not by mIsSelf: equal ids get the edit icon, others the more icon.
            if (TextUtils.equals(String.valueOf(AppConfig.uid.get()), mUid)) {
                ivRightIcon.setImageResource(R.drawable.space_edit_selector);
            } else {
                ivRightIcon.setImageResource(R.drawable.pub_more_bai);
            }

            // swallow clicks on the toolbar so they don't reach the views below
            head_toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Back and right toolbar actions are only wired when the info is present; with null
            // info the icons do nothing.
            toolbar_left_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEventHandler != null) {
                        mEventHandler.onActionBack();
                    }
                }
            });

            toolbar_right_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEventHandler != null) {
                        mEventHandler.onActionRight();
                    }
                }
            });


        }
        // Id and tag carry the position for getItemPosition.
        view.setId(position);
        view.setTag(position);

        return view;

    }

    /**
     * Appends one data-bound card per SkillRet to llSkill, each opening the skill page for that
     * item.
     */
    private void setProfessionalSkill(LinearLayout llSkill, List<SkillRet> skill_ret) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (SkillRet item : skill_ret) {


            // Inflated with llSkill as parent for layout params but not attached; addView below
            // attaches it with full width.
            ItemSkillRectBinding skillBinding = ItemSkillRectBinding.inflate(inflater, llSkill, false);

            skillBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reads callback_data at click time, so each item needs a non-null
                    // callback_data; the page is opened with mIsSelf, mSid, mUid and the source
                    // tag "servicespace".
                    Navigator.goToServiceSkillFragment(mIsSelf, item.callback_data.url, item.callback_data.postData, mSid, mUid, "servicespace");

                }
            });
            skillBinding.setModel(item);
            // Applies the model to the views now rather than on the next frame, so the card is
            // filled before it is added.
            skillBinding.executePendingBindings();

            llSkill.addView(skillBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Appends one row per item; isFromOrder controls both the leading dot and whether tapping a
     * row opens its url.
     */
    private void setQA(LinearLayout llQa, List<QaRetItem> qaRetItems, boolean isFromOrder) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (QaRetItem item : qaRetItems) {
            RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.item_qa, llQa, false);
            TextView question = itemView.findViewById(R.id.tv_question);
            TextView answer = itemView.findViewById(R.id.tv_answer);
            ImageView tvDian = itemView.findViewById(R.id.tv_dian);
            if (isFromOrder) {
                tvDian.setVisibility(View.VISIBLE);
            } else {
                tvDian.setVisibility(View.GONE);
            }

            question.setText(item.question);
            // An empty answer hides the answer view, so a row can show the question alone.
            if (TextUtils.isEmpty(item.answer)) {
                answer.setVisibility(View.GONE);
            } else {
                answer.setVisibility(View.VISIBLE);
                answer.setText(item.answer);
            }
            // Only order-context rows get a click handler that opens item.url in a web page.
            if (isFromOrder) {
                RxView.clicks(itemView, new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        Navigator.goToWebFragment(item.url);
                    }
                });
            }

            llQa.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Lays out the bottom button bar of the detail page; it reads the vdbServicePageBottomBinding
     * field, so a detail page must already have been inflated, and info must be non-null.
     */
    public void setBtnInfo(boolean isSelf, ServicerSpaceInfo info) {
        // On one's own page the whole bottom bar and both full-width variants are hidden and
        // nothing else is configured.
        if (isSelf) {
            vdbServicePageBottomBinding.llBottomBtn.setVisibility(View.GONE);
            vdbServicePageBottomBinding.llBottomBtns.setVisibility(View.GONE);
            vdbServicePageBottomBinding.btnBottomChooseUserAll.setVisibility(View.GONE);
            vdbServicePageBottomBinding.btnBottomWishAll.setVisibility(View.GONE);
            vdbServicePageBottomBinding.bottomView.setVisibility(View.GONE);

            return;
        }
        // Starts from the paired row layout with both full-width variants hidden; the branches
        // below may switch to a full-width button.
        vdbServicePageBottomBinding.bottomView.setVisibility(View.VISIBLE);
        vdbServicePageBottomBinding.llBottomBtn.setVisibility(View.VISIBLE);
        vdbServicePageBottomBinding.llBottomBtns.setVisibility(View.VISIBLE);
        vdbServicePageBottomBinding.btnBottomChooseUserAll.setVisibility(View.GONE);
        vdbServicePageBottomBinding.btnBottomWishAll.setVisibility(View.GONE);
        // A left button takes the left slot and hides the wish button there; when disabled it gets
        // red text on a white background and no click handler, otherwise white on yellow and a
        // click that calls onPublishOrder.
        if (info.left_button != null) {
            vdbServicePageBottomBinding.btnNextOrder.setVisibility(View.VISIBLE);
            vdbServicePageBottomBinding.btnBottomWish.setVisibility(View.GONE);

            vdbServicePageBottomBinding.btnNextOrder.setText(info.left_button.text);
            if (info.left_button.disabled) {

                vdbServicePageBottomBinding.btnNextOrder.setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                vdbServicePageBottomBinding.btnNextOrder.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_50_white_5));


            } else {
                vdbServicePageBottomBinding.btnNextOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                vdbServicePageBottomBinding.btnNextOrder.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_yellow_100));
                RxView.clicks(vdbServicePageBottomBinding.btnNextOrder, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mEventHandler != null) {
                            mEventHandler.onPublishOrder();
                        }
                    }
                });
            }
        } else {
            // Without a left button the left slot shows the wish button if wish_btn exists,
            // otherwise nothing.
            vdbServicePageBottomBinding.btnNextOrder.setVisibility(View.GONE);

            if (info.wish_btn != null) {

                vdbServicePageBottomBinding.btnBottomWish.setVisibility(View.VISIBLE);
                setBottomWishBtn(info.wish_btn, vdbServicePageBottomBinding.btnBottomWish);
            } else {

                vdbServicePageBottomBinding.btnBottomWish.setVisibility(View.GONE);
            }

        }
        // The choose button joins the paired row only when something occupies the left slot; for
        // example bottom_button with wish_btn present gives a row of wish plus choose.
        if (info.bottom_button != null && (info.wish_btn != null || info.left_button != null)) {
            vdbServicePageBottomBinding.btnBottomChooseUser.setVisibility(View.VISIBLE);

            setBottomChooseBtn(info.bottom_button, vdbServicePageBottomBinding.btnBottomChooseUser);
        } else {
            vdbServicePageBottomBinding.btnBottomChooseUser.setVisibility(View.GONE);
            // A bottom button with neither wish nor left button replaces the row with the
            // full-width choose button.
            if (info.bottom_button != null && info.wish_btn == null) {
                vdbServicePageBottomBinding.llBottomBtns.setVisibility(View.GONE);
                vdbServicePageBottomBinding.btnBottomWishAll.setVisibility(View.GONE);
                vdbServicePageBottomBinding.btnBottomChooseUserAll.setVisibility(View.VISIBLE);

                setBottomChooseBtn(info.bottom_button, vdbServicePageBottomBinding.btnBottomChooseUserAll);
            } else if (info.bottom_button == null && info.wish_btn != null && info.left_button == null) {
                vdbServicePageBottomBinding.llBottomBtns.setVisibility(View.GONE);
                vdbServicePageBottomBinding.btnBottomChooseUserAll.setVisibility(View.GONE);
                vdbServicePageBottomBinding.btnBottomWishAll.setVisibility(View.VISIBLE);
                setBottomWishBtn(info.wish_btn, vdbServicePageBottomBinding.btnBottomWishAll);
            }

        }

    }

    /**
     * Icon, text and click of a wish button; used for both the paired and the full-width wish
     * buttons.
     */
    private void setBottomWishBtn(final WishButton info, DrawableCenterButton dcbBottomWish) {
        // Status 1 selects the gerenzhuye_xinyuandan_weijiaru icon and every other status the
        // gerenzhuye_xinyuandan_yijiaru icon.
        if (info.status == 1) {
            setTextViewPic(dcbBottomWish, R.drawable.gerenzhuye_xinyuandan_weijiaru);
        } else {
            setTextViewPic(dcbBottomWish, R.drawable.gerenzhuye_xinyuandan_yijiaru);
        }
        dcbBottomWish.setText(info.content);
        RxView.clicks(dcbBottomWish, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // Unlike setBottomChooseBtn, even the url jump requires a non-null handler here.
                if (mEventHandler != null) {
                    // A non-empty url opens that web page and stores 1 in AppConfig.shareType;
                    // otherwise onWishBtnClick receives 1 for status 1 and 0 for any other status.
                    if (!TextUtils.isEmpty(info.url)) {
                        Navigator.goToWebFragment(info.url);
                        AppConfig.shareType.put(1);
                    } else {
                        if (info.status == 1) {
                            mEventHandler.onWishBtnClick(1);
                        } else {
                            mEventHandler.onWishBtnClick(0);
                        }
                    }

                }


            }
        });

    }

    /**
     * Places a drawable to the left of the button text, or clears all compound drawables when
     * recId is 0.
     */
    private void setTextViewPic(DrawableCenterButton dcbBottomWish, int recId) {
        Resources res = mContext.getResources();
        if (recId == 0) {
            dcbBottomWish.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable photo = res.getDrawable(recId);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first; without this the icon would not appear at its size.
            photo.setBounds(0, 0, photo.getMinimumWidth(), photo.getMinimumHeight());
            dcbBottomWish.setCompoundDrawables(photo, null, null, null);
        }

    }

    /**
     * Styles the choose button and wires its click; text and visibility are applied in every case.
     */
    private void setBottomChooseBtn(final BottomRightButton info, final Button btnChooseUser) {
        // A disabled button is grey and gets no click handler at all.
        if (info.disabled) {
            btnChooseUser.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btnChooseUser.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_grey_100));
        } else {
            btnChooseUser.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btnChooseUser.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_red_100));
            RxView.clicks(btnChooseUser, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {

                    // Checked in order: a non-empty url opens that web page and stores 1 in
                    // AppConfig.shareType; else status 1 calls onCallVideo; any other status, 2
                    // included, routes type through onBtnClick.
                    if (!TextUtils.isEmpty(info.url)) {
                        Navigator.goToWebFragment(info.url);
                        AppConfig.shareType.put(1);
                        return;
                    }
                    if (info.status == 1) {
                        if (mEventHandler != null) {
                            mEventHandler.onCallVideo();
                        }
                        return;
                    }
                    if (info.status == 2) {
                        onBtnClick(info.type);
                        return;
                    }

                    onBtnClick(info.type);
                }
            });
        }
        btnChooseUser.setText(info.text);
        btnChooseUser.setVisibility(View.VISIBLE);

    }

    public VideoSlideView getVideoSlideView() {
        return videoSlideView;
    }

    /**
     * Returns whichever HomePageLayout was built last, or null if no tab page has been built.
     */
    public HomePageLayout getHomePageLayout() {
        return mHomePageLayout;
    }

    public void setTabTitle(int commontCount) {
        // The forwarding methods below pass through to the current tab page and do nothing while
        // none has been built.
        if (mHomePageLayout != null) {
            mHomePageLayout.setTabTitle(commontCount);
        }
    }


    public void changeLike(long feedId, int status) {
        if (mHomePageLayout != null) {
            mHomePageLayout.changeLike(feedId, status);
        }
    }

    public void changeFollow(long uid, int followStatus) {
        if (mHomePageLayout != null) {
            mHomePageLayout.changeFollow(uid, followStatus);
        }
    }

    public void deleteFeed(long feedId) {
        if (mHomePageLayout != null) {
            mHomePageLayout.deleteFeed(feedId);
        }
    }

    /**
     * Fills the grade text and five star images from a score; each star is one of the
     * xing_dianliang, xing_yiban or xing_hui drawables.
     */
    private void setCommentScore(float num) {
        // Scores below 0.5 show the placeholder text and five hui stars; from 0.5 on, the number
        // itself is shown, for example 3.7 is displayed as "3.7".
        if (num < 0.5) {
            vdbServicePageBottomBinding.tvGrade.setText("暂无评价");
            vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_hui);
            vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui);
            vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
            vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
            vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
        } else {
            vdbServicePageBottomBinding.tvGrade.setText(String.valueOf(num));
            // Below 4 the stars step every half point; for example 3.7 falls in [3.5, 4) and gives
            // three dianliang, a yiban fourth and a hui fifth.
            if (num < 1) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (num >= 1 && num < 1.5) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (num >= 1.5 && num < 2) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);

            } else if (num >= 2 && num < 2.5) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (num >= 2.5 && num < 3) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (num >= 3 && num < 3.5) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (num >= 3.5 && num < 4) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (num >= 4 && num < 4.4) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (num >= 4.4 && num < 4.8) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_yiban);
            } else if (num >= 4.8) {
                vdbServicePageBottomBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                vdbServicePageBottomBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
            }

        }
    }


    /**
     * Maps a button type to a handler callback: null or empty and the listed order and status
     * types go to onYueBtnClick, "grab_list" and "rocket" to onChooseBtnClick, "top" to
     * onOfflineUserClick.
     */
    private void onBtnClick(String type) {
        // TextUtils.isEmpty covers null, so the equals calls below never run on a null type.
        if (TextUtils.isEmpty(type)) {//预约
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("wish")) {//愿望
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("grab_list")) {//抢单列表
            if (mEventHandler != null) {
                mEventHandler.onChooseBtnClick();
            }
        } else if (type.equals("rocket")) {//火箭出征
            if (mEventHandler != null) {
                mEventHandler.onChooseBtnClick();
            }
        } else if (type.equals("banner")) { //banner状态按钮
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("homepage_layer")) {//主页挽留
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("notification")) {//订单状态通知
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("chat")) {//聊天状态通知
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("orderlist")) {//订单列表的按钮
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("orderdetail")) {//订单详情的按钮
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("top")) {//顶部在线状态组件
            if (mEventHandler != null) {
                mEventHandler.onOfflineUserClick();
            }
        } else if (type.equals("top_list")) {//顶部状态组件请求后续条目
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("wish_search")) {//寻愿王详情状态
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();

            }
        }
    }

    /**
     * Pushes a changed wish button to the video page and the tab page, whichever have been built;
     * the detail page's bottom wish button set up by setBtnInfo is left as it is.
     */
    public void updateWishBtn(WishButton wish_btn) {
        if (videoSlideView != null) {
            videoSlideView.setWishBtn(wish_btn);
        }
        if (mHomePageLayout != null) {
            mHomePageLayout.updateWishBtn(wish_btn);
        }

    }

    /**
     * Asks the current tab page to reload its data; does nothing while no tab page exists.
     */
    public void refreshMyStatusData() {
        if (mHomePageLayout != null) {
            mHomePageLayout.refreshData();
        }
    }
}
