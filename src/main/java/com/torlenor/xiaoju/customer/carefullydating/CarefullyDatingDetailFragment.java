/*
 * Shows one detail record in a two-page vertical pager. It fetches the record through the view
 * model using the id and sid arguments, then hands the result to CarefulDetailsAdapter. Page
 * changes toggle the toolbar, the translucent status bar and the header video. The fragment is
 * also the event handler for the adapters (back, share, send button, add evaluation) and the view
 * callback for the view model (setData, evaluateSuccess, showErrorView). The current page index,
 * updated by pager callbacks, decides the video state: on page 0 it plays, and on page 1 the
 * toolbar shows and the video pauses.
 */
package com.torlenor.xiaoju.customer.carefullydating;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo;
import com.torlenor.xiaoju.customer.carefullydating.view.CareDetailsEventHandler;
import com.torlenor.xiaoju.customer.carefullydating.view.CarefullyDatingDetailView;
import com.torlenor.xiaoju.customer.carefullydating.viewmodel.CarefullyDatingDetailViewmodel;
import com.torlenor.xiaoju.customer.carefullydating.weiget.BaseSelectPopupWindow;
import com.torlenor.xiaoju.customer.home.model.CarefullyConfig;
import com.torlenor.xiaoju.dialog.CommonShareDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.widgets.ErrorPageLayout;
import com.torlenor.xiaoju.widgets.VerticalViewPager;

import io.reactivex.functions.Consumer;

public class CarefullyDatingDetailFragment extends MvvmPageFragment<CarefullyDetailInfo, CarefullyDatingDetailView, CarefullyDatingDetailViewmodel>
        implements CareDetailsEventHandler, CarefullyDatingDetailView, ViewPager.OnPageChangeListener, ViewPager.PageTransformer {


    /**
     * The key "_sid" goes into mSid, "id" into mDId, "coach_uid" into mCoachUid, and "yue_sid"
     * into mFromPage.
     */
    private String mSid;

    private String mDId;
    private String mFromPage;
    private String mCoachUid;
    private Toolbar mToolbar;
    private View mBackView;
    private View mShareView;
    private ErrorPageLayout mErrorPageLayout;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragement_careful_detils;
    }

    /**
     * The last record loaded; onActivityCreated rebuilds from it instead of fetching again, and
     * share and onYue read from it.
     */
    CarefullyDetailInfo mData;
    /**
     * Created on the first showPop call and reused afterwards; onDestroy dismisses it.
     */
    private BaseSelectPopupWindow popWiw;
    @Override
    protected void recordState(Bundle outState) {

    }

    /**
     * Arguments are copied into fields and also kept as the fragment's arguments, so the fields
     * can be restored if the system recreates the fragment.
     */
    public static CarefullyDatingDetailFragment newInstance(Bundle args) {
        CarefullyDatingDetailFragment fragment = new CarefullyDatingDetailFragment();
        fragment.setArguments(args);
        fragment.mDId = args.getString("id");
        fragment.mCoachUid = args.getString("coach_uid");
        fragment.mFromPage = args.getString("yue_sid");
        fragment.mSid = args.getString("_sid");
        return fragment;
    }

    @Override
    protected CarefullyDatingDetailViewmodel createViewModel() {
        return new CarefullyDatingDetailViewmodel();
    }

    @Override
    protected void restoreState(Bundle outState) {
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar because this screen draws its own toolbar.
        mPageFragmentHost.toggleActionBar(false);
    }

    @Override
    public void loadData(boolean isLazyLoad) {
        // Shows progress and then fetches; setData or showErrorView ends the progress.
        showProgressDialog(false);
        viewModel.getCarefulDetails(mDId, mSid);
    }

    @Override
    public void setData(CarefullyDetailInfo carefullyDetailInfo) {
        dismissProgressDialog();
        mErrorPageLayout.setVisibility(View.GONE);
        // Each new record gets a fresh adapter, which replaces all existing pages.
        mAdapter = new CarefulDetailsAdapter(carefullyDetailInfo, this, getContext());
        mViewPager.setAdapter(mAdapter);
        this.mData = carefullyDetailInfo;
        // Loads the share image into the bitmap cache ahead of time, before the share dialog is
        // opened with mData.share.
        Phoenix.prefetchToBitmapCache(mData.share.img);
        MLog.e("onPageScrollStateChanged", "setData");
        // Applies the toolbar, status bar and video state that match the current page.
        showToolbar();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null mDId means the fields were not set by newInstance, as after recreation, so they
        // are reloaded from the kept arguments.
        if (mDId == null && getArguments() != null) {
            Bundle args = getArguments();
            mDId = args.getString("id");
            mCoachUid = args.getString("coach_uid");
            mFromPage = args.getString("yue_sid");
            mSid = args.getString("_sid");
        }
        mViewPager = (VerticalViewPager) findViewById(R.id.vertical_viewpager);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(true);
        }
        // The fragment acts as both the page listener and the page transformer; transformPage does
        // nothing.
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setPageTransformer(false, this);
        mToolbar = (Toolbar) findViewById(R.id.careful_content_toolbar);
        mBackView = findViewById(R.id.toolbar_left_icon);
        mShareView = findViewById(R.id.toolbar_right_icon);
        mErrorPageLayout = (ErrorPageLayout) findViewById(R.id.fl_empty_page);

        RxView.clicks(mBackView, new Consumer<Object>() {
            @Override
            public void accept(Object v) throws Exception {
                onActionBack();
            }
        });
        RxView.clicks(mShareView, new Consumer<Object>() {
            @Override
            public void accept(Object v) throws Exception {
                onActionShare();
            }
        });

        // If the view is rebuilt while this instance still holds a record, the pages are rebuilt
        // from it without another request.
        if (mData != null) {
            setData(mData);
        } else {
            loadData(false);
        }
        // Runs on every layout pass and reapplies the video state for the current page; for
        // example, a layout pass while on page 1 pauses the video again.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (mCurrentItem == 1) {
                    if (mAdapter != null) {
                        mAdapter.stopVideo();
                    }
                } else {
                    if (mAdapter != null) {
                        mAdapter.startVideo();
                    }
                }
            }
        });

    }

    /**
     * Page 1 shows the toolbar with an opaque status bar and pauses the video; page 0 hides the
     * toolbar, makes the status bar translucent and resumes the video.
     */
    private void showToolbar() {
        if (mCurrentItem == 1) {
            mToolbar.setVisibility(View.VISIBLE);
            if (mPageFragmentHost != null) {
                mPageFragmentHost.translucentStatusBar(false);
            }
            if (mAdapter != null) {
                mAdapter.stopVideo();
            }
        } else {
            mToolbar.setVisibility(View.GONE);
            if (mPageFragmentHost != null) {
                mPageFragmentHost.translucentStatusBar(true);
            }
            if (mAdapter != null) {
                mAdapter.startVideo();
            }
        }
    }

    @Override
    public void transformPage(View page, float position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MLog.e("onPageScrollStateChanged", position + "/" + positionOffset + "/" + positionOffsetPixels);
        // This also updates during a drag, so mCurrentItem can follow the page at the top before a
        // drag settles.
        this.mCurrentItem = position;
    }

    @Override
    public void onPageSelected(int position) {
        this.mCurrentItem = position;
        MLog.e("onPageScrollStateChanged-selected", position);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }
    private VerticalViewPager mViewPager;
    private int mCurrentItem;
    private CarefulDetailsAdapter mAdapter;

    @Override
    public void onPageScrollStateChanged(int state) {
        MLog.e("onPageScrollStateChanged", state + "/" + mCurrentItem);
        // State 1 is the pager's dragging state and 0 is idle. The toolbar hides while dragging
        // and is restored for the final page once idle. The settling state changes nothing.
        if (state == 1) {
            mToolbar.setVisibility(View.GONE);
            if (mPageFragmentHost != null) {
                mPageFragmentHost.translucentStatusBar(true);
            }

        } else if (state == 0) {
            showToolbar();
        }
    }

    @Override
    public void onDestroyView() {
        MLog.e("-->onDestroyView");
        if (mPageFragmentHost != null) {
            // The opaque status bar is restored because this screen switches it to translucent.
            mPageFragmentHost.translucentStatusBar(false);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The video is paused whenever the fragment pauses, whatever page is shown.
        if (mAdapter != null) {
            mAdapter.stopVideo();
        }
        super.onPause();
    }

    @Override
    public void onActionBack() {
        Navigator.goBack();
    }

    @Override
    public void onActionShare() {
        // The video is paused only while the header is shown; the result callback resumes it,
        // whether or not sharing succeeded, if the header is still shown.
        if (mCurrentItem == 0) {
            if (mAdapter != null) {
                mAdapter.stopVideo();
            }
        }
        final CommonShareDialog commonShareDialog = new CommonShareDialog(mContext, new CommonShareDialog.IShareResult() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    // A toast appears only when sharing succeeds.
                    ToastUtils.showToast("分享成功");
                }
                if (mCurrentItem == 0) {
                    if (mAdapter != null) {
                        mAdapter.startVideo();
                    }
                }
            }
        }, mData.share);
        commonShareDialog.show();

    }

    @Override
    public void onYue() {
        // Nothing happens unless the record, its cover and its config are all present. The cover,
        // title and address values are then copied into the config object held by mData before
        // navigating.
        if (mData != null && mData.cover != null && mData.carefully_config != null) {

            CarefullyConfig carefullyConfig = mData.carefully_config;
            carefullyConfig.background = mData.cover.background_img_path;
            carefullyConfig.small_img = mData.cover.card_img_path;
            carefullyConfig.video = mData.cover.video;
            carefullyConfig.photos = mData.cover.photos;
            carefullyConfig.type = mData.cover.type;
            carefullyConfig.title = mData.title.title;
            carefullyConfig.subtitle = mData.title.subtitle;
            carefullyConfig.shop_name = mData.address.shop_name;
            // Both the from-page id and the coach uid must be non-empty to use the navigation that
            // carries them; otherwise the shorter form is used.
            if (!TextUtils.isEmpty(mFromPage) && !TextUtils.isEmpty(mCoachUid)) {
                Navigator.goToPublishCarefullyFragment(mDId, carefullyConfig, mCoachUid, mFromPage, false);
            } else {
                Navigator.goToPublishCarefullyFragment(mDId, carefullyConfig, false, false);
            }
        }

    }

    @Override
    public void onDestroy() {
        MLog.e("-->onDestroy");

        // The popup is dismissed and the video player released before the base class tears down.
        if (popWiw != null) {
            popWiw.dismiss();
        }
        if (mAdapter != null) {
            mAdapter.destroyVideo();
        }
        super.onDestroy();
    }

    @Override
    public void addEvaluate() {
        showPop();
    }

    @Override
    public void evaluateSuccess(CarefullyDetailInfo carefullyDetailInfo) {
        // Only the evaluations from the response replace those in mData; the rest of the record is
        // kept. The pager is rebuilt on the same page, and the list scrolls to its last row.
        mData.evaluate = carefullyDetailInfo.evaluate;
        mAdapter = new CarefulDetailsAdapter(mData, this, getContext());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentItem);
        mAdapter.scrollToBottom();
    }
    @Override
    public void showErrorView(Exception e) {
        dismissProgressDialog();
        showErrorMessage(e) ;
        if (mErrorPageLayout != null) {
            // The retry action on the error page runs the same fetch as the first load.
            mErrorPageLayout.setupViews(new ErrorPageLayout.OnEmptyPageClickListener() {
                @Override
                public void onOnEmptyPageClickListener() {
                    loadData(false);
                }
            });
            mErrorPageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // The volume keys adjust the music stream with the system volume UI and sound and are
        // consumed. Every other key returns false so it keeps its default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
        }
        return false;
    }

    private void showPop() {
        // The window and its input settings are created once, but the listeners below are attached
        // again on every showing.
        if (popWiw == null) {
            popWiw = new BaseSelectPopupWindow(getContext(), R.layout.edit_data);
            popWiw.setInputMethodMode(BaseSelectPopupWindow.INPUT_METHOD_NEEDED);
            popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWiw.setShowTitle(false);
        }
        popWiw.setFocusable(true);

        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it comes up along with the popup.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        final Button send = popWiw.getContentView().findViewById(R.id.btn_send);
        final EditText edt = popWiw.getContentView().findViewById(R.id.edt_content);
        edt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled for any non-empty text, even spaces only; the click
                // handler then ignores text that is empty after trimming.
                boolean isEmpty = TextUtils.isEmpty(edt.getText());
                if (isEmpty) {
                    send.setEnabled(false);
                } else {
                    send.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The IME send action applies the same 20-character minimum as the send button.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                        String content = edt.getText().toString().trim();
                        // Trimmed length decides: for example, 19 characters shows the tip and
                        // keeps the popup open, while 20 sends and dismisses.
                        if (content.length() < 20) {
                            showBannerTips("点评至少需要输入20个字");
                        } else {
                            replyDynamic(content);
                            popWiw.dismiss();
                        }
                    }
                    // A send or enter action is consumed even when the text is empty or too short,
                    // so the editor does not handle it further.
                    return true;
                }
                return false;
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                    String content = edt.getText().toString().trim();
                    if (content.length() < 20) {
                        showBannerTips("点评至少需要输入20个字");
                    } else {
                        replyDynamic(content);
                        popWiw.dismiss();
                    }
                }
            }
        });
        edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On release of the back key, the keyboard is hidden and the popup dismissed only
                // if the input method is active; the key is consumed either way.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        popWiw.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        popWiw.setTitle("回复");
        // Anchored to the toolbar's window at the bottom center, where the resize input mode lets
        // it sit above the keyboard.
        popWiw.showAtLocation(mToolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void replyDynamic(String content) {
        // Sends the record id and the trimmed text to the view model.
        viewModel.addEvaluate(mDId, content);
    }
}
