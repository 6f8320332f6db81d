/*
 * Events travel as a code-and-object Event through one serialized subject. register walks a
 * subscriber's class and superclasses by reflection and, for each annotated one-argument method,
 * adds a filtered subscription to that object's CompositeDisposable, kept in an identity map.
 * unregister disposes that composite, which ends all of the object's subscriptions at once. The
 * map is shared by register, unregister and deliveries queued to the main thread, and the instance
 * lock guards it.
 */
package com.dating.rxbus;

import android.os.Looper;

import com.dating.rxbus.annotation.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: {@link #register(Object)} subscribes each {@link Subscribe} method of an
 * object; {@link #post(int, Object)} hands an event to every method whose code matches and whose
 * parameter type accepts it, on the thread its {@link com.dating.rxbus.thread.ThreadMode} names.
 */
public class RxBus {

    /**
     * The one process-wide bus that get() returns; every registration shares its subject and map.
     */
    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets post be called from several threads at once. A PublishSubject replays
     * nothing, so an event posted before register never reaches that subscriber.
     */
    private final Subject<Event> mBus = PublishSubject.<Event>create().toSerialized();
    /**
     * Keyed by identity, not equals, so two subscribers that compare equal still get separate
     * registrations.
     */
    private final Map<Object, CompositeDisposable> mSubscribers = new IdentityHashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        post(Subscribe.DEFAULT_CODE, event);
    }

    public void post(int code, Object event) {
        mBus.onNext(new Event(code, event));
    }

    public synchronized void register(Object subscriber) {
        // A second register of the same object returns here, so its methods are never subscribed
        // twice.
        if (subscriber == null || mSubscribers.containsKey(subscriber)) return;
        CompositeDisposable disposables = new CompositeDisposable();
        Set<String> seen = new HashSet<>();
        // Walks up the hierarchy and stops before Object, so annotated methods declared in
        // superclasses are found too.
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                // The key is the name plus the parameter type's name. A subclass override is seen
                // first, so it shadows the superclass method with the same signature and only the
                // override is subscribed.
                if (subscribe == null || method.getParameterTypes().length != 1
                        || !seen.add(method.getName() + method.getParameterTypes()[0].getName())) {
                    continue;
                }
                // Lets private annotated methods be invoked.
                method.setAccessible(true);
                int code = subscribe.code();
                Class<?> type = method.getParameterTypes()[0];
                // Each matching method gets its own subscription on the shared subject. The filter
                // needs an exact code match and an event that is an instance of the parameter
                // type, so an event of a subtype also reaches a method declared for its supertype.
                disposables.add(mBus
                        .filter(e -> e.code == code && type.isInstance(e.event))
                        .subscribe(e -> deliver(subscriber, method, e.event)));
            }
        }
        mSubscribers.put(subscriber, disposables);
    }

    public synchronized void unregister(Object subscriber) {
        CompositeDisposable disposables = mSubscribers.remove(subscriber);
        // Null when the object was never registered, in which case nothing happens.
        if (disposables != null) disposables.dispose();
    }

    private synchronized boolean isRegistered(Object subscriber) {
        return mSubscribers.containsKey(subscriber);
    }

    /** ThreadMode.MAIN: called at once when posted on the main thread, else queued to it. */
    private void deliver(Object subscriber, Method method, Object event) {
        // Already on the main thread: the method runs synchronously inside the post call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invoke(subscriber, method, event);
        } else {
            // Posted from another thread: the call waits on the main looper and is dropped if the
            // object was unregistered in the meantime.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (isRegistered(subscriber)) invoke(subscriber, method, event);
            });
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static final class Event {
        final int code;
        final Object event;

        Event(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
