/*
 * Wraps one SpeedInfo order as a list cell for the service-side order hall. Most members read or
 * write fields of the wrapped data directly, and setters change that data in place. getEndTime is
 * the exception: it keeps each grabbable order's deadline in a SpeedInfoDao row, so the remaining
 * time is counted from the same deadline each time the cell is asked. Once fewer than one second
 * is left, it sets data.countDownTimer.
 */
package com.torlenor.xiaoju.servicer.model;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.model.CellModel;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.utils.Constants;

import java.util.List;

/**
 * 服务端接单大厅的订单样式
 */

public class SpeedListCellModel extends CellModel<SpeedInfo> {

  /**
   * Kept on the cell itself rather than in the wrapped data, and changed only through
   * setDatingDistance.
   */
  private int datingDistance;

  public SpeedListCellModel(SpeedInfo info) {
    super(info);
  }

  public String getAddress() {
    return data.addr;
  }

  public String getAddressRemarks() {
    return data.addr_desc;
  }

  public String getDistance() {
    return data.distance;
  }

  public String getShopId() {
    return data.gymId + "";
  }

  public String getPriceStr() {
    return data.price;
  }

  public String getPriceDesc() {
    return data.price_desc;
  }

  public boolean isMan() {
    return data.sex == Constants.SEX_MALE;
  }

  public int getSpeedyId() {
    return data.speedyId;
  }

  public int getStatus() {
    return data.status;
  }

  public void setStatus(int status) {
    data.status = status;
  }

  public String getStatusTips() {
    return data.status_tips;
  }

  public void setStatusTips(String tips) {
    data.status_tips = tips;
  }

  public void setShowHi(int ishow) {
    data.is_show_hi = ishow;
  }

  /**
   * Returns the same send_uid value as getSendId.
   */
  public long getChatId() {
    return data.send_uid;
  }

  public String getNickName() {
    return data.nickname;
  }

  public boolean isCustom() {
    return data.is_custom == 1;
  }

  public boolean hasWantDesc() {
    return !TextUtils.isEmpty(data.want_desc);
  }

  public boolean hasImage() {
    return data.img_path != null && data.img_path.size() > 0;
  }

  public List<UpImgInfo> getImages() {
    return data.img_path;
  }

  public void setEndDate(long endDate) {
    data.endDate = endDate;
  }

  /**
   * Becomes true only after getEndTime has found less than one second remaining for this grabbable
   * order.
   */
  public boolean execCountDownTimer() {
    return data.countDownTimer;
  }

  public long getSendId() {
    return data.send_uid;
  }

  public String getSkillType() {
    return data.skill_type;
  }

  public String getCredit() {
    return String.valueOf(data.credit);
  }

  public String getCreditImgUrl() {
    return data.credit_img_url;
  }

  /**
   * 高端令狐冲 0 不显示打招呼 1 显示打招呼
   */
  public boolean isShowHI() {
    // Any value other than 1, including unexpected ones, counts as not showing the greeting.
    if (data.is_show_hi == 1) {
      return true;
    } else if (data.is_show_hi == 0) {
      return false;
    }
    return false;
  }

  //高端令狐冲 获取剩余时间
  public int getEndTime() {
    // The row matching this speedyId holds the absolute end date saved the first time the order
    // was counted down.
    SpeedInfoDao speedInfoDao = DBOpenHelper.get().getSpeedInfoDao();
    SpeedInfo speedInfo = speedInfoDao.queryBuilder().where(SpeedInfoDao.Properties.SpeedyId.eq(getSpeedyId())).unique();
    if (speedInfo != null) {
      // Only a grabbable order keeps counting; for any other status the saved row is deleted, so a
      // later grabbable state starts a fresh countdown.
      if (getStatus() == SpeedInfo.CAN_QIANG) {
        long time = speedInfo.getEndDate() - System.currentTimeMillis();
        MLog.i("balance time: " + time);
        // Example: a deadline 5,400 ms away returns 5, while 800 ms away sets countDownTimer and
        // returns 0.
        if (time < 1000) {
          data.countDownTimer = true;
          return 0;
        } else {
          return (int) time / 1000;
        }
      } else {
        speedInfoDao.delete(speedInfo);
      }
    } else {
      if (getStatus() == SpeedInfo.CAN_QIANG) {
        // First time seen: with grab_wait_time 30, the end date becomes now plus 30,000 ms, the
        // data is inserted with it, and the full 30 is returned.
        setEndDate(System.currentTimeMillis() + data.grab_wait_time * 1000);
        speedInfoDao.insert(data);
        return data.grab_wait_time;
      }
    }
    // Reached for any non-grabbable order, whether or not a row existed.
    return 0;
  }

  public boolean hasHideIdentitiy() {
    return data.is_hide_identity == 1;
  }

  //是否开启限制抢单模式
  public boolean limitGrab() {
    // Positive means the order has a grab wait; a zero or negative value means no limit.
    return data.grab_wait_time > 0;
  }

  public String getLongLat() {
    return data.long_lat;
  }

  public int getDatingDistance() {
    return datingDistance;
  }

  public void setDatingDistance(int datingDistance) {
    this.datingDistance = datingDistance;
  }
}
