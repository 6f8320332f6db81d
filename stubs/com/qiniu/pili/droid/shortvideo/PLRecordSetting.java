// Stand-in for the Qiniu short video SDK's PLRecordSetting: the longest total recording and the
// file the recorded sections are joined into.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    long maxRecordDuration = 10 * 1000;
    String videoFilepath;

    public PLRecordSetting setMaxRecordDuration(long durationMs) {
        maxRecordDuration = durationMs;
        return this;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    /**
     * The directory is ignored in this stub, unlike the SDK, which keeps the recorded sections
     * there.
     */
    public PLRecordSetting setVideoCacheDir(String dir) {
        return this;
    }

    public PLRecordSetting setVideoFilepath(String filepath) {
        videoFilepath = filepath;
        return this;
    }
}
