/*
 * Wraps one status int set by the constructor; the two constants offer the values 1 and 2.
 */
package com.torlenor.xiaoju.callback;

public class LuckyWheelGameCallback {

    static public final int LUCKY_WHEEL_GAME_START = 1;
    static public final int LUCKY_WHEEL_GAME_STOP = 2;

    public int status = 0;

    public LuckyWheelGameCallback(int status) {
        this.status = status;
    }
}
