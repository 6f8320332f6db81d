/*
 * Shows a bottom-sheet dialog for rating an order. When the activity is created it posts the order
 * number to fetch tag groups, fills a positive and a negative tag list, and lets the user switch
 * between the lists with two header labels. On submit it joins the selected tag ids of whichever
 * list is visible into a comma-separated string. Positive tags are sent straight to the server,
 * while negative tags first pass through a confirmation dialog built from the UserBadComment.
 * setOrderNo must be called before onActivityCreated, since the fetch, the submit and the
 * confirmation all read the fields it sets.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.adapter.TagAdapter;
import com.torlenor.xiaoju.customer.model.ListEntity;
import com.torlenor.xiaoju.customer.model.TagBean;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.OKPostRequest;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.order.model.UserBadComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateDialogFragment extends SafeDialogFragment implements View.OnClickListener {

    private ImageView cancelIV;
    private TextView niceEvaluateTV;
    private TextView badEvaluateTV;
    private Button submitBtn;
    private RecyclerView tagNiceRecyclerView;
    private RecyclerView tagBadRecyclerView;
    /**
     * Tag names longer than this many characters span both grid columns; names of eight or fewer
     * characters take one column.
     */
    private static final int MAX = 8;

    /**
     * Backing lists shared by reference with the two adapters; setData appends to them and then
     * notifies the adapters, so the lists must not be replaced.
     */
    private List<ListEntity> niceTagListEntities = new ArrayList<>();
    private List<ListEntity> badTagListEntities = new ArrayList<>();

    private TagAdapter adapterNice;
    private TagAdapter adapterBad;

    /**
     * Both grids have two columns; the span-size lookups set in initView decide per item whether
     * it takes one column or two.
     */
    private GridLayoutManager layoutManageNice = new GridLayoutManager(getContext(), 2);
    private GridLayoutManager layoutManageBad = new GridLayoutManager(getContext(), 2);

    /**
     * Set through setOrderNo and null until then, in which case the tag request and the submit
     * would carry a null order number.
     */
    private String mOrderNo;
    private UserBadComment mUserBadComment;
    private String mUserBadCommentTitle;

    /**
     * Holds the confirmation shown for negative ratings; badAssess replaces it on each call.
     */
    public ConfirmDialog dialog;

    /**
     * Returns a fragment with no arguments, so callers still have to call setOrderNo before it is
     * shown.
     */
    public static EvaluateDialogFragment createInstance() {
        EvaluateDialogFragment fragment = new EvaluateDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_for_evaluate, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds the views, routes all four clickable views to onClick, and wires each RecyclerView to
     * its own adapter and grid. The positive adapter gets false and the negative one gets true as
     * the second TagAdapter argument.
     */
    private void initView(View view) {
        cancelIV = view.findViewById(R.id.iv_cancel);
        niceEvaluateTV = view.findViewById(R.id.nice_evaluate_tv);
        badEvaluateTV = view.findViewById(R.id.bad_evaluate_tv);
        submitBtn = view.findViewById(R.id.submit_btn);
        tagNiceRecyclerView = view.findViewById(R.id.evaluate_tag_nice_rv);
        tagBadRecyclerView = view.findViewById(R.id.evaluate_tag_bad_rv);
        cancelIV.setOnClickListener(this);
        niceEvaluateTV.setOnClickListener(this);
        badEvaluateTV.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        adapterNice = new TagAdapter(niceTagListEntities, false);
        adapterBad = new TagAdapter(badTagListEntities, true);
        // The lookup reads the live list, so spans follow whatever setData has appended.
        layoutManageNice.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSpanSize(position, niceTagListEntities);
            }
        });
        layoutManageBad.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSpanSize(position, badTagListEntities);
            }
        });
        tagNiceRecyclerView.setLayoutManager(layoutManageNice);
        tagBadRecyclerView.setLayoutManager(layoutManageBad);
        tagNiceRecyclerView.setAdapter(adapterNice);
        tagBadRecyclerView.setAdapter(adapterBad);
    }

    // Long tag names take the whole row, short ones share it
    private int setSpanSize(int position, List<ListEntity> dataBeans) {
        // For example, a 10-character name returns 2 and fills a row, while a 5-character name
        // returns 1, so two such tags sit side by side.
        if (dataBeans.get(position).tag_name.length() > MAX) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the tag fetch after onCreateView has built the adapters, so setData can notify
        // them.
        getCommentTag();
    }

    private void getCommentTag() {
        String url = "https://api.example/";
        String path = "comment/get_comment";
        // The order number goes both into the query string and into the POST body map.
        Uri baseUri = Uri.parse(url);
        Uri appendUri = Uri.withAppendedPath(baseUri, path);
        Uri.Builder builder = appendUri.buildUpon();
        builder.appendQueryParameter("order_no", mOrderNo);

        Map<String, String> map = new HashMap<>();
        map.put("order_no", mOrderNo);


        // On success the response is passed to setData; on failure the error message is only
        // logged and both lists stay empty.
        ResponseListener<TagBean> dataBeanGson = new ResponseListener<TagBean>() {
            @Override
            public void onResponse(TagBean response) {
                setData(response);
            }

            @Override
            public void onErrorResponse(Exception error) {
                MLog.e(error.getMessage());
            }
        };

        // The request is enqueued asynchronously, and the listener is called later.
        new OKPostRequest<>(builder.toString(), map, dataBeanGson, TagBean.class)
                .hasHandleResponse()
                .enqueue();
    }


    /**
     * Group 0 of comment_data fills the positive list. Group 1 fills the negative list only when
     * exactly two groups come back; with any other count, only the positive list is filled. Items
     * are appended, not replaced, so a second call would duplicate the tags.
     */
    private void setData(TagBean bean) {

        if (bean.getComment_data().size() == 2) {
            for (int i = 0; i < bean.getComment_data().get(1).list.size(); i++) {
                badTagListEntities.add(bean.getComment_data().get(1).list.get(i));
            }
        }
        for (int i = 0; i < bean.getComment_data().get(0).list.size(); i++) {
            niceTagListEntities.add(bean.getComment_data().get(0).list.get(i));
        }

        adapterNice.notifyDataSetChanged();
        adapterBad.notifyDataSetChanged();
    }

    /**
     * Styles the window each time the dialog starts: the dialog animation, full width, content
     * height, anchored to the bottom, with a transparent background so the layout's own shape
     * shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) return;
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setWindowAnimations(R.style.anim_dialog);
            lp.gravity = Gravity.BOTTOM;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onClick(View v) {
        // The two header labels act as a toggle. Selecting one colors it and its icon as selected,
        // dims the other, and shows only the matching tag list.
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.nice_evaluate_tv:
                niceEvaluateTV.setTextColor(getResources().getColor(R.color.nice_evaluate_color));
                niceEvaluateTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dingdan_haoping_xuanzhong2x), null, null, null);
                badEvaluateTV.setTextColor(getResources().getColor(R.color.bad_evaluate_color));
                badEvaluateTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dingdan_chaping_weixuanzhong2x), null, null, null);

                tagNiceRecyclerView.setVisibility(View.VISIBLE);
                tagBadRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.bad_evaluate_tv:
                niceEvaluateTV.setTextColor(getResources().getColor(R.color.bad_evaluate_color));
                niceEvaluateTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dingdan_haoping_weixuanzhong2x), null, null, null);

                badEvaluateTV.setTextColor(getResources().getColor(R.color.nice_evaluate_color));
                badEvaluateTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dingdan_chaping_xuanzhong2x), null, null, null);
                tagNiceRecyclerView.setVisibility(View.GONE);
                tagBadRecyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.submit_btn:

                // Only the visible list is read, so the rating type follows the last header
                // tapped. Selected ids are joined with commas and no trailing comma; for example,
                // ids 3, 7 and 9 give "3,7,9".
                StringBuilder tagId = new StringBuilder();
                if (tagNiceRecyclerView.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < adapterNice.getSelectData().size(); i++) {
                        MLog.e("Nice tagId: " + adapterNice.getSelectData().get(i).tag_id);
                        tagId.append(adapterNice.getSelectData().get(i).tag_id);
                        if (i != adapterNice.getSelectData().size() - 1) {
                            tagId.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(tagId.toString())) {
                        // Positive tags are submitted right away.
                        submitApi(tagId);
                    }
                } else if (tagBadRecyclerView.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < adapterBad.getSelectData().size(); i++) {
                        MLog.e("Bad tagId: " + adapterBad.getSelectData().get(i).tag_id);
                        tagId.append(adapterBad.getSelectData().get(i).tag_id);
                        if (i != adapterBad.getSelectData().size() - 1) {
                            tagId.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(tagId.toString())) {
                        // Negative tags wait for the confirmation dialog, and the submit happens
                        // only if the user confirms there.
                        badAssess(mUserBadComment, tagId);
                    }
                }
                // An empty string means nothing was selected in the visible list, or neither list
                // was visible. In that case a banner tip asks the user to rate before submitting,
                // and the dialog stays open.
                if (TextUtils.isEmpty(tagId.toString())) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "请评价后再提交");
                } else {
                    MLog.i("tagId : " + tagId.toString());
                }
                break;
        }
    }


    /**
     * Sends the order number and the joined tag ids through Apis.serverSubmitCommit. Any non-empty
     * server message is shown as a banner, and only a response whose ok equals HttpRespondCode.OK
     * posts the rate-status update with the order number. The fragment is dismissed as soon as the
     * request is queued, without waiting for the response, and errors are ignored.
     */
    public void submitApi(StringBuilder tagId) {
        Apis.serverSubmitCommit(mOrderNo, tagId.toString(), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (response != null && !TextUtils.isEmpty(response.msg)) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, response.msg);
                }
                if (response != null && response.ok == HttpRespondCode.OK) {
                    RxBus.get().post(EventType.OBSERVABLE_UPDATE_ORDER_RATE_STATUS, mOrderNo);

                }
            }

            @Override
            public void onErrorResponse(Exception error) {

            }
        });
        dismiss();
    }

    /**
     * Must be called before the fragment is shown, because getCommentTag runs in onActivityCreated
     * and reads mOrderNo. The comment object and title are used only for negative ratings, where
     * badAssess reads the comment's fields.
     */
    public void setOrderNo(String orderNo, UserBadComment userBadComment, String userBadCommentTitle) {
        mOrderNo = orderNo;
        mUserBadComment = userBadComment;
        mUserBadCommentTitle = userBadCommentTitle;
    }

    /**
     * Builds a ConfirmDialog from the stored title and the comment object's message and labels,
     * with enterLabel on the left button and cancelLabel on the right. Confirm submits the joined
     * ids and closes the confirmation. Cancel only closes it, leaving the rating dialog open for
     * another try.
     */
    public void badAssess(UserBadComment userBadComment, final StringBuilder sb) {
        dialog = new ConfirmDialog(getContext());
        dialog.setTitle(mUserBadCommentTitle);
        dialog.setMessage(userBadComment.message);
        dialog.setLeftTitle(userBadComment.enterLabel);
        dialog.setRightTitle(userBadComment.cancelLabel);

        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                submitApi(sb);
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
