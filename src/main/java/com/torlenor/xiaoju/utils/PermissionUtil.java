/*
 * Checks whether the camera and microphone can really be used by opening the hardware, and turns
 * failures into requests for the UI. The again*Verify methods gate on isPermissionBlack and run
 * the cameraIsCanUse and audioIsCanUse probes. On failure they post a permission code string to
 * RxBus under OBSERVABLE_PERMISSION_ASK_CODE. A listener can pass that same string to
 * getPermissionMessage to get the brand-specific settings path to show the user. Because the
 * probes grab the real devices, they can fail while another component holds the camera or
 * recorder.
 */
package com.torlenor.xiaoju.utils;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

/**
 * 权限工具类
 */

public class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    /**
     * 视频通话简单校验权限是否被拒
     */
    public static boolean againVideoChatSimpleVerify() {
        // Posts no event, so the caller decides how to react. The result is true only when both
        // probes succeed, and each probe opens and releases real hardware.
        if (isPermissionBlack()) {
            if (cameraIsCanUse() && audioIsCanUse()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 视频通话二度校验权限是否被拒
     */
    public static boolean againVideoChatVerify() {
        // Unlike the simple variant, a failure posts one combined CAMERA_AUDIO_PERMISSION code
        // rather than naming which device failed. The audio probe is skipped when the camera probe
        // fails, since && short-circuits.
        if (isPermissionBlack()) {
            if (cameraIsCanUse() && audioIsCanUse()) {
                return true;
            }
            RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
            return false;
        }
        return true;
    }

    /**
     * 检查相机录音是否被拒
     */
    public static boolean againCameraAudioVerify() {
        if (isPermissionBlack()) {
            // The camera is probed first, so a camera failure posts CAMERA_PERMISSION and the
            // audio probe never runs. AUDIO_PERMISSION is posted only when the camera passed and
            // the microphone failed.
            if (!cameraIsCanUse()) {
                RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
                return false;
            }
            if (!audioIsCanUse()) {
                RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.AUDIO_PERMISSION));
                return false;
            }
            // Passing both earlier checks means each probe runs a second time here. The combined
            // code below is posted only if one of these repeated probes now gives a different
            // answer.
            if (cameraIsCanUse() && audioIsCanUse()) {
                return true;
            }
            RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
            return false;
        }
        return true;
    }

    /**
     * 检查相机是否被拒
     */
    public static boolean againCameraVerify() {
        if (isPermissionBlack()) {
            // Posts CAMERA_PERMISSION on failure. Every other path returns true, so the result
            // equals the camera probe's outcome.
            if (!cameraIsCanUse()) {
                RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
                return false;
            }
            if (cameraIsCanUse()) {
                return true;
            }
        }
        return true;
    }

    /**
     * 检查录音是否被拒
     */
    public static boolean againAudioVerify() {
        if (isPermissionBlack()) {
            // Posts AUDIO_PERMISSION on failure. Every other path returns true, so the result
            // equals the microphone probe's outcome.
            if (!audioIsCanUse()) {
                RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.AUDIO_PERMISSION));
                return false;
            }
            if (audioIsCanUse()) {
                return true;
            }
        }
        return true;
    }

    /**
     * 是否后台配置的被拒列表内的机型
     *
     * @return true属于列表内的机型，false不属于列表内的机型
     */
    public static boolean is22VerPermissionBlackList() {
        // The stored value is a comma-separated list of models. The device model has its spaces
        // removed and is compared case-insensitively to each entry exactly as written. For model
        // "MI 6", the entry "mi6" matches, while " mi6" with a leading space does not.
        boolean flag = false;
        try {
            String permissionBlackListStr = AppConfig.permissionBlackList.get();
            MLog.i(TAG, "permissionBlackListStr: " + permissionBlackListStr);
            if (!TextUtils.isEmpty(permissionBlackListStr)) {
                String[] permissionBlackList = permissionBlackListStr.split(",");
                for (int i = 0; i < permissionBlackList.length; i++) {
                    if (DeviceUtils.getSystemModel().replace(" ", "").equalsIgnoreCase(permissionBlackList[i])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the config or the model is only logged, and the method
            // then reports false.
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * 相机是否可使用
     *
     * @return true:可用，false:不可用
     */
    public static boolean cameraIsCanUse() {
        // Starts true and is cleared only if opening or the parameter round-trip throws.
        // Camera.open() with no argument opens the first back-facing camera and returns null when
        // there is none; getParameters then throws, and the camera counts as unusable.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            // Reading and writing back the unchanged parameters exercises the opened camera beyond
            // open() itself, and a throw here also marks it unusable.
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // Release runs whether or not the probe failed, so the camera is free for the caller
        // afterwards. A release error is logged but does not change the result.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }

    /**
     * 录音是否可使用
     *
     * @return true:可用，false:不可用
     */
    public static boolean audioIsCanUse() {
        boolean isCanUse = true;
        // The temporary output file is named from the current time in milliseconds and placed in
        // the app's voice directory. It is deleted at the end on every path.
        String tempFileName = FileUtils.getVoiceFileName(String.valueOf(System.currentTimeMillis()));
        String voiceFilePath = FileUtils.getVoiceDir(DatingApp.get()) + "/" + tempFileName;
        MediaRecorder mRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, then output format, then encoder and
            // output file, then prepare. Recording is never started, so success only means the
            // microphone setup prepared without error.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(voiceFilePath);
            mRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            isCanUse = false;
        } finally {
            // 未启动录音时 stop 会抛异常，这里一并捕获
            try {
                // Release happens after this block, whether or not stop throws.
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Removes the temporary file after the recorder is released, whether or not the probe
        // succeeded.
        FileUtils.deleteFile(voiceFilePath);
        return isCanUse;
    }


    // 是否需要对权限做二次校验，当前始终需要
    public static boolean isPermissionBlack() {
        // Because this returns true, every again*Verify method runs the hardware probes on each
        // call.
        return true;

    }

    /**
     * 主动申请权限时获取当前品牌机型的教授权限路径
     */

    public static String getPermissionMessage(String params) {
        // Brands are checked in the order Meitu, Oppo, Xiaomi, Huawei, Meizu, and the first match
        // picks the wording. params must equal String.valueOf of an EventType code, the same
        // string the verify methods post. For example, on a Huawei device the AUDIO_PERMISSION
        // code yields the microphone settings path.
        if (DeviceUtils.isMeitu()) {
            // 美图手机权限打开路径描述
            if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_PERMISSION))) {
                return "在权限管家-小聚-开启拍照和录像权限，以正常使用拍照功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.AUDIO_PERMISSION))) {
                return "在权限管家-小聚-开启录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION))) {
                return "在权限管家-小聚-开启拍照和录像、录音权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.LOCATION_PERMISSION))) {
                return "在权限管家-小聚-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.STORAGE_PERMISSION))) {
                return "在权限管家-小聚-开启存储空间权限，以正常使用小聚功能";
            }
        } else if (DeviceUtils.isOppo()) {
            //oppo手机权限打开路径描述
            if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_PERMISSION))) {
                return "在手机管家-应用权限管理-小聚-开启使用摄像头权限，以正常使用拍照功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.AUDIO_PERMISSION))) {
                return "在手机管家-应用权限管理-小聚-开启通话录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION))) {
                return "在手机管家-应用权限管理-小聚-开启使用摄像头、录音或通话录音权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.LOCATION_PERMISSION))) {
                return "在手机管家-应用权限管理-小聚-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.STORAGE_PERMISSION))) {
                return "在手机管家-应用权限管理-小聚-开启存储空间权限，以正常使用小聚功能";
            }
        } else if (DeviceUtils.isXiaomi()) {
            // 小米手机权限打开路径描述
            if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_PERMISSION))) {
                return "在设置-授权管理-应用权限管理-小聚-开启相机权限，以正常使用拍照功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.AUDIO_PERMISSION))) {
                return "在设置-授权管理-应用权限管理-小聚-开启录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION))) {
                return "在设置-授权管理-应用权限管理-小聚-开启相机、录音权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.LOCATION_PERMISSION))) {
                return "在设置-授权管理-应用权限管理-小聚-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.STORAGE_PERMISSION))) {
                return "在设置-授权管理-应用权限管理-小聚-开启存储空间权限，以正常使用小聚功能";
            }
        } else if (DeviceUtils.isHuawei()) {
            // 华为手机权限打开路径描述
            if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_PERMISSION))) {
                return "在设置-权限管理-小聚-开启相机，以正常使用拍照功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.AUDIO_PERMISSION))) {
                return "在设置-权限管理-小聚-开启麦克风权限，以正常使用录音功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION))) {
                return "在设置-权限管理-小聚-开启相机、麦克风权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.LOCATION_PERMISSION))) {
                return "在设置-权限管理-小聚-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.STORAGE_PERMISSION))) {
                return "在设置-权限管理-小聚-开启存储空间权限，以正常使用小聚功能";
            }
        } else if (DeviceUtils.isMeizu()) {
            // 魅族手机权限打开路径描述
            if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_PERMISSION))) {
                return "在手机管家-权限管理-应用管理-小聚-开启拍照和录像权限，以正常使用拍照功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.AUDIO_PERMISSION))) {
                return "在手机管家-权限管理-应用管理-小聚-开启通话及本地录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION))) {
                return "在手机管家-权限管理-应用管理-小聚-开启拍照和录像、通话及本地录音权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.LOCATION_PERMISSION))) {
                return "在手机管家-权限管理-应用管理-小聚-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.STORAGE_PERMISSION))) {
                return "在手机管家-权限管理-应用管理-小聚-开启存储空间权限，以正常使用小聚功能";
            }
        } else {
            // 其他手机权限打开路径描述
            if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_PERMISSION))) {
                return "在设置-应用-小聚-权限中开启相机权限，以正常使用拍照功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.AUDIO_PERMISSION))) {
                return "在设置-应用-小聚-权限中开启录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION))) {
                return "在设置-应用-小聚-权限中开启相机、录音权限，以正常使用录像功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.LOCATION_PERMISSION))) {
                return "在设置-应用-小聚-权限中开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(params, String.valueOf(EventType.STORAGE_PERMISSION))) {
                return "在设置-应用-小聚-权限中开启存储空间权限，以正常使用小聚功能";
            }
        }
        // Reached for a null or unrecognised code on any brand, so callers must handle a null
        // result.
        return null;
    }
}
