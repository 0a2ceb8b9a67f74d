/*
 * Sends a URI string to a screen in this app. The scheme chooses between a web page, an image
 * preview and a test page; for the wannianli scheme, the host chooses a feature. Feature hosts map
 * to fixed ARouter paths through BusinessJumpUtil.toARouterActivity, and several of them first
 * report a click event with UMengHelper so the tap is recorded before navigation starts. The
 * method returns nothing and gives no signal for an unknown scheme or host, so callers cannot tell
 * whether a jump happened. The http, https and image cases behave the same as in
 * BusinessUriHandler; this handler adds tqa and many more feature hosts.
 */
package com.selberen.library_business.handler

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.LibraryCommon

/**
 * @Description 本App业务层跳转管理类
 */
class MyUriHandler {
    companion object {
        @JvmStatic
        fun handle(uriStr: String) {
            // Whitespace-only input also counts as blank and returns before Uri.parse.
            if (uriStr.isBlank()) {
                return
            }
            Uri.parse(uriStr).run {
                // Schemes are compared as exact strings, and Uri keeps the scheme's case, so an
                // upper-case scheme matches no branch.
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
                            // A missing url parameter skips the block, because getQueryParameter
                            // gives null. An exception from opening the image screen is printed
                            // instead of reaching the caller.
                            try {
                                if (isNotBlank()) {
                                    BusinessJumpUtil.toImageActivity(this)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    "tqa" -> {
                        //测试页面
                        getQueryParameter("url")?.run {
                            // Only the url query value is forwarded to the test screen, and only
                            // when it is non-blank.
                            if (isNotBlank()) {
                                BusinessJumpUtil.toTQAActivity(
                                    LibraryCommon.getContext(),
                                    this
                                )
                            }
                        }
                    }

                    "wannianli" -> {//功能跳转
                        when (host) {
                            "h5" -> {
                                //H5页面
                                getQueryParameter("url")?.run {
                                    // The h5 host opens the url parameter, while the http and
                                    // https branch passes the whole uriStr.
                                    if (isNotBlank()) {
                                        BusinessJumpUtil.toWebViewActivity(
                                            LibraryCommon.getContext(),
                                            this
                                        )
                                    }
                                }
                            }

                            "cts" -> {//藏头诗
                                // Every host that logs an event uses an event name of click_
                                // followed by the host name.
                                UMengHelper.onUMEvent(
                                    LibraryCommon.getContext(), "click_cts"
                                )
                                BusinessJumpUtil.toARouterActivity("/mine/CangTouShiActivity")
                            }
                            "yszs" -> {//养生知识
                                UMengHelper.onUMEvent(
                                    LibraryCommon.getContext(), "click_yszs"
                                )
                                BusinessJumpUtil.toARouterActivity("/mine/YangShengZhiShiActivity")
                            }
                            "lsjt" -> {//历史今天
                                UMengHelper.onUMEvent(
                                    LibraryCommon.getContext(), "click_lsjt"
                                )
                                BusinessJumpUtil.toARouterActivity("/mine/HistoryTodayActivity")
                            }
                            "rqhs" -> {//日期换算
                                UMengHelper.onUMEvent(
                                    LibraryCommon.getContext(), "click_rqhs"
                                )
                                BusinessJumpUtil.toARouterActivity("/mine/DateConvertActivity")
                            }
                            "qmy" -> {//敲木鱼
                                // This host opens the same route as qmy in BusinessUriHandler, but
                                // here it also logs click_qmy.
                                UMengHelper.onUMEvent(
                                    LibraryCommon.getContext(), "click_qmy"
                                )
                                BusinessJumpUtil.toARouterActivity("/memo/StrikeWoodenFishActivity")
                            }
                            "scys" -> {//时辰养生
                                UMengHelper.onUMEvent(
                                    LibraryCommon.getContext(), "click_scys"
                                )
                                BusinessJumpUtil.toARouterActivity("/mine/ShiChenYangShengActivity")
                            }
                            "yfcx" -> {//运费查询
                                UMengHelper.onUMEvent(
                                    LibraryCommon.getContext(), "click_yfcx"
                                )
                                BusinessJumpUtil.toARouterActivity("/mine/FreightQueryActivity")
                            }
                            "jqys" -> {//节气
                                UMengHelper.onUMEvent(
                                    LibraryCommon.getContext(), "click_jqys"
                                )
                                // jqys builds the ARouter request directly so that it can add the
                                // int extra index = 1, which the toARouterActivity helper is not
                                // passed.
                                ARouter.getInstance()
                                    .build("/home/MoreFestivalActivity")
                                    .withInt("index", 1)
                                    .navigation()
                            }
                            "sxys" -> {//生肖运势
                                // The hosts from sxys through qwcs open their routes without any
                                // analytics event.
                                BusinessJumpUtil.toARouterActivity("/mine/ShengXiaoYunShiActivity")
                            }
                            "zgjm" -> {//周公解梦
                                BusinessJumpUtil.toARouterActivity("/mine/ZhouGongJieMengActivity")
                            }
                            "zwds" -> {//紫微斗数
                                BusinessJumpUtil.toARouterActivity("/mine/ZiWeiDouShuActivity")
                            }
                            "xzpd" -> {//星座配对
                                BusinessJumpUtil.toARouterActivity("/mine/XingZuoPeiDuiActivity")
                            }
                            "dbsx" -> {//待办事项
                                BusinessJumpUtil.toARouterActivity("/memo/AgencyDetailActivity")
                            }
                            "bwl" -> {//备忘录
                                BusinessJumpUtil.toARouterActivity("/memo/MemoDetailActivity")
                            }
                            "birthday" -> {//生日
                                BusinessJumpUtil.toARouterActivity("/memo/BirthDayDetailActivity")
                            }
                            "qwcs" -> {//趣味测试
                                BusinessJumpUtil.toARouterActivity("/tqa/DailyTestActivity")
                            }
                            "slqyc" -> {//生理期
                                // slqyc is the last tracked host. Any unlisted wannianli host
                                // falls through the when and does nothing.
                                UMengHelper.onUMEvent(
                                    LibraryCommon.getContext(), "click_slqyc"
                                )
                                BusinessJumpUtil.toARouterActivity("/mine/ShengLiQiActivity")
                            }
                        }
                    }
                }
            }
        }
    }
}
