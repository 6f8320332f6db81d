/*
 * Wraps a view's click listener in an Observable created for each subscription and throttles it,
 * then subscribes the caller's consumer straight away. The returned Disposable is the only handle
 * to stop it.
 */
package com.solnevel.beyond.rxview;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;

/**
 * Clicks of a view as an observable of the clicked view, taking the first click of each window
 * of {@link #WINDOW_MILLIS} ms only, so a quick double tap acts once.
 */
public class RxView {

    public static final long WINDOW_MILLIS = 1000;

    /**
     * Replaces the view's click listener with onClick, throttled; disposing the result removes
     * it again. What onClick throws goes to RxJava's error handler.
     */
    public static Disposable clicks(final View view, Consumer<Object> onClick) {
        // throttleFirst passes one click and drops the ones that follow for WINDOW_MILLIS ms; e.g.
        // taps at 0, 400 and 1200 ms deliver 0 and 1200.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                // This replaces any listener the view had, so only the newest clicks subscription
                // on a view receives clicks.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        // Runs on dispose. It clears whatever listener the view has at that
                        // moment, including one set after this subscription.
                        view.setOnClickListener(null);
                    }
                });
            }
        }).throttleFirst(WINDOW_MILLIS, TimeUnit.MILLISECONDS).subscribe(onClick);
    }
}
