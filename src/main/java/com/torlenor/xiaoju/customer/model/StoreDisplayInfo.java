/*
 * Parcelable bundle of display strings for a store page, plus a nested SubmitBtn that carries one
 * shopPublish string. Each class serializes field by field, and each protected Parcel constructor
 * reads back in the exact order its writeToParcel writes. StoreDetailInfo embeds this type as its
 * display field and reads ifComment and recomment from it to build its comment label.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreDisplayInfo implements Parcelable {

    public SubmitBtn submit;
    public String title;
    public String reserve;
    public String ifComment;
    public String recomment;
    public String statement;

    public StoreDisplayInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * submit is declared first but written last. The reading constructor follows the same order,
     * so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.reserve);
        dest.writeString(this.ifComment);
        dest.writeString(this.recomment);
        dest.writeString(this.statement);
        dest.writeParcelable(this.submit, flags);
    }

    protected StoreDisplayInfo(Parcel in) {
        this.title = in.readString();
        this.reserve = in.readString();
        this.ifComment = in.readString();
        this.recomment = in.readString();
        this.statement = in.readString();
        // Passing SubmitBtn's class loader lets the nested type's CREATOR be found when
        // unparcelling, and a null submit written with writeParcelable reads back as null.
        this.submit = in.readParcelable(SubmitBtn.class.getClassLoader());
    }

    public static final Parcelable.Creator<StoreDisplayInfo> CREATOR = new Parcelable.Creator<StoreDisplayInfo>() {
        @Override
        public StoreDisplayInfo createFromParcel(Parcel source) {
            return new StoreDisplayInfo(source);
        }

        @Override
        public StoreDisplayInfo[] newArray(int size) {
            return new StoreDisplayInfo[size];
        }
    };

    /**
     * Nested Parcelable that wraps a single shopPublish string. Because it is static, it holds no
     * reference to an enclosing StoreDisplayInfo.
     */
    public static class SubmitBtn implements Parcelable {
        public String shopPublish;

        public SubmitBtn() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shopPublish);
        }

        protected SubmitBtn(Parcel in) {
            this.shopPublish = in.readString();
        }

        public static final Parcelable.Creator<SubmitBtn> CREATOR = new Parcelable.Creator<SubmitBtn>() {
            @Override
            public SubmitBtn createFromParcel(Parcel source) {
                return new SubmitBtn(source);
            }

            @Override
            public SubmitBtn[] newArray(int size) {
                return new SubmitBtn[size];
            }
        };
    }
}
