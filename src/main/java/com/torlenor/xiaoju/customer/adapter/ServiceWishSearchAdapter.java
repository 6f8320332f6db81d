/*
 * Shows service search results as data-bound rows, each with an avatar and a wish button. update
 * replaces the list's contents in place and refreshes every row. The click handler is read at
 * click time, so it can be set after rows exist. Each holder keeps the item it last bound, so
 * changeStatuWishBtn can restyle that row's button and write the new button back into the item.
 * Button width and background follow the label length: more than two characters gives the wide
 * style, otherwise the narrow one.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.event.ServiceWishSearchClickHandler;
import com.torlenor.xiaoju.customer.model.ServiceSearchItem;
import com.torlenor.xiaoju.databinding.VdbServiceWishSearchBinding;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.widgets.HeadView;

import java.util.List;

public class ServiceWishSearchAdapter extends RecyclerView.Adapter<ServiceWishSearchAdapter.ServiceWishSearchViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ServiceSearchItem> searchItems;
    private ServiceWishSearchClickHandler mServiceWishSearchClickHandler ;

    public ServiceWishSearchAdapter(Context context, List<ServiceSearchItem> searchItems) {
        this.context = context;
        this.searchItems = searchItems;
        // The inflater comes from the constructor's context, not from the parent view.
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ServiceWishSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = this.layoutInflater.inflate(R.layout.vdb_service_wish_search, parent, false);
        ServiceWishSearchViewHolder viewHolder = new ServiceWishSearchViewHolder(row);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ServiceWishSearchViewHolder holder, final int position) {
        // A null list or a null entry leaves the row showing whatever it held before.
        if (null != searchItems && null != searchItems.get(position)) {
            holder.bind(searchItems.get(position));
        }
    }

    /**
     * Clears first, then copies, so the argument must not be the same object as searchItems, or it
     * would already be empty when the copy runs. The list given to the constructor must also be
     * non-null for clear to work.
     */
    public void update(List<ServiceSearchItem> searchItems) {
        this.searchItems.clear();
        for (ServiceSearchItem item : searchItems) {
            this.searchItems.add(item);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (this.searchItems == null) {
            return 0;
        }
        return this.searchItems.size();
    }

    public void setServiceWishSearchClickHandler(ServiceWishSearchClickHandler clickHandler) {
        this.mServiceWishSearchClickHandler = clickHandler;
    }

    public class ServiceWishSearchViewHolder extends RecyclerView.ViewHolder {

        private VdbServiceWishSearchBinding mBinding;
        private ServiceSearchItem serviceSearchItem;

        public ServiceWishSearchViewHolder(View row) {
            super(row);
            // Attaches the generated binding to the inflated row so bind can reach its views by
            // field.
            this.mBinding = DataBindingUtil.bind(row);
        }

        public void bind(final ServiceSearchItem serviceSearchItem) {

            this.serviceSearchItem = serviceSearchItem;
            // A coach (is_coach == 1) gets an avatar that opens the service space with sid
            // "wish_search"; anyone else opens the customer space.
            if (serviceSearchItem.is_coach == 1) {
                mBinding.sdvSearchAvatar.setSid("wish_search");
                mBinding.sdvSearchAvatar.setType(HeadView.EXTRA_CLICED_GO_TO_SERVICE_SPACE);
            } else {
                mBinding.sdvSearchAvatar.setType(HeadView.EXTRA_CLICED_GO_TO_CUS_SPACE);
            }
            // When wish_btn is null, the label keeps the text from the row's previous use, and the
            // sizing below follows that text.
            if (null != serviceSearchItem.wish_btn) {
                mBinding.searchWish.setText(serviceSearchItem.wish_btn.content);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.searchWish.getLayoutParams();
            // Labels longer than two characters get the wide background and 70dp; a two-character
            // label gets the narrow one and 50dp.
            if (mBinding.searchWish.getText().toString().length() > 2) {
                mBinding.searchWish.setBackgroundResource(R.drawable.btn_all_red_wish_be_search);
                params.width = DeviceUtils.dipToPX(context, 70);
            } else {
                mBinding.searchWish.setBackgroundResource(R.drawable.btn_all_red_wish_search);
                params.width = DeviceUtils.dipToPX(context, 50);
            }
            // The handler is read when the click happens, so with none set the click does nothing.
            mBinding.searchWish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mServiceWishSearchClickHandler != null) {
                        mServiceWishSearchClickHandler.clickWish(view,serviceSearchItem);
                    }
                }
            });
            // executePendingBindings applies the model immediately instead of on the next frame,
            // so a recycled row does not briefly show old data.
            mBinding.setCellModel(serviceSearchItem);
            mBinding.executePendingBindings();
        }

        /**
         * Needs bind to have run first, because it writes into the stored serviceSearchItem. It
         * applies the same sizing rule, then stores the button on the item so a later rebind shows
         * it too.
         */
        public void changeStatuWishBtn(WishButton wish_btn) {

            mBinding.searchWish.setText(wish_btn.content);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.searchWish.getLayoutParams();
            if (mBinding.searchWish.getText().toString().length() > 2) {
                mBinding.searchWish.setBackgroundResource(R.drawable.btn_all_red_wish_be_search);
                params.width = DeviceUtils.dipToPX(context, 70);
            } else {
                mBinding.searchWish.setBackgroundResource(R.drawable.btn_all_red_wish_search);
                params.width = DeviceUtils.dipToPX(context, 50);
            }
            // Reassigning the params makes the new width take effect on the view.
            mBinding.searchWish.setLayoutParams(params);
            serviceSearchItem.wish_btn = wish_btn;
            mBinding.setCellModel(serviceSearchItem);
            mBinding.executePendingBindings();
        }


    }
}
