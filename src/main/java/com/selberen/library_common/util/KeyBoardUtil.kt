package com.selberen.library_common.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具
 */
class KeyBoardUtil {

    companion object {

        /**
         * Hides the soft keyboard that was opened for [view]'s window; focus is left as it is.
         */
        @JvmStatic
        fun closeKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
