/*
 * Turns dismiss into hide, so closing leaves the dialog's views and their state in place for the
 * next show; realDismiss runs the base class dismissal.
 */
package com.selberen.library_common.ui.dialog

import android.content.Context

/**
 * 使用hide/show(), 不使用dismiss()/show()
 */
class KeepStateDialog(context: Context) : CustomDialog(context) {

    override fun dismiss() {
        hide()
    }

    fun realDismiss() {
        super.dismiss()
    }
}
