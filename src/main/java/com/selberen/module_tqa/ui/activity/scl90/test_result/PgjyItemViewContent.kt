/*
 * Shows the pinggujianyi text from the loaded result's zongfen as a full-width paragraph in dark
 * grey. It holds only the State, so the text follows result updates.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * Takes the State object, not its value, so each composition reads the latest result.
 */
internal class PgjyItemViewContent(
    private val testResultBean: State<Scl90ResultBean.DataBean?>
) {
    /**
     * padding(10.dp, 26.dp) uses the horizontal-then-vertical overload. fillMaxWidth after it
     * fills the width left inside that padding.
     */
    @Composable
    operator fun invoke() {
        // The State is read during composition, so this text recomposes whenever the result
        // changes. The value must be non-null before this runs, or the !! throws; callers should
        // compose it only after the result has loaded.
        Text(
            modifier = Modifier
                .padding(10.dp, 26.dp)
                .fillMaxWidth(),
            text = testResultBean.value!!.zongfen.pinggujianyi,
            color = Color(0xFF333333),
            fontSize = 13.sp,
            lineHeight = 22.sp,
        )
    }
}
