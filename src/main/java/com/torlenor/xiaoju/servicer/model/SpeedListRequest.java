/*
 * Turns each SpeedListInfo response into the order-hall list. The list starts with a switch
 * header, then an optional banner block, then one cell per order, using the online cell class for
 * type 3 orders. While building, it keeps the response, sets limitGrab if any grabbable order has
 * a grab wait, and keeps the empty-list message and icon. It also keeps the floating activities
 * and stores the dispatch card config in AppConfig. refresh later patches one order's status in
 * place without fetching again.
 */
package com.torlenor.xiaoju.servicer.model;

import android.net.Uri;

import com.google.gson.Gson;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BaseListRequest;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class SpeedListRequest extends BaseListRequest<SpeedListInfo, IModel> {

  private String noneOrderMessage;
  private String noneOrderIcon;
  private SpeedListInfo response;
  private ArrayList<LuckActivityInfo> mLuckActivityList;
  public boolean limitGrab;

  @Override
  public String getUrl() {
    Uri BASE = Uri.parse("https://mapi.example/");
    return Uri.withAppendedPath(BASE, "speedy/speedy_list")
        .buildUpon()
        .toString();
  }

  @Override
  protected IRequest makeRequest(String method) {
    return Apis.getSpeedyList(this, "");
  }

  @Override
  protected List<IModel> getItemsFromResponse(SpeedListInfo responseData) {
    response = responseData;
    // Reset on each response, so the flag describes only the orders just received.
    limitGrab = false;
    // Clearing first makes each response replace the list rather than extend it.
    if (mItems != null && mItems.size() > 0) {
      mItems.clear();
    }

    List<IModel> items = new ArrayList<IModel>();
    // The switch header is always added first, even when no orders come back.
    SpeedySwitch info = new SpeedySwitch();
    info.is_open_speedy = responseData.isOpenSpeedy == 1;
    info.service_city = responseData.service_city;
    info.order_set = responseData.order_set;
    items.add(info);

    if (responseData.banner != null && responseData.banner.size() > 0) {
      SpeedyNoticeBlock block = new SpeedyNoticeBlock();
      block.banner = responseData.banner;
      items.add(block);
    }

    if (responseData.list != null && responseData.list.size() > 0) {
      for (SpeedInfo item : responseData.list) {
        // Set when any grabbable order has a positive grab_wait_time; the !limitGrab test only
        // skips reassigning it.
        if (item.status == SpeedInfo.CAN_QIANG && item.grab_wait_time > 0 && !limitGrab) {
          limitGrab = true;
        }
        // Type 3 orders get SpeedOnLineListCellModel, which differs from the base cell only in its
        // class.
        if (item.type == 3) {
          items.add(new SpeedOnLineListCellModel(item));
        } else {
          items.add(new SpeedListCellModel(item));
        }
      }
    } else {
      // The empty-state message and icon are read only when the list is null or empty; on other
      // responses the earlier values stay.
      if (responseData.callback != null && responseData.callback.funcData != null) {
        noneOrderMessage = responseData.callback.funcData.text;
        noneOrderIcon = responseData.callback.funcData.img_url;
      }
    }
    //添加派单卡片配置
    if (responseData.online_five_no != null) {
      // The dispatch card config is saved as its Gson JSON text.
      AppConfig.mOrderSwitcher.put(new Gson().toJson(responseData.online_five_no));
    }

    mLuckActivityList = responseData.float_activity;

    return items;
  }

  public String getNoneOrderMessage() {
    return noneOrderMessage;
  }

  public String getNoneOrderIcon() {
    return noneOrderIcon;
  }

  /**
   * Finds the first order cell whose speedyId matches, updates its status, tips and greeting flag,
   * and notifies once. If no cell matches, nothing changes and no notification is sent.
   */
  public void refresh(int speedyId, int status, String msg, int is_show_hi) {
    int count = size();
    for (int i = 0; i < count; i++) {
      IModel model = mItems.get(i);
      // This check also matches online cells, and it skips the switch and banner items.
      if (model instanceof SpeedListCellModel) {
        SpeedListCellModel cellModel = (SpeedListCellModel) model;
        if (speedyId == cellModel.getSpeedyId()) {
          cellModel.setStatus(status);
          cellModel.setStatusTips(msg);
          cellModel.setShowHi(is_show_hi);
          notifyDataChanged();
          return;
        }
      }
    }
  }

  public SpeedListInfo getResponse() {
    return response;
  }

  public ArrayList<LuckActivityInfo> getLuckActivityList() {
    return mLuckActivityList;
  }

  /**
   * Null until a response has been received.
   */
  public PrivilegeAlert getPrivilegeAlert() {
    if (response != null) {
      return response.privilegeAlert;
    }
    return null;
  }
}
