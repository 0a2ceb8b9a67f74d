/*
 * Draws one list entry as Compose content: a 17 by 20 dp image from a resource id held in a shared
 * Ref, followed by the item text in gray at 13 sp. The line height of that text comes from the
 * activity. It receives the index, the item, the Composer and a change-flag word, and leaves the
 * group untouched when the item is unchanged and the composer is skipping.
 */
package com.selberen.module_mine.ui.activity.mbti.test_result

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_common.ui.view.compose.ComposeImage
import kotlin.jvm.internal.Ref

private class XgtzSecondItemLambda(
    private val resId: Ref.IntRef,
    private val activity: MbtiTestResultActivity
) : Function4<Int, String, Composer, Int, Unit> {
    override fun invoke(i: Int, item: String, composer: Composer, i1: Int) {
        // Mark the item as changed/unchanged when the caller did not supply that state
        var dirty = i1
        // When the caller left the 0x70 bits empty, the item's change state is worked out here: 32
        // if composer.changed(item) is true, otherwise 16.
        if ((i1 and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(item)) 32 else 16)
        }
        // Worked example: i1 = 128 with the same item as before gives dirty 144, which masks to
        // 144 and skips. A new item gives 160, which masks to 128, so the content is recomposed.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1207029470,
                    i1,
                    -1,
                    "com.selberen.module_mine.ui.activity.mbti.test_result.MbtiTestResultActivity.XgtzView.<anonymous>.<anonymous> (MbtiTestResultActivity.kt:344)"
                )
            }
            // The Ref is read at composition time, so a resource id changed after this lambda was
            // built is still used.
            ComposeImage(modifier = Modifier.size(17.dp, 20.dp), resId = resId.element)
            // The item is shown after six leading spaces, and activity.mContentLineHeight is read
            // each time this runs.
            Text(
                text = "      $item",
                color = Color(0xFF595858),
                fontSize = 13.sp,
                lineHeight = activity.mContentLineHeight,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
