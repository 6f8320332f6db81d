/*
 * Binds a GuessLikeBlock into a card with a message line, an optional clickable row and a vertical
 * list of CoachUserInfo items. The constructor looks up the three views once and gives the list a
 * LinearLayoutManager. On each bind the message is picked by block type, and the row is shown only
 * when a banner listener was supplied. The list's adapter is built on first use and later only
 * handed the new list, so a recycled holder keeps its adapter.
 */
package com.torlenor.xiaoju.status.tab.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.status.model.GuessLikeBlock;
import com.torlenor.xiaoju.status.tab.GuessLikeAdapter;

public class GuessLikeViewHolder extends BaseViewHolder<GuessLikeBlock> {

    /**
     * Set only in the constructor; when it is null the publish row is hidden on every bind.
     */
    private OnBannerClickListener onItemClickListener2;
    private GuessLikeAdapter mGuessLikeAdapter;
    private TextView tv_message;
    private LinearLayout ll_publish_dating;
    private RecyclerView rv_guess_like;
    private LinearLayoutManager layoutManager;
    /**
     * Passed into the GuessLikeAdapter the first time one is built, so item clicks in the list
     * reach this listener.
     */
    private OnItemClickListener<CoachUserInfo> onItemClickListener;

    public GuessLikeViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> onClickListener, OnBannerClickListener onItemClickListener2) {
        super(inflater, R.layout.status_tab_guess_like, parent);
        this.onItemClickListener = onClickListener;
        this.onItemClickListener2 = onItemClickListener2;
        tv_message = itemView.findViewById(R.id.tv_message);
        ll_publish_dating = itemView.findViewById(R.id.ll_publish_dating);
        rv_guess_like = itemView.findViewById(R.id.rv_guess_like);
        layoutManager = new LinearLayoutManager(mContext);
        this.rv_guess_like.setLayoutManager(layoutManager);

    }


    @Override
    public void bind(GuessLikeBlock guessLikeBlock, int position) {
        super.bind(guessLikeBlock, position);

        // Only types 1, 2 and 3 set a message; any other type leaves whatever text an earlier bind
        // of this recycled holder wrote.
        if (guessLikeBlock.type == 1) {
            tv_message.setText("当前城市没有更多推荐用户了~");
        } else if (guessLikeBlock.type == 2) {
            tv_message.setText("当前城市没有更多新人了~");
        } else if (guessLikeBlock.type == 3) {
            tv_message.setText("去找找自己喜欢的人吧~");
        }


        // A holder created without the banner listener never shows the row, so that row's click
        // can only ever call a non-null listener.
        if (onItemClickListener2 != null) {
            ll_publish_dating.setVisibility(View.VISIBLE);
            ll_publish_dating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener2 != null) {
                        onItemClickListener2.onEnterPublishHome();
                    }
                }
            });
        } else {
            ll_publish_dating.setVisibility(View.GONE);
        }

        // A new adapter is built when none exists yet or the list has lost its adapter; otherwise
        // the existing one gets the new list through updateAdapterData.
        if (mGuessLikeAdapter == null || rv_guess_like.getAdapter() == null) {
            mGuessLikeAdapter = new GuessLikeAdapter(mContext, guessLikeBlock.guess_like_list, onItemClickListener);
            rv_guess_like.setAdapter(mGuessLikeAdapter);
        } else {
            mGuessLikeAdapter.updateAdapterData(guessLikeBlock.guess_like_list);
        }


    }

}
