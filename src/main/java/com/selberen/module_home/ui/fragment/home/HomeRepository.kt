/*
 * Builds request parameters for the home screen's network calls and passes them to
 * HomeApiManager.api, returning each resulting Observable unsubscribed so the caller decides when
 * the request runs and on which threads. Most methods put their arguments into a fresh JSONObject
 * and send its serialized text as a request body. getSolarTerms instead passes the year straight
 * through, and the daily test and article list calls send nothing. The repository keeps no state
 * between calls, so the methods can be called in any order.
 */
package com.selberen.module_home.ui.fragment.home

import com.selberen.library_business.bean.almanac.SolarTermsBean
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.tools.HistoryTodayBean
import com.selberen.library_business.bean.weather.AllWeatherInfoBean
import com.selberen.library_business.mvvm.BusinessRepository
import com.selberen.module_home.api.HomeApiManager
import com.selberen.module_home.bean.FestivalNetBean
import com.selberen.module_home.bean.HolidaysBean
import com.selberen.module_home.bean.JiriBean
import com.selberen.module_home.bean.WzzxListBean
import com.selberen.module_home.bean.XzysBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HomeRepository : BusinessRepository() {

    //获取节假日数据
    fun getHolidaysByYear(
        year: Int,
    ): Observable<HolidaysBean> {
        // The body carries only the year under the key "year", as a JSON number.
        val jsonObject = JSONObject()
        jsonObject.put("year", year)
        return HomeApiManager.api.getHolidaysByYear(
            jsonObject.toString().toRequestBody()
        )
    }

    //获取节日数据
    fun getFestivalsByYear(
        year: Int,
    ): Observable<FestivalNetBean> {
        val jsonObject = JSONObject()
        jsonObject.put("year", year)
        return HomeApiManager.api.getFestivalsByYear(
            jsonObject.toString().toRequestBody()
        )
    }

    //获取二十四节气数据
    fun getSolarTerms(
        year: Int,
    ): Observable<SolarTermsBean> {
        return HomeApiManager.api.getSolarTerms(
            year
        )
    }

    //按宜忌关键字获取吉日
    fun getJiri(
        pageNo: Int,
        pageSize: Int,
        ymdStart: String,
        ymdEnd: String,
        keywordYi: String,
        keywordJi: String
    ): Observable<JiriBean> {
        // Paging fields go in unchanged, with ascending order fixed and sortBy always empty; the
        // ymdStart and ymdEnd strings are not parsed or checked here, so the caller must supply
        // whatever date format the server expects.
        val jsonObject = JSONObject()
        jsonObject.put("pageNo", pageNo)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("isAsc", true)
        jsonObject.put("sortBy", "")
        jsonObject.put("ymdStart", ymdStart)
        jsonObject.put("ymdEnd", ymdEnd)
        //宜
        jsonObject.put("keywordYi", keywordYi)
        //忌
        jsonObject.put("keywordJi", keywordJi)
        return HomeApiManager.api.getJiri(
            jsonObject.toString().toRequestBody()
        )
    }

    fun getXzys(
        xz: String,
        date: String
    ): Observable<XzysBean> {
        // The four need flags are hard-coded to 1, so every request asks for tomorrow, week, month
        // and year data and no caller can turn any of them off; xz is sent under the key "star".
        val jsonObject = JSONObject()
        jsonObject.put("star", xz)//星座
        jsonObject.put("date", date)//日期
        jsonObject.put("needTomorrow", 1)//是否需要明日信息
        jsonObject.put("needWeek", 1)//是否需要每周运势
        jsonObject.put("needMonth", 1)//是否需要每月运势
        jsonObject.put("needYear", 1)//是否需要每年运势
        return HomeApiManager.api.getXzys(
            jsonObject.toString().toRequestBody()
        )
    }

    //获取全部天气信息
    fun getAllWeatherInfo(
       longitude: Double,latitude: Double,area: String = ""
    ): Observable<AllWeatherInfoBean> {
        // Callers pass longitude first, but both values go in by key, so order does not matter;
        // each is turned into text with toString, so 116.4 is sent as "116.4", and area is always
        // included even when left at its default.
        val jsonObject = JSONObject()
        jsonObject.put("latitude", latitude.toString())
        jsonObject.put("longitude", longitude.toString())
        jsonObject.put("area", area)
        return HomeApiManager.api.getAllWeatherInfo(
                jsonObject.toString().toRequestBody()
        )
    }

    //每日获取历史上的今天
    fun getHistoryToday(
        date: String
    ): Observable<HistoryTodayBean> {
        // The date string is sent as given, with no formatting or checking here.
        val jsonObject = JSONObject()
        jsonObject.put("date", date)
        jsonObject.put("needContent", 1)//1=返回此日期详细过往信息
        return HomeApiManager.api.getHistoryToday(
            jsonObject.toString().toRequestBody()
        )
    }

    //获取每日一测列表
    fun getDailyTestList(): Observable<DailyTestBean> {
        // Takes no parameters, so there is no body to build; the api Observable is returned
        // directly.
        return HomeApiManager.api.getDailyTestList()
    }

    //获取文章资讯列表
    fun getWzzxList(): Observable<WzzxListBean> {
        return HomeApiManager.api.getWzzxList()
    }
}
