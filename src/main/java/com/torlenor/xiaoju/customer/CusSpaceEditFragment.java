/*
 * Edits the signed-in customer's own profile: nickname, avatar, age through birthday, height,
 * weight and service declaration, and shows the ID and job authentication rows. The profile
 * arrives as JSON in the bundle under EXTRA_INFO and is copied once into the working object
 * cusSpaceInfo in onActivityCreated. Every editor writes into that object and marks the page
 * changed through setActionRight, and the action-bar submit text passes it with mUploadPath to the
 * view model's saveData. Results from other screens come back through RxBus subscriber methods
 * (photo pick, crop, camera, auth) and through update(), which MessageNotifyCenter calls between
 * onCreate and onDestroy.
 */
package com.torlenor.xiaoju.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.google.gson.Gson;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.model.CusSpaceEditInfo;
import com.torlenor.xiaoju.customer.model.CusSpaceInfo;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.view.CusSpaceEditView;
import com.torlenor.xiaoju.customer.viewmodel.CusSpaceEditViewModel;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.servicer.BirthdayDialogFragment;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.NameLengthFilter;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;
import com.torlenor.xiaoju.video.Camera2Activity;
import com.torlenor.xiaoju.web.model.WebAuthEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * @Description: 用户空间编辑页
 */
public class CusSpaceEditFragment extends MvvmPageFragment<CusSpaceEditInfo, CusSpaceEditView, CusSpaceEditViewModel> implements CusSpaceEditView, Observer {
    /**
     * Log tag, used when a cropped photo path arrives.
     */
    private static final String TAG = "CusSpaceEditFragment";
    /**
     * Key under which recordState saves mBundle and restoreState reads it back.
     */
    public static String BUNDLE = "bundle";

    /**
     * Bundle key whose value is the JSON text of a CusSpaceInfo, parsed in onActivityCreated.
     */
    public static String EXTRA_INFO = "EXTRA_INFO";
    public static String EXTRA_ID = "EXTRA_ID";
    public static String NAME = "name";
    public static String PIC_PATH = "pic_path";

    public static final int INTENT_REQUEST_CODE_CAMERA = 101;

    private EditText etName;
    private TextView etHeight;
    private TextView etWiget;
    private TextView etAge;
    private TextView tvDeclear;
    private RelativeLayout rlAge, rlHeight, rlWiget, rlDeclearItem, rlHead;
    private LinearLayout rlJob, rlId;

    /**
     * True once any field has been edited. It enables the submit tap, keeps the submit text blue
     * on rebind, and makes back press ask for confirmation. It is set through setActionRight, and
     * directly in update().
     */
    private boolean mIsChanged = false;
    private SimpleDraweeView mHeadSdv;
    private SimpleDraweeView mJobSdv;
    private SimpleDraweeView mIdSdv;
    private TextView mJobTv;
    private TextView mIdTv;

    /**
     * Set to false at the end of onActivityCreated, after every view and listener has been wired.
     */
    private boolean mIsFirst = true;
    /**
     * Working copy of the profile, null until onActivityCreated builds it. Every click handler,
     * subscriber and update() reads or writes it, so they all expect it to be set by then.
     */
    private CusSpaceInfo cusSpaceInfo;

    /**
     * Server img_path of the last avatar upload that succeeded. saveData receives it; it stays
     * null when the avatar was not changed.
     */
    private String mUploadPath;
    /**
     * Arguments handed to newInstance. They are kept in a field rather than set as fragment
     * arguments, so recordState and restoreState carry them across recreation.
     */
    private Bundle mBundle;
    public String mName;

    /**
     * 绑定 ActionBar
     */
    @Override
    public void rebindActionBar() {
        // Without an attached host nothing is shown, and no submit listener is set.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("编辑个人资料");
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightText(getResources().getString(R.string.evaluate_submit_string), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap saves only when something changed, the view model exists and the
                    // nickname is not empty; otherwise it does nothing and shows no message.
                    if (mIsChanged && viewModel != null && !TextUtils.isEmpty(etName.getText().toString())) {
                        viewModel.saveData(cusSpaceInfo, mUploadPath);
                    }
                }
            });
            // The color follows mIsChanged at the moment of rebinding, so coming back to this page
            // keeps the enabled look of earlier edits.
            if (mIsChanged) {
                mPageFragmentHost.setActionBarRightTextColor(R.color.blue_4b76ff);
            } else {
                mPageFragmentHost.setActionBarRightTextColor(R.color._gray_888cab);
            }
        }
    }

    /**
     * The page data comes from the bundle in onActivityCreated, not from a load here.
     */
    @Override
    public void loadData(boolean isLazyLoad) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_customer_base_info;
    }


    @Override
    protected CusSpaceEditViewModel createViewModel() {
        return new CusSpaceEditViewModel();
    }

    /**
     * Factory for the page; the bundle must hold EXTRA_INFO, since onActivityCreated parses it.
     */
    public static CusSpaceEditFragment newInstance(Bundle bundle) {
        CusSpaceEditFragment fragment = new CusSpaceEditFragment();
        fragment.mBundle = bundle;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for update() callbacks (birthday and declaration results); onDestroy removes
        // the registration.
        MessageNotifyCenter.getInstance().register(this);
    }


    @Override
    public void setData(CusSpaceEditInfo data) {
        // Only switches the page to its content state; the data argument is not read.
        showContent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks up the views here so that onActivityCreated, which runs later, can fill them.
        etAge = findViewById(R.id.etAge);
        etHeight = findViewById(R.id.etHeight);
        etWiget = findViewById(R.id.etWiget);
        etName = findViewById(R.id.etName);
        tvDeclear = findViewById(R.id.tv_declear);
        mHeadSdv = findViewById(R.id.sdvHeader);
        mJobSdv = findViewById(R.id.sdv_job);
        mIdSdv = findViewById(R.id.sdv_id);
        mJobTv = findViewById(R.id.tv_job_auth);
        mIdTv = findViewById(R.id.tv_id_auth);

        rlDeclearItem = findViewById(R.id.rl_declear_item);
        rlAge = findViewById(R.id.rlAge);
        rlHeight = findViewById(R.id.rlHeight);
        rlWiget = findViewById(R.id.rlWiget);
        rlHead = findViewById(R.id.rl_head);

        rlJob = findViewById(R.id.ll_job_auth);
        rlId = findViewById(R.id.ll_id_auth);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Builds the working copy only once, so a second onActivityCreated keeps the edits. Only
        // the listed fields are copied into a fresh UserInfo; any other UserInfo field keeps its
        // default. The JSON must contain a userinfo object, because its fields are read directly.
        if (cusSpaceInfo == null && mBundle != null) {
            String info = mBundle.getString(EXTRA_INFO);
            Gson gson = new Gson();
            CusSpaceInfo cusSpaceInfoTemp = gson.fromJson(info, CusSpaceInfo.class);
            cusSpaceInfo = new CusSpaceInfo();
            cusSpaceInfo.userinfo = new UserInfo();
            cusSpaceInfo.userinfo.service_declar = cusSpaceInfoTemp.userinfo.service_declar;
            cusSpaceInfo.userinfo.nickname = cusSpaceInfoTemp.userinfo.nickname;
            cusSpaceInfo.userinfo.face_url = cusSpaceInfoTemp.userinfo.face_url;
            cusSpaceInfo.userinfo.age = cusSpaceInfoTemp.userinfo.age;
            cusSpaceInfo.userinfo.sex = cusSpaceInfoTemp.userinfo.sex;
            cusSpaceInfo.userinfo.birthday = cusSpaceInfoTemp.userinfo.birthday;
            cusSpaceInfo.userinfo.height = cusSpaceInfoTemp.userinfo.height;
            cusSpaceInfo.userinfo.weight = cusSpaceInfoTemp.userinfo.weight;
            cusSpaceInfo.up_config = cusSpaceInfoTemp.up_config;
            cusSpaceInfo.idcard_auth = cusSpaceInfoTemp.idcard_auth;
            cusSpaceInfo.job_auth = cusSpaceInfoTemp.job_auth;
        }

        // Fills the views from the working copy. idcard_auth is read without a null check, so the
        // incoming data is expected to carry it.
        if (cusSpaceInfo != null) {
            MLog.i("face_url = " + cusSpaceInfo.userinfo.face_url);
            Phoenix.with(mHeadSdv).load(cusSpaceInfo.userinfo.face_url);

            Phoenix.with(mIdSdv).load(cusSpaceInfo.idcard_auth.idcard_pic);
            // With no job authentication the job picture and text are hidden rather than left
            // empty.
            if (cusSpaceInfo.job_auth != null) {
                Phoenix.with(mJobSdv).load(cusSpaceInfo.job_auth.job_pic);
                mJobTv.setText(cusSpaceInfo.job_auth.job);
            } else {
                mJobSdv.setVisibility(View.GONE);
                mJobTv.setVisibility(View.GONE);
            }
            mIdTv.setText(cusSpaceInfo.idcard_auth.idcard);
            // Age is a string; when empty the field keeps its hint, otherwise the unit resource is
            // appended, as "30" plus that unit.
            if (!TextUtils.isEmpty(cusSpaceInfo.userinfo.age)) {
                etAge.setText(cusSpaceInfo.userinfo.age + getString(R.string.sui));
            }
            // A height of 0 or below means unset and leaves the field empty; 175 shows as "175cm",
            // and weight works the same with "kg".
            if (cusSpaceInfo.userinfo.height > 0) {
                etHeight.setText(cusSpaceInfo.userinfo.height + "cm");
            }
            if (cusSpaceInfo.userinfo.weight > 0) {
                etWiget.setText(cusSpaceInfo.userinfo.weight + "kg");
            }
            // The filter is installed before setText, so the initial nickname passes through
            // NameLengthFilter with NICK_NAME_MAX_LENGTH as well.
            InputFilter lengthFilter = new NameLengthFilter(Constants.NICK_NAME_MAX_LENGTH);
            etName.setFilters(new InputFilter[]{lengthFilter});
            etName.setText(cusSpaceInfo.userinfo.nickname);
            // Places the cursor after the last character of the nickname.
            etName.setSelection(cusSpaceInfo.userinfo.nickname.length());
            tvDeclear.setText(cusSpaceInfo.userinfo.service_declar);
        }
        // The watcher is added after the initial setText, so filling the field from stored data
        // does not mark the page changed.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares against the nickname stored after the previous edit. Text that differs
                // disables submit when empty and enables it otherwise; the stored nickname then
                // tracks the field. Example: "Amy" edited to "Am" differs and is not empty, so
                // submit turns on and "Am" is stored.
                if (!TextUtils.equals(s.toString(), cusSpaceInfo.userinfo.nickname)) {
                    if (s.toString().length() == 0) {
                        setActionRight(false);
                    } else {
                        setActionRight(true);
                    }
                }
                cusSpaceInfo.userinfo.nickname = s.toString();
            }
        });

        //设置头像
        RxView.clicks(rlHead, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The two entries are capture first, then album, which is the order OnItemClicked
                // relies on.
                Bundle bundle = new Bundle();
                String[] strings = {getContext().getResources().getString(R.string.photo_capture_title), getContext().getResources().getString(R.string.photo_album_title)};
                bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
                final WhiteListDialogFragment dialog = WhiteListDialogFragment.createInstance(bundle);
                dialog.show(getChildFragmentManager(), "tag");
                dialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
                    @Override
                    public void OnItemClicked(int position) {
                        // Position 0 (capture) goes through the camera-plus-storage permission
                        // check, any other position through the storage check. Each check leads to
                        // cameraStoragePermission or storagePermission below.
                        if (position == 0) {
                            CusSpaceEditFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(CusSpaceEditFragment.this);
                        } else {
                            CusSpaceEditFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(CusSpaceEditFragment.this);
                        }
                    }

                    @Override
                    public void onCancelClicked() {
                        dialog.dismiss();
                    }
                });
            }
        });

        //设置年龄，年龄与生日是绑定的
        RxView.clicks(rlAge, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty birthday or the all-zero date "0000-00-00" counts as unset, and the
                // picker then starts at 1992-1-1. The chosen date does not come back here but
                // through update() with OBSERVABLE_UPDATE_BIRTHDAY.
                if (!TextUtils.isEmpty(cusSpaceInfo.userinfo.birthday) && !"0000-00-00".equals(cusSpaceInfo.userinfo.birthday)) {
                    showBirthdayDialog(cusSpaceInfo.userinfo.birthday);
                } else {
                    showBirthdayDialog("1992-1-1");
                }
            }
        });

        //设置身高
        RxView.clicks(rlHeight, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                WheelDialogFragment wheelDialogFragment;
                // A stored height is preselected as is; otherwise the default depends on sex: 165
                // for female, 180 otherwise, each inside the list range from getHeightList.
                if (cusSpaceInfo.userinfo.height > 0) {
                    wheelDialogFragment = getWheelDialog(getHeightList(), "cm", String.valueOf(cusSpaceInfo.userinfo.height));
                } else {
                    //没有设置过身高，则按照性别处理默认值
                    if (cusSpaceInfo.userinfo.sex == Constants.SEX_FEMALE) {
                        wheelDialogFragment = getWheelDialog(getHeightList(), "cm", "165");
                    } else {
                        wheelDialogFragment = getWheelDialog(getHeightList(), "cm", "180");
                    }
                }
                wheelDialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        // Wheel items are strings and are parsed to int. Only a value that differs
                        // from the stored one updates the field and label and enables submit; with
                        // 175 stored, picking 175 does nothing.
                        if (Integer.parseInt(String.valueOf(item)) != cusSpaceInfo.userinfo.height) {
                            cusSpaceInfo.userinfo.height = Integer.parseInt(String.valueOf(item));
                            etHeight.setText(item + "cm");
                            setActionRight(true);
                        }
                    }

                    @Override
                    public void onCanceled() {

                    }
                });
            }
        });

        //设置体重
        RxView.clicks(rlWiget, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                WheelDialogFragment wheelDialogFragment;
                // A stored weight is preselected; otherwise 50 for female and 70 otherwise, each
                // inside the range from getWidgetList.
                if (cusSpaceInfo.userinfo.weight > 0) {
                    wheelDialogFragment = getWheelDialog(getWidgetList(), "kg", String.valueOf(cusSpaceInfo.userinfo.weight));
                } else {
                    //没有设置过体重，则按照性别处理默认值
                    if (cusSpaceInfo.userinfo.sex == Constants.SEX_FEMALE) {
                        wheelDialogFragment = getWheelDialog(getWidgetList(), "kg", "50");
                    } else {
                        wheelDialogFragment = getWheelDialog(getWidgetList(), "kg", "70");
                    }
                }
                wheelDialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        // Same rule as height: a different parsed value updates weight and label
                        // and enables submit, and the same value is ignored.
                        if (Integer.parseInt(String.valueOf(item)) != cusSpaceInfo.userinfo.weight) {
                            cusSpaceInfo.userinfo.weight = Integer.parseInt(String.valueOf(item));
                            etWiget.setText(item + "kg");
                            setActionRight(true);
                        }
                    }

                    @Override
                    public void onCanceled() {

                    }
                });
            }
        });

        //设置服务宣言对接页面
        RxView.clicks(rlDeclearItem, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the declaration editor with the current text; the edited text returns
                // through update() as OBSERVABLE_UPDATE_DECLAR.
                Navigator.goToCusDelarFragment(cusSpaceInfo.userinfo.service_declar);
            }
        });

        //身份认证审核记录
        RxView.clicks(rlId, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The ID row does nothing unless an idcard_url is present, and then opens it in
                // the web page.
                if (!TextUtils.isEmpty(cusSpaceInfo.idcard_auth.idcard_url)) {
                    Navigator.goToWebFragment(cusSpaceInfo.idcard_auth.idcard_url);
                }
            }
        });
        //行业认证
        RxView.clicks(rlJob, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The job row needs job_auth with a URL. When is_job_auth equals 1 a one-entry
                // sheet is shown first; any other value opens the URL directly.
                if (cusSpaceInfo.job_auth != null && !TextUtils.isEmpty(cusSpaceInfo.job_auth.job_url)) {
                    if (cusSpaceInfo.job_auth.is_job_auth == 1) {

                        String[] strings = {"修改我的行业"};
                        Bundle bundle = new Bundle();
                        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
                        final WhiteListDialogFragment dialog = WhiteListDialogFragment.createInstance(bundle);
                        dialog.show(getChildFragmentManager(), "tag");
                        dialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
                            @Override
                            public void OnItemClicked(int position) {
                                // The sheet has a single entry, so any position opens the job URL.
                                Navigator.goToWebFragment(cusSpaceInfo.job_auth.job_url);
                            }

                            @Override
                            public void onCancelClicked() {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Navigator.goToWebFragment(cusSpaceInfo.job_auth.job_url);
                    }
                }
            }
        });

        mIsFirst = false;

    }

    /**
     * Sets the changed flag and the submit color together. When no host is attached neither
     * changes, so mIsChanged keeps its previous value.
     */
    private void setActionRight(boolean enable) {
        if (mPageFragmentHost != null) {
            if (enable) {
                mIsChanged = true;
                mPageFragmentHost.setActionBarRightTextColor(R.color.blue_4b76ff);
            } else {
                mIsChanged = false;
                mPageFragmentHost.setActionBarRightTextColor(R.color._gray_888cab);
            }
        }
    }

    /**
     * Creates and shows the wheel dialog at once with the given items, unit and preselected value;
     * callers attach the selection listener after it is shown.
     */
    private WheelDialogFragment getWheelDialog(ArrayList<String> list, String unit, String selectedItem) {
        WheelDialogFragment wheelDialogFragment = WheelDialogFragment.createInstance(list, unit, selectedItem);
        wheelDialogFragment.show(getChildFragmentManager(), "");
        return wheelDialogFragment;
    }


    /**
     * Album result: only the first picked item is used and sent to cropping with
     * CUSTOMER_SPACE_CROP_CODE, so the crop result arrives at onCropedPhoto. A null or empty list
     * is only logged.
     */
    @Subscribe(code = EventType.CUSTOMER_SPACE_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectedPhoto(ArrayList<LocalMedia> paths) {
        if (paths != null && paths.size() > 0) {
            LocalMedia localMedia = paths.get(0);
            MLog.i("path = " + localMedia.path);
            Navigator.goToCropImage(localMedia.path, false, EventType.CUSTOMER_SPACE_CROP_CODE);
        } else {
            MLog.i("back event");
        }
    }

    @Subscribe(code = EventType.CUSTOMER_SPACE_CROP_CODE, threadMode = ThreadMode.MAIN)
    public void onCropedPhoto(String filePath) {
        // A non-empty path shows progress and starts the upload; the keyboard is shown on the name
        // field whether or not a path came back.
        if (!TextUtils.isEmpty(filePath)) {
            MLog.i(TAG, "filePath = " + filePath);
            showProgressDialog();
            uploadPic(filePath);
        }
        showSoftKeyboard(etName);
    }

    @Subscribe(code = EventType.CUS_SPACE_EDIT_CAMERA_PHOTO_CROP_CODE, threadMode = ThreadMode.MAIN)
    public void onCameraCropPhoto(Bundle bundle) {
        String filePath = bundle.getString("filePath");
        MLog.e("filePath = " + filePath);
        if (!TextUtils.isEmpty(filePath)) {
            showProgressDialog();
            uploadPic(filePath);
        }
    }

    //行业认证和身份认证返回信息刷新
    @Subscribe(code = EventType.OBSERVABLE_UPDATE_AUTH, threadMode = ThreadMode.MAIN)
    public void updateJobAuth(WebAuthEntity webAuthEntity) {
        // Only the parts present in the result replace the stored ones. The views are not
        // refreshed here; the row click handlers read the new URLs from cusSpaceInfo.
        if (webAuthEntity.data.job_auth != null) {
            cusSpaceInfo.job_auth = webAuthEntity.data.job_auth;
        }
        if (webAuthEntity.data.idcard_auth != null) {
            cusSpaceInfo.idcard_auth = webAuthEntity.data.idcard_auth;
        }
    }

    private void uploadPic(String path) {
        // The upload target, file field name and extra post data come from the face entry of
        // up_config, which the incoming profile must carry.
        UploadPhotoConfig config = cusSpaceInfo.up_config.face;
        HashMap params = UploadPhotoUtil.addPostParam(config.postData);
        OKUpload<UpImgInfo> okUpload = new OKUpload<>(config.url, config.filename, path, params, new ResponseListener<UpImgInfo>() {
            @Override
            public void onErrorResponse(Exception error) {
                showBannerTips("头像上传失败");
                dismissProgressDialog();
            }

            @Override
            public void onResponse(UpImgInfo response) {
                // On success the page is marked changed, small_img_url becomes the face URL shown
                // in the header and img_path is kept for saveData. The progress dialog is
                // dismissed on both success and error.
                showBannerTips("头像上传成功");
                setActionRight(true);
                if (cusSpaceInfo != null && cusSpaceInfo.userinfo != null) {
                    cusSpaceInfo.userinfo.face_url = response.small_img_url;
                }
                mUploadPath = response.img_path;
                Phoenix.with(mHeadSdv).load(response.small_img_url);
                dismissProgressDialog();
            }
        }, UpImgInfo.class);
        okUpload.enqueue();
    }


    @Override
    public void finish() {
        // Closes any progress dialog left from an upload before leaving the page.
        dismissProgressDialog();
        Navigator.goBack();
    }

    @Override
    public void showMsg(String message) {
        showBannerTips(message);
    }

    @Override
    public void finishAndRefreshLeftMenu() {
        // Posts two events so other screens reload user info and the left menu, then leaves the
        // page.
        RxBus.get().post(EventType.OBSERVABLE_UPDATE_USER_INFO, new Bundle());
        RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, new PushMessageInfo());
        finish();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press and asks first; false lets the host go back
        // normally.
        if (mIsChanged) {
            showConfirmDialog();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The left button confirms going back and the right button cancels. Confirming leaves without
     * saving, so the edits are dropped.
     */
    public void showConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage("资料已修改，返回后您将丢失已修改的资料?");
        dialog.setLeftTitle(getResources().getString(R.string.confirm_back));
        dialog.setRightTitle(getResources().getString(R.string.cancel));

        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
            }
        });

        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }


    @Override
    protected void recordState(Bundle outState) {
        // Saves only the incoming bundle; edits held in cusSpaceInfo are not written to the state.
        outState.putBundle(BUNDLE, mBundle);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Replaces mBundle only when the saved state holds one.
        if (savedInstanceState.getBundle(BUNDLE) != null) {
            mBundle = savedInstanceState.getBundle(BUNDLE);
        }
    }

    /**
     * Shows the birthday picker set to the given date; the result comes back through update().
     */
    private void showBirthdayDialog(String birthday) {
        BirthdayDialogFragment dialogFragment = BirthdayDialogFragment.createInstance(birthday);
        dialogFragment.show(getChildFragmentManager(), "TimeDialogFragment");
    }

    /**
     * Weight choices as strings for the wheel: 40 to 70 (31 entries) for female, 50 to 100 (51
     * entries) otherwise.
     */
    private ArrayList<String> getWidgetList() {
        ArrayList<String> list = new ArrayList<>();
        if (cusSpaceInfo.userinfo.sex == Constants.SEX_FEMALE) {  //女
            for (int i = 40; i <= 70; i++) {
                list.add(String.valueOf(i));
            }
        } else {

            for (int i = 50; i <= 100; i++) {
                list.add(String.valueOf(i));
            }
        }
        return list;
    }

    /**
     * Height choices as strings: 158 to 180 (23 entries) for female, 170 to 200 (31 entries)
     * otherwise.
     */
    private ArrayList<String> getHeightList() {
        ArrayList<String> list = new ArrayList<>();

        if (cusSpaceInfo.userinfo.sex == Constants.SEX_FEMALE) {  //女
            for (int i = 158; i <= 180; i++) {
                list.add(String.valueOf(i));
            }
        } else {

            for (int i = 170; i <= 200; i++) {
                list.add(String.valueOf(i));
            }
        }
        return list;
    }

    @Override
    public void update(Observable o, Object arg) {
        // A null argument is ignored; any other argument is taken to be a Bundle whose int
        // "method" selects the case.
        if (arg == null) {
            return;
        }
        Bundle bundle = (Bundle) arg;
        int method = bundle.getInt("method");
        if (EventType.OBSERVABLE_UPDATE_BIRTHDAY == method) {
            // A different date replaces the birthday, recomputes age through TimeHelper from the
            // parsed date, refreshes the age label and enables submit.
            String time = bundle.getString(BirthdayDialogFragment.EXTRA_TIME);
            if (!TextUtils.equals(time, cusSpaceInfo.userinfo.birthday)) {
                cusSpaceInfo.userinfo.birthday = time;
                cusSpaceInfo.userinfo.age = String.valueOf(TimeHelper.getAge(TimeHelper.stringToData(time)));
                etAge.setText(cusSpaceInfo.userinfo.age + getString(R.string.sui));
                mIsChanged = true;
                setActionRight(true);
            } else {
                // Picking the birthday that is already set keeps the changed flag as it was, so
                // edits to other fields are not lost.
                setActionRight(mIsChanged);
            }
        } else if (EventType.OBSERVABLE_UPDATE_DECLAR == method) {
            // The new declaration is read from the "declar_str" key, shown and stored, and the
            // page is marked changed.
            String declear = bundle.getString("declar_str");
            tvDeclear.setText(declear);
            cusSpaceInfo.userinfo.service_declar = declear;
            mIsChanged = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        MessageNotifyCenter.getInstance().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the permissions dispatcher, which leads to the permission methods
        // below.
        CusSpaceEditFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void cameraNeverAskPermission() {
        // Camera permission was refused for good: posts a permission-ask event carrying the camera
        // code as a string.
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
    }

    void storagePermission() {
        // Opens the album with CUSTOMER_SPACE_SELECTED_IMAGE_CODE, so the picked photos arrive at
        // onSelectedPhoto.
        Navigator.goToPhotoAlbum(EventType.CUSTOMER_SPACE_SELECTED_IMAGE_CODE);
    }

    void storageNeverAskPermission() {
        // Storage permission was refused for good: posts the same ask event with the storage code.
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.STORAGE_PERMISSION));
    }


    /**
     * 使用视频录制拍照
     */
    void cameraStoragePermission() {
        // Starts Camera2Activity with cameraType 1 and CUS_SPACE_EDIT_CAMERA_PHOTO_CROP_CODE as
        // from_page_code; that code is the one onCameraCropPhoto subscribes to.
        Intent intent = new Intent(mContext, Camera2Activity.class);
        intent.putExtra("cameraType", 1);
        intent.putExtra("from_page_code", EventType.CUS_SPACE_EDIT_CAMERA_PHOTO_CROP_CODE);
        startActivity(intent);

    }
}
