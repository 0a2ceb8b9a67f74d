/*
 * Holds process-wide feature switches as mutable flags, each starting as false so every feature
 * stays off until some code assigns true; readers see whatever value was last set, so flags must
 * be assigned before the code that checks them runs.
 */
package com.selberen.library_business.config

class FunctionConfig {
    /**
     * Companion members are reached as FunctionConfig.NAME without an instance, so one set of
     * flags is shared by all callers.
     */
    companion object {
        // 是否启用微信登录
        var IS_WX_LOGIN_ENABLED = false

        // 是否启用会员功能
        var IS_VIP_ENABLED = false

        // 是否启用广告功能
        var IS_ADVERT_ENABLED = false

        // 是否启用评分工具
        var IS_SCORING_TOOLS_ENABLED = false

        // 是否启用微信分享
        var IS_WX_SHARE_ENABLED = false

        /**
         * Like the other IS_TOOL_ flags below, this one gates one tool and is false by default.
         */
        var IS_TOOL_YSZS_ENABLED = false

        var IS_TOOL_CTS_ENABLED = false

        var IS_TOOL_LSJT_ENABLED = false

        var IS_TOOL_YFCX_ENABLED = false

        var IS_TOOL_XZPD_ENABLED = false

        var IS_TOOL_ZGJM_ENABLED = false

        var IS_TOOL_SXYS_ENABLED = false

        var IS_TOOL_ZWDS_ENABLED = false

        var IS_TOOL_SLQ_ENABLED = false

        var IS_TOOL_JQYS_ENABLED = false

        var IS_TOOL_SCYS_ENABLED = false

        // MBTI
        var IS_TOOL_MBTI_ENABLED = false

        var IS_TOOL_ZYTZ_ENABLED = false

        var IS_TOOL_HDQF_ENABLED = false

        // 助手
        var IS_ASSISTANT_ENABLED = false

        var IS_XZYS_ENABLED = false

        // 日期换算
        var IS_TOOL_DATE_CONVERT_ENABLED = false

        // 每日测试
        var IS_DAILY_TEST_ENABLED = false

        // 备忘录
        var IS_MEMO_TAB_ENABLED = false

        var IS_WZZX_ENABLED = false

        // 短剧
        var IS_DRAMA_ENABLED = false

        // 金币充值
        var IS_GOLD_RECHARGE_ENABLED = false

        // 老黄历
        var IS_SHOW_HUANG_LI = false
    }
}
