/*
 * Loads the users tied to one card and turns each into a ServerUserCellModel for the list adapter.
 * The base request calls getUrl, hands the URL to makeRequest, and passes each parsed
 * SpeedyGrabBlock to getItemsFromResponse.
 */
package com.torlenor.xiaoju.vip.model;

import android.net.Uri;

import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BaseListRequest;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.model.ServerUserInfo;
import com.torlenor.xiaoju.customer.model.SpeedyGrabBlock;
import com.torlenor.xiaoju.network.Apis;

import java.util.ArrayList;
import java.util.List;

public class SelectedServiceRequest extends BaseListRequest<SpeedyGrabBlock, ServerUserCellModel> {

    /**
     * Sent with every request as the card id.
     */
    public int mCardId;
    public boolean showCheck;

    public SelectedServiceRequest(int cardId) {
        mCardId = cardId;
    }

    @Override
    public String getUrl() {
        Uri uri = Uri.parse("https://api.sample-app.example/");
        uri = Uri.withAppendedPath(uri, "vip/select_card_list");
        uri = uri.buildUpon().build();
        return uri.toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        return Apis.getSelectedServiceList(url, mCardId, this);
    }

    @Override
    protected List<ServerUserCellModel> getItemsFromResponse(SpeedyGrabBlock block) {
        List<ServerUserCellModel> items = new ArrayList<>();
        // Reset on every response, so it reflects the last block parsed.
        showCheck = (block.show_send_button == 1) ? true : false;
        if (block.list == null || block.list.size() == 0)  return items;
        for (ServerUserInfo user : block.list) {
            user.check = false;
            // Each user's flag is the inverse of the block's: show_send_button 1 gives false, any
            // other value gives true. Every user's check starts cleared.
            user.showCheck = (showCheck) ? false : true;
            items.add(new ServerUserCellModel(user));
        }
        return items;
    }
}
