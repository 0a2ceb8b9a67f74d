/*
 * A fixed-size dialog with one confirm button, which closes the dialog and then runs the block
 * supplied by the caller.
 */
package com.selberen.module_mine.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.R

class MbtiReTestDialog(
    context: Context,
    val block: () -> Unit,
) : CustomDialog(context) {

    init {
        // Sizes are given in dp and converted to pixels before custom() is called.
        setWidth(dp2px(324))
        setHeight(dp2px(282))
        custom()
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.mine_dialog_mbti_retest, root, false)
        view.findViewById<CustomButton>(R.id.mine_btn_confirm).setOnClickListener {
            // The dialog is dismissed first, so it is already closing when block runs.
            dismiss()
            block()
        }

        return view
    }

}
