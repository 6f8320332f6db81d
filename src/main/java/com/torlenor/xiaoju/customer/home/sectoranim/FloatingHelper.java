/*
 * Builds a fan-shaped publish menu around a central floating button from a list of categories, and
 * routes each category tap to an IMenuAnimCallback. initAnimation drives the build: it makes two
 * sub-button builders, adds an icon button with its name plus a grey companion button for each
 * category to a FloatingActionMenu.Builder, creates the center button, and builds the menu with
 * fixed radii and angles. A state listener then shrinks or grows and rotates the center button
 * whenever the menu opens or closes. The static IS_BIG_OR_SMALL flag is shared by every menu and
 * is written only when a scale animation ends. The remaining helpers hide, show or detach the
 * built menu's views, and read the ReleaseConfig's category_list and animate_list.
 */
package com.torlenor.xiaoju.customer.home.sectoranim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.widgets.PublishWaveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FloatingHelper {
  public static final int BAK_TAG = -10;
  /**
   * Scale duration in milliseconds for a user-driven open or close; IMMEDIATELY_TIME is used
   * instead to apply the initial state so it appears instant.
   */
  public static final long DURATION_TIME = 300;
  public static final long IMMEDIATELY_TIME = 10;
  /**
   * True after actionButtonToBig finishes and false after actionButtonToSmall finishes, so it
   * shows the last completed scale, not one still running.
   */
  public static boolean IS_BIG_OR_SMALL;

  /**
   * Returns the built menu after its main view has been added to serialLayout; layout becomes the
   * menu's publish container. The icon list and the grey list are filled in the same loop, so
   * index i in both refers to the same category.
   */
  public static FloatingActionMenu initAnimation(final Activity activity, ReleaseConfig mReleaseConfig, 
      ArrayList<CategoryInfo> categories, final PublishWaveView mPublishWaveView, 
      FrameLayout layout, FrameLayout serialLayout, IMenuAnimCallback callback, boolean isCategory, 
      boolean isClosedStatus, boolean isCancelBootActivation) {
    // true gives the outer button size; false gives the grey size with the close drawable as
    // background.
    SubActionButton.Builder subBuilder = createSubActionButtonBuilder(activity, true);
    SubActionButton.Builder greySubBuilder = createSubActionButtonBuilder(activity, false);
    
    FloatingActionMenu.Builder menuBuilder = new FloatingActionMenu.Builder(activity);
    menuBuilder.setCallback(callback);
    
    for(int i = 0; i < categories.size(); i++){
      final CategoryInfo categoryInfo = categories.get(i);
      
      final SimpleDraweeView iconView = new SimpleDraweeView(activity);
      GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
              .build();
      // The placeholder is shown until the icon loads, which matters mostly for network icons.
      hierarchy.setPlaceholderImage(ContextCompat.getDrawable(activity, R.drawable.requirements_fayue_jiazai));
      iconView.setHierarchy(hierarchy);
      
      // A non-URL icon is read as "drawableKey@..." and only the part before the first "@" is
      // looked up in the local table. A null icon, or a key missing from the table, sets no
      // image.
      if (isFromNet(categoryInfo.icon)) {
        iconView.setImageURI(categoryInfo.icon);
      } else if (categoryInfo.icon != null) {
        String[] strs = categoryInfo.icon.split("@");
        if (!TextUtils.isEmpty(strs[0])) {
          String key = strs[0];
          Integer resId = getDefaultDrawables().get(key);
          if (resId != null) {
            iconView.setImageResource(resId);
          }
        }
      }
      
      // The view's tag carries the category id of this button.
      iconView.setTag(categoryInfo.category_id);
      // Resolved once at build time, not on each click; null when the config has no entry with
      // this id, which makes a normal tap do nothing. The lookup also copies this category's icons
      // onto the config entry.
      final CategoryInfo categoryInfoNav = getCategoryInfo(mReleaseConfig, categories.get(i));
      iconView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MLog.i("category_id: " + categoryInfo.category_id);
          // Routing: an id other than -1 with a null category_type publishes the config entry; id
          // -1 with a non-empty type goes to skill publish; id -1 with an empty type opens the
          // leftover categories. For example, category_list ids [1,2,3] with animate_list [1,3]
          // sends [2]. An id other than -1 with a non-null type is ignored.
          if (categoryInfo.category_id != -1) {
            if (categoryInfo.category_type == null && mReleaseConfig != null && 
                categoryInfoNav != null && callback != null) {
              callback.onClickPublish(categoryInfoNav);
            }
          } else {
            if (!TextUtils.isEmpty(categoryInfo.category_type)) {
              if (callback != null) {
                callback.onClickSkillPublish(categoryInfo); //单独的跳转技能发单页面
              }
            } else {
              // The more-categories callback fires only when category_list is non-empty and at
              // least one of its entries is absent from animate_list.
              if (FloatingHelper.isAllCategory(mReleaseConfig)) {
                ArrayList<CategoryInfo> categories = getMoreCategory(mReleaseConfig);
                if (categories != null && categories.size() > 0) {
                  if (callback != null) {
                    callback.onClickMoreCategory(categories);//更多按钮
                  }
                }
              }
            }
          }
        }
      });
      
      MLog.i("categoryInfo.category_id = " + categoryInfo.category_id);
      
      menuBuilder.addSubActionView(subBuilder.setContentView(iconView).build(), categoryInfo.name);
      final SimpleDraweeView greyIconView = new SimpleDraweeView(activity);
      
      // The grey icon follows the same URL-or-local-key rules as the main icon, but without the
      // placeholder hierarchy.
      if (isFromNet(categoryInfo.gray_icon)) {
        greyIconView.setImageURI(categoryInfo.gray_icon);
      } else if (categoryInfo.gray_icon != null) {
        String[] strs = categoryInfo.gray_icon.split("@");
        if (strs != null && !TextUtils.isEmpty(strs[0])) {
          String key = strs[0];
          Integer greyResId = getDefaultDrawables().get(key);
          if (greyResId != null) {
            greyIconView.setImageResource(greyResId);
          }
        }
      }
      
      menuBuilder.addSubActionGreyView(greySubBuilder.setContentView(greyIconView).build());
    }
    
    final FloatingActionButton mActionButton = createFloatActionButton(activity);
    FloatingActionMenu menu = createFloatingActionMenu(activity, isClosedStatus, null, menuBuilder, 
        mActionButton, layout);
    // Each direction sets the starting rotation explicitly before animating, because a
    // single-value PropertyValuesHolder animates from the view's current angle; opening turns 0 to
    // 225 degrees, closing turns 225 back to 0.
    menu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
      @Override
      public void onMenuOpened(FloatingActionMenu menu) {
        FloatingHelper.actionButtonToSmall(activity, mPublishWaveView, mActionButton, 
            DURATION_TIME , R.drawable.requirements_fayue_guanbi);
        mActionButton.getContentView().setRotation(0);
        PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 225f);
        ObjectAnimator.ofPropertyValuesHolder(mActionButton.getContentView(), pvhR).start();
      }

      @Override
      public void onMenuClosed(FloatingActionMenu menu) {
        FloatingHelper.actionButtonToBig(activity, mPublishWaveView, mActionButton, 
            DURATION_TIME, R.drawable.requirements_fayue_zhankai);
        mActionButton.getContentView().setRotation(225f);
        PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 0f);
        ObjectAnimator.ofPropertyValuesHolder(mActionButton.getContentView(), pvhR).start();
      }
    });
    // isClosedStatus true means closed, so the open state is its negation.
    menu.setOpen(!isClosedStatus);
    // Puts the center button straight into the matching shrunk or grown state, without waiting for
    // a state-change callback.
    if (!isClosedStatus) {
      mActionButton.getContentView().setRotation(225f);
      FloatingHelper.actionButtonToSmall(activity, mPublishWaveView, mActionButton, 
          IMMEDIATELY_TIME, R.drawable.requirements_fayue_guanbi);
    } else {
      mActionButton.getContentView().setRotation(0);
      FloatingHelper.actionButtonToBig(activity, mPublishWaveView, mActionButton, 
          IMMEDIATELY_TIME, R.drawable.requirements_fayue_zhankai);
    }
    
    FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    // The main action view fills serialLayout.
    serialLayout.addView(menu.getMainActionView(), rootParams);
    return menu;
  }

  /**
   * The center button has a fully transparent background (ColorDrawable(0)); its visible look
   * comes from the content image and from the drawable swapped in by the scale helpers.
   */
  public static FloatingActionButton createFloatActionButton(Activity activity) {
    int actionButtonSize = activity.getResources().getDimensionPixelSize(R.dimen.center_action_button_size);
    int actionButtonContentSize = activity.getResources().getDimensionPixelSize(R.dimen.center_action_button_content_size);
    
    FrameLayout.LayoutParams actionButtonLP = new FrameLayout.LayoutParams(
        actionButtonSize, actionButtonSize);
    ImageView centerContent = new ImageView(activity);
    centerContent.setImageDrawable(activity.getResources().getDrawable(R.drawable.requirements_fayue_jia));
    
    FrameLayout.LayoutParams centerActionButtonContentLP = new FrameLayout.LayoutParams(
        actionButtonContentSize, actionButtonContentSize);
    centerContent.setLayoutParams(actionButtonLP);
    
    return new FloatingActionButton.Builder(activity)
        .setContentView(centerContent, centerActionButtonContentLP)
        .setBackgroundDrawable(new ColorDrawable(0))
        .setLayoutParams(actionButtonLP)
        .build();
  }
  
  /**
   * isOutsideOrGrey selects between the two sizes, and adds a background only in the grey case.
   */
  public static SubActionButton.Builder createSubActionButtonBuilder(Activity activity, boolean isOutsideOrGrey) {
    SubActionButton.Builder itemBuilder = new SubActionButton.Builder(activity);
    
    FrameLayout.LayoutParams subActionBtnLP = null;
    if (isOutsideOrGrey) {//outside
      int outActionButtonSize = activity.getResources().getDimensionPixelSize(
          R.dimen.out_sub_action_button_size);
      
      subActionBtnLP = new FrameLayout.LayoutParams(outActionButtonSize, outActionButtonSize);
    } else {//grey
      int outActionButtonSize = activity.getResources().getDimensionPixelSize(
          R.dimen.out_grey_sub_action_button_size);
      
      subActionBtnLP = new FrameLayout.LayoutParams(outActionButtonSize, outActionButtonSize);
      itemBuilder.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.requirements_fayue_guanbi));
    }
    
    itemBuilder.setLayoutParams(subActionBtnLP);
    return itemBuilder;
  }
  
  /**
   * The main arc spans 200 from -190 to 10 and the grey arc spans 180 from -135 to 45, each at its
   * own radius. initAnimation passes null for videoImages.
   */
  public static FloatingActionMenu createFloatingActionMenu(Activity activity, boolean isClosedStatus, 
      List<String> videoImages, FloatingActionMenu.Builder builder, 
      FloatingActionButton mActionButton, FrameLayout customLayout) {
    int centerActionMenuRadius = activity.getResources().getDimensionPixelSize(R.dimen.center_action_menu_radius);
    int centerActionGreyMenuRadius = activity.getResources().getDimensionPixelSize(R.dimen.center_action_menu_grey_radius);
    return builder.setRadius(centerActionMenuRadius)
        .setRadiusGrey(centerActionGreyMenuRadius)
        .setStartAngle(-190)
        .setEndAngle(10)
        .setStartAngleGrey(-135)
        .setEndAngleGrey(45)
        .setCloseOrOpenStatus(isClosedStatus)
        .setPublishContiner(customLayout)
        .setVideoImages(videoImages)
        .attachTo(mActionButton)
        .build();
  }
  
  /**
   * Builds a new map on every call, and initAnimation calls it once per icon. Keys are the
   * drawable names that the text before "@" in a local icon string must match exactly.
   */
  public static HashMap<String, Integer> getDefaultDrawables() {
    HashMap<String, Integer> defaultDrawables = new HashMap<String, Integer>();
    defaultDrawables.put("requirements_fayue_meishi", R.drawable.requirements_fayue_meishi);
    defaultDrawables.put("requirements_fayue_heyibei", R.drawable.requirements_fayue_heyibei);
    defaultDrawables.put("requirements_fayue_kge", R.drawable.requirements_fayue_kge);
    defaultDrawables.put("requirements_fayue_shipinliaotian", R.drawable.requirements_fayue_shipinliaotian);
    defaultDrawables.put("requirements_fayue_kandianying", R.drawable.requirements_fayue_kandianying);
    defaultDrawables.put("requirements_fayue_gengduo", R.drawable.requirements_fayue_gengduo);
    defaultDrawables.put("requirements_fayue_meishi1", R.drawable.requirements_fayue_meishi1);
    defaultDrawables.put("requirements_fayue_heyibei1", R.drawable.requirements_fayue_heyibei1);
    defaultDrawables.put("requirements_fayue_kge1", R.drawable.requirements_fayue_kge1);
    defaultDrawables.put("requirements_fayue_shipinliaotian1", R.drawable.requirements_fayue_shipinliaotian1);
    defaultDrawables.put("requirements_fayue_kandianying1", R.drawable.requirements_fayue_kandianying1);
    defaultDrawables.put("requirements_fayue_gengduo1", R.drawable.requirements_fayue_gengduo1);
    defaultDrawables.put("requirements_fayue_taiqiuzhidao", R.drawable.requirements_fayue_taiqiuzhidao);
    return defaultDrawables;
  }

  /**
   * Hides the main view, every icon button with its name label and every grey button; the views
   * stay attached, and showActionButton undoes exactly this.
   */
  public static void hindActionButton(FloatingActionMenu floatingActionMenu) {
    floatingActionMenu.getMainActionView().setVisibility(View.GONE);
    
    for(int i = 0; i < floatingActionMenu.getSubActionItems().size(); i++){
      SubActionButton sub = floatingActionMenu.getSubActionItems().get(i).mSubActionBut;
      sub.setVisibility(View.GONE);
      FloatingActionMenu.Item subItem = floatingActionMenu.getSubActionItems().get(i);
      subItem.nameText.setVisibility(View.GONE);
    }
        
    for(int i = 0; i < floatingActionMenu.getSubGreyActionItems().size(); i++){
      SubActionButton sub = floatingActionMenu.getSubGreyActionItems().get(i).mSubActionBut;
      sub.setVisibility(View.GONE);
    }
  }
  
  /**
   * Detaches instead of hiding, so the menu cannot be shown again through showActionButton.
   */
  public static void removeActionButton(FloatingActionMenu floatingActionMenu, ViewGroup customLayout) {
    floatingActionMenu.getMainActionView().detach();
    for (int i = 0; i < floatingActionMenu.getSubActionItems().size(); i++) {
      SubActionButton sub = floatingActionMenu.getSubActionItems().get(i).mSubActionBut;
      sub.detach(customLayout);
      
      FloatingActionMenu.Item subItem = floatingActionMenu.getSubActionItems().get(i);
      // The label is removed from both customLayout and the button's activity content view;
      // removeView does nothing for a view that is not a child, so this covers whichever parent
      // holds it.
      customLayout.removeView(subItem.nameText);
      if (subItem.mSubActionBut.getActivityContentView() instanceof ViewGroup) {
        ((ViewGroup)subItem.mSubActionBut.getActivityContentView()).removeView(subItem.nameText);
      }
    }

    for (int i = 0; i < floatingActionMenu.getSubGreyActionItems().size(); i++) {
      SubActionButton sub = floatingActionMenu.getSubGreyActionItems().get(i).mSubActionBut;
      sub.detach(customLayout);
    }
  }
  
  /**
   * Mirror of hindActionButton: it makes the same set of views visible again.
   */
  public static void showActionButton(FloatingActionMenu floatingActionMenu) {
    floatingActionMenu.getMainActionView().setVisibility(View.VISIBLE);
    for (int i = 0; i < floatingActionMenu.getSubActionItems().size(); i++) {
      SubActionButton sub = floatingActionMenu.getSubActionItems().get(i).mSubActionBut;
      sub.setVisibility(View.VISIBLE);
      
      FloatingActionMenu.Item subItem = floatingActionMenu.getSubActionItems().get(i);
      subItem.nameText.setVisibility(View.VISIBLE);
    }

    for (int i = 0; i < floatingActionMenu.getSubGreyActionItems().size(); i++) {
      SubActionButton sub = floatingActionMenu.getSubGreyActionItems().get(i).mSubActionBut;
      sub.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * fillAfter keeps the shrunk scale after the animation ends. The wave view is hidden as the
   * animation starts, while the background and the flag change only when it ends.
   */
  public static void actionButtonToSmall(final Activity activity, final PublishWaveView mPublishWaveView,
      final FloatingActionButton mActionButton, long duration, final int defalutDrawableID) {
    Animation smallAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_small);
    smallAnim.setFillAfter(true);
    smallAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        mPublishWaveView.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        FloatingHelper.IS_BIG_OR_SMALL = false;
        mActionButton.setBackgroundResource(activity.getResources().getDrawable(defalutDrawableID));
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    smallAnim.setDuration(duration);
    mActionButton.startAnimation(smallAnim);
  }
  
  /**
   * Unlike the shrink, the wave view reappears only once the grow animation has finished.
   */
  public static void actionButtonToBig(final Activity activity, final PublishWaveView mPublishWaveView,
      final FloatingActionButton mActionButton, long duration, final int defalutDrawableID) {
    Animation bigAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_big);
    bigAnim.setFillAfter(true);
    bigAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        FloatingHelper.IS_BIG_OR_SMALL = true;
        mActionButton.setBackgroundResource(activity.getResources().getDrawable(defalutDrawableID));
        mPublishWaveView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    bigAnim.setDuration(duration);
    mActionButton.startAnimation(bigAnim);
  }
  
  public static boolean isFromNet(String url){
    return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
  }
  
  /**
   * Returns the first category_list entry with the same id, after overwriting its icon and
   * gray_icon with those of the given category; null when the config, its speedyData or its list
   * is missing, or when no id matches.
   */
  public static CategoryInfo getCategoryInfo(ReleaseConfig mReleaseConfig, CategoryInfo categoryInfo) {
    if (mReleaseConfig != null && mReleaseConfig.speedyData != null && 
        mReleaseConfig.speedyData.category_list != null) {
      ArrayList<CategoryInfo> categories = mReleaseConfig.speedyData.category_list;
      for (int i = 0; i < categories.size(); i++) {
        final CategoryInfo info = categories.get(i);
        if (info.category_id == categoryInfo.category_id) {
          info.icon = categoryInfo.icon;
          info.gray_icon = categoryInfo.gray_icon;
          return info;
        }
      }
    }
    return null;
  }
  
  public static boolean isAllCategory(ReleaseConfig mReleaseConfig) {
    return (mReleaseConfig != null && mReleaseConfig.speedyData != null && 
        mReleaseConfig.speedyData.category_list != null && 
        mReleaseConfig.speedyData.category_list.size() > 0);
  }
  
  /**
   * Never returns null: it returns the category_list entries whose id is absent from animate_list,
   * in category_list order, checked in a nested loop. A missing config gives an empty list.
   */
  public static ArrayList<CategoryInfo> getMoreCategory(ReleaseConfig mReleaseConfig) {
    ArrayList<CategoryInfo> results = new ArrayList<>();
    if (mReleaseConfig != null && mReleaseConfig.speedyData != null && 
        mReleaseConfig.speedyData.category_list != null) {
      ArrayList<CategoryInfo> categories = mReleaseConfig.speedyData.category_list;
      ArrayList<CategoryInfo> animate_list = mReleaseConfig.speedyData.animate_list;
      int size = categories.size();
      int animate_size = animate_list.size();
      for (int i = 0; i < size; i++) {
        final CategoryInfo info = categories.get(i);
        boolean flag = true;
        for (int j = 0; j < animate_size; j++) {
          final CategoryInfo infoActice = animate_list.get(j);
          if (infoActice.category_id == info.category_id) {
            flag = false;
            break;
          }
        }
        if (flag) {
          results.add(info);
        }
      }
    }
    return results;
  }
  
  /**
   * Finds the first animate_list entry with the video chat id and resolves it through
   * getCategoryInfo, so the result is null when category_list has no entry with that id.
   */
  public static CategoryInfo getVideoCategoryInfo(ReleaseConfig mReleaseConfig) {
    if (isAnimCategory(mReleaseConfig)) {
      ArrayList<CategoryInfo> animate_list = mReleaseConfig.speedyData.animate_list;
      int animate_size = animate_list.size();
      for (int j = 0; j < animate_size; j++) {
        final CategoryInfo infoActice = animate_list.get(j);
        if (infoActice.category_id == Constants.VIDEO_CHAT_ID) {
          return getCategoryInfo(mReleaseConfig, infoActice);
        }
      }
    }
    return null;
  }
  
  public static boolean isAnimCategory(ReleaseConfig mReleaseConfig) {
    return (mReleaseConfig != null && mReleaseConfig.speedyData != null && 
        mReleaseConfig.speedyData.animate_list != null && 
        mReleaseConfig.speedyData.animate_list.size() > 0);
  }
}
