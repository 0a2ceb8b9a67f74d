/*
 * Turns a URI string into a screen jump through BusinessJumpUtil. The scheme chooses between a web
 * page, an image preview or an in-app feature, and for the feature scheme the host chooses which
 * feature. Unknown schemes or hosts do nothing.
 */
package com.selberen.library_business.handler

import android.net.Uri

import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.LibraryCommon

/**
 * @Description Business业务层跳转管理类
 */
class BusinessUriHandler {
    companion object {
        @JvmStatic
        fun handle(uriStr: String) {
            // Blank input returns before any Uri is parsed.
            if (uriStr.isBlank()) {
                return
            }
            Uri.parse(uriStr).run {
                // A string with no scheme gives a null scheme, which matches no branch, so nothing
                // opens.
                when (scheme) {
                    "http", "https" -> {
                        //网页跳转
                        BusinessJumpUtil.toWebViewActivity(
                            LibraryCommon.getContext(),
                            uriStr
                        )
                    }

                    "image" -> {
                        //图片预览
                        getQueryParameter("url")?.run {
                            // In this file, only the image jump catches exceptions; they are
                            // printed and swallowed.
                            try {
                                if (isNotBlank()) {
                                    BusinessJumpUtil.toImageActivity(this)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    "wannianli" -> {//功能跳转
                        when (host) {
                            "qmy" -> {
                                //敲木鱼
                                BusinessJumpUtil.toARouterActivity("/memo/StrikeWoodenFishActivity")
                            }
                            "h5" -> {
                                //H5页面
                                getQueryParameter("url")?.run {
                                    if (isNotBlank()) {
                                        BusinessJumpUtil.toWebViewActivity(
                                            LibraryCommon.getContext(),
                                            this
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
