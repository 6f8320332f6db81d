/*
 * A one-level picker for sort orders. buildList copies each HotShopOrderEntity's sort_value into
 * groups for display and keeps the entities in mSorts. A click stores the row's index and value in
 * mSign and passes it to the OnSelectListener, so buildSign must run first. show re-highlights the
 * saved row. getValue, getIndex and initIndex translate between display values, positions and sort
 * keys.
 */
package com.torlenor.xiaoju.chat.sendstore.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.sendstore.model.HotShopOrderEntity;
import com.torlenor.xiaoju.chat.sendstore.model.Sign;

import java.util.ArrayList;

public class ViewR extends LinearLayout implements ViewBaseAction {

	private Context mCon;
	
	private TextAdapter mOrderAdapter;
	
	private ListView mOrderList;
	private OnSelectListener mOnSelectListener;
	private ArrayList<String> groups = new ArrayList<String>();

	ArrayList<HotShopOrderEntity> mSorts;
	public Sign mSign;
	private int tEaraPosition = 0;

	public ViewR(Context context) {
		super(context);
		init(context);
	}

	public ViewR(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		mCon = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.shop_filter_end, this, true);
		
		mOrderList = (ListView) findViewById(R.id.listView);
		
		mOrderAdapter = new TextAdapter(context, groups,	R.drawable.sp_cf2_ch7_b, R.drawable.sp_ch7_b, R.drawable._text_click_main_selector);
		mOrderAdapter.setType(1);
		mOrderAdapter.setSelectedPositionNoNotify(tEaraPosition);
		mOrderList.setAdapter(mOrderAdapter);
		mOrderAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Only mParentIndex and mTitle change on a click; mChildIndex keeps whatever it
				// held.
				mSign.mParentIndex = position;
				saveTag(groups.get(position));
				if(mOnSelectListener != null){
					mOnSelectListener.getValue(mSign);	//点击没有子列表的item，直接回调给view
				}
		
			}
		});
	}
	public void saveTag(String title){
		mSign.mTitle = title;
	}
	
	public void buildSign(String defaultTitle, int defaultPopIndex){
		
		if(mSign == null ){
			mSign = new Sign();
			mSign.mPopIndex = defaultPopIndex;
			mSign.mTitle = defaultTitle;
		}		
	}
	public String getTitle(){
	    	return mSign.mTitle;
	}
	public void setDefaultSelect(){
		mOrderList.setSelection(tEaraPosition);
	}
	
	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	@Override
	public Sign getSign() {
		return mSign;
	}
	

	/**
	 * 初始化数据
	 * @param list
	 */
	public void buildList(ArrayList<HotShopOrderEntity> list){
		mSorts = list ;
		groups.clear();
		for(int i = 0; i < list.size();i++){
			groups.add(list.get(i).sort_value);
		}
	}

	/**
	 * 关闭pop事件
	 */
	@Override
	public void hide() {
	}

	/**
	 * 显示pop事件
	 */
	@Override
	public void show(Sign sign) {
		// Skips the highlight while buildList has not loaded any data, or when the saved index
		// lies past the end of groups.
		if(groups.size()>0 && sign.mParentIndex < groups.size()){     //需要判断排序数据是否加载
			mOrderAdapter.setSelectedPosition(sign.mParentIndex);
			mOrderAdapter.notifyDataSetChanged();
		}
	
	
	}

	/**
	 * Maps a display value back to its sort_key by a linear search of mSorts, so buildList must
	 * have run; an unmatched value yields the string 1.
	 */
	public String getValue(String valueName) {
		for(int i = 0 ; i< mSorts.size();i++){
			if(TextUtils.equals(mSorts.get(i).sort_value,valueName)){
				return mSorts.get(i).sort_key;
			}
		}
		return "1";
	}
	/**
	 * Returns a display value's position in groups, or -1 when it is absent.
	 */
	public int getIndex(String valueName) {
		for(int i = 0 ; i< groups.size();i++){
			if(TextUtils.equals(valueName, groups.get(i))){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Updates mSign only on an exact title match; otherwise mSign is left unchanged.
	 */
	public void initIndex(String title){
		for(int i = 0 ; i< groups.size(); i++){
			if(TextUtils.equals(title, groups.get(i))){
				mSign.mParentIndex = i ;
				mSign.mChildIndex = 0 ;
				mSign.mTitle = title ;
				return;
			}
		}
	}
	
	
	
}
