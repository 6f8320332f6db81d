/*
 * Shows a non-cancelable guide dialog pinned to the top of the screen, closed only through the
 * pop_know_txt button. The anchor position XY and the width and height come in through the
 * constructor or setXY. They survive recreation because onSaveInstanceState writes them under the
 * guide_* keys and onCreate reads them back. onCreateView inflates the layout and positions
 * guide_view using topMargin and rightMargin. onStart then makes the window full-width,
 * wrap-content, top-aligned and transparent.
 */
package com.torlenor.xiaoju.guide;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.DeviceUtils;

public class ClientGuideFragment extends SafeDialogFragment {
	
	/**
	 * Anchor screen position as [x, y]. It must be non-null with two entries before onCreateView
	 * runs, because that method reads XY[1].
	 */
	private int[] XY;
	
	private int width;
	
	private int height;
	
	
	public ClientGuideFragment() {
	}
	
	/**
	 * X_Y must hold at least two entries, because both are read here for logging.
	 */
	public ClientGuideFragment(int[] X_Y,int width,int height) {
		this.XY = X_Y;
		this.width = width;
		this.height = height;
		
		MLog.i("XY0 "+X_Y[0]);
		MLog.i("XY1 "+X_Y[1]);
		MLog.i("width "+width);
		MLog.i("height "+height);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The system recreates the fragment through the no-argument constructor, which leaves
        // these fields unset, so they are restored from the saved bundle.
        if (savedInstanceState != null) {
            XY = savedInstanceState.getIntArray("guide_xy");
            width = savedInstanceState.getInt("guide_width");
            height = savedInstanceState.getInt("guide_height");
        }

        setStyle(SafeDialogFragment.STYLE_NORMAL, R.style.guide_dialog_style);
        
        // Back presses and outside touches don't close the dialog; the click listener set in
        // onCreateView is the way out.
        setCancelable(false);
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.speed_guide_fragment, container, false);
        TextView title = contentView.findViewById(R.id.pop_title_txt);
        title.setText("点击此处可发单");
        RelativeLayout guideView = contentView.findViewById(R.id.guide_view);
        contentView.findViewById(R.id.pop_know_txt).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        
        // Fixed offsets of 10dp and 48dp are used here and replace any margins setXY computed; at
        // density 3 they become 30px and 144px.
        rightMargin = DensityUtil.dip2px(getContext(),10);
        topMargin = DensityUtil.dip2px(getContext(), 48);
        MLog.i("XY[1] : "+XY[1]);
        MLog.i("height : "+height);
        MLog.i("topMargin : "+DeviceUtils.getStatusHeight(getContext()));
        
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guideView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.rightMargin = rightMargin;
        guideView.setLayoutParams(layoutParams);
        
        return contentView;
    }
	
	
	@Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog returns null when no dialog was created, so the window styling is skipped.
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.guide_dialog_style);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.TOP;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
	
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray("guide_xy", XY);
        outState.putInt("guide_width", width);
        outState.putInt("guide_height", height);
    }
	
	@Override
    public void onDestroy() {
        super.onDestroy();
    }
	
	
	
	public void setXY(int[] X_Y, int width, int height) {
		MLog.i("XY0 "+X_Y[0]);
		MLog.i("XY1 "+X_Y[1]);
		// Gap from the anchor's right edge to the screen edge: on a 1080px display with x=900 and
		// width=100 it is 80. It needs an attached context for the display width.
		rightMargin = DensityUtil.getDisplayWidth(getContext()) - X_Y[0] - width ;
		// Places the guide just below the anchor: y=200 and height=60 give 260.
		topMargin = X_Y[1] + height;
		MLog.i("rightMargin : "+rightMargin);
		MLog.i("topMargin : "+topMargin);
		this.XY = X_Y;
	}

	
	/**
	 * Pixel margins applied to guide_view's layout params in onCreateView.
	 */
	int rightMargin;
	
	int topMargin;
	
}
