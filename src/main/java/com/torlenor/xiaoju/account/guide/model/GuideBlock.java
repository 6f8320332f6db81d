/*
 * Holds the registration guide content as three parts (a welcome section, a list of question pages
 * and a closing section) and carries it between Android components through a Parcel. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. Each nested type is read
 * back with its own CREATOR or class loader.
 */
package com.torlenor.xiaoju.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GuideBlock implements Parcelable {
    public RegisterWelcomeInfo reg_welcome;
    public ArrayList<QuestionBlock> reg_wel_question;
    public Id3 reg_wel_question_end;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reg_welcome, flags);
        // writeTypedList writes the item count, or -1 for a null list, before the items.
        // createTypedArrayList reads that count back using QuestionBlock.CREATOR, so a null list
        // comes back as null.
        dest.writeTypedList(this.reg_wel_question);
        dest.writeParcelable(this.reg_wel_question_end, flags);
    }

    public GuideBlock() {
    }

    protected GuideBlock(Parcel in) {
        this.reg_welcome = in.readParcelable(RegisterWelcomeInfo.class.getClassLoader());
        this.reg_wel_question = in.createTypedArrayList(QuestionBlock.CREATOR);
        this.reg_wel_question_end = in.readParcelable(Id3.class.getClassLoader());
    }

    public static final Parcelable.Creator<GuideBlock> CREATOR = new Parcelable.Creator<GuideBlock>() {
        @Override
        public GuideBlock createFromParcel(Parcel source) {
            return new GuideBlock(source);
        }

        @Override
        public GuideBlock[] newArray(int size) {
            return new GuideBlock[size];
        }
    };
}
