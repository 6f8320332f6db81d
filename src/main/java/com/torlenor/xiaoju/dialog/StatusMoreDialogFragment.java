/*
 * Shows a bottom sheet of actions for one status feed item: a delete row when the item's uid
 * matches the logged-in user, a report row otherwise, plus a cancel row. createInstance copies uid
 * and feedId out of the bundle into fields and stores the callback. onCreateView chooses which row
 * to show, and onStart anchors the window to the bottom of the screen. onClick closes the sheet
 * and then hands uid and feedId to the callback.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.UserManager;

public class StatusMoreDialogFragment extends SafeDialogFragment implements View.OnClickListener{

    private LinearLayout ll_delete,ll_report;
    private TextView tv_cancel;
    private long mUId,mFeedId;
    private OnSelectedListener mOnSelectedListener;

    /**
     * Missing "uid" or "feedId" keys read as 0. The callback may be null, and onClick checks for
     * that before using it.
     */
    public static StatusMoreDialogFragment createInstance(Bundle args, OnSelectedListener onSelectedListener){
        StatusMoreDialogFragment frag = new StatusMoreDialogFragment();
        frag.mUId= args.getLong("uid", 0);
        frag.mFeedId= args.getLong("feedId", 0);
        frag.mOnSelectedListener=onSelectedListener;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.panel_dialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.discover_status_more_dialog, container, false);
        ll_delete = (LinearLayout) v.findViewById(R.id.ll_delete);
        ll_report = (LinearLayout) v.findViewById(R.id.ll_report);
        tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        // Exactly one of delete and report is visible. A uid equal to the current user's id shows
        // delete; any other value, including the default 0 unless that is the user's id, shows
        // report.
        if(mUId== UserManager.get().getUserId()){
            ll_report.setVisibility(View.GONE);
            ll_delete.setVisibility(View.VISIBLE);
        }else{
            ll_report.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.GONE);
        }
        ll_delete.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can return null, and then all window styling is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.anim_dialog);
            // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height pins the sheet
            // full-width to the bottom edge. The ColorDrawable of 0 makes the window background
            // fully transparent, so only the layout's own background shows.
            window.getAttributes().gravity = Gravity.BOTTOM;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onClick(View v) {
        // The delete and report branches dismiss before calling the listener, so the sheet is
        // already closing when that handling starts. Cancel only dismisses.
        if(v.getId()==R.id.ll_delete){//删除按钮
            dismiss();
            if(mOnSelectedListener!=null){
                mOnSelectedListener.onStatusDelete(mUId,mFeedId);
            }
        }else if(v.getId()==R.id.ll_report){//举报
            dismiss();
            if(mOnSelectedListener!=null){
                mOnSelectedListener.onStatusReport(mUId,mFeedId);
            }
        }else if(v.getId()==R.id.tv_cancel){//取消
            dismiss();
        }
    }

    /**
     * The host implements this to act on the chosen item. Both methods receive the uid and feedId
     * given to createInstance.
     */
    public interface OnSelectedListener {
        void onStatusDelete(long uid,long feedId);
        void onStatusReport(long uid,long feedId);
    }
}
