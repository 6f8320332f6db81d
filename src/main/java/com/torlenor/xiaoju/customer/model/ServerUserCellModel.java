/*
 * Cell wrapper around a ServerUserInfo that exposes its checked state, price, uid and display
 * flags to list rows and can clone a partial copy of the user.
 */
package com.torlenor.xiaoju.customer.model;

import android.text.TextUtils;

import com.solnevel.beyond.model.CellModel;
import com.torlenor.xiaoju.utils.Constants;

public class ServerUserCellModel extends CellModel<ServerUserInfo> {

    public ServerUserCellModel(ServerUserInfo data) {
        super(data);
    }

    public void check() {
        // Both check overloads go through data.setCheck, while setCheck below assigns the field
        // directly and so skips whatever that setter does.
        data.setCheck(!data.check);
    }

    public void check(boolean check) {
        data.setCheck(check);
    }

    public boolean isCheck() {
        return data.check;
    }

    public void setCheck(boolean check) {
        data.check = check;
    }

    public int getPrice() {
        return data.price;
    }

    public void setPrice(int price) {
        data.price = price;
    }

    public int getServerUID() {
        return data.coach_uid;
    }

    public void setServerUID(int uid) {
        data.coach_uid = uid;
    }

    public boolean hasBlur() {
        // These flags count as set only at 1; 0 or any other value reads as false. hasBlur and
        // isVague test the same flag.
        return data.is_vague == 1;
    }

    public boolean isDisable() {
        return data.is_disable == 1;
    }

    public boolean isVague() {
        return data.is_vague == 1;
    }

    public boolean isLock() {
        return data.is_lock == 1;
    }

    public boolean isWoman() {
        return data.sex == Constants.SEX_FEMALE;
    }

    public boolean isStar() {
        // Only the string "1" counts as a star; null, empty, "0" or anything else gives false.
        if (TextUtils.isEmpty(data.is_star)) {
            return false;
        }
        if (TextUtils.equals("0", data.is_star)) {
            return false;
        }
        return TextUtils.equals("1", data.is_star);
    }

    public String getAvatarUrl() {
        return data.face;
    }

    public String getPrivilegeUrl() {
        return data.privilege_icon;
    }

    public boolean isPrivilege() {
        return false;
    }

    public ServerUserCellModel copy() {
        // Only uid, nickname, age, face, lock flag, sex and person_info carry over; check, price
        // and the vague, disable, star and privilege fields keep a new ServerUserInfo's starting
        // values.
        ServerUserInfo copy = new ServerUserInfo();
        copy.coach_uid = data.coach_uid;
        copy.nickname = data.nickname;
        copy.age = data.age;
        copy.face = data.face;
        copy.is_lock = data.is_lock;
        copy.sex = data.sex;
        copy.person_info = data.person_info;
        return new ServerUserCellModel(copy);
    }
}
