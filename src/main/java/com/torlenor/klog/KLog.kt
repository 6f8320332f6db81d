/*
 * KLog is a single shared logger that filters messages by a severity threshold and forwards them
 * to android.util.Log. Plain messages get a prefix with the calling file and line. That prefix
 * comes from a format template built by getMethodNames, and multi-line messages get a border
 * character after each line break. Messages with a throwable skip the prefix. The tag set by init
 * and the logLevel threshold are shared by every call that follows. json sends an object into a
 * chain of handlers that the init block links together in a fixed order.
 */
package com.torlenor.klog

import android.util.Log

import com.torlenor.klog.handler.BaseHandler
import com.torlenor.klog.handler.BundleHandler
import com.torlenor.klog.handler.CollectionHandler
import com.torlenor.klog.handler.IntentHandler
import com.torlenor.klog.handler.MapHandler
import com.torlenor.klog.handler.ObjectHandler
import com.torlenor.klog.handler.ReferenceHandler
import com.torlenor.klog.handler.StringHandler
import com.torlenor.klog.handler.ThrowableHandler
import com.torlenor.klog.handler.UriHandler

import org.json.JSONException

/**
 * Holds the shared TAG and logLevel, so a tag set with init applies to every later call that
 * passes no tag of its own.
 */
object KLog {

    //日志标签
    private var TAG = "KLog"

    /**
     * 打印日志
     * @param msg 需要打印的消息
     */
    @JvmStatic
    fun e(msg: String?) {
        // Null or empty messages are dropped. A message is printed only when its level value is at
        // or below logLevel.value: with logLevel INFO (2), DEBUG (3) is skipped and ERROR (0) is
        // printed.
        if (msg.isNullOrEmpty() || LogLevel.ERROR.value > logLevel.value) return
        val methodNames = getMethodNames()
        Log.e(TAG, when {
            // Each line break gets "║ " after it, so continuation lines keep a left border; format
            // then puts the result into the %s slot of the location template.
            msg.contains("\n") -> methodNames.format(msg.replace("\n".toRegex(), "\n\u2551 "))
            else -> methodNames.format(msg)
        })
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        // With an explicit tag, a null or empty tag also drops the message instead of falling back
        // to TAG.
        if (tag.isNullOrEmpty() || msg.isNullOrEmpty() || LogLevel.ERROR.value > logLevel.value) return
        val methodNames = getMethodNames()
        Log.e(tag, when {
            msg.contains("\n") -> methodNames.format(msg.replace("\n".toRegex(), "\n\u2551 "))
            else -> methodNames.format(msg)
        })
    }

    @JvmStatic
    fun e(msg: String?, tr: Throwable) {
        if (msg.isNullOrEmpty() || LogLevel.ERROR.value > logLevel.value) return
        // Throwable overloads add no caller location or border; the message and throwable go
        // straight to Log.
        Log.e(TAG, msg, tr)
    }

    @JvmStatic
    fun w(msg: String?) {
        if (msg.isNullOrEmpty() || LogLevel.WARN.value > logLevel.value) return
        val methodNames = getMethodNames()
        Log.w(TAG, when {
            msg.contains("\n") -> methodNames.format(msg.replace("\n".toRegex(), "\n\u2551 "))
            else -> methodNames.format(msg)
        })
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (tag.isNullOrEmpty() || msg.isNullOrEmpty() || LogLevel.WARN.value > logLevel.value) return
        val methodNames = getMethodNames()
        Log.w(tag, when {
            msg.contains("\n") -> methodNames.format(msg.replace("\n".toRegex(), "\n\u2551 "))
            else -> methodNames.format(msg)
        })
    }

    @JvmStatic
    fun w(msg: String?, tr: Throwable) {
        if (msg.isNullOrEmpty() || LogLevel.WARN.value > logLevel.value) return
        Log.w(TAG, msg, tr)
    }

    @JvmStatic
    fun i(msg: String?) {
        if (msg.isNullOrEmpty() || LogLevel.INFO.value > logLevel.value) return
        val methodNames = getMethodNames()
        Log.i(TAG, when {
            msg.contains("\n") -> methodNames.format(msg.replace("\n".toRegex(), "\n\u2551 "))
            else -> methodNames.format(msg)
        })
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (tag.isNullOrEmpty() || msg.isNullOrEmpty() || LogLevel.INFO.value > logLevel.value) return
        val methodNames = getMethodNames()
        Log.i(tag, when {
            msg.contains("\n") -> methodNames.format(msg.replace("\n".toRegex(), "\n\u2551 "))
            else -> methodNames.format(msg)
        })
    }

    @JvmStatic
    fun i(msg: String?, tr: Throwable) {
        if (msg.isNullOrEmpty() || LogLevel.INFO.value > logLevel.value) return
        Log.i(TAG, msg, tr)
    }

    @JvmStatic
    fun d(msg: String?) {
        if (msg.isNullOrEmpty() || LogLevel.DEBUG.value > logLevel.value) return
        val methodNames = getMethodNames()
        Log.d(TAG, when {
            msg.contains("\n") -> methodNames.format(msg.replace("\n".toRegex(), "\n\u2551 "))
            else -> methodNames.format(msg)
        })
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (tag.isNullOrEmpty() || msg.isNullOrEmpty() || LogLevel.DEBUG.value > logLevel.value) return
        val methodNames = getMethodNames()
        Log.d(tag, when {
            msg.contains("\n") -> methodNames.format(msg.replace("\n".toRegex(), "\n\u2551 "))
            else -> methodNames.format(msg)
        })
    }

    @JvmStatic
    fun d(msg: String?, tr: Throwable) {
        if (msg.isNullOrEmpty() || LogLevel.DEBUG.value > logLevel.value) return
        Log.d(TAG, msg, tr)
    }

    /**
     * 日志等级枚举
     */
    enum class LogLevel {
        ERROR {
            override val value = 0
        },
        WARN {
            override val value = 1
        },
        INFO {
            override val value = 2
        },
        DEBUG {
            override val value = 3
        };

        /**
         * Lower value means more severe, and the filters above compare against this number.
         */
        abstract val value: Int
    }

    //日志handler列表
    private val handlers = ArrayList<BaseHandler<*, *>>()

    //第一个handler
    private var firstHandler: BaseHandler<*, *>

    //初始化默认日志等级
    @JvmStatic
    var logLevel = LogLevel.DEBUG

    /**
     * 设置日志标签
     */
    @JvmStatic
    fun init(tag: String): KLog {
        // Returns the object itself so a call can be chained right after setting the tag.
        TAG = tag
        return this
    }

    init {
        //初始化handler
        handlers.add(StringHandler())
        handlers.add(CollectionHandler())
        handlers.add(MapHandler())
        handlers.add(BundleHandler())
        handlers.add(IntentHandler())
        handlers.add(UriHandler())
        handlers.add(ThrowableHandler())
        handlers.add(ReferenceHandler())
        handlers.add(ObjectHandler())

        //handler链去初始化
        for (i in handlers.indices) {
            // Each handler is linked to the one added after it: StringHandler leads to
            // CollectionHandler, and so on down to ObjectHandler, which gets no next handler here.
            if (i > 0) {
                handlers[i - 1].setNextHandler(handlers[i])
            }
        }
        firstHandler = handlers[0]
        logLevel = LogLevel.DEBUG
    }

    /**
     * 解析json数据
     * @param obj 需要打印的对象
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun json(obj: Any?) {
        // A null object logs a fixed debug message under the default TAG, so it is still subject
        // to the level filter.
        if (obj == null) {
            KLog.d("object is null")
            return
        }
        firstHandler.handleObject(obj)
    }

    @JvmStatic
    fun getMethodNames(): String {
        // The stack is read on the calling thread, so the location reflects the code that called
        // the logging method.
        val sElements = Thread.currentThread().stackTrace
        var stackOffset = LoggerPrinter.getStackOffset(sElements)
        // The frame one past the offset from getStackOffset gives the file name and line number.
        // The result looks like "[(Main.kt:42)]", then BR, "%s" and BR, with %s left for the
        // message.
        stackOffset++
        return "[(${sElements[stackOffset].fileName}:${sElements[stackOffset].lineNumber})]" +
                "${LoggerPrinter.BR}%s${LoggerPrinter.BR}"
    }
}
