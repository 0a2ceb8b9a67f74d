/*
 * Loads an SVGA animation from the app's assets or from a URL into the given SVGAImageView. Once
 * the parser finishes, the animation is set on the view and playback starts. Parsing completes
 * through callbacks, so both methods return before the animation appears. A parse error leaves the
 * view unchanged.
 */
package com.selberen.library_business.helper

import android.content.Context
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import kotlin.jvm.JvmStatic

class SvgaImageHelper {
    companion object {
        @JvmStatic
        fun decodeFromAssets(
            context: Context,
            svgaImage: SVGAImageView,
            assetName: String,
        ) {
            val svgaParser = SVGAParser(context)
            // A new parser is created per call. The drawable is set on the view before
            // startAnimation, so there is something for it to play.
            svgaParser.decodeFromAssets(assetName, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val mSVGADrawable = SVGADrawable(videoItem)
                    svgaImage.setImageDrawable(mSVGADrawable)
                    svgaImage.startAnimation()
                }

                override fun onError() {
                }
            })
        }

        @JvmStatic
        fun decodeFromUrl(
            context: Context,
            svgaImage: SVGAImageView,
            url: String?,
        ) {
            // Null or empty input returns without parsing. Any other string goes to URL, which
            // throws MalformedURLException if the string is not a valid URL.
            if (url.isNullOrEmpty()) {
                return;
            }
            val svgaParser = SVGAParser(context)
            svgaParser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val mSVGADrawable = SVGADrawable(videoItem)
                    svgaImage.setImageDrawable(mSVGADrawable)
                    svgaImage.startAnimation()
                }

                override fun onError() {
                }
            })
        }
    }
}
