/*
 * Reports whether a value is a Boolean, String, Int, Float or Double; null and any other type give
 * false.
 */
package com.torlenor.klog.utils

object Utils {

    @JvmStatic
    fun isPrimitiveType(value: Any?): Boolean {
        return (value is Boolean || value is String || value is Int || value is Float || value is Double)
    }
}
