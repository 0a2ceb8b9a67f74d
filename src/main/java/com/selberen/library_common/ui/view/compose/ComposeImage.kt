/*
 * Turns drawable resource ids into Compose painters. ComposeImage draws a resource through
 * painterResource with no content description and crops by default. painterResourceCompat looks up
 * the resource's file path and uses that to choose between painterResource and a remembered bitmap
 * painter.
 */
package com.selberen.library_common.ui.view.compose

import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

@Composable
fun ComposeImage(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    contentScale: ContentScale = ContentScale.Crop
) {
    Image(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}

// Vector (.xml) resources go through painterResource; others are decoded as bitmaps,
// falling back to the drawable when decoding fails.
@Composable
fun painterResourceCompat(@DrawableRes id: Int): Painter {
    val context = LocalContext.current
    val resources = context.resources
    // One TypedValue is remembered across recompositions, and getValue with resolveRefs true
    // refills it with the resolved resource's file path.
    val value = remember { TypedValue() }
    resources.getValue(id, value, true)
    val path = value.string
    // A null path is treated as not XML, so it goes down the bitmap branch.
    val isXml = path?.endsWith(".xml") ?: false
    return if (isXml) {
        painterResource(id = id)
    } else {
        val theme = context.theme
        // The bitmap is decoded again only when the path, id or theme changes.
        val imageVector = remember(path, id, theme) {
            try {
                ImageBitmap.imageResource(resources, id)
            } catch (e: Throwable) {
                // The drawable is rendered at its intrinsic size; when no drawable exists either,
                // the IllegalArgumentException below propagates to the caller.
                val drawable = ContextCompat.getDrawable(context, id)
                if (drawable != null) {
                    drawable.toBitmap().asImageBitmap()
                } else {
                    throw IllegalArgumentException("not found drawable, path: $path")
                }
            }
        }
        BitmapPainter(imageVector)
    }
}
