/*
 * Binds EaseEmojicon items to grid cells inflated from ease_row_expression. For each item it picks
 * either the text emoji view or the fixed image view, and it rebinds a cell handed back for reuse
 * instead of inflating a new one.
 */
package com.torlenor.xiaoju.chat.layout.emojicon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.layout.model.EaseEmojicon;

import java.util.List;

public class EmojiconGridAdapter extends ArrayAdapter<EaseEmojicon> {

    private int emojiconType;

    public EmojiconGridAdapter(Context context, int textViewResourceId, List<EaseEmojicon> objects,
                               int emojiconType) {
        super(context, textViewResourceId, objects);
        this.emojiconType = emojiconType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only for a fresh cell. A recycled cell keeps the text and visibility
        // it last had until the branches below change them.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.ease_row_expression, null);
        }
        EaseEmojicon emojicon = getItem(position);
        EmojiconTextView imageView = (EmojiconTextView) convertView.findViewById(R.id.etv_emoj_icon);
        ImageView ivExpression = (ImageView) convertView.findViewById(R.id.iv_expression);
        // The item whose text equals this marker shows the image view in place of text. Any other
        // item with a zero icon id leaves both views as they were.
        if ("em_delete_delete_expression".equals(emojicon.getEmojiText())) {
            imageView.setVisibility(View.GONE);
            ivExpression.setVisibility(View.VISIBLE);
        } else {
            if (emojicon.getIcon() != 0) {
                imageView.setText(emojicon.getEmojiText());
                imageView.setVisibility(View.VISIBLE);
                ivExpression.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

}
