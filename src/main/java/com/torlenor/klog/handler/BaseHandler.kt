/*
 * Each link tests the object against its type. On a match the parser formats it and KLog.d logs
 * it; anything else goes down the chain, so the first matching link wins.
 */
package com.torlenor.klog.handler

import com.torlenor.klog.KLog
import com.torlenor.klog.parser.Parser

/**
 * One link of KLog's chain: prints an object of type [T] in the form its [parser] gives, or hands
 * the object on to the next link.
 */
abstract class BaseHandler<T : Any, P : Parser<T>>(private val type: Class<T>, private val parser: P) {

    private var nextHandler: BaseHandler<*, *>? = null

    fun setNextHandler(handler: BaseHandler<*, *>) {
        nextHandler = handler
    }

    fun handleObject(obj: Any) {
        if (type.isInstance(obj)) {
            KLog.d(parser.parseString(type.cast(obj)!!))
        } else {
            // With no next link, the object is dropped without printing.
            nextHandler?.handleObject(obj)
        }
    }
}
