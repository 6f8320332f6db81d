/*
 * Wraps a ProfessionalData in a CellModel and exposes its fields through getters, so a view can
 * read a coach's face URL, name, tag, order figures, intro and callback details.
 */
package com.torlenor.xiaoju.customer.model;

import com.solnevel.beyond.model.CellModel;

public class ProfessionalCellModel extends CellModel<ProfessionalData> {

    public ProfessionalCellModel(ProfessionalData data) {
        super(data);
    }

    public String getFaceUrl() {
        return data.face_url;
    }

    public String getName() {
        return data.nickname;
    }

    public String getLabel() {
        return data.tag;
    }

    public String getOrderCount() {
        return data.order_num;
    }

    public String getOrderRate() {
        return data.good_rate;
    }

    public String getIntroduce() {
        return data.intro;
    }

    public String getUrl() {
        // Requires callback_data to be non-null, both here and in getPostData.
        return data.callback_data.url;
    }

    public String getPostData() {
        return data.callback_data.postData;
    }

    public String getCoachUid() {
        // Turns the numeric uid into text; for example, 1024 becomes "1024", and an unset uid
        // gives "0".
        return String.valueOf(data.coach_uid);
    }
}
