package com.selberen.library_compose_refresh.indicator.classic

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_compose_refresh.R
import com.selberen.library_compose_refresh.UltraSwipeRefreshState

/**
 * Grey of the footer's text.
 */
private val FooterTextColor = Color(0xFF666666)

/**
 * Classic load-more footer: an arrow with "pull up to load", turning into "release to load" once
 * the pull passes the footer's height, a spinning image with "loading" while
 * [UltraSwipeRefreshState.isLoading] is set, and "load completed" when loading has just ended or
 * there is no more data.
 */
@Composable
fun ClassicRefreshFooter(state: UltraSwipeRefreshState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when {
            state.isLoading -> {
                val transition = rememberInfiniteTransition(label = "footerLoading")
                val rotation by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing)),
                    label = "footerLoadingRotation",
                )
                Image(
                    painter = painterResource(R.drawable.usr_classic_refreshing),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer { rotationZ = rotation },
                )
                Spacer(Modifier.width(8.dp))
                FooterText(stringResource(R.string.usr_loading))
            }

            state.isLoadFinishing || state.isLoadNoData -> {
                FooterText(stringResource(R.string.usr_load_completed))
            }

            else -> {
                // Derived, so following the pull recomposes only when the threshold is crossed.
                val releaseToLoad by remember(state) { derivedStateOf { state.isFooterPastTrigger } }
                // The arrow is drawn pointing down: turned up it asks to pull, back down to release.
                val arrowRotation by animateFloatAsState(
                    targetValue = if (releaseToLoad) 0f else 180f,
                    label = "footerArrowRotation",
                )
                Image(
                    painter = painterResource(R.drawable.usr_classic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer { rotationZ = arrowRotation },
                )
                Spacer(Modifier.width(8.dp))
                FooterText(
                    stringResource(
                        if (releaseToLoad) R.string.usr_release_to_load else R.string.usr_pull_up_to_load
                    )
                )
            }
        }
    }
}

/**
 * One line of footer text in the footer's grey.
 */
@Composable
private fun FooterText(text: String) {
    Text(text = text, color = FooterTextColor, fontSize = 14.sp)
}
