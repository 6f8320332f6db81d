/*
 * Carries seven text fields of a guide page as a Parcelable: a question heading, two question
 * lines, a title, body text, a button label and jump_url. All fields are strings, written and read
 * in one fixed order. Swapping two lines on only one side would silently swap those values after
 * unparceling, with no error.
 */
package com.torlenor.xiaoju.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Id3 implements Parcelable {
    public String question_title;
    public String question_1;
    public String question_2;
    public String title;
    public String content;
    public String button;

    public String jump_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question_title);
        dest.writeString(this.question_1);
        dest.writeString(this.question_2);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.button);
        dest.writeString(this.jump_url);
    }

    public Id3() {
    }

    /**
     * writeString and readString encode null, so unset fields come back as null rather than as
     * empty text.
     */
    protected Id3(Parcel in) {
        this.question_title = in.readString();
        this.question_1 = in.readString();
        this.question_2 = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.button = in.readString();
        this.jump_url = in.readString();
    }

    public static final Parcelable.Creator<Id3> CREATOR = new Parcelable.Creator<Id3>() {
        @Override
        public Id3 createFromParcel(Parcel source) {
            return new Id3(source);
        }

        @Override
        public Id3[] newArray(int size) {
            return new Id3[size];
        }
    };
}
