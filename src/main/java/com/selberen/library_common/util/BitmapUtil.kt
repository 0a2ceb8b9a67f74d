/*
 * Converts between Bitmap, Drawable, View and byte forms. compressBitmap returns a lossy copy by
 * encoding to JPEG and decoding back. view2Bitmap draws a view, optionally cropped and scaled,
 * into a new ARGB_8888 bitmap at the ScreenUtil density. The one-argument view overload builds a
 * full-size crop and delegates at scale 1.
 */
package com.selberen.library_common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

class BitmapUtil {

    companion object {

        /**
         * bitmap转换为drawable
         */
        @JvmStatic
        fun bitmap2Drawable(context: Context, bitmap: Bitmap): Drawable {
            return BitmapDrawable(context.resources, bitmap)
        }

        /**
         * drawable转换成bitmap
         */
        @JvmStatic
        fun drawable2Bitmap(drawable: Drawable): Bitmap {
            // By default the bitmap is sized from the drawable's intrinsic width and height.
            return drawable.toBitmap()
        }

        /**
         * bitmap质量优化  返回压缩后的bitmap
         */
        @JvmStatic
        @Throws(IOException::class)
        fun compressBitmap(bitmap: Bitmap, quality: Int): Bitmap {
            // 将位图转换为字节数组
            val outputStream = ByteArrayOutputStream()
            // JPEG has no alpha channel, so transparent areas do not survive the round trip; the
            // input bitmap itself is left unchanged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            val byteArray = outputStream.toByteArray()

            // 从字节数组读取位图
            val inputStream = ByteArrayInputStream(byteArray)
            val decodedBitmap = BitmapFactory.decodeStream(inputStream)

            // 关闭流
            inputStream.close()
            outputStream.close()

            // decodeStream returns null for undecodable bytes, which this turns into a
            // NullPointerException.
            return decodedBitmap!!
        }

        /**
         * view转为bitmap
         */
        @JvmStatic
        fun view2Bitmap(view : View): Bitmap ?{
            val rect = Rect()
            rect.left = 0
            rect.top = 0
            rect.right = view.width
            rect.bottom = view.height
            // A view that has not been laid out has width 0, which makes the delegate return null.
            return view2Bitmap(view, rect, 1.0f)
        }

        /**
         * view转为bitmap
         *
         * @param crop 想要裁切位图的区域。将crop的left和top偏移量视为相反的位图偏移量，用于从位图捕获的区域中提取实际的裁切区域。
         * @param downscaleFactor 按这个值缩放位图。
         */
        @JvmStatic
        fun view2Bitmap(view: View, crop: Rect, downscaleFactor: Float): Bitmap?{
            try {
                // Example: crop (10, 20, 110, 70) at factor 0.5 gives a 50x25 bitmap shifted by
                // (-5, -10), so the crop's top-left lands at the origin.
                val width = (crop.width() * downscaleFactor).toInt()
                val height = (crop.height() * downscaleFactor).toInt()
                val left = -crop.left * downscaleFactor
                val top = -crop.top * downscaleFactor
                // Zero or negative sizes return null before createBitmap is called with them.
                if (width * height <= 0) {
                    return null
                }
                val screenShot: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(screenShot)
                canvas.setDensity(ScreenUtil.getDensityDpi())
                val matrix = Matrix()
                matrix.preScale(downscaleFactor, downscaleFactor)
                // The scale is applied first and the shift afterwards, in already-scaled pixels,
                // which is why left and top were multiplied by downscaleFactor.
                matrix.postTranslate(left, top)
                canvas.setMatrix(matrix)
                view.draw(canvas)
                return screenShot
            }catch (e : Exception){
                e.printStackTrace()
                return null
            }

        }

        /**
         * 将 Bitmap 转换为字节数组
         *
         * @param bitmap 要转换的 Bitmap 对象
         * @return Bitmap 对应的字节数组
         */
        @JvmStatic
        fun bitmap2ByteArray(bitmap: Bitmap): ByteArray {
            val outputStream = ByteArrayOutputStream()
            // PNG is lossless and keeps alpha; the quality value has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val byteArray = outputStream.toByteArray()
            return byteArray
        }
    }

}
