/*
 * Maps each data-binding variable name to a fixed int id, so bindings can be set or notified by
 * number.
 */
package com.solnevel.beyond;

/**
 * A data binding holder class.
 */
public class BR {
    /**
     * At 0, _all stands apart from the named ids; Android data binding uses it to mean every
     * property at once.
     */
    public static final int _all = 0;

    /**
     * The named ids cover 1 through 28 with no gaps or repeats. Their numbers do not follow the
     * alphabetical order of the names, so an id cannot be worked out from where a name sits in
     * this list.
     */
    public static final int addressName = 27;

    public static final int addressRemarks = 1;

    public static final int addressRemarksHint = 25;

    public static final int agreement = 14;

    public static final int cardInfo = 13;

    public static final int cellModel = 4;

    public static final int check = 20;

    public static final int confirmOrder = 23;

    public static final int cusInfo = 16;

    public static final int delegatePrice = 8;

    public static final int detailInfo = 17;

    public static final int detailRate = 21;

    public static final int detailUser = 3;

    public static final int eventHandler = 28;

    public static final int info = 10;

    public static final int model = 9;

    public static final int more = 15;

    public static final int nextUser = 26;

    public static final int order = 11;

    public static final int orderAgainUser = 24;

    public static final int orderLongerInfo = 2;

    public static final int priceShow = 22;

    public static final int require = 19;

    public static final int showAddressRemarks = 7;

    public static final int showRange = 5;

    public static final int showTimeData = 18;

    public static final int speedyData = 6;

    public static final int wantDesc = 12;
}
