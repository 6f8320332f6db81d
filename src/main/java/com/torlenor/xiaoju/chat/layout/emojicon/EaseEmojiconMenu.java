/*
 * Lays out every emoticon group as GridView pages inside one ViewPager, with a tab per group in
 * the tab bar. The views are found in onFinishInflate, so init must be called after inflation.
 * groupFirstPages ties pages to groups: a tab click jumps to its group's first page, and
 * updateIndicator uses the same list to find the current page's group, draw that group's dots and
 * select its tab. Grid taps go to the listener held by EaseEmojiconMenuBase.
 */
package com.torlenor.xiaoju.chat.layout.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.layout.model.EaseEmojicon;
import com.torlenor.xiaoju.chat.layout.model.EaseEmojiconGroupEntity;
import com.torlenor.xiaoju.chat.layout.model.EmojiType;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel (layout ease_layout_emojicon_menu): the groups' emoticons in pages of
 * COLUMNS x ROWS cells, the last cell of each page the delete key; dots under the pages show the
 * page within the group, and a bar of group icons switches groups.
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {

    /**
     * The emoji text of the delete key (EmojiconGridAdapter shows it as the delete picture).
     */
    static final String DELETE_KEY = "em_delete_delete_expression";

    /**
     * Seven columns by three rows gives 21 cells, which is 20 emoticons plus the delete key on a
     * full page.
     */
    private static final int COLUMNS = 7;
    private static final int ROWS = 3;

    private ViewPager pagerView;
    private LinearLayout indicatorView;
    private LinearLayout tabBar;

    /**
     * The first page of each group, then the page count.
     */
    private final List<Integer> groupFirstPages = new ArrayList<>();

    public EaseEmojiconMenu(Context context) {
        super(context);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pagerView = findViewById(R.id.pager_view);
        indicatorView = findViewById(R.id.indicator_view);
        tabBar = findViewById(R.id.tab_bar);
    }

    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        final List<View> pages = new ArrayList<>();
        // init rebuilds the tabs and pages from scratch, so the old mapping is cleared first.
        groupFirstPages.clear();
        tabBar.removeAllViews();
        int tabSize = DensityUtil.dipToPixels(getContext(), 36);
        for (int i = 0; i < groupEntities.size(); i++) {
            EaseEmojiconGroupEntity group = groupEntities.get(i);
            groupFirstPages.add(pages.size());
            pages.addAll(createGroupPages(group));
            ImageView tab = new ImageView(getContext());
            tab.setImageResource(group.getIcon());
            tab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Copied into a final local so each tab's click jumps to its own group's first page.
            final int firstPage = groupFirstPages.get(i);
            tab.setOnClickListener(v -> pagerView.setCurrentItem(firstPage, false));
            tabBar.addView(tab, new LinearLayout.LayoutParams(tabSize, tabSize));
        }
        // The closing total lets the last group's page count be found as a difference, like every
        // other group's.
        groupFirstPages.add(pages.size());

        // The pages are built in advance. instantiateItem adds the stored view and destroyItem
        // removes it, so the same view objects are reused as pages come and go.
        pagerView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pagerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // onPageSelected is not fired for the page shown at start, so the first dots are drawn
        // here.
        updateIndicator(0);
    }

    private List<View> createGroupPages(EaseEmojiconGroupEntity group) {
        List<EaseEmojicon> emojicons = group.getEmojiconList();
        int perPage = COLUMNS * ROWS - 1;
        // Ceiling division with 20 per page. For example, 45 emoticons give (45 + 19) / 20 = 3
        // pages holding 20, 20 and 5. An empty group still gets one page that holds only the
        // delete key.
        int pageCount = Math.max(1, (emojicons.size() + perPage - 1) / perPage);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // The subList is copied so that appending the delete key never writes into the group's
            // own list.
            List<EaseEmojicon> pageItems = new ArrayList<>(
                    emojicons.subList(i * perPage, Math.min(emojicons.size(), (i + 1) * perPage)));
            // The key follows the page's last emoticon, which on a full page is the 21st cell and
            // on a shorter page is earlier.
            pageItems.add(new EaseEmojicon(0, DELETE_KEY));
            GridView grid = new GridView(getContext());
            grid.setNumColumns(COLUMNS);
            grid.setGravity(Gravity.CENTER);
            final EmojiconGridAdapter adapter = new EmojiconGridAdapter(getContext(), 1, pageItems, EmojiType.NORMAL);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener((parent, view, position, id) -> {
                EaseEmojicon emojicon = adapter.getItem(position);
                // Taps are dropped while no listener is set. The delete key is told apart only by
                // its emoji text.
                if (listener == null || emojicon == null) {
                    return;
                }
                if (DELETE_KEY.equals(emojicon.getEmojiText())) {
                    listener.onDeleteImageClicked();
                } else {
                    listener.onExpressionClicked(emojicon);
                }
            });
            pages.add(grid);
        }
        return pages;
    }

    /**
     * One dot per page of the group the page belongs to, the page's own dot lit.
     */
    private void updateIndicator(int position) {
        // With fewer than two entries there are no groups, so there is nothing to draw.
        if (groupFirstPages.size() < 2) {
            return;
        }
        int group = 0;
        // Advances while the position reaches the next group's first page. With [0, 3, 4] and
        // position 3, the loop steps to group 1 and stops, because the limit is size minus 2,
        // which is 1.
        while (group < groupFirstPages.size() - 2 && position >= groupFirstPages.get(group + 1)) {
            group++;
        }
        int first = groupFirstPages.get(group);
        int count = groupFirstPages.get(group + 1) - first;
        indicatorView.removeAllViews();
        int margin = DensityUtil.dipToPixels(getContext(), 4);
        // A group with a single page shows no dots, but the old dots are still removed.
        for (int i = 0; count > 1 && i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(first + i == position ? R.drawable.liaotian_dian1 : R.drawable.liaotian_dian2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            indicatorView.addView(dot, params);
        }
        // Only the current group's tab is marked selected.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == group);
        }
    }
}
