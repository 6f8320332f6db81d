/*
 * Binds the detail row of an OrderDetailInfo: the description text, up to three thumbnails, and an
 * address line that ends in a map icon. The description and thumbnail views are hidden first and
 * then revealed from the data, so a recycled row does not keep an earlier order's images. The
 * holder itself is the thumbnails' click listener. Each thumbnail's tag holds its index as a
 * string, and onClick opens the photo browser over all large image URLs, starting at that index. A
 * tap on the address reports action code 2 through the item listener.
 */
package com.torlenor.xiaoju.order.viewholder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.databinding.VdbOrderVerifyItemBinding;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.widgets.MyImageSpan;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class VerifyDetailVHProvider extends ViewHolderProvider<OrderDetailInfo, VerifyDetailVHProvider.OrderViewHolder> {

    public VerifyDetailVHProvider(boolean isLineHorizontal) {
        super(isLineHorizontal);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<OrderDetailInfo> onItemClickListener3) {
        VdbOrderVerifyItemBinding binding = VdbOrderVerifyItemBinding.inflate(inflater, parent, false);
        return new OrderViewHolder(binding, onItemClickListener3);
    }

    public static class OrderViewHolder extends BaseVdbViewHolder<OrderDetailInfo, VdbOrderVerifyItemBinding> implements View.OnClickListener {

        /**
         * The detail from the last bind; onClick reads its img_path when a thumbnail is tapped.
         */
        OrderDetailInfo orderInfo;

        public OrderViewHolder(VdbOrderVerifyItemBinding binding, OnItemClickListener3<OrderDetailInfo> onItemClickListener3) {
            super(binding, onItemClickListener3);
        }

        @Override
        public void bind(final OrderDetailInfo orderInfo, final int position) {
            super.bind(orderInfo, position);

            binding.setDetailInfo(orderInfo);
            this.orderInfo = orderInfo;

            // The description view is looked up inside the chip layout and cast to TextView; it
            // stays hidden when want_desc is null or empty.
            View view = binding.orderDetailContentChipLayout.findViewById(R.id.order_detail_content_txt);
            ((TextView) view).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(orderInfo.want_desc)) {
                ((TextView) view).setVisibility(View.VISIBLE);
                ((TextView) view).setText(orderInfo.want_desc);
                ((TextView) view).setTextColor(ContextCompat.getColor(mContext, R.color._grey_545455));
                binding.orderDetailContentChipLayout.findViewById(R.id.order_custom_text).setVisibility(View.VISIBLE);
            }
            View view00 = binding.orderDetailContentChipLayout.findViewById(R.id.order_detail_imgs);
            view00.setVisibility(View.GONE);

            View view1 = binding.orderDetailContentChipLayout.findViewById(R.id.order_detail_view1);
            view1.setVisibility(View.GONE);
            View view2 = binding.orderDetailContentChipLayout.findViewById(R.id.order_detail_view2);
            view2.setVisibility(View.GONE);
            View view3 = binding.orderDetailContentChipLayout.findViewById(R.id.order_detail_view3);
            view3.setVisibility(View.GONE);

            // Thumbnails fill in order: one image shows view1, a second adds view2, and a third
            // adds view3. A list of 5 shows three thumbnails; the other two can be reached only in
            // the browser.
            if (orderInfo.img_path != null && orderInfo.img_path.size() > 0) {
                view00.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view1.setOnClickListener(this);
                view1.setTag("0");
                // Thumbnails load small_img_url, while the browser opened from onClick uses
                // big_img_url.
                Phoenix.with((SimpleDraweeView) view1).load(orderInfo.img_path.get(0).small_img_url);
                if (orderInfo.img_path != null && orderInfo.img_path.size() > 1) {
                    view2.setVisibility(View.VISIBLE);
                    view2.setOnClickListener(this);
                    view2.setTag("1");
                    Phoenix.with((SimpleDraweeView) view2).load(orderInfo.img_path.get(1).small_img_url);
                }
                if (orderInfo.img_path != null && orderInfo.img_path.size() > 2) {
                    view3.setVisibility(View.VISIBLE);
                    view3.setOnClickListener(this);
                    view3.setTag("2");
                    Phoenix.with((SimpleDraweeView) view3).load(orderInfo.img_path.get(2).small_img_url);
                }
            }


            setAddress(orderInfo, R.color.blue_4b76ff);
            binding.executePendingBindings();

        }

        private void setAddress(final OrderDetailInfo orderInfo, int adderColor) {


            // The text is addr, then a full-width comma and addr_desc when addr_desc is set, then
            // one trailing space for the icon; addr "A" with addr_desc "B" gives "A，B ".
            StringBuilder stringBuilder = new StringBuilder();

            String deliveryAdder = orderInfo.addr;
            if (!TextUtils.isEmpty(deliveryAdder)) {
                stringBuilder.append(deliveryAdder);
            }

            String deliveryContact = orderInfo.addr_desc;
            if (!TextUtils.isEmpty(deliveryContact)) {
                stringBuilder.append("，");
                stringBuilder.append(deliveryContact);
            }

            Drawable drawableLeft = mContext.getResources().getDrawable(
                    R.drawable.pub_map);
            // The bounds add 8 px to each intrinsic dimension, so a 24×24 icon is drawn at 32×32.
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth() + 8, drawableLeft.getIntrinsicHeight() + 8);

            MyImageSpan span = new MyImageSpan(drawableLeft, DynamicDrawableSpan.ALIGN_BASELINE);


            stringBuilder.append(" ");

            // The span covers only the last character, the appended space. For "A，B " (length 4),
            // it runs from 3 to 4, so the map icon appears right after the address.
            SpannableString spannable = new SpannableString(stringBuilder.subSequence(0, stringBuilder.length()));
            // 开始和结束位置
            spannable.setSpan(span, stringBuilder.length() - 1, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            binding.orderDetailAddr.setText(spannable);
            // A tap on the address reports position 0 and code 2 with this detail, whatever the
            // row's real position.
            RxView.clicks(binding.orderDetailAddr, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(null, orderInfo, 0, 2);
                    }
                }
            });

        }

        @Override
        public void onClick(View v) {
            // The list holds every big_img_url, including images past the three shown as
            // thumbnails.
            ArrayList<String> list = new ArrayList<>();
            if (null != orderInfo && orderInfo.img_path.size() > 0) {
                for (int i = 0; i < orderInfo.img_path.size(); i++) {
                    list.add(orderInfo.img_path.get(i).big_img_url);
                }
            }

            // The tapped view's tag, "0" to "2", is parsed as the browser's starting index.
            PhotoX.with(mContext, PhotoBrowseActivity.class).setPhotoStringList(list).setCurrentPosition(Integer.valueOf(v.getTag().toString())).start();
        }

    }
}
