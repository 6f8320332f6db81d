/*
 * Binds the main detail cell. Data binding fills the layout from CarefullyDetailInfo, then
 * setBottomView builds the impression tags from cellModel.tips and makes the address open a web
 * page for the shop.
 */
package com.torlenor.xiaoju.customer.carefullydating.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo;
import com.torlenor.xiaoju.customer.carefullydating.view.CareDetailsEventHandler;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsContentShangBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class CarefullyDetailsContentViewholder extends BaseVdbViewHolder<CarefullyDetailInfo, VdbCarefulDetailsContentShangBinding> {

    private CareDetailsEventHandler careDetailsEventHandler;


    public CarefullyDetailsContentViewholder(VdbCarefulDetailsContentShangBinding binding, CareDetailsEventHandler careDetailsEventHandler) {
        super(binding);
        this.careDetailsEventHandler=careDetailsEventHandler;
    }

    @Override
    public void bind(final CarefullyDetailInfo cellModel, int index) {
        super.bind(cellModel, index);
        binding.setInfo(cellModel);
        setBottomView(binding,cellModel);
    }

    private void setBottomView(final VdbCarefulDetailsContentShangBinding bottomView, final CarefullyDetailInfo cellModel) {

        // One inflater is created per bind and captured by the tag adapter for every tag view it
        // builds.
        final LayoutInflater mInflater = LayoutInflater.from(mContext);

        // The flow layout's TagAdapter asks getView for one view per entry in tips; each call
        // inflates a fresh item_careful_tag view.
        bottomView.tagImpressionFlowlayout.setAdapter(new TagAdapter<String>(cellModel.tips) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_careful_tag,
                        bottomView.tagImpressionFlowlayout, false);
                // A null or empty tip leaves the text that the inflated layout already contains.
                if (s!=null&&!TextUtils.isEmpty(s)){
                    tv.setText(s);
                }
                return tv;
            }
        });

        //处理地址点击逻辑
        bottomView.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is built by appending address.shop_id to a fixed query. cellModel is
                // captured at bind time, so a click uses the model from the latest bind.
                Navigator.goToWebFragment("https://mapi.app.example/shop/shop_photo?shop_id="+cellModel.address.shop_id);
            }
        });
    }
}
