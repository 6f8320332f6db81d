/*
 * Runs the skill list as a paged-list request: getUrl builds the endpoint, makeRequest passes it
 * with this request to Apis.getSkillList, and getItemsFromResponse turns the response into IModel
 * items while keeping its upload configuration for getUpconfig.
 */
package com.torlenor.xiaoju.servicer.model;

import android.net.Uri;

import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BaseListRequest;
import com.torlenor.xiaoju.network.Apis;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能列表请求
 */
public class SkillListRequest extends BaseListRequest<SkillList, IModel> {
    private UpConfig upConfig;
    
    @Override
    public String getUrl() {
        // The result is the fixed base address with "skill/skill_list" appended; the builder adds
        // no query parameters, so every call returns the same URL.
        final Uri uri = Uri.parse("https://mapi.app.example/");
        final Uri result = Uri.withAppendedPath(uri, "skill/skill_list");
        final Uri.Builder builder = result.buildUpon();
        return builder.toString();
    }
    
    @Override
    protected IRequest makeRequest(String url) {
        return Apis.getSkillList(url, this);
    }
    
    @Override
    protected List<IModel> getItemsFromResponse(SkillList response) {
        final List<IModel> items = new ArrayList<>();
        // upConfig is replaced on each response, so getUpconfig returns the latest one and null
        // before any response; response.skill_list must be non-null because the loop iterates it
        // directly.
        upConfig = response.up_config;
        for (final SkillDetails skill : response.skill_list) {
            items.add(skill);
        }
        return items;
    }
    
    public UpConfig getUpconfig() {
        return upConfig;
    }
}
