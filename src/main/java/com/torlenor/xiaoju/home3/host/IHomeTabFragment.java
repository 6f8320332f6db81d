/*
 * Two callbacks that a home-list fragment accepts from its host wrapper.
 */
package com.torlenor.xiaoju.home3.host;

public interface IHomeTabFragment {

    void setActionBar();

    void resetInstanceState();
}
