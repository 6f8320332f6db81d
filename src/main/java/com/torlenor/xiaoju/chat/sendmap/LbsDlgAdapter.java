/*
 * Binds shops to rows like the map list adapter, but uses the lbs_dlg_adapter_item layout and
 * counts rows through a null-or-empty helper. Rows are recycled through a HolderView tag, and name
 * and address are read again from the shared list on each getView call.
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
import java.util.List;

/**
 * lbs含有商铺的地图的适配器
 * 
 */
public class LbsDlgAdapter extends BaseAdapter {
	Context SingContext;
	ArrayList<StoreInfo> mShops = new ArrayList<>();

	public LbsDlgAdapter(Context context, ArrayList<StoreInfo> shop) {
		mShops = shop;
		SingContext = context;
	}

	public static class HolderView {
		public TextView nameTxt;
		public TextView addressTxt;
	}

	@Override
	public int getCount() {
		// Null and empty lists both give zero rows; a list of 3 shops gives 3.
		return isEmpty(mShops) ? 0 : mShops.size();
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
		if (convertView == null) {
			holder = new HolderView();
			view = LayoutInflater.from(SingContext).inflate(R.layout.lbs_dlg_adapter_item, null);
			holder.nameTxt = (TextView) view.findViewById(R.id.name);
			holder.addressTxt = (TextView) view.findViewById(R.id.address);
			view.setTag(holder);
		} else {
			view = convertView;
			// The cast relies on every row from this adapter having been tagged with a HolderView
			// when it was first inflated.
			holder = (HolderView) view.getTag();
		}
		holder.nameTxt.setText(mShops.get(position).shopName);
		holder.addressTxt.setText(mShops.get(position).address);
		return view;
	}

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

}
