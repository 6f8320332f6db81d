/*
 * Renders one row of rated tags: a cover icon beside a flow layout of chips. Every constructor
 * runs init, which inflates the row into this view and keeps the two child views. A setData call
 * then binds either manner tags, which also load the icon, or a skill comment's tags, which leave
 * the icon alone. Each chip shows a tag name and its count, is tinted by the tag's colour string,
 * and gets a border drawable chosen by that same string.
 */
package com.torlenor.xiaoju.servicer.servicespace.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.MannerTags;
import com.torlenor.xiaoju.servicer.model.NewTag;
import com.torlenor.xiaoju.servicer.model.ServiceSkillComment;
import com.torlenor.xiaoju.servicer.model.Tag;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SpaceAttitudeItemView extends LinearLayout {

    private Context mContext;
    private SimpleDraweeView simpleDraweeView;
    private TagFlowLayout tagFlowLayout;

    public SpaceAttitudeItemView(Context context) {
        super(context);
        init(context);
    }

    public SpaceAttitudeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpaceAttitudeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // attachToRoot is true, so the layout's children go into this LinearLayout and the
        // returned view is this view itself; the two lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_space_attitude, this, true);
        simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.sdv_cover);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tag_attidute);
    }

    public void setData(MannerTags mannerTags) {
        // Only this overload loads the cover; the ServiceSkillComment overload leaves sdv_cover as
        // it was inflated.
        Phoenix.with(simpleDraweeView).load(mannerTags.icon);

        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        // The flow layout calls getView once per tag position to build the chip for that tag.
        tagFlowLayout.setAdapter(new TagAdapter<NewTag>(mannerTags.tags) {
            @Override
            public View getView(FlowLayout parent, int position, NewTag o) {
                // Inflating against tagFlowLayout without attaching gives the chip layout params
                // from that parent; the flow layout itself places the returned view.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_servicer_grey_comment_tag,
                        tagFlowLayout, false);
                try {
                    // Example: name "Patient" with num 12 shows as "Patient  12", with two spaces
                    // between the name and the count.
                    tv.setText(o.name + "  " + o.num);
                    // parseColor throws on a null or unparsable string; the catch then returns the
                    // chip with its text already set but with the layout's default colour and
                    // background.
                    tv.setTextColor(Color.parseColor(o.color));
                    // The match is exact and case-sensitive, so "#eb5c60" falls through to the
                    // btn_border_545455 background.
                    if (TextUtils.equals("#EB5C60", o.color)) {
                        tv.setBackgroundResource(R.drawable.btn_border_eb5c60);
                    } else if (TextUtils.equals("#FF9119", o.color)) {
                        tv.setBackgroundResource(R.drawable.btn_border_ff9119);
                    } else {
                        tv.setBackgroundResource(R.drawable.btn_border_545455);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return tv;
            }
        });
    }


    public void setData(ServiceSkillComment serviceSkillComment) {

        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Builds chips the same way as the MannerTags overload, but reads tag_name instead of name
        // and never touches the cover image.
        tagFlowLayout.setAdapter(new TagAdapter<Tag>(serviceSkillComment.tags) {
            @Override
            public View getView(FlowLayout parent, int position, Tag o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_servicer_grey_comment_tag,
                        tagFlowLayout, false);
                try {
                    tv.setText(o.tag_name + "  " + o.num);
                    tv.setTextColor(Color.parseColor(o.color));
                    if (TextUtils.equals("#EB5C60", o.color)) {
                        tv.setBackgroundResource(R.drawable.btn_border_eb5c60);
                    } else if (TextUtils.equals("#FF9119", o.color)) {
                        tv.setBackgroundResource(R.drawable.btn_border_ff9119);
                    } else {
                        tv.setBackgroundResource(R.drawable.btn_border_545455);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return tv;
            }
        });
    }

}
