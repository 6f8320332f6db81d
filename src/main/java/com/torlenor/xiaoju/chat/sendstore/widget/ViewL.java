/*
 * A two-level picker of district names and their sub-entries, filled from ShopAreaEntity data by
 * buildList. A click on a parent row either loads that group's children into the shared childs
 * list or, for a group with no children, records the choice at once. A click on a child always
 * records it. Each choice is written into mSign and handed to the OnSelectListener. buildSign must
 * run before any click or initIndex, because both write into mSign.
 */
package com.torlenor.xiaoju.chat.sendstore.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.sendstore.model.ShopAreaEntity;
import com.torlenor.xiaoju.chat.sendstore.model.Sign;

import java.util.ArrayList;
import java.util.LinkedList;

public class ViewL extends LinearLayout implements ViewBaseAction {
	
	private static final String TAG = "ViewStart";
	
	private Context mCon;
	
	private TextAdapter mSortAdapter;		//父列表适配器
	private TextAdapter mSortSubAdapter;	//子列表适配器
	
	private ListView mSortList;		//父列表
	private ListView mSortSubList;	//子列表
	private OnSelectListener mOnSelectListener;
	private ArrayList<String> groups = new ArrayList<String>();	//父分类数据
	private LinkedList<String> childs = new LinkedList<String>();	//子分类数据
	
	/**
	 * Child titles keyed by parent position; buildList fills keys 0..n-1, and the parent click
	 * handler and show copy one entry into childs, the list the child adapter displays.
	 */
	private SparseArray<LinkedList<String>> mDatas = new SparseArray<LinkedList<String>>();
	
	public int mGroupPos;
	public int mChildPos;
	private int mSortPos = 0;
	
	public Sign mSign;

	public ViewL(Context context) {
		super(context);
		init(context);
	}

	public ViewL(Context context, AttributeSet attrs) {
		super(context,attrs);
		init(context);

	}
	
	/**
	 * 初始化控件
	 * */
	private void init(Context context){
		mCon = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.shop_filter_start, this, true);
		
		mSortList = (ListView) findViewById(R.id.mSortList);
		mSortSubList = (ListView) findViewById(R.id.mSortSubList);
		
		mSortAdapter = new TextAdapter(mCon, groups, R.color.ch7, R.color.ch6, R.color.ch1);
		mSortAdapter.setType(1);
		mSortAdapter.setSelectedPositionNoNotify(mSortPos);
		mSortList.setAdapter(mSortAdapter);
		mSortAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Clearing first keeps the previous group's rows out of the child list; mChildPos
				// resets to 0, so a leaf group is saved with child index 0.
				childs.clear();
				mChildPos = 0;
				mGroupPos = position;
				// Relies on buildList having stored an entry for this position; an empty child
				// list marks a leaf group, which is reported straight away.
				if(mDatas.get(position).size() == 0){
					mSortSubAdapter.notifyDataSetChanged();
					saveTag(groups.get(position));
					if(mOnSelectListener != null){
						mOnSelectListener.getValue(mSign);	//点击没有子列表的item，直接回调给view
					}
				}else{
					childs.addAll(mDatas.get(position));
					mSortSubAdapter.notifyDataSetChanged();
				}
			}
		});
	
		
		// Wraps the same childs instance the parent handler mutates, so a refresh only needs
		// notifyDataSetChanged.
		mSortSubAdapter = new TextAdapter(context, childs, R.drawable.sp_cf2_ch7_b, R.drawable.sp_ch7_b, R.drawable._text_click_main_selector);
		mSortSubList.setAdapter(mSortSubAdapter);
		mSortSubAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final View view, int position) {
				mChildPos = position;
				saveTag(childs.get(position));
				if(mOnSelectListener != null){
					mOnSelectListener.getValue(mSign);	//点击有子列表的item，回调给view
				}
			}
		});
	}
	
	public void buildSign(String defaultTitle){
		if(mSign == null ){
			mSign = new Sign();
			mSign.mPopIndex = 0;
			mSign.mTitle = defaultTitle;
		}
		
	}
	/**
	 * Matches the title against group names first, then against each group's children; for
	 * example, a match at child 2 of group 1 gives parent 1 and child 2. With no match, mSign and
	 * the positions stay unchanged.
	 */
	public void initIndex(String title){
		for(int i=0; i<groups.size(); i++){
			if(TextUtils.equals(title, groups.get(i))){
				mSign.mParentIndex = i ;
				mGroupPos = i;
				mSign.mChildIndex = 0 ;
				mChildPos = 0 ;
				mSign.mTitle = title ;
				return;
			}
		}
		for(int i=0; i<groups.size(); i++){
			LinkedList<String> list = mDatas.get(i);
			for(int j=0; j<list.size(); j++){
				if(TextUtils.equals(title, list.get(j))){
					mSign.mParentIndex = i ;
					mGroupPos = i;
					mSign.mChildIndex = j ;
					mChildPos = j;
					mSign.mTitle = title ;
					return;
				}
			}
		}
	}
	public void resetViewStatus(){
		if(mSortAdapter != null){
			mSortAdapter.setSelectedPosition(0);
		}
	}
	
	/**
	 * Copies the positions last set by the click handlers, so mGroupPos and mChildPos must be
	 * updated before this is called.
	 */
	public void saveTag(String title){
		mSign.mParentIndex = mGroupPos ;
		mSign.mChildIndex = mChildPos ;
		mSign.mTitle = title ;
	}
	
	/**
	 * 获取Sign
	 * */
	@Override
	public Sign getSign(){
		return mSign;
	}
	
	public String getTitle(){
	    	return mSign.mTitle;
	}
	/**
	 * 关闭pop事件
	 * */
	@Override
	public void hide() {
	}

	/**
	 * 显示pop事件
	 * */
	@Override
	public void show(Sign sign) {
		mSortAdapter.setSelectedPosition(sign.mParentIndex);
		// Child rows are restored only when mDatas holds an entry for the saved parent index;
		// otherwise the child list keeps its current rows.
		if(sign.mParentIndex < mDatas.size()){
			childs.clear();
			childs.addAll(mDatas.get(sign.mParentIndex));
		}
		mSortSubAdapter.notifyDataSetChanged();
		mSortSubAdapter.setSelectedPosition(sign.mChildIndex);
	}
	
	
	/**
	 * 初始化父子分类数据
	 * @param list
	 */
	public void buildList(ArrayList<ShopAreaEntity> list) {
		groups.clear();
		for(int i = 0; i<list.size(); i++){
			groups.add(list.get(i).district_name);
			LinkedList<String> subTitle = new LinkedList<String>();
			if(list.get(i).neighborhoods != null){
				for(int j = 0; j < list.get(i).neighborhoods.size(); j++){
					// Entries of the group named 附近 are parsed as numbers and divided by 1000. For
					// example, 500 gives 0.5km, and 1500 is cut to 1km. A non-numeric entry throws
					// NumberFormatException.
					if(list.get(i).district_name.equals("附近")){
						float distance = Float.valueOf(list.get(i).neighborhoods.get(j))/ 1000;
						if(distance < 1){
							subTitle.add(distance + "km");
						}else{
							subTitle.add((int) distance + "km");
						}
					}else{
						subTitle.add(list.get(i).neighborhoods.get(j));
					}
				}
			}
			// Group i's children are stored under key i, matching the group's index in groups.
			mDatas.put(i, subTitle);
		}
	}

	public void setOnSelectListener(OnSelectListener listener) {
		mOnSelectListener = listener;
	}
}
