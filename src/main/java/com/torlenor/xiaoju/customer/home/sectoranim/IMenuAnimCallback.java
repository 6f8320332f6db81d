/*
 * Callbacks that the fan menu's category taps reach; FloatingHelper calls publish, skill publish
 * and more-categories, passing config entries.
 */
package com.torlenor.xiaoju.customer.home.sectoranim;

import com.torlenor.xiaoju.common.model.CategoryInfo;

import java.util.ArrayList;

public interface IMenuAnimCallback {
  void onClickClose();
  
  void onClickPublish(CategoryInfo categoryInfo);
  
  void onClickSkillPublish(CategoryInfo categoryInfo);//单独的跳转技能发单页面
  
  void onClickMoreCategory(ArrayList<CategoryInfo> categoryInfos);//更多按钮
}
