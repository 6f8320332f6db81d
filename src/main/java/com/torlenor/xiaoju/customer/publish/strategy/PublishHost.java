/*
 * Callback interface for the screen hosting the publish strategies; SuperPublish keeps one as
 * mHost. It covers image browsing and deletion, the soft keyboard, the theme tip shake, banner
 * tips, the photo menu and the fragment manager. Its setRequire, setAddress, setPrice and
 * setAutoExtendRanges share names with SuperPublish setters.
 */
package com.torlenor.xiaoju.customer.publish.strategy;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.UpImgInfo;

public interface PublishHost {

    int TYPE_PUBLISH = 1;
    int TYPE_AGAIN_ORDER = 2;
    int TYPE_VIDEO_CHAT_PUBLISH = 3;
    int TYPE_PUBLISH_SERVICE = 4;

    int getType();

    void onClickBrowseBigImage();

    void onClickBrowseBigImage(int position);

    void showSoftKeyboard(View view);

    void onClickDeletedImage(UpImgInfo model);

    void shakeThemeTextTip();

    boolean isShowSoftKeyboard();

    void setRequire(Bundle bundle);

    void setAddress(DatingAddress address);

    void clearDatePriceRequireData();

    void setAutoExtendRanges(boolean extendRanges);

    void setPrice(SelectionEntity price);

    FragmentManager getFragmentManager();

    void cancelEditImages();

    void showBannerTips(String tip);

    void showPhotoMenu();
}
