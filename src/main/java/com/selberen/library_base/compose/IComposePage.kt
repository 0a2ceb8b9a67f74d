package com.selberen.library_base.compose

import androidx.compose.runtime.Composable

/**
 * Page whose whole UI comes from one root composable.
 */
interface IComposePage {
    /**
     * Root composable of the page.
     */
    @Composable
    fun ComposeRootView()
}
