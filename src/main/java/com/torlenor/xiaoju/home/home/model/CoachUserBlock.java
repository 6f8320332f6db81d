/*
 * Parcelable payload for the coach list section: the coach list, ranking block, a 0/1 has-more
 * flag, a sync timestamp, floating activities, quick-order banners and a similar-coach list.
 * writeToParcel writes these after BaseInfo's own fields. The protected constructor reads them
 * back in the same order, and CREATOR calls that constructor when a parcel is unpacked.
 */
package com.torlenor.xiaoju.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.home3.model.HomeCategoryInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;

import java.util.ArrayList;

public class CoachUserBlock extends BaseInfo {

    public ArrayList<CoachUserInfo> list;       //  同城专享有品质教练
    public RankingListInfo rank_data;           //  排行榜
    public int has_more;                        //  List是否还有更多数据 0:无 1:有
    public long last_sync_time;                 //  上次获取数据时间戳
    public ArrayList<LuckActivityInfo> float_activity;            //  首页漂浮框
    public ArrayList<HomeCategoryInfo> speedy_banner_img;         //  快速下单banner
    public ArrayList<CoachUserInfo> guess_like_list;              //  相似教练列表

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first on both sides, matching super(in) as the first step of
        // the parcel constructor.
        super.writeToParcel(dest, flags);
        // Keep this sequence identical to the reads in the parcel constructor; parcel entries
        // carry no names, so adding or moving one field misaligns every read after it.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.rank_data, flags);
        dest.writeInt(this.has_more);
        dest.writeLong(this.last_sync_time);
        dest.writeTypedList(this.float_activity);
        dest.writeTypedList(this.speedy_banner_img);
        dest.writeTypedList(this.guess_like_list);
    }

    public CoachUserBlock() {
    }

    /**
     * Reached only through CREATOR; each read must mirror the matching write in writeToParcel,
     * step for step.
     */
    protected CoachUserBlock(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CoachUserInfo.CREATOR);
        // rank_data was written with writeParcelable, so reading it back needs a class loader that
        // can rebuild RankingListInfo.
        this.rank_data = in.readParcelable(RankingListInfo.class.getClassLoader());
        this.has_more = in.readInt();
        this.last_sync_time = in.readLong();
        this.float_activity = in.createTypedArrayList(LuckActivityInfo.CREATOR);
        this.speedy_banner_img = in.createTypedArrayList(HomeCategoryInfo.CREATOR);
        this.guess_like_list = in.createTypedArrayList(CoachUserInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CoachUserBlock> CREATOR = new Parcelable.Creator<CoachUserBlock>() {
        public CoachUserBlock createFromParcel(Parcel source) {
            return new CoachUserBlock(source);
        }

        public CoachUserBlock[] newArray(int size) {
            return new CoachUserBlock[size];
        }
    };
}
