/*
 * Renders a system chat line and turns its first bracketed span into a tappable link. A tap either
 * fetches a repeat order through Apis and posts it on RxBus, or, on a device with a SIM card and a
 * known phone number, shows a confirm dialog that opens the dialer. Unlike the message rows, it
 * extends BaseVdbViewHolder directly, so it has no long-press handling. The dialog is kept in a
 * field so a second tap does not stack another one.
 */
package com.torlenor.xiaoju.chat.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.MsgAgainOrderBlock;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.databinding.VdbChatSystemTxtBinding;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.ToastUtils;

public class ChatSystemViewHolder extends BaseVdbViewHolder<ChatMessageCellModel, VdbChatSystemTxtBinding> {

    private ConfirmDialog mCallCsDialog;

    public ChatSystemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(VdbChatSystemTxtBinding.inflate(inflater, parent, false));
    }

    @Override
    public void bind(ChatMessageCellModel cellModel, int i) {
        super.bind(cellModel, i);
        String totalStr = cellModel.getContent();
        int strIndex1 = totalStr.indexOf("[");
        int strIndex2 = totalStr.indexOf("]");
        // Only the first "[" and the first "]" count, and "]" must come after "[". For example,
        // "Call [support] now" gives "Call ", the link "support" and " now". In "a]b[c]", "]" at 1
        // comes before "[" at 3, so the text is shown plain.
        if (strIndex1 > -1 && strIndex2 > strIndex1) {
            String str1 = totalStr.substring(0, strIndex1);
            String str2 = totalStr.substring(strIndex2 + 1);
            String linkStr = totalStr.substring(strIndex1 + 1, strIndex2);
            MLog.i("linkStr = " + linkStr);
            SimplifySpanBuild builder = new SimplifySpanBuild();
            builder.append(str1);
            builder.append(new SpecialTextUnit(linkStr, 0xff4b76ff).setClickableUnit(new SpecialClickableUnit(binding.tvMessage, new OnClickableSpanListener() {
                @Override
                public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                    // A repeat order takes priority over the phone dialog; while
                    // AppConfig.isShowingGrab is set, the request is refused with a toast.
                    if (cellModel.hasAgainOrder()) {
                        if (AppConfig.isShowingGrab.get()) {
                            ToastUtils.showToast("正在选人，不允许该操作");
                            return;
                        }
                        getMsgAgainOrder(cellModel.getOrderNo());
                    } else if (DeviceUtils.isSimCard(mContext) && !TextUtils.isEmpty(cellModel.getPhoneNumber())) {
                        showSystemPhoneDialog(cellModel.getPhoneNumber());
                    }
                }
            }).setPressBgColor(0xffffffff)));
            builder.append(str2);
            binding.tvMessage.setText(builder.build());
        } else {
            binding.tvMessage.setText(totalStr);
        }
        binding.executePendingBindings();
    }

    public void showSystemPhoneDialog(final String systemPhone) {
        if (!TextUtils.isEmpty(systemPhone)) {
            // A dialog is built for each number asked for; one that is still showing is kept.
            if (mCallCsDialog == null || !mCallCsDialog.isShowing()) {
                mCallCsDialog = new ConfirmDialog(mContext);
                mCallCsDialog.setMessage(systemPhone);
                mCallCsDialog.setLeftTitle(mContext.getString(R.string.call));
                mCallCsDialog.setRightTitle(mContext.getString(R.string.cancel));
                mCallCsDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in;
                        // the user still places the call.
                        Uri data = Uri.parse("tel:" + systemPhone);
                        Intent intent = new Intent(Intent.ACTION_DIAL, data);
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
                mCallCsDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
            // Keeps show from being called again on a dialog that is already on screen.
            if (!mCallCsDialog.isShowing()) {
                mCallCsDialog.show();
            }
        }
    }

    /**
     * 拉取再来一单
     */
    private void getMsgAgainOrder(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) return;
        // The result goes out as RxBus events rather than back to this row. A returned order_info
        // is posted under FROM_MSG_AGAIN_ORDER_SWITCH_HOME and a failure's message under
        // OBSERVABLE_BANNER_TIPS; a response without order_info posts nothing.
        Apis.getMsgAgainOrder(orderNo, new ResponseListener<MsgAgainOrderBlock>() {
            @Override
            public void onResponse(MsgAgainOrderBlock data) {
                if (data.order_info != null) {
                    RxBus.get().post(EventType.FROM_MSG_AGAIN_ORDER_SWITCH_HOME, data.order_info);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, error.getMessage());
            }
        });
    }
}
