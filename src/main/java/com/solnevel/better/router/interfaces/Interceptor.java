/*
 * Declares one hook that receives the navigation container and a Chain.
 */
package com.solnevel.better.router.interfaces;

import com.solnevel.better.router.model.Chain;

public interface Interceptor {
    void intercept(INavigation navigation, Chain chain);
}
