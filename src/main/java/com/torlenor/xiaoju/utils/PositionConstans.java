/*
 * Holds the result code that means a location fix succeeded.
 */
package com.torlenor.xiaoju.utils;

/**
 * 定位结果常量
 */

public interface PositionConstans {
    int POSITIONING_SUCCESS = 0; // 定位成功
}
