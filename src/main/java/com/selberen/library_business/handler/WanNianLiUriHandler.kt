/*
 * Opens a screen for a URI string, chosen by its scheme. Web links open directly in the web view.
 * "wannianli" links with host "h5" open their url query parameter in the web view. "image" links
 * open their url parameter in the image screen. Blank input, missing or blank url parameters,
 * other hosts and other schemes do nothing.
 */
package com.selberen.library_business.handler

import android.net.Uri
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.LibraryCommon
import kotlin.jvm.JvmStatic

class WanNianLiUriHandler {

    companion object {

        @JvmStatic
        fun handle(uriStr: String) {
            //空字符串不处理
            if (uriStr.isBlank()) return

            val uri = Uri.parse(uriStr)
            // Matching is exact, so a scheme such as "HTTP" in upper case matches no branch and is
            // ignored.
            when (uri.scheme) {
                "http", "https" -> {
                    BusinessJumpUtil.toWebViewActivity(LibraryCommon.context, uriStr)
                }

                "wannianli" -> {
                    if (uri.host == "h5") {
                        val url = uri.getQueryParameter("url") ?: return
                        //空字符串不处理
                        if (url.isBlank()) return
                        BusinessJumpUtil.toWebViewActivity(LibraryCommon.context, url)
                    }
                }

                "image" -> {
                    val url = uri.getQueryParameter("url") ?: return
                    // Any exception thrown while opening the image screen is printed and swallowed
                    // here.
                    try {
                        //空字符串不处理
                        if (url.isBlank()) return
                        BusinessJumpUtil.toImageActivity(url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
