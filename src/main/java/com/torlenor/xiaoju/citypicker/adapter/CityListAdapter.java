/*
 * Shows one flat list, mData, whose entries pick their row type by runtime class: a LocatedCity
 * row, a HotCity row drawn as a nested three-column grid over mHotCities, and plain city rows.
 * Locate results arrive through updateLocateState. Row 0 is redrawn only while it is the first
 * visible item, and otherwise stays pending until refreshLocationItem is called again. getSection
 * is shared with SectionItemDecoration and scrollToSection, so headers and index jumps agree.
 * setLayoutManager must be called before scrolling or refreshing can do anything.
 */
package com.torlenor.xiaoju.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.citypicker.adapter.decoration.GridItemDecoration;
import com.torlenor.xiaoju.citypicker.model.HotCity;
import com.torlenor.xiaoju.citypicker.model.LocatedCity;
import com.torlenor.xiaoju.customer.model.CityInfo;

import java.util.List;
import java.util.Locale;

/**
 * The city picker's list: the located city (locate state 123 locating, 132 located, 321 failed),
 * the hot cities' grid, then every city; a tap hands the city to the {@link InnerListener}.
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_LOCATE = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;

    private final Context mContext;
    private List<CityInfo> mData;
    private final List<HotCity> mHotCities;
    private int mLocateState;
    private boolean mAutoLocate;
    /**
     * True while a new locate result has not yet been drawn into row 0.
     */
    private boolean mLocateChanged;
    private InnerListener mInnerListener;
    /**
     * While this is null, both refreshLocationItem and scrollToSection do nothing.
     */
    private LinearLayoutManager mLayoutManager;

    public CityListAdapter(Context context, List<CityInfo> data, List<HotCity> hotCities, int locateState) {
        mContext = context;
        mData = data;
        mHotCities = hotCities;
        mLocateState = locateState;
    }

    /**
     * The section a city is listed under: the located and hot rows their own, else the pinyin's
     * first letter.
     */
    public static String getSection(CityInfo city) {
        // Located and hot rows use their own pinyin as the section name, so each gets its own
        // header. An ordinary city with pinyin "zhengzhou" is listed under "Z", and one with no
        // pinyin under "#".
        if (city instanceof LocatedCity || city instanceof HotCity) {
            return city.pinyin;
        }
        if (TextUtils.isEmpty(city.pinyin)) {
            return "#";
        }
        // Locale.ROOT keeps the upper-casing independent of the device language.
        return city.pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    /**
     * @param autoLocate locate once when the located row first shows while locating
     */
    public void autoLocate(boolean autoLocate) {
        mAutoLocate = autoLocate;
    }

    public void setInnerListener(InnerListener listener) {
        mInnerListener = listener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void updateData(List<CityInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Shows a new locate result; the located row is redrawn now if it is on screen, else by
     * {@link #refreshLocationItem()}.
     */
    public void updateLocateState(LocatedCity location, int state) {
        // Row 0 is replaced only when it already is a located row. The state and the
        // pending-redraw flag are updated either way.
        if (mData != null && !mData.isEmpty() && mData.get(0) instanceof LocatedCity) {
            mData.set(0, location);
        }
        mLocateState = state;
        mLocateChanged = true;
        refreshLocationItem();
    }

    public void refreshLocationItem() {
        // If row 0 is scrolled away, the flag stays set so a later call can redraw it when it
        // returns.
        if (mLocateChanged && mLayoutManager != null && mLayoutManager.findFirstVisibleItemPosition() == 0) {
            mLocateChanged = false;
            notifyItemChanged(0);
        }
    }

    /**
     * Scrolls so the first city of the section (or the section whose name starts with it) is at
     * the top.
     */
    public void scrollToSection(String section) {
        if (mData == null || TextUtils.isEmpty(section) || mLayoutManager == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            // The first match from the top wins, so located or hot rows whose section starts with
            // the text come before lettered cities.
            if (getSection(mData.get(i)).startsWith(section)) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        CityInfo city = mData.get(position);
        if (city instanceof LocatedCity) {
            return TYPE_LOCATE;
        }
        if (city instanceof HotCity) {
            return TYPE_HOT;
        }
        return TYPE_CITY;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The whole hot list sits inside this one row as a three-column grid. Its spacing comes
        // from GridItemDecoration, and its right padding is doubled.
        if (viewType == TYPE_HOT) {
            RecyclerView grid = new RecyclerView(mContext);
            grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = dp(12);
            grid.setPadding(pad, pad, pad * 2, pad);
            grid.setLayoutManager(new GridLayoutManager(mContext, 3));
            grid.addItemDecoration(new GridItemDecoration(3, pad));
            grid.setAdapter(new HotAdapter());
            return new RecyclerView.ViewHolder(grid) {
            };
        }
        return new RecyclerView.ViewHolder(text(false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The hot row's grid binds its own cells through HotAdapter, so there is nothing to bind
        // here.
        if (getItemViewType(position) == TYPE_HOT) {
            return;
        }
        final CityInfo city = mData.get(position);
        ((TextView) holder.itemView).setText(city.city_name);
        final boolean locate = city instanceof LocatedCity;
        // The flag is cleared before posting, so the automatic locate runs only once, even when
        // the row is bound again.
        if (locate && mAutoLocate && mLocateState == 123 && mInnerListener != null) {
            mAutoLocate = false;
            // after the layout pass: the answer redraws this row
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    mInnerListener.locate();
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInnerListener == null) {
                    return;
                }
                // The position is read at tap time, so it reflects any moves since binding.
                int pos = holder.getAdapterPosition();
                // A failed locate turns the tap into a retry. While locating the tap is ignored,
                // and a located row or any city closes the picker with that city.
                if (locate && mLocateState == 321) {
                    mInnerListener.locate();
                } else if (!locate || mLocateState != 123) {
                    mInnerListener.dismiss(pos, city);
                }
            }
        });
    }

    /**
     * grid true gives a hot-city cell: centered text, 36dp high, grey background. Otherwise the
     * result is a 48dp list row.
     */
    private TextView text(boolean grid) {
        TextView tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xFF333333);
        tv.setGravity(grid ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(16), 0, dp(16), 0);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(grid ? 36 : 48)));
        if (grid) {
            tv.setBackgroundColor(0xFFF4F5F7);
        }
        return tv;
    }

    private int dp(int dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 12dp at density 2.625 is 31.5, plus
        // 0.5 makes 32.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(text(true)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Reads the hot list passed to the constructor. The hot list has no update method,
            // unlike mData.
            final HotCity city = mHotCities.get(position);
            ((TextView) holder.itemView).setText(city.city_name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInnerListener != null) {
                        // The position passed here is the cell's index in the hot grid, not a row
                        // of the main list.
                        mInnerListener.dismiss(holder.getAdapterPosition(), city);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHotCities == null ? 0 : mHotCities.size();
        }
    }
}
