/*
 * Opens the screen that matches a short tool type code, using fixed ARouter route paths, and for
 * some codes first logs a UMeng click event. The single entry point is a companion function, so
 * callers need no instance and the class keeps no state. Each code leads to exactly one screen,
 * and only one branch passes an extra to the target.
 */
package com.selberen.library_business.handler

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.util.BusinessJumpUtil

class ToolClickHandler {

    companion object {
        @JvmStatic
        fun handleToolClick(context: Context, type: String) {
            // Codes are matched as exact strings. An unknown code, or one with different case,
            // matches no branch, so nothing is logged and nothing opens.
            when (type) {
                "slqyc" -> {
                    // Each event name is "click_" plus the type code, logged before navigation. Of
                    // the 19 codes, 10 log an event. "bwl", "dbsx", "srtx", "qwcs", "zwds",
                    // "zgjm", "xzpd", "sxys" and "zytz" open their screen without one.
                    UMengHelper.onUMEvent(context, "click_slqyc");
                    BusinessJumpUtil.toARouterActivity("/mine/ShengLiQiActivity")
                }

                "qmy" -> {
                    UMengHelper.onUMEvent(context, "click_qmy");
                    BusinessJumpUtil.toARouterActivity("/memo/StrikeWoodenFishActivity")
                }

                "bwl" -> {
                    BusinessJumpUtil.toARouterActivity("/memo/MemoDetailActivity")
                }

                "dbsx" -> {
                    BusinessJumpUtil.toARouterActivity("/memo/AgencyDetailActivity")
                }

                "srtx" -> {
                    BusinessJumpUtil.toARouterActivity("/memo/BirthDayDetailActivity")
                }

                "qwcs" -> {
                    BusinessJumpUtil.toARouterActivity("/tqa/DailyTestActivity")
                }

                "yfcx" -> {
                    UMengHelper.onUMEvent(context, "click_yfcx");
                    BusinessJumpUtil.toARouterActivity("/mine/FreightQueryActivity")
                }

                "yszs" -> {
                    UMengHelper.onUMEvent(context, "click_yszs");
                    BusinessJumpUtil.toARouterActivity("/mine/YangShengZhiShiActivity")
                }

                "cts" -> {
                    UMengHelper.onUMEvent(context, "click_cts");
                    BusinessJumpUtil.toARouterActivity("/mine/CangTouShiActivity")
                }

                "lsjt" -> {
                    UMengHelper.onUMEvent(context, "click_lsjt");
                    BusinessJumpUtil.toARouterActivity("/mine/HistoryTodayActivity")
                }

                "scys" -> {
                    UMengHelper.onUMEvent(context, "click_scys");
                    BusinessJumpUtil.toARouterActivity("/mine/ShiChenYangShengActivity")
                }

                "rqhs" -> {
                    UMengHelper.onUMEvent(context, "click_rqhs");
                    BusinessJumpUtil.toARouterActivity("/mine/DateConvertActivity")
                }

                "zwds" -> {
                    BusinessJumpUtil.toARouterActivity("/mine/ZiWeiDouShuActivity")
                }

                "zgjm" -> {
                    BusinessJumpUtil.toARouterActivity("/mine/ZhouGongJieMengActivity")
                }

                "xzpd" -> {
                    BusinessJumpUtil.toARouterActivity("/mine/XingZuoPeiDuiActivity")
                }

                "sxys" -> {
                    BusinessJumpUtil.toARouterActivity("/mine/ShengXiaoYunShiActivity")
                }

                "zytz" -> {
                    BusinessJumpUtil.toARouterActivity("/tqa/ZytzTestTipActivity")
                }

                "jqys" -> {
                    UMengHelper.onUMEvent(context, "click_jqys");
                    // This is the only branch that builds the ARouter postcard directly, because
                    // it must pass the int extra "index" = 1 to the target. The other branches
                    // give BusinessJumpUtil only a path.
                    ARouter.getInstance().build("/home/MoreFestivalActivity").withInt("index", 1)
                        .navigation()
                }

                "mbti" -> {
                    UMengHelper.onUMEvent(context, "click_mbti");
                    BusinessJumpUtil.toARouterActivity("/tqa/MbtiTestSelectActivity")
                }

            }
        }
    }
}
