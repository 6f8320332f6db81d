// Stand-in for the Qiniu short video SDK's PLFaceBeautySetting: the recorder's beauty filter levels
// (no frames are filtered here).
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
    /**
     * The levels are ignored in this stub, unlike the SDK, which keeps them for its filter.
     */
    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
    }
}
