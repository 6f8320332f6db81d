/*
 * Builds one list row showing a five-column grid of users for a VerifyUsers item. Each bind
 * creates a fresh grid layout manager and a DelegateUserVerifyAdapter from the item's user_list
 * and show_pay, and reuses one spacing decoration per holder. Tapping a user removes that user
 * from the item's user_list, tells the adapter which position went away and posts the shortened
 * list on RxBus so other screens can react.
 */
package com.torlenor.xiaoju.order.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.databinding.VdbVerifyItemUsersBinding;
import com.torlenor.xiaoju.order.adapter.DelegateUserVerifyAdapter;
import com.torlenor.xiaoju.order.model.OrderDetailUser;
import com.torlenor.xiaoju.order.model.VerifyUsers;
import com.torlenor.xiaoju.order.view.UserSpacesItemDecoration;

public class VerifyUserVHProvider extends ViewHolderProvider<VerifyUsers, VerifyUserVHProvider.OrderViewHolder> {
    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches the row itself when it lays it
        // out.
        VdbVerifyItemUsersBinding binding = VdbVerifyItemUsersBinding.inflate(inflater, parent, false);
        return new OrderViewHolder(binding);
    }

    public static class OrderViewHolder extends BaseVdbViewHolder<VerifyUsers, VdbVerifyItemUsersBinding> {
        UserSpacesItemDecoration userSpacesItemDecoration;
        private GridLayoutManager mManagerLayout;

        public OrderViewHolder(VdbVerifyItemUsersBinding binding) {
            super(binding);
        }

        @Override
        public void bind(final VerifyUsers orderDetailUser, int position) {
            super.bind(orderDetailUser, position);
            // A new five-column manager and a new adapter are made on every bind, so a recycled
            // holder never shows the previous item's users.
            mManagerLayout = new GridLayoutManager(mContext, 5);
            binding.verifyUsersGrid.setLayoutManager(mManagerLayout);


            final DelegateUserVerifyAdapter adapter = new DelegateUserVerifyAdapter(mContext.getApplicationContext(),
                    orderDetailUser.user_list, orderDetailUser.show_pay);
            binding.verifyUsersGrid.setAdapter(adapter);
            // Created once per holder with 10dp converted to pixels for the current screen
            // density.
            if (userSpacesItemDecoration == null) {
                userSpacesItemDecoration = new UserSpacesItemDecoration(DensityUtil.dip2px(mContext, 10));
            }
            // Removing before adding keeps a rebound holder from stacking the same decoration
            // twice, which would double the spacing.
            binding.verifyUsersGrid.removeItemDecoration(userSpacesItemDecoration);
            binding.verifyUsersGrid.addItemDecoration(userSpacesItemDecoration);

            adapter.setOnItemClickListener(new DelegateUserVerifyAdapter.OnRecyclerViewItemClickListener() {

                @Override
                public void onItemClick(View view, OrderDetailUser user) {
                    // indexOf finds the tapped user by equality in this item's list; the same
                    // index is then removed and passed to notifyItemRemoved, so the list and the
                    // animation refer to one position.
                    int indexBefore = orderDetailUser.user_list.indexOf(user);
                    orderDetailUser.user_list.remove(indexBefore);
                    adapter.notifyItemRemoved(indexBefore);
                    // Listeners get the list after the removal, not the removed user.
                    RxBus.get().post(EventType.OBSERVABLE_DELEGATE_ORDER_USER_UPDATE_STATUS, orderDetailUser.user_list);
                }
            });
            // Flushes pending data binding now so the row is measured with its bound values before
            // RecyclerView lays it out.
            binding.executePendingBindings();
        }
    }
}
