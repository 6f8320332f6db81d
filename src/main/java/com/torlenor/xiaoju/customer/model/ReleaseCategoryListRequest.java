/*
 * Loads the release configuration for a city and turns its category list into list cells: one
 * video cell per type-3 category, followed by a single block holding every other category. While
 * building them it records the last video category and whether it has a free icon, which callers
 * read afterwards through the two getters.
 */
package com.torlenor.xiaoju.customer.model;

import android.net.Uri;
import android.text.TextUtils;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BaseListRequest;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.provider.PreferencesUtils;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCategoryListRequest extends BaseListRequest<ReleaseConfig, IModel> {

    private boolean videoFee;
    private CategoryInfo mVideoCategoryInfo;

    @Override
    public String getUrl() {
        return Uri.withAppendedPath(Uri.parse("https://api.example/"), "speedy/speedy_center").buildUpon().toString();
    }

    @Override
    protected IRequest makeRequest(String queryKey) {
        // An empty or null release city falls back to the saved location city, or to a fixed
        // default city if none was saved.
        String city = AppConfig.releaseCity.get();
        return Apis.getReleaseConfig(TextUtils.isEmpty(city)
                ? PreferencesUtils.getString("locationCity", "上海")
                : city, this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(ReleaseConfig result) {
        ArrayList<IModel> cellModels = new ArrayList<>();
        try {
            DefaultCategoryBlock categoryBlock = new DefaultCategoryBlock();
            ArrayList<CategoryInfo> categoryInfoList = new ArrayList<>();
            // Example: types [1, 3, 2] give [video cell, category block with the type-1 and type-2
            // entries], since the block is added after the loop.
            for (CategoryInfo categoryInfo : result.speedyData.category_list) {
                if (categoryInfo.type == 3) {
                    // With several type-3 entries each gets a cell, but this field and videoFee
                    // keep the last one, and neither is reset when a later response has none.
                    mVideoCategoryInfo = categoryInfo;
                    VideoBlock videoBlock = new VideoBlock();
                    videoBlock.categoryInfo = categoryInfo;
                    videoFee = !TextUtils.isEmpty(categoryInfo.free_icon);
                    cellModels.add(videoBlock);
                } else {
                    categoryInfoList.add(categoryInfo);
                }
            }
            categoryBlock.categoryInfos = categoryInfoList;
            cellModels.add(categoryBlock);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cellModels;
    }

    public boolean isVideoFee() {
        return videoFee;
    }

    public CategoryInfo getVideoCategoryInfo(){
        return mVideoCategoryInfo;
    }

}
