package com.selberen.library_compose_refresh.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.selberen.library_compose_refresh.UltraSwipeRefreshState

/**
 * Height of the header, which is also how far the content must be pulled to refresh.
 */
private val HeaderHeight = 64.dp

/**
 * Refresh header in the style of the platform's swipe refresh: a white disc holding a spinner in
 * [color]. While pulled, the arc grows and turns with the pull until it is full at the refresh
 * threshold; while refreshing, it spins.
 */
@Composable
fun SwipeRefreshHeader(state: UltraSwipeRefreshState, color: Color) {
    val heightPx = with(LocalDensity.current) { HeaderHeight.toPx() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(HeaderHeight),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .shadow(4.dp, CircleShape)
                .background(Color.White, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (state.isRefreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = color,
                    strokeWidth = 2.5.dp,
                )
            } else {
                // Read in the draw phase, so following the pull redraws without recomposing.
                val progress = { (state.indicatorOffset / heightPx).coerceIn(0f, 1f) }
                CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .size(24.dp)
                        .graphicsLayer { rotationZ = progress() * 270f },
                    color = color,
                    strokeWidth = 2.5.dp,
                    trackColor = Color.Transparent,
                )
            }
        }
    }
}
