/*
 * Callbacks a question page or option row uses to report steps, option taps and Next presses.
 */
package com.torlenor.xiaoju.account.guide;

import com.torlenor.xiaoju.account.guide.model.OptionsInfo;

public interface OnOptionClickListener {

    void onStep(int step);

    void onItemClick(OptionsInfo optionsInfo);

    void onNext();
}
