package com.selberen.library_compose_refresh

import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt

/**
 * Share of a drag that moves an indicator, which makes pulling feel resistant.
 */
private const val DRAG_MULTIPLIER = 0.5f

/**
 * How far an indicator can be pulled out, as a multiple of its own height.
 */
private const val MAX_OFFSET_RATE = 2f

/**
 * How long the footer shows that loading completed before it closes.
 */
private const val LOAD_FINISH_DELAY_MILLIS = 500L

/**
 * Pull-to-refresh container: pulling [content] down past the header's height starts a refresh
 * ([UltraSwipeRefreshState.isRefreshing] is set and [onRefresh] called), pulling it up past the
 * footer's height at its end calls [onLoadMore]. The pulls come from the nested scrolling of the
 * scrollable content, so a list pulls its indicators only once it can scroll no further.
 *
 * @param state flags that hold the indicators open, see [UltraSwipeRefreshState]
 * @param headerScrollMode how the header moves with the content
 * @param footerScrollMode how the footer moves with the content
 * @param swipeEnabled whether drags pull the indicators at all
 * @param headerIndicator drawn above the content; its height is the refresh threshold
 * @param footerIndicator drawn below the content; its height is the load-more threshold
 * @param footerHeightCallback receives the footer's height in px whenever it is measured anew
 */
@Composable
fun UltraSwipeRefresh(
    state: UltraSwipeRefreshState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    headerScrollMode: NestedScrollMode,
    footerScrollMode: NestedScrollMode,
    swipeEnabled: Boolean = true,
    headerIndicator: @Composable (UltraSwipeRefreshState) -> Unit,
    footerIndicator: @Composable (UltraSwipeRefreshState) -> Unit,
    footerHeightCallback: (Int) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    val currentFooterHeightCallback by rememberUpdatedState(footerHeightCallback)

    val connection = remember(state, swipeEnabled) {
        SwipeRefreshNestedScrollConnection(
            state = state,
            enabled = swipeEnabled,
            onRefresh = { currentOnRefresh() },
            onLoadMore = { currentOnLoadMore() },
        )
    }

    // Once no drag holds the indicators, they glide to where the flags want them; a new drag or
    // a new target cancels the running glide.
    LaunchedEffect(state) {
        snapshotFlow { state.isSwipeInProgress to state.restingOffset }
            .collectLatest { (swiping, target) ->
                if (!swiping && state.indicatorOffset != target) {
                    animate(state.indicatorOffset, target) { value, _ ->
                        if (!state.isSwipeInProgress) state.indicatorOffset = value
                    }
                }
            }
    }

    // The end of a load-more keeps the footer open a moment longer so it can show completion.
    LaunchedEffect(state) {
        var wasLoading = false
        snapshotFlow { state.isLoading }
            .collectLatest { loading ->
                if (loading) {
                    wasLoading = true
                    state.isLoadFinishing = false
                } else if (wasLoading) {
                    wasLoading = false
                    state.isLoadFinishing = true
                    delay(LOAD_FINISH_DELAY_MILLIS)
                    state.isLoadFinishing = false
                }
            }
    }

    Box(modifier.clipToBounds().nestedScroll(connection)) {
        Box(Modifier.offset { IntOffset(0, state.indicatorOffset.roundToInt()) }) {
            content()
        }
        Box(
            Modifier
                .align(Alignment.TopCenter)
                .offset {
                    val y = when (headerScrollMode) {
                        NestedScrollMode.Translate -> state.indicatorOffset - state.headerHeight
                    }
                    IntOffset(0, y.roundToInt())
                }
                .onSizeChanged { state.headerHeight = it.height }
        ) {
            headerIndicator(state)
        }
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .offset {
                    val y = when (footerScrollMode) {
                        NestedScrollMode.Translate -> state.indicatorOffset + state.footerHeight
                    }
                    IntOffset(0, y.roundToInt())
                }
                .onSizeChanged {
                    state.footerHeight = it.height
                    currentFooterHeightCallback(it.height)
                }
        ) {
            footerIndicator(state)
        }
    }
}

/**
 * Turns the drag that the content leaves unused at its top or bottom into an indicator pull, and
 * starts the refresh or load-more when the finger is lifted past the threshold.
 */
private class SwipeRefreshNestedScrollConnection(
    private val state: UltraSwipeRefreshState,
    private val enabled: Boolean,
    private val onRefresh: () -> Unit,
    private val onLoadMore: () -> Unit,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled || state.isBusy || source != NestedScrollSource.UserInput) return Offset.Zero
        val offset = state.indicatorOffset
        // Dragging back toward the content closes a pulled-out indicator before the content
        // scrolls, and stops at closed.
        val newOffset = when {
            offset > 0f && available.y < 0f -> (offset + available.y * DRAG_MULTIPLIER).coerceAtLeast(0f)
            offset < 0f && available.y > 0f -> (offset + available.y * DRAG_MULTIPLIER).coerceAtMost(0f)
            else -> return Offset.Zero
        }
        state.isSwipeInProgress = true
        state.indicatorOffset = newOffset
        return Offset(0f, (newOffset - offset) / DRAG_MULTIPLIER)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (!enabled || state.isBusy || source != NestedScrollSource.UserInput || available.y == 0f) {
            return Offset.Zero
        }
        state.isSwipeInProgress = true
        state.indicatorOffset = (state.indicatorOffset + available.y * DRAG_MULTIPLIER).coerceIn(
            -state.footerHeight * MAX_OFFSET_RATE,
            state.headerHeight * MAX_OFFSET_RATE,
        )
        return Offset(0f, available.y)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!state.isSwipeInProgress) return Velocity.Zero
        val offset = state.indicatorOffset
        if (state.isHeaderPastTrigger) {
            state.isRefreshing = true
            onRefresh()
        } else if (state.isFooterPastTrigger && !state.isLoadNoData) {
            onLoadMore()
        }
        state.isSwipeInProgress = false
        // A release with an indicator out keeps the content from flinging away under it.
        return if (offset != 0f) available else Velocity.Zero
    }
}
