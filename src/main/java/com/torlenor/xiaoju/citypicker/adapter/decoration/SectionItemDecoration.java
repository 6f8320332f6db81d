/*
 * Adds a header band above the first row of each section. getItemOffsets reserves the band's
 * height and onDraw fills that space with a background and the section name. Sections come from
 * CityListAdapter.getSection on mData, so mData must be the same list the adapter shows, and
 * setData has to follow every data change in the adapter or the headers land on the wrong rows.
 */
package com.torlenor.xiaoju.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.citypicker.adapter.CityListAdapter;
import com.torlenor.xiaoju.customer.model.CityInfo;

import java.util.List;

/**
 * A header above the first city of each section (the located city, the hot cities, A, B, ...).
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;
    private final int mTextOffset;
    /**
     * Read by position, with the same indices as the adapter's rows.
     */
    private List<CityInfo> mData;

    public SectionItemDecoration(Context context, List<CityInfo> data) {
        float density = context.getResources().getDisplayMetrics().density;
        mData = data;
        mHeight = (int) (28 * density);
        mTextOffset = (int) (16 * density);
        mBgPaint.setColor(0xFFF4F5F7);
        mTextPaint.setColor(0xFF888CAB);
        mTextPaint.setTextSize(13 * density);
    }

    public void setData(List<CityInfo> data) {
        mData = data;
    }

    private boolean isFirstOfSection(int position) {
        // Positions outside the list, including the -1 that RecyclerView reports for views without
        // a position, never get a header.
        if (mData == null || position < 0 || position >= mData.size()) {
            return false;
        }
        // A row starts a section when its section name differs from the previous row's. For
        // example, "Beijing" after "Baoding" shares "B" and gets no header, while "Chengdu" after
        // it does.
        return position == 0 || !CityListAdapter.getSection(mData.get(position))
                .equals(CityListAdapter.getSection(mData.get(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isFirstOfSection(parent.getChildAdapterPosition(view))) {
            outRect.top = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstOfSection(position)) {
                // The band lies just above the child's top, in the space reserved by
                // getItemOffsets.
                int bottom = child.getTop();
                c.drawRect(left, bottom - mHeight, right, bottom, mBgPaint);
                // Centers the text vertically in the band. At density 1 with bottom 100, the
                // band's middle is 86; with ascent -12 and descent 3, the baseline is 86 + 4.5 =
                // 90.5.
                float y = bottom - mHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
                // mData is non-null here, because isFirstOfSection returned true only for a
                // position inside it.
                c.drawText(CityListAdapter.getSection(mData.get(position)), left + mTextOffset, y, mTextPaint);
            }
        }
    }
}
