/*
 * Shows a caller-supplied ad view in a dialog anchored to the top of the window, with a top slide
 * animation and a width of 340 dp. getView inflates the dialog layout and places adView inside its
 * frame container.
 */
package com.selberen.module_main.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selberen.library_common.R
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.dp2px

class GlobalBannerAdvertDialog(context: Context, val adView: View) : CustomDialog(context){

    init {
        custom(10f);
        setGravity(Gravity.TOP);
        setAnim(R.style.dialogTopSlideWindowAnim);
        setWidth(340.dp2px());
    }

    override fun getView(root: ViewGroup): View {
        val v = LayoutInflater.from(getContext()).inflate(com.selberen.module_main.R.layout.main_dialog_global_banner_advert, root, false);
        val fl = v.findViewById<FrameLayout>(com.selberen.module_main.R.id.main_fl_advert);
        // addView throws if adView still has a parent, for example after it was shown before; the
        // catch only prints the error and leaves the frame empty.
        fl.removeAllViews();
        try {
            fl.addView(adView);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return v;
    }

    override fun hasView(): Boolean {
        return true;
    }
}
