/*
 * Declares turning a value of type T into a nullable string; parseString may throw JSONException.
 */
package com.torlenor.klog.parser

import org.json.JSONException

interface Parser<T> {

    @Throws(JSONException::class)
    fun parseString(value: T): String?

}
