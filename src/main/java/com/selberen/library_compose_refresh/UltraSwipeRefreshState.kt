package com.selberen.library_compose_refresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * State of an [UltraSwipeRefresh]. The caller reports through the flags whether a refresh or a
 * load-more is running; the container keeps how far its header or footer is pulled out, which the
 * indicators read.
 */
@Stable
class UltraSwipeRefreshState {

    /**
     * Whether a refresh is running. A pull-down past the header's height sets it; while it is
     * true the header stays open, and setting it to false closes the header.
     */
    var isRefreshing: Boolean by mutableStateOf(false)

    /**
     * Whether a load-more is running. While it is true the footer stays open; when it turns false
     * the footer shows for a moment that loading completed, then closes.
     */
    var isLoading: Boolean by mutableStateOf(false)

    /**
     * Whether there is nothing more to load: the footer then shows the completed text and a
     * pull-up no longer calls onLoadMore.
     */
    var isLoadNoData: Boolean by mutableStateOf(false)

    /**
     * Vertical shift of the content in px: positive while the header is out, negative while the
     * footer is out.
     */
    internal var indicatorOffset by mutableFloatStateOf(0f)

    /**
     * Measured height of the header in px; pulling the content down this far triggers a refresh.
     */
    internal var headerHeight by mutableIntStateOf(0)

    /**
     * Measured height of the footer in px; pulling the content up this far triggers a load-more.
     */
    internal var footerHeight by mutableIntStateOf(0)

    /**
     * True from the first drag step that moves an indicator until the finger is lifted.
     */
    internal var isSwipeInProgress by mutableStateOf(false)

    /**
     * True for a short time after [isLoading] turns false, while the footer shows that loading
     * completed.
     */
    internal var isLoadFinishing by mutableStateOf(false)

    /**
     * Whether a refresh or load-more holds an indicator open, during which drags leave the
     * indicators alone.
     */
    internal val isBusy: Boolean
        get() = isRefreshing || isLoading || isLoadFinishing

    /**
     * Whether the header is pulled out far enough that releasing it starts a refresh.
     */
    internal val isHeaderPastTrigger: Boolean
        get() = indicatorOffset > 0f && indicatorOffset >= headerHeight

    /**
     * Whether the footer is pulled out far enough that releasing it starts a load-more.
     */
    internal val isFooterPastTrigger: Boolean
        get() = indicatorOffset < 0f && indicatorOffset <= -footerHeight

    /**
     * Offset the indicators return to once no drag holds them: the open header while refreshing,
     * the open footer while loading or showing completion, else closed.
     */
    internal val restingOffset: Float
        get() = when {
            isRefreshing -> headerHeight.toFloat()
            isLoading || isLoadFinishing -> -footerHeight.toFloat()
            else -> 0f
        }
}

/**
 * Creates an [UltraSwipeRefreshState] that survives recomposition, with nothing running.
 */
@Composable
fun rememberUltraSwipeRefreshState(): UltraSwipeRefreshState {
    return remember { UltraSwipeRefreshState() }
}
