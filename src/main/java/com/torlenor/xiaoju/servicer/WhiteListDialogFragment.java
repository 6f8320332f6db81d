/*
 * Shows a dialog pinned to the bottom of the screen, with one button per string from the Bundle's
 * EXTRA_LIST and a cancel button. createInstance stores the Bundle. onActivityCreated sets up the
 * window, fills mList and attaches ListAdapter, which shares that same list. Every click dismisses
 * the dialog first and then reports either the tapped position or a cancel to the listener set
 * through setOnItemClickListener. dismiss also empties the shared list.
 */
package com.torlenor.xiaoju.servicer;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhiteListDialogFragment extends SafeDialogFragment implements FlexibleDividerDecoration.SizeProvider {
    public static String EXTRA_LIST = "EXTRA_LIST";

    /**
     * Set only by createInstance; if the fragment is built any other way it stays null and the
     * list is left empty.
     */
    protected Bundle mBundle;
    protected RecyclerView mRecyclerView;
    protected Button mCancelBtn;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Shared by reference with ListAdapter, so clearing it in dismiss also empties the adapter's
     * data.
     */
    private List<String> mList = new ArrayList<>();

    public static WhiteListDialogFragment createInstance(Bundle b) {
        WhiteListDialogFragment fragment = new WhiteListDialogFragment();
        fragment.mBundle = b;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_photo, container, false);
        // setBackground does nothing here and exists to be overridden.
        setBackground(rootView);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mCancelBtn = rootView.findViewById(R.id.btn_cancel);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupDialog skips the window setup when getDialog returns null.
        setupDialog();
        if (mBundle != null) {
            String[] list = mBundle.getStringArray(EXTRA_LIST);
            // A missing or empty array leaves the dialog showing only the cancel button.
            if (list != null && list.length > 0) {
                mList.addAll(Arrays.asList(list));
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.transparent).sizeProvider(this).build());
        ListAdapter adapter = new ListAdapter(mList);
        mRecyclerView.setAdapter(adapter);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the listener sees the dialog closed and
                // mList already cleared.
                WhiteListDialogFragment.this.dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancelClicked();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because the list is cleared, the position passed to OnItemClicked must be looked up in
        // the caller's own EXTRA_LIST array, not in this dialog's list.
        mList.clear();
    }

    protected void setBackground(View rootView) {
    }

    protected void setupDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.anim_dialog);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A colour of 0 is fully transparent, so the window adds no background of its own.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClicked(int pos);

        void onCancelClicked();
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Half a dip between rows, converted to pixels for the current screen density; the divider
        // colour is transparent, so it shows as a gap.
        return DensityUtil.dipToPixels(getContext(), 0.5f);
    }

    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The initial empty list is replaced by the constructor argument.
         */
        private List<String> mList = new ArrayList<>();

        public ListAdapter(List<String> list) {
            mList = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_photo, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.onBind(mList.get(position));
        }


        @Override
        public int getItemCount() {
            return mList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private Button mBtn;

            public ItemViewHolder(View itemView) {
                super(itemView);
                mBtn = itemView.findViewById(R.id.btn_item);
                mBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WhiteListDialogFragment.this.dismiss();
                        if (mOnItemClickListener != null) {
                            // The position is read when the click happens and counts from the top
                            // of the list.
                            mOnItemClickListener.OnItemClicked(getLayoutPosition());
                        }
                    }
                });
            }

            public void onBind(String s) {
                mBtn.setText(s);
            }
        }
    }
}
