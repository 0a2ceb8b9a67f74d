/*
 * Wraps Glide requests that load URL images into ImageViews or callbacks. Every entry point
 * returns without starting a request when the URL is blank, or null where nullable, which leaves
 * the view untouched. The disk cache strategy defaults to AUTOMATIC. Results arrive in one of four
 * ways: straight into the ImageView, through IOnGlideLoadListener as a Bitmap converted from the
 * Drawable, through a lambda with the raw Bitmap, or by resizing the ImageView to the image's
 * aspect ratio before showing it.
 */
package com.selberen.library_common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.selberen.library_common.R

/**
 * Glide工具
 */
class GlideUtil {

    /**
     * Only onGlideLoadSuccess must be implemented, since errors are ignored by default, and the
     * exception passed in may be null.
     */
    interface IOnGlideLoadListener {
        fun onGlideLoadError(e: GlideException?) {}
        fun onGlideLoadSuccess(bitmap: Bitmap)
    }

    companion object {

        @JvmStatic
        fun loadNetImage(iv: ImageView, url: String?, diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC) {
            if (!url.isNullOrBlank())
                // The request follows the lifecycle of the ImageView's context, and
                // common_bg_image_error is shown if the load fails.
                Glide.with(iv.context).load(url).diskCacheStrategy(diskCacheStrategy)
                    .error(R.drawable.common_bg_image_error)
                    .into(iv)
        }

        @JvmStatic
        fun loadNetImageListener(
            url: String?,
            iv: ImageView,
            isPreventOnResourceReady: Boolean,
            diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
            listener: IOnGlideLoadListener,
        ) {
            if (!url.isNullOrBlank())
                Glide.with(iv.context)
                    .load(url)
                    .diskCacheStrategy(diskCacheStrategy)
                    .error(R.drawable.common_bg_image_error)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            listener.onGlideLoadError(e)
                            // Returning false lets Glide go on to show the error drawable in the
                            // ImageView.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            resource?.let {
                                listener.onGlideLoadSuccess(resource.toBitmap())
                            }
                            // The listener receives the Bitmap first. Returning true stops Glide
                            // from putting the image into the ImageView, while false lets it
                            // display as usual.
                            return isPreventOnResourceReady
                        }
                    })
                    .into(iv)
        }

        @JvmStatic
        fun getRawImageBitmap(
            context: Context,
            url: String,
            diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
            block: (bitmap: Bitmap) -> Unit,
        ) {
            if (url.isBlank()) return
            // A CustomTarget built without a size loads the image at its original dimensions. No
            // failure callback is overridden, so block runs only on success.
            Glide.with(context).asBitmap()
                .load(url).diskCacheStrategy(diskCacheStrategy)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        block.invoke(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        @JvmStatic
        fun loadCustomImageView(
            iv: ImageView,
            url: String,
            width: Int,
            diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
            onGetLayoutParams: (width: Int, height: Int) -> ViewGroup.LayoutParams,
            onHeight: ((height: Int) -> Unit)? = null
        ) {
            if (url.isBlank()) return
            Glide.with(iv.context).asBitmap().load(url).diskCacheStrategy(diskCacheStrategy)
                .into(object : CustomViewTarget<ImageView, Bitmap>(iv) {
                    override fun onResourceCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {}

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // 按图片宽高比计算给定宽度下的高度
                        val height = (width / (resource.width * 1f / resource.height)).toInt()
                        // The layout params are set before the bitmap, and the caller must build
                        // them with a type that fits the ImageView's parent.
                        iv.layoutParams = onGetLayoutParams(width, height)
                        iv.setImageBitmap(resource)
                        onHeight?.invoke(height)
                    }
                })
        }
    }
}
