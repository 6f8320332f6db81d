package com.torlenor.xiaoju.chat.listener;

import android.widget.EditText;

/**
 * Callback set of the primary input bar, one level below the chat input menu, which turns these
 * taps into higher-level events.
 */
public interface EaseChatPrimaryMenuListener {
    /**
     * when send button clicked
     * 
     * @param content message content
     */
    void onSendBtnClicked(String content);

    /**
     * when extend button clicked
     * 
     * @param view
     */
    void onToggleExtendClicked(EditText view);

    /**
     * when voice recording button clicked
     */
    void onToggleVoiceBtnClicked();

    /**
     * when emotion button clicked
     */
    void onToggleEmojiconClicked();

    /**
     * when edit text clicked
     * 
     */
    void onEditTextClicked();

    /**
     * when switch to voice mode
     * @param editetext
     */
    void onKeyboardClicked(EditText editetext);
    /**
     * when voice recording complete
     */
    void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);

}
