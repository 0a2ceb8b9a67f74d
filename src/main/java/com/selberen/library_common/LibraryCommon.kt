/*
 * Holds the Application as a process-wide Context in a companion object. init must run before
 * getContext() or context is read, or reading the lateinit field throws
 * UninitializedPropertyAccessException.
 */
package com.selberen.library_common

import android.app.Application
import android.content.Context

class LibraryCommon {

    companion object {

        private lateinit var mContext: Context

        @JvmStatic
        fun init(app: Application) {
            mContext = app
        }

        @JvmStatic
        fun getContext(): Context {
            return mContext
        }

        /** Property form of [getContext], as most callers read it. */
        val context: Context
            @JvmName("context") get() = mContext

    }
}
