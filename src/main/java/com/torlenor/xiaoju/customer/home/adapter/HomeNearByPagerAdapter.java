/*
 * Builds one ViewPager page per NearbyCoachBlock. Each page shows the block's icon and name, a
 * "more" area, and a horizontal RecyclerView of its coaches driven by HomeNearByRecyclerAdapter. A
 * click on "more" calls OnNearByMoreClick with that block, and the inner adapter gets the same
 * handler for coach clicks. mViews holds the live page view per position: instantiateItem fills a
 * slot and destroyItem clears it. The constructor calls itemList.size(), so itemList must be
 * non-null there even though getCount tolerates null.
 */
package com.torlenor.xiaoju.customer.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.home.event.ClientHomeEventHandler;
import com.torlenor.xiaoju.customer.model.CoachInfo;
import com.torlenor.xiaoju.customer.model.NearbyCoachBlock;
import com.torlenor.xiaoju.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeNearByPagerAdapter extends PagerAdapter {

    private List<NearbyCoachBlock> itemList;
    private Context context;
    private ClientHomeEventHandler eventHandler;
    private List<View> mViews;

    public HomeNearByPagerAdapter(Context context, List<NearbyCoachBlock> itemList,
                                  ClientHomeEventHandler clientHomeEventHandler) {
        this.itemList = itemList;
        this.context = context;
        this.eventHandler = clientHomeEventHandler;
        // Pre-fills one null slot per block so set(position) works. It throws for any position at
        // or beyond the size the list had at construction.
        mViews = new ArrayList<View>();
        for (int i = 0; i < itemList.size(); i++) {
            mViews.add(null);
        }
    }

    @Override
    public int getCount() {
        if (itemList != null) {
            return itemList.size();
        } else {
            return 0;
        }
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Every call inflates a fresh page; the views kept in mViews are never reused here.
        final View view = LayoutInflater.from(context).inflate(R.layout.nearbyouteritem, container, false);
        SimpleDraweeView catImg = (SimpleDraweeView) view.findViewById(R.id.category_img);
        TextView catName = (TextView) view.findViewById(R.id.category_name);
        RelativeLayout moreLayout = (RelativeLayout) view.findViewById(R.id.layout_more);
        RecyclerView innerRecyclerView = (RecyclerView) view.findViewById(R.id.innerRecycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Each page gets a new RecyclerView, so exactly one spacing decoration is added per page.
        int spaceInPixels = context.getResources().getDimensionPixelSize(R.dimen.nearbyspace);
        innerRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceInPixels));
        innerRecyclerView.setLayoutManager(mLayoutManager);

        // A null block still returns an inflated, added page, but with no text, image, adapter or
        // click handling.
        if (itemList != null && itemList.get(position) != null) {
            final NearbyCoachBlock finalCoachBlock = itemList.get(position);
            ArrayList<CoachInfo> innerItemList = finalCoachBlock.coach_list != null
                    ? finalCoachBlock.coach_list : new ArrayList<CoachInfo>();
            // The page width is the screen width minus 18dp of padding on each side. If 18dp is
            // 54px, a 1080px screen gives 1080 - 108 = 972px.
            int width = DeviceUtils.getScreenWidth(context) - DeviceUtils.dipToPX(context, 18) * 2;//horizontal padding

            catName.setText(finalCoachBlock.name);
            Phoenix.with(catImg).load(finalCoachBlock.icon_url);

            // The params objects are changed in place before the page is added to the container,
            // so the new widths apply at its first layout.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) innerRecyclerView.getLayoutParams();
            params1.width = width;
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) moreLayout.getLayoutParams();
            params2.width = width;

            // Splits the width evenly after the gaps between items: 972px, 3 coaches, 12px space
            // gives (972 - 24) / 3 = 316px each. An empty or missing coach_list uses the full width.
            int itemWidth = innerItemList.isEmpty() ? width
                    : (width - spaceInPixels * (innerItemList.size() - 1)) / innerItemList.size();
            innerRecyclerView.setAdapter(
                    new HomeNearByRecyclerAdapter(context, innerItemList, finalCoachBlock, eventHandler, itemWidth));

            // The anonymous listener captures this page's block, so each page reports its own
            // block.
            moreLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    eventHandler.OnNearByMoreClick(finalCoachBlock);
                }
            });
        }
        // The page view itself is the key object that isViewFromObject later compares by identity.
        mViews.set(position, view);
        container.addView(view);
        Log.i("view", view.toString());
        return view;
    }

    /**
     * The slot is cleared even when the object is not a View, so mViews never holds a removed
     * page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
        mViews.set(position, null);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Adds a left gap of space before every item except the first, so n coaches get n - 1 gaps.
     * This matches the itemWidth formula in instantiateItem.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if(parent.getChildPosition(view) != 0){
                outRect.left = space;
            }
        }
    }

}
