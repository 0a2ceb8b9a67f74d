/*
 * Draws one tool tab: a remote icon, an optional VIP-free badge and a title in a column. Tapping
 * anywhere on it passes uri to MyUriHandler.handle.
 */
package com.selberen.library_business.ui.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selberen.library_business.R
import com.selberen.library_business.handler.MyUriHandler
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage
import com.selberen.library_common.ui.view.compose.ComposeImage

@Composable
fun ToolTabItemView(
    modifier: Modifier,
    title: String,
    image: String,
    uri: String,
    isVipFree: Boolean,
) {
    // Remembered, so the same source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier.then(
            Modifier.clickable(interactionSource = interactionSource, indication = null) {
                MyUriHandler.handle(uri)
            }
        ), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box height fits the icon exactly: 6dp of top padding plus 45dp of icon makes 51dp.
        Box(modifier = Modifier.size(85.dp, 51.dp)) {
            ComposeAsyncImage(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 6.dp)
                    .size(45.dp)
                    .clip(shape = RoundedCornerShape(5.dp)),
                url = image
            )
            // The icon spans x 20–65 and y 6–51 in the 85-wide box, and the badge spans x 43–85
            // and y 0–12. Because the badge is drawn second, it sits over the icon's top-right
            // corner.
            if (isVipFree) {
                ComposeImage(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(42.dp, 12.dp), resId = R.mipmap.business_tool_icon_vip_free
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = title, color = Color(0xFF404040), fontSize = 12.sp)
    }
}
