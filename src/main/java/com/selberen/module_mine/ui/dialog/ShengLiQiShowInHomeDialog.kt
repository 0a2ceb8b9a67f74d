/*
 * A 312dp-wide confirm or cancel dialog built from its own layout. Each button dismisses the
 * dialog and then runs the matching callback given at construction.
 */
package com.selberen.module_mine.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.R

class ShengLiQiShowInHomeDialog(
    context: Context,
    val onConfirmListener: () -> Unit,
    val onCancelListener: () -> Unit
) : CustomDialog(context) {
    init {
        setWidth(312.dp2px())
        custom()
    }

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_slq_show_in_home, root, false)
        // Dismissing comes before the callback, so the callback runs after the dialog has been
        // asked to close.
        view.findViewById<CustomButton>(R.id.mine_btn_cancel).setOnClickListener {
            dismiss()
            onCancelListener()
        }
        view.findViewById<CustomButton>(R.id.mine_btn_confirm).setOnClickListener {
            dismiss()
            onConfirmListener()
        }

        return view
    }

    override fun hasView(): Boolean {
        return true
    }
}
