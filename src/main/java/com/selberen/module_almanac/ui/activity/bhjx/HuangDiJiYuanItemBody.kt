/*
 * Draws a fixed-height card that turns today's date into the Huangdi era year and shows it in a
 * tinted pill above a static paragraph about that calendar. The date is read from DateUtil during
 * composition and not remembered, so the text changes only when the card recomposes.
 */
package com.selberen.module_almanac.ui.activity.bhjx

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_common.util.DateUtil

/**
 * Header card: today's date beside its Huangdi era year, then a fixed note on that calendar.
 */
@Composable
fun HuangDiJiYuanItemBody() {
    // The height stays 120dp whatever the paragraph's length, and children are centered
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding comes before size, so the 10dp top gap lies outside the 245 by 22 dp box, and
        // clip and background colour only that box.
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .size(245.dp, 22.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0XFFF3D3BC)),
            contentAlignment = Alignment.Center
        ) {
            // Year, month and day are read separately, so a call spanning midnight could mix two
            // dates.
            val year = DateUtil.getCurrentYear()
            val month = DateUtil.getCurrentMonth()
            val day = DateUtil.getCurrentDay()
            // Zero-pads to two digits, e.g. month 3 and day 7 give "03" and "07".
            val month0 = String.format("%02d", month)
            val day0 = String.format("%02d", day)
            // Huangdi era year is the Gregorian year plus 2697
            val text =
                "公元${year}年$month0" + "月" + "${day0}日" + "=黄帝纪元${year + 2697}年"

            // The line reads 公元YYYY年MM月DD日=黄帝纪元(YYYY+2697)年; only the year is converted.
            Text(
                text = text,
                color = Color(0XFF342C27),
                fontSize = 12.sp
            )
        }
        // The four leading spaces indent the first line, and start and end padding differ (5dp and
        // 16dp).
        Text(
            text = "    黄帝纪年，是根据黄帝即位以及创制历法的时间开始纪年。大量历史典籍记载是黄帝打败蚩尤后统一天下后命人所制定的历法。",
            modifier = Modifier.padding(start = 5.dp, top = 14.dp, end = 16.dp, bottom = 0.dp),
            color = Color(0XFF6A5F58),
            fontSize = 12.sp,
            lineHeight = 20.sp
        )
    }
}
