/*
 * Creates the ComposeView that hosts the detail content for an AndroidView, records it on the
 * activity by tag, and schedules the onPost callback on it. The view takes the full width and only
 * the height its content needs. The tag assignment runs before the posted callback, so cpv is
 * already set when onPost fires.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * 结果明细 AndroidView factory（lxtz / kxys 共用）
 * 创建承载明细内容的 ComposeView，并按 tag 记录到对应对象
 */
internal class ZytzAndroidResultDetailViewFactory(
    private val tag: String,
    private val activity: ZytzTestResultActivity,
    private val content: @Composable () -> Unit,
    private val onPost: (ComposeView) -> Unit,
) : Function1<Context, ComposeView> {

    override fun invoke(ctx: Context): ComposeView {
        val v = ComposeView(ctx)
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A white background is drawn into any bitmap captured from this view.
        v.setBackgroundColor(Color.WHITE)
        v.setContent { content() }
        v.post { onPost(v) }
        when (tag) {
            "lxtz" -> activity.mLxtzRdbvObject.cpv = v
            "kxys" -> activity.mKxysRdbvObject.cpv = v
        }
        return v
    }
}
