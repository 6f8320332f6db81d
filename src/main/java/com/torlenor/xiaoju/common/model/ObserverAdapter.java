/*
 * Gives RxJava subscribers a base Observer whose callbacks all do nothing except onError, which
 * hands the throwable to MLog.e instead of letting it pass unnoticed.
 */
package com.torlenor.xiaoju.common.model;

import com.anbetter.log.MLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer with every callback empty, so a subscriber overrides only what it needs; errors
 * are logged.
 */
public class ObserverAdapter<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
        MLog.e(e);
    }

    @Override
    public void onComplete() {
    }
}
