/*
 * KLog's helpers for finding its caller in a stack trace and for breaking lines.
 */
package com.torlenor.klog

/**
 * Where KLog's header finds its caller in a stack trace, and the line break it prints around the
 * message.
 */
object LoggerPrinter {

    @JvmField
    val BR: String = System.getProperty("line.separator") ?: "\n"

    /**
     * The index of the last frame that belongs to KLog itself; the caller is the frame after it.
     */
    @JvmStatic
    fun getStackOffset(trace: Array<StackTraceElement>): Int {
        var offset = 0
        for (i in trace.indices) {
            // A prefix match, so classes whose names start with KLog's count too. [getStackTrace,
            // KLog.log, KLog.d, Main.run] gives 2.
            if (trace[i].className.startsWith(KLog::class.java.name)) offset = i
            else if (offset > 0) break
        }
        return offset
    }
}
