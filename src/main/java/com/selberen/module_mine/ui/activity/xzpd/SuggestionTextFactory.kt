/*
 * Builds a white 12sp TextView from data.suggest. When adverts are enabled and isSuggestionLock is
 * true, a posted task runs once layout exists and hides the text's last three lines.
 */
package com.selberen.module_mine.ui.activity.xzpd

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.bean.XzpdBean

class SuggestionTextFactory(
    private val data: XzpdBean.DataBean,
    private val isSuggestionLock: Boolean,

    ) : (Context) -> TextView {
    override fun invoke(ctx: Context): TextView {
        return TextView(ctx).apply {
            text = data.suggest
            setTextColor(Color.WHITE)
            textSize = 12F
            setLineSpacing(dp2px(5F), 1F)
            //处理广告锁
            post {
                if (FunctionConfig.IS_ADVERT_ENABLED && isSuggestionLock) {
                    val lineCount = this.layout.lineCount
                    if (lineCount < 4) return@post
                    // For example, 5 lines gives getLineEnd(1), so two lines stay, and their final
                    // three characters become "...".
                    val lastLineEnd = this.layout.getLineEnd(lineCount - 1 - 3)
                    text = text.subSequence(0, lastLineEnd - 3).toString() + "..."
                }
            }
        }
    }
}
