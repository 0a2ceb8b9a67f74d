/*
 * Shows a loading dialog with a percentage label. onCreate inflates the layout, looks up the
 * label, then sizes the window and makes it transparent. setProgress clamps values to 0–100 and
 * redraws the label through updateProgress, which needs the label set up first.
 */
package com.selberen.library_common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.selberen.library_common.R
import com.selberen.library_common.util.dp2px

class LoadingDialog(val mContext: Context) : Dialog(mContext) {
    private var mTitle = ""
    private var mMsg = ""
    private var mWidth: Int? = null
    private var mHeight: Int? = null
    private var mGravity = Gravity.CENTER
    private lateinit var mTvProgress: TextView
    private var mProgress = 0

    private var mConfirmListener: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_dialog_loading)
        mTvProgress = findViewById(R.id.common_dialog_tv_progress)
        init()
    }


    /**
     * Must not run before onCreate, because updateProgress reads the label. A value equal to the
     * stored one returns early. Otherwise -5 becomes 0 and 150 becomes 100.
     */
    fun setProgress(progress: Int) {
        if (mProgress == progress) {
            return
        }
        if (progress < 0) {
            mProgress = 0
        } else if (progress > 100) {
            mProgress = 100
        } else {
            mProgress = progress
        }
        updateProgress()
    }

    fun updateProgress() {
        // A value of 0 hides and clears the label, while 42 shows "42%".
        if (mProgress > 0) {
            mTvProgress.visibility = View.VISIBLE
            mTvProgress.text = "${mProgress}%"
        } else {
            mTvProgress.visibility = View.GONE
            mTvProgress.text = ""
        }
    }

    private fun init() {
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            if (layoutParams != null) {
                // The width falls back to 100dp when mWidth is null; the height is always 100dp.
                layoutParams.width = (mWidth ?: 100f.dp2px()).toInt()
                layoutParams.height = 100f.dp2px().toInt()
                layoutParams.alpha = 1f
            }
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(mGravity)
    }
}
