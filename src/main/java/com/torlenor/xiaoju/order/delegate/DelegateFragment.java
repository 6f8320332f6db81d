/*
 * Shows the order form for delegating a demand to a set of service users passed in through a
 * Bundle. The users are displayed in a five-column grid, and a picked unit price is multiplied by
 * the user count to give the total. Theme, time, address and image results come back as RxBus
 * events on the main thread and are handed to the base class and the view model. The form's
 * display mode is kept in AppConfig.delegateViewStatus: it is set in onCreate, changed when a
 * theme is picked, reapplied after time and data updates, and removed in onDestroy.
 */
package com.torlenor.xiaoju.order.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.anbetter.log.MLog;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.viewmodel.PubViewModel;
import com.torlenor.xiaoju.databinding.VdbDelegateFragmentBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.adapter.DelegateUserShowAdapter;
import com.torlenor.xiaoju.order.model.DelegateOrderInfo;
import com.torlenor.xiaoju.order.view.DelegateOrderView;
import com.torlenor.xiaoju.order.view.UserSpacesItemDecoration;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class DelegateFragment extends DelegateBaseFragment<
		DelegateOrderInfo,
		DelegateOrderView,
		DelegateOrderViewModel,
		VdbDelegateFragmentBinding> implements DelegateOrderView {
	private final static String TAG = "OrderDelegateFragment";

	private GridLayoutManager gridLayoutManager;

	/**
	 * Users receiving the delegated order. Their count multiplies the unit price, and their ids go
	 * into the demand request.
	 */
	ArrayList<ServicerPoolInfo> servicerPoolInfos = new ArrayList<>();

	String for_uid;

	/**
	 * Stays at 1 while a delayed restore of the bottom controls is pending, so repeated keyboard
	 * callbacks schedule only one restore.
	 */
	int showCount = 0;

	@Override
	public void rebindActionBar() {
		super.rebindActionBar();
		mPageFragmentHost.toggleActionBar(true);
		mPageFragmentHost.displayActionBarBack(true);
		mPageFragmentHost.setActionBarTitle(
				getString(R.string._delegate_order_title));
	}

	/**
	 * The Bundle must carry a "users" list, because addAll on a null list throws
	 * NullPointerException. for_uid may be absent and is then null.
	 */
	public static DelegateFragment newInstance(Bundle bundle) {
		DelegateFragment fragment = new DelegateFragment();
		ArrayList<ServicerPoolInfo> servicerPoolInfos = bundle.getParcelableArrayList("users");
		fragment.servicerPoolInfos.clear();
		fragment.servicerPoolInfos.addAll(servicerPoolInfos);
		fragment.for_uid = bundle.getString("for_uid");
		return fragment;
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.vdb_delegate_fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts in video mode until a theme callback picks another mode.
		AppConfig.delegateViewStatus.put(PubViewModel.VIDEO_SHOW_MODE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// These codes tell the base class which bus events and pickers belong to this page.
		themeRequestCode = EventType.THEME_REQUEST_CODE_DELEGATE;
		timeRequestCode = timeRequestCodeDelegate;

		onChooseListener = new WheelDialogFragment.OnChooseListener() {
			@Override
			public void onItemSelected(SelectionEntity entity) {
				if (entity != null && !TextUtils.isEmpty(entity.price)) {
					viewModel.setPrice(entity.price);
					TextView mTvPrice = mBinding.getRoot().findViewById(R.id.tv_price);
					mTvPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pub_money_red, 0, 0, 0);
					viewModel.setPricePosition(entity.pricePos);

					// The price must parse as an integer, or parseInt throws
					// NumberFormatException. For example, "20" with 3 users gives 60.
					int delegatePrice = Integer.parseInt(entity.price) * servicerPoolInfos.size();

					viewModel.setDelegateTotalPrice(String.format(
							mContext.getString(R.string._delegate_order_price_chip_str),
							String.valueOf(delegatePrice)));

				}
			}
		};

		addressRequestCode = CustomerConstants.FROM_DELEGATE_ORDER;

		mBinding.setEventHandler(this);

		// Users are laid out five per row, separated by 10dp converted to pixels.
		gridLayoutManager = new GridLayoutManager(getActivity(), 5);

		mBinding.delegateUsersGrid.setLayoutManager(gridLayoutManager);

		mBinding.delegateUsersGrid.addItemDecoration(
				new UserSpacesItemDecoration(DensityUtil.dip2px(mContext, 10)));

		// 填写主题底部主题图的布局管理器
		mBinding.vdbThemeChip.themeImgs.setLayoutManager(new GridLayoutManager(mContext, 3));

		DelegateUserShowAdapter adapter = new DelegateUserShowAdapter(
				getActivity().getApplicationContext(), servicerPoolInfos);
		mBinding.delegateUsersGrid.setAdapter(adapter);

		// Binds the current draft object. setData binds it again, because initCategoryInfo may
		// replace the draft with a new object.
		mBinding.setModel(viewModel.releaseInfo);

		// Starts loading account data for these users. setData later receives the result.
		viewModel.loadData(servicerPoolInfos, for_uid);

		RxView.clicks(mBinding.orderDelegateConfirm, new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// The confirm button goes to the inherited release handler with no view argument.
				onClickRelease(null);
			}
		});

	}

	@Override
	protected DelegateOrderViewModel createViewModel() {
		return new DelegateOrderViewModel();
	}

	@Subscribe(code = EventType.THEME_REQUEST_CODE_DELEGATE,
			threadMode = ThreadMode.MAIN)
	@Override
	public void onCallbackTheme(CategoryInfo categoryInfo) {
		super.onCallbackTheme(categoryInfo);
		MLog.i(TAG, "categoryInfo.toString(): " + categoryInfo.toString());
		// 根据所选主题类型记录视图状态
		if (viewModel.releaseInfo.isVideoType()) {
			AppConfig.delegateViewStatus.put(PubViewModel.VIDEO_SHOW_MODE);
		} else if (viewModel.releaseInfo.isNormalType()) {
			AppConfig.delegateViewStatus.put(PubViewModel.NORMAL_SHOW_CODE);
		} else if (viewModel.releaseInfo.isCustomType()) {
			AppConfig.delegateViewStatus.put(PubViewModel.CUSTOM_EDIT_CODE);
		}
	}

	@Override
	public void setShowCode(int code) {
		AppConfig.delegateViewStatus.put(code);
	}

	@Override
	public int getShowCode() {
		return AppConfig.delegateViewStatus.get();
	}


	@Subscribe(code = timeRequestCodeDelegate,
			threadMode = ThreadMode.MAIN)
	@Override
	public void onCallBackTime(Bundle bundle) {
		super.onCallBackTime(bundle);
		// Reapplies the stored mode so the layout reflects the newly chosen time.
		PubViewModel.updateViewShow(viewModel, mBinding.getRoot(), AppConfig.delegateViewStatus.get());
	}

	@Subscribe(code = EventType.OBSERVABLE_DELEGATE_ORDER_STATUS,
			threadMode = ThreadMode.MAIN)
	@Override
	public void onCallBackAddress(DatingAddress datingAddress) {
		super.onCallBackAddress(datingAddress);
		MLog.i(TAG, "onCallBackAddress");
	}

	@Override
	public void handleAddress(DatingAddress datingAddress) {
		super.handleAddress(datingAddress);
	}

	@Subscribe(code = EventType.RELEASE_SELECTED_IMAGE_CODE_ORDER, threadMode = ThreadMode.MAIN)
	public void onCallbackImage(ArrayList<LocalMedia> list) {
		if (list != null
				&& list.size() > 0) {
			// Only non-empty picks start an upload. The view model hides this dialog after the
			// last file's callback.
			viewModel.uploadImage(list);
			showProgressDialog();
		}
	}


	@Override
	public void addDemand() {
		super.addDemand();
		try {
			// The uids come from the selected users. Any exception here is printed and not
			// rethrown, so a failure leaves the page as it was.
			viewModel.addDemand(for_uid, viewModel.bornCoachUids(servicerPoolInfos), viewModel.releaseInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setData(DelegateOrderInfo item) {
		super.setData(item);
		mBinding.setModel(viewModel.releaseInfo);
		try {
			// The balance text is filled from the loaded account. A formatting or null failure is
			// printed, and the rest of setData still runs.
			mBinding.balanceTxt.setText(String.format(mContext.getApplicationContext().getString(R.string._delegate_order_balance_chip_str), item.account));
		} catch (Exception e) {
			e.printStackTrace();
		}
		PubViewModel.updateViewShow(viewModel, mBinding.getRoot(), AppConfig.delegateViewStatus.get());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MLog.i(TAG, "onDestroy");
		// Clears the stored mode so the next opening of this page starts from the value set in
		// onCreate.
		AppConfig.delegateViewStatus.remove();
	}

	@Override
	public void closePage() {
		// Calls goBack twice, so each close takes two back steps.
		Navigator.goBack();
		Navigator.goBack();
	}
	/**
	 * 隐藏软件盘 逻辑
	 *
	 * @param previousKeyboardHeight 隐藏前的高度
	 * @param currentKeyboardHeight  隐藏后的高度
	 */
	@Override
	public void hideSoftInputLogic(int previousKeyboardHeight, int currentKeyboardHeight) {
		super.hideSoftInputLogic(previousKeyboardHeight, currentKeyboardHeight);
		// A drop in reported keyboard height hides the balance, the bottom bar and the confirm
		// button. Otherwise they are shown again after 200 ms.
		if (previousKeyboardHeight > currentKeyboardHeight) {
			// Keyboard
			mBinding.balanceTxt.setVisibility(View.GONE);
			mBinding.bottomLayout.setVisibility(View.GONE);
			mBinding.orderDelegateConfirm.setVisibility(View.GONE);
		} else {
			// Schedules a restore only when none is pending and the controls are currently hidden.
			// The runnable sets showCount back to 0.
			if (showCount == 0 && mBinding.balanceTxt.getVisibility() == View.GONE) {
				showCount++;

				mBinding.balanceTxt.postDelayed(new Runnable() {
					@Override
					public void run() {
						// No Keyboard
						showCount = 0;
						mBinding.balanceTxt.setVisibility(View.VISIBLE);
						mBinding.bottomLayout.setVisibility(View.VISIBLE);
						mBinding.orderDelegateConfirm.setVisibility(View.VISIBLE);
					}
				}, 200L);

			}
		}
	}
}
