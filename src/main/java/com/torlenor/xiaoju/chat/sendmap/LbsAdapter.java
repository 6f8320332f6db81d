/*
 * Binds a list of StoreInfo shops to list rows that show each shop's name and address, using the
 * lbs_adapter_item layout. The list is kept by reference from the constructor, and getView reuses
 * recycled rows through a HolderView stored as the row's tag.
 */
package com.torlenor.xiaoju.chat.sendmap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;

import java.util.ArrayList;

/**
 * lbs含有商铺的地图的适配器
 * 
 */
public class LbsAdapter extends BaseAdapter {
	Context SingContext;
	ArrayList<StoreInfo> mShops = new ArrayList<>();

	public LbsAdapter(Context context, ArrayList<StoreInfo> shop) {
		mShops = shop;
		SingContext = context;
	}

	public static class HolderView {
		public TextView nameTxt;
		public TextView addressTxt;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the view shows nothing instead of failing on size().
		return mShops == null ? 0 : mShops.size();
	}

	@Override
	public StoreInfo getItem(int position) {
		return mShops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		HolderView holder;
		// A recycled row already carries its HolderView tag, so only new rows pay for inflation
		// and the two view lookups.
		if (convertView == null) {
			holder = new HolderView();
			view = LayoutInflater.from(SingContext).inflate(R.layout.lbs_adapter_item, null);
			holder.nameTxt = (TextView) view.findViewById(R.id.name);
			holder.addressTxt = (TextView) view.findViewById(R.id.address);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (HolderView) view.getTag();
		}
		holder.nameTxt.setText(mShops.get(position).shopName);
		holder.addressTxt.setText(mShops.get(position).address);
		return view;
	}

}
