/*
 * A sign-in success popup that shows a gold amount in its own 332 by 290dp layout, with the
 * built-in buttons hidden. The close icon and the button both only dismiss it.
 */
package com.selberen.module_mine.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.R

class SignInSuccessDialog(context: Context) : CustomDialog(context) {

    override fun hasView(): Boolean {
        return true
    }

    /**
     * Read only when getView inflates the layout, so setGold must be called before the dialog
     * builds its view. Later calls do not update a view that is already shown.
     */
    private var mGold = 0

    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)

        setWidth(332.dp2px())
        setHeight(290.dp2px())
        setRadius(0f)
        setBackgroundColor(0)
    }

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_signin_success, root, false)

        // The value is shown as a plain integer with no formatting; for example, 50 becomes "50".
        view.findViewById<TextView>(R.id.mine_dialog_tv_gold).text = mGold.toString()

        view.findViewById<ImageView>(R.id.mine_dialog_iv_close).setOnClickListener { dismiss() }
        view.findViewById<CustomButton>(R.id.mine_dialog_btn).setOnClickListener { dismiss() }

        return view
    }

    fun setGold(gold: Int) {
        mGold = gold
    }
}
