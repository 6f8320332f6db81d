/*
 * Empty class that declares no fields or methods.
 */
package com.torlenor.xiaoju.order.model;

public class OrderNextCustom {
}
