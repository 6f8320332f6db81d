/*
 * Shows and submits a service provider's basic profile: nickname, age derived from the birthday,
 * height, weight, signature and avatar. newInstance stores the argument bundle and upload configs,
 * and onActivityCreated copies the incoming UserInfo, fills the views and installs the action
 * bar's right-text handler, whose checks and target depend on whether the page was opened for
 * first-time setup or for editing. Birthday and signature edits come back through update() from
 * MessageNotifyCenter, registered in onCreate and unregistered in onDestroy. Album, crop and
 * camera results arrive through RxBus subscriber methods that feed uploadPic, whose returned
 * server path becomes the avatar value sent on submit.
 */
package com.torlenor.xiaoju.servicer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.common.utils.DateUtils;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.servicer.model.AlertCallback;
import com.torlenor.xiaoju.servicer.model.ConstellationModel;
import com.torlenor.xiaoju.servicer.model.ServicerInfo;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.video.UploadVideoInfo;
import com.torlenor.xiaoju.servicer.view.ServicerBaseInfoView;
import com.torlenor.xiaoju.servicer.viewmodel.ServicerBaseInfoViewModel;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.video.Camera2Activity;
import com.torlenor.xiaoju.web.model.ParamUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ServicerBaseInfoFragment extends
        MvvmPageFragment<ServicerInfo, ServicerBaseInfoView, ServicerBaseInfoViewModel> implements ServicerBaseInfoView, Observer {

    public String TAG = "ServicerBaseInfoFragment";

    /**
     * Bundle keys read from mBundle; EXTRA_IS_FROM_EDIT_PAGR selects edit mode over first-time
     * setup, and EXTRA_COMMIT_INFO switches first-time submission to postCommit.
     */
    public static String EXTRA_INFO = "EXTRA_INFO";
    public static String EXTRA_COMMIT_INFO = "EXTRA_COMMIT_INFO";
    public static String EXTRA_IS_FROM_EDIT_PAGR = "EXTRA_IS_FROM_EDIT_PAGR";
    public static String EXTRA_IS_JUST_SKILL_SERVICE = "EXTRA_IS_JUST_SKILL_SERVICE";


    private TextView etAge;
    private TextView etHeight;
    private TextView etWiget;
    /**
     * etAge, etHeight and etWiget are display-only; their values change through dialogs, and only
     * etName is typed into directly.
     */
    private EditText etName;

    /**
     * Working copy of the profile that every dialog and the submit handlers read and write;
     * onActivityCreated always leaves it non-null in first-time mode, while edit mode relies on
     * EXTRA_INFO having supplied it.
     */
    private UserInfo userInfo;
    private ConfirmDialog mConfirmDialog;
    /**
     * 修改了个人信息
     */
    private boolean mIsChange;
    /**
     * Argument bundle from newInstance, or from restoreState after recreation; several methods
     * read it without a null check, so it must be set before onActivityCreated.
     */
    private Bundle mBundle;

    public static final int BASE_INFO_INTENT_REQUEST_CODE_CAMERA = 1011;

    private RelativeLayout headrl;
    private SimpleDraweeView headimg;

    private RelativeLayout rlAge;
    private RelativeLayout rlHeight;
    private RelativeLayout rlWiget;
    private RelativeLayout rlDeclearItem;
    private TextView tvDeclear;
    /**
     * Read from EXTRA_IS_JUST_SKILL_SERVICE; when true the avatar row stays visible in edit mode
     * and the incoming face_path is taken as the already-uploaded avatar.
     */
    private boolean justSkillService;
    /**
     * upConfig is a JSON string holding a "face" object, realUpConfig the parsed form; uploadPic
     * prefers realUpConfig, then upConfig, then the app-wide main config.
     */
    private String upConfig;
    private UpConfig realUpConfig;
    /**
     * Server-side path returned by a successful avatar upload (or face_path in skill mode); it is
     * what submission sends, and first-time submission refuses to proceed while it is empty.
     */
    private String mUploadPath; //新上传的图片
    /**
     * Only saved and restored under PIC_PATH here; nothing else in this class reads it.
     */
    private String mUploadPhotoPath;

    public ServicerBaseInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Must be the way to create this fragment, since the fields filled here are not restored from
     * fragment arguments; bundle must be non-null because it is dereferenced directly.
     */
    public static ServicerBaseInfoFragment newInstance(Bundle bundle) {
        ServicerBaseInfoFragment fragment = new ServicerBaseInfoFragment();
        fragment.mBundle = bundle;
        fragment.upConfig = bundle.getString("EXTRA_UP_CONFIG");
        fragment.realUpConfig = bundle.getParcelable("EXTRA_REAL_UP_CONFIG");
        fragment.justSkillService = bundle.getBoolean(ServicerBaseInfoFragment.EXTRA_IS_JUST_SKILL_SERVICE);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_servicer_base_info;
    }

    @Override
    public void rebindActionBar() {
        // The host may be absent while the fragment is detached, so the action bar is only touched
        // when it exists.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.page_base_info));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers as an Observer so the birthday and signature pages can report back through
        // update(); paired with unregister in onDestroy.
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    protected ServicerBaseInfoViewModel createViewModel() {
        return new ServicerBaseInfoViewModel();
    }

    /**
     * Set to the inverse of EXTRA_IS_FROM_EDIT_PAGR in onActivityCreated; it chooses the default
     * wheel values and whether back is blocked.
     */
    private boolean isFirst; //是否是首次编辑资料

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MLog.e(TAG,"onViewCreated");
        etAge = findViewById(R.id.etAge);
        etHeight = findViewById(R.id.etHeight);
        etWiget = findViewById(R.id.etWiget);
        etName = findViewById(R.id.etName);
        headimg = findViewById(R.id.head_icon);
        tvDeclear = findViewById(R.id.tv_declear);
        headrl = findViewById(R.id.headrl);
        rlDeclearItem = findViewById(R.id.rl_declear_item);
        rlAge = findViewById(R.id.rlAge);
        rlHeight = findViewById(R.id.rlHeight);
        rlWiget = findViewById(R.id.rlWiget);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MLog.e(TAG,"onActivityCreated");

        //获取设置
        if (userInfo == null && mBundle != null) {
            UserInfo temp = mBundle.getParcelable(EXTRA_INFO);
            if (temp != null) {
                userInfo = new UserInfo();
                userInfo.service_declar = temp.service_declar;
                userInfo.nickname = temp.nickname;
                // The all-zero date is treated like an empty birthday, giving an empty age that
                // leaves etAge unset.
                if (!TextUtils.isEmpty(temp.birthday) && !TextUtils.equals("0000-00-00",temp.birthday)) {
                    Date now = new Date();
                    Calendar calendar = new GregorianCalendar();
                    Calendar calendar2 = Calendar.getInstance();
                    Date bd = DateUtils.stringTodate(temp.birthday, "yyyy-MM-dd");
                    calendar.setTime(now);
                    calendar2.setTime(bd);
                    // Age is just current year minus birth year, ignoring month and day, so a
                    // birthday still ahead this year already counts; a birth year Y viewed in year
                    // Y+30 gives "30".
                    int mount = calendar.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR);
                    userInfo.age = String.valueOf(mount);
                } else {
                    userInfo.age = "";
                }

                userInfo.sex = temp.sex;
                userInfo.service_city = temp.service_city;
                userInfo.service_prov = temp.service_prov;
                userInfo.birthday = temp.birthday;
                userInfo.height = temp.height;
                userInfo.weight = temp.weight;
                userInfo.job = temp.job;
                userInfo.face_url = temp.face_url;

                // In skill-only mode the existing avatar is reused as the upload value, so
                // submission does not demand a new photo.
                if (justSkillService) {
                    mUploadPath = temp.face_path;
                }
            }
        }
        boolean isEdit = mBundle.getBoolean(EXTRA_IS_FROM_EDIT_PAGR);
        MLog.i("isEdit = " + isEdit);
        // First-time setup: the avatar row is shown, the back arrow is hidden and the nickname and
        // stored face URL come from AppConfig.
        if (!isEdit) {
            headrl.setVisibility(View.VISIBLE);
            isFirst = true;
            // With no EXTRA_INFO a blank profile is created, taking only sex from AppConfig so the
            // wheel ranges and defaults fit.
            if (userInfo == null) {
                userInfo = new UserInfo();
                userInfo.sex = AppConfig.sex.get();
            }

            userInfo.nickname = AppConfig.nickname.get();
            if (!TextUtils.isEmpty(userInfo.face_url)) {
                Phoenix.with(headimg)
                        .load(userInfo.face_url);
            } else {
                String faceUrl = AppConfig.faceUrl.get();
                if (!TextUtils.isEmpty(faceUrl)) {
                    Phoenix.with(headimg).load(faceUrl);
                }
            }
            mPageFragmentHost.displayActionBarBack(false);//隐藏返回按钮
            //完成按钮
            mPageFragmentHost.displayActionBarRightText("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in this order and stop at the first failure: avatar, signature,
                    // height, weight; height and weight are read from the displayed text, which is
                    // only filled once a value is positive or chosen.
                    if (TextUtils.isEmpty(mUploadPath)) {
                        showBannerTips("请上传头像");
                        return;
                    }

                    if (TextUtils.isEmpty(userInfo.service_declar)) {
                        showBannerTips("请填写个性签名");
                        return;
                    }

                    if (TextUtils.isEmpty(etHeight.getText().toString())) {
                        showBannerTips("请填写身高");
                        return;
                    }

                    if (TextUtils.isEmpty(etWiget.getText().toString())) {
                        showBannerTips("请填写体重");
                        return;
                    }

                    UploadVideoInfo commitInfo = mBundle.getParcelable(EXTRA_COMMIT_INFO);
                    // When a pending commit exists the profile is sent together with it through
                    // postCommit; otherwise it goes through postBaseInfo, and in both cases the
                    // result arrives in onResponseSuccess or submitSuccess from the view model.
                    if (commitInfo != null) { //动态
                        viewModel.postCommit(commitInfo, mUploadPath,etName.getText().toString(), userInfo.birthday
                                , userInfo.height, userInfo.weight, userInfo.service_declar, userInfo.job, false);
                        return;
                    }

                    viewModel.postBaseInfo(mUploadPath, etName.getText().toString(), userInfo.birthday
                            , userInfo.height, userInfo.weight, userInfo.service_declar, userInfo.job);
                }
            });
        } else {

            // Edit mode has three variants: a skill application from the web (avatar shown,
            // treated as changed from the start), skill-only (avatar shown) and plain editing
            // (avatar row hidden).
            if (TextUtils.equals("webskill", mBundle.getString("EXTRA_FROM_PAGE"))) { //来自web的技能申请
                headrl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(userInfo.face_url)) {
                    Phoenix.with(headimg)
                            .load(userInfo.face_url);
                }

                // Marks the page as changed up front so the done handler submits even if the user
                // edits nothing.
                mIsChange = true;

            } else if (justSkillService) {
                headrl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(userInfo.face_url)) {
                    Phoenix.with(headimg)
                            .load(userInfo.face_url);
                }

            } else {
                headrl.setVisibility(View.GONE);
            }

            mPageFragmentHost.displayActionBarBack(true);
            isFirst = false;
            mPageFragmentHost.displayActionBarRightText("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MLog.i("mIsChange = " + mIsChange);
                    //未作任何改变
                    if (!mIsChange) {
                        Navigator.goBack();
                        return;
                    }

                    if (TextUtils.isEmpty(userInfo.service_declar)) {
                        showBannerTips("请填写个性签名");
                        return;
                    }

                    String from = mBundle.getString("EXTRA_FROM_PAGE");
                    String url = mBundle.getString("EXTRA_URL");
                    String postData = mBundle.getString("EXTRA_POST_DATA");

                    // Only the web skill path talks to the server here, with the URL and post data
                    // passed in through the bundle; the result comes back in onSkillCommitSuccess.
                    if ("webskill".equals(from)) { //来自web请求
                        if (TextUtils.isEmpty(mUploadPath)) {
                            showBannerTips("请上传头像");
                            return;
                        }

                        if (TextUtils.isEmpty(etHeight.getText().toString())) {
                            showBannerTips("请填写身高");
                            return;
                        }

                        if (TextUtils.isEmpty(etWiget.getText().toString())) {
                            showBannerTips("请填写体重");
                            return;
                        }

                        viewModel.postSkillBaseInfo(url, postData, etName.getText().toString(), userInfo.birthday
                                , userInfo.height, userInfo.weight, userInfo.service_declar, userInfo.job, mUploadPath);

                    } else {
                        // Plain editing sends no request; it hands the whole userInfo to observers
                        // through MessageNotifyCenter and leaves, so the listening page does the
                        // saving.
                        MLog.i("userInfo = " + userInfo.service_declar);
                        Bundle bundle = new Bundle();
                        bundle.putInt("method", EventType.OBSERVABLE_UPDATE_SERVICER_INFO);
                        bundle.putParcelable("data", userInfo);
                        MessageNotifyCenter.getInstance().doNotify(bundle);
                        Navigator.goBack();
                    }

                }
            });
        }

        if (!TextUtils.isEmpty(userInfo.age)) {
            etAge.setText(userInfo.age + getString(R.string.sui));
        }

        // Zero or negative height and weight mean unset, so the rows stay empty and the done
        // checks treat them as missing.
        if (userInfo.height > 0) {
            etHeight.setText(String.valueOf(userInfo.height) + "cm");
        }

        if (userInfo.weight > 0) {
            etWiget.setText(String.valueOf(userInfo.weight) + "kg");
        }

        etName.setText(userInfo.nickname);
        // Places the cursor after the existing nickname before focusing the field.
        etName.setSelection(etName.getText().length());
        etName.requestFocus();
        tvDeclear.setText(userInfo.service_declar);

        // The watcher is added after the initial setText, so filling the field does not count as a
        // change; every later edit marks mIsChange and mirrors the text into userInfo.nickname.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mIsChange = true;
                userInfo.nickname = s.toString();
            }
        });

        //年龄
        RxView.clicks(rlAge, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opening a dialog marks the page changed even if the user then cancels it.
                mIsChange = true;
                // The birthday dialog starts at the stored birthday when it is real, otherwise at
                // "1992-1-1"; the chosen value comes back through update().
                if (!TextUtils.isEmpty(userInfo.birthday) && !"0000-00-00".equals(userInfo.birthday)) {
                    showBirthdayDialog(userInfo.birthday);
                } else { // 默认1992年1月1日
                    showBirthdayDialog("1992-1-1");
                }
            }
        });

        //头像
        RxView.clicks(headrl, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                final Bundle bundle = new Bundle();
                // Option 0 is the capture title and option 1 the album title, matching the index
                // test in OnItemClicked below.
                final String[] strings = new String[]{getContext().getResources().getString(R.string.
                        photo_capture_title), getContext().getResources().getString(R.string.photo_album_title)};
                bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
                final WhiteListDialogFragment whiteListDialogFragment =
                        WhiteListDialogFragment.createInstance(bundle);

                whiteListDialogFragment.show(getChildFragmentManager(), "tag");
                whiteListDialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
                    @Override
                    public void OnItemClicked(int index) {
                        if (index == 0) {
                            // Camera needs camera and storage permissions and leads to
                            // cameraStoragePermission; the album needs storage only and leads to
                            // storagePermission.
                            ServicerBaseInfoFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(ServicerBaseInfoFragment.this);
                        } else {
                            ServicerBaseInfoFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(ServicerBaseInfoFragment.this);
                        }
                    }

                    @Override
                    public void onCancelClicked() {
                        whiteListDialogFragment.dismiss();
                    }
                });
            }
        });

        //身高
        RxView.clicks(rlHeight, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mIsChange = true;
                // 默认女生165，男生180
                WheelDialogFragment wheelDialogFragment;
                // When editing, the wheel starts at the current height, e.g. "0" for an unset
                // value; on first setup it starts at 165 for female and 180 otherwise.
                if (!isFirst) {
                    wheelDialogFragment = getWheelDialog(getHeightList(), "cm", String.valueOf(userInfo.height));
                } else {
                    if (userInfo.sex == Constants.SEX_FEMALE) { //女生
                        wheelDialogFragment = getWheelDialog(getHeightList(), "cm", "165");
                    } else {
                        wheelDialogFragment = getWheelDialog(getHeightList(), "cm", "180");
                    }
                }

                wheelDialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                    @Override
                    public void onItemSelected(Object o) {
                        // The wheel values are the plain numbers built by getHeightList, so
                        // parsing them back to int is expected to succeed.
                        userInfo.height = Integer.parseInt(String.valueOf(o));
                        etHeight.setText(o + "cm");
                    }

                    @Override
                    public void onCanceled() {

                    }
                });
            }
        });

        //体重
        RxView.clicks(rlWiget, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mIsChange = true;
                // 默认女生50，男生70
                WheelDialogFragment wheelDialogFragment;
                // Weight follows the same pattern: current weight when editing, otherwise 50 for
                // female and 70 otherwise.
                if (!isFirst) {
                    wheelDialogFragment = getWheelDialog(getWidgetList(), "kg", String.valueOf(userInfo.weight));
                } else {
                    if (userInfo.sex == Constants.SEX_FEMALE) { //女生
                        wheelDialogFragment = getWheelDialog(getWidgetList(), "kg", "50");
                    } else {
                        wheelDialogFragment = getWheelDialog(getWidgetList(), "kg", "70");
                    }
                }

                wheelDialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                    @Override
                    public void onItemSelected(Object o) {
                        userInfo.weight = Integer.parseInt(String.valueOf(o));
                        etWiget.setText(o + "kg");
                    }

                    @Override
                    public void onCanceled() {

                    }
                });
            }
        });

        //声明一下
        RxView.clicks(rlDeclearItem, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mIsChange = true;
                MLog.i("userInfo = " + userInfo.service_declar);
                // The signature page receives the current text and returns the new one through
                // update() with OBSERVABLE_UPDATE_DECLAR.
                Navigator.goToServiceDelarFragment(userInfo.service_declar);
            }
        });
    }



    @Override
    protected void recordState(Bundle outState) {
        if (mBundle != null) {
            outState.putBundle("serviceBundle", mBundle);
        }

        outState.putString(PIC_PATH, mUploadPhotoPath);
    }

    @Override
    protected void restoreState(Bundle state) {

        if (state.containsKey("serviceBundle")) {
            mBundle = state.getBundle("serviceBundle");
        }

         if (!TextUtils.isEmpty(state.getString(PIC_PATH))) {
            mUploadPhotoPath = state.getString(PIC_PATH);
        }
    }

    /**
     * Weight choices in kg: 30 to 100 inclusive (71 entries) for female, otherwise 40 to 150 (111
     * entries).
     */
    private ArrayList<String> getWidgetList() {
        ArrayList<String> initCategoryList = new ArrayList<>();

        if (userInfo.sex == Constants.SEX_FEMALE) {
            for (int i = 30; i <= 100; i++) {
                initCategoryList.add(String.valueOf(i));
            }
        } else {
            for (int i = 40; i <= 150; i++) {
                initCategoryList.add(String.valueOf(i));
            }
        }

        return initCategoryList;
    }

    /**
     * Height choices in cm: 140 to 200 inclusive for female, otherwise 150 to 210, 61 entries in
     * each case.
     */
    private ArrayList<String> getHeightList() {
        ArrayList<String> heightList = new ArrayList<>();

        if (userInfo.sex == Constants.SEX_FEMALE) { //女生
            for (int i = 140; i <= 200; i++) {
                heightList.add(String.valueOf(i));
            }

        } else {
            for (int i = 150; i <= 210; i++) {
                heightList.add(String.valueOf(i));
            }
        }

        return heightList;
    }


    /**
     * The dialog reports its pick through MessageNotifyCenter as OBSERVABLE_UPDATE_BIRTHDAY,
     * handled in update().
     */
    private void showBirthdayDialog(String time) {
        BirthdayDialogFragment birthdayDialogFragment = BirthdayDialogFragment.createInstance(time);
        birthdayDialogFragment.show(getChildFragmentManager(), "TimeDialogFragment");
    }

    /**
     * Shows the wheel at once and returns it so the caller can attach its selection listener; the
     * last argument is the initially selected value, not a position.
     */
    private WheelDialogFragment getWheelDialog(ArrayList<String> heightList, String unit, String index) {
        WheelDialogFragment wheelDialogFragment = WheelDialogFragment.createInstance(heightList, unit, index);
        wheelDialogFragment.show(getChildFragmentManager(), "");
        return wheelDialogFragment;
    }

    @Override
    public void loadData(boolean isLoadingMore) {
    }

    @Override
    public void setData(ServicerInfo data) {

    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg == null) {
            return;
        }

        Bundle bundle = (Bundle) arg;
        int method = bundle.getInt("method");
        if (EventType.OBSERVABLE_UPDATE_BIRTHDAY == method) {
            String time = bundle.getString(BirthdayDialogFragment.EXTRA_TIME);
            userInfo.birthday = time;
            // Unlike the initial load, age here comes from TimeHelper.getAge on the parsed
            // birthday rather than a plain year difference.
            int age = TimeHelper.getAge(TimeHelper.stringToData(time));
            userInfo.age = String.valueOf(age);
            etAge.setText(userInfo.age + getString(R.string.sui));

        } else if (EventType.OBSERVABLE_UPDATE_DECLAR == method) {
            String declear = bundle.getString("declar_str");
            tvDeclear.setText(declear);
            userInfo.service_declar = declear;
        }
    }

    @Override
    public void onDestroyView() {
        // The confirm dialog is dismissed and released with the view so it is not left showing
        // after the view is gone.
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }


        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageNotifyCenter.getInstance().unregister(this);
    }

    @Override
    public boolean onBackPressed() {

        // In first-time setup (isFirst and not edit) back is consumed by returning true, so the
        // user cannot leave without submitting.
        boolean isEdit = mBundle.getBoolean(EXTRA_IS_FROM_EDIT_PAGR);
        if (!isFirst || isEdit) {
            MLog.i("userInfo = " +userInfo.service_declar);
            return super.onBackPressed();

        } else {
            return true;
        }
    }

    @Override
    public void onResponseSuccess(ConstellationModel model) {
        MLog.i("userInfo = " +userInfo.service_declar);
        boolean isEdit = mBundle.getBoolean(EXTRA_IS_FROM_EDIT_PAGR);
        if (isFirst && !isEdit) { //首次设置资料
            Bundle bundle = new Bundle();
            bundle.putInt("method", EventType.OBSERVABLE_UPDATE_SERVICER_INFO); //修改用户信息
            bundle.putParcelable("data", userInfo);
            MessageNotifyCenter.getInstance().doNotify(bundle);
            Navigator.goBack();

        } else {
            //修改昵称
            Bundle bundle = new Bundle();
            bundle.putInt("method", EventType.OBSERVABLE_UPDATE_SERVICER_INFO); //修改用户信息
            userInfo.constellation = model.constellation;
            bundle.putParcelable("data", userInfo);
            MessageNotifyCenter.getInstance().doNotify(bundle);
            Navigator.goBack();
            // The nickname is stored after goBack, so AppConfig only reflects it once the page is
            // already closing.
            AppConfig.nickname.put(userInfo.nickname);
        }
    }

    @Override
    public void onSkillCommitSuccess(BaseInfo info) { //申技
        Bundle bundle = new Bundle();
        bundle.putInt("method", EventType.OBSERVABLE_WEB_RELOAD_SKILL);
        MessageNotifyCenter.getInstance().doNotify(bundle);

        String from = mBundle.getString("EXTRA_FROM_PAGE");
        MLog.e("form = " + from);
        if (TextUtils.equals("webskill", from)) {
            Navigator.goBack();
            Navigator.goBack();
        } else {
            Navigator.goBack();
        }
    }

    @Override
    public void submitSuccess(final AlertCallback info) {
        MLog.i("userInfo = " +userInfo.service_declar);
        mConfirmDialog = new ConfirmDialog(mContext);
        mConfirmDialog.setTitle(info.title);
        mConfirmDialog.setMessage(info.message);
        mConfirmDialog.setLeftTitle(info.enterLabel);
        mConfirmDialog.onlyShowOK();
        mConfirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();

                PushMessageInfo pushMessageInfo = new PushMessageInfo();
                // After confirming, the side menu is told to refresh, then two pages are popped.
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, pushMessageInfo);

                Navigator.goBack();
                Navigator.goBack();
            }
        });

        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.show();
    }

    /**
     * Album result; only the first picked item is used and goes to cropping, whose output returns
     * in onCropedPhoto under SKILL_SERVICE_CROP_CODE.
     */
    @Subscribe(code = EventType.SKILL_SERVICE_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectedPhoto(ArrayList<LocalMedia> photoList) {
        if (photoList != null && photoList.size() > 0) {
            LocalMedia media = photoList.get(0);
            MLog.i("path = " + media.path);

            Navigator.goToCropImage(media.path, false, EventType.SKILL_SERVICE_CROP_CODE);
        } else {
            MLog.i("back event");
        }
    }


    /**
     * Picks the upload endpoint, file field name and form fields from realUpConfig, else the
     * upConfig JSON, else the app's main config; if none applies, url and filename stay empty and
     * the params stay null. The response sets mUploadPath and the shown avatar.
     */
    private void uploadPic(String path) {

        OKUpload<UpImgInfo> okUpload;
        try {
            String url = "";
            String filename = "";
            HashMap<String, String> pamas = null;

            //来自web

            if (realUpConfig != null) {
                url = realUpConfig.face.url;
                String postData = realUpConfig.face.postData;
                filename = realUpConfig.face.filename;
                pamas = ParamUtils.bornPostParam(postData);
            } else if (!TextUtils.isEmpty(upConfig)) { //来自我的
                JSONObject jsonObject = new JSONObject(upConfig);
                // getJSONObject and getString throw JSONException when "face" or any of its keys
                // is missing, which skips the upload and lands in the catch below.
                JSONObject faceObject = jsonObject.getJSONObject("face");
                url = faceObject.getString("url");
                String postData = faceObject.getString("postData");
                filename = faceObject.getString("filename");
                pamas = ParamUtils.bornPostParam(postData);
            } else {
                MainInfo mainInfo = DatingApp.get().getMainConfig();
                if (mainInfo != null && mainInfo.face_photo != null) {
                    UploadPhotoConfig config = mainInfo.face_photo;
                    url = config.url;
                    String postData = config.postData;
                    filename = config.filename;
                    pamas = ParamUtils.bornPostParam(postData);
                }

                UploadVideoInfo commitInfo = mBundle.getParcelable(EXTRA_COMMIT_INFO);
                if (commitInfo != null) { //动态
                    MLog.e("=============uploadPic=================");
                }
            }

            okUpload = new OKUpload<>(url, filename, path, pamas, new ResponseListener<UpImgInfo>() {
                @Override
                public void onErrorResponse(Exception error) {
                    showBannerTips("头像上传失败");
                    // On failure the progress dialog shown by the caller is closed and mUploadPath
                    // is left unchanged.
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(UpImgInfo response) {
                    showBannerTips("头像上传成功");
                    setActionRight(true);
                    mPageFragmentHost.setActionBarRightTextColor(R.color.blue_4b76ff);
                    // img_path is the value later submitted, while small_img_url is only for
                    // display; a successful upload also marks the page changed.
                    mUploadPath = response.img_path;
                    mIsChange = true;
                    userInfo.face_url = response.small_img_url;
                    if (!TextUtils.isEmpty(userInfo.face_url)) {
                        Phoenix.with(headimg)
                                .load(userInfo.face_url);
                    }

                    dismissProgressDialog();

                }
            }, UpImgInfo.class);

            okUpload.enqueue();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours the action bar's right text blue when enabled and gray otherwise; only the enabled
     * form is used in this class.
     */
    private void setActionRight(boolean enable) {
        if (enable) {
            mPageFragmentHost.setActionBarRightTextColor(R.color.blue_4b76ff);
        } else {
            mPageFragmentHost.setActionBarRightTextColor(R.color._gray_888cab);
        }
    }

    @Subscribe(code = EventType.SKILL_SERVICE_CROP_CODE, threadMode = ThreadMode.MAIN)
    public void onCropedPhoto(String filePath) {
        // An empty path, as when cropping is abandoned, skips the upload, but the keyboard is
        // still brought back to the name field.
        if (!TextUtils.isEmpty(filePath)) {
            MLog.i("filePath = " + filePath);
            showProgressDialog();
            uploadPic(filePath);
        }

        showSoftKeyboard(etName);
    }

    /**
     * State key used by recordState and restoreState for mUploadPhotoPath.
     */
    public static String PIC_PATH = "pic_path";
    //相机返回
    @Subscribe(code = EventType.SERVICE_INFO_CAMERA_PHOTO_CROP_CODE, threadMode = ThreadMode.MAIN)
    public void onCameraCropPhoto(Bundle bundle) {
        // Camera result delivered under the code that cameraStoragePermission passed to
        // Camera2Activity as from_page_code.
        String filePath = bundle.getString("filePath");
        MLog.e("filePath = " + filePath);
        if (!TextUtils.isEmpty(filePath)) {
            showProgressDialog();
            uploadPic(filePath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher so it can run the pending
        // permission-protected method or the never-ask handler.
        ServicerBaseInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void cameraStoragePermission() {
        Intent intent = new Intent(mContext, Camera2Activity.class);
        // The "from_page_code" extra tells Camera2Activity which RxBus code to deliver its result
        // on, here routing it to onCameraCropPhoto.
        intent.putExtra("cameraType", 1);
        intent.putExtra("from_page_code", EventType.SERVICE_INFO_CAMERA_PHOTO_CROP_CODE);
        startActivity(intent);
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void cameraNeverAskPermission() {
        // When camera permission is permanently denied, an app-wide permission prompt event is
        // posted naming the camera permission.
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void storagePermission() {
        // The album returns its selection through RxBus under SKILL_SERVICE_SELECTED_IMAGE_CODE,
        // handled by onSelectedPhoto.
        Navigator.goToPhotoAlbum(EventType.SKILL_SERVICE_SELECTED_IMAGE_CODE);
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void storageNeverAskPermission() {
        // Storage counterpart of cameraNeverAskPermission.
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.STORAGE_PERMISSION));
    }
}
