/*
 * Turns the headline list into pairs for a rotating two-line text view. The list is shuffled,
 * split into consecutive pairs and passed to NewsSwitchLayout.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;
import com.torlenor.xiaoju.widgets.NewsSwitchLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeNewsViewHolder extends BaseViewHolder<TouTiaoBlock> {

    private NewsSwitchLayout slLoopText;

    public HomeNewsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.new_home_news, parent, false));
        this.slLoopText = (NewsSwitchLayout) itemView.findViewById(R.id.sl_loop_text);
    }

    @Override
    public void bind(TouTiaoBlock touTiaoBlock, int position) {
        super.bind(touTiaoBlock, position);
        List<Pair<String, String>> list = new ArrayList<>();
        ArrayList<String> temp = touTiaoBlock.toutiao_list;
        // Shuffles the block's own list in place, so its stored order changes on every bind, not
        // just the displayed order.
        Collections.shuffle(temp);
        int size = temp.size();
        // Stepping by two pairs items 0 with 1, 2 with 3, and so on. With 5 items the last pair is
        // (item 4, null), and an empty list gives no pairs at all.
        for (int i = 0; i < size; i += 2) {
            int right = i + 1;
            if (right < size) {
                list.add(new Pair<>(temp.get(i), temp.get(right)));
            } else {
                list.add(new Pair<>(temp.get(i), null));
            }
        }
        slLoopText.setData(list);
    }
}
