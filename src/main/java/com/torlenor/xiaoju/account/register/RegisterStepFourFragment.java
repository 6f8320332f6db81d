/*
 * Final profile step of registration: collects a nickname, a birthday and a sex, then hands them
 * to the view model's postRegAccount. The call also carries the verification code, phone, password
 * and invitation code from the bundle. The birthday arrives asynchronously: the fragment registers
 * with MessageNotifyCenter in onCreate, and update() picks out bundles whose method is
 * OBSERVABLE_UPDATE_BIRTHDAY, stores the normalized date and shows the age. regSuccess stores
 * flags in AppConfig and then posts a RegisterCallback on RxBus. The bundle is written in
 * recordState and read back in restoreState, since newInstance keeps it only in a field.
 */
package com.torlenor.xiaoju.account.register;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.register.view.RegisterStepFourView;
import com.torlenor.xiaoju.account.register.viewmodel.RegisterStepFourViewModel;
import com.torlenor.xiaoju.callback.RegisterCallback;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.databinding.VdbRegisterStepFourBinding;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.BirthdayDialogFragment;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.NameLengthFilter;
import com.torlenor.xiaoju.utils.TimeHelper;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Observable;
import java.util.Observer;

public class RegisterStepFourFragment extends BaseVdbMvvmFragment<BaseInfo, RegisterStepFourView, RegisterStepFourViewModel, VdbRegisterStepFourBinding> implements RegisterStepFourView, Observer {
    /**
     * Set by newInstance or by restoreState, not by the fragment arguments.
     */
    private Bundle mBundle;

    /**
     * Null until the dialog returns a date. After that it holds a "yyyy-MM-dd" string from
     * stringToDate, which also becomes the dialog's starting value next time.
     */
    private String mBirthday;
    /**
     * Stays 0 until a radio button is chosen, so commit is refused until then; 1 means male and 2
     * means female.
     */
    private int mSex;
    private String mAge;

    private String mCode;
    private String mPhone;
    private String mPwd;
    private String mInviteCode;

    public static RegisterStepFourFragment newInstance(Bundle data) {
        RegisterStepFourFragment fragment = new RegisterStepFourFragment();
        fragment.mBundle = data;
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("完善资料");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected RegisterStepFourViewModel createViewModel() {
        return new RegisterStepFourViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy spans the whole fragment life, so
        // update() can run while the view is gone; that is why it checks mBinding.
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mCode = mBundle.getString("EXTRA_REGISTER_CODE");
        mPhone = mBundle.getString("EXTRA_REGISTER_TEL");
        mPwd = mBundle.getString("EXTRA_REGISTER_PWD");
        // When the bundle has no invitation code, getString gives null and null is what
        // postRegAccount receives.
        mInviteCode = mBundle.getString("EXTRA_INVITE_CODE");


        InputFilter inputFilter = new NameLengthFilter(Constants.NICK_NAME_MAX_LENGTH);
        InputFilter[] filters = {inputFilter};
        mBinding.etName.setFilters(filters);
        RxView.clicks(mBinding.rlAge, o -> {
            // With no birthday chosen yet, the dialog opens at 1992-1-1.
            if (TextUtils.isEmpty(mBirthday)) {
                showBirthdayDialog("1992-1-1");
            } else {
                showBirthdayDialog(mBirthday);
            }
        });
        RxView.clicks(mBinding.ivClear, o -> {
            mBinding.etName.setText("");
        });
        // Checks run in the order nickname, birthday, sex; the first one that fails shows its tip
        // and stops the submission.
        RxView.clicks(mBinding.btnCommit, o -> {
            if (TextUtils.isEmpty(mBinding.etName.getText().toString())) {
                showBannerTips("请输入昵称");
                return;
            }
            if (TextUtils.isEmpty(mBirthday)) {
                showBannerTips("请选择年龄");
                return;
            }
            if (mSex != 1 && mSex != 2) {
                showBannerTips("请选择性别");
                return;
            }
            // showBannerTips is overridden to dismiss this dialog, so any tip shown after the
            // request starts also closes it.
            showProgressDialog();
            viewModel.postRegAccount(mInviteCode, mSex, mPwd, mBinding.etName.getText().toString(), mCode, mPhone, mBirthday);
        });
        initView();
        // The keyboard opens 100 ms later; the page may be gone by then, hence the binding check.
        mHandler.postDelayed(() -> {
            if (mBinding == null || mBinding.etName == null) {
                return;
            }
            showSoftKeyboard(mBinding.etName);
        }, 100);
    }

    /**
     * The result comes from Date.valueOf, which accepts single-digit months and days and pads
     * them, so "1992-1-1" becomes "1992-01-01". A string it cannot read throws
     * IllegalArgumentException.
     */
    public static String stringToDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Date.valueOf(dateStr).toString();
    }

    private void initView() {

        // The male button starts unchecked, so mSex is set only through the listener below.
        mBinding.rbSexMale.setChecked(false);

        mBinding.sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 1 为男，2 为女
                if (checkedId == mBinding.rbSexMale.getId()) {
                    mSex = 1;
                } else {
                    mSex = 2;
                }
            }
        });
    }

    private void showBirthdayDialog(String time) {
        BirthdayDialogFragment dialog = BirthdayDialogFragment.createInstance(time);
        dialog.show(getChildFragmentManager(), "TimeDialogFragment");
    }

    @Override
    public void update(Observable o, Object arg) {
        // A null arg is ignored. Any other arg is cast to Bundle, and method values other than the
        // birthday update are ignored.
        if (arg == null)
            return;

        Bundle data = (Bundle) arg;
        int method = data.getInt("method");
        if (EventType.OBSERVABLE_UPDATE_BIRTHDAY == method) {
            String birthday = data.getString(BirthdayDialogFragment.EXTRA_TIME);
            mBirthday = stringToDate(birthday);

            // The age is derived from the normalized date and shown with the R.string.sui suffix,
            // for example "32" plus that suffix.
            int age = TimeHelper.getAge(TimeHelper.stringToData(mBirthday));
            mAge = String.valueOf(age);
            if (mBinding != null) {
                mBinding.etAge.setText(mAge + getString(R.string.sui));
            }
        }
    }

    @Override
    public void regSuccess() {
        // These preferences are written before the RegisterCallback is posted, so they are already
        // stored when the event goes out.
        AppConfig.showGuide.put(true);
        AppConfig.sex.put(mSex);
        AppConfig.newUser.put(0);

        RegisterCallback callback = new RegisterCallback();
        RxBus.get().post(callback);
    }

    @Override
    public void showBannerTips(String message) {
        super.showBannerTips(message);
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageNotifyCenter.getInstance().unregister(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_register_step_four;
    }

    // 恢复页面
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Without the key, the current mBundle is kept.
        if (savedInstanceState.containsKey("data")) {
            mBundle = savedInstanceState.getBundle("data");
        }
    }

    // 记录页面
    @Override
    protected void recordState(Bundle outState) {
        super.recordState(outState);
        // Nothing is written when there is no bundle, which is why restoreState checks for the
        // key.
        if (mBundle != null) {
            outState.putBundle("data", mBundle);
        }
    }
}
