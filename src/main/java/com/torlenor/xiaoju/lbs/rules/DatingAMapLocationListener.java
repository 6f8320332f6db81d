/*
 * Callback pair that reports a LocationInfo for a successful or a failed positioning attempt.
 */
package com.torlenor.xiaoju.lbs.rules;

import com.torlenor.xiaoju.lbs.bean.LocationInfo;

public interface DatingAMapLocationListener {

    void locationSuccess(LocationInfo locationInfo);

    void locationError(LocationInfo locationInfo);
}
