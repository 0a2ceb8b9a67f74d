/*
 * A Compose painter that draws one region of an ImageBitmap, given by srcOffset and srcSize,
 * scaled to fill the current draw area. It also exposes the Android Bitmap behind the image. The
 * host hands alpha and a color filter to applyAlpha and applyColorFilter, which store them for
 * onDraw to use. The init block checks the source region once and keeps srcSize as the painter's
 * intrinsic size.
 */
package com.selberen.library_common.ui.view.compose

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * Creates a [Painter] backed by an [ImageBitmap] that also exposes the underlying Android [Bitmap].
 * [alpha] and [colorFilter] are applied from the host that draws this painter.
 */
class RecycleBitmapPainter internal constructor(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {

    /**
     * Both returning true from applyAlpha and applyColorFilter means the host leaves alpha and the
     * color filter to this painter, and onDraw applies these stored values.
     */
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * Optionally provide a custom FilterQuality for this [ImageBitmap]
     */
    internal var filterQuality: FilterQuality = FilterQuality.Low

    private val size: IntSize

    /**
     * Each read converts through asAndroidBitmap rather than caching a Bitmap.
     */
    val androidBitmap: Bitmap get() = image.asAndroidBitmap()

    override fun DrawScope.onDraw() {
        // Inside this extension, size is the DrawScope's float Size, not the private IntSize
        // field, so a 100.6 x 50.4 area gives dstSize 101 x 50.
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    }

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = size.toSize()

    init {
        // Runs after the constructor properties are set, so validateSize can read image and
        // srcSize; until then the size field has no value.
        size = validateSize(srcOffset, srcSize)
    }

    private fun validateSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        // Offset coordinates and size must be non-negative and the size no larger than the image,
        // or require throws IllegalArgumentException during construction.
        require(
            srcOffset.x >= 0 &&
                srcOffset.y >= 0 &&
                srcSize.width >= 0 &&
                srcSize.height >= 0 &&
                srcSize.width <= image.width &&
                srcSize.height <= image.height,
        )
        return srcSize
    }

    /**
     * Equality covers the image, the source region and filterQuality, but not alpha or
     * colorFilter, which change while drawing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecycleBitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Built from the same four values as equals, so equal painters hash alike.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, " +
            "filterQuality=$filterQuality)"
    }
}
