/*
 * Draws one list row for a WzzxListBean.DataBean, with a rounded cover image on the left and the
 * title and a view count with an icon to its right. Tapping the row starts WzzxDetailActivity from
 * the given context and passes the bean's articleTypeId and id as intent extras. When the bean is
 * null, nothing is drawn.
 */
package com.selberen.module_home.ui.view.compose

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selberen.library_business.R
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_home.bean.WzzxListBean
import com.selberen.module_home.ui.activity.wzzx_detail.WzzxDetailActivity

@Composable
internal fun WzzxItemView(
    context: Context, bean: WzzxListBean.DataBean? = null
) {
    // Returning early emits no layout at all, so a missing item takes no space, not even the 18dp
    // bottom padding.
    if (bean == null) {
        return
    }
    // Padding comes before clickable in the modifier chain, so the 18dp gap below the row does not
    // respond to taps. The remembered interaction source with no indication means a tap shows no
    // ripple or press highlight.
    Row(
        modifier = Modifier
            .padding(bottom = 18.dp)
            .fillMaxWidth()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                val intent = Intent(context, WzzxDetailActivity::class.java)
                // The values go under the string keys "type_id" and "id", so any screen reading
                // this intent must use the same keys.
                intent.putExtra("type_id", bean.articleTypeId)
                intent.putExtra("id", bean.id)
                context.startActivity(intent)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clipping is applied after sizing, so the 8dp rounded corners shape the fixed 108 by 80dp
        // box, and the 10dp start padding sits outside it.
        ComposeAsyncImage(
            modifier = Modifier
                .padding(start = 10.dp)
                .size(width = 108.dp, height = 80.dp)
                .clip(RoundedCornerShape(8.dp)),
            url = bean.img
        )
        Column(
            modifier = Modifier.padding(start = 20.dp, end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is cut to two lines with an ellipsis, so with a 22sp line height it is at
            // most 44sp tall.
            Text(
                text = bean.title,
                color = Color(0xFF333333),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp,  // 这里调整行间距
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // A fixed 22dp height with vertical centering lines the 14dp icon up with the count
            // text.
            Row(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .height(22.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ComposeImage(
                    modifier = Modifier.size(14.dp),
                    resId = R.mipmap.business_icon_wzxz_watch
                )
                // The count is shown through toString() with no number formatting.
                Text(
                    text = bean.haveSeen.toString(),
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color(0xFF666666),
                    fontSize = 11.sp
                )
            }
        }
    }
}
