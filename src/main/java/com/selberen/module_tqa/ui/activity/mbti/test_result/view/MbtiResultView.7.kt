package com.selberen.module_tqa.ui.activity.mbti.test_result.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object MbtiResultView {

    // Draws one radar score item: two labelled scores, where the higher score
    // gets a gradient background and the other one stays transparent.
    @Composable
    private fun RadarScoreItemView(
        modifier: Modifier,
        text1: String,
        text2: String,
        score1: Int,
        score2: Int
    ) {
        // Alpha rises from 0x00 to 0xFF at the centre and back, so the highlight fades out toward
        // both edges of the 45dp score box instead of ending in a hard border.
        val highColor = Modifier.background(
            brush = Brush.horizontalGradient(
                colors = listOf(
                    Color(0x007169CE),
                    Color(0x997169CE),
                    Color(0xFF7169CE),
                    Color(0x997169CE),
                    Color(0x007169CE),
                )
            )
        )
        // Keeps both branches of the score modifier the same type, so the score box keeps its size
        // and only the fill changes.
        val noBackground = Modifier.background(Color.Transparent)

        // The fixed 112dp height is shared by four rows of weight 1f, so each label or score row
        // is 28dp tall.
        Column(
            modifier = Modifier
                .then(modifier)
                .height(112.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // 上方评分内容的第一项
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFF6B63D3)),
                contentAlignment = Alignment.Center
            ) {

                Text(
                    modifier = Modifier,
                    text = text1,
                    color = Color.White,
                    fontSize = 15.sp
                )
            }

            // 上方评分内容的第二项
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFFD8D4FF)),
                contentAlignment = Alignment.Center
            ) {

                // Strict comparison: when score1 equals score2 neither score is highlighted, so a
                // tie shows no winner.
                Box(
                    modifier = Modifier
                        .size(45.dp, 18.dp)
                        .then(if (score1 > score2) highColor else noBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier,
                        text = score1.toString(),
                        color = Color.White,
                        fontSize = 15.sp
                    )
                }
            }

            // 下方评分内容的第一项
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFF6B63D3)),
                contentAlignment = Alignment.Center
            ) {

                Text(
                    modifier = Modifier,
                    text = text2,
                    color = Color.White,
                    fontSize = 15.sp
                )
            }

            // 下方评分内容的第二项
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFFD8D4FF)),
                contentAlignment = Alignment.Center
            ) {

                // Mirrors the check for score1, so at most one of the two scores ever gets the
                // gradient.
                Box(
                    modifier = Modifier
                        .size(45.dp, 18.dp)
                        .then(if (score2 > score1) highColor else noBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier,
                        text = score2.toString(),
                        color = Color.White,
                        fontSize = 15.sp
                    )
                }
            }
        }
    }
}
