/*
 * Renders one body block as a full-width column: the given text as a padded paragraph, then a
 * rounded, tinted strip showing the activity's jishen value. As a composable operator, an instance
 * is called like a function inside a composition. The strip reads jishen from the activity each
 * time it composes, so this class stores only the paragraph text.
 */
package com.selberen.module_almanac.ui.activity.bhjx

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class JiShenItemBody(private val text: String,private val activity: BaiHuaJieXiActivity) {
    @Composable
    operator fun invoke() = Column (modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier.padding(top = 20.dp, start = 5.dp, end = 18.dp, bottom = 0.dp),
            text = text,
            color = Color(0xff6A5F58),
            fontSize = 12.sp,
            lineHeight = 20.sp
        )
        // The strip has a fixed 38.dp height, and its single line is centred vertically by
        // CenterStart. The clip comes before the background so the fill is cut to the 5.dp
        // corners.
        Box (
            Modifier.padding(top = 16.dp, start = 10.dp, end = 10.dp, bottom = 12.dp)
                .fillMaxWidth()
                .height(38.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xffF3D3BC)),
            contentAlignment = Alignment.CenterStart
        ) {
            // The 10.dp start padding insets the label inside the strip, which is itself inset
            // 10.dp from the column edges.
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = activity.jishen,
                color = Color(0xff6A5F58),
                fontSize = 12.sp,
                lineHeight = 17.sp
            )
        }
    }
}
