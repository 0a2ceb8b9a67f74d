/*
 * Builds a white 12sp TextView from data.attention for the caller. When adverts are enabled and
 * isSuggestionLock is true, a posted task waits for layout and then shortens the text.
 */
package com.selberen.module_mine.ui.activity.xzpd

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.bean.XzpdBean

class AttentionTextFactory(
    private val data: XzpdBean.DataBean,
    private val isSuggestionLock: Boolean,
) : (Context) -> TextView {
    override fun invoke(ctx: Context): TextView {
        return TextView(ctx).apply {
            text = data.attention
            setTextColor(Color.WHITE)
            textSize = 12F
            setLineSpacing(dp2px(5F), 1F)
            //处理广告锁
            post {
                if (FunctionConfig.IS_ADVERT_ENABLED && isSuggestionLock) {
                    val lineCount = this.layout.lineCount
                    if (lineCount < 4) return@post
                    // Keeps lineCount minus three lines. For example, 6 lines gives getLineEnd(2),
                    // the end of the third line, and that line's last three characters become
                    // "...".
                    val lastLineEnd = this.layout.getLineEnd(lineCount - 1 - 3)
                    text = text.subSequence(0, lastLineEnd - 3).toString() + "..."
                }
            }
        }
    }
}
