package com.torlenor.xiaoju.chat.listener;

import android.widget.EditText;

import com.torlenor.xiaoju.chat.layout.model.EaseEmojicon;

/**
 * Callback set the chat input area uses to report sends, voice clips, big emoticons and menu
 * toggles to its host.
 */
public interface ChatInputMenuListener {

    /**
     * when send button clicked
     * 
     * @param content message content
     */
    void onSendMessage(String content);

    /**
     * when extend button clicked
     * @param close extend menu close or not
     * 
     */
    void onExtendClicked(boolean close);

    /**
     * when edit text clicked
     * 
     */
    void onEditTextClicked();

    /**
     * when voice recording complete
     * 
     * @param voiceFilePath voice file path
     * @param voiceTimeLength voice time length
     */
    void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);

    /**
     * when big emoticon chosen added
     * @param emojicon
     */
    void onBigExpressionClicked(EaseEmojicon emojicon);
    
    /**
     * when switch to voice mode 当图片左边转换成键盘时
     * @param editetext
     */
    void onKeyboardClicked(EditText editetext);
}
