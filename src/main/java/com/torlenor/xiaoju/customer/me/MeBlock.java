/*
 * Reply model for the Me tab's menu request. MeFragment keeps whichever of its two lists is
 * non-null and then redraws both.
 */
package com.torlenor.xiaoju.customer.me;

import com.torlenor.xiaoju.common.model.MenuInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * my/menu: the Me tab's menus, the list (menu_side) and the row of shortcuts under it
 * (menu_bottom), as in MainInfo.
 */
public class MeBlock extends BaseInfo {
    public ArrayList<MenuInfo> menuSide;
    public ArrayList<MenuInfo> menuBottom;
}
