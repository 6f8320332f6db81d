/*
 * Fields only, no behaviour; display and redDot are ints, so whatever fills them must supply
 * numbers, not true or false.
 */
package com.torlenor.xiaoju.web.model;

/**
 * A button a page puts in the action bar: shown when display is 1, its text, its red dot and the
 * page function it calls.
 */
public class ButtonEntity {
    public int display;
    public String text;
    public int redDot;
    public String buttonFunc;
}
