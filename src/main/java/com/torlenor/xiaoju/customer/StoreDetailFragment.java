/*
 * Shows one store's details, fetched by id from the network, and lets the user open its photos and
 * reviews, get a map route, dial it, or choose it as a meeting place. onActivityCreated loads the
 * arguments into the view model, shows the loading state and requests the detail. The response
 * goes through setData, which keeps it in mDetailInfo, binds it to the layout and starts a
 * location lookup; showDistance then uses the location fix and the shop's coordinates. Each click
 * handler reads mDetailInfo and shopInfo, so taps made before the response arrives do nothing.
 * Choosing the store pops pages off the navigator and reports the choice over RxBus, and the view
 * model's pageFrom picks both the event and how many pages are popped.
 */
package com.torlenor.xiaoju.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.event.ShopDetailEventHandler;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.StoreDetailInfo;
import com.torlenor.xiaoju.customer.view.StoreDetailView;
import com.torlenor.xiaoju.customer.viewmodel.StoreDetailViewModel;
import com.torlenor.xiaoju.databinding.VdbStoreDetailBinding;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.lbs.utils.LocationUtils;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.BigDecimalUtil;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.PositionConstans;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：门店详情
 */
public class StoreDetailFragment
        extends BaseVdbMvvmFragment<StoreDetailInfo, StoreDetailView, StoreDetailViewModel, VdbStoreDetailBinding>
        implements StoreDetailView, ShopDetailEventHandler {
    public static final String TAG = "StoreDetailFragment";
    /**
     * Arguments handed over by newInstance. recordState saves them and restoreState brings them
     * back, so initIntentData can read them again after the fragment is recreated.
     */
    public Bundle mBundle;
    /**
     * Null until the detail request succeeds. Click handlers check it, so taps made before then
     * are ignored.
     */
    private StoreDetailInfo mDetailInfo;
    /**
     * Kept so onDestroyView can dismiss a phone dialog that is still on screen.
     */
    private ConfirmDialog mDialog;

    /**
     * The bundle goes into a field rather than the fragment's arguments, and onActivityCreated
     * passes it to initIntentData.
     */
    public static StoreDetailFragment newInstance(Bundle bundle) {
        StoreDetailFragment fragment = new StoreDetailFragment();
        fragment.mBundle = bundle;

        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.store_detail_title));
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_store_detail;
    }

    @Override
    protected StoreDetailViewModel createViewModel() {
        return new StoreDetailViewModel();
    }


    /**
     * A pageFrom of 5 sends "chat" as the source; every other value sends null. A failed request
     * shows the error state.
     */
    @Override
    public void loadData(boolean flag) {
        String from = null;
        if (viewModel.pageFrom == CustomerConstants.FROM_CHAT) {
            from = "chat";
        }
        // Both callbacks go straight to showError or setData. There is no retry, and the error
        // state stays until something loads the data again.
        Apis.getStoreDetail(viewModel.storeId, from, new ResponseListener<StoreDetailInfo>() {
            @Override
            public void onErrorResponse(Exception e) {
                showError(e, false);
            }

            @Override
            public void onResponse(StoreDetailInfo response) {
                setData(response);
            }
        });
    }

    @Override
    public void showDistance() {
        // The distance is shown only after a successful location fix, and any other fix result
        // hides the label. It reads mDetailInfo.shopInfo without a check, so it relies on setData
        // having stored a detail first.
        if (viewModel != null) {
            if (viewModel.locationInfo != null && viewModel.locationInfo.errorCode == PositionConstans.POSITIONING_SUCCESS) {

                // The device coordinates are turned into strings to match the string form in which
                // the shop coordinates are kept.
                float distance = LocationUtils.getLineDistanceKm(viewModel.locationInfo.latitude + "",
                        viewModel.locationInfo.longitude + "",
                        mDetailInfo.shopInfo.latitude, mDetailInfo.shopInfo.longitude);
                // A distance of 0 or less hides the label instead of showing it. A positive value
                // such as 3.456 km is passed to valueFormat with 2 as the digit count and placed
                // into the distance string.
                if (distance > 0) {
                    mBinding.mShopDistance.setText(String.format(mContext.getString(R.string.store_detail_distance), BigDecimalUtil.valueFormat(distance, 2)));
                    mBinding.mShopDistance.setVisibility(View.VISIBLE);
                } else {
                    mBinding.mShopDistance.setVisibility(View.GONE);
                }
            } else {
                mBinding.mShopDistance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setData(StoreDetailInfo data) {
        if (viewModel != null) {
            // Coming from the speed list hides the confirm button, and coming from the release
            // page shows the booking hint. Every other source keeps the layout's defaults.
            if (viewModel.pageFrom == CustomerConstants.FROM_CODE_SPEED_LIST) {
                mBinding.tvStoreConfirm.setVisibility(View.GONE);
            }
            if (viewModel.pageFrom == CustomerConstants.FROM_CODE_RELEASE) {
                mBinding.tvBookingHint.setVisibility(View.VISIBLE);
            }
            // Stored before binding, so click handlers and showDistance see the same object the
            // layout shows.
            mDetailInfo = data;
            mBinding.setDetailInfo(data);
            mBinding.setEventHandler(this);
            // The location lookup starts only once mDetailInfo is set, because showDistance needs
            // the shop's coordinates.
            viewModel.getLbs(mContext);
        }
        // This sits outside the null check, so the loading state is replaced even when there is no
        // view model.
        showContent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadData, which reads storeId and pageFrom from the view model.
        viewModel.initIntentData(mBundle);

        showLoading(false);
        loadData(false);
    }

    @Override
    public void onClickStoreImg(View view) {
        MLog.d("onClickStoreImg");
        // Opens the shop's photo page as a web page keyed by shopId.
        if (mDetailInfo != null && mDetailInfo.shopInfo != null) {
            Navigator.goToWebFragment("https://mapi.shop-app.example/shop/shop_photo?shop_id=" + mDetailInfo.shopInfo.shopId);
        }
    }


    @Override
    public void onClickStoreAddress(View view) {
        if (mDetailInfo != null && mDetailInfo.shopInfo != null) {
            // A route needs both shop coordinates and a successful location fix. If any of them is
            // missing, the tap does nothing and shows no message.
            if (!TextUtils.isEmpty(mDetailInfo.shopInfo.latitude)
                    && !TextUtils.isEmpty(mDetailInfo.shopInfo.longitude)) {
                if (viewModel.locationInfo != null && viewModel.locationInfo.errorCode == PositionConstans.POSITIONING_SUCCESS)
                    MapActivity.startAct(mDetailInfo.shopInfo.shopName, viewModel.locationInfo.latitude + "", viewModel.locationInfo.longitude + "",
                            mDetailInfo.shopInfo.latitude,
                            mDetailInfo.shopInfo.longitude, true, getContext());
            }
        }
    }

    @Override
    public void onClickStorePhone(View view) {
        if (mDetailInfo != null && mDetailInfo.shopInfo != null && !TextUtils.isEmpty(mDetailInfo.shopInfo.telephone)) {
            // The dialog opens only on a device with a SIM card; otherwise the tap is silently
            // ignored.
            if (DeviceUtils.isSimCard(mContext)) {
                showPhoneDialog(mDetailInfo.shopInfo.telephone);
            }
        }
    }

    /**
     * The left button dials and the right one cancels. Dialing uses ACTION_DIAL, which opens the
     * dialer with the number filled in rather than placing the call.
     */
    private void showPhoneDialog(String mPhoneNum) {
        mDialog = new ConfirmDialog(mContext);
        mDialog.setMessage(mPhoneNum);
        mDialog.setLeftTitle("拨打");
        mDialog.setRightTitle("取消");
        mDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                MLog.i("onCancel");
                dialog.dismiss();
            }
        });

        mDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();
                // The number is read from mDetailInfo again rather than from the parameter. Both
                // hold the same telephone when the dialog is opened from onClickStorePhone.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDetailInfo.shopInfo.telephone));
                // NEW_TASK lets the dialer start as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        mDialog.show();
    }

    @Override
    public void onClickStoreComment(View view) {
        if (mDetailInfo != null && mDetailInfo.shopInfo != null) {
            Navigator.goToWebFragment("https://mapi.shop-app.example/shop/shop_review?shop_id=" + mDetailInfo.shopInfo.shopId);
        }
    }

    @Override
    public void onClickStoreChoose(View view) {
        if (mDetailInfo != null && mDetailInfo.shopInfo != null) {
            List<StoreInfo> storeInfoList = new ArrayList<>();
            // Recent stores are saved as a JSON array of StoreInfo. An empty value leaves the
            // empty list created above.
            if (!TextUtils.isEmpty(AppConfig.chooseStoreList.get())) {
                Gson gson = new Gson();
                storeInfoList = gson.fromJson(AppConfig.chooseStoreList.get(), new TypeToken<List<StoreInfo>>() {
                }.getType());
            }

            DatingAddress datingAddress = viewModel.getReleaseAddress(mDetailInfo.shopInfo);
            // A city chosen in the view model takes priority over the shop's own city.
            if (!TextUtils.isEmpty(viewModel.mCity)) {
                datingAddress.cityName = viewModel.mCity;
            } else {
                datingAddress.cityName = mDetailInfo.shopInfo.city;
            }
            // Sources other than release, other, delegate order, video chat and again-order get
            // the raw shopInfo instead of an address. That happens only for the two chat sources;
            // any other source does nothing on this tap.
            if (viewModel.pageFrom != CustomerConstants.FROM_CODE_RELEASE &&
                    viewModel.pageFrom != CustomerConstants.FROM_CODE_OTHER &&
                    viewModel.pageFrom != CustomerConstants.FROM_DELEGATE_ORDER &&
                    viewModel.pageFrom != CustomerConstants.FROM_VIDEO_CHAT &&
                    viewModel.pageFrom != EventType.AGAIN_ORDER_ADDRESS_BACK) {
                if (viewModel.pageFrom == CustomerConstants.FROM_CHAT) {
                    // Coming from chat pops two pages before posting the shop, and coming from
                    // chat history pops three.
                    Navigator.goBack();
                    Navigator.goBack();
                    RxBus.get().post(EventType.CHAT_SEND_STORE_RESULT_CODE, mDetailInfo.shopInfo);
                } else if (viewModel.pageFrom == CustomerConstants.FROM_CHAT_HISTORY) {
                    Navigator.goBack();
                    Navigator.goBack();
                    Navigator.goBack();
                    RxBus.get().post(EventType.CHAT_SEND_STORE_RESULT_CODE, mDetailInfo.shopInfo);
                }
            } else {
                // Moves the shop to the front without a duplicate. Both contains and remove depend
                // on how StoreInfo defines equality.
                if (storeInfoList.contains(mDetailInfo.shopInfo))
                    storeInfoList.remove(mDetailInfo.shopInfo);

                storeInfoList.add(0, mDetailInfo.shopInfo);
                // If the insert makes the list 10 long, its last entry is dropped. For example, 9
                // saved stores plus this one gives 10, and the oldest is removed, leaving 9.
                if (storeInfoList.size() >= 10)
                    storeInfoList.remove(storeInfoList.size() - 1);

                Navigator.goBack();
                Navigator.goBack();
                // When the page was reached through search, the updated list is saved and a third
                // page is popped. Otherwise the list built above is discarded.
                if (viewModel.isSearch) {
                    Gson gson = new Gson();
                    AppConfig.chooseStoreList.put(gson.toJson(storeInfoList));
                    Navigator.goBack();
                }
                MLog.e("finish", "StoreDetailFragment 关闭当前页后 FROM_CODE_RELEASE");
                // Each allowed source gets its own event carrying the same address. The chain
                // covers the same five sources that the condition above lets through.
                if (viewModel.pageFrom == CustomerConstants.FROM_CODE_RELEASE) {
                    RxBus.get().post(EventType.CODE_RELEASE_ADDRESS_BACK, datingAddress);
                } else if (viewModel.pageFrom == CustomerConstants.FROM_CODE_OTHER) {
                    MLog.e("finish", "StoreDetailFragment 关闭当前页后 FROM_CODE_RELEASE");
                    RxBus.get().post(EventType.ORDER_AGAIN_ADDRESS_RESULT_CODE, datingAddress);
                } else if (viewModel.pageFrom == CustomerConstants.FROM_DELEGATE_ORDER) {
                    RxBus.get().post(EventType.OBSERVABLE_DELEGATE_ORDER_STATUS, datingAddress);
                } else if (viewModel.pageFrom == CustomerConstants.FROM_VIDEO_CHAT) {
                    RxBus.get().post(EventType.VIDEO_CHAT_ADDRESS_CODE, datingAddress);
                } else if (viewModel.pageFrom == EventType.AGAIN_ORDER_ADDRESS_BACK) {
                    RxBus.get().post(EventType.AGAIN_ORDER_ADDRESS_BACK, datingAddress);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses any phone dialog still open, so it does not outlive the view; clearing the
        // field lets a later tap build a new one.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i(TAG, "onDestroy");
    }

    @Override
    protected void recordState(Bundle bundle) {
        if (bundle != null) {
            MLog.e("recordState");
            // Written before super.recordState, so the arguments travel in the same bundle as the
            // base class's saved state.
            bundle.putBundle("arguments", mBundle);
        }
        super.recordState(bundle);
    }

    @Override
    protected void restoreState(Bundle bundle) {
        MLog.e("restoreState");

        // A missing or null entry keeps the current mBundle.
        if (bundle != null && bundle.containsKey("arguments")) {
            if (bundle.getBundle("arguments") != null) {
                mBundle = bundle.getBundle("arguments");
            }
        }
        super.restoreState(bundle);
    }
}
