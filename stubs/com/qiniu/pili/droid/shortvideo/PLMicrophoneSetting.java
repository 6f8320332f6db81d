// Stand-in for the Qiniu short video SDK's PLMicrophoneSetting: the recorder's microphone (none is
// opened here).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
}
