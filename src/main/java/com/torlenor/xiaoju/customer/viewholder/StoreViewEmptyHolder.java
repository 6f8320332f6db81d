/*
 * Pads the end of the store list so the list fills the screen, and can also show an empty-page
 * view. On bind it works out how many store rows fit below the status bar and a 44 dp navigation
 * bar. It subtracts the stores already listed and sets the bottom text view's height to the
 * remaining rows. showEmptyView must be called before bind, because bind only reads the flag.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.model.StoreEmptyCellModel;
import com.torlenor.xiaoju.databinding.VdbStoreEmptyItemBinding;
import com.torlenor.xiaoju.utils.DeviceUtils;

public class StoreViewEmptyHolder extends BaseVdbViewHolder<StoreEmptyCellModel, VdbStoreEmptyItemBinding> {
    private boolean mIsShowEmptyView;
    private static final String TAG = "StoreViewEmptyHolder";

    public StoreViewEmptyHolder(LayoutInflater inflater, ViewGroup parent) {
        super(VdbStoreEmptyItemBinding.inflate(inflater, parent, false));
    }

    public StoreViewEmptyHolder(VdbStoreEmptyItemBinding binding) {
        super(binding);
    }

    /**
     * The flag stays set across binds until it is changed; a new holder hides the empty page.
     */
    public void showEmptyView(boolean show) {
        this.mIsShowEmptyView = show;
    }

    @Override
    public void bind(StoreEmptyCellModel cellModel, int position) {
        super.bind(cellModel, position);
        if (cellModel != null && cellModel.getData() != null) {
            try {
                // Worked example: a 1920 px screen, a 72 px status bar, and density 3, which makes
                // the 44 dp bar 132 px and the 90 dp row 270 px. That gives sHeight = 1716, and
                // integer division gives 1716 / 270 = 6 whole rows, dropping the 96 px remainder.
                int screenHeight = DeviceUtils.getScreenHeight(mContext);
                int statusHeight = DeviceUtils.getStatusHeight(mContext);
                int navHeight = DensityUtil.dip2px(mContext, 44);
                int itemHeight = DensityUtil.dip2px(mContext, 90); //商家列表的商家item的高度
                int sHeight = screenHeight - statusHeight - navHeight;
                int emptyShopSize = sHeight / itemHeight;
                int shopSize = cellModel.getData().shopSize;
                // With 2 stores the filler is 4 items tall; when stores fill every slot it drops
                // to zero.
                if (emptyShopSize > shopSize) {
                    emptyShopSize = emptyShopSize - shopSize;
                } else {
                    emptyShopSize = 0;
                }
                // The cast requires shopBottomTxt's parent to give it FrameLayout params. Any
                // exception in this block, including a ClassCastException, is printed and the
                // height is left as it was.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.shopBottomTxt.getLayoutParams();
                // The height becomes zero when the stores already fill every row that fits.
                layoutParams.height = emptyShopSize * itemHeight;
                binding.shopBottomTxt.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs even when the cell model or its data is null, so the empty page can show
        // without any height calculation.
        if (mIsShowEmptyView) {
            binding.llEmptyPage.setVisibility(View.VISIBLE);
        } else {
            binding.llEmptyPage.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
    }
}
