/*
 * Lays out one clickable row. On the left is a 100×70 dp rounded image loaded from item.img. On
 * the right is a column holding the title and, below an 8 dp gap, an icon next to a count built
 * from haveSeen. The function keeps no state: each recomposition reads the bean again, and a tap
 * reads it again to fill the route extras.
 */
package com.selberen.library_business.ui.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.R
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage
import com.selberen.library_common.ui.view.compose.ComposeImage

/**
 * One daily test in a list: thumbnail, title and how many people took it. Tapping it opens the
 * test's tip page with the same extras as the list in module_daily_test_content.
 */
@Composable
fun DailyTestItemView(item: DailyTestBean.DataBean) {
    // clickable comes before padding in the chain, so the padded margin around the content also
    // takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // If build returns null, ?. skips both the extras and navigation(), and the tap
                // does nothing.
                ARouter.getInstance().build("/tqa/DailyTestTipActivity")?.apply {
                    withString("title", item.title)
                    withString("version", item.version)
                    // haveSeen goes in as an Int extra, while title, version and image go in as
                    // strings.
                    withInt("test_count", item.haveSeen)
                    withString("image", item.img)
                }?.navigation()
            }
            .padding(start = 14.dp, end = 14.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ComposeAsyncImage(
            modifier = Modifier
                .size(100.dp, 70.dp)
                .clip(RoundedCornerShape(5.dp)),
            url = item.img
        )
        Column(modifier = Modifier.padding(start = 10.dp)) {
            // With maxLines 2 and Ellipsis, a longer title is cut and ends in an ellipsis, which
            // keeps the row height bounded.
            Text(
                text = item.title,
                color = Color(0xFF333333),
                fontSize = 15.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(8.dp))
            // CenterVertically lines the 12 dp icon up with the 12 sp count text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                ComposeImage(
                    modifier = Modifier.size(12.dp),
                    resId = R.mipmap.business_icon_daily_test_item_test_count
                )
                // The count is haveSeen followed by a fixed suffix, so a haveSeen of 128 shows
                // "128人已测过".
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = "${item.haveSeen}人已测过",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }
    }
}
