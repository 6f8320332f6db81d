/*
 * Lets the user edit a signature text. The fragment opens with any previously passed text filled
 * in and the soft keyboard shown. The action bar's "done" button checks the text length,
 * broadcasts the new text through MessageNotifyCenter, and navigates back.
 */
package com.torlenor.xiaoju.servicer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.anbetter.log.MLog;
import com.solnevel.beyond.fragment.BasePageFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.nav.Navigator;

public class DeclarFragment extends BasePageFragment {
    private EditText mDeclarEditText;
    private String mDeclarStr;

    public static DeclarFragment newInstance(Bundle args) {
        DeclarFragment fragment = new DeclarFragment();
        // The value is stored in a field, not passed through setArguments. args must be non-null
        // or getString throws.
        fragment.mDeclarStr = args.getString("DECLAR_STR");
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBackground(R.color.app_background_color);

        mDeclarEditText = (EditText) findViewById(R.id.et_declar);

        // Leaves the field empty when no text, or an empty one, was passed.
        if (!TextUtils.isEmpty(mDeclarStr)) {
            mDeclarEditText.setText(mDeclarStr);
        }

        showSoftKeyboard(mDeclarEditText);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_declar;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("个性签名");
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.displayActionBarRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Counts UTF-16 chars of the current text. Anything under 10 shows a banner and does not
        // save.
        int length = mDeclarEditText.getText().length();
        MLog.i("length = " + length);
        if (length < 10) {
            showBannerTips("最少10个字");
        } else {
            Bundle args = new Bundle();
            // Receivers identify this notification by the "method" key and read the text from
            // "declar_str".
            args.putInt("method", EventType.OBSERVABLE_UPDATE_DECLAR);
            args.putString("declar_str", mDeclarEditText.getText().toString());
            MessageNotifyCenter.getInstance().doNotify(args);
            // Navigation happens only after the notification has been sent, so listeners get the
            // new text before this page closes.
            Navigator.goBack();
        }
    }
}
