/*
 * Inflates its layout into itself and keeps references to the input bar, the mask, the panel
 * container and its three panels. The input bar reports its events here, and they go on to the
 * chat's ChatInputMenuListener or are used to open, switch and close panels. At most one panel
 * shows inside the container. Opening a panel hides the keyboard first, while typing, the keyboard
 * button and the voice button close the container. init() must run before events can flow, because
 * it wires the listeners and the grid adapter.
 */
package com.torlenor.xiaoju.chat.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.layout.emojicon.EaseDefaultEmojiconDatas;
import com.torlenor.xiaoju.chat.layout.emojicon.EaseEmojiconMenu;
import com.torlenor.xiaoju.chat.layout.model.EaseEmojicon;
import com.torlenor.xiaoju.chat.layout.model.EaseEmojiconGroupEntity;
import com.torlenor.xiaoju.chat.layout.model.EmojiType;
import com.torlenor.xiaoju.chat.listener.ChatInputMenuListener;
import com.torlenor.xiaoju.chat.listener.EaseChatExtendMenuItemClickListener;
import com.torlenor.xiaoju.chat.listener.EaseChatPrimaryMenuListener;
import com.torlenor.xiaoju.chat.listener.EaseEmojiconMenuListener;
import com.torlenor.xiaoju.chat.listener.InputMaskOnClickListener;
import com.torlenor.xiaoju.chat.model.ChatGiftBlock;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bottom of the chat (layout ease_widget_chat_input_menu): the input bar
 * (EaseChatPrimaryMenu), a mask that can lie over it, and below it one panel at a time: the
 * extend menu (the items the chat registers), the emoji panel or the gift panel.
 */
public class EaseChatInputMenu extends LinearLayout implements EaseChatPrimaryMenuListener {

    private EaseChatPrimaryMenu primaryMenu;
    private TextView primaryMenuMask;
    /**
     * The container's visibility says whether any panel is open; each panel's own visibility says
     * which one is shown.
     */
    private View extendMenuContainer;
    private GridView extendMenu;
    private EaseEmojiconMenu emojiconMenu;
    private GiftWidget giftWidget;

    /**
     * Registration order is grid order, so a grid position indexes this list directly.
     */
    private final List<ExtendMenuItem> extendMenuItems = new ArrayList<>();
    private final ExtendMenuAdapter extendMenuAdapter = new ExtendMenuAdapter();

    /**
     * May stay null; every use checks it first.
     */
    private ChatInputMenuListener listener;
    private InputMaskOnClickListener inputMaskOnClickListener;

    public EaseChatInputMenu(Context context) {
        super(context);
        initView(context);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Runs from both constructors. Inflating with this as root puts the layout's children straight
     * under this vertical LinearLayout.
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        primaryMenu = findViewById(R.id.primary_menu);
        primaryMenuMask = findViewById(R.id.tv_primary_menu_mask);
        extendMenuContainer = findViewById(R.id.extend_menu_container);
        extendMenu = findViewById(R.id.extend_menu);
        emojiconMenu = findViewById(R.id.emojicon_menu);
        giftWidget = findViewById(R.id.gift_widget);
    }

    /**
     * Fills the emoji panel and hooks the parts together; called once the chat has its data.
     */
    public void init() {
        primaryMenu.setChatPrimaryMenuListener(this);
        extendMenu.setAdapter(extendMenuAdapter);
        // A click looks the item up by grid position and hands the item's own id, not the
        // position, to its listener; items with no listener do nothing.
        extendMenu.setOnItemClickListener((parent, view, position, id) -> {
            ExtendMenuItem item = extendMenuItems.get(position);
            if (item.clickListener != null) {
                item.clickListener.extendMenuOnItemClick(view, item.id);
            }
        });
        // One group only: the default emoji data, under the emoji tab icon.
        emojiconMenu.init(Collections.singletonList(
                new EaseEmojiconGroupEntity(R.drawable.chat_expression_emoji, EaseDefaultEmojiconDatas.getData())));
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Small emoji put their text into the input; a big expression is passed whole to
                // the chat listener instead. An emoji with no text does nothing.
                if (emojicon.getType() != EmojiType.BIG_EXPRESSION) {
                    if (emojicon.getEmojiText() != null) {
                        primaryMenu.onEmojiconInputEvent(emojicon.getEmojiText());
                    }
                } else if (listener != null) {
                    listener.onBigExpressionClicked(emojicon);
                }
            }

            @Override
            public void onDeleteImageClicked() {
                primaryMenu.onEmojiconDeleteEvent();
            }
        });
        // The mask only reports the click; what a tap on it means is left to the chat.
        primaryMenuMask.setOnClickListener(v -> {
            if (inputMaskOnClickListener != null) {
                inputMaskOnClickListener.onClickPrimaryMenuMask();
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void setInputMaskOnClick(InputMaskOnClickListener listener) {
        this.inputMaskOnClickListener = listener;
    }

    public void setSendGiftClick(GiftWidget.OnSendGiftOnClick onSendGiftOnClick) {
        giftWidget.setOnSendGiftOnClick(onSendGiftOnClick);
    }

    /**
     * Duplicates are kept, so registering the same id twice shows two cells.
     */
    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        extendMenuItems.add(new ExtendMenuItem(nameRes, drawableRes, itemId, listener));
        // The adapter reads the list live, so the grid must be told after each change.
        extendMenuAdapter.notifyDataSetChanged();
    }

    public void removeAllItems() {
        extendMenuItems.clear();
        extendMenuAdapter.notifyDataSetChanged();
    }

    public EditText getInputEditTxt() {
        return primaryMenu.getEditText();
    }

    /**
     * The text of the mask laid over the input bar (the chat can't be written in yet).
     */
    public void setPrimaryMenuMask(String text) {
        primaryMenuMask.setText(text);
    }

    public void showPrimaryMenuMask(boolean show) {
        primaryMenuMask.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Opens the extend menu below the input bar.
     */
    public void showMore() {
        showPanel(extendMenu);
    }

    /**
     * Opens the gift panel with the gifts, balance and tips of giftBlock (the first gift chosen
     * when none is).
     */
    public void showGift(ChatGiftBlock giftBlock) {
        // A null block leaves the panels as they were.
        if (giftBlock == null) {
            return;
        }
        giftWidget.setTips(giftBlock);
        List<VideoGiftInfo> gifts = giftBlock.gift_list;
        // With no list, the widget keeps its earlier gifts but the panel still opens.
        if (gifts != null) {
            // Example: three gifts with none selected get the first one marked, in place on the
            // caller's objects; with one already selected nothing changes. An empty list selects
            // nothing.
            boolean hasSelected = false;
            for (VideoGiftInfo info : gifts) {
                hasSelected |= info.isSelect;
            }
            if (!hasSelected && gifts.size() > 0) {
                gifts.get(0).isSelect = true;
            }
            giftWidget.setList(gifts);
        }
        showPanel(giftWidget);
    }

    public void updateGiftMoney(String money) {
        giftWidget.updateMoney(money);
    }

    public boolean hasEmojicon() {
        // True only when the container is open and the emoji panel is the one shown.
        return extendMenuContainer.getVisibility() == VISIBLE && emojiconMenu.getVisibility() == VISIBLE;
    }

    public boolean hasExtendMenuContainer() {
        return extendMenuContainer.getVisibility() == VISIBLE;
    }

    /**
     * Closes the open panel.
     *
     * @return false when a panel was closed (the back press is used up), true when none was open
     */
    public boolean onBackPressed() {
        if (extendMenuContainer.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    private void showPanel(View panel) {
        // Hides the keyboard before the panel shows, so the two never stack; exactly one child
        // becomes visible, then the container opens.
        hideKeyboard();
        extendMenu.setVisibility(panel == extendMenu ? VISIBLE : GONE);
        emojiconMenu.setVisibility(panel == emojiconMenu ? VISIBLE : GONE);
        giftWidget.setVisibility(panel == giftWidget ? VISIBLE : GONE);
        extendMenuContainer.setVisibility(VISIBLE);
    }

    /**
     * Opens the panel, or closes it when it is the one open.
     */
    private void togglePanel(View panel) {
        // Closes only when the container is open and this panel is the one shown; a press on
        // another panel's button switches to that panel instead.
        if (extendMenuContainer.getVisibility() == VISIBLE && panel.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
        } else {
            showPanel(panel);
        }
    }

    private void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input's window token; with no manager the step is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getInputEditTxt().getWindowToken(), 0);
        }
    }

    @Override
    public void onSendBtnClicked(String content) {
        if (listener != null) {
            listener.onSendMessage(content);
        }
    }

    @Override
    public void onToggleExtendClicked(EditText view) {
        togglePanel(extendMenu);
        if (listener != null) {
            // The listener is told afterwards whether the container ended up open.
            listener.onExtendClicked(hasExtendMenuContainer());
        }
    }

    @Override
    public void onToggleVoiceBtnClicked() {
        // Voice input needs neither the keyboard nor a panel.
        hideKeyboard();
        hideExtendMenuContainer();
    }

    @Override
    public void onToggleEmojiconClicked() {
        togglePanel(emojiconMenu);
    }

    @Override
    public void onEditTextClicked() {
        // Touching the input closes any panel and leaves room for the keyboard.
        hideExtendMenuContainer();
        if (listener != null) {
            listener.onEditTextClicked();
        }
    }

    @Override
    public void onKeyboardClicked(EditText editetext) {
        hideExtendMenuContainer();
        if (listener != null) {
            listener.onKeyboardClicked(editetext);
        }
    }

    @Override
    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
        if (listener != null) {
            listener.onVoiceRecordComplete(voiceFilePath, voiceTimeLength);
        }
    }

    /**
     * One cell of the extend grid: label and icon resources, the id passed back on a click, and
     * its listener.
     */
    private static class ExtendMenuItem {
        final int nameRes;
        final int drawableRes;
        final int id;
        final EaseChatExtendMenuItemClickListener clickListener;

        ExtendMenuItem(int nameRes, int drawableRes, int id, EaseChatExtendMenuItemClickListener clickListener) {
            this.nameRes = nameRes;
            this.drawableRes = drawableRes;
            this.id = id;
            this.clickListener = clickListener;
        }
    }

    /**
     * Reads extendMenuItems live, so it must be notified after every change to that list.
     */
    private class ExtendMenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return extendMenuItems.size();
        }

        @Override
        public ExtendMenuItem getItem(int position) {
            return extendMenuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The registered id, which may repeat or differ from the position.
            return getItem(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A cell is inflated only when no recycled one is handed in; image and text are set
            // every time, so a reused cell shows its new item.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_chat_menu_item, parent, false);
            }
            ExtendMenuItem item = getItem(position);
            ((ImageView) convertView.findViewById(R.id.image)).setImageResource(item.drawableRes);
            ((TextView) convertView.findViewById(R.id.text)).setText(item.nameRes);
            return convertView;
        }
    }
}
