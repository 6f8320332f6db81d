/*
 * Base fragment for a form that collects a category, begin time, duration, address, price, up to
 * three photos and free-text title, description and remarks, then checks them before publishing.
 * Clicks either open a screen through Navigator or a dialog, and results come back through
 * callbacks such as onCallbackTheme, onCallBackTime and onCallBackAddress, which hand the values
 * to the view model's setters. Photos come from the camera or the album; refreshPhotos rebuilds
 * the adapter that shows them. The camera path is shared between takePicture and onActivityResult,
 * and the text fields looked up in onActivityCreated are read later by saveInputData. Subclasses
 * fill in the empty hooks addDemand, pubOnLineDate and hideSoftInputLogic.
 */
package com.torlenor.xiaoju.order.delegate;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.adapter.CategoryViewsAdapter;
import com.torlenor.xiaoju.customer.common.dialog.SimpleTimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.TimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.event.IReleaseRule;
import com.torlenor.xiaoju.customer.event.OnViewClickListener;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.viewmodel.PubViewModel;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class DelegateBaseFragment<M extends PubInfo, V extends PubView<M>, VM extends DelegateBaseViewModel<M, V>, VDB extends ViewDataBinding>
        extends BaseVdbMvvmFragment<M, V, VM, VDB> implements PubView<M>, IReleaseRule, OnViewClickListener {
    private static final String TAG = "PubFragment";

    /**
     * Upper limit on attached photos; the album is opened with this value minus the photos already
     * selected, so with one chosen it allows two more.
     */
    private static final int MAX_SELECTED_COUNT = 3;

    /**
     * Request code that onActivityResult matches to recognise the camera result started by
     * takePicture.
     */
    public static final int INTENT_REQUEST_CODE_CAMERA = 101;  // 照相

    private WhiteListDialogFragment mPhotoSelectDialog;

    /**
     * These request codes are public static, so a value assigned to them is shared by every
     * instance of every subclass; they stay -1 until something assigns them.
     */
    public static int themeRequestCode = -1;
    public static int addressRequestCode = -1;
    public static int timeRequestCode = -1;
    public static final int timeRequestCodeDelegate = 4;

    /**
     * Set by takePicture just before the camera starts, and read by onActivityResult after it
     * returns; a new capture overwrites the previous path.
     */
    public String mUploadPhotoPath; // 拍照输出的照片路径

    public RelativeLayout bottom_layout;

    private View theme_edit_icon;
    private EditText theme_des;
    private EditText et_remarks;
    private EditText theme_title;


    public CategoryViewsAdapter mViewsAdapter;


    /**
     * Builds a fresh CategoryViewsAdapter on each call, with this fragment as its click listener,
     * and attaches it to the theme_imgs list. Any exception, for example a missing view before the
     * binding exists, is printed and swallowed, so the old adapter stays in place.
     */
    public void rebindAdapter(List<UpImgInfo> upImgInfos) {
        try {
            MLog.i(TAG, "viewModel.getUpImgList().size(): " + viewModel.getUpImgList().size());
            mViewsAdapter = new CategoryViewsAdapter(mContext, upImgInfos, DelegateBaseFragment.this);
            RecyclerView theme_imgs = mBinding.getRoot().findViewById(R.id.theme_imgs);
            theme_imgs.setAdapter(mViewsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void refreshPhotos(final ArrayList<UpImgInfo> imgInfos) {
        // The rebind is posted 150 ms later on mHandler rather than run at once, so the list isn't
        // rebuilt inside the caller's current frame.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rebindAdapter(imgInfos);
            }
        }, 150);
    }

    @Override
    public void onClickAddImage() {
        Bundle bundle = new Bundle();
        String[] itemAry = {getContext().getResources().getString(R.string.photo_capture_title),
                getContext().getResources().getString(R.string.photo_album_title)};
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, itemAry);
        mPhotoSelectDialog = WhiteListDialogFragment.createInstance(bundle);
        mPhotoSelectDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {

            @Override
            public void OnItemClicked(int position) {

                // The typed text is stored first so it can be restored after the camera or album
                // screen returns.
                saveInputData();

                // Item 0 is the capture entry and item 1 the album entry, matching the order of
                // itemAry above.
                if (position == 0) {
                    // 拍照
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            takePicture();
                        }
                    }, 200);

                } else if (position == 1) {
                    // 相册选择
                    Navigator.goToPhotoAlbum(MAX_SELECTED_COUNT - viewModel.getSelectedCount(), EventType.RELEASE_SELECTED_IMAGE_CODE_ORDER);
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        mPhotoSelectDialog.show(getChildFragmentManager(), "photoSelectDialog");
    }


    /**
     * Starts the system camera and asks it to write the photo to a path from FileUtils. Below
     * Android N the target is passed as a file Uri. From N on, a MediaStore row is inserted with
     * that path in its DATA column, and the content Uri it returns is passed instead. The path is
     * kept in mUploadPhotoPath for onActivityResult.
     */
    public void takePicture() {
        if (getActivity() == null) {
            // Without an attached activity there is no content resolver or context to start the
            // camera from.
            return;
        }

        final Activity activity = getActivity();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 适配android 7.0
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
        } else {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, INTENT_REQUEST_CODE_CAMERA);
    }


    @Override
    public void onClickDeletedImage(UpImgInfo info) {
        // Images are identified to the view model by their small_img_url, so two entries with the
        // same URL can't be told apart here.
        viewModel.deletedImage(info.small_img_url);
    }

    @Override
    public void onClickBrowseBigImage(int position) {
        PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                .setPhotoList(viewModel.getPhotos())
                .setCurrentPosition(position)
                .start();
    }

    /**
     * 保存用户输入的数据;
     */
    public void saveInputData() {
        String tempStr = et_remarks.getText().toString();
        if (!TextUtils.isEmpty(tempStr)) {
            viewModel.setAddressRemarks(tempStr);
        }

        tempStr = theme_title.getText().toString();
        if (!TextUtils.isEmpty(tempStr)) {
            viewModel.setCategoryTitle(tempStr);
        }

        tempStr = theme_des.getText().toString();
        if (!TextUtils.isEmpty(tempStr)) {
            viewModel.setCategoryDesc(tempStr);
        }
    }

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root in the view field as well as returning it.
        view = super.onCreateView(inflater, container, savedInstanceState);

        MLog.i("OrderAgainFragment", this + " onCreateView");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All these lookups need mBinding, which exists only after super.onActivityCreated;
        // saveInputData and the edit-icon click depend on these fields being non-null.
        bottom_layout = mBinding.getRoot().findViewById(R.id.bottom_layout);
        theme_edit_icon = mBinding.getRoot().findViewById(R.id.theme_edit_icon);
        theme_des = mBinding.getRoot().findViewById(R.id.theme_des_edit_txt);
        et_remarks = mBinding.getRoot().findViewById(R.id.et_remarks);
        theme_title = mBinding.getRoot().findViewById(R.id.theme_title_edit_txt);

        RxView.clicks(theme_edit_icon, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // In this class getShowCode always returns -1 and setShowCode does nothing. Unless
                // a subclass overrides both, updateViewShow receives -1 rather than
                // NORMAL_EDIT_CODE.
                setShowCode(PubViewModel.NORMAL_EDIT_CODE);

                PubViewModel.updateViewShow(viewModel, mBinding.getRoot(), getShowCode());
                // Puts the cursor after the existing description before the keyboard opens, so
                // typing appends.
                theme_des.setSelection(theme_des.getText().length());
                showSoftKeyboard(theme_des);
            }
        });

        // Registered on the activity's decor view; onDestroyView removes it, and the two calls
        // must stay paired or the listener outlives the view.
        addOnGlobalLayoutListener();
    }

    @Override
    public void rebindActionBar() {
    }

    @Override
    public void onClickTheme(View view) {
        MLog.i(TAG, "onClickTheme");

        // When speedy data is present, the category screen gets its category_list. Otherwise it is
        // opened with only the request code.
        if (viewModel == null || viewModel.speedy_data == null) {
            Navigator.gotoDatingCategory(themeRequestCode);
        } else {
            Navigator.gotoDatingCategory(themeRequestCode, viewModel.speedy_data.category_list);
        }
    }

    @Override
    public void onCallbackTheme(CategoryInfo info) {
        viewModel.initCategoryInfo(info);
    }


    // 晃动样式
    public void shakeThemeTextTip() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake_x);
        TextView tv_theme = mBinding.getRoot().findViewById(R.id.tv_theme);
        tv_theme.startAnimation(shakeAnimation);
        ((TextView) mBinding.getRoot().findViewById(R.id.tv_theme)).setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
    }

    @Override
    public void onClickTime(View view) {
        MLog.i(TAG, "onClickTime");
        // Time choices depend on the category's min and max begin times, so a category is required
        // before readyTimeData is called.
        if (viewModel.releaseInfo.categoryInfo == null) {
            shakeThemeTextTip();
            return;
        }

        viewModel.readyTimeData();
    }

    @Override
    public void onCallBackTime(Bundle bundle) {
        viewModel.setShowTimeData(bundle);
    }


    @Override
    public void showTimeDialog(int minDayIndex, int initBeginIndex, float min_duration, int initDurationIndex) {
        String beginTime = "";
        String duration = "";
        if (viewModel != null && viewModel.releaseInfo != null) {
            beginTime = viewModel.releaseInfo.beginTime;
            duration = viewModel.releaseInfo.duration;
        }

        TimeDialogFragment timeDialogFragment = TimeDialogFragment.createInstance(
                SimpleTimeDialogFragment.initBeginTime(beginTime, initDurationIndex, minDayIndex, viewModel.releaseInfo.categoryInfo.min_begin_time, viewModel.releaseInfo.categoryInfo.max_begin_time),
                initBeginIndex, min_duration, duration);
        // The dialog reports back with timeRequestCode, whatever value the shared static field
        // holds at that moment.
        timeDialogFragment.setRequestCode(timeRequestCode);
        timeDialogFragment.show(getChildFragmentManager(), "TimeDialogFragment");
    }

    // 关闭界面
    @Override
    public void closePage() {
        Navigator.goBack();
    }

    @Override
    public void onClickAddress(View view) {
        MLog.i(TAG, "onClickAddress");

        CategoryInfo categoryInfo = viewModel.releaseInfo.categoryInfo;
        // The store list is filtered by category, so without one the theme label shakes and
        // nothing opens.
        if (categoryInfo == null) {
            shakeThemeTextTip();
            return;
        }

        saveInputData();

        SpeedyData speedy_data = viewModel.speedy_data;
        // With no speedy data there are no city lists to pass, so the click does nothing after
        // saving input.
        if (speedy_data != null) {
            ArrayList<String> listOpenCityWheelData = speedy_data.select_city;
            Navigator.goToStoreList(speedy_data.default_city, listOpenCityWheelData, categoryInfo, addressRequestCode);
        }
    }

    @Override
    public void onCallBackAddress(DatingAddress address) {
        handleAddress(address);
    }

    // 城市比对
    public void handleAddress(DatingAddress mAddress) {
        MLog.i(TAG, "callBackAddress");
        viewModel.releaseInfo.setAddressRemarks("");
        viewModel.releaseInfo.setAddressRemarksHint("可备注包间、场地编号等信息");
        viewModel.releaseInfo.setShowAddressRemarks(true);

        // 城市变更时清空价格
        if (!TextUtils.isEmpty(mAddress.cityName)
                && viewModel.releaseInfo.address != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("viewModel.releaseInfo.address.cityName: ").append(viewModel.releaseInfo.address.cityName);

            MLog.i(TAG, stringBuilder.toString());
            MLog.i(TAG, "mAddress.cityName: " + mAddress.cityName);
            // 城市变更，清空价格，提示用户重新选择
            if (!TextUtils.equals(viewModel.releaseInfo.address.cityName, mAddress.cityName)) {
                // The tip is shown only if there was a price to clear.
                if (!TextUtils.isEmpty(viewModel.releaseInfo.price)) {
                    viewModel.setPrice("");
                    showBannerTips("请重新选择价格");
                }
            }
        }

        // 更新数据绑定
        viewModel.setAddress(mAddress);
    }


    @Override
    public void onClickAnonymous(View view) {
    }

    @Override
    public void onClickRequire(View view) {

    }

    @Override
    public void onUseCoupon(UseCouponInfo info) {
    }


    // 点击选择价格
    @Override
    public void onClickPay(View view) {
        MLog.i(TAG, "onClickPay");
        // The price list is filtered by duration, so both a category and a duration are needed
        // before the dialog opens.
        if (viewModel.releaseInfo.categoryInfo == null) {
            shakeThemeTextTip();
            return;
        }
        if (TextUtils.isEmpty(viewModel.releaseInfo.duration)) {
            showBannerTips("请先选择时间");
            return;
        }
        showPriceDialog();
    }

    /**
     * Shows the view model's price list in a wheel dialog, dropping prices below duration times
     * low_price. Example: duration "2" and low_price 50 give a floor of 100, so from "80", "100"
     * and "150" only "100" and "150" remain. Empty entries are skipped. Non-empty entries must
     * parse as integers, and duration must parse as a float. Without release info or speedy data
     * the whole list is shown.
     */
    private void showPriceDialog() {
        ArrayList<String> priceWheelData = viewModel.getPriceList();

        if (viewModel.releaseInfo != null && viewModel.speedy_data != null) {
            float price = Float.valueOf(viewModel.releaseInfo.duration) * viewModel.speedy_data.low_price;
            priceWheelData = new ArrayList<>();
            for (int i = 0; i < viewModel.getPriceList().size(); i++) {
                if (!TextUtils.isEmpty(viewModel.getPriceList().get(i))) {
                    if (Integer.valueOf(viewModel.getPriceList().get(i)) >= price) {
                        priceWheelData.add(viewModel.getPriceList().get(i));
                    }
                }
            }
        }

        //价格选择后需要刷新界面
        WheelDialogFragment priceDialogFragment = WheelDialogFragment.createInstance(priceWheelData, "每人", "元", viewModel.getPricePosition(), false);

        // onChooseListener is passed as-is; this class never assigns it, so whatever the subclass
        // sets receives the chosen price.
        priceDialogFragment.setChooseListener(onChooseListener);

        priceDialogFragment.show(getChildFragmentManager(), "PriceDialogFragment");
    }

    // 发布一个活动
    @Override
    public void onClickRelease(View view) {
        // 信息填充完整后才可以发活动；
        if (viewModel.releaseInfo.categoryInfo == null) {
            shakeThemeTextTip();
            return;
        }

        if (viewModel.releaseInfo.isVideoType()) {
            pubOnLineDate();
            return;
        }

        if (viewModel.releaseInfo.categoryInfo.type == 2
                && TextUtils.isEmpty((((EditText) mBinding.getRoot().findViewById(R.id.theme_title_edit_txt))).getText().toString())) {
            showBannerTips("请输入约会的主题");
            return;
        }

        if (TextUtils.isEmpty(viewModel.releaseInfo.beginTime)) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake_x);
            TextView tv_time = mBinding.getRoot().findViewById(R.id.tv_time);
            tv_time.startAnimation(shakeAnimation);

            tv_time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pub_time_red, 0, 0, 0);
            tv_time.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return;
        }

        if (viewModel.releaseInfo.address == null) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake_x);
            TextView tv_address = mBinding.getRoot().findViewById(R.id.tv_address);
            tv_address.startAnimation(shakeAnimation);

            tv_address.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pub_landmark_red, 0, 0, 0);
            tv_address.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return;
        }

        if (TextUtils.isEmpty(viewModel.releaseInfo.price)) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake_x);
            TextView tv_price = mBinding.getRoot().findViewById(R.id.tv_price);
            tv_price.startAnimation(shakeAnimation);
            tv_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pub_money_red, 0, 0, 0);
            tv_price.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return;
        }

        // Text is saved just before addDemand so it sees the latest input.
        saveInputData();
        addDemand();
    }

    /**
     * Empty here. onClickRelease calls it only after every check has passed and the input is
     * saved.
     */
    public void addDemand() {
    }

    /**
     * Empty here. onClickRelease calls it for video-type releases once a category is set.
     */
    public void pubOnLineDate() {
    }

    @Override
    public void setData(M data) {
        super.setData(data);

        if (data != null && data.speedy_data != null) {
            ArrayList<CategoryInfo> datingCategoriesDataList = data.speedy_data.category_list;
            if (datingCategoriesDataList != null && datingCategoriesDataList.size() > 0) {
                for (int i = 0; i < datingCategoriesDataList.size(); i++) {
                    CategoryInfo info = datingCategoriesDataList.get(i);
                    if (info.desc_list != null && info.desc_list.size() > 0) {
                        info.category_desc = info.desc_list.get(0);
                    }
                }
            }
        }

        rebindAdapter(viewModel.getUpImgList());
    }

    @Override
    public int getShowCode() {
        return -1;
    }

    @Override
    public void setShowCode(int showCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful camera result is handled; other request codes and cancelled captures
        // fall through and are ignored.
        if (requestCode == INTENT_REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // 照相模式
            if (mUploadPhotoPath == null) {
                MLog.i("用户取消了拍摄或者拍照失败");
                return;
            }
            // The file check and upload are posted 100 ms later. A missing file stops quietly,
            // with no progress dialog shown.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 拍照成功
                    File file = new File(mUploadPhotoPath);
                    if (!file.exists()) {
                        return;
                    }
                    MLog.i("照片拍摄成功");
                    MLog.i("mUploadPhotoPath = " + mUploadPhotoPath);

                    // The progress dialog opened here is closed through hideProgressDlg.
                    showProgressDialog();

                    viewModel.uploadImage(mUploadPhotoPath, true);
                }
            }, 100);
        }
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public void hideProgressDlg() {
        dismissProgressDialog();
    }


    /**
     * On each layout pass it measures how much of the window is hidden. The hidden part is the
     * root view height minus the visible frame's bottom; for example 2000 − 1200 = 800. It passes
     * that value with the navigation bar height to hideSoftInputLogic. Any exception is printed
     * and ignored, and nothing happens once the fragment is detached.
     */
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private static final String TAG = "showSoftInputMethod";

        @Override
        public void onGlobalLayout() {
            try {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                Rect r = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                int navigationBarHeight = DeviceUtils.getNavigatorHeight(activity);
                hideSoftInputLogic(heightDiff, navigationBarHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Removes the listener from the same decor view it was added to; it does nothing when there is
     * no activity.
     */
    private void removeOnGlobalLayoutListener() {
        try {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addOnGlobalLayoutListener() {
        try {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty here. It receives the hidden-window height and navigation bar height on every layout
     * pass, so a subclass can react to the keyboard showing or hiding.
     */
    public void hideSoftInputLogic(int heightDiff, int navigationBarHeight) {

    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view is torn down, while getActivity is still
        // expected to return the host.
        removeOnGlobalLayoutListener();
        super.onDestroyView();
    }

    /**
     * Set by subclasses; showPriceDialog hands it to each price dialog it creates.
     */
    public WheelDialogFragment.OnChooseListener onChooseListener;
}
