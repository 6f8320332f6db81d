/*
 * Shows a bottom-anchored gift picker dialog for a ChatGiftBlock: construction inflates a
 * data-binding layout, fills the title and GiftWidget from the block, and makes sure one gift is
 * preselected. Callers then attach a send callback and can push balance updates into the widget
 * while the binding exists. show() styles the window before displaying, and dismiss() drops the
 * binding, so binding-based calls belong between construction and dismissal.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.layout.GiftWidget;
import com.torlenor.xiaoju.chat.model.ChatGiftBlock;
import com.torlenor.xiaoju.databinding.VdbSendGiftDialogBinding;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.List;

public class SendGiftDialog extends Dialog {

    private GiftWidget.OnSendGiftOnClick mOnSendGiftOnClick;
    public VdbSendGiftDialogBinding mDialogBinding;
    private ChatGiftBlock mChatGiftBlock;

    public SendGiftDialog(@NonNull Context context, ChatGiftBlock chatGiftBlock) {
        super(context, R.style.confirm_dialog);
        mChatGiftBlock = chatGiftBlock;
        initView();
    }

    /**
     * Called from the constructor, so mChatGiftBlock must already be set and non-null here.
     */
    public void initView() {
        mDialogBinding = VdbSendGiftDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        mDialogBinding.tvTitle.setText(mChatGiftBlock.gift_title);
        mDialogBinding.giftWidget.setTips(mChatGiftBlock);
        mDialogBinding.giftWidget.setWhiteStyle(true);
        // The list is edited in place, so the preselection below also changes the caller's block.
        final List<VideoGiftInfo> gift_list = mChatGiftBlock.gift_list;
        if (mChatGiftBlock.gift_list != null) {
            boolean hasSelected = false;
            for (VideoGiftInfo info : gift_list) {
                if (info.isSelect) {
                    hasSelected = true;
                    break;
                }
            }
            // If no item has isSelect set, the first one is selected. For example, three
            // unselected gifts become [true, false, false]. An empty list stays empty.
            if (!hasSelected && gift_list.size() > 0) {
                gift_list.get(0).isSelect = true;
            }
            mDialogBinding.giftWidget.setList(gift_list);
        }
    }

    /**
     * Uses mDialogBinding, so this must run before dismiss() clears it.
     */
    public void setSendGiftClick(GiftWidget.OnSendGiftOnClick onSendGiftOnClick) {
        this.mOnSendGiftOnClick = onSendGiftOnClick;
        mDialogBinding.giftWidget.setOnSendGiftOnClick(mOnSendGiftOnClick);
    }

    public void updateGiftMoney(String money){
        if(mDialogBinding.giftWidget != null){
            mDialogBinding.giftWidget.updateMoney(money);
        }
    }

    @Override
    public void dismiss() {
        // The binding is released after the window closes, so later setSendGiftClick or
        // updateGiftMoney calls on this instance would have no binding to use.
        super.dismiss();
        mDialogBinding = null;
    }

    @Override
    public void show() {
        // Window animation, gravity and size are applied on each show, before the window becomes
        // visible.
        setupDialog();
        super.show();
    }

    /**
     * 设置dialog
     */
    private void setupDialog() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.anim_dialog);
            WindowManager.LayoutParams params = window.getAttributes();
            // params is the window's own attribute object, so the gravity takes effect when
            // setLayout pushes the attributes back.
            params.gravity = Gravity.BOTTOM;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
