/*
 * Builds a full-size, center-cropped ImageView for an AndroidView and stores it on the activity
 * object matching the tag, where ResultDetailBlurryApplier later looks for its blur target.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 结果明细 AndroidView ImageView factory（lxtz / kxys 共用）
 */
internal class ResultDetailImageViewFactory(
    private val tag: String,
    private val activity: ZytzTestResultActivity,
) : Function1<Context, ImageView> {

    override fun invoke(ctx: Context): ImageView {
        val iv = ImageView(ctx)
        iv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        // Any other tag still gets a view returned, but the view is stored nowhere, so no blurred
        // image can be drawn into it.
        when (tag) {
            "lxtz" -> activity.mLxtzRdbvObject.iv = iv
            "kxys" -> activity.mKxysRdbvObject.iv = iv
        }
        return iv
    }
}
