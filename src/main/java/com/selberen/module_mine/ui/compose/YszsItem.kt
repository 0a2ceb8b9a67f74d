/*
 * Draws one health-article card as a rounded white block with a two-line title and intro, the
 * source and time. Tapping it opens the article in the in-app web view under its title.
 */
package com.selberen.module_mine.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.module_mine.bean.YszsBean

/**
 * 养生知识的一条：标题、简介、来源和时间，点击打开文章
 */
@Composable
fun YszsItem(context: Context, bean: YszsBean.DataBean.PageBean.ContentBean) {
    // The click sits between the background and the inner padding, so the whole white card
    // responds, padding included. The 14 dp side margins and the 10 dp top gap do not respond.
    Column(
        modifier = Modifier
            .padding(start = 14.dp, top = 10.dp, end = 14.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable { BusinessJumpUtil.toWebViewActivity(context, bean.wapurl.ifBlank { bean.url }, bean.title) }
            .padding(12.dp)
    ) {
        Text(bean.title, color = Color(0xFF333333), fontSize = 15.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text(
            bean.intro, color = Color(0xFF8F8B8B), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 6.dp)
        )
        Text("${bean.media_name}  ${bean.ctime}", color = Color(0xFFB5B2B2), fontSize = 11.sp, modifier = Modifier.padding(top = 6.dp))
    }
}
