/*
 * Parcelable comment data on top of BaseInfo. It holds title and text strings, int fields such as
 * is_delay, show_comment and sex, and two CommentDelay objects. It also holds two ProfileFeedback
 * settings, invite and carefully blocks, and a list of CommentData entries. writeToParcel and the
 * Parcel constructor walk the same field order after the BaseInfo fields.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class UserComment extends BaseInfo implements Parcelable {
    public CommentDelay comment_delay;
    /**
     * Same type as comment_delay, so both are read with CommentDelay's class loader.
     */
    public CommentDelay comment_turntable;
    public int is_delay;
    public String comment_title;
    public String comment_fin;
    public String comment_subtitle;
    public String comment_submit;
    public ProfileFeedback feedback;
    public InviteFriend invite_friend;
    public CarefullyInfo carefully;
    public int show_comment;
    public int sex;
    public List<CommentData> comment_data;
    public ProfileFeedback profile_feedback;

    public UserComment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then the fields below in the order the constructor reads them.
        // feedback and profile_feedback are both ProfileFeedback but sit at different positions,
        // so moving one line would exchange their values.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.comment_delay, flags);
        dest.writeParcelable(this.comment_turntable, flags);
        dest.writeInt(this.is_delay);
        dest.writeString(this.comment_title);
        dest.writeString(this.comment_fin);
        dest.writeString(this.comment_subtitle);
        dest.writeString(this.comment_submit);
        dest.writeParcelable(this.feedback, flags);
        dest.writeParcelable(this.invite_friend, flags);
        dest.writeParcelable(this.carefully, flags);
        dest.writeInt(this.show_comment);
        dest.writeInt(this.sex);
        // Rebuilt with CommentData.CREATOR: a null list reads back as null, and an empty list
        // stays empty.
        dest.writeTypedList(this.comment_data);
        dest.writeParcelable(this.profile_feedback, flags);
    }

    protected UserComment(Parcel in) {
        super(in);
        this.comment_delay = in.readParcelable(CommentDelay.class.getClassLoader());
        this.comment_turntable = in.readParcelable(CommentDelay.class.getClassLoader());
        this.is_delay = in.readInt();
        this.comment_title = in.readString();
        this.comment_fin = in.readString();
        this.comment_subtitle = in.readString();
        this.comment_submit = in.readString();
        this.feedback = in.readParcelable(ProfileFeedback.class.getClassLoader());
        this.invite_friend = in.readParcelable(InviteFriend.class.getClassLoader());
        this.carefully = in.readParcelable(CarefullyInfo.class.getClassLoader());
        this.show_comment = in.readInt();
        this.sex = in.readInt();
        this.comment_data = in.createTypedArrayList(CommentData.CREATOR);
        this.profile_feedback = in.readParcelable(ProfileFeedback.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserComment> CREATOR = new Parcelable.Creator<UserComment>() {
        @Override
        public UserComment createFromParcel(Parcel source) {
            return new UserComment(source);
        }

        @Override
        public UserComment[] newArray(int size) {
            return new UserComment[size];
        }
    };
}
