/*
 * Keeps app-wide settings as static fields of a companion object, so any code can read or change
 * them without creating an instance. Nearly all are var with placeholder defaults (empty strings,
 * -1, fixed years, blank AdvertInfoBean objects) that other code may replace at runtime. The three
 * advert type codes and the test image URL are const and cannot change.
 */
package com.selberen.library_business.config

import com.google.gson.JsonArray
import com.selberen.library_business.bean.advert.AdvertInfoBean

//变量配置
class VarConfig {

    /**
     * One copy of each value is shared by every caller for the life of the process, so a write
     * here is seen everywhere.
     */
    companion object {
        var NO_LOGIN_AVATAR = ""//未登录时的默认头像
        var MAX_ALMANAC_YEAR = 2024//黄历支持的最大年份
        var WEATHER_REFRESH_INTERVAL = 10//天气刷新频率

        //RECHARGE_PROTOCOL
        var RECHARGE_PROTOCOL = ""//充值协议
        var VIP_CUSTOMER_SERVICE_URL = ""//VIP客服地址

        //mryy
        var MRYY_MAX_PRE_DAY = 7//每日一言最大提前天数

        //Advert
        var ADVERT_ALL_TYPE = -1//广告类型
        /**
         * Both start at -1, which matches none of the advert type codes 0, 1 and 2 defined below.
         */
        var ADVERT_ALL_COVER_TYPE = -1//广告覆盖类型
        //key&ID
        var ADVERT_APP_ID_CSJ = ""//AppID
        var ADVERT_APP_ID_GDT = ""//AppID
        var ADVERT_APP_ID_KS = ""//AppID
        //position info
        var ADVERT_SPLASH_INFO = AdvertInfoBean()//打开启动页-开屏页
        var ADVERT_GLOBAL_BANNER_INFO = AdvertInfoBean()//全局-banner广告
        var ADVERT_HOME_BANNER_INFO = AdvertInfoBean()//首页-BANNER
        var ADVERT_HOME_XXL_INFO = AdvertInfoBean()//首页-list广告
        var ADVERT_HOME_XXL2_INFO = AdvertInfoBean()//首页-list广告2
        var ADVERT_HOME_INSERT_SCREEN_INFO = AdvertInfoBean()//首页-插屏广告
        var ADVERT_ALMANAC_XXL_INFO = AdvertInfoBean()//黄历-list广告
        var ADVERT_WEATHER_BANNER_INFO = AdvertInfoBean()//天气-banner广告
        var ADVERT_WEATHER_XXL_INFO = AdvertInfoBean()//天气-list广告
        var ADVERT_TASK_REWARD_INFO = AdvertInfoBean()//任务-解锁广告
        var ADVERT_DAILY_TEST_REWARD_INFO = AdvertInfoBean()//测试-每日一测-解锁广告
        var ADVERT_XZPD_REWARD_INFO = AdvertInfoBean()//XZPD-解锁广告
        var ADVERT_WZZX_XXL_INFO = AdvertInfoBean()//WZZX-list广告
        var ADVERT_MINE_XXL_INFO = AdvertInfoBean()//个人中心-list广告
        var ADVERT_MINE_XXL2_INFO = AdvertInfoBean()//个人中心-list广告2
        var ADVERT_MINE_BOTTOM_INSERT_SCREEN_INFO = AdvertInfoBean()//个人中心-底部-插屏广告
        var ADVERT_MEMO_XXL_INFO = AdvertInfoBean()//备忘录-list广告
        var ADVERT_MEMO_BANNER_INFO = AdvertInfoBean()//备忘录-banner广告
        var ADVERT_DAILY_TEST_TIP_XXL_INFO = AdvertInfoBean()//每日一测-提示-list广告
        var ADVERT_DAILY_TEST_RESULT_BANNER_INFO = AdvertInfoBean()//每日一测-banner广告
        var ADVERT_DRAMA_REWARD_INFO = AdvertInfoBean()//短剧-解锁广告

        const val ADVERT_TYPE_DIS_ENABLED = 0//广告类型-禁用
        const val ADVERT_TYPE_CSJ = 1//广告类型-穿山甲
        const val ADVERT_TYPE_GDT = 2//广告类型-广点通

        //首页VIP横幅地址
        var HOME_VIP_BANNER_URL = "";

        //节气
        var JIEQI_YEAR = 2025//节气年份

        //工具列表
        var TOOLS_ARR_SHIYONG: JsonArray? = null
        /**
         * Like the list above, these tool arrays are nullable and stay null until assigned, so
         * readers must handle null.
         */
        var TOOLS_ARR_HOME_SHENGHUO: JsonArray? = null
        var TOOLS_ARR_HOME_REMIND: JsonArray? = null
        var TOOLS_ARR_HOME_TQA: JsonArray? = null
        var TOOLS_ARR_SHENGHUO: JsonArray? = null

        //TQA_URL
        var TQA_URL = ""

        //图片测试地址
        const val IMAGE_TEST_URL =
            "https://storage.example/myStorage/app/test/test_image.jpg"

        /**
         * Starts at -1, the same placeholder the advert type fields use.
         */
        var HOT_START_APP_TO_SPLASH_TIME = -1//热启动跳转开屏页的时间
    }
}
