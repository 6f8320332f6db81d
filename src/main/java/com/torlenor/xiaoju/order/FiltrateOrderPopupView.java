/*
 * Order filter popup with three choices: role (userType 1 or 2), scope (servicePublish 0 or 1) and
 * category (categoryType). The constructor only stores the starting values. onCreate binds the
 * views, wires the clicks, hides the role and scope rows for non-servicers, and then setData
 * highlights the starting choices. Each select method writes its field and restyles its group of
 * buttons; a role change also resets or reveals the scope row. Confirm passes the three current
 * fields to OnFiltrateListener and dismisses the popup.
 */
package com.torlenor.xiaoju.order;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.UserManager;

public class FiltrateOrderPopupView extends BasePopupView implements View.OnClickListener {

    /**
     * Confirm button; it is the only control that reports the choices and closes the popup.
     */
    private TextView tv_confirm;

    /**
     * Role row and its title, shown only to servicers; tv_role_service selects userType 2 and
     * tv_role_user selects 1.
     */
    private LinearLayout ll_role_block;
    private TextView tv_role_title;
    private TextView tv_role_service;
    private TextView tv_role_user;

    /**
     * Scope row and its title; tv_all stores servicePublish 0 and tv_my_publish stores 1, and the
     * row is hidden whenever the user role is chosen.
     */
    private LinearLayout ll_order_block;
    private TextView tv_order_title;
    private TextView tv_all;
    private TextView tv_my_publish;

    /**
     * Seven mutually exclusive category buttons; each category select method highlights one of
     * them and greys out the other six.
     */
    private TextView tv_category_all;
    private TextView tv_category_01;
    private TextView tv_category_02;
    private TextView tv_category_03;
    private TextView tv_category_04;
    private TextView tv_category_05;
    private TextView tv_category_06;

    /**
     * Current selections, seeded by the constructor, rewritten by every select method and read
     * back on confirm.
     */
    private int userType;
    private int servicePublish;
    private int categoryType;

    /**
     * May be null; confirm then only dismisses the popup.
     */
    private OnFiltrateListener mOnFiltrateListener;

    /**
     * Receives the three current values once for each confirm click.
     */
    public interface OnFiltrateListener {
        void onFiltrateResult(int userType, int servicePublish, int categoryType);
    }

    /**
     * Values are only stored here; the views do not exist until onCreate, so styling waits for
     * setData.
     */
    public FiltrateOrderPopupView(Context context, int userType, int servicePublish, int categoryType, OnFiltrateListener l) {
        super(context);
        this.userType = userType;
        this.servicePublish = servicePublish;
        this.categoryType = categoryType;
        this.mOnFiltrateListener = l;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.filtrate_order_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The view lookups must come before the listener wiring and before setData, because both
        // dereference these fields.
        tv_confirm = findViewById(R.id.tv_confirm);

        ll_role_block = findViewById(R.id.ll_role_block);
        tv_role_title = findViewById(R.id.tv_role_title);
        tv_role_service = findViewById(R.id.tv_role_service);
        tv_role_user = findViewById(R.id.tv_role_user);

        ll_order_block = findViewById(R.id.ll_order_block);
        tv_order_title = findViewById(R.id.tv_order_title);
        tv_all = findViewById(R.id.tv_all);
        tv_my_publish = findViewById(R.id.tv_my_publish);

        tv_category_all = findViewById(R.id.tv_category_all);
        tv_category_01 = findViewById(R.id.tv_category_01);
        tv_category_02 = findViewById(R.id.tv_category_02);
        tv_category_03 = findViewById(R.id.tv_category_03);
        tv_category_04 = findViewById(R.id.tv_category_04);
        tv_category_05 = findViewById(R.id.tv_category_05);
        tv_category_06 = findViewById(R.id.tv_category_06);

        // Category and confirm buttons get click handling for every user; role and scope buttons
        // get it only in the servicer branch below.
        tv_category_all.setOnClickListener(this);
        tv_category_01.setOnClickListener(this);
        tv_category_02.setOnClickListener(this);
        tv_category_03.setOnClickListener(this);
        tv_category_04.setOnClickListener(this);
        tv_category_05.setOnClickListener(this);
        tv_category_06.setOnClickListener(this);

        tv_confirm.setOnClickListener(this);

        if (UserManager.get().isServicer()) {
            ll_role_block.setVisibility(View.VISIBLE);
            tv_role_title.setVisibility(View.VISIBLE);
            ll_order_block.setVisibility(View.VISIBLE);
            tv_order_title.setVisibility(View.VISIBLE);
            tv_role_service.setOnClickListener(this);
            tv_role_user.setOnClickListener(this);
            tv_all.setOnClickListener(this);
            tv_my_publish.setOnClickListener(this);
        } else {
            ll_role_block.setVisibility(View.GONE);
            tv_role_title.setVisibility(View.GONE);
            ll_order_block.setVisibility(View.GONE);
            tv_order_title.setVisibility(View.GONE);
            // Non-servicers are forced to the user role before setData runs, so a userType of 2
            // passed to the constructor never reveals the scope row for them.
            userType = 1;
        }

        // Runs last because it styles the views bound above and may reset servicePublish through
        // selectRoleUser.
        setData();
    }

    @Override
    protected void applySize(boolean fullScreen) {
        super.applySize(fullScreen);
        // Moves the content right by the screen width minus 240dp in pixels: a 1080 px screen at
        // density 3 gives 1080 - 720 = 360 px.
        int screenWidth = DensityUtil.getDisplayWidth(getContext());
        int offsetWidth = screenWidth - DensityUtil.dipToPixels(getContext(), 240.0F);
        getPopupContentView().setTranslationX(offsetWidth);
    }

    /**
     * Ids are matched one by one. Role and scope ids arrive only for servicers, since only they
     * get those listeners, and category ids change only categoryType.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_role_service) {
            selectRoleService();
        } else if (v.getId() == R.id.tv_role_user) {
            selectRoleUser();
        } else if (v.getId() == R.id.tv_all) {
            selectOrderAll();
        } else if (v.getId() == R.id.tv_my_publish) {
            selectOrderMyPublish();
        } else if (v.getId() == R.id.tv_category_all) {
            selectCategoryAll();
        } else if (v.getId() == R.id.tv_category_01) {
            selectCategory01();
        } else if (v.getId() == R.id.tv_category_02) {
            selectCategory02();
        } else if (v.getId() == R.id.tv_category_03) {
            selectCategory03();
        } else if (v.getId() == R.id.tv_category_04) {
            selectCategory04();
        } else if (v.getId() == R.id.tv_category_05) {
            selectCategory05();
        } else if (v.getId() == R.id.tv_category_06) {
            selectCategory06();
        } else if (v.getId() == R.id.tv_confirm) {
            // Logs the three values just before they are reported.
            MLog.i("userType = " + userType);
            MLog.i("servicePublish = " + servicePublish);
            MLog.i("categoryType = " + categoryType);
            if (mOnFiltrateListener != null) {
                mOnFiltrateListener.onFiltrateResult(userType, servicePublish, categoryType);
            }
            // Dismisses even when no listener is set.
            dismiss();
        }
    }

    /**
     * Applies the stored values to the views. Role goes first because selectRoleUser calls
     * selectOrderAll: userType 1 with servicePublish 1 becomes servicePublish 0 before the scope
     * check, so all is highlighted. With userType 2 the 1 survives and my publish is highlighted.
     */
    private void setData() {
        // Any value other than 2, including 0, is treated as the user role.
        if (userType == 2) {
            selectRoleService();
        } else {
            selectRoleUser();
        }
        // Any value other than 1 selects all and stores 0.
        if (servicePublish == 1) {
            selectOrderMyPublish();
        } else {
            selectOrderAll();
        }
        // Codes map to buttons as 0 to all, 1 to 01, 2 to 02, 14 to 03, 13 to 04, 888 to 05 and
        // 999 to 06. Any other value highlights no button and is passed on unchanged at confirm.
        if (categoryType == 0) {
            selectCategoryAll();
        } else if (categoryType == 1) {
            selectCategory01();
        } else if (categoryType == 2) {
            selectCategory02();
        } else if (categoryType == 14) {
            selectCategory03();
        } else if (categoryType == 13) {
            selectCategory04();
        } else if (categoryType == 888) {
            selectCategory05();
        } else if (categoryType == 999) {
            selectCategory06();
        }
    }

    /**
     * Stores 0 and gives tv_all the selected style (white text, sp_grey88_r22 background), while
     * tv_my_publish gets the unselected style.
     */
    private void selectOrderAll() {
        servicePublish = 0;
        tv_all.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_my_publish.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_all.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_my_publish.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Stores 1; the mirror image of selectOrderAll.
     */
    private void selectOrderMyPublish() {
        servicePublish = 1;
        tv_my_publish.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_my_publish.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Stores 1 and highlights the user button, then forces the scope back to all and hides the
     * scope row, so servicePublish is 0 after every switch to the user role.
     */
    private void selectRoleUser() {
        userType = 1;
        tv_role_user.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_role_service.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_role_user.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_role_service.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);

        /**
         * 1. 在商家模式时，这里反选了用户模式，则 我发布的 为灰色并选中 全部
         */
        selectOrderAll();
        ll_order_block.setVisibility(View.GONE);
        tv_order_title.setVisibility(View.GONE);
    }

    /**
     * Stores 2 and highlights the service button. servicePublish is left as it was, so an earlier
     * my-publish choice survives, and the scope row becomes visible again.
     */
    private void selectRoleService() {
        userType = 2;
        tv_role_service.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_role_user.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_role_service.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_role_user.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);

        /**
         * 2. 在用户模式时，这里反选了商家模式，则 我发布的 可以选中了
         */
        ll_order_block.setVisibility(View.VISIBLE);
        tv_order_title.setVisibility(View.VISIBLE);
    }

    /**
     * Stores 1. Each category method repeats this pattern: white text with sp_grey88_r22 for its
     * own button, and the grey colour with select_greyf3_greyf88_r22 for the other six.
     */
    private void selectCategory01() {
        categoryType = 1;
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Stores 2 and highlights tv_category_02.
     */
    private void selectCategory02() {
        categoryType = 2;
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_02.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Stores 14, not 3, and highlights tv_category_03; setData maps 14 back to this method.
     */
    private void selectCategory03() {
        categoryType = 14;
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Stores 13 and highlights tv_category_04; setData maps 13 back to this method.
     */
    private void selectCategory04() {
        categoryType = 13;
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Stores 888 and highlights tv_category_05; setData maps 888 back here.
     */
    private void selectCategory05() {
        categoryType = 888;
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Stores 999 and highlights tv_category_06; setData maps 999 back here.
     */
    private void selectCategory06() {
        categoryType = 999;
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Stores 0, the code setData treats as all categories, and highlights tv_category_all.
     */
    private void selectCategoryAll() {
        categoryType = 0;
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }


}
