/*
 * ArrayAdapter of strings backed by either a List or an array, which highlights the selected row.
 * The selection is kept as a position and as that row's text. getView compares each row's text
 * with the selected text to choose the selected or normal background. One shared click listener
 * reads the row position from the view tag, updates the selection and passes the click on.
 */
package com.torlenor.xiaoju.chat.sendstore.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torlenor.xiaoju.R;

import java.util.List;

/**
 * 字符串列表，通用 <br/>
 * 可选中
 */
public class TextAdapter extends ArrayAdapter<String> {

    private Context mContext;
    private List<String> groups;
    private int mSelColor = R.drawable.item_tab_s;
    private int normalDrawbleId;
    private int mTextColor;
    /**
     * Used only when built with the array constructor; getView reads groups first if it is set.
     */
    private String[] mArrayData;

    public void setType(int type) {
        mType = type;
    }

    /**
     * 1 inflates item_tab_parent rows; any other value inflates item_tab_sub.
     */
    public int mType;
    public TextAdapter(Context context, List<String> objects, int selPanel,
                       int normalDrawble, int textColor) {
        // The -1 resource is never used, since getView inflates its own layouts.
        super(context, -1, objects);
        mContext = context;
        groups = objects;
        mSelColor = selPanel;
        normalDrawbleId = normalDrawble;
        mTextColor = textColor;
        init();
    }

    private float textSize = 17;
    private String selectedText = "";
    private int selectedPos = -1;

    public TextAdapter(Context context, String[] objects, int selPanel, int normalDrawble) {
        super(context, -1, objects);
        mContext = context;
        mArrayData = objects;
        mSelColor = selPanel;
        normalDrawbleId = normalDrawble;
        init();
    }

    private void init() {
        // Created once and shared by every row. The row's position comes from its tag, which
        // getView sets on every bind, so recycled views report their current position.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = (Integer) v.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, selectedPos);
                }
            }
        };
    }

    /**
     * 设置选中的position,并更新视图
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
        // A position past the end of the backing data changes nothing and does not refresh.
        if (groups != null && position < groups.size()) {
            selectedPos = position;
            selectedText = groups.get(selectedPos);
            notifyDataSetChanged();
        } else if (mArrayData != null && position < mArrayData.length) {
            selectedPos = position;
            selectedText = mArrayData[selectedPos];
            notifyDataSetChanged();
        }
    }

    /**
     * 设置选中的position,不通知更新视图
     *
     * @param position
     */
    public void setSelectedPositionNoNotify(int position) {
        // Unlike setSelectedPosition, the position is stored even when out of range; selectedText
        // then stays as before.
        selectedPos = position;
        if (groups != null && position < groups.size()) {
            selectedText = groups.get(selectedPos);
        } else if (mArrayData != null && position < mArrayData.length) {
            selectedText = mArrayData[selectedPos];
        }
    }

    /**
     * Example: with 3 items and selectedPos 5, both checks fail and -1 is returned.
     */
    public int getSelectedPosition() {
        if (mArrayData != null && selectedPos < mArrayData.length) {
            return selectedPos;
        }
        if (groups != null && selectedPos < groups.size()) {
            return selectedPos;
        }

        return -1;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        TextView viewText;
        if (convertView == null) {
            if (mType == 1) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_parent, parent, false);
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_sub, parent, false);
            }
            // The tag is reset on every bind because a recycled view may have held a different
            // position.
            view.setTag(position);
        } else {
            view = convertView;
            view.setTag(position);
        }
        viewText = (TextView) view.findViewById(com.torlenor.xiaoju.R.id.tv_text);

        String data = "";
        if (groups != null) {
            if (position < groups.size()) {
                data = groups.get(position);
            }
        } else if (mArrayData != null && position < mArrayData.length) {
            data = mArrayData[position];
        }
        // Line breaks are removed before display and before the comparison below.
        data = data.replace("\n", "");
        viewText.setText(data);
        // Matching is by text, so every row whose text equals the selected text is highlighted.
        if (selectedText != null && selectedText.equals(data)) {
            view.setBackgroundResource(mSelColor);
            viewText.setSelected(true);

        } else {
            view.setBackgroundResource(normalDrawbleId);
            viewText.setSelected(false);
        }
        view.setOnClickListener(onClickListener);
        return view;
    }

    private View.OnClickListener onClickListener;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
