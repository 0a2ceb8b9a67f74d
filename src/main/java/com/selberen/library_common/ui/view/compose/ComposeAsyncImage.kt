package com.selberen.library_common.ui.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Loads a network image from [url] with Coil and draws it cropped to the size the modifier gives.
 * Decorative only: contentDescription is null, like [ComposeImage].
 */
@Composable
fun ComposeAsyncImage(
    modifier: Modifier = Modifier,
    url: String,
) {
    // Crop fills the whole area, keeping the aspect ratio and cutting off what overflows.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
