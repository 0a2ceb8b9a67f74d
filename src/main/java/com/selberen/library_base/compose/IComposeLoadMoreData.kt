/*
 * Extends ILoadMoreData with one composable method that implementers must provide.
 */
package com.selberen.library_base.compose

import androidx.compose.runtime.Composable
import com.selberen.library_base.interfaces.ILoadMoreData

interface IComposeLoadMoreData : ILoadMoreData {

    @Composable
    fun listenLoadMoreSuccessToScroll()
}
