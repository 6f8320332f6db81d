/*
 * Holds one question-and-answer entry (its ids, status, type, question and answer texts, link and
 * a hide flag) on top of BaseInfo, and flattens both layers into an Android Parcel. The BaseInfo
 * section is written and read first, then the eight strings and the int in declaration order, so
 * the superclass and subclass sections line up on both sides.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class QaRetItem extends BaseInfo implements Parcelable, IModel {

    public String id;
    public String status;
    public String type;
    public String question;
    public String answer;
    public String url;
    public String coach_uid;
    public String question_id;
    /**
     * Parcelled as an int. The default constructor leaves it at 0.
     */
    public int hide;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the first call, so that the base section comes before this class's fields and
        // matches super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeString(this.url);
        dest.writeString(this.coach_uid);
        dest.writeString(this.question_id);
        dest.writeInt(this.hide);
    }

    public QaRetItem() {
    }

    protected QaRetItem(Parcel in) {
        super(in);
        this.id = in.readString();
        this.status = in.readString();
        this.type = in.readString();
        this.question = in.readString();
        this.answer = in.readString();
        this.url = in.readString();
        this.coach_uid = in.readString();
        this.question_id = in.readString();
        this.hide = in.readInt();
    }

    public static final Parcelable.Creator<QaRetItem> CREATOR = new Parcelable.Creator<QaRetItem>() {
        @Override
        public QaRetItem createFromParcel(Parcel source) {
            return new QaRetItem(source);
        }

        @Override
        public QaRetItem[] newArray(int size) {
            return new QaRetItem[size];
        }
    };
}
