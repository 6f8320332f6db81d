/*
 * Declares an empty class in this package with no fields or methods.
 */
package com.torlenor.xiaoju.servicer.model;

public class ServiceTagInfo {
}
