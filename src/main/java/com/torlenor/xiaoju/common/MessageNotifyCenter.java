/*
 * A process-wide observer hub built on java.util.Observable: callers register observers, and
 * doNotify passes a Bundle to every registered one on the calling thread.
 */
package com.torlenor.xiaoju.common;

import android.os.Bundle;

import java.util.Observable;
import java.util.Observer;

public class MessageNotifyCenter extends Observable {

    private MessageNotifyCenter() {
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static MessageNotifyCenter instance = null;

    public static MessageNotifyCenter getInstance() {
        if (instance == null) {
            synchronized (MessageNotifyCenter.class) {
                if (instance == null) {
                    instance = new MessageNotifyCenter();
                }
            }
        }
        return instance;
    }

    public void doNotify(Bundle data) {
        // Without setChanged, notifyObservers returns without calling anyone; it clears the flag
        // again after notifying.
        setChanged();
        notifyObservers(data);
    }

    public void register(Observer observer) {
        addObserver(observer);
    }

    public void unregister(Observer observer) {
        deleteObserver(observer);
    }

    public void unreginsers() {
        deleteObservers();
    }

}
