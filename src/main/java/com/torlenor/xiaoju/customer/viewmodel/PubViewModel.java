/*
 * Static helpers that set the visibility, enabled state and icons of one publish-form item view.
 * updateViewShow picks which price, time and address chips are visible from the release type and
 * highlights filled fields. Unless the data or its release is missing, it then hands off to
 * drawtheme, which sets up the theme block for one of four modes given by the integer constants.
 * Both methods look up children by id on every call, so the item view must contain each id they
 * touch.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.delegate.DelegateBaseViewModel;

public class PubViewModel {

    /**
     * Mode values accepted by drawtheme as theme_mode; any other value leaves the theme block
     * untouched.
     */
    public static final int CUSTOM_EDIT_CODE = 1;
    public static final int NORMAL_EDIT_CODE = 2;
    public static final int NORMAL_SHOW_CODE = 3;
    public static final int VIDEO_SHOW_MODE = 4;

    public static void updateViewShow(DelegateBaseViewModel requestData, View itemview, int theme_mode) {
        // Returning here also skips drawtheme, so a missing release leaves the theme block in
        // whatever state it already had.
        if (requestData == null || requestData.releaseInfo == null) return;
        // Video releases swap the time, address and price chips for the single video price chip
        // and its tip.
        if (requestData.releaseInfo.isVideoType()) {
            itemview.findViewById(R.id.vdb_time_chip).setVisibility(View.GONE);
            itemview.findViewById(R.id.vdb_addr_chip).setVisibility(View.GONE);
            itemview.findViewById(R.id.vdb_price_chip).setVisibility(View.GONE);
            itemview.findViewById(R.id.vdb_video_price_chip).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.tv_video_tips).setVisibility(View.VISIBLE);
        } else if (requestData.releaseInfo.isNormalType() || requestData.releaseInfo.isCustomType() || requestData.releaseInfo.isNormalEditType()) {
            itemview.findViewById(R.id.vdb_video_price_chip).setVisibility(View.GONE);
            // Icons are only switched to the red variant when a value is present; an empty field
            // keeps whatever icon the view already shows.
            if (!TextUtils.isEmpty(requestData.releaseInfo.beginTime)) {
                ((TextView) itemview.findViewById(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.pub_time_red, 0, 0, 0);
            }
            if (requestData.releaseInfo.address != null && !TextUtils.isEmpty(requestData.releaseInfo.address.address)) {
                ((TextView) itemview.findViewById(R.id.tv_address)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.pub_landmark_red, 0, 0, 0);
                // Sets the release's show-address-remarks flag, only when the nested address
                // object exists and its text is non-empty.
                requestData.releaseInfo.setShowAddressRemarks(true);
            }
            if (!TextUtils.isEmpty(requestData.releaseInfo.price)) {
                ((TextView) itemview.findViewById(R.id.tv_price)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.pub_money_red, 0, 0, 0);
            }
            itemview.findViewById(R.id.addr_range).setVisibility(View.GONE);
        }

        drawtheme(itemview, theme_mode);
    }

    /**
     * The two edit modes show the editable description, images and counter and hide the edit icon;
     * the show mode swaps the editor for read-only text and shows the edit icon instead.
     */
    public static void drawtheme(View itemview, int theme_mode) {
        if (theme_mode == CUSTOM_EDIT_CODE) {
            itemview.findViewById(R.id.vdb_theme_chip).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_title_edit_txt).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_des_edit_txt).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_des_edit_txt).setEnabled(true);
            itemview.findViewById(R.id.theme_des_txt).setVisibility(View.GONE);
            itemview.findViewById(R.id.theme_imgs).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_content_des_count).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_edit_icon).setVisibility(View.GONE);
        } else if (theme_mode == NORMAL_EDIT_CODE) {
            itemview.findViewById(R.id.vdb_theme_chip).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_title_edit_txt).setVisibility(View.GONE);
            itemview.findViewById(R.id.theme_des_edit_txt).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_des_edit_txt).setEnabled(true);
            itemview.findViewById(R.id.theme_des_edit_txt).requestFocus();
            itemview.findViewById(R.id.theme_des_txt).setVisibility(View.GONE);
            itemview.findViewById(R.id.theme_imgs).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_content_des_count).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_edit_icon).setVisibility(View.GONE);
        } else if (theme_mode == NORMAL_SHOW_CODE) {
            itemview.findViewById(R.id.vdb_theme_chip).setVisibility(View.VISIBLE);
            itemview.findViewById(R.id.theme_title_edit_txt).setVisibility(View.GONE);
            itemview.findViewById(R.id.theme_des_edit_txt).setVisibility(View.GONE);
            itemview.findViewById(R.id.theme_des_txt).setVisibility(View.VISIBLE);
            ((TextView) itemview.findViewById(R.id.theme_des_txt)).setText(((TextView) itemview.findViewById(R.id.theme_des_edit_txt)).getText().toString());
            itemview.findViewById(R.id.theme_des_edit_txt).setEnabled(false);
            itemview.findViewById(R.id.theme_imgs).setVisibility(View.GONE);
            itemview.findViewById(R.id.theme_content_des_count).setVisibility(View.GONE);
            itemview.findViewById(R.id.theme_edit_icon).setVisibility(View.VISIBLE);
        } else if (theme_mode == VIDEO_SHOW_MODE) {
            itemview.findViewById(R.id.vdb_theme_chip).setVisibility(View.GONE);
            itemview.findViewById(R.id.theme_title_edit_txt).setVisibility(View.GONE);
            itemview.findViewById(R.id.theme_edit_icon).setVisibility(View.GONE);
        }
    }
}
