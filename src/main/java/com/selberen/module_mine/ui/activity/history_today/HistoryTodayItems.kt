/*
 * Adds one rounded white card per history entry to a LazyColumn, showing the date in red, the
 * title, and the content cut to three lines.
 */
package com.selberen.module_mine.ui.activity.history_today

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_business.bean.tools.HistoryTodayBean

/**
 * 历史上的今天列表：每条的年份、标题和内容
 */
internal fun LazyListScope.historyTodayItems(list: List<HistoryTodayBean.DataBean.HistoryBean>) {
    items(list.size) { index ->
        val item = list[index]
        // The outer padding comes before clip and background, so the 14 dp and 5 dp margins stay
        // outside the card. The 12 dp padding after them lies inside the white area.
        Column(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 5.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(12.dp)
        ) {
            Text("${item.year}年${item.month}月${item.day}日", color = Color(0xFFE54E5D), fontSize = 13.sp)
            Text(item.title, color = Color(0xFF333333), fontSize = 16.sp, modifier = Modifier.padding(top = 6.dp))
            // No overflow is set, so content longer than three lines is clipped at the third line
            // without an ellipsis.
            Text(item.content, color = Color(0xFF8F8B8B), fontSize = 13.sp, maxLines = 3, modifier = Modifier.padding(top = 6.dp))
        }
    }
}
