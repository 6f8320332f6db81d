/*
 * Builds a variant of the order-again screen for one coach. It calls Apis.getOrderAgain with the
 * coach uid and turns the ReleaseConfig into header, category and history sections. Unlike
 * AgainHomeListRequest, it always uses the her form of the header title, drops id 13 from the hot
 * categories and removes VIDEO_CHAT_ID entries from the history. getItemsFromResponse stores the
 * response in homeFixedBlocks first, and the private helpers read that field.
 */
package com.torlenor.xiaoju.customer.home.model;

import android.net.Uri;
import android.text.TextUtils;

import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.core.Section;
import com.solnevel.beyond.model.BaseListRequest;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.order.model.OrderAgainUser;
import com.torlenor.xiaoju.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class VCHomeListRequest extends BaseListRequest<ReleaseConfig, Section<Integer, Object>> {

    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_HISTORY_SPEEDY = 2;
    public static final int VIEW_TYPE_HEADER = 3;
    private String mCoachUid;
    private String mFromPage;

    public ReleaseConfig homeFixedBlocks;

    /**
     * Only the coach uid is used; a null or empty one is left out of the URL.
     */
    public VCHomeListRequest(String coach_uid, String fromPage) {
        mCoachUid = coach_uid;
        mFromPage = fromPage;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://api.service.example/"),
                "speedy/create_order").buildUpon();

        if (!TextUtils.isEmpty(mCoachUid)
                ) {
            builder.appendQueryParameter("coach_uid", mCoachUid);
        }

        return builder.toString();
    }

    @Override
    protected IRequest makeRequest(String url) {

        return Apis.getOrderAgain(this, mCoachUid);
    }


    @Override
    protected List<Section<Integer, Object>> getItemsFromResponse(ReleaseConfig fixedBlocks) {
        this.homeFixedBlocks = fixedBlocks;

        List<Section<Integer, Object>> types = new ArrayList<>();

        // A response with a callback set yields no sections, not even the header.
        if (fixedBlocks.callback != null) return types;


        if (null != fixedBlocks.user_info) {
            if (!TextUtils.isEmpty(fixedBlocks.user_info.face)) {
                OrderAgainUser user = fixedBlocks.user_info;
                // The title is set to the her form regardless of the user's sex, which changes the
                // response object itself.
                user.title = "约她做什么";
                types.add(new Section<>(VIEW_TYPE_HEADER, user));
            }
        }

        if (hasIcons()) {
            types.add(new Section<>(VIEW_TYPE_CATEGORY, getCategoryList()));
        }

        if (hasHistorySpeedy()) {
            // This is the response's own list, so the removals below also change the stored
            // homeFixedBlocks.
            ArrayList<CategoryInfo> categoryInfos = fixedBlocks.speedyData.history_speedy;
            // Category 13 is left out of this screen
            for (int i = 0; i < categoryInfos.size(); i++) {
                CategoryInfo temp = categoryInfos.get(i);
                if (temp.category_id == Constants.VIDEO_CHAT_ID) {
                    categoryInfos.remove(temp);
                }
            }

            // Removing entries can empty the list, so the section is added only when entries
            // remain.
            if (categoryInfos.size() > 0)
                types.add(new Section<>(VIEW_TYPE_HISTORY_SPEEDY, categoryInfos));

        }
        return types;
    }

    private boolean hasHomeFixedBlocks() {
        return homeFixedBlocks != null
                && homeFixedBlocks.speedyData != null;
    }

    private boolean hasIcons() {
        return hasHomeFixedBlocks()
                && homeFixedBlocks.speedyData.hot_category_list != null
                && homeFixedBlocks.speedyData.hot_category_list.size() > 0;
    }

    private boolean hasHistorySpeedy() {
        return hasHomeFixedBlocks()
                && homeFixedBlocks.speedyData.history_speedy != null
                && homeFixedBlocks.speedyData.history_speedy.size() > 0;
    }

    /**
     * Copies hot_category_list without id 13 and keeps the order, so [13, 2, 0] gives [2, 0]. The
     * result is empty when there is no response or no hot list.
     */
    private ArrayList<Integer> getHotCategoryList() {
        ArrayList<Integer> hostCategorys = new ArrayList<>();
        if (!hasHomeFixedBlocks()) return hostCategorys;

        if (homeFixedBlocks.speedyData.hot_category_list == null) return hostCategorys;

        ArrayList<Integer> temp = homeFixedBlocks.speedyData.hot_category_list;
        for (int i = 0; i < temp.size(); i++) {

            int catId = temp.get(i);
            if (13 == catId) continue;
            hostCategorys.add(catId);
        }
        return hostCategorys;
    }

    /**
     * Looks up each filtered hot id in category_list by linear search and returns the matches in
     * hot order, marking the id 0 entry in place as the all-categories item. Hot ids with no match
     * are dropped, and with no usable hot ids the result is empty.
     */
    private ArrayList<CategoryInfo> getCategoryList() {
        ArrayList<CategoryInfo> categoryInfos = new ArrayList<>();
        ArrayList<Integer> hostCategorys = getHotCategoryList();
        if (!hasHomeFixedBlocks() || homeFixedBlocks.speedyData.hot_category_list == null || hostCategorys.size() <= 0)
            return categoryInfos;

        ArrayList<CategoryInfo> cats = homeFixedBlocks.speedyData.category_list;
        int catSize = cats.size();

        int catFor = hostCategorys.size();
        for (int i = 0; i < catFor; i++) {
            int hotId = hostCategorys.get(i);
            CategoryInfo info = null;

            for (int k = 0; k < catSize; k++) {
                info = cats.get(k);
                if (hotId != info.category_id) {
                    continue;
                }

                if (info.category_id == 0) {
                    info.tempName = "全部";
                    info.iconResId = R.drawable.home_page_quanbu;
                }

                categoryInfos.add(info);
                break;

            }
        }

        return categoryInfos;
    }
}
