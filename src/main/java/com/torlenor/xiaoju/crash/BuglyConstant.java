/*
 * Holds public static integer identifiers grouped by screen: service space, skills, photo album,
 * video and video calls; none are final.
 */
package com.torlenor.xiaoju.crash;

public class BuglyConstant {

    //服务空间
    public static int SERVICE_SPACE_FRA = 77095;
    //服务技能
    public static int SERVICE_SKILL_FRA = 77096;
    //相册
    public static int PHOTO_ALBUM_FRA = 77098;
    //视频
    public static int VIDEO_ALBUM_FRA = 77101;

    //视频通话呼入
    public static int VIDEO_CHAT_CALLED_FRA = 77092;
    public static int VIDEO_CHAT_CALLING_FRA = 77094;

}
