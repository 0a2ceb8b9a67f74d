/*
 * Congratulates the user on an achievement, using the name, description and medal URL fixed at
 * construction, which getView writes into memo_dialog_qmy_achievement. Only the width of 288 dp is
 * set here. The single button dismisses the dialog without notifying anyone.
 */
package com.selberen.module_memo.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_memo.R

class QmyAchievementDialog(
    context: Context,
    val mAchievementName: String,
    val mAchievementDesc: String,
    val mMedalUrl: String,
) : CustomDialog(context) {

    init {
        setWidth(dp2px(288))
        custom()
    }

    override fun getView(root: ViewGroup): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.memo_dialog_qmy_achievement, root, false)

        val tvTitle = view.findViewById<TextView>(R.id.memo_tv_title)
        val tvLjCount = view.findViewById<TextView>(R.id.memo_tv_lj_count)
        val btn = view.findViewById<FrameLayout>(R.id.memo_btn)
        val ivMedal = view.findViewById<ImageView>(R.id.memo_iv_medal)
        // Disk caching is turned off for this load, so Glide keeps no disk copy of the medal image
        // between showings.
        GlideUtil.loadNetImage(ivMedal, mMedalUrl, DiskCacheStrategy.NONE)
        // The name is inserted into a fixed congratulation sentence, while the description is
        // shown as given.
        tvTitle.text = "恭喜你达成${mAchievementName}成就"
        tvLjCount.text = mAchievementDesc
        btn.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun hasView(): Boolean {
        return true
    }
}
