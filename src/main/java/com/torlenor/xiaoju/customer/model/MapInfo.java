/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.torlenor.xiaoju.customer.model;

public class MapInfo {
}
