/*
 * Stacks attitude rows vertically inside the ll_attidute_view container that init inflates into
 * this view. setData appends one SpaceAttitudeItemView for each MannerTags entry, while setTagData
 * clears the container and shows a single row built from a skill comment.
 */
package com.torlenor.xiaoju.servicer.servicespace.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.MannerTags;
import com.torlenor.xiaoju.servicer.model.ServiceSkillComment;

import java.util.List;

public class SpaceAttitudeView extends LinearLayout {

    private Context mContext;
    private LinearLayout mRootView;

    public SpaceAttitudeView(Context context) {
        super(context);
        init(context);
    }

    public SpaceAttitudeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpaceAttitudeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_space_attitude_view, this, true);
        mRootView = (LinearLayout) view.findViewById(R.id.ll_attidute_view);
    }

    public void setData(List<MannerTags> tagsList) {
        // No rows are removed first, so each call adds to the rows earlier calls built; an empty
        // list adds nothing, and the list must not be null.
        for (int index = 0; index < tagsList.size(); index++) {
            SpaceAttitudeItemView attitudeItemView = new SpaceAttitudeItemView(mContext);
            attitudeItemView.setData(tagsList.get(index));
            mRootView.addView(attitudeItemView);
        }
    }

    public void setTagData(ServiceSkillComment serviceSkillComment) {
        // Clearing first means repeated calls leave exactly one row, and it also drops any rows
        // that setData added.
        mRootView.removeAllViews();
        SpaceAttitudeItemView attitudeItemView = new SpaceAttitudeItemView(mContext);
        attitudeItemView.setData(serviceSkillComment);
        mRootView.addView(attitudeItemView);
    }
}
