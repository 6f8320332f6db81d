/*
 * Hint dialog built entirely in its constructor. It inflates a fixed layout and ignores taps
 * outside the window, and tapping the tv_publish_mask view dismisses it.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.torlenor.xiaoju.R;

public class VideoChatDefaultHintDialog extends Dialog {
    public VideoChatDefaultHintDialog(Context context) {
        super(context, R.style.confirm_dialog);
        setContentView(R.layout.video_chat_default_hint_dialog);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_publish_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoChatDefaultHintDialog.this.dismiss();
            }
        });
    }
}
