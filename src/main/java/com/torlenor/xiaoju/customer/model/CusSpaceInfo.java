/*
 * Holds one profile-space payload (a user's info, media lists, auth blocks, flags and links) and
 * moves it between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * walk the fields in one fixed order, starting with the BaseInfo part, because a Parcel stores
 * values by position with no names. The CREATOR is what the platform calls to rebuild an instance.
 * isShowJob is the only method here that reads fields to decide something.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.BottomRightButton;
import com.torlenor.xiaoju.servicer.model.Comment;
import com.torlenor.xiaoju.servicer.model.FaceVideoAuth;
import com.torlenor.xiaoju.servicer.model.IdcardAuth;
import com.torlenor.xiaoju.servicer.model.JobAuth;
import com.torlenor.xiaoju.servicer.model.Photo;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.model.WxSell;

import java.util.List;

public class CusSpaceInfo extends BaseInfo implements Parcelable {

    public UserInfo userinfo;
    public List<Video> videos;
    public Video facevideo;
    public List<Photo> photos;
    public UpConfig up_config;
    public Comment comment;
    public String distance;
    public BottomRightButton bottom_button;
    public JobAuth job_auth;
    public FaceVideoAuth facevideoauth;
    public String facevideo_example_url;
    public int is_black;
    public String report_url;
    public int check_coach;
    public WxSell wx_sell;
    public IdcardAuth idcard_auth;
    public int is_hide_identity;
    public String remark;
    public List<CommentUserList> comment_user_list;

    public int is_show_hi;

    public CusSpaceInfo() {

    }

    /**
     * True only when job_auth exists and its job text is neither null nor empty, since
     * TextUtils.isEmpty treats both as empty; a JobAuth whose job is "" gives false.
     */
    public boolean isShowJob() {
        return job_auth != null && !TextUtils.isEmpty(job_auth.job);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseInfo fields go first so that the constructor's super(in) reads them back before
        // any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userinfo, flags);
        // writeTypedList records a size before the items, and createTypedArrayList in the
        // constructor uses that size to rebuild an ArrayList with Video.CREATOR.
        dest.writeTypedList(this.videos);
        dest.writeParcelable(this.facevideo, flags);
        dest.writeTypedList(this.photos);
        dest.writeParcelable(this.up_config, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeString(this.distance);
        dest.writeParcelable(this.bottom_button, flags);
        dest.writeParcelable(this.job_auth, flags);
        dest.writeParcelable(this.facevideoauth, flags);
        dest.writeString(this.facevideo_example_url);
        dest.writeInt(this.is_black);
        dest.writeString(this.report_url);
        dest.writeInt(this.check_coach);
        dest.writeParcelable(this.wx_sell, flags);
        dest.writeParcelable(this.idcard_auth, flags);
        // Written after idcard_auth and before is_hide_identity, unlike the field declarations;
        // the constructor follows this write order, not the declaration order, and any new field
        // must be added at the same point on both sides.
        dest.writeTypedList(this.comment_user_list);
        dest.writeInt(this.is_hide_identity);
        dest.writeString(this.remark);
        dest.writeInt(this.is_show_hi);
    }

    /**
     * Reads each value in the exact order writeToParcel wrote it; adding, removing or moving one
     * read on only one side shifts every later read onto the wrong value.
     */
    protected CusSpaceInfo(Parcel in) {
        super(in);
        // Passing the class loader of each target type lets readParcelable find that type's
        // CREATOR.
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.videos = in.createTypedArrayList(Video.CREATOR);
        this.facevideo = in.readParcelable(Video.class.getClassLoader());
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.up_config = in.readParcelable(UpConfig.class.getClassLoader());
        this.comment = in.readParcelable(Comment.class.getClassLoader());
        this.distance = in.readString();
        this.bottom_button = in.readParcelable(BottomRightButton.class.getClassLoader());
        this.job_auth = in.readParcelable(JobAuth.class.getClassLoader());
        this.facevideoauth = in.readParcelable(FaceVideoAuth.class.getClassLoader());
        this.facevideo_example_url = in.readString();
        this.is_black = in.readInt();
        this.report_url = in.readString();
        this.check_coach = in.readInt();
        this.wx_sell = in.readParcelable(WxSell.class.getClassLoader());
        this.idcard_auth = in.readParcelable(IdcardAuth.class.getClassLoader());
        this.comment_user_list = in.createTypedArrayList(CommentUserList.CREATOR);
        this.is_hide_identity = in.readInt();
        this.remark = in.readString();
        this.is_show_hi = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Used by Parcel and Intent code to rebuild single instances and arrays of this type.
     */
    public static final Creator<CusSpaceInfo> CREATOR = new Creator<CusSpaceInfo>() {
        @Override
        public CusSpaceInfo createFromParcel(Parcel source) {
            return new CusSpaceInfo(source);
        }

        @Override
        public CusSpaceInfo[] newArray(int size) {
            return new CusSpaceInfo[size];
        }
    };
}
