// Stand-in for the Qiniu short video SDK's a_2: the callback of PLShortVideoEnv.checkAuthentication,
// given the check's error code.
package com.qiniu.pili.droid.shortvideo;

public interface a_2 {
    void a(int errorCode);
}
