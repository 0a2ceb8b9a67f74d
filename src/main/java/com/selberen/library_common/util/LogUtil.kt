/*
 * Writes log lines at info, debug, verbose, warning or error level under a tag that defaults to
 * "debug". Each method builds its text from the varargs through getLogStr and logs only when that
 * text is non-empty.
 */
package com.selberen.library_common.util

import android.util.Log

/**
 * log工具类
 */
object LogUtil {
    @JvmStatic
    fun log(vararg msgs: Any?, tag: String = "debug") {
        val logStr = getLogStr(msgs)
        if (logStr != "") Log.i(tag, logStr)
    }

    @JvmStatic
    fun logD(vararg msgs: Any?, tag: String = "debug") {
        val logStr = getLogStr(msgs)
        if (logStr != "") Log.d(tag, logStr)
    }

    @JvmStatic
    fun logV(vararg msgs: Any?, tag: String = "debug") {
        val logStr = getLogStr(msgs)
        if (logStr != "") Log.v(tag, logStr)
    }

    @JvmStatic
    fun logW(vararg msgs: Any?, tag: String = "debug") {
        val logStr = getLogStr(msgs)
        if (logStr != "") Log.w(tag, logStr)
    }

    @JvmStatic
    fun logE(vararg msgs: Any?, tag: String = "debug") {
        val logStr = getLogStr(msgs)
        if (logStr != "") Log.e(tag, logStr)
    }

    @JvmStatic
    private fun getLogStr(msgs: Array<out Any?>): String {
        return ""
    }
}
