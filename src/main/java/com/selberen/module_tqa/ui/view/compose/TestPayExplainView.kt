/*
 * Renders a heading followed by a two-column grid of benefit labels, each with a small blue dot in
 * front. TestPayExplainView walks the fixed label list in pairs and passes each label to ItemView.
 * Each ItemView takes an equal share of the row and draws its dot after a start indent chosen by
 * the caller.
 */
package com.selberen.module_tqa.ui.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TestPayExplainView() {
    // Order matters: labels fill the grid row by row, so entries 0 and 1 share the first row, 2
    // and 3 the second, and so on.
    val list = listOf(
        "MBTI类型",
        "适合岗位特征",
        "性格特征",
        "最佳职业",
        "性格盲点",
        "职场规划",
        "恋爱观",
        "领导风格",
        "合适伴侣",
        "潜能劣势",
        "婚姻走向",
        "发展建议",
    )
    Column(
        Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "完整解读，您可以享受以下权益",
            color = Color(0xFF1D1D1D),
            fontSize = 15.sp
        )
        Spacer(
            modifier = Modifier
                .height(18.dp)
        )

        // Two items per row
        val count = list.size / 2 - 1
        // With 12 labels, count is 12 / 2 - 1 = 5, and the inclusive range gives six rows. The
        // list must keep an even size, because an odd last label gets no row.
        for (i in 0..count) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
            ) {
                // Both cells have weight 1f, so each takes half the row. The left dot is indented
                // 50dp and the right dot 20dp.
                ItemView(
                    modifier = Modifier.weight(1f),
                    s = list[i * 2],
                    f = 50.dp
                )
                ItemView(
                    modifier = Modifier.weight(1f),
                    s = list[i * 2 + 1],
                    f = 20.dp
                )
            }
        }

    }
}

@Composable
private fun ItemView(modifier: Modifier, s: String, f: Dp) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An 8dp square clipped with a 4dp corner radius shows as a circle. Padding comes before
        // size, so f moves the dot without shrinking it.
        Box(
            modifier = Modifier
                .padding(
                    start = f
                )
                .size(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFF4C9DE9))
        )
        Text(
            s,
            modifier = Modifier
                .padding(start = 5.dp),
            color = Color(0xFF1D1D1D),
            fontSize = 13.sp
        )
    }
}
