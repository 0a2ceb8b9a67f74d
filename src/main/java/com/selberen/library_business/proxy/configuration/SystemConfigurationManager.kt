/*
 * Fetches the server's system control list, picks the matching value of each numbered setting for
 * this app's package, version and channel, and writes the results into the global FunctionConfig
 * and VarConfig holders before emitting a summary bean. getSystemConfiguration wraps the request
 * in a lazy Observable. Its map step calls handleAppStartConfiguration once per setting number,
 * parses the JSON-valued settings with Gson, reorders tool lists with resortToolsJsonArr and
 * derives tool switches from them with getToolState. The first successful result is kept in the
 * volatile systemConfiguration field, which later calls, quickGetSystemConfiguration and getResult
 * read, so getResult returns null until a fetch has emitted.
 */
package com.selberen.library_business.proxy.configuration

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.advert.AdvertInfoBean
import com.selberen.library_business.bean.configuration.AppVersionBean
import com.selberen.library_business.bean.configuration.SystemConfigurationBean.DataBean.SystemControlBean
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean
import com.selberen.library_business.bean.configuration.WxShareBean
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.AlgorithmUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.PackageUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SystemConfigurationManager {
    companion object {
        /**
         * Volatile so that the unlocked null check in getSystemConfiguration sees the value
         * written by onNext, even when another thread wrote it.
         */
        @Volatile
        private var systemConfiguration: SystemConfigurationResultBean? = null

        /**
         * Reports whether any of the given arrays holds an element whose "type" string equals the
         * argument; it returns on the first hit and skips null arrays, so an empty list or a list
         * of nulls yields false.
         */
        @JvmStatic
        private fun getToolState(list: List<JsonArray?>, type: String): Boolean {
            for (jsonArray in list) {
                if (jsonArray == null) continue
                for (jsonElement in jsonArray) {
                    // The arrays come from resortToolsJsonArr, which already cast every element to
                    // JsonObject; an element without a "type" member makes the access on the next
                    // line throw, and that failure ends the whole mapping.
                    val jsonObject = jsonElement as JsonObject
                    if (jsonObject["type"].asString == type) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * 获取系统配置（有做单例，可多次调用不会频繁调用）
         */
        @JvmStatic
        fun getSystemConfiguration(): Observable<SystemConfigurationResultBean> {
            // Fast path without the lock: once a fetch has succeeded, every caller gets the cached
            // bean at once and no request is made.
            if (systemConfiguration != null) {
                return Observable.just(systemConfiguration!!)
            }

            // Second check under the class lock, so two callers racing past the first check do not
            // both build a new Observable after one of them has filled the cache.
            synchronized(SystemConfigurationManager::class.java) {
                if (systemConfiguration != null) {
                    return Observable.just(systemConfiguration!!)
                }
                // Observable.create is lazy: the request below starts only when the returned
                // Observable is subscribed, and each new subscription starts it again unless the
                // cache was filled in the meantime.
                return Observable.create<SystemConfigurationResultBean> {
                    // Runs on the io scheduler, but observeOn comes before map, so all parsing and
                    // global writes below run on the Android main thread.
                    ApiManager.api_timeout15.getSystemConfiguration()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { value ->
                            val systemControl = value.data.systemControl

                            // 获取广告开关
                            val isOpenAdvert = handleAppStartConfiguration(systemControl, 1, "false").toBoolean()
                            // 获取VIP开关，也就是可以购买VIP的开关
                            val isOpenVip = handleAppStartConfiguration(systemControl, 2, "false").toBoolean()
                            // 获取微信登录开关
                            val isOpenWxLogin = handleAppStartConfiguration(systemControl, 11, "false").toBoolean()
                            // 获取小助手开关
                            val isOpenAssistant = handleAppStartConfiguration(systemControl, 12, "false").toBoolean()
                            // 获取测评工具开关
                            val isOpenScoringTools = handleAppStartConfiguration(systemControl, 13, "false").toBoolean()
                            // 获取xzys开关
                            val isOpenXzys = handleAppStartConfiguration(systemControl, 14, "false").toBoolean()
                            // zytz工具开关（与工具列表中的zytz任一开启即开启）
                            val isOpenZytz = handleAppStartConfiguration(systemControl, 18, "false").toBoolean()

                            // 获取每日测试开关
                            val isOpenDailyTest = handleAppStartConfiguration(systemControl, 25, "false").toBoolean()
                            // 获取备忘录开关
                            val isOpenMemoTab = handleAppStartConfiguration(systemControl, 26, "false").toBoolean()
                            // 获取文章资讯开关
                            val isOpenWzzx = handleAppStartConfiguration(systemControl, 27, "false").toBoolean()

                            // 获取协议第1句话
                            val appAgreement1 = handleAppStartConfiguration(systemControl, 100, "")
                            // 获取协议第2句话
                            val appAgreement2 = handleAppStartConfiguration(systemControl, 101, "")
                            // 获取隐私协议第1句话
                            val privateAgreement1 = handleAppStartConfiguration(systemControl, 102, "")
                            // 获取隐私协议第2句话
                            val privateAgreement2 = handleAppStartConfiguration(systemControl, 103, "")

                            // 充值协议
                            val rechargeProtocol = handleAppStartConfiguration(systemControl, 105, "")
                            // 未登录用户默认头像
                            val noLoginAvatar = handleAppStartConfiguration(systemControl, 104, "")

                            // app版本信息
                            val appVersionString = handleAppStartConfiguration(systemControl, 200, "")
                            // Parsed outside any try block, so a malformed version JSON throws
                            // inside map and reaches the subscriber's onError instead of leaving
                            // appVersionBean null.
                            val appVersionBean = if (appVersionString.isNotBlank()) Gson().fromJson(appVersionString, AppVersionBean::class.java) else null

                            // 充值渠道
                            val rechargeChannel = handleAppStartConfiguration(systemControl, 201, "")
                            // 微信分享信息
                            val wxShareString = handleAppStartConfiguration(systemControl, 202, "")

                            // 生活工具列表（json数组，元素如：{"type":"yszs"}）
                            val shengHuoTools = handleAppStartConfiguration(systemControl, 203, "")
                            // 实用工具列表（json数组，元素如：{"type":"yszs"}）
                            val shiYongTools = handleAppStartConfiguration(systemControl, 204, "")
                            // 首页-生活工具列表（json数组，元素如：{"type":"yszs"}）
                            val homeShengHuoTools = handleAppStartConfiguration(systemControl, 205, "")
                            // 首页-提醒工具列表（json数组，元素如：{"type":"yszs"}）
                            val homeRemindTools = handleAppStartConfiguration(systemControl, 206, "")
                            // 首页-天气工具列表（json数组，元素如：{"type":"yszs"}）
                            val homeTqaTools = handleAppStartConfiguration(systemControl, 235, "")
                            // 最大查询年份（一直查询到这一年）
                            // 获取当前年份
                            val currentYear = DateUtil.getCurrentYear()
                            // Defaults to the current year when no entry matches. A matching entry
                            // whose value is not an integer, including an entry with a null
                            // configuration (which resolves to ""), makes toInt throw and fails
                            // the whole fetch.
                            val maxAlmanacYear = handleAppStartConfiguration(systemControl, 207, currentYear.toString()).toInt()
                            // 天气刷新频率
                            val weatherRefreshInterval = handleAppStartConfiguration(systemControl, 209, "10").toInt()
                            // 天气app跳转链接
                            val tqaUrl = handleAppStartConfiguration(systemControl, 230, "")
                            // This and the other VarConfig and FunctionConfig writes in map take
                            // effect before the result bean is emitted, so the globals are already
                            // updated when onNext runs.
                            VarConfig.TQA_URL = tqaUrl
                            // app热启动后跳转开屏的时间
                            val hotStartAppToSplashTime = handleAppStartConfiguration(systemControl, 229, "0").toInt()
                            // Default "0" is used when no entry for setting 229 matches this app.
                            VarConfig.HOT_START_APP_TO_SPLASH_TIME = hotStartAppToSplashTime
                            // 广告基本配置数据
                            val advertString = handleAppStartConfiguration(systemControl, 218, "")
                            // 全局广告类型
                            val advertAllType = handleAppStartConfiguration(systemControl, 220, "-1").toInt()
                            // Default -1 is used when no entry matches; the same default applies
                            // to the cover type below.
                            VarConfig.ADVERT_ALL_TYPE = advertAllType
                            // 全局覆盖广告类型
                            val advertAllCoverType = handleAppStartConfiguration(systemControl, 231, "-1").toInt()
                            VarConfig.ADVERT_ALL_COVER_TYPE = advertAllCoverType
                            // 首页VIP Banner跳转链接
                            val vipBannerUrl = handleAppStartConfiguration(systemControl, 234, "")
                            VarConfig.HOME_VIP_BANNER_URL = vipBannerUrl
                            // 节气取值年份
                            val jieqiYear = handleAppStartConfiguration(systemControl, 236, "2025").toInt()
                            // Defaults to 2025 when no entry for setting 236 matches.
                            VarConfig.JIEQI_YEAR = jieqiYear
                            // VIP页面客服链接
                            val vipCustomerServiceUrl = handleAppStartConfiguration(systemControl, 237, "")
                            VarConfig.VIP_CUSTOMER_SERVICE_URL = vipCustomerServiceUrl
                            // 每日一言最大查询天数
                            val mryyMaxPreDay = handleAppStartConfiguration(systemControl, 238, "7").toInt()
                            // Defaults to 7 when no entry for setting 238 matches.
                            VarConfig.MRYY_MAX_PRE_DAY = mryyMaxPreDay
                            // 是否显示黄历
                            val isShowHuangLi = handleAppStartConfiguration(systemControl, 267, "false").toBoolean()
                            // Kotlin's toBoolean is true only for "true" in any letter case, so
                            // empty or any other text gives false.
                            FunctionConfig.IS_SHOW_HUANG_LI = isShowHuangLi


                            // Only parsed when the setting has text. One try block covers every
                            // assignment, so a failure halfway leaves the fields set before it
                            // updated and the ones after it unchanged, and the fetch still goes
                            // on.
                            if (advertString.isNotBlank()) {
                                try {
                                    // Line breaks are removed before parsing the advertising JSON.
                                    val advertJsonObj = Gson().fromJson(advertString.replace("\r\n", "").replace("\n", ""), JsonObject::class.java)
                                    // Takes appid.csj as a string. If appid exists but lacks that
                                    // key, getJsonObjString returns the whole appid object's JSON
                                    // text instead.
                                    VarConfig.ADVERT_APP_ID_CSJ = getJsonObjString(advertJsonObj, "appid", "csj")
                                    VarConfig.ADVERT_APP_ID_GDT = getJsonObjString(advertJsonObj, "appid", "gdt")
                                    VarConfig.ADVERT_APP_ID_KS = getJsonObjString(advertJsonObj, "appid", "ks")
                                    // getJsonObjString returns "" for a missing section, and
                                    // Gson's fromJson returns null for empty input, so an absent
                                    // section leaves the field null.
                                    VarConfig.ADVERT_SPLASH_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "splash"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_GLOBAL_BANNER_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "global_banner"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_HOME_BANNER_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "home_banner"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_HOME_XXL_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "home_xxl"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_HOME_XXL2_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "home_xxl2"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_HOME_INSERT_SCREEN_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "home_insert_screen"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_ALMANAC_XXL_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "almanac_xxl"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_WEATHER_BANNER_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "weather_banner"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_WEATHER_XXL_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "weather_xxl"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_TASK_REWARD_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "task_reward"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_DAILY_TEST_REWARD_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "daily_test_reward"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_XZPD_REWARD_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "xzpd_reward"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_WZZX_XXL_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "wzzx_xxl"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_MINE_XXL_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "mine_xxl"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_MINE_XXL2_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "mine_xxl2"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_MINE_BOTTOM_INSERT_SCREEN_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "mine_bottom_insert_screen"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_MEMO_XXL_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "memo_xxl"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_MEMO_BANNER_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "memo_banner"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_DAILY_TEST_TIP_XXL_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "daily_test_tip_xxl"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_DAILY_TEST_RESULT_BANNER_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "daily_test_result_banner"), AdvertInfoBean::class.java)
                                    VarConfig.ADVERT_DRAMA_REWARD_INFO = Gson().fromJson(getJsonObjString(advertJsonObj, "drama_reward"), AdvertInfoBean::class.java)
                                } catch (e: Exception) {
                                    // Parse errors are only printed; the fields not yet reached
                                    // keep their previous values.
                                    e.printStackTrace()
                                }
                            }

                            // Each list is filtered and reordered; an empty or unparsable setting
                            // becomes null, which VarConfig receives as is.
                            val toolsArrShengHuo = resortToolsJsonArr(shengHuoTools)
                            val toolsArrShiYong = resortToolsJsonArr(shiYongTools)

                            val toolsArrHomeShengHuo = resortToolsJsonArr(homeShengHuoTools)
                            val toolsArrHomeRemind = resortToolsJsonArr(homeRemindTools)

                            // Reordered and stored like the others, but not included in
                            // jsonArrList below, so tools listed only here do not switch any
                            // FunctionConfig tool flag on.
                            val toolsArrHomeTqaTools = resortToolsJsonArr(homeTqaTools)

                            // 汇总各工具列表，判断各工具是否开启
                            val jsonArrList = listOf(toolsArrShengHuo, toolsArrShiYong, toolsArrHomeShengHuo, toolsArrHomeRemind)
                            // A tool counts as enabled if its type appears in any of the four
                            // lists. For example, with "yszs" only in the home reminder list, this
                            // is still true.
                            val isToolYszsEnabled = getToolState(jsonArrList, "yszs")
                            val isToolCtsEnabled = getToolState(jsonArrList, "cts")
                            val isToolLsjtEnabled = getToolState(jsonArrList, "lsjt")
                            val isToolYfcxEnabled = getToolState(jsonArrList, "yfcx")
                            val isToolXzpdEnabled = getToolState(jsonArrList, "xzpd")
                            val isToolZgjmEnabled = getToolState(jsonArrList, "zgjm")
                            val isToolSxysEnabled = getToolState(jsonArrList, "sxys")
                            val isToolZwdsEnabled = getToolState(jsonArrList, "zwds")
                            val isToolSlqEnabled = getToolState(jsonArrList, "slqyc")
                            val isToolJqysEnabled = getToolState(jsonArrList, "jqys")
                            val isToolScysEnabled = getToolState(jsonArrList, "scys")
                            val isToolMbtiEnabled = getToolState(jsonArrList, "mbti")
                            val isToolZytzEnabled = getToolState(jsonArrList, "zytz")
                            val isToolDateConvertEnabled = getToolState(jsonArrList, "rqhs")

                            // 微信分享配置
                            var wxShareInfo: WxShareBean? = null
                            if (wxShareString.isNotBlank()) {
                                // Parsed outside a try block, so malformed share JSON fails the
                                // fetch. When the setting is blank, IS_WX_SHARE_ENABLED keeps its
                                // previous value and wxShareInfo stays null.
                                wxShareInfo = Gson().fromJson(wxShareString, WxShareBean::class.java)
                                FunctionConfig.IS_WX_SHARE_ENABLED = wxShareInfo.enabled
                            }

                            /*****************************/
                            /*           开关响应           */
                            /*****************************/
                            // 开关项
                            FunctionConfig.IS_ADVERT_ENABLED = isOpenAdvert
                            // The switches below are set from the values resolved above; every one
                            // defaults to false when its setting has no matching entry.
                            FunctionConfig.IS_VIP_ENABLED = isOpenVip
                            FunctionConfig.IS_WX_LOGIN_ENABLED = isOpenWxLogin
                            FunctionConfig.IS_TOOL_YSZS_ENABLED = isToolYszsEnabled
                            FunctionConfig.IS_TOOL_CTS_ENABLED = isToolCtsEnabled
                            FunctionConfig.IS_TOOL_LSJT_ENABLED = isToolLsjtEnabled
                            FunctionConfig.IS_TOOL_YFCX_ENABLED = isToolYfcxEnabled
                            FunctionConfig.IS_TOOL_XZPD_ENABLED = isToolXzpdEnabled
                            FunctionConfig.IS_TOOL_ZGJM_ENABLED = isToolZgjmEnabled
                            FunctionConfig.IS_TOOL_SXYS_ENABLED = isToolSxysEnabled
                            FunctionConfig.IS_TOOL_ZWDS_ENABLED = isToolZwdsEnabled
                            FunctionConfig.IS_TOOL_SLQ_ENABLED = isToolSlqEnabled
                            FunctionConfig.IS_TOOL_JQYS_ENABLED = isToolJqysEnabled
                            FunctionConfig.IS_TOOL_SCYS_ENABLED = isToolScysEnabled
                            FunctionConfig.IS_TOOL_MBTI_ENABLED = isToolMbtiEnabled
                            // Enabled when setting 18 is "true" or when a "zytz" entry appears in
                            // any of the four tool lists.
                            FunctionConfig.IS_TOOL_ZYTZ_ENABLED = isToolZytzEnabled || isOpenZytz
                            FunctionConfig.IS_TOOL_DATE_CONVERT_ENABLED = isToolDateConvertEnabled
                            FunctionConfig.IS_SCORING_TOOLS_ENABLED = isOpenScoringTools
                            FunctionConfig.IS_ASSISTANT_ENABLED = isOpenAssistant
                            FunctionConfig.IS_XZYS_ENABLED = isOpenXzys
                            FunctionConfig.IS_DAILY_TEST_ENABLED = isOpenDailyTest
                            FunctionConfig.IS_MEMO_TAB_ENABLED = isOpenMemoTab
                            FunctionConfig.IS_WZZX_ENABLED = isOpenWzzx

                            // Numeric and text settings are stored only after every earlier parse
                            // step succeeded, since a throw above skips these lines.
                            VarConfig.MAX_ALMANAC_YEAR = maxAlmanacYear
                            VarConfig.RECHARGE_PROTOCOL = rechargeProtocol
                            VarConfig.NO_LOGIN_AVATAR = noLoginAvatar
                            VarConfig.WEATHER_REFRESH_INTERVAL = weatherRefreshInterval
                            // These arrays can be null when the matching setting was empty or
                            // could not be parsed.
                            VarConfig.TOOLS_ARR_SHENGHUO = toolsArrShengHuo
                            VarConfig.TOOLS_ARR_SHIYONG = toolsArrShiYong
                            VarConfig.TOOLS_ARR_HOME_SHENGHUO = toolsArrHomeShengHuo
                            VarConfig.TOOLS_ARR_HOME_REMIND = toolsArrHomeRemind
                            VarConfig.TOOLS_ARR_HOME_TQA = toolsArrHomeTqaTools

                            // These two switches are resolved directly here, with false as the
                            // default for settings 258 and 261.
                            FunctionConfig.IS_DRAMA_ENABLED = handleAppStartConfiguration(systemControl, 258, "false").toBoolean()
                            FunctionConfig.IS_GOLD_RECHARGE_ENABLED = handleAppStartConfiguration(systemControl, 261, "false").toBoolean()

                            // The arguments are positional, so they bind to the bean's constructor
                            // in exactly this order; adding or reordering a field means checking
                            // that order against the constructor.
                            SystemConfigurationResultBean(
                                isOpenAdvert,
                                appAgreement2,
                                appAgreement1,
                                privateAgreement1,
                                appVersionBean,
                                rechargeChannel,
                                wxShareInfo,
                                privateAgreement2
                            )
                        }.subscribe(object : Observer<SystemConfigurationResultBean> {
                            // If another request already filled the cache, this one is dropped at
                            // subscribe time and the cached value is forwarded instead.
                            override fun onSubscribe(d: Disposable) {
                                // Reads the field once into a local, so the check and the emitted
                                // value refer to the same bean.
                                val cached = systemConfiguration
                                if (cached != null) {
                                    d.dispose()
                                    it.onNext(cached)
                                    it.onComplete()
                                }
                            }

                            // Caches the mapped bean before emitting it, so callers arriving after
                            // this point take the fast path; completing here ends the outer stream
                            // after one item.
                            override fun onNext(t: SystemConfigurationResultBean) {
                                systemConfiguration = t
                                it.onNext(t)
                                it.onComplete()
                            }

                            // On failure the cache stays null, so the next call to
                            // getSystemConfiguration sends the request again.
                            override fun onError(e: Throwable) {
                                it.onError(e)
                            }

                            // Left empty because onNext has already completed the outer emitter.
                            override fun onComplete() {
                            }
                        })
                }
            }
        }

        /**
         * Returns the named sub-object of jsonObject: the string at key when key is given and
         * present, otherwise the sub-object's full JSON text. A missing section, or a section that
         * is not an object, gives "".
         */
        @JvmStatic
        private fun getJsonObjString(jsonObject: JsonObject, type: String, key: String? = null): String {
            try {
                if (jsonObject.has(type)) {
                    // asJsonObject throws when the member is not an object; the catch below turns
                    // that into "".
                    val jsonObj = jsonObject[type].asJsonObject
                    if (key != null && jsonObj.has(key)) {
                        // asString throws if the value is an object or array; that also ends in
                        // "".
                        return jsonObj[key].asString
                    } else {
                        return jsonObj.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * 重新排序计算工具数组，并且过滤掉关闭的工具
         */
        @JvmStatic
        private fun resortToolsJsonArr(str: String): JsonArray? {
            if (str.isEmpty()) {
                return null
            }
            try {
                // Line breaks are stripped before parsing; every element must be a JSON object, or
                // the cast below throws and the method returns null.
                val jsonArray = Gson().fromJson(str.replace("\r\n", "").replace("\n", ""), JsonArray::class.java)
                val list = mutableListOf<JsonObject>()
                for (jsonElement in jsonArray) {
                    val jsonObject = jsonElement as JsonObject
                    if (jsonObject.has("sort")) {
                        // For example,
                        // [{"type":"a","sort":3},{"type":"b","sort":0},{"type":"c","sort":1}]
                        // keeps a and c and drops b.
                        if (jsonObject["sort"].asInt > 0) {
                            list.add(jsonObject)
                        }
                    } else {
                        list.add(jsonObject)
                    }
                }
                // The predicate is true only when both items carry "sort" and the first is larger,
                // so items without "sort" are never reported as out of order against any other
                // item. In the example above it is true for (a, c).
                AlgorithmUtil.bubbleSort(list) { item1, item2 -> item1.has("sort") && item2.has("sort") && item1["sort"].asInt > item2["sort"].asInt }
                val result = JsonArray()
                for (obj in list) {
                    result.add(obj)
                }
                return result
            } catch (e: Exception) {
                // Any failure yields null rather than a partial array.
                return null
            }
        }

        /**
         * 按包名、版本、渠道筛选出type对应的配置值
         *
         * @return 匹配到的配置值，没有匹配项时返回defaultValue
         */
        @JvmStatic
        private fun handleAppStartConfiguration(
            list: List<SystemControlBean>,
            type: Int,
            defaultValue: String
        ): String {
            // The channel, version name and package name come from the application context on
            // every call, and this method is called once per setting in each fetch.
            val androidChannel = PackageUtil.getUmengChannelName(LibraryCommon.context)
            val androidVersion = PackageUtil.getPackageVersionName(LibraryCommon.context)

            // 下面的4个数组，主要为了合并数据，因为version配置分2种：指定版本和全部版本。
            // 指定版本的话就只需要一条数据，所有版本就需要2条数据：指定版本的一条，全部版本的一条，
            // 所有版本的拿到之后判断指定版本的有没有数据，有值就只取指定版本的值。
            // channel分为指定渠道与全渠道配置，也是一个道理
            val channelList = mutableListOf<SystemControlBean>()
            // Catch-all entries (empty channel or empty version) are collected apart, so they can
            // be appended after the specific matches.
            val channelAllList = mutableListOf<SystemControlBean>()
            val versionList = mutableListOf<SystemControlBean>()
            val versionAllList = mutableListOf<SystemControlBean>()

            val packageName = PackageUtil.getPackageName(LibraryCommon.context)

            val systemControlList = mutableListOf<SystemControlBean>()
            // Entries for this type with no package name, appended after the ones naming this
            // app's package; entries naming another package are dropped.
            val systemControlAll2List = mutableListOf<SystemControlBean>()

            val size0 = list.size
            for (j in 0 until size0) {
                if (list[j].type == type) {
                    if (list[j].packageName.isNullOrEmpty()) {
                        systemControlAll2List.add(list[j])
                    } else {
                        if (list[j].packageName == packageName) {
                            systemControlList.add(list[j])
                        }
                    }
                }
            }
            // After this, systemControlList holds the package-specific entries first, then the
            // catch-all ones.
            if (systemControlAll2List.size > 0) {
                systemControlList.addAll(systemControlAll2List)
            }


            val size1 = systemControlList.size
            for (j in 0 until size1) {
                if (systemControlList[j].type == type) {
                    if (systemControlList[j].version.isNullOrEmpty()) {
                        versionAllList.add(systemControlList[j])
                    } else {
                        // "<x" keeps the entry when versionCmp(appVersion, x) returns -1; the
                        // operator character is cut off before comparing.
                        if (systemControlList[j].version.startsWith("<")) {
                            val version =
                                systemControlList[j].version.substring(1, systemControlList[j].version.length)
                            if (PackageUtil.versionCmp(androidVersion, version) == -1) {
                                versionList.add(systemControlList[j])
                            }
                        } else if (systemControlList[j].version.startsWith(">")) {
                            val version =
                                systemControlList[j].version.substring(1, systemControlList[j].version.length)
                            if (PackageUtil.versionCmp(androidVersion, version) == 1) {
                                versionList.add(systemControlList[j])
                            }
                        } else if (systemControlList[j].version.startsWith("!=")) {
                            val version =
                                systemControlList[j].version.substring(2, systemControlList[j].version.length)
                            if (version != androidVersion) {
                                versionList.add(systemControlList[j])
                            }
                        } else {
                            // Any other text must equal the app's version name exactly.
                            if (systemControlList[j].version == androidVersion) {
                                versionList.add(systemControlList[j])
                            }
                        }
                    }
                }
            }

            // Version-specific matches stay ahead of entries with no version.
            if (versionAllList.size > 0) {
                versionList.addAll(versionAllList)
            }
            val size2 = versionList.size
            // Example: entries A (no package, version or channel, value "false") and B (this
            // package, version "<2.0.0", no channel, value "true"). With app version 1.5.0, and
            // versionCmp giving -1, the list becomes [B, A] and B's "true" is returned.
            for (j in 0 until size2) {
                if (versionList[j].type == type) {
                    if (versionList[j].channel.isNullOrEmpty()) {
                        channelAllList.add(versionList[j])
                    } else {
                        if (versionList[j].channel == androidChannel) {
                            channelList.add(versionList[j])
                        }
                    }
                }
            }
            // Channel-specific matches go first, then entries with no channel, each group in
            // versionList order.
            if (channelAllList.size > 0) {
                channelList.addAll(channelAllList)
            }
            // With no surviving entry the caller's default is returned; with one, a null
            // configuration gives "" and not the default.
            return if (channelList.size == 0) {// 没有匹配的配置项，返回默认值
                defaultValue
            } else {
                try {
                    channelList[0].configuration ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    defaultValue
                }
            }
        }

        /**
         * 快速获取系统配置
         */
        @JvmStatic
        fun quickGetSystemConfiguration(onSuccess: (SystemConfigurationResultBean) -> Unit, onError: (Throwable) -> Unit) {
            // Subscribes to the shared Observable; the inner request keeps its own schedulers, and
            // both callbacks arrive on the main thread. Nothing is returned, so the subscription
            // cannot be disposed by the caller.
            getSystemConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }) { onError(it) }
        }

        /**
         * 获取系统配置结果
         */
        @JvmStatic
        fun getResult(): SystemConfigurationResultBean? {
            // Returns the cached bean without fetching: null until a fetch has emitted, and the
            // same object afterwards.
            return systemConfiguration
        }
    }
}
