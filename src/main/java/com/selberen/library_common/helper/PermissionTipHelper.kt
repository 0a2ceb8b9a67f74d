/*
 * Shows a tip dialog with no title and no buttons that slides in at the top of the screen. It is
 * built through the CustomDialog builder and returned already showing, so the caller can dismiss
 * it later.
 */
package com.selberen.library_common.helper

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.selberen.library_common.R
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.dp2px

class PermissionTipHelper {
    companion object {
        @JvmStatic
        fun showPermissionTip(context: Context, tip: String): Dialog {
            val builder =
                CustomDialog.Companion.Builder(context)
            builder.setDialogTitle("")
                .setDialogMsg(tip)
                .setGravity(Gravity.TOP)
                .setAnim(R.style.dialogTopSlideWindowAnim)
                .setWidth(340.dp2px())
                .setHeight(60.dp2px())
                .setRadius(10f.dp2px())
                .setShowBtn(false)
            val dialog = builder.create()
            dialog.show()
            return dialog
        }
    }
}
