/*
 * Builds the "order again" screen for one coach. The request goes through Apis.getOrderAgain with
 * the coach uid, and the parsed ReleaseConfig becomes an ordered list of view-type sections for a
 * list adapter. getItemsFromResponse stores the response in homeFixedBlocks first. The private
 * has* checks, getCategoryList and getAllCategory all read that field, so they give results only
 * after a response has been parsed.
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

public class AgainHomeListRequest extends BaseListRequest<ReleaseConfig, Section<Integer, Object>> {

    /**
     * Keys put into each Section to pick its layout. HomeListRequest uses 3 for a different
     * section, so a key only has meaning within its own request class.
     */
    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_HISTORY_SPEEDY = 2;
    public static final int VIEW_TYPE_HEADER = 3;
    private String mCoachUid;
    private String mFromPage;

    public ReleaseConfig homeFixedBlocks;

    /**
     * Only the coach uid is used later; a null or empty one is simply left out of the URL.
     */
    public AgainHomeListRequest(String coach_uid, String fromPage) {
        mCoachUid = coach_uid;
        mFromPage = fromPage;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://api.service.example/"),
                "speedy/create_order").buildUpon();

        // TextUtils.isEmpty covers both null and "", so in either case the URL carries no
        // coach_uid parameter.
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
        // Stored before the early return below, so getAllCategory still works when a callback
        // response yields no sections.
        this.homeFixedBlocks = fixedBlocks;

        List<Section<Integer, Object>> types = new ArrayList<>();

        // A response with a callback set produces no sections at all, not even the header.
        if (fixedBlocks.callback != null) return types;


        // The header appears only when the user has a non-empty face value. Its title is set to
        // the him or her form of the prompt from the user's sex, which changes the response object
        // itself.
        if (null != fixedBlocks.user_info) {
            if (!TextUtils.isEmpty(fixedBlocks.user_info.face)) {
                OrderAgainUser user = fixedBlocks.user_info;
                if (user.sex == Constants.SEX_MALE) {
                    user.title = "约他做什么";
                } else {
                    user.title = "约她做什么";
                }

                types.add(new Section<>(VIEW_TYPE_HEADER, user));
            }
        }

        // Sections are appended in a fixed order: header, then categories, then history. A block
        // that is missing or empty is skipped rather than added as an empty section.
        if (hasIcons()) {
            types.add(new Section<>(VIEW_TYPE_CATEGORY, getCategoryList()));
        }

        if (hasHistorySpeedy()) {
            types.add(new Section<>(VIEW_TYPE_HISTORY_SPEEDY,
                    fixedBlocks.speedyData.history_speedy));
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
     * Returns the categories named by hot_category_list, in that list's order, by a linear search
     * of category_list. Hot ids [5, 0] with categories 0, 3 and 5 give [category 5, category 0].
     * Hot ids with no match are dropped, and a repeated id adds the same object twice. The id 0
     * entry gets the all-categories label and icon in place, so getAllCategory shows that change
     * too.
     */
    private ArrayList<CategoryInfo> getCategoryList() {
        ArrayList<CategoryInfo> categoryInfos = new ArrayList<>();

        if (!hasHomeFixedBlocks()) return categoryInfos;

        if (homeFixedBlocks.speedyData.hot_category_list == null) return categoryInfos;

        if (homeFixedBlocks.speedyData.category_list == null) return categoryInfos;


        ArrayList<Integer> hostCategorys = homeFixedBlocks.speedyData.hot_category_list;
        ArrayList<CategoryInfo> cats = homeFixedBlocks.speedyData.category_list;
        int catSize = cats.size();
        // Keep the order of the hot ids, looking each one up in the full category list
        for (int i = 0; i < hostCategorys.size(); i++) {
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

    /**
     * Returns the stored response's own list, or null before a response or when it has no category
     * list.
     */
    public ArrayList<CategoryInfo> getAllCategory() {
        if (!hasHomeFixedBlocks()) return null;

        if (homeFixedBlocks.speedyData.category_list == null)
            return null;

        return homeFixedBlocks.speedyData.category_list;
    }
}
