/*
 * Parcelable ranking teaser made of a title, a list of avatar URLs and a link target. The three
 * fields are written and read in the same order. CoachUserBlock nests it with writeParcelable.
 */
package com.torlenor.xiaoju.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

import java.util.ArrayList;

public class RankingListInfo implements IModel, Parcelable {

    public String title;
    public ArrayList<String> rank_first_face;       //  头像
    public String rank_link;                        //  跳转链接

    public RankingListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // The avatar list holds plain strings, so it is written with writeStringList and rebuilt
        // with createStringArrayList, not as a typed list.
        dest.writeStringList(this.rank_first_face);
        dest.writeString(this.rank_link);
    }

    protected RankingListInfo(Parcel in) {
        this.title = in.readString();
        this.rank_first_face = in.createStringArrayList();
        this.rank_link = in.readString();
    }

    public static final Parcelable.Creator<RankingListInfo> CREATOR = new Parcelable.Creator<RankingListInfo>() {
        @Override
        public RankingListInfo createFromParcel(Parcel source) {
            return new RankingListInfo(source);
        }

        @Override
        public RankingListInfo[] newArray(int size) {
            return new RankingListInfo[size];
        }
    };
}
