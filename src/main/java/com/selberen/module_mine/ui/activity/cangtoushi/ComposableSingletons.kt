/*
 * Stores three composable text lambdas as object fields, so each one is created once and the same
 * instance is reused wherever it is referenced.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object ComposableSingletons {
    // Button contents used by the CangTouShi screen
    object CangTouShiActivityKt {
        internal val lambda1: @Composable BoxScope.() -> Unit = {
            Text(
                text = "生成",
                color = Color.White,
                fontSize = 14.sp,
            )
        }
        /**
         * This is the only label set at 12.sp; the other two use 14.sp.
         */
        internal val lambda2: @Composable BoxScope.() -> Unit = {
            Text(
                text = "复制",
                color = Color.White,
                fontSize = 12.sp,
            )
        }
        /**
         * This is the longest label, with the same 14.sp size and white colour as lambda1.
         */
        internal val lambda3: @Composable BoxScope.() -> Unit = {
            Text(
                text = "继续生成藏头诗",
                color = Color.White,
                fontSize = 14.sp,
            )
        }
    }
}
