/*
 * Fills a sent store-share chat row from its cell model: a 54 dp square image, the title, and the
 * description split into an address and a price at its last "￥" sign. The base bind runs first,
 * then the views are set and tap and long-press handlers are attached to the content area. Last,
 * the cell model is handed to the data binding and applied.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.chat.listener.ChatContentOnClickListener;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoSubStore;
import com.torlenor.xiaoju.databinding.VdbSendMessageStoreBinding;

public class SendStoreViewHolder extends ChatMessageViewHolder<VdbSendMessageStoreBinding> {
    private static final String TAG = "SendStoreViewHolder";
    /**
     * Receives taps on the content area; it may be null, in which case taps do nothing.
     */
    private ChatContentOnClickListener mOnClickListener;

    public SendStoreViewHolder(LayoutInflater inflater, ViewGroup parent, ChatContentOnClickListener listener, ChatOnItemLongClickListener longClickListener) {
        super(VdbSendMessageStoreBinding.inflate(inflater, parent, false), longClickListener);
        this.mOnClickListener = listener;
    }

    @Override
    public void bind(final ChatMessageCellModel cellModel, final int position) {
        super.bind(cellModel, position);
        // With no share_info the image and text views are not touched here; the handlers and the
        // binding below still run.
        final ChatMessageInfoSubStore share_info = cellModel.getData().share_info;
        if (share_info != null) {
            Phoenix.with(binding.sdvContent)
                    .setWidth(DensityUtil.dip2px(mContext, 54))
                    .setHeight(DensityUtil.dip2px(mContext, 54))
                    .load(share_info.img_path);
            if (!TextUtils.isEmpty(share_info.title)) {
                binding.storeShopName.setText(share_info.title);
            }
            if (!TextUtils.isEmpty(share_info.desc)) {
                String addr = share_info.desc;

                String difStr = "￥";
                // The last sign splits the text and the price keeps the sign, so "A￥B￥12" gives
                // address "A￥B" and price "￥12".
                int i = share_info.desc.lastIndexOf(difStr);
                if (i != -1) {
                    addr = share_info.desc.substring(0, i);
                    String price = share_info.desc.substring(i);
                    binding.storeShopAddr.setText(addr);
                    binding.storeShopPrice.setText(price);
                } else {
                    // Without the sign the whole description is the address and the price is
                    // cleared.
                    binding.storeShopAddr.setText(share_info.desc);
                    binding.storeShopPrice.setText("");
                }
            }
        }
        // This handler uses the cellModel and position passed to this bind call.
        binding.llChatContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.OnClickChatContent(v, cellModel.getData(), position);
                }
            }
        });
        binding.llChatContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    // Unlike the tap handler, this reads the adapter position and mCellModel when
                    // the long press happens.
                    int adapterPosition = getAdapterPosition();
                    mOnItemLongClickListener.onItemLongClick(v, mCellModel.getData(), adapterPosition);
                }
                // Returning true consumes the long click, so the content click does not also run.
                return true;
            }
        });
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        // Applies the binding at once so the row shows this model before it is laid out.
        binding.executePendingBindings();
    }
}
