/*
 * Binds a received shared-store chat row. Besides the content click and long-press wiring, it
 * loads the store image at a fixed 54 dp square, shows the title, and splits the description into
 * an address part and a price part. All store fields come from the message's share_info; if
 * share_info is null, none of them are set.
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
import com.torlenor.xiaoju.databinding.VdbReceivedMessageStoreBinding;

public class ReceiveStoreViewHolder extends ChatMessageViewHolder<VdbReceivedMessageStoreBinding> {

    /**
     * May be null; taps on the content then do nothing.
     */
    private ChatContentOnClickListener mOnClickListener;

    public ReceiveStoreViewHolder(LayoutInflater inflate, ViewGroup parent, ChatContentOnClickListener clickContentListener, ChatOnItemLongClickListener longClickListener) {
        super(VdbReceivedMessageStoreBinding.inflate(inflate, parent, false), longClickListener);
        this.mOnClickListener = clickContentListener;
    }

    @Override
    public void bind(final ChatMessageCellModel cellModel, final int position) {
        super.bind(cellModel, position);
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
                    int longClickPosition = getAdapterPosition();
                    mOnItemLongClickListener.onItemLongClick(v, mCellModel.getData(), longClickPosition);
                }
                return true;
            }
        });
        // 设置位置信息
        ChatMessageInfoSubStore share_info = cellModel.getData().share_info;
        if (share_info != null) {
            // Converting dp to pixels keeps the requested image size at 54 dp on any screen
            // density.
            Phoenix.with(binding.sdvContent)
                    .setWidth(DensityUtil.dip2px(mContext, 54)).setHeight(DensityUtil.dip2px(mContext, 54))
                    .load(share_info.img_path);
            binding.lbsShopName.setText(share_info.title);
            String desc = cellModel.getData().getShare_info().desc;
            // An empty or null description leaves both the address text and the price text
            // untouched.
            if (!TextUtils.isEmpty(desc)) {
                // Splitting at the last ￥ keeps the price together with its symbol. For example,
                // "Main St 8￥36" gives the address "Main St 8" and the price "￥36".
                int index = desc.lastIndexOf("￥");
                if (index != -1) {
                    String addr = desc.substring(0, index);
                    String price = desc.substring(index);
                    binding.shareShopAddr.setText(addr);
                    binding.storeShopPrice.setText(price);
                } else {
                    binding.shareShopAddr.setText(desc);
                    binding.storeShopPrice.setText("");
                }
            }
        }
        binding.sdvAvatar.setSid("chat");
        binding.setCellModel(cellModel);
        // Pushes the model into the views at once, so the row measures with the new content.
        binding.executePendingBindings();
    }


}
