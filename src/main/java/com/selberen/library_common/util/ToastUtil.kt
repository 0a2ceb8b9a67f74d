package com.selberen.library_common.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.selberen.library_common.LibraryCommon

/**
 * Toast工具
 */
class ToastUtil {

    companion object {

        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * The toast currently on screen; a new message replaces it instead of queueing behind it.
         */
        private var mToast: Toast? = null

        /**
         * Shows [msg] as a short toast with the application context. Calls from a worker thread
         * are posted to the main thread, where toasts must be made.
         */
        @JvmStatic
        fun show(msg: String) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showOnMain(msg)
            } else {
                mainHandler.post { showOnMain(msg) }
            }
        }

        private fun showOnMain(msg: String) {
            mToast?.cancel()
            val toast = Toast.makeText(LibraryCommon.getContext(), msg, Toast.LENGTH_SHORT)
            mToast = toast
            toast.show()
        }
    }
}
