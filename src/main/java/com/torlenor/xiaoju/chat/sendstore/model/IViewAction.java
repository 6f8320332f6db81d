package com.torlenor.xiaoju.chat.sendstore.model;

public interface IViewAction {

    /**
     * count is passed through as given; this interface sets no rule on its range.
     */
    public void setViewCount(int count);
}
