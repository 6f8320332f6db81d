/*
 * The Builder fixes the message when it creates the dialog, and onCreate applies it when the
 * dialog is first shown. The beyond_loading_dialog layout must contain a TextView with the id
 * beyond_loading_message.
 */
package com.solnevel.beyond.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solnevel.beyond.R;

/**
 * A small modal dialog with a spinner and an optional message, made through {@link Builder}.
 */
public class LoadingDialog extends Dialog {

    private final String mMessage;

    /**
     * Private, so the Builder is the only way to make one.
     */
    private LoadingDialog(Context context, String message) {
        super(context);
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because a window feature must be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.beyond_loading_dialog);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background, so only the layout's own drawing shows instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView message = findViewById(R.id.beyond_loading_message);
        message.setText(mMessage);
        // A null or empty message hides the text and leaves the spinner on its own.
        message.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {

        private final Context mContext;
        private String mMessage;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public LoadingDialog create() {
            return new LoadingDialog(mContext, mMessage);
        }
    }
}
