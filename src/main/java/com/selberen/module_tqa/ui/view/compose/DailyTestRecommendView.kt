/*
 * Renders a white rounded card titled 推荐测试 with one row per recommended test, each showing its
 * image, title and seen count. A tap builds an ARouter navigation to the tip page, carrying the
 * four extras DailyTestTipActivity reads, and then calls onItemClick so the host can react, for
 * instance by closing itself. An empty list returns before any layout, so a host needs no check of
 * its own.
 */
package com.selberen.module_tqa.ui.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage

/**
 * The recommended daily tests under a result or a tip: tapping one opens its tip page (the same
 * extras as DailyTestItemView) and then runs onItemClick.
 */
@Composable
fun DailyTestRecommendView(list: List<DailyTestBean.DataBean>, onItemClick: () -> Unit) {
    if (list.isEmpty()) return
    Column(
        modifier = Modifier
            .padding(horizontal = 14.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(7.dp))
            .background(Color.White)
    ) {
        Text(
            text = "推荐测试",
            modifier = Modifier.padding(14.dp),
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Rows follow list order and every item gets one, so the host decides how many
        // recommendations appear by the list it passes.
        for (item in list) {
            // padding comes after clickable in the modifier chain, so the touch area and ripple
            // include the padded margin around the image and text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The keys match what DailyTestTipActivity.initView reads. haveSeen goes
                        // out as test_count, so an item with haveSeen 35 shows 35人已测过 on its tip
                        // page as well as in this row.
                        ARouter.getInstance().build("/tqa/DailyTestTipActivity")?.apply {
                            withString("title", item.title)
                            withString("version", item.version)
                            withInt("test_count", item.haveSeen)
                            withString("image", item.img)
                        }?.navigation()
                        // onItemClick runs only after navigation() has been called, so a host that
                        // finishes here has already had the new tip started.
                        onItemClick()
                    }
                    .padding(start = 14.dp, end = 14.dp, bottom = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ComposeAsyncImage(
                    modifier = Modifier
                        .size(80.dp, 56.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    url = item.img
                )
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    Text(text = item.title, color = Color(0xFF333333), fontSize = 15.sp)
                    Text(
                        text = "${item.haveSeen}人已测过",
                        modifier = Modifier.padding(top = 6.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
