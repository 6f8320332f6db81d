/*
 * Callback given the tapped view, its CategyInfo and its list position.
 */
package com.torlenor.xiaoju.servicer.home;

import android.view.View;

import com.torlenor.xiaoju.servicer.model.CategyInfo;

public interface OnCategyClickListener {

    void onItemClick(View view, CategyInfo data, int position);
}
