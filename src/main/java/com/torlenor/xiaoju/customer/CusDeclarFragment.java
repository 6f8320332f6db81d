/*
 * Edits a single declaration text: the edit box is prefilled from the launch arguments and the
 * soft keyboard is opened. Tapping the action bar's right-hand text broadcasts the current text
 * through MessageNotifyCenter and navigates back; leaving any other way sends nothing.
 */
package com.torlenor.xiaoju.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solnevel.beyond.fragment.BasePageFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.nav.Navigator;

public class CusDeclarFragment extends BasePageFragment {

    private EditText mDeclarEditText;
    /**
     * Initial text taken from the "DECLAR_STR" argument.
     */
    private String mDeclarStr;

    public static CusDeclarFragment newInstance(Bundle args){
        CusDeclarFragment fragment = new CusDeclarFragment();
        fragment.mDeclarStr = args.getString("DECLAR_STR");
        return fragment;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setBackground(R.color.app_background_color);
        mDeclarEditText = (EditText) findViewById(R.id.et_declar);
        // A null or empty initial string leaves the box blank.
        if(!TextUtils.isEmpty(mDeclarStr))
            mDeclarEditText.setText(mDeclarStr);
        showSoftKeyboard(mDeclarEditText);
    }

    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("\u4e2a\u6027\u7b7e\u540d");
        mPageFragmentHost.displayActionBarBack(true);
        // save runs before goBack so the notification is sent while this fragment and its EditText
        // still exist.
        mPageFragmentHost.displayActionBarRightText("\u5b8c\u6210", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                Navigator.goBack();

            }
        });
    }

    /**
     * The "method" entry tells listeners which event this is, and "declar_str" holds the text; an
     * empty text is still sent.
     */
    private void save(){
        Bundle bundle = new Bundle();
        bundle.putInt("method",EventType.OBSERVABLE_UPDATE_DECLAR);
        bundle.putString("declar_str", mDeclarEditText.getText().toString());
        MessageNotifyCenter.getInstance().doNotify(bundle);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_cus_declar;
    }
}
