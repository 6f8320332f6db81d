/*
 * Shows a paged, searchable list of servicers for the uid passed in through newInstance, and lets
 * the user act on the servicers they check: send a mass message, send recommended cards, create an
 * order, or review the picks in a bottom sheet. The search box and the city, level and sex pickers
 * each store a filter in the view model and reload from the first page. Filter options come from
 * mList.servicerBlock.banner: entry 0 is a province-to-city tree, entry 1 holds levels and entry 2
 * holds sexes. mList.checkedList is the shared selection that both the main adapter and the
 * bottom-sheet adapter show; it is saved as JSON per uid in onDestroyView and restored in
 * onActivityCreated.
 */
package com.torlenor.xiaoju.vip;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.SendMessageEvent;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.dialog.CityDialogFragment;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.SendMessageDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.vip.adapter.ServicerCheckedAdapter;
import com.torlenor.xiaoju.vip.model.CheckedServicerInfo;
import com.torlenor.xiaoju.vip.model.ServicerBannerList;
import com.torlenor.xiaoju.vip.model.ServicerBannerListInfo;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;
import com.torlenor.xiaoju.vip.model.ServicerPoolRequest;
import com.torlenor.xiaoju.vip.view.OnServicerItemViewCallback;
import com.torlenor.xiaoju.vip.view.ServicerPoolView;
import com.torlenor.xiaoju.vip.viewmodel.ServicerPoolViewModel;
import com.torlenor.xiaoju.widgets.XBottomSheetDialog;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own paging view (onSendSuccess), as the divider size provider (dividerSize) and as
 * the row callback (onClick).
 */
public class ServicerPoolListFragment extends BasePagingListFragment<ServicerPoolRequest, ServicerPoolView, ServicerPoolViewModel> implements ServicerPoolView, FlexibleDividerDecoration.SizeProvider, OnServicerItemViewCallback {

    private EditText mEtSearch;
    private TextView mTvCancel;
    private RelativeLayout mDeleteContainer;

    //筛选
    private LinearLayout mLlCity;
    private LinearLayout mLlLevel;
    private LinearLayout mLlSex;
    private TextView mTvCity;
    private TextView mTvLevel;
    private TextView mTvSex;

    private TextView mTvSendMessage;
    private TextView mTvOrder;
    private TextView mTvChooseCount;
    private TextView mTvSendRecommendedService;
    private LinearLayout mLlSelectedCount;
    private TextView mTvPleaseChoose;
    private ImageView mIvChooseCount;

    /**
     * Read from the bundle's "uid" entry and parsed with Long.parseLong, so it must hold a decimal
     * long. It keys the saved selection and is sent as for_uid and as the card target.
     */
    private String mUid;

    private FrameLayout frameLayout;

    /**
     * Set only by newInstance, never through setArguments; onViewCreated reads "uid" from it, so
     * the fragment has to be created through newInstance.
     */
    private Bundle bundle;

    /**
     * Created on first use in showBottomSheetDialog and reused after that. It is cancelled when
     * the selection count drops to zero, and cancelled and nulled in onDestroyView.
     */
    private XBottomSheetDialog mBottomSheetDialog;
    /**
     * Each holds the chosen filter's display name and the postData sent to the view model. They
     * stay empty until a pick; showCityDialog fills province and city with the first entries of
     * the tree when they are unset.
     */
    private ServicerBannerListInfo mCurrentProvInfo = new ServicerBannerListInfo();
    private ServicerBannerListInfo mCurrentCityInfo = new ServicerBannerListInfo();
    private ServicerBannerListInfo mCurrentSexInfo = new ServicerBannerListInfo();
    private ServicerBannerListInfo mCurrentBeautifyInfo = new ServicerBannerListInfo();

    /**
     * Wraps the same mList.checkedList instance, so changes the view model makes to the selection
     * appear in the bottom sheet after notifyDataSetChanged.
     */
    private ServicerCheckedAdapter servicerCheckedAdapter;

    public static ServicerPoolListFragment newInstance(Bundle bundle) {
        ServicerPoolListFragment fragmentPage = new ServicerPoolListFragment();
        fragmentPage.bundle = bundle;
        return fragmentPage;
    }


    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("赴约者库");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    public boolean isFromSearch() {
        return false;
    }

    @Override
    protected ServicerPoolRequest getList() {
        return new ServicerPoolRequest();
    }

    @Override
    protected ServicerPoolViewModel createViewModel() {
        return new ServicerPoolViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.page_servicer_pool_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only binds views and reads the uid here; every listener is attached in
        // onActivityCreated, after these fields are set.
        mUid = bundle.getString("uid");
        mLlCity = (LinearLayout) findViewById(R.id.ll_city);
        mLlLevel = (LinearLayout) findViewById(R.id.ll_level);
        mLlSex = (LinearLayout) findViewById(R.id.ll_sex);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvLevel = (TextView) findViewById(R.id.tv_level);
        mTvSex = (TextView) findViewById(R.id.tv_sex);

        mTvSendMessage = (TextView) findViewById(R.id.tv_send_message);
        mTvOrder = (TextView) findViewById(R.id.tv_order);

        mLlSelectedCount = (LinearLayout) findViewById(R.id.ll_selected_count);
        mTvSendRecommendedService = (TextView) findViewById(R.id.tv_send_recommended_service);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mDeleteContainer = (RelativeLayout) findViewById(R.id.delete_container);
        mEtSearch.setHint("搜索");

        frameLayout = (FrameLayout) findViewById(R.id.fl_data_list);
        mTvChooseCount = (TextView) findViewById(R.id.tv_selected_count);
        mTvPleaseChoose = (TextView) findViewById(R.id.tv_please_choose);
        mIvChooseCount = (ImageView) findViewById(R.id.iv_selected_count);

    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // Sends avatar, chat and check taps from list rows to onClick below, where an int type
        // tells them apart.
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pans the window for the keyboard while this page is shown; onDestroyView puts back
        // SOFT_INPUT_ADJUST_RESIZE.
        mPageFragmentHost.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible and clickable only while the box holds text, so a
                // hidden button cannot take taps.
                if (!TextUtils.isEmpty(s)) {
                    mDeleteContainer.setVisibility(View.VISIBLE);
                    mDeleteContainer.setClickable(true);
                } else {
                    mDeleteContainer.setVisibility(View.INVISIBLE);
                    mDeleteContainer.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the whole text as the search filter and reloads from the first
                // page. The setText("") calls in the cancel and clear handlers also run this
                // watcher, so those handlers reload here and then again in their own code.
                if (s != null) {
                    viewModel.setSearchFilter(s.toString());
                    viewModel.loadListData(true);
                }
            }
        });

        //城市筛选
        RxView.clicks(mLlCity, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCityDialog();
            }
        });

        //群发消息
        RxView.clicks(mTvSendMessage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Mass messaging needs at least one checked servicer; otherwise a tip is shown and
                // no dialog opens.
                if (mList.checkedList.size() == 0) {
                    showBannerTips("请选人");
                    return;
                }
                showSendMessageDialog();
            }
        });

        //服务级别
        RxView.clicks(mLlLevel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showBeautify();
            }
        });

        //性别
        RxView.clicks(mLlSex, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showSex();
            }
        });
        // Casts the host to DatingPageHost. The order button is shown and wired only when the
        // config marks has_create_order as 1; in every other case it is hidden and has no click
        // handler.
        MainInfo mainInfo = ((DatingPageHost) mPageFragmentHost).getMainConfig();
        if (mainInfo != null && mainInfo.myinfo != null && mainInfo.myinfo.vip_assistant_info != null
                && mainInfo.myinfo.vip_assistant_info.has_create_order == 1) {
            mTvOrder.setVisibility(View.VISIBLE);
            //创建订单
            RxView.clicks(mTvOrder, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mList.checkedList.size() > 0) {
                        // Copies the selection into an ArrayList because putParcelableArrayList
                        // needs one. For example, three checked servicers give "users" with three
                        // entries next to "for_uid".
                        ArrayList<ServicerPoolInfo> mUsers = new ArrayList<>();
                        Bundle bundle = new Bundle();
                        for (int i = 0; i < mList.checkedList.size(); i++) {
                            mUsers.add(mList.checkedList.get(i));
                        }
                        bundle.putParcelableArrayList("users", mUsers);
                        bundle.putString("for_uid", mUid);
                        Navigator.goToOrderDelagate(bundle);
                    } else {
                        showBannerTips("请选人");
                    }


                }
            });
        } else {
            mTvOrder.setVisibility(View.GONE);
        }

        //推荐服务
        RxView.clicks(mTvSendRecommendedService, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Sending recommended cards needs a selection; the confirm dialog in showDialog
                // does the send.
                if (mList.checkedList.size()>0){
                    showDialog();
                }else {
                    showBannerTips("请选人");
                }

            }
        });

        //取消
        RxView.clicks(mTvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Cancel and clear behave the same: empty the box, clear the filter and reload.
                mEtSearch.setText("");
                viewModel.setSearchFilter("");
                viewModel.loadListData(true);

            }
        });

        //清空
        RxView.clicks(mDeleteContainer, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mEtSearch.setText("");
                viewModel.setSearchFilter("");
                viewModel.loadListData(true);

            }
        });

        RxView.clicks(mLlSelectedCount, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The selected-count strip opens the bottom sheet listing the picks, but only when
                // there is at least one.
                if (mList.checkedList.size()>0){
                    showBottomSheetDialog();
                }else {
                    showBannerTips("请选人");
                }

            }
        });

        //判断回显
        CheckedServicerInfo info = CheckedServicersManager.get().get(Long.parseLong(mUid));
        if (info != null) {
            if (!TextUtils.isEmpty(info.checkList)) {
                Gson gson = new Gson();
                List<ServicerPoolInfo> list = gson.fromJson(info.checkList, new TypeToken<List<ServicerPoolInfo>>() {
                }.getType());
                mList.checkedList.clear();
                mList.checkedList.addAll(list);
            }
        }
        //更新选人数量
        showSelectedCount(mList.checkedList.size());

        // Made after the restore so that it starts with the saved picks in place.
        servicerCheckedAdapter = new ServicerCheckedAdapter(getContext(), mList.checkedList, this);
    }

    /**
     * At zero it shows the "please choose" prompt, hides the count and its icon, and closes an
     * open bottom sheet. Otherwise it shows the count, for example 3 becomes "已选3人".
     */
    private void showSelectedCount(int count) {
        if (count == 0) {
            mTvChooseCount.setVisibility(View.GONE);
            mTvPleaseChoose.setVisibility(View.VISIBLE);
            mIvChooseCount.setVisibility(View.GONE);

            if (mBottomSheetDialog != null) {
                mBottomSheetDialog.cancel();
            }
        } else {
            mTvChooseCount.setVisibility(View.VISIBLE);
            mTvPleaseChoose.setVisibility(View.GONE);
            mIvChooseCount.setVisibility(View.VISIBLE);
            mTvChooseCount.setText(String.format("已选%d人", count));
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // Ignores the refresh argument and always asks the view model for a refresh load.
        viewModel.loadListData(true);
    }

    @Override
    public void setData(ServicerPoolRequest list) {
        // Runs after the base class takes the data. An empty result puts the empty-page message
        // into frameLayout; otherwise the empty view is hidden and the content shown.
        super.setData(list);
        if (viewModel.isEmpty()) {
            showEmptyMessage(frameLayout, R.drawable.blank_page_qiangdan, "找不到服务者～");
        } else {
            hideEmptyView();
            showContent();
        }
    }


    @Override
    protected void addItemDecoration() {
        Context context = mRecyclerView.getContext();
        // Dividers start _margin68 from the left and have no right margin; their height comes from
        // dividerSize below.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.grey_background)
                .sizeProvider(this)
                .margin(context.getResources().getDimensionPixelSize(R.dimen._margin68), 0)
                .build());
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every row gets the same divider height, whatever the position.
        return mContext.getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    //显示选择城市窗口
    private void showCityDialog() {
        // Does nothing until banner data has loaded. Builds parallel lists from the tree:
        // provinces A (cities a1, a2) and B (city b1) give options1Items [A, B] and options2Items
        // [[a1, a2], [b1]]. It reads list.get(0).list.get(0), so the first province must hold a
        // city.
        if (mList.servicerBlock.banner != null && mList.servicerBlock.banner.size() > 0) {
            List<ServicerBannerList> list = mList.servicerBlock.banner.get(0).list;
            ArrayList<String> options1Items = new ArrayList<>();
            ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                options1Items.add(list.get(i).name);
                ArrayList<String> options2Item = new ArrayList<>();
                for (ServicerBannerListInfo infoOne : list.get(i).list) {
                    options2Item.add(infoOne.name);
                }
                options2Items.add(options2Item);
            }
            if (TextUtils.isEmpty(mCurrentCityInfo.name) || TextUtils.isEmpty(mCurrentCityInfo.postData)) {
                mCurrentCityInfo.name = list.get(0).list.get(0).name;
                mCurrentCityInfo.postData = list.get(0).list.get(0).postData;
            }
            if (TextUtils.isEmpty(mCurrentProvInfo.name) || TextUtils.isEmpty(mCurrentProvInfo.postData)) {
                mCurrentProvInfo.name = list.get(0).name;
                mCurrentProvInfo.postData = list.get(0).postData;
            }
            CityDialogFragment fragment = CityDialogFragment.createInstance(mCurrentProvInfo.name, mCurrentCityInfo.name, options1Items, options2Items, "选择城市");
            // The pick does not come back through a listener. It arrives as an rx event with this
            // code, which showHideRangeRow handles.
            fragment.setFromCode(EventType.OBSERVABLE_FROM_SERVICER_CHOOSE_CITY);
            fragment.show(getChildFragmentManager(), "tag");
        }

    }

    /**
     * Receives the province and city indexes picked in the city dialog. The stored names and
     * postData are updated only when provPos falls inside the tree. The "不限地区" city entry shows
     * the province name in the label instead. Both postData values then go to the view model, and
     * the list reloads. A null bundle is ignored.
     */
    @Subscribe(code = EventType.OBSERVABLE_FROM_SERVICER_CHOOSE_CITY, threadMode = ThreadMode.MAIN)
    public void showHideRangeRow(Bundle bundle) {
        if (bundle != null) {
            int provPos = bundle.getInt("provPos");
            int cityPos = bundle.getInt("cityPos");
            if (mList.servicerBlock.banner != null && mList.servicerBlock.banner.size() >= 1 && mList.servicerBlock.banner.get(0).list != null && mList.servicerBlock.banner.get(0).list.size() > provPos) {
                mCurrentProvInfo.name = mList.servicerBlock.banner.get(0).list.get(provPos).name;
                mCurrentProvInfo.postData = mList.servicerBlock.banner.get(0).list.get(provPos).postData;
                mCurrentCityInfo.name = mList.servicerBlock.banner.get(0).list.get(provPos).list.get(cityPos).name;
                mCurrentCityInfo.postData = mList.servicerBlock.banner.get(0).list.get(provPos).list.get(cityPos).postData;
            }

            if (mCurrentCityInfo.name.equals("不限地区")) {
                mTvCity.setText(mCurrentProvInfo.name);
            } else {
                mTvCity.setText(mCurrentCityInfo.name);
            }

            viewModel.setCityFilter(mCurrentCityInfo.postData, mCurrentProvInfo.postData);
            viewModel.loadListData(true);
        }
    }

    private void showSex() {
        // Sex options need at least three banner entries. The wheel position indexes sexList
        // directly because names were added in the same order.
        if (mList.servicerBlock.banner != null && mList.servicerBlock.banner.size() > 2) {
            final List<ServicerBannerList> sexList = mList.servicerBlock.banner.get(2).list;
            ArrayList<String> naers = new ArrayList<>();
            for (ServicerBannerList info : sexList) {
                naers.add(info.name);
            }
            showWheelDialog(naers, "", mCurrentSexInfo.name).setSelectPosListener(new WheelDialogFragment.OnSelectPosListener() {
                @Override
                public void onItemSelected(Object info, int position) {
                    mTvSex.setText(String.valueOf(info));
                    mCurrentSexInfo.name = String.valueOf(info);
                    mCurrentSexInfo.postData = sexList.get(position).postData;
                    viewModel.setSexFilter(sexList.get(position).postData);
                    viewModel.loadListData(true);
                }
            });

        }

    }

    private void showBeautify() {
        // Level options come from banner entry 1 and need at least two entries. The wheel position
        // maps back to beautifyList in the same way as in showSex.
        if (mList.servicerBlock.banner != null && mList.servicerBlock.banner.size() > 1) {
            final List<ServicerBannerList> beautifyList = mList.servicerBlock.banner.get(1).list;
            final ArrayList<String> datas = new ArrayList<>();
            for (ServicerBannerList info : beautifyList) {
                datas.add(info.name);
            }
            showWheelDialog(datas, "", mCurrentBeautifyInfo.name).setSelectPosListener(new WheelDialogFragment.OnSelectPosListener() {
                @Override
                public void onItemSelected(Object info, int position) {
                    mTvLevel.setText(String.valueOf(info));
                    mCurrentBeautifyInfo.name = String.valueOf(info);
                    mCurrentBeautifyInfo.postData = beautifyList.get(position).postData;
                    viewModel.setBeautifyFilter(beautifyList.get(position).postData);
                    viewModel.loadListData(true);
                }
            });
        }
    }

    /**
     * Shows the wheel at once and returns it so that callers can attach the selection listener.
     * currentKey gets the current filter name, which is still null before the first pick.
     */
    private WheelDialogFragment showWheelDialog(ArrayList<String> list, String title, String
            currentKey) {
        WheelDialogFragment fragment = WheelDialogFragment.createInstance(list, title, currentKey);
        fragment.show(getChildFragmentManager(), "");
        return fragment;
    }

    private void showBottomSheetDialog() {
        // Builds the sheet's RecyclerView only once. Later calls just show the same dialog, whose
        // adapter reflects the current selection.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.show();
        } else {
            mBottomSheetDialog = new XBottomSheetDialog(mContext);
            View bottomSheetRootView = LayoutInflater.from(mContext).inflate(R.layout.servicer_pool_dialog_layout, null);
            RecyclerView recyclerView = bottomSheetRootView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(servicerCheckedAdapter);
            mBottomSheetDialog.setContentView(bottomSheetRootView);
            mBottomSheetDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        // Saves the selection before super.onDestroyView, while mList is still reachable. An empty
        // selection is saved too, so it replaces any earlier save for this uid.
        mPageFragmentHost.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //保存本次选择的人
        CheckedServicerInfo info = new CheckedServicerInfo();
        info.uid = Long.parseLong(mUid);
        Gson gson = new Gson();
        info.checkList = gson.toJson(mList.checkedList);
        CheckedServicersManager.get().insert(info);

        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.cancel();
            mBottomSheetDialog = null;
        }
        super.onDestroyView();

    }

    /**
     * type 0 opens the servicer's space, 1 opens chat (coach_uid must parse as a long), and 2
     * toggles the check through the view model and then refreshes both adapters and the count. Any
     * other type is ignored.
     */
    @Override
    public void onClick(View view, ServicerPoolInfo info, int position, int type) {
        //点击头像
        if (type == 0) {
            Navigator.goToServiceSpaceFragment(info.coach_uid);
        } else if (type == 1) {
            //点击聊天
            Bundle bundle = new Bundle();
            bundle.putString("nickname", info.nickname);
            bundle.putLong("chat_uid", Long.parseLong(info.coach_uid));
            Navigator.goToChat(bundle);

        } else if (type == 2) {
            viewModel.setCheckStatus(info);
            servicerCheckedAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
            showSelectedCount(mList.checkedList.size());
        }
    }


    //发送推荐名片成功
    @Override
    public void onSendSuccess() {
        // View callback after the cards are sent: leaves this page.
        Navigator.goBack();
    }

    //发送推荐名片
    private void showDialog() {
        // A modal confirmation that cannot be dismissed by touching outside or pressing back.
        // Confirm sends cards for the whole selection to mUid; cancel only dismisses.
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessage("确认发送名片吗？");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                viewModel.sendCard(mList.checkedList, mUid);
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 显示群发消息对话框
     */
    private void showSendMessageDialog() {
        // An empty message only shows a tip. This listener never dismisses the dialog, and the
        // cancel callback is empty.
        SendMessageDialog sendMessageDialog = new SendMessageDialog(mContext);
        sendMessageDialog.setCanceledOnTouchOutside(false);//设置点击对话框外不取消
        sendMessageDialog.setCancelable(false);//设置按键返回不取消
        sendMessageDialog.setTitle("输入群发消息");
        sendMessageDialog.setLeftTitle("取消");
        sendMessageDialog.setRightTitle("发送");
        sendMessageDialog.setOnClickListener(new SendMessageDialog.OnClickListener() {
            @Override
            public void onConfirm(SendMessageDialog dialog, String message) {
                MLog.i("onConfirm:" + message);
                if (TextUtils.isEmpty(message)) {
                    showBannerTips("请输入要发送的内容");
                } else {
                    sendMessage(message);
                }
            }

            @Override
            public void onCancel(SendMessageDialog dialog) {

            }
        });
        sendMessageDialog.show();
    }

    //发送群发消息
    private void sendMessage(String sendMessage) {
        // Joins the checked coach_uids with commas. For ids 11 and 22 the buffer becomes "11,22,"
        // and then "11,22". The length check skips the deletion for an empty selection, where
        // lastIndexOf would return -1.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mList.checkedList.size(); i++) {
            buffer.append(mList.checkedList.get(i).coach_uid);
            buffer.append(",");
        }

        if (buffer.length() > 0) {
            // 删除最后一个分隔符
            buffer.deleteCharAt(buffer.lastIndexOf(","));
        }

        MLog.i(buffer.toString());
        // Success and failure are reported only as banner tips; the selection and the page stay
        // unchanged.
        Apis.sendMassMessage(buffer.toString(), sendMessage, new ResponseListener<SendMessageEvent>() {
            @Override
            public void onResponse(SendMessageEvent respInfo) {
                showBannerTips("已发送");
            }

            @Override
            public void onErrorResponse(Exception error) {
                showBannerTips(error.getMessage());
            }
        });
    }


}
