/*
 * Fits a chat image view into a 152 dp square while keeping the image's aspect ratio. It rewrites
 * the width and height of the view's current layout params in place, capping the longer side and
 * scaling the shorter side from it.
 */
package com.torlenor.xiaoju.chat.utils;

import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;

public class LayoutParamsUtils {

    public static void adjustLayoutParams(SimpleDraweeView view, ChatMessageCellModel cellModel) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int maxSize = 152;
        int maxWidth = DensityUtil.dipToPixels(view.getContext(), maxSize);
        int maxHeight = DensityUtil.dipToPixels(view.getContext(), maxSize);
        int contentWidth = cellModel.getImageWidth();
        int contentHeight = cellModel.getImageHeight();
        // For example, take a 600x300 image where the cap comes to 304 px: the width becomes 304
        // and the height 300 / 600 * 304 = 152. A square image takes the else branch.
        if (contentWidth > contentHeight) {
            layoutParams.width = contentWidth > maxWidth ? maxWidth : contentWidth;
            layoutParams.height = (int) ((float) cellModel.getImageHeight() / (float) (cellModel.getImageWidth()) * layoutParams.width);
        } else {
            layoutParams.height = contentHeight > maxHeight ? maxHeight : contentHeight;
            layoutParams.width = (int) ((float) cellModel.getImageWidth() / (float) (cellModel.getImageHeight()) * layoutParams.height);
        }
    }
}
