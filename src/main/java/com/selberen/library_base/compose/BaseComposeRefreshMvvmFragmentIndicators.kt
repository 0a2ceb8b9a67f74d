/*
 * Exposes composable lambdas that draw the refresh header and footer, each driven by the
 * UltraSwipeRefreshState handed to it.
 */
package com.selberen.library_base.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.selberen.library_common.R
import com.selberen.library_compose_refresh.UltraSwipeRefreshState
import com.selberen.library_compose_refresh.indicator.SwipeRefreshHeader
import com.selberen.library_compose_refresh.indicator.classic.ClassicRefreshFooter

object BaseComposeRefreshMvvmFragmentIndicators {
    /**
     * colorResource runs during composition, so R.color.primary is resolved whenever this header
     * composes.
     */
    internal val headerIndicator: (@Composable (UltraSwipeRefreshState) -> Unit) = {
        SwipeRefreshHeader(it, color = colorResource(R.color.primary))
    }

    /**
     * The footer takes only the state, so its styling stays at the library default.
     */
    internal val footerIndicator: (@Composable (UltraSwipeRefreshState) -> Unit) = {
        ClassicRefreshFooter(it)
    }
}
