/*
 * Shows a full-screen dialog that states an amount to pay and offers to open a payment web page.
 * The amount, payment URL and background image are given to createInstance and copied back from
 * the arguments in onCreate. In onActivityCreated they are rendered into two title lines and an
 * image. Pay and cancel both dismiss the dialog, and only pay navigates.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;

public class ForMoneyDialogFragment extends SafeDialogFragment implements View.OnClickListener {

    /**
     * Filled by createInstance and again from the arguments in onCreate; pay_money becomes 0 if
     * the argument is absent.
     */
    public int pay_money;
    public String pay_url;
    public String bgimg;
    private SimpleDraweeView sdv_gif;

    /**
     * Values are kept in plain fields and also in arguments, so they are restored if the system
     * recreates the fragment.
     */
    public static ForMoneyDialogFragment createInstance(int payMoney, String bgimg, String pay_url) {
        ForMoneyDialogFragment fragment = new ForMoneyDialogFragment();
        fragment.pay_money = payMoney;
        fragment.pay_url = pay_url;
        fragment.bgimg = bgimg;
        Bundle args = new Bundle();
        args.putInt("pay_money", payMoney);
        args.putString("pay_url", pay_url);
        args.putString("bgimg", bgimg);
        fragment.setArguments(args);
        return fragment;
    }

    private TextView tv_title;
    private TextView tv_title2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
        // The arguments survive recreation while the plain fields do not, so the fields are
        // re-read from them here.
        Bundle args = getArguments();
        if (args != null) {
            pay_money = args.getInt("pay_money");
            pay_url = args.getString("pay_url");
            bgimg = args.getString("bgimg");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_for_money, container, false);
        view.findViewById(R.id.iv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_pay).setOnClickListener(this);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
        sdv_gif = (SimpleDraweeView) view.findViewById(R.id.sdv_gif);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The amount is spliced between string resources; for pay_money 5, the first line is the
        // to_avoid_harass text, then 5, then the yuan text.
        tv_title.setText(getString(R.string.to_avoid_harass) + pay_money + getString(R.string.yuan));
        tv_title2.setText(getString(R.string.this_) + pay_money + getString(R.string.order_can_discount));
        // Loads the background image from bgimg into the drawee view through Fresco's Phoenix
        // helper.
        Phoenix.with(sdv_gif).load(bgimg);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside taps are ignored; the cancel icon and the pay button close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window == null) return;
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setWindowAnimations(R.style.anim_dialog);
            lp.gravity = Gravity.BOTTOM;
            // Unlike the rating dialog, this window fills the screen in both directions.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onClick(View v) {
        // Pay dismisses first and then opens pay_url in the web fragment; cancel only dismisses.
        if(v.getId() == R.id.tv_pay){
            dismiss();
            Navigator.goToWebFragment(pay_url);
        }else if(v.getId() == R.id.iv_cancel){
            dismiss();
        }
    }
}
