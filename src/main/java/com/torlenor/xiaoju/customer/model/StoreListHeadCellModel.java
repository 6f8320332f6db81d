/*
 * Header cell for the store list, built with type 1 and a filterLists that StoreRequest fills from
 * the response banner. The private helpers walk a FilterInfo's two-level list to find the
 * sub-entry whose postData equals the current value. They record that entry's title, postData and
 * indices in a new FilterSign. A further helper splits a single key=value string into a map.
 */
package com.torlenor.xiaoju.customer.model;

import android.text.TextUtils;

import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.common.model.FilterInfo;
import com.torlenor.xiaoju.customer.common.model.FilterListParentBean;
import com.torlenor.xiaoju.customer.common.model.FilterListSubBean;
import com.torlenor.xiaoju.customer.common.model.FilterSign;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreListHeadCellModel extends StoreBaseCellModel {

    public CategoryInfo categoryInfo;

    public StoreListHeadCellModel(StoreInfo storeInfo) {
        super(storeInfo);
        // type is inherited from StoreBaseCellModel and set to 1 for every instance of this class.
        type = 1;
        filterLists = new ArrayList<>();
    }

    /**
     * Created empty in the constructor, so it can be cleared and filled without a null check.
     */
    public ArrayList<FilterInfo> filterLists;


    /**
     * With has_sub equal to 1 and a non-empty list, it searches the two-level tree. Otherwise it
     * iterates the first-level entries, which requires filterInfo.list to be non-null at that
     * point.
     */
    private void initButtonText(FilterInfo filterInfo, int toggleIndex) {
        FilterSign filterSign = new FilterSign();
        filterSign.toggleIndex = toggleIndex;
        if (filterInfo.has_sub == 1 && !CollectionUtils.isEmpty(filterInfo.list)) {
            //如果是有二级菜单
            parentItemSelector(filterSign, filterInfo.list, filterInfo.current);

        } else {
            for (int i = 0; i < filterInfo.list.size(); i++) {
                //一级菜单选中
                FilterListParentBean listParentBean = filterInfo.list.get(i);
            }
        }
    }

    //有一级菜单
    private void parentItemSelector(FilterSign filterSign, List<FilterListParentBean> lists, String current) {
        // Only the first parent with a non-empty sub-list is searched: its index becomes
        // parentIndex and the loop breaks, even if no sub-entry matches. For example, sub-list
        // sizes 0, 3 and 5 give parentIndex 1.
        for (int i = 0; i < lists.size(); i++) {
            FilterListParentBean listInfo = lists.get(i);

            if (!CollectionUtils.isEmpty(listInfo.list)) {
                filterSign.parentIndex = i;
                subItemSelector(filterSign, listInfo.list, current);
                break;

            }
        }
    }

    //有二级菜单
    private void subItemSelector(FilterSign filterSign, List<FilterListSubBean> subInoInfo, String current) {
        //按键显示文字
        for (int i = 0; i < subInoInfo.size(); i++) {
            FilterListSubBean subBean = subInoInfo.get(i);
            // TextUtils.equals treats two nulls as equal, so a null current matches a sub-entry
            // whose postData is null. The first match wins and ends the loop.
            if (TextUtils.equals(current, subBean.postData)) {
                filterSign.title = subBean.up_name;
                filterSign.postData = subBean.postData;
                filterSign.childIndex = i;
                HashMap<Integer, Integer> hashMap = new HashMap<Integer, Integer>();
                hashMap.put(filterSign.parentIndex, i);
                break;
            }
        }
    }

    /**
     * Splits on every '=' and keeps the result only when there are exactly two parts. "area=5"
     * gives {area=5}, and "=b" gives an empty key mapped to b. "a=b=c", "key" and "a=" all give an
     * empty map, because split drops trailing empty strings.
     */
    private HashMap<String, String> dismantlingParams(String params) {
        //拆分参数   key=value
        String[] paramsArray;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        if (!TextUtils.isEmpty(params)) {
            paramsArray = params.split("=");
            if (paramsArray.length == 2) {
                hashMap.put(paramsArray[0], paramsArray[1]);
            }
        }
        return hashMap;
    }
}
