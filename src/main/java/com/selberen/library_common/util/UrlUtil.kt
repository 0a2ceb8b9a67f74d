package com.selberen.library_common.util

import java.net.URLEncoder

/**
 * Url工具
 */
class UrlUtil {

    companion object {

        /**
         * Encodes [str] as UTF-8 for use in a URL or form field, e.g. "a b+c" becomes "a+b%2Bc".
         */
        @JvmStatic
        fun urlEncoded(str: String): String {
            return URLEncoder.encode(str, "UTF-8")
        }
    }
}
