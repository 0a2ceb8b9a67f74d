/*
 * Builds an ImageView for the given Context and starts loading a remote image into it through
 * GlideUtil, with Glide's disk cache disabled so no copy is written to or read from disk.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result.view

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_common.util.GlideUtil

object FudaiFloatButtonImage: (Context) -> ImageView {
    override fun invoke(ctx: Context): ImageView {
        return ImageView(ctx).apply {
            GlideUtil.loadNetImage(this, "https://cdn.example/myStorage/app/mbti/mine_icon_mbti_test_result_btn_fudai.gif", DiskCacheStrategy.NONE)
        }
    }

}
