/*
 * Shows a user's VIP card image and zero to five star icons inside a FrameLayout that inflates its
 * own child layout. A constructor inflates the layout, onFinishInflate binds the child views to
 * fields, and setVipInfo then fills them from a VipInfo, so that binding must have run first.
 * Tapping the card opens a web page when the info carries a web URL.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.VipInfo;
import com.torlenor.xiaoju.nav.Navigator;

import io.reactivex.functions.Consumer;

public class UserVipView extends FrameLayout {
    private LinearLayout ll_vip;
    private SimpleDraweeView sdv_vip;
    private ImageView iv_star_1;
    private ImageView iv_star_2;
    private ImageView iv_star_3;
    private ImageView iv_star_4;
    private ImageView iv_star_5;
    public UserVipView(Context context) {
        super(context);
        setupViews(context);
        // Inflating in code does not trigger onFinishInflate for this view, so the one-argument
        // constructor calls it directly to bind the child fields. The XML constructor instead
        // relies on the framework calling it after inflation.
        onFinishInflate();
    }

    public UserVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }
    private void setupViews(Context context) {
        // Passing true attaches the inflated children under this FrameLayout, which is where the
        // later findViewById calls search.
        LayoutInflater.from(context).inflate(R.layout.user_vip_layout, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_vip = (LinearLayout) findViewById(R.id.ll_vip);
        sdv_vip = (SimpleDraweeView) findViewById(R.id.sdv_vip);
        iv_star_1 = (ImageView) findViewById(R.id.iv_star_1);
        iv_star_2 = (ImageView) findViewById(R.id.iv_star_2);
        iv_star_3 = (ImageView) findViewById(R.id.iv_star_3);
        iv_star_4 = (ImageView) findViewById(R.id.iv_star_4);
        iv_star_5 = (ImageView) findViewById(R.id.iv_star_5);
    }


    public void setVipInfo(final VipInfo vipInfo) {
        ll_vip.setVisibility(View.VISIBLE);
        sdv_vip.setVisibility(View.VISIBLE);
        // Every star is reset to GONE first, so a reused view never keeps stars from an earlier
        // call. vipInfo must be non-null because its fields are read directly.
        iv_star_1.setVisibility(GONE);
        iv_star_2.setVisibility(GONE);
        iv_star_3.setVisibility(GONE);
        iv_star_4.setVisibility(GONE);
        iv_star_5.setVisibility(GONE);
        // The card image loads only for a non-empty URL, and the click handler is registered only
        // when a web URL is also present.
        if(!TextUtils.isEmpty(vipInfo.vip_card_url)){
            Phoenix.with(sdv_vip).load(vipInfo.vip_card_url);
            if (!TextUtils.isEmpty(vipInfo.vip_card_web_url)){
                RxView.clicks(sdv_vip, new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Navigator.goToWebFragment(vipInfo.vip_card_web_url);
                            }
                        });
            }
        }
        // Stars are only shown for the black VIP tier
        if(vipInfo.is_vip != 1 && vipInfo.is_vip == 2){
            // Only an is_vip value of 2 reaches here. A black_viplevel of n shows the first n
            // stars, so level 3 makes stars 1 to 3 visible and leaves 4 and 5 gone. Any value
            // outside 1 to 5 leaves all stars hidden.
            if(vipInfo.black_viplevel == 1){
                iv_star_1.setVisibility(View.VISIBLE);
            }else if(vipInfo.black_viplevel == 2){
                iv_star_1.setVisibility(View.VISIBLE);
                iv_star_2.setVisibility(View.VISIBLE);
            }else if(vipInfo.black_viplevel == 3){
                iv_star_1.setVisibility(View.VISIBLE);
                iv_star_2.setVisibility(View.VISIBLE);
                iv_star_3.setVisibility(View.VISIBLE);
            }else if(vipInfo.black_viplevel == 4){
                iv_star_1.setVisibility(View.VISIBLE);
                iv_star_2.setVisibility(View.VISIBLE);
                iv_star_3.setVisibility(View.VISIBLE);
                iv_star_4.setVisibility(View.VISIBLE);
            }else if(vipInfo.black_viplevel == 5){
                iv_star_1.setVisibility(View.VISIBLE);
                iv_star_2.setVisibility(View.VISIBLE);
                iv_star_3.setVisibility(View.VISIBLE);
                iv_star_4.setVisibility(View.VISIBLE);
                iv_star_5.setVisibility(View.VISIBLE);
            }
        }
    }
}
