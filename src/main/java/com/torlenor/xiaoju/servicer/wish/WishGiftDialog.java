/*
 * Shows a gift picker anchored to the bottom of the screen, filled from a ChatGiftBlock. The
 * constructor inflates the binding and sets the title, tips and list, selecting the first gift
 * when none is selected. setSendGiftClick passes the send callback to the gift widget. show sets
 * up the window, and dismiss drops the binding.
 */
package com.torlenor.xiaoju.servicer.wish;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.layout.GiftWidget;
import com.torlenor.xiaoju.chat.model.ChatGiftBlock;
import com.torlenor.xiaoju.databinding.VdbWishGiftDialogBinding;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.List;

/**
 * 描述: wish送礼物
 */

public class WishGiftDialog extends Dialog {


    /**
     * Shared with the caller, so selection flags set on its gift list carry over into later
     * dialogs built from the same block.
     */
    private ChatGiftBlock mChatGiftBlock;
    /**
     * 通过binding的inflate方法创建
     */
    public VdbWishGiftDialogBinding mDialogBinding;

    private GiftWidget.OnSendGiftOnClick mOnSendGiftOnClick;



    public WishGiftDialog(Context context, ChatGiftBlock chatGiftBlock) {
        super(context, R.style.confirm_dialog);
        mChatGiftBlock = chatGiftBlock;
        initView();
    }

    public void initView() {
        mDialogBinding = VdbWishGiftDialogBinding.inflate(LayoutInflater.from(getContext()));


        setContentView(mDialogBinding.getRoot());

        mDialogBinding.tvTitle.setText( mChatGiftBlock.gift_title);
        mDialogBinding.giftWidget.setTips(mChatGiftBlock);
        if (mChatGiftBlock.gift_list != null) {
            List<VideoGiftInfo> gift_list = mChatGiftBlock.gift_list;
            boolean mHasSelectAfterParse = false;
            for (VideoGiftInfo mData : gift_list) {
                if (mData.isSelect) {
                    mHasSelectAfterParse = true;
                    break;
                }
            }

            // 没有选中项时默认选中第一个
            if (!mHasSelectAfterParse && gift_list.size() > 0) {
                // Changes the shared list item itself, so the first gift stays selected in later
                // dialogs too.
                gift_list.get(0).isSelect = true;
            }

            mDialogBinding.giftWidget.setList(gift_list);
        }
    }


    public void setSendGiftClick(GiftWidget.OnSendGiftOnClick onSendGiftOnClick){
        this.mOnSendGiftOnClick = onSendGiftOnClick;
        // Needs mDialogBinding, so this must be called before dismiss.
        mDialogBinding.giftWidget.setOnSendGiftOnClick(mOnSendGiftOnClick);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // After this, setSendGiftClick would fail on the null binding.
        mDialogBinding = null;
    }

    @Override
    public void show() {
        setupDialog();
        super.show();
    }

    /**
     * Sets the window animation, bottom gravity, full width and content height just before each
     * show.
     */
    protected void setupDialog() {

        Window dialogWindow = getWindow();

        dialogWindow.setWindowAnimations(R.style.anim_dialog);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


}
