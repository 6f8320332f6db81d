/*
 * Builds on the paging list base. getList makes the request object that holds the rows and feeds
 * the adapter, and createViewModel makes the view model that loads pages and unfollows. Row taps
 * reach onClick from LikeUserViewHolder with a type code. A long press opens confirmDelete, whose
 * confirm calls viewModel.changeWish; the view model reports back through onDeleteSuccess, which
 * drops the row in place without reloading. setData and onDeleteSuccess both decide whether the
 * empty page shows.
 */
package com.torlenor.xiaoju.collect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.adapter.BaseListPagingAdapter;
import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbLikeUserItemBinding;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.wish.model.WishItem;

/**
 * 我的关注: the servicers I follow, page by page. A row opens the servicer's space, its chat
 * button the chat, its dating button a new order with the servicer; a long press offers to
 * unfollow.
 */
public class CollectListFragment extends BasePagingListFragment<CollectListRequest, CollectListView, CollectListViewModel>
        implements CollectListView, OnItemClickListener3<WishItem> {

    private ConfirmDialog mDeleteDialog;

    public static CollectListFragment newInstance() {
        return new CollectListFragment();
    }

    @Override
    public void rebindActionBar() {
        // All three items are set on each call, since the activity clears them whenever a page's
        // view is made.
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.collect_list_title));
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_collect_list;
    }

    @Override
    protected CollectListRequest getList() {
        return new CollectListRequest();
    }

    @Override
    protected CollectListViewModel createViewModel() {
        return new CollectListViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(CollectListRequest list) {
        return new BaseListPagingAdapter(list) {
            @Override
            public int getBLMItemViewType(int position) {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
                // The fragment is each holder's click listener, so row, chat and dating taps all
                // end in onClick.
                final LikeUserViewHolder holder = new LikeUserViewHolder(
                        VdbLikeUserItemBinding.inflate(mLayoutInflater, parent, false), CollectListFragment.this);
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The position is read at press time because holders are reused;
                        // NO_POSITION, or a position past the list after an unfollow not yet laid
                        // out, does nothing.
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION && position < CollectListFragment.this.mList.size()) {
                            confirmDelete(CollectListFragment.this.mList.getItem(position));
                        }
                        return true;
                    }
                });
                return holder;
            }
        };
    }

    @Override
    public void setData(CollectListRequest data) {
        super.setData(data);
        // Only a ready list with no rows shows the empty page; any other data hides it again.
        if (data.isReady() && data.size() == 0) {
            showEmpty();
        } else {
            hideEmptyView();
        }
    }

    private void showEmpty() {
        // Uses the list's empty-page text when it has one that is not empty, else the local
        // string.
        String text = mList.mEmptyPageConfig != null && !TextUtils.isEmpty(mList.mEmptyPageConfig.text)
                ? mList.mEmptyPageConfig.text : getString(R.string.collect_list_empty);
        showEmptyMessage(R.drawable.like_kong, text);
    }

    /**
     * @param type 0 the row or the avatar, 1 chat, 2 dating
     */
    @Override
    public void onClick(View view, WishItem item, int position, int type) {
        if (type == 0) {
            Navigator.goToServiceSpaceFragment(item.coach_uid, "wish");
        } else if (type == 1) {
            Bundle bundle = new Bundle();
            // The chat bundle carries the uid as a long, so coach_uid must parse as a decimal
            // number here.
            bundle.putLong("chat_uid", Long.parseLong(item.coach_uid));
            bundle.putString("nickname", item.nickname);
            Navigator.goToChat(bundle);
        } else if (type == 2) {
            Navigator.goToOrderNext(item.coach_uid, "wish", false);
        }
    }

    private void confirmDelete(final WishItem item) {
        // A new dialog is made each time; the field holds only the latest, so onDestroyView can
        // dismiss it.
        mDeleteDialog = new ConfirmDialog(mContext);
        mDeleteDialog.setMessage(getString(R.string.collect_delete_confirm, item.nickname));
        mDeleteDialog.setLeftTitle(getString(R.string.confirm));
        mDeleteDialog.setRightTitle(getString(R.string.cancel));
        mDeleteDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                // The row stays in the list until the view model reports success in
                // onDeleteSuccess.
                viewModel.changeWish(item);
            }
        });
        mDeleteDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        mDeleteDialog.show();
    }

    @Override
    public void onDeleteSuccess(WishItem data) {
        // List.remove matches by equals; if the item is no longer there, nothing is notified.
        if (mList.getItems().remove(data)) {
            mAdapter.notifyDataSetChanged();
        }
        // Checked whether or not a row was removed, so unfollowing the last row shows the empty
        // page.
        if (mList.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void onDestroyView() {
        // Keeps an open dialog from outliving the view; clearing the field drops the reference to
        // it.
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
            mDeleteDialog = null;
        }
        super.onDestroyView();
    }
}
