/*
 * Picks one SuperPublish strategy from a CategoryInfo and forwards the publish screen's calls to
 * it. Both setCategoryInfo overloads build the strategy from the category's type and skill_type,
 * give it the shared PublishHost, then hand it the category. Apart from getCategoryInfo and the
 * is...Type checks, the methods forward to the current strategy, and while none is chosen they do
 * nothing or return null or false. The type checks read the stored category rather than the
 * strategy, so the two can disagree. A strategy must be chosen before view creation or any data
 * setter has an effect.
 */
package com.torlenor.xiaoju.customer.publish.strategy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.anbetter.log.MLog;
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

public class PublishClient {

    /**
     * Each strategy this class builds is constructed with this same host.
     */
    private PublishHost mHost;

    /**
     * Null until a setCategoryInfo call picks a strategy. It is replaced by a fresh instance on
     * each call that matches a case, so data pushed into the old instance is not carried over.
     */
    private SuperPublish mPublishContext;

    /**
     * Holds the last category passed to either overload, even when it is null or no strategy
     * matched it; the is...Type checks read this field.
     */
    private CategoryInfo mCategoryInfo;

    public PublishClient(PublishHost host) {
        this.mHost = host;
    }

    /**
     * Checks type before skill_type, and a null category falls back to NormalPublish. For example,
     * type 1 with skill_type 4 gives GamePublish, while type 2 with skill_type 4 gives
     * CustomPublish because type wins.
     */
    public void setCategoryInfo(CategoryInfo categoryInfo) {
        this.mCategoryInfo = categoryInfo;

        if (categoryInfo != null) {

            if (categoryInfo.type == 3) {
                mPublishContext = new VideoChatPublish(mHost);
            } else if (categoryInfo.type == 2) {
                mPublishContext = new CustomPublish(mHost);
            } else {

                // an unknown skill type keeps the current publish context
                if (1 == categoryInfo.skill_type) {
                    mPublishContext = new NormalPublish(mHost);
                } else if (3 == categoryInfo.skill_type) {
                    mPublishContext = new SportPublish(mHost);
                } else if (4 == categoryInfo.skill_type) {
                    mPublishContext = new GamePublish(mHost);
                }
            }
        } else {
            // A null category still selects a default strategy, which then receives null through
            // setCategoryInfo below.
            mPublishContext = new NormalPublish(mHost);
        }

        // The guard matters only when no strategy was ever chosen, for example a first call with
        // type 1 and skill_type 2. The chosen strategy gets the category, possibly null.
        if (mPublishContext != null) {
            mPublishContext.setCategoryInfo(categoryInfo);
        }
    }

    public CategoryInfo getCategoryInfo() {
        return this.mCategoryInfo;
    }

    /**
     * Unlike the one-argument form, a null category is resolved through skillType instead of
     * always giving NormalPublish. (null, 0) gives NormalPublish, (null, 3) gives SportPublish,
     * and (null, 2) keeps the previous strategy. A non-null category ignores skillType entirely.
     */
    public void setCategoryInfo(CategoryInfo categoryInfo, int skillType) {
        this.mCategoryInfo = categoryInfo;

        if (categoryInfo == null && skillType == 0) {
            mPublishContext = new NormalPublish(mHost);
        } else if (categoryInfo != null) {

            // Logs both selectors before making the same type-then-skill_type choice as the
            // one-argument overload.
            MLog.i("categoryInfo.type=" + categoryInfo.type);
            MLog.i("categoryInfo.skill_type=" + categoryInfo.skill_type);

            if (categoryInfo.type == 3) {
                mPublishContext = new VideoChatPublish(mHost);
            } else if (categoryInfo.type == 2) {
                mPublishContext = new CustomPublish(mHost);
            } else {

                if (1 == categoryInfo.skill_type) {
                    mPublishContext = new NormalPublish(mHost);
                } else if (3 == categoryInfo.skill_type) {
                    mPublishContext = new SportPublish(mHost);
                } else if (4 == categoryInfo.skill_type) {
                    mPublishContext = new GamePublish(mHost);
                }
            }
        } else {

            // Uses the same 1/3/4 mapping as skill_type. The strategy still receives the null
            // category, so it never sees skillType.
            if (1 == skillType) {
                mPublishContext = new NormalPublish(mHost);
            } else if (3 == skillType) {
                mPublishContext = new SportPublish(mHost);
            } else if (4 == skillType) {
                mPublishContext = new GamePublish(mHost);
            }
        }

        if (mPublishContext != null) {
            mPublishContext.setCategoryInfo(categoryInfo);
        }
    }

    public SuperPublish getPublishContext() {
        return mPublishContext;
    }

    /**
     * These checks read mCategoryInfo, not the strategy. After setCategoryInfo(null, 3) the
     * strategy is SportPublish, yet isSportType returns false. A category with type 3 and
     * skill_type 3 makes both isVideoType and isSportType true while the strategy is
     * VideoChatPublish.
     */
    public boolean isVideoType() {
        return this.mCategoryInfo != null && mCategoryInfo.type == 3;
    }

    public boolean isDefaultType() {
        return this.mCategoryInfo != null && mCategoryInfo.type == 1;
    }

    public boolean isCustomType() {
        return this.mCategoryInfo != null && mCategoryInfo.type == 2;
    }

    public boolean isSportType() {
        return this.mCategoryInfo != null && 3 == mCategoryInfo.skill_type;
    }

    public boolean isGameType() {
        return this.mCategoryInfo != null && 4 == mCategoryInfo.skill_type;
    }

    /**
     * Returns null when no strategy is chosen. The returned view belongs to whichever strategy is
     * current at this call.
     */
    public View createdView(Context context, boolean isInflate) {
        return mPublishContext != null ? mPublishContext.createdView(context, isInflate) : null;
    }

    public void setupViews() {
        if (mPublishContext != null) {
            mPublishContext.setupViews();
        }
    }

    public void setBackGoundView(int drawableId) {
        if (mPublishContext != null) {
            mPublishContext.setBackGoundView(drawableId);
        }
    }

    /**
     * Only a VideoChatPublish strategy supplies this bundle; any other strategy, or none, yields
     * null.
     */
    public Bundle getRequireBundle() {
        return mPublishContext != null && mPublishContext instanceof VideoChatPublish ? ((VideoChatPublish) mPublishContext).getRequireBundle() : null;
    }

    public void destroyView() {
        if (mPublishContext != null) {
            mPublishContext.destroyView();
        }
    }

    /**
     * This setter and those below are dropped silently while mPublishContext is null, so calling
     * them before setCategoryInfo loses the value.
     */
    public void setTopGaoShou(List<ProfessionalData> mList) {
        if (mPublishContext != null) {
            mPublishContext.setTopGaoShou(mList);
        }
    }

    public void setSpeedyData(SpeedyData model) {
        if (mPublishContext != null) {
            mPublishContext.setSpeedyData(model);
        }
    }

    public void setSpeedyImageBlock(SpeedyImageBlock model) {
        if (mPublishContext != null) {
            mPublishContext.setSpeedyImageBlock(model);
        }
    }

    public void setUserInfo(OrderAgainUser userInfo) {
        if (mPublishContext != null) {
            mPublishContext.setUserInfo(userInfo);
        }
    }

    public void setShowImages(boolean isEditorImages) {
        if (mPublishContext != null) {
            mPublishContext.setShowImages(isEditorImages);
        }
    }

    public void setTime(Bundle date) {
        if (mPublishContext != null) {
            mPublishContext.setTime(date);
        }
    }

    public void setAddress(DatingAddress address) {
        if (mPublishContext != null) {
            mPublishContext.setAddress(address);
        }
    }

    public void setAutoExtendRanges(boolean extendRanges) {
        if (mPublishContext != null) {
            mPublishContext.setAutoExtendRanges(extendRanges);
        }
    }

    public void setRequire(Bundle bundle) {
        if (mPublishContext != null) {
            mPublishContext.setRequire(bundle);
        }
    }

    public void setPrice(SelectionEntity price) {
        if (mPublishContext != null) {
            mPublishContext.setPrice(price);
        }
    }

    public void setUseCouponInfo(UseCouponInfo data) {
        if (mPublishContext != null) {
            mPublishContext.setUseCouponInfo(data);
        }
    }

    public String getThemeTitle() {
        return mPublishContext != null ? mPublishContext.getThemeTitle() : null;
    }

    public String getThemeRemarks() {
        return mPublishContext != null ? mPublishContext.getThemeRemarks() : null;
    }

    public String getAddressRemarks() {
        return mPublishContext != null ? mPublishContext.getAddressRemarks() : null;
    }

    public void restoreInput(CategoryInfo model) {
        if (mPublishContext != null) {
            mPublishContext.restoreInput(model);
        }
    }

    public void resetInput() {
        if (mPublishContext != null) {
            mPublishContext.resetInput();
        }
    }

    /**
     * With no strategy, input counts as invalid and false is returned.
     */
    public boolean validationInput() {
        return mPublishContext != null && mPublishContext.validationInput();
    }

    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener listener) {
        if (mPublishContext != null) {
            mPublishContext.setOnCheckedChangeListener(listener);
        }
    }

    public void setShowAnimation(boolean showAnimation) {
        if (mPublishContext != null) {
            mPublishContext.setShowAnimation(showAnimation);
        }
    }

    public void setNoMoney(boolean noMoney) {
        if (mPublishContext != null) {
            mPublishContext.setNoMoney(noMoney);
        }
    }

    public void showSoftKeyboard(boolean isShow) {
        if (mPublishContext != null) {
            mPublishContext.showSoftKeyboard(isShow);
        }
    }

    /**
     * Forwards to setEditTextBottomPadding under a different name, passing isShow and padding
     * through unchanged.
     */
    public void setPaddingBySoftKeyboardStatus(boolean isShow, int padding) {
        if (mPublishContext != null) {
            mPublishContext.setEditTextBottomPadding(isShow, padding);
        }
    }

    public void setPriceTips(String tip) {
        if (mPublishContext != null) {
            mPublishContext.setPriceTips(tip);
        }
    }

    public void setSelectCategory(ArrayList<CategoryInfo> data, boolean isEdit) {
        if (mPublishContext != null) {
            mPublishContext.setSelectCategory(data, isEdit);
        }
    }

    /**
     * SuperPublish gives setFrom an empty default body, so only strategies that override it use
     * the value.
     */
    public void setFrom(String from) {
        if (mPublishContext != null) {
            mPublishContext.setFrom(from);
        }
    }
}
