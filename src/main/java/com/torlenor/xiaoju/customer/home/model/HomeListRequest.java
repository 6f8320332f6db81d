/*
 * Builds the main speedy home screen. The request goes through Apis.getSpeedyCenter, and the
 * parsed ReleaseConfig becomes an ordered list of view-type sections for a list adapter.
 * getItemsFromResponse stores the response in homeFixedBlocks first, and every has* check,
 * getCategoryList and getNews read that field afterwards. onResponse also posts any order awaiting
 * a comment on the RxBus for OBSERVABLE_RATE_DIALOG_HINT subscribers.
 */
package com.torlenor.xiaoju.customer.home.model;

import android.net.Uri;
import android.util.Pair;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.core.Section;
import com.solnevel.beyond.model.BaseListRequest;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.network.Apis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeListRequest extends BaseListRequest<ReleaseConfig, Section<Integer, Object>> {
    /**
     * Section keys 1 to 5. Here 3 means the news list, while the order-again request classes use 3
     * for their header.
     */
    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_HISTORY_SPEEDY = 2;
    public static final int VIEW_TYPE_TOUTIAO_LIST = 3;
    public static final int VIEW_TYPE_NEARBY_COACH_LIST = 4;
    public static final int VIEW_TYPE_RECOMMEND_BANNER = 5;

    /**
     * Null until the first response is parsed. It stays public so callers can read the raw blocks.
     */
    public ReleaseConfig homeFixedBlocks;

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://api.service.example/"),
                "speedy/speedy_center").buildUpon();

        return builder.toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        return Apis.getSpeedyCenter(this);
    }

    @Override
    public void onResponse(ReleaseConfig pojo) {
        // The base handling runs first. The order awaiting a comment is posted on the RxBus only
        // when the response carries one.
        super.onResponse(pojo);
        if (null != pojo.order_no_comment) {
            RxBus.get().post(EventType.OBSERVABLE_RATE_DIALOG_HINT, pojo.order_no_comment);
        }

    }

    @Override
    protected List<Section<Integer, Object>> getItemsFromResponse(ReleaseConfig fixedBlocks) {
        this.homeFixedBlocks = fixedBlocks;

        List<Section<Integer, Object>> types = new ArrayList<>();

        // Sections are appended in a fixed order: categories, history, news, nearby coaches,
        // banner. Each block that is missing or empty is skipped, so an empty response gives an
        // empty list.
        if (hasIcons()) {
            types.add(new Section<>(VIEW_TYPE_CATEGORY, getCategoryList()));
        }

        if (hasHistorySpeedy()) {
            types.add(new Section<>(VIEW_TYPE_HISTORY_SPEEDY,
                    fixedBlocks.speedyData.history_speedy));
        }
        // getNews reads the title list without checks, so it is only called after this check
        // confirms the list is present and non-empty.
        if (hasTouTiaoList()) {
            types.add(new Section<>(VIEW_TYPE_TOUTIAO_LIST,
                    getNews()));
        }

        if (hasNearbyCoach()) {
            types.add(new Section<>(VIEW_TYPE_NEARBY_COACH_LIST,
                    fixedBlocks.speedyData.nearby_coach_list));
        }

        if (hasBanner()) {
            types.add(new Section<>(VIEW_TYPE_RECOMMEND_BANNER,
                    fixedBlocks.speedyData.background));
        }
        return types;
    }

    /**
     * True only when a response is stored and it carries speedyData; every other check builds on
     * this.
     */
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

    private boolean hasTouTiaoList() {
        return hasHomeFixedBlocks()
                && homeFixedBlocks.speedyData.toutiao_list != null
                && homeFixedBlocks.speedyData.toutiao_list.size() > 0;
    }

    private boolean hasNearbyCoach() {
        return hasHomeFixedBlocks()
                && homeFixedBlocks.speedyData.nearby_coach_list != null
                && homeFixedBlocks.speedyData.nearby_coach_list.size() > 0;
    }

    private boolean hasBanner() {
        return hasHomeFixedBlocks()
                && homeFixedBlocks.speedyData.background != null
                && homeFixedBlocks.speedyData.background.size() > 0;
    }

    /**
     * Returns hot categories in hot_category_list order, found by a linear search of
     * category_list. Hot ids [5, 0] give category 5 then category 0. Ids with no match are
     * dropped, and the id 0 entry is relabelled in place as the all-categories item.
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


    /**
     * Pairs the news titles two per row for the news section.
     */
    public List<Pair<String, String>> getNews() {
        List<Pair<String, String>> datas = new ArrayList<>();


        ArrayList<String> newsTitles = homeFixedBlocks.speedyData.toutiao_list;
        // Shuffles the response's own list in place. The stored homeFixedBlocks order changes too,
        // and each call pairs the titles differently.
        Collections.shuffle(newsTitles);

        // Group the shuffled titles in pairs; an odd last title is paired with null
        int newSize = newsTitles.size();
        // The body also increments i, so the loop advances by two. Five shuffled titles t1 to t5
        // give (t1, t2), (t3, t4) and (t5, null).
        for (int i = 0; i < newSize; i++) {
            int second = i + 1;
            if (second < newSize)
                datas.add(new Pair<>(newsTitles.get(i), newsTitles.get(second)));
            else
                datas.add(new Pair<>(newsTitles.get(i), null));
            i++;
        }
        return datas;
    }
}
