/*
 * Opens a map screen for one shop. startAct packs the shop name, the start and end coordinates and
 * a navigation flag into intent extras. onCreate passes those extras unchanged to a
 * NavigationMapFragment, placed in R.id.fragment_content under the tag "map".
 */
package com.torlenor.xiaoju.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solnevel.beyond.statusbar.StatusBarCompat;
import com.solnevel.beyond.statusbar.StatusBarFontColorUtils;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.BaseActivity;

public class MapActivity extends BaseActivity{


    /**
     * The extra keys must match the ones NavigationMapFragment.initIntentData reads. Coordinates
     * travel as strings and are parsed there.
     */
    public static void startAct(String shopName,String startLatitude,String startLongitude,
                                String endLatitude,String endLongitude,boolean needNav,Context context){
        Intent intent = new Intent(context,MapActivity.class);
        intent.putExtra("start_latitude",startLatitude);
        intent.putExtra("start_longitude",startLongitude);
        intent.putExtra("end_latitude",endLatitude);
        intent.putExtra("end_longitude",endLongitude);
        intent.putExtra("need_nav",needNav);
        intent.putExtra("shop_name",shopName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        StatusBarCompat.setStatusBarColor(this, Color.rgb(255, 255, 255));
        StatusBarFontColorUtils.statusBarLightMode(this, true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // After recreation the fragment manager restores the tagged fragment itself. A new one is
        // created only when none is found, which keeps the restored fragment and its map state.
        NavigationMapFragment fragment = (NavigationMapFragment) getSupportFragmentManager().findFragmentByTag("map");
        if (fragment == null) {
            fragmentTransaction.replace(R.id.fragment_content,
                    NavigationMapFragment.newInstance(getIntent().getExtras()), "map");
        }

        // The commit runs even when nothing was queued. Allowing state loss lets it go through if
        // the activity state was already saved.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
