/*
 * Home screen view model: each public fetch method builds a request through the repository, runs
 * it via handleApiDataObserver, and publishes the result into a LiveData or StateFlow field.
 * Holiday, work-day, festival, solar-term and jiri date lists go into the shared
 * CalendarViewDataHolder instead of a field. currentDate holds the calendar's selected [year,
 * month, day] and drives the almanac request, the terms-festival filter and the jiri date range,
 * so setCurrentDate should run before those fetches for a new day. today holds the device date,
 * filled by setTodayDate during init, and currentDateIsToday compares the two. The zodiac fields
 * are computed once at construction and feed getXzys.
 */
package com.selberen.module_home.ui.fragment.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_base.mvvm.exception.CodeException
import com.selberen.library_business.bean.almanac.AlmanacBean
import com.selberen.library_business.bean.almanac.SolarTermsBean
import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.tools.HistoryTodayBean
import com.selberen.library_business.bean.weather.AllWeatherInfoBean
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_business.util.XingZuoUtil
import com.selberen.library_common.util.AlgorithmUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_calendar.calendarview.CalendarUtil
import com.selberen.module_home.bean.FestivalNetBean
import com.selberen.module_home.bean.Holidays3YearBean
import com.selberen.module_home.bean.HolidaysBean
import com.selberen.module_home.bean.JiriBean
import com.selberen.module_home.bean.WzzxListBean
import com.selberen.module_home.bean.XzysBean
import com.selberen.module_home.holder.CalendarViewDataHolder
import io.reactivex.Observable
import io.reactivex.functions.Function3
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

class HomeViewModel(application: Application) : BaseViewModel<HomeRepository>(application) {

    /**
     * Holds [year, month, day]; getJiri treats month 1 as January. Many methods read it with !!
     * and index 0 to 2, so it must stay non-null with three elements.
     */
    var currentDate: MutableLiveData<IntArray> = MutableLiveData(intArrayOf(2024, 1, 1))
    var holidayState: MutableLiveData<Boolean> = MutableLiveData()
    var almanac: MutableLiveData<AlmanacBean.DataBean> = MutableLiveData()
    var termsFestivalList: MutableLiveData<List<TermsFestivalBean>> = MutableLiveData()
    val advertState: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * -1 means no jiri type is selected; values 0 to 3 pick the query type string in getJiri, and
     * clearJiri resets it to -1.
     */
    val jiriSelIdx: MutableStateFlow<Int> = MutableStateFlow(-1)
    var jiriState: MutableLiveData<Boolean> = MutableLiveData()
    var xzysBean: MutableLiveData<XzysBean.DataBean> = MutableLiveData()
    var xz: MutableStateFlow<String> = MutableStateFlow("")
    var xzName: MutableStateFlow<String> = MutableStateFlow("")
    var xzDate: MutableStateFlow<String> = MutableStateFlow("")
    var weatherData: MutableLiveData<AllWeatherInfoBean.DataBean> = MutableLiveData()
    val historyTodayList = MutableLiveData<List<HistoryTodayBean.DataBean.HistoryBean>>()
    /**
     * Mutated in place by setTodayDate rather than replaced, so any holder of this array sees the
     * new date.
     */
    var today: IntArray = intArrayOf(2024, 1, 1)
    /**
     * Raised to true whenever getAlmanac finishes: on success, on error, and on the out-of-range
     * path.
     */
    var isFirstLoad: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val address: MutableStateFlow<String> = MutableStateFlow("")
    val dailyTestList = MutableStateFlow<List<DailyTestBean.DataBean>>(emptyList())
    val wzzxList = MutableStateFlow<List<WzzxListBean.DataBean>>(emptyList())

    /**
     * The zodiac key comes from the device's current month and day, and xzName and xzDate are both
     * derived from that key, so they must be set after xz.
     */
    init {
        setTodayDate()
        xz.value = XingZuoUtil.getXingZuo(DateUtil.getCurrentMonth(), DateUtil.getCurrentDay())
        xzName.value = XingZuoUtil.getXingZuoName(xz.value)
        xzDate.value = XingZuoUtil.getXingZuoDate(xz.value)
    }

    /**
     * 设置日历当前所在日期
     */
    fun setCurrentDate(year: Int, month: Int, day: Int) {
        // Assigns a new array so observers are notified; changing elements of the existing array
        // would not emit.
        currentDate.value = intArrayOf(year, month, day)
    }

    /**
     * 获取并设置今日日期
     */
    fun setTodayDate() {
        val date = Date(TimeUtil.getCurrentTime())
        val year = DateUtil.getYear(date)
        val month = DateUtil.getMonth(date)
        val day = DateUtil.getDay(date)
        today[0] = year
        today[1] = month
        today[2] = day
    }

    /**
     * 判断当前日历是否今天
     */
    fun currentDateIsToday(): Boolean {
        // Compares year, month and day against the array filled by setTodayDate; a null
        // currentDate would throw here.
        return currentDate.value!![0] == today[0]
                && currentDate.value!![1] == today[1]
                && currentDate.value!![2] == today[2]
    }

    /**
     * Flattens one year's holiday records into two string lists: index 0 gets every date
     * DateUtil.getMiddleCalendarStr returns for each begin-end span, index 1 gets each
     * inverse_days entry as given.
     */
    private fun getYearHolidays(data: List<HolidaysBean.DataBean.HolidayBean>): Array<List<String>> {
        val holidayDays = ArrayList<String>()
        val workDays = ArrayList<String>()
        data.forEach {
            // 法定节假日
            val holidays = DateUtil.getMiddleCalendarStr(it.begin, it.end)
            holidayDays.addAll(holidays)
            // 正常工作日
            it.inverse_days.forEach { inverse_day ->
                workDays.add(inverse_day)
            }
        }
        return arrayOf(holidayDays, workDays)
    }

    /**
     * 按年节假日，三年一起请求（当前年的前一年至当前年的后一年）
     */
    fun getHolidays(year: Int) {
        // Years outside 1900 to 2100 are ignored, and holidayState is left unchanged.
        if (year < 1900 || year > 2100) return
        // zip emits only after all three years arrive and lists them as current, previous, next;
        // if any request fails, onError sets holidayState false and nothing reaches the holder.
        handleApiDataObserver(
            Observable.zip(
                repository.getHolidaysByYear(year),
                repository.getHolidaysByYear(year - 1),
                repository.getHolidaysByYear(year + 1),
                Function3<HolidaysBean, HolidaysBean, HolidaysBean, Holidays3YearBean> { t1, t2, t3 ->
                    val list: MutableList<HolidaysBean> = ArrayList()
                    list.add(t1)
                    list.add(t2)
                    list.add(t3)
                    Holidays3YearBean(list)
                }), object : IApiResult<Holidays3YearBean> {
                override fun onSuccess(bean: Holidays3YearBean) {
                    if (bean.data == null) {
                        return
                    }
                    val holidayDays = ArrayList<String>()
                    val workDays = ArrayList<String>()
                    bean.data.forEach {
                        // Each year's dates are appended in turn; duplicates across years are kept
                        // as they are.
                        val days: Array<List<String>> = getYearHolidays(it!!.data.data)
                        holidayDays.addAll(days[0])
                        workDays.addAll(days[1])
                    }
                    // 设置所有假日数据
                    CalendarViewDataHolder.setHolidayDays(holidayDays)
                    CalendarViewDataHolder.setWorkDays(workDays)
                    // Signals observers that the holder now has holiday and work-day data.
                    holidayState.value = true
                }

                override fun onError(e: Throwable) {
                    holidayState.value = false
                }
            }
        )
    }

    /**
     * 快速获取系统配置
     */
    fun getSystemConfiguration() {
        // Only the success callback acts; a failure leaves advertState as it was.
        SystemConfigurationManager.quickGetSystemConfiguration(
            { advertState.value = it.advertState },
            { })
    }

    /**
     * 获取列表，最多取前三条
     */
    fun getWzzxList() {
        handleApiDataObserver(repository.getWzzxList(), object : IApiResult<WzzxListBean> {
            override fun onSuccess(bean: WzzxListBean) {
                // Keeps at most the first three entries; a list of three or fewer is posted
                // unchanged.
                val list: List<WzzxListBean.DataBean> = if (bean.data.size > 3) {
                    bean.data.subList(0, 3)
                } else {
                    bean.data
                }
                wzzxList.value = list
            }
        })
    }

    /**
     * 获取当日黄历
     */
    fun getAlmanac() {
        // 当前日期超过API最大年限的特殊处理
        if (currentDate.value!![0] > VarConfig.MAX_ALMANAC_YEAR) {
            // Above the supported year no request is made; an all-empty bean is published in place
            // of almanac data, and isFirstLoad is still raised.
            almanac.value =
                AlmanacBean.DataBean("", "", "", "", "", "", "", "", "", "", "", "", "", "")
            isFirstLoad.value = true
        } else {
            val dateStr =
                DateUtil.yearMonthDay2CalendarStr(
                    currentDate.value!![0],
                    currentDate.value!![1],
                    currentDate.value!![2])
            handleApiDataObserver(
                repository.getAlmanac(dateStr),
                object : IApiResult<AlmanacBean> {
                    override fun onSuccess(bean: AlmanacBean) {
                        // isFirstLoad is raised before the null check, so it flips even when the
                        // response carries no data.
                        isFirstLoad.value = true
                        if (bean.data == null) return
                        almanac.value = bean.data
                    }

                    override fun onError(e: Throwable) {
                        isFirstLoad.value = true
                        // Error details go to an analytics event: class name and message always,
                        // plus code and msg when the failure is a CodeException.
                        val hashMap = HashMap<String, Any>()
                        hashMap["error_name"] = e.javaClass.simpleName
                        hashMap["error_message"] = e.message.toString()
                        if (e is CodeException) {
                            hashMap["error_code"] = e.code
                            hashMap["error_msg"] = e.msg
                        }
                        UMengHelper.onUMEvent(getApplication(), "page_main_load_error", hashMap)
                    }
                }, true, false)
        }

    }

    /**
     * 获取指定年的节气及节日
     */
    fun getTermsFestival(year: Int) {
        // 只加载指定年的节气、节日
        if (year != VarConfig.JIEQI_YEAR) return
        // Only VarConfig.JIEQI_YEAR is loaded; other years return early. terms is filled during
        // the first stage of the chain and read later in onSuccess, and it is local to each call.
        val terms: MutableList<TermsFestivalBean> = ArrayList()
        // beanFlatMap runs the solar-terms request and converts each term's time string to year,
        // month and day as type 1. It then switches to the festivals request for the same year,
        // whose result reaches onSuccess.
        val termsFestival = repository.getSolarTerms(year).beanFlatMap({ bean: SolarTermsBean ->
            for (term: SolarTermsBean.DataBean.ItemBean in bean.data.list) {
                val date: Calendar = DateUtil.timeStamp2Calendar(TimeUtil.dateString2Stamp(term.time))
                val year = DateUtil.getYear(date)
                val month = DateUtil.getMonth(date)
                val day = DateUtil.getDay(date)
                terms.add(TermsFestivalBean(1, term.name, year, month, day))
            }
            // 获取本年所有节日
            repository.getFestivalsByYear(year)
        })
        handleApiDataObserver(
            termsFestival,
            object : IApiResult<FestivalNetBean> {
                override fun onSuccess(bean: FestivalNetBean) {
                    if (bean.data == null) return
                    // Only the first entry of h is used for each day, and days with an empty h are
                    // skipped; genus "traditional" gives type 3, anything else type 2.
                    val festivalList = ArrayList<TermsFestivalBean>()
                    // 收集所有节日数据
                    bean.data.forEach { festival ->
                        if (festival.h.isNotEmpty()) {
                            // 类型1:节气,2:公历节日,3:传统节日
                            val type = if (festival.h[0].genus == "traditional") 3 else 2
                            val name = festival.h[0].name
                            val year = DateUtil.getYear(festival.day)
                            val month = DateUtil.getMonth(festival.day)
                            val day = DateUtil.getDay(festival.day)
                            festivalList.add(TermsFestivalBean(type, name, year, month, day))
                        }
                    }

                    // 设置所有节日数据
                    CalendarViewDataHolder.setFestivals(festivalList)
                    // The holder receives festivals and terms separately before the merged list is
                    // built.
                    CalendarViewDataHolder.setTerms(terms)

                    // 收集当年全部的节日和节气
                    val totalTermsFestival = ArrayList<TermsFestivalBean>()
                    totalTermsFestival.addAll(festivalList)
                    totalTermsFestival.addAll(terms)

                    // 筛选出大于等于currentDate且不是公历节日的数据
                    val filteredList = totalTermsFestival.filter { bean ->
                        val beanYear = bean.year
                        val beanMonth = bean.month
                        val beanDay = bean.day
                        CalendarUtil.compareTo(
                            beanYear,
                            beanMonth,
                            beanDay,
                            currentDate.value!![0],
                            currentDate.value!![1],
                            currentDate.value!![2]
                        ) >= 0 && bean.type != 2
                    }

                    // 按日期排序，同一天时节气在前、传统节日在后
                    val sortedList = filteredList.toMutableList()
                    // The predicate is true when cur is later than next. On the same day it is
                    // true when next is a term and cur is a Gregorian festival, or when next is
                    // traditional and cur is a term or a Gregorian festival. True marks cur as
                    // belonging after next.
                    AlgorithmUtil.bubbleSort(sortedList) { cur: TermsFestivalBean, next: TermsFestivalBean ->
                        val result = CalendarUtil.compareTo(
                            cur.year, cur.month, cur.day,
                            next.year, next.month, next.day
                        )
                        result > 0 || result == 0 && (next.type == 1 && cur.type == 2
                                || next.type == 3 && (cur.type == 1 || cur.type == 2))
                    }

                    // 只取前三个
                    val result = if (sortedList.size > 3) {
                        sortedList.subList(0, 3)
                    } else {
                        sortedList
                    }
                    // At most three upcoming items are posted; when nothing is on or after
                    // currentDate, an empty list is posted.
                    termsFestivalList.value = result
                }

                // A failure of either request is ignored; the holder and termsFestivalList keep
                // their earlier values.
                override fun onError(e: Throwable) {
                }
            },
            false)
    }

    /**
     * 获取吉日日期集合
     */
    fun getJiri() {
        // Nothing is requested without a selected type, for a year after the current year, or for
        // a year before 1960.
        if (jiriSelIdx.value < 0) return
        if (currentDate.value!![0] > DateUtil.getCurrentYear()) return
        if (currentDate.value!![0] < 1960) return
        // Maps the selected index to the query type; any index other than 0 to 3 sends an empty
        // type.
        val typeStr: String = when (jiriSelIdx.value) {
            0 -> {
                // 会亲友
                "会亲友"
            }

            1 -> {
                // 结婚
                "结婚"
            }

            2 -> {
                // 入宅
                "入宅"
            }

            3 -> {
                // 开市
                "开市"
            }

            else -> {
                ""
            }
        }
        // 按年月，三个月一起请求
        val beginStr: String
        val endStr: String
        // The range runs from the first of the previous month to the first of the month two ahead;
        // e.g. May 2024 gives 2024-04-01 to 2024-07-01. January, November and December cross a
        // year boundary; e.g. January 2024 gives 2023-12-01 to 2024-03-01, and December 2024 gives
        // 2024-11-01 to 2025-02-01.
        val month = currentDate.value!![1]
        if (month == 1) {
            beginStr = (currentDate.value!![0] - 1).toString() + "-12-01"
            endStr = currentDate.value!![0].toString() + "-03-01"
        } else if (month == 11) {
            beginStr = currentDate.value!![0].toString() + "-10-01"
            endStr = (currentDate.value!![0] + 1).toString() + "-01-01"
        } else if (month == 12) {
            beginStr = currentDate.value!![0].toString() + "-11-01"
            endStr = (currentDate.value!![0] + 1).toString() + "-02-01"
        } else {
            var endMonth: String = (currentDate.value!![1] - 1).toString()
            var startMonth: String = (currentDate.value!![1] + 2).toString()
            // Single-digit months are zero-padded; e.g. month 3 yields 02 for the start and 05 for
            // the end.
            endMonth = if (endMonth.length < 2) ("0$endMonth") else (endMonth)
            startMonth = if (startMonth.length < 2) ("0$startMonth") else (startMonth)
            beginStr = currentDate.value!![0].toString() + "-" + endMonth + "-01"
            endStr = currentDate.value!![0].toString() + "-" + startMonth + "-01"
        }
        // Asks for page 1 with up to 100 records across the three-month span.
        handleApiDataObserver(
            repository.getJiri(
                1,
                100,
                beginStr,
                endStr,
                typeStr,
                ""
            ), object : IApiResult<JiriBean> {
                override fun onSuccess(bean: JiriBean) {
                    jiriState.value = true
                    // 将3个月数据合并处理
                    val dates = ArrayList<String>()
                    // Only dates longer than 10 characters are kept, cut to yyyy-MM-dd and
                    // stripped of hyphens; e.g. 2024-05-01 00:00:00 becomes 20240501. The
                    // collected list is then passed to the holder.
                    bean.data.records.forEach {
                        val date = it.date
                        if (date != null && date.length > 10) {
                            // 取出前10位，如：yyyy-MM-dd 抛去后面HH:mm:ss
                            val str: String = date.substring(0, 10)
                            // 格式化为yyyyMMdd
                            dates.add(str.replace("-", ""))
                        }
                    }
                    // 设置到数据池
                    CalendarViewDataHolder.setJiriDays(dates)
                }

                override fun onError(e: Throwable) {
                    // On failure only jiriState changes; the holder's jiri days stay as they were.
                    jiriState.value = false
                }
            }
        )
    }

    /**
     * 清理吉日数据
     */
    fun clearJiri() {
        // Empties the holder's jiri days, deselects the type, and reports state true, as after a
        // successful load.
        CalendarViewDataHolder.setJiriDays(ArrayList())
        jiriSelIdx.value = -1
        jiriState.value = true
    }

    /**
     * 按当前星座名称及日期请求星座数据
     */
    fun getXzys() {
        if (xz.value == null || xzDate.value == null) return
        val name = xzName.value
        // The year parameter is the first "-"-separated part of xzDate with dots removed; a string
        // without "-" is used whole.
        val params = xzDate.value.split("-")
        val year = params[0].replace(".", "")
        handleApiDataObserver(repository.getXzys(name, year), object : IApiResult<XzysBean> {
            override fun onSuccess(bean: XzysBean) {
                xzysBean.value = bean.data
            }
        })
    }

    /**
     * 天气数据
     * （通过经纬度或地址）
     */
    fun getWeatherData() {
        // 地点
        val longitude = WeatherManager.currentLongitude
        val latitude = WeatherManager.currentLatitude
        val address = WeatherManager.currentAddress
        val observable =
            if (longitude != 0.0 || latitude != 0.0) {
                repository.getAllWeatherInfo(longitude, latitude)
            } else {
                if (address.isBlank()) return
                repository.getAllWeatherInfo(0.0, 0.0, address)
            }

        handleApiDataObserver(
            observable,
            object : IApiResult<AllWeatherInfoBean> {
                override fun onSuccess(bean: AllWeatherInfoBean) {
                    weatherData.value = bean.data
                }

                // Weather failures are ignored, and the last weatherData value remains.
                override fun onError(e: Throwable) {
                }
            }
        )
    }

    /**
     * 获取历史上的今天
     */
    fun getHistoryToday() {
        val month = DateUtil.getCurrentMonth()
        val day = DateUtil.getCurrentDay()
        // Builds an MMdd key from the device date, not from currentDate; e.g. March 5 gives 0305.
        val monthStr = if (month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10) "0$day" else day.toString()
        handleApiDataObserver(
            repository.getHistoryToday(monthStr + dayStr),
            object : IApiResult<HistoryTodayBean> {
                override fun onSuccess(bean: HistoryTodayBean) {
                    // Posts at most the first two events of the day.
                    if (bean.data.list.size > 2) {
                        historyTodayList.value = bean.data.list.subList(0, 2)
                    } else {
                        historyTodayList.value = bean.data.list
                    }
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    /**
     * 获取日测验列表
     */
    fun getDailyTestList() {
        handleApiDataObserver(
            repository.getDailyTestList(),
            object : IApiResult<DailyTestBean> {
                override fun onSuccess(bean: DailyTestBean) {
                    // Replaces the whole list with the response data.
                    dailyTestList.value = bean.data
                }
            }, true
        )
    }
}
