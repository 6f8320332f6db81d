/*
 * Callback pair for a request's success value or its failure.
 */
package com.solnevel.beyond.listener;

/**
 * Answer of a request, delivered on the main thread.
 */
public interface ResponseListener<T> {

    void onResponse(T response);

    void onErrorResponse(Exception error);
}
