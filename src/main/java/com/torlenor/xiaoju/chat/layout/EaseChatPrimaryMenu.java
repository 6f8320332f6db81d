/*
 * Builds the chat input bar from its layout and wires each control so that it first changes the
 * bar's own mode and then reports the tap to an optional EaseChatPrimaryMenuListener. Voice mode
 * shows the hold-to-talk button, and keyboard mode shows the text field. The text watcher and
 * setModeKeyboard keep the same rule: send is visible only while the field holds text, and "more"
 * is visible otherwise. The emoji panel edits the field at the cursor through onEmojiconInputEvent
 * and onEmojiconDeleteEvent.
 */
package com.torlenor.xiaoju.chat.layout;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.layout.recorder.CustomRecordStrategy;
import com.torlenor.xiaoju.chat.layout.recorder.RecordButton;
import com.torlenor.xiaoju.chat.listener.EaseChatPrimaryMenuListener;

/**
 * The chat's input bar (layout ease_widget_chat_primary_menu): voice/keyboard switch, the text
 * input or the hold-to-talk button, the emoji and "more" switches, and the send button (shown
 * while there is text). Its taps go to the chat input menu through EaseChatPrimaryMenuListener.
 */
public class EaseChatPrimaryMenu extends LinearLayout {

    private EditText editText;
    private View editTextLayout;
    private View buttonSetModeVoice;
    private View buttonSetModeKeyboard;
    private RecordButton buttonPressToSpeak;
    private View buttonMore;
    private View buttonSend;

    /**
     * Null until setChatPrimaryMenuListener is called. While it is null, the handlers still switch
     * modes and clear sent text, but they report nothing.
     */
    private EaseChatPrimaryMenuListener listener;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        init(context);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children to this bar, so the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
        editText = findViewById(R.id.et_sendmessage);
        editTextLayout = findViewById(R.id.edittext_layout);
        buttonSetModeVoice = findViewById(R.id.btn_set_mode_voice);
        buttonSetModeKeyboard = findViewById(R.id.btn_set_mode_keyboard);
        buttonPressToSpeak = findViewById(R.id.btn_press_to_speak);
        buttonMore = findViewById(R.id.btn_more);
        buttonSend = findViewById(R.id.btn_send);

        buttonPressToSpeak.setAudioRecord(new CustomRecordStrategy());
        // A finished recording reaches the listener as a file path and a length. If no listener is
        // set, the recording is dropped.
        buttonPressToSpeak.setRecordListener((voiceFilePath, voiceTimeLength) -> {
            if (listener != null) {
                listener.onVoiceRecordComplete(voiceFilePath, voiceTimeLength);
            }
        });

        buttonSetModeVoice.setOnClickListener(v -> {
            setModeVoice();
            if (listener != null) {
                listener.onToggleVoiceBtnClicked();
            }
        });
        buttonSetModeKeyboard.setOnClickListener(v -> {
            setModeKeyboard();
            if (listener != null) {
                listener.onKeyboardClicked(editText);
            }
        });
        // Switches to keyboard mode first, so the text field that receives the emoticons is
        // visible.
        findViewById(R.id.btn_face).setOnClickListener(v -> {
            setModeKeyboard();
            if (listener != null) {
                listener.onToggleEmojiconClicked();
            }
        });
        // Does not change the mode, so in voice mode the text field stays hidden while the extend
        // panel is toggled.
        buttonMore.setOnClickListener(v -> {
            if (listener != null) {
                listener.onToggleExtendClicked(editText);
            }
        });
        buttonSend.setOnClickListener(v -> {
            // The raw text goes to the listener untrimmed, with any surrounding spaces.
            String content = editText.getText().toString();
            if (listener != null) {
                listener.onSendBtnClicked(content);
            }
            // the chat keeps the text when it refused it (only blanks)
            if (content.trim().length() > 0) {
                editText.setText("");
            }
        });
        // Returning false lets the EditText handle the touch as usual, so focus and cursor
        // placement still work. Checking ACTION_UP reports each tap once.
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onEditTextClicked();
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs for the setText("") after a send, so clearing the field hides
                // send and brings "more" back.
                boolean hasText = !TextUtils.isEmpty(s);
                buttonSend.setVisibility(hasText ? VISIBLE : GONE);
                buttonMore.setVisibility(hasText ? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Puts an emoticon's text at the cursor.
     */
    public void onEmojiconInputEvent(CharSequence emojiContent) {
        // The text goes in at the selection start and does not replace any selected text.
        editText.getText().insert(editText.getSelectionStart(), emojiContent);
    }

    /**
     * Deletes the character before the cursor, as the keyboard's delete key does.
     */
    public void onEmojiconDeleteEvent() {
        // With an empty field no key event is sent at all.
        if (!TextUtils.isEmpty(editText.getText())) {
            // Only the down half of a delete press is dispatched. The flags mark it as coming from
            // the soft keyboard.
            editText.dispatchKeyEvent(new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }
    }

    /**
     * The typed text stays in the hidden field, and send is hidden regardless of it until keyboard
     * mode returns.
     */
    private void setModeVoice() {
        buttonSetModeVoice.setVisibility(GONE);
        buttonSetModeKeyboard.setVisibility(VISIBLE);
        editTextLayout.setVisibility(GONE);
        buttonPressToSpeak.setVisibility(VISIBLE);
        buttonSend.setVisibility(GONE);
        buttonMore.setVisibility(VISIBLE);
    }

    private void setModeKeyboard() {
        buttonSetModeKeyboard.setVisibility(GONE);
        buttonSetModeVoice.setVisibility(VISIBLE);
        buttonPressToSpeak.setVisibility(GONE);
        editTextLayout.setVisibility(VISIBLE);
        editText.requestFocus();
        // Recomputed here because setModeVoice hid send even when the field still held text.
        boolean hasText = !TextUtils.isEmpty(editText.getText());
        buttonSend.setVisibility(hasText ? VISIBLE : GONE);
        buttonMore.setVisibility(hasText ? GONE : VISIBLE);
    }
}
