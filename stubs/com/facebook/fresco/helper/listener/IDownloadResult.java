// Stand-in for the Fresco helper library's IDownloadResult (com.facebook.fresco.helper.listener):
// names the file a Phoenix download writes to, and receives that path when the download ends.
package com.facebook.fresco.helper.listener;

public abstract class IDownloadResult implements IResult<String> {

    private final String mFilePath;

    public IDownloadResult(String filePath) {
        this.mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
