/*
 * A callback that receives the Toast passed when a bad-token failure is caught.
 */
package com.torlenor.xiaoju.utils.toast;

import android.widget.Toast;

public interface BadTokenListener {
    void onBadTokenCaught(Toast toast);
}
