/*
 * Captures a ComposeView as a bitmap and draws a blurred copy, radius 25, into the ImageView the
 * activity holds for this tag.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

import androidx.compose.ui.platform.ComposeView
import jp.wasabeef.blurry.Blurry
import com.selberen.library_common.util.BitmapUtil

/**
 * 将明细 ComposeView 截图并模糊后设置到对应的 ImageView
 */
internal class ResultDetailBlurryApplier(
    private val tag: String,
    private val activity: ZytzTestResultActivity,
) : Function1<ComposeView, Unit> {
    override fun invoke(cpv: ComposeView) {
        val bitmap = BitmapUtil.view2Bitmap(cpv)
        val iv     = when (tag) {
            "lxtz" -> activity.mLxtzRdbvObject.iv
            "kxys" -> activity.mKxysRdbvObject.iv
            else   -> null
        }
        // Does nothing when the capture returns null, the tag is neither "lxtz" nor "kxys", or
        // ResultDetailImageViewFactory has not yet stored an ImageView for the tag.
        if (bitmap != null && iv != null) {
            Blurry.with(activity).radius(25).from(bitmap).into(iv)
        }
    }
}
