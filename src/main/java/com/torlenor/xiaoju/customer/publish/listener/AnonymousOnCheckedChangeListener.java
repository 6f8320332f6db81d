/*
 * Callback for the anonymous SwitchButton toggling, receiving the button and its new checked
 * state.
 */
package com.torlenor.xiaoju.customer.publish.listener;

import com.suke.widget.SwitchButton;

public interface AnonymousOnCheckedChangeListener {
    void onAnonymousCheckedChanged(SwitchButton view, boolean isChecked);
}
