/*
 * Shows a two-option join screen built from an Agreement. onActivityCreated calls loadData, which
 * shows the loading state and asks the view model for the prepare-apply data. setData then fills
 * the banner from the view model's list, styles the left row by lbutton.status and wires touch and
 * click handlers for both rows. A click on the left row goes to the service space, the edit screen
 * in one of two modes, or a web page; the right row only opens rbutton.url.
 */
package com.torlenor.xiaoju.servicer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.anbetter.log.MLog;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.databinding.VdbServicerAgreementFragmentBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.Agreement;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.view.ServicerAgreementView;
import com.torlenor.xiaoju.servicer.viewmodel.ServiceAgreementViewModel;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements ServicerAgreementView so the base fragment can hand it an Agreement through setData;
 * the Observer side only logs.
 */
public class ServiceAgreementFragment extends BaseVdbMvvmFragment<Agreement,ServicerAgreementView, ServiceAgreementViewModel, VdbServicerAgreementFragmentBinding> implements ServicerAgreementView, Observer {

    private static int FTIRST_JUMP = 1;
    /**
     * UPLOADED_VIDEO (2) and RE_COMMIT (3) are matched against data.is_fin_facevideo_example in
     * the left-row click handler; they are static but not final, so reassigning them changes that
     * routing.
     */
    private static int UPLOADED_VIDEO = 2;
    private static int RE_COMMIT = 3;
    private boolean isVideoExist;

    public static ServiceAgreementFragment newInstance(){
        return new ServiceAgreementFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_servicer_agreement_fragment;
    }

    /**
     * Shows the action bar with a fixed title and a back arrow; the right-hand text action is
     * added later in setData, and only for servicers.
     */
    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("加入服务");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected ServiceAgreementViewModel createViewModel() {
        return new ServiceAgreementViewModel();
    }

    @Override
    public void loadData(boolean refresh) {
        showLoading(false);
        viewModel.getPrepareApply();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Triggers the first load once the activity exists.
        loadData(false);
    }

    @Override
    public void setData(final Agreement data) {
        mBinding.setAgreement(data);
        // The banner list comes from the view model rather than from data, and its entries are
        // changed in place.
        List<BannerInfo> bannerinfos = viewModel.getBanners();
        mBinding.banner.bhfBanner.setVisibility(View.VISIBLE);
        mBinding.banner.bhfBanner.setIndicator(true);
        if(bannerinfos!=null){
            // banner轮播
            for(int n =0;n<bannerinfos.size();n++){
                BannerInfo options = bannerinfos.get(n);
                // Image paths are rebuilt from the position, so entry 0 gets suffix 1 and entry 1
                // gets suffix 2, replacing any path already on the entry.
                options.img_path = "gerenzhuye_zhongzhuanye"+(n+1);
                // Only the first three entries get fixed headline and subtitle text; a fourth or
                // later entry keeps whatever text it already had.
                if(n == 0){
                    bannerinfos.get(n).big_desc = "让时间有价格";
                    bannerinfos.get(n).small_desc = "共享你的空闲时间，不仅可以结识各式各样的人，还可以获得额外的收入";
                }else if(n==1){
                    bannerinfos.get(n).big_desc = "约会更好的世界";
                    bannerinfos.get(n).small_desc = "世界很好但我们太累，用一次轻松而愉悦的生活来重新认识";
                }else if(n==2){
                    bannerinfos.get(n).big_desc = "尽享精致生活";
                    bannerinfos.get(n).small_desc = "加入我们，共同引领一种全新而高品质的社交生活";
                }
            }
            // The adapter is set only for a non-null list, but the banner was made visible above
            // in either case.
            mBinding.banner.bhfBanner.setAdapter(bannerinfos);
        }

        // The right button's url is stored only when present; otherwise any earlier stored value
        // stays.
        if(data!=null&&data.rbutton!=null&&!TextUtils.isEmpty(data.rbutton.url)){
            AppConfig.professionalUrl.put(data.rbutton.url);
        }

        // Switches from the loading state to content before the rows are styled.
        showContent();

        // From here on data is dereferenced without null checks, so it must be non-null even
        // though the check above allowed a null data.
        if(data.lbutton != null&&!TextUtils.isEmpty(data.lbutton.text)){
            mBinding.agreementEntertainment.setText(data.lbutton.text);
        }
        if(data.rbutton != null&&!TextUtils.isEmpty(data.rbutton.text)){
            mBinding.agreementProfession.setText(data.rbutton.text);
        }

        // Styling follows lbutton.status: 0 keeps the row clickable with press feedback, while 1
        // and 2 or 3 make it unclickable, grey the text and show a badge that differs only in its
        // image. Any other status, or a null lbutton, leaves the row as the layout defines it.
        if(data.lbutton != null && data.lbutton.status == 0){
            // 提交
            mBinding.entertainmentfl.setClickable(true);
            mBinding.entertainmentJiantou.setImageResource(R.drawable.shipinrenzheng_jiantou_yirenzheng);
            mBinding.entertainmentCheckout.setVisibility(View.GONE);

            // Recolours the row on press and restores it on release or cancel; returning false
            // lets the event go on to the click handling below.
            mBinding.entertainmentfl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        mBinding.entertainmentfl.setBackground(getResources().getDrawable(R.drawable.agreement_choose));
                        mBinding.agreementEntertainment.setTextColor(getResources().getColor(R.color.grey_888888));
                        mBinding.agreementEntertainmentDesc.setTextColor(getResources().getColor(R.color.grey_888888));
                    } else if(event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL){
                        mBinding.agreementEntertainment.setTextColor(getResources().getColor(R.color.grey_545455));
                        mBinding.agreementEntertainmentDesc.setTextColor(getResources().getColor(R.color.grey_545455));
                        mBinding.entertainmentfl.setBackground(getResources().getDrawable(R.drawable.agreement_unchoose));
                    }
                    return false;
                }
            });

        }else if(data.lbutton != null && data.lbutton.status == 1){
            // 审核中
            mBinding.entertainmentfl.setClickable(false);
            // Removing the listener stops the press feedback, so the grey colours set next stay in
            // place.
            mBinding.entertainmentfl.setOnTouchListener(null);
            mBinding.agreementEntertainment.setTextColor(getResources().getColor(R.color.grey_888888));
            mBinding.agreementEntertainmentDesc.setTextColor(getResources().getColor(R.color.grey_888888));

            mBinding.entertainmentCheckout.setVisibility(View.VISIBLE);
            mBinding.entertainmentCheckout.setImageResource(R.drawable.shipinrenzheng_shenhezhong);
            mBinding.entertainmentJiantou.setImageResource(R.drawable.shipinrenzheng_jiantou);

        }else if(data.lbutton != null && (data.lbutton.status == 2 || data.lbutton.status == 3)){
            // 审核完毕（通过，不通过）
            mBinding.entertainmentfl.setClickable(false);
            mBinding.entertainmentfl.setOnTouchListener(null);
            mBinding.agreementEntertainment.setTextColor(getResources().getColor(R.color.grey_888888));
            mBinding.agreementEntertainmentDesc.setTextColor(getResources().getColor(R.color.grey_888888));

            mBinding.entertainmentCheckout.setVisibility(View.VISIBLE);
            mBinding.entertainmentCheckout.setImageResource(R.drawable.shipinrenzheng_yirenzheng);
            mBinding.entertainmentJiantou.setImageResource(R.drawable.shipinrenzheng_jiantou);
        }

        // The right row always gets press feedback, whatever the status of either button.
        mBinding.professionfl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    mBinding.professionfl.setBackground(getResources().getDrawable(R.drawable.agreement_choose));
                    mBinding.agreementProfessionDesc.setTextColor(getResources().getColor(R.color.grey_888888));
                    mBinding.agreementProfession.setTextColor(getResources().getColor(R.color.grey_888888));
                } else if(event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL){
                    mBinding.agreementProfessionDesc.setTextColor(getResources().getColor(R.color.grey_545455));
                    mBinding.agreementProfession.setTextColor(getResources().getColor(R.color.grey_545455));
                    mBinding.professionfl.setBackground(getResources().getDrawable(R.drawable.agreement_unchoose));
            }
                return false;
            }
        });

        // Adds right-hand action-bar text only when the user is flagged as a servicer; it opens
        // the level page with an empty first argument and the stored coach level url.
        if (AppConfig.isServicer.get()) {
            mPageFragmentHost.displayActionBarRightText("我的成长", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.goToUserServerLevelFragment("", AppConfig.coachLevelUrl.get());
                }
            });
        }

        // Left-row routing is checked in order: a missing or disabled lbutton does nothing, status
        // 3 opens the service space for the current uid, then is_fin_facevideo_example 2 or 3
        // opens the edit screen with different flags, and last a non-empty url opens a web page.
        // Status 3 wins even when is_fin_facevideo_example is 2.
        RxView.clicks(mBinding.entertainmentfl, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(data.lbutton != null && !data.lbutton.disabled){
                    if(data.lbutton.status == 3){
                        //服务空间
                        Navigator.goToServiceSpaceFragment(String.valueOf(AppConfig.uid.get()));
                    }else if(data.is_fin_facevideo_example == UPLOADED_VIDEO){
                        Navigator.goToServiceSpaceEditFragment(true,null,false, true);
                    }else if(data.is_fin_facevideo_example == RE_COMMIT){
                        ServiceSpaceConfig config = new ServiceSpaceConfig();
                        config.userinfo = data.userinfo;
                        Navigator.goToServiceSpaceEditFragment(false, null, true,true);
                    }else if(!TextUtils.isEmpty(data.lbutton.url)){
                        // Before the web page opens, sets the first-apply flag and copies age,
                        // birthday, height, weight and service_declar from data.userinfo into the
                        // host's main config; the cast throws ClassCastException unless the host
                        // is a DatingPageHost.
                        AppConfig.isFirstApplyServicer.put(true);
                        // 向mainfragment传值
                        ((DatingPageHost) mPageFragmentHost).getMainConfig().myinfo.age = data.userinfo.age;
                        ((DatingPageHost) mPageFragmentHost).getMainConfig().myinfo.birthday = data.userinfo.birthday;
                        ((DatingPageHost) mPageFragmentHost).getMainConfig().myinfo.height = data.userinfo.height;
                        ((DatingPageHost) mPageFragmentHost).getMainConfig().myinfo.weight = data.userinfo.weight;
                        ((DatingPageHost) mPageFragmentHost).getMainConfig().myinfo.service_declar = data.userinfo.service_declar;
                        Navigator.goToWebFragment(data.lbutton.url);
                    }
                }
            }
        });

        RxView.clicks(mBinding.professionfl, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The right row opens rbutton.url only when it is non-empty, without any status
                // check.
                if(data.rbutton != null&&!TextUtils.isEmpty(data.rbutton.url)){
                    Navigator.goToWebFragment(data.rbutton.url);
                }
            }
        });

        // Evaluates the pending binding of the agreement set at the top at once, so bound views
        // show it immediately.
        mBinding.executePendingBindings();
    }

    @Override
    public void update(Observable o, Object arg) {
        MLog.e("update++++++");
    }

}
