/*
 * Horizontal filter bar: each toggle button opens a drop-down PopupWindow that holds the matching
 * filter panel. setValue builds one toggle and one popup container per panel, and tags each toggle
 * with the panel's Sign. A click updates the Sign's selected flag and its pop index, then
 * startAnimation opens, switches or closes the single shared popup. When switching tabs, the popup
 * is dismissed first and reopened from onDismiss with the new content. The counts used by
 * drawShowLayouts are static, so every instance shares them.
 */
package com.torlenor.xiaoju.chat.sendstore.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.sendstore.model.IViewAction;
import com.torlenor.xiaoju.chat.sendstore.model.Sign;
import com.torlenor.xiaoju.customer.common.widget.ExpandPopupWindow;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener,
        IViewAction {

    public static final String TAG = "ExpandTabView";
    private Context mCon;

    /**
     * Static, so setViewCount on any instance changes the count every bar uses on its next
     * drawShowLayouts.
     */
    public static int TOTAL_COUNT = 3;

    public static int TOGGLE_COUNT = 0;

    public static int OTHER_COUNT = 0;

    /**
     * Set to the display width and height in init and used as the popup's size.
     */
    private int mWidth;
    private int mHeight;


    /**
     * Index i in mToggleLayouts and mPopLayouts refers to the same filter panel.
     */
    public ArrayList<RelativeLayout> mToggleLayouts = new ArrayList<RelativeLayout>();

    public ArrayList<RelativeLayout> mPopLayouts = new ArrayList<RelativeLayout>();

    /*
     * 弹窗PopupWindow
     */
    public ExpandPopupWindow popupWindow;

    /*
     * 设置选中的条目
     */
    private RelativeLayout selectedLayout;

    /*
     * 设置当的标签
     */
    private int mPopIndex;

    /**
     * Sign of the toggle clicked last; showPopup passes it to the panel.
     */
    public Sign mSign;


    /**
     * Positions past the end are ignored. The Sign is stored as the toggle's tag, so a later click
     * on it works with this Sign.
     */
    public void setTitle(Sign sign, int position) {
        if (position < mToggleLayouts.size()) {
            RelativeLayout layout = mToggleLayouts.get(position);
            TextView toggle_txt = (TextView) layout
                    .findViewById(R.id.toggle_txt);
            toggle_txt.setText(sign.mTitle);
            mToggleLayouts.get(position).setTag(sign);
        }
    }

    /**
     * Returns "" when the position is out of range or the toggle text is empty.
     */
    public String getTitle(int position) {
        String def = "";
        if (position < mToggleLayouts.size()) {
            RelativeLayout layout = mToggleLayouts.get(position);
            TextView toggle_txt = (TextView) layout.findViewById(R.id.toggle_txt);
            if (!TextUtils.isEmpty(toggle_txt.getText().toString())) {
                return toggle_txt.getText().toString();
            }
        }
        return def;
    }

    LayoutInflater inflater;

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(context);
    }

    public ExpandTabView(Context context) {
        super(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(context);
    }

    /**
     * 初始化
     */
    public void setValue(ArrayList<String> items, ArrayList<View> views) {
        if (mCon == null) {
            return;
        }
        removeAllViews();
        mPopLayouts.clear();
        mToggleLayouts.clear();
        for (int i = 0; i < views.size(); i++) {
            // The panel is wrapped in a full-width container; clicking the container's own area
            // outside the panel closes the popup through onPressBack.
            RelativeLayout popLayout = new RelativeLayout(mCon);

            MLog.e(TAG, "popLayout:" + popLayout.getChildCount());
            popLayout.removeAllViews();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popLayout.addView(views.get(i), lp);
            mPopLayouts.add(popLayout);
            final int postion = i;

            /**
             * 点击消失事件
             */
            popLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPressBack();
                }
            });

            popLayout.setBackgroundColor(mCon.getResources().getColor(R.color.popup_main_background));
            RelativeLayout toggleLayout = (RelativeLayout) inflater.inflate(
                    R.layout.toggle_button_layout, this, false);
            TextView toggle_txt = (TextView) toggleLayout
                    .findViewById(R.id.toggle_txt);
            toggleLayout.setTag(((ViewBaseAction) views.get(i)).getSign());

            addView(toggleLayout);
            mToggleLayouts.add(toggleLayout);
            toggle_txt.setText(items.get(postion));
            toggleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: open tab A, then click B. A's Sign goes false and B's goes true.
                    // Clicking B again flips it to false, which closes the popup in
                    // startAnimation.
                    mSign = (Sign) v.getTag();

                    RelativeLayout clickToggleLayout = (RelativeLayout) v;

                    if (selectedLayout != null
                            && selectedLayout != clickToggleLayout) { //将选择的item跟以前选择不一样
                        ((Sign) selectedLayout.getTag()).isSelected = false;
                        mSign.isSelected = true;
                    } else {
                        mSign.isSelected = !mSign.isSelected;
                    }

                    selectedLayout = clickToggleLayout;
                    selectedLayout.setTag(mSign);
                    mPopIndex = mSign.mPopIndex;
                    startAnimation();
                }
            });
        }
    }

    /**
     * 动画效果
     */
    public void startAnimation() {
        // The popup is created once, with the content of the first tab opened; showPopup swaps
        // content on later opens.
        if (popupWindow == null) {
            popupWindow = new ExpandPopupWindow(mPopLayouts.get(mPopIndex),
                    mWidth, mHeight);

            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
        }

        if (((Sign) selectedLayout.getTag()).isSelected) {
            if (!popupWindow.isShowing()) {
                showPopup(mPopIndex);
            } else {
                // Already showing another tab: this listener makes onDismiss reopen it with the
                // new mPopIndex after the dismiss.
                popupWindow.setOnDismissListener(this);
                popupWindow.dismiss();
                hideView();
            }
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                hideView();
            }
        }
    }

    /**
     * Works on this bar's own child at index, which after setValue is the toggle button at that
     * position. A missing index does nothing.
     */
    public void hidePopLayout(int index) {
        if (getChildAt(index) != null) {
            getChildAt(index).setVisibility(View.GONE);
        }
    }

    public void showPopLayout(int index) {
        if (getChildAt(index) != null) {
            getChildAt(index).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tells the panel to show with mSign before the popup appears, then anchors the popup under
     * this bar. Any exception, such as a bad index, is printed and no popup is shown.
     */
    private void showPopup(int postion) {
        try {
            RelativeLayout topContiner = mPopLayouts.get(mPopIndex);
            View child = topContiner.getChildAt(0);
            if (child instanceof ViewBaseAction) {
                ((ViewBaseAction) child).show(mSign);
            }

            if (popupWindow.getContentView() != mPopLayouts.get(postion)) {
                popupWindow.setContentView(mPopLayouts.get(postion));
            }

            popupWindow.showAsDropDown(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when it closed a showing popup, after clearing the selected toggle's flag
     * so the next click opens it again.
     */
    public boolean onPressBack() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideView();
            if (selectedLayout != null) {
                ((Sign) selectedLayout.getTag()).isSelected = false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Closes the popup without calling hide on the panel or changing any Sign.
     */
    public void dismissPopu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Calls hide on the panel at the current mPopIndex; an index error is printed and ignored.
     */
    public void hideView() {
        try {
            RelativeLayout topContiner = mPopLayouts.get(mPopIndex);
            View child = topContiner.getChildAt(0);
            if (child instanceof ViewBaseAction) {
                ((ViewBaseAction) child).hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init(Context context) {
        this.mCon = context;
        mWidth = DensityUtil.getDisplayWidth(mCon);
        mHeight = DensityUtil.getDisplayHeight(mCon);
        this.setOrientation(HORIZONTAL);
    }

    /**
     * Runs only when startAnimation set this listener. It clears the listener after reopening, so
     * later dismissals do not reopen the popup.
     */
    @Override
    public void onDismiss() {
        showPopup(mPopIndex);
        popupWindow.setOnDismissListener(null);
    }

    public void drawFilterLayouts() {

    }

    /**
     * 动态绘制功能菜单布局
     *
     * @param views 自定义筛选控件
     */
    public void drawShowLayouts(ArrayList<View> views) {

        if (views == null) {
            TOGGLE_COUNT = TOTAL_COUNT;
            OTHER_COUNT = 0;
        } else {
            TOGGLE_COUNT = TOTAL_COUNT - views.size();
            OTHER_COUNT = views.size();
        }

        for (int i = 0; i < TOGGLE_COUNT; i++) {
            RelativeLayout toggleLayout = (RelativeLayout) inflater.inflate(
                    R.layout.toggle_button_layout, this, false);
            addView(toggleLayout);
        }
        //加入自定义筛选布局
        for (int myi = 0; myi < OTHER_COUNT; myi++) {
            addView(views.get(myi));
        }
    }

    //通过外部数据来控制菜单个数
    @Override
    public void setViewCount(int viewCount) {
        TOTAL_COUNT = viewCount;
    }
}
