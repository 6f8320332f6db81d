/*
 * Shows a paged gift picker, inflated from layout_gift, with a wallet balance, tips text, a
 * recharge button and a send button. setList splits the gift list into pages of eight through the
 * inner GiftAdapter, each page a four-column grid. It also builds one indicator dot per page, and
 * onPageSelected keeps the dots in step with the pager. A tap on a gift marks it as the only
 * selected entry of the shared list and refreshes every page. setTips fills the texts and wires
 * the buttons, and send hands the selected gift to the OnSendGiftOnClick callback. setWhiteStyle
 * should run before setList, since the adapter copies the style flag when it is created.
 */
package com.torlenor.xiaoju.chat.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatGiftBlock;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.videochat.dialog.adapter.VideoGiftAdapter;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GiftWidget extends FrameLayout {

    private RelativeLayout rl_gift_panel;
    private ViewPager viewPager;
    private LinearLayout indicatorContent;

    private TextView mTipsTv;
    private TextView mWalletTv;
    private TextView mWalletTextTv;
    private TextView mRechargeTv;
    private TextView mSendGift;

    private GiftAdapter adapter;
    private List<VideoGiftInfo> mVideoGiftList;

    /**
     * Read only when setList creates the adapter, so a later change does not restyle pages that
     * are already built.
     */
    private boolean whiteStyle = false;

    private Context mContext;

    /**
     * Receives the gift marked selected when the send button is clicked, or null when none is
     * marked.
     */
    public interface OnSendGiftOnClick {
        void onSend(VideoGiftInfo info);
    }

    private OnSendGiftOnClick mOnSendGiftOnClick;

    /**
     * Only the true case changes anything: it applies a translucent dark panel and white text,
     * while false leaves the current colours as they are.
     */
    public void setWhiteStyle(boolean isWhite) {
        whiteStyle = isWhite;
        if (isWhite) {
            rl_gift_panel.setBackgroundColor(Color.parseColor("#B7292929"));
            mTipsTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mWalletTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mWalletTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mSendGift.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mRechargeTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mRechargeTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gift_dialog_recharge_bg));
        }
    }

    public void setOnSendGiftOnClick(OnSendGiftOnClick click) {
        mOnSendGiftOnClick = click;
    }

    /**
     * Puts back the label saved by setTips beside the new amount; before setTips runs, the saved
     * label is still null.
     */
    public void updateMoney(String money) {
        mWalletTextTv.setText(mAccontText);
        mWalletTv.setText(money);
    }

    /**
     * Balance label kept from setTips so that updateMoney can set it again.
     */
    private String mAccontText;

    public GiftWidget(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public GiftWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public GiftWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    /**
     * Inflates layout_gift into this view and caches its child views; every other method uses
     * these references, so each constructor runs it.
     */
    private void init(Context context, AttributeSet attrs) {
        View content = LayoutInflater.from(context).inflate(R.layout.layout_gift, this, true);
        rl_gift_panel = content.findViewById(R.id.rl_gift_panel);
        viewPager = (ViewPager) content.findViewById(R.id.viewpager);
        indicatorContent = (LinearLayout) content.findViewById(R.id.indicator_content);

        mTipsTv = content.findViewById(R.id.tv_gift_tips);
        mWalletTv = content.findViewById(R.id.tv_wallet);
        mWalletTextTv = content.findViewById(R.id.tv_wallet_text);
        mSendGift = content.findViewById(R.id.tv_send_gift);
        mRechargeTv = content.findViewById(R.id.tv_recharge);
    }

    /**
     * 创建指示器布局参数
     *
     * @param index：父布局的 index
     */
    private LinearLayout.LayoutParams createIndicatorLayoutParam(int index) {
        LinearLayout.LayoutParams indicatorLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every dot after the first gets a 10dp left gap, which spaces the dots without a leading
        // margin.
        if (index != 0) {
            indicatorLayoutParams.leftMargin = DensityUtil.dipToPixels(mContext,10);
        }
        return indicatorLayoutParams;
    }

    private GiftAdapter createGiftAdapter() {
        return new GiftAdapter(mVideoGiftList, whiteStyle);
    }

    /**
     * Fills the tips and balance texts and registers the recharge and send click handlers;
     * giftBlock is captured, so the recharge handler uses its recharge_url.
     */
    public void setTips(final ChatGiftBlock giftBlock) {
        mAccontText = giftBlock.account_money_text;
        mTipsTv.setText(giftBlock.gift_tips);
        mWalletTv.setText(giftBlock.account_money);
        mWalletTextTv.setText(giftBlock.account_money_text);

        RxView.clicks(mRechargeTv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToWebFragment(giftBlock.recharge_url);
            }
        });

        RxView.clicks(mSendGift, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnSendGiftOnClick != null) {
                    VideoGiftInfo selectedGift = null;
                    // Scans the whole list: if several entries are flagged the last one wins, and
                    // with none flagged onSend gets null. The list comes from setList, so setList
                    // must run before a send click.
                    for (VideoGiftInfo info : mVideoGiftList) {
                        if (info.isSelect) {
                            selectedGift = info;
                        }
                    }
                    mOnSendGiftOnClick.onSend(selectedGift);
                }
            }
        });

    }

    /**
     * Replaces the gift list, builds a fresh adapter for it and rebuilds the indicator dots.
     * mVideoGiftList is shared by reference with the adapter pages and the send handler, so the
     * selection flags written here are what send later reads.
     */
    public void setList(List<VideoGiftInfo> videoGiftList) {
        mVideoGiftList = videoGiftList;
        adapter = createGiftAdapter();
        viewPager.setAdapter(adapter);
        adapter.setOnItemClickListener(new VideoGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, VideoGiftInfo videoGiftInfo) {
                // Single selection: only entries whose gift_id matches the tapped gift are
                // flagged, and every other flag is cleared.
                for (VideoGiftInfo info : mVideoGiftList) {
                    if (videoGiftInfo.gift_id == info.gift_id) {
                        info.isSelect = true;
                    } else {
                        info.isSelect = false;
                    }
                }
                // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild its
                // pages so the highlight moves.
                adapter.notifyDataSetChanged();
            }
        });

        // 添加下标
        indicatorContent.removeAllViews();
        // With 19 gifts the adapter has 3 pages, so three dots are added and dot 0 starts
        // highlighted; with one page or none the dot row is hidden.
        if (adapter.getCount() > 1) {  // 不大于 1 时，不添加下标
            for (int i = 0; i < adapter.getCount(); i++) {
                // Inflated without a parent; the params from createIndicatorLayoutParam are
                // applied when the dot is added.
                ImageView indicatorView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.screenshots_indicator, null);
                if (i == 0) {
                    indicatorView.setImageResource(R.drawable.liaotian_dian1);
                } else {
                    indicatorView.setImageResource(R.drawable.liaotian_dian2);
                }
                indicatorContent.addView(indicatorView, createIndicatorLayoutParam(i));
            }
        } else {
            indicatorContent.setVisibility(GONE);  // 隐藏
        }

        // 监听页卡切换
        viewPager.setOnPageChangeListener(createOnPageChangeListener(indicatorContent));
    }

    /**
     * Highlights the dot whose index equals the selected page and dims the rest; the two scroll
     * callbacks are left empty.
     */
    private ViewPager.OnPageChangeListener createOnPageChangeListener(final LinearLayout indicatorLayout) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                for (int k = 0; k < indicatorLayout.getChildCount(); k++) {
                    ImageView imageView = (ImageView) indicatorLayout.getChildAt(k);
                    if (k == i) {
                        imageView.setImageResource(R.drawable.liaotian_dian1);
                    } else {
                        imageView.setImageResource(R.drawable.liaotian_dian2);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }

    /**
     * Pager adapter whose pages are eight-gift slices of the list, each shown as a grid that is
     * built anew in instantiateItem.
     */
    public class GiftAdapter extends PagerAdapter {

        private List<List<VideoGiftInfo>> mList;

        private boolean whiteStyle;

        public GiftAdapter(List<VideoGiftInfo> list, boolean isWhite) {
            whiteStyle = isWhite;
            mList = getSplitList(list, 8);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that every page is stale, so notifyDataSetChanged
            // destroys and re-creates all pages instead of keeping them.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets its own inflated layout and a VideoGiftAdapter over its slice; the
            // mAdapter and mRecyclerView fields are overwritten on each call and so point at the
            // last page built.
            View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_gift_hua_item, null);
            mRecyclerView = contentView.findViewById(R.id.recycle_horizontal);
            // Four columns, so a full page of eight gifts fills two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            mRecyclerView.setLayoutManager(layoutManager);
            mAdapter = new VideoGiftAdapter(getContext(), 2, mList.get(position), whiteStyle);
            mAdapter.setOnItemClickListener(new VideoGiftAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, VideoGiftInfo videoGiftInfo) {
                    // Forwards taps to the listener set through setOnItemClickListener, which
                    // setList installs right after creating this adapter.
                    mOnItemClickListener.onItemClick(view, videoGiftInfo);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            container.addView(contentView);
            return contentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        private VideoGiftAdapter mAdapter;
        private RecyclerView mRecyclerView;
        private VideoGiftAdapter.OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(VideoGiftAdapter.OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * Cuts the list into consecutive chunks of num items, with the last chunk shorter. Example
         * with 19 items and num 8: size is 19/8+1 = 3, giving the ranges [0,8), [8,16) and
         * [16,19). An empty list yields no pages.
         */
        private List<List<VideoGiftInfo>> getSplitList(List<VideoGiftInfo> list, int num) {
            List<List<VideoGiftInfo>> listGroup = new ArrayList<List<VideoGiftInfo>>();
            int lenght = list.size();
            int size = lenght % num == 0 ? lenght / num : lenght / num + 1;
            for (int i = 1; i <= size; i++) {
                int start = (i - 1) * num;
                int end = i * num;
                if (end > lenght) {
                    end = lenght;
                }
                // subList returns views backed by the original list, so the pages hold the same
                // VideoGiftInfo objects whose flags setList changes.
                listGroup.add(list.subList(start, end));
            }
            return listGroup;
        }
    }
}
