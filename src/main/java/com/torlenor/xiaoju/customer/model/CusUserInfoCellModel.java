package com.torlenor.xiaoju.customer.model;

import com.solnevel.beyond.model.CellModel;
import com.torlenor.xiaoju.utils.Constants;

/**
 * Wraps a CusUserInfo for use as a list cell.
 */
public class CusUserInfoCellModel extends CellModel<CusUserInfo> {


    public CusUserInfoCellModel(CusUserInfo data) {
        super(data);
    }

    public String getSex(int sex) {
        // Only 1 maps to the first label. Every other value, including 0, maps to the second.
        if (sex == Constants.SEX_MALE)
            return "男";
        return "女";
    }

}
