/*
 * ViewPager adapter that builds one page per drawable resource id, each from the welcome_image
 * layout, adding the view to the container on instantiate and removing it on destroy. Only the
 * page at index 2 shows the start button, whose clicks go to the listener set through
 * setOnStartClickListener. That listener is read at click time, so it may be set after pages
 * exist, and clicks are ignored while it is null.
 */
package com.torlenor.xiaoju.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.torlenor.xiaoju.R;

import java.util.List;

/**
 * description: 欢迎页面图片滑动适配器
 */
public class WelcomeAdapter extends PagerAdapter {

    private OnStartClickListener mOnClickListener;
    private List<Integer> mResList;// 图片的资源列表

    /**
     * 开始按钮点击监听
     */
    public interface OnStartClickListener {
        void onStartClick(View view);
    }

    public WelcomeAdapter(List<Integer> resList) {
        mResList = resList;
    }

    public void setOnStartClickListener(OnStartClickListener l) {
        mOnClickListener = l;
    }

    @Override
    public int getCount() {
        // The resource list is used as given, so a null list throws NullPointerException here.
        return mResList.size();
    }

    /**
     * createImage
     */
    private View createImgView(Context context, int imgRes, int position) {
        // Inflated with a null parent, so layout params of the layout root are not applied;
        // instantiateItem adds the view to the container afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.welcome_image, null);
        ImageView img = (ImageView) view.findViewById(R.id.welcome_image);
        Button btn = (Button) view.findViewById(R.id.btn_start);
        // Index 2 is the third page: with fewer than three resources the button never appears, and
        // with more than three it shows on a page that is not the last.
        if (position == 2) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(createOnClickListener());
        } else {
            btn.setVisibility(View.GONE);
        }
        img.setImageResource(imgRes);
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view itself serves as the page key, which isViewFromObject matches by
        // identity and destroyItem casts back to remove.
        View view = createImgView(container.getContext(), mResList.get(position), position);
        container.addView(view);
        return view;
    }

    /**
     * 创建开始按钮的点击监听
     */
    private View.OnClickListener createOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onStartClick(view);
                }
            }
        };
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
