/*
 * Callbacks from the city list to its page: dismiss with the picked city and its position, or
 * locate when the located row asks for a retry or an automatic locate.
 */
package com.torlenor.xiaoju.citypicker.adapter;

import com.torlenor.xiaoju.customer.model.CityInfo;

/**
 * What the city list asks of its page: a city was picked, or the located row asks to locate.
 */
public interface InnerListener {

    void dismiss(int position, CityInfo data);

    void locate();
}
