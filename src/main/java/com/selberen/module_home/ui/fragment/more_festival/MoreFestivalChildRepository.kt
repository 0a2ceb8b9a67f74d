/*
 * Builds the list of solar terms or festivals for the current year as an Observable, either by
 * calling one of two network endpoints and reshaping the response, or by returning an empty list.
 * getTermsFestivalList picks the source by type. Type 1 maps every solar term from getSolarTerms
 * into a dated entry. Types 2 and 3 filter getFestivalsByYear results by the genus of each day's
 * first holiday entry and keep only dates from today onward. Any other type returns an empty list
 * with no request.
 */
package com.selberen.module_home.ui.fragment.more_festival

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.almanac.SolarTermsBean
import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.library_calendar.calendarview.CalendarUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_home.api.HomeApiManager
import com.selberen.module_home.bean.FestivalNetBean
import com.selberen.module_home.bean.TermsFestivalListBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MoreFestivalChildRepository : BaseRepository() {


    //获取节气or节日列表，1、获取指定年的二十四节气，2、获取指定年的传统节日
    //3、获取指定年的节日
    fun getTermsFestivalList(type: Int): Observable<TermsFestivalListBean> {
        // This list is used only by the fallback path at the end and is never filled, so an
        // unrecognised type gets a result whose list has no entries.
        val data = ArrayList<TermsFestivalBean>()
        // Today's date is read once, when the method is called rather than when the Observable
        // emits; the today-or-later filters for types 2 and 3 compare against this captured date.
        val currentCalendar = DateUtil.getCurrentCalendar()
        val thisYear =
            DateUtil.getYear(currentCalendar)
        val thisMonth =
            DateUtil.getMonth(currentCalendar)
        val thisDay =
            DateUtil.getDay(currentCalendar)
        when (type) {
            // Type 1 keeps every term the service returns for the year, including ones already
            // past, and tags each entry with category 1.
            1 ->    //24节气
                return getSolarTerms(thisYear)
                    .flatMap<TermsFestivalListBean> { solarTermsBean ->
                        val returnBean = TermsFestivalListBean()
                        val data1 = ArrayList<TermsFestivalBean>()
                        for (solarTerms in solarTermsBean.data.list) {
                            // Each term's time string is turned into a timestamp and then into a
                            // Calendar, so that year, month and day are all read from that
                            // Calendar.
                            val solarCalendar = DateUtil.timeStamp2Calendar(
                                TimeUtil.dateString2Stamp(solarTerms.time)
                            )
                            val year = DateUtil.getYear(solarCalendar)
                            val month = DateUtil.getMonth(solarCalendar)
                            val day = DateUtil.getDay(solarCalendar)
                            val solarTermsFestival =
                                TermsFestivalBean(
                                    1,
                                    solarTerms.name,
                                    year,
                                    month,
                                    day
                                )
                            data1.add(solarTermsFestival)
                        }
                        returnBean.data = data1
                        Observable.just(returnBean)
                    }

            2 ->    //传统节日
                return getFestivalsByYear(thisYear)
                    .flatMap { festivalNetBean ->
                        val returnBean = TermsFestivalListBean()
                        val data1 = ArrayList<TermsFestivalBean>()
                        for (festivalBean in festivalNetBean.data) {
                            // Only the first holiday entry of each day is checked. A day whose
                            // first entry is not "traditional" is dropped even if a later entry
                            // would match. The size check skips days with an empty list, so h[0]
                            // is never read from an empty list.
                            if (festivalBean.h.size > 0 && "traditional" == festivalBean.h[0].genus) {
                                val name = festivalBean.h[0].name
                                val year = DateUtil.getYear(festivalBean.day)
                                val month = DateUtil.getMonth(festivalBean.day)
                                val day = DateUtil.getDay(festivalBean.day)
                                // The entry's category is the requested type, so traditional
                                // festivals carry 2 and public ones carry 3.
                                val traditionalFestival =
                                    TermsFestivalBean(type, name, year, month, day)
                                //只保留今天及以后的节日
                                if (CalendarUtil.compareTo(
                                        year,
                                        month,
                                        day,
                                        thisYear,
                                        thisMonth,
                                        thisDay
                                    ) >= 0
                                ) {
                                    // A result of zero or more means the festival falls on or
                                    // after the captured today. A festival dated today compares as
                                    // 0 and is kept, while one dated yesterday is negative and
                                    // dropped.
                                    data1.add(traditionalFestival)
                                }
                            }
                        }
                        returnBean.data = data1
                        Observable.just(returnBean)
                    }

            3 ->    //节日
                return getFestivalsByYear(thisYear)
                    .flatMap { festivalNetBean ->
                        val returnBean = TermsFestivalListBean()
                        val data1 = ArrayList<TermsFestivalBean>()
                        for (festivalBean in festivalNetBean.data) {
                            // This is the same logic as type 2, except that it matches the genus
                            // "public" instead of "traditional".
                            if (festivalBean.h.size > 0 && "public" == festivalBean.h[0].genus) {
                                val name = festivalBean.h[0].name
                                val year = DateUtil.getYear(festivalBean.day)
                                val month = DateUtil.getMonth(festivalBean.day)
                                val day = DateUtil.getDay(festivalBean.day)
                                val publicFestival =
                                    TermsFestivalBean(type, name, year, month, day)
                                //只保留今天及以后的节日
                                if (CalendarUtil.compareTo(
                                        year,
                                        month,
                                        day,
                                        thisYear,
                                        thisMonth,
                                        thisDay
                                    ) >= 0
                                ) {
                                    data1.add(publicFestival)
                                }
                            }
                        }
                        returnBean.data = data1
                        Observable.just(returnBean)
                    }

            else -> {}
        }
        // This point is reached only for types other than 1 to 3, because each of those branches
        // returns its own Observable.
        val returnBean = TermsFestivalListBean()
        returnBean.data = data
        return Observable.just(returnBean)
    }


    //获取指定年的节日
    fun getFestivalsByYear(year: Int): Observable<FestivalNetBean> {
        // The year is sent as a JSON object body with a single "year" field. toRequestBody is
        // called without a media type.
        val jsonObject = JSONObject()
        jsonObject.put("year", year)
        val body = jsonObject.toString().toRequestBody()
        return HomeApiManager.api.getFestivalsByYear(body)
    }

    //获取指定年的二十四节气
    fun getSolarTerms(year: Int): Observable<SolarTermsBean> {
        // Unlike the festival call, the year is passed straight to the API method rather than
        // wrapped in a JSON body.
        return HomeApiManager.api.getSolarTerms(year)
    }
}
