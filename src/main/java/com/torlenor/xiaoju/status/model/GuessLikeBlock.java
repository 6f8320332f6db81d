/*
 * Parcelable block of a type code and a list of CoachUserInfo. It extends no base class, so only
 * these two fields go into the parcel, and the Parcel constructor reads them in the same order.
 */
package com.torlenor.xiaoju.status.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;

import java.util.ArrayList;

public class GuessLikeBlock implements IModel, Parcelable {

    public int type; //类型 0 无 1、线上教练 2、外地教练
    public ArrayList<CoachUserInfo> guess_like_list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // The typed form writes no per-item class name and relies on CoachUserInfo.CREATOR when
        // reading; a null list comes back as null.
        dest.writeTypedList(this.guess_like_list);
    }

    public GuessLikeBlock() {
    }

    protected GuessLikeBlock(Parcel in) {
        this.type = in.readInt();
        this.guess_like_list = in.createTypedArrayList(CoachUserInfo.CREATOR);
    }

    public static final Parcelable.Creator<GuessLikeBlock> CREATOR = new Parcelable.Creator<GuessLikeBlock>() {
        @Override
        public GuessLikeBlock createFromParcel(Parcel source) {
            return new GuessLikeBlock(source);
        }

        @Override
        public GuessLikeBlock[] newArray(int size) {
            return new GuessLikeBlock[size];
        }
    };
}
