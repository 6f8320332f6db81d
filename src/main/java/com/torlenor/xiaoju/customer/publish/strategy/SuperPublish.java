/*
 * Abstract base for the publish strategies that PublishClient chooses and forwards to. It holds
 * the PublishHost given at construction and declares the view lifecycle of createdView, setupViews
 * and destroyView. It also declares the data setters, input restore, reset and validation, and the
 * text getters. Every method is abstract except setFrom, whose body is empty.
 */
package com.torlenor.xiaoju.customer.publish.strategy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.order.model.OrderAgainUser;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperPublish {

    /**
     * Protected so subclasses can call back into the hosting screen. It is set once by the
     * constructor and never reassigned in this class.
     */
    protected PublishHost mHost;

    public SuperPublish(PublishHost host) {
        this.mHost = host;
    }

    public abstract View createdView(Context context, boolean isInflate);

    public abstract void setupViews();

    public abstract void destroyView();

    public abstract void setAutoExtendRanges(boolean extendRanges);

    public abstract void setFirstEmpty();

    public abstract void setTopGaoShou(List<ProfessionalData> mList);

    public abstract void setSpeedyData(SpeedyData model);

    public abstract void setSpeedyImageBlock(SpeedyImageBlock model);

    public abstract void setShowImages(boolean isEditorImages);

    public abstract void setTime(Bundle date);

    public abstract void setAddress(DatingAddress address);

    public abstract void setRequire(Bundle bundle);

    public abstract void setPrice(SelectionEntity price);

    public abstract void setUseCouponInfo(UseCouponInfo data);

    public abstract void restoreInput(CategoryInfo model);

    public abstract void resetInput();

    public abstract void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener listener);

    public abstract void setShowAnimation(boolean showAnimation);

    public abstract void setBackGoundView(int integer);

    public abstract void setNoMoney(boolean isNoMoney);

    /**
     * PublishClient returns this result directly, and reports false itself when no strategy
     * exists.
     */
    public abstract boolean validationInput();

    public abstract void showSoftKeyboard(boolean isShow);

    public abstract void setEditTextBottomPadding(boolean isShow, int padding);

    public abstract String getThemeTitle();

    public abstract String getThemeRemarks();

    public abstract String getAddressRemarks();

    public abstract void setPriceTips(String tip);

    public abstract void setUserInfo(OrderAgainUser userInfo);

    public abstract void setCategoryInfo(CategoryInfo categoryInfo);

    public abstract void setSelectCategory(ArrayList<CategoryInfo> data, boolean isEdit);

    /**
     * Empty default, so a subclass that does not override it ignores the value even though
     * PublishClient forwards it.
     */
    public void setFrom(String from) {
    }
}
