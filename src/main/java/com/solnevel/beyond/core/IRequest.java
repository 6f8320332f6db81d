/*
 * A handle on one network call: it tells which URL is loading and lets the caller cancel it.
 */
package com.solnevel.beyond.core;

/**
 * A request on its way: the network layer returns one from each call it enqueues, so a list can
 * tell which page is loading and stop it.
 */
public interface IRequest {

    /**
     * The address this request was made for.
     */
    String getUrl();

    /**
     * Stops the request: its listener hears nothing afterwards (neither answer nor error), since
     * a list that cancels has moved on.
     */
    void cancel();
}
