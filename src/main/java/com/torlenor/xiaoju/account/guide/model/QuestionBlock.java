/*
 * Describes one guide question page: a title, a list of plain strings in item, a list of
 * OptionsInfo entries that each carry a checked flag, and a button label. The two lists are
 * parcelled in different ways, so their null handling differs on the way back.
 */
package com.torlenor.xiaoju.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuestionBlock implements Parcelable {
    public String title;
    public ArrayList<String> item;
    public ArrayList<OptionsInfo> optionsInfos;
    public String button;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeStringList(this.item);
        // writeList stores each OptionsInfo through the generic value path, which records its
        // class name. For this reason reading needs OptionsInfo's class loader.
        dest.writeList(this.optionsInfos);
        dest.writeString(this.button);
    }

    public QuestionBlock() {
    }

    protected QuestionBlock(Parcel in) {
        this.title = in.readString();
        // createStringArrayList returns null if a null list was written.
        this.item = in.createStringArrayList();
        // readList appends into an existing list, so the list is created first. A null
        // optionsInfos on the writing side therefore comes back here as an empty list, not null.
        this.optionsInfos = new ArrayList<OptionsInfo>();
        in.readList(this.optionsInfos, OptionsInfo.class.getClassLoader());
        this.button = in.readString();
    }

    public static final Parcelable.Creator<QuestionBlock> CREATOR = new Parcelable.Creator<QuestionBlock>() {
        @Override
        public QuestionBlock createFromParcel(Parcel source) {
            return new QuestionBlock(source);
        }

        @Override
        public QuestionBlock[] newArray(int size) {
            return new QuestionBlock[size];
        }
    };
}
