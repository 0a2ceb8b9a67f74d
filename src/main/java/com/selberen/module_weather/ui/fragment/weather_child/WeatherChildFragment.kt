/*
 * Shows one weather tab: it copies a WeatherTabBean from the arguments into the view model, asks
 * the view model to load data, and draws what the view model's LiveData emit into the bound views
 * and two Compose panels. Observers set up in initObserver turn the weather bean, the 24-hour list
 * and the 15-day list into header text, colors, a sunrise-to-sunset gauge, an air-pollution chart
 * and two forecast views. Pull-to-refresh goes through onGetData. For type 1 it posts a
 * WeatherGetLocationEvent and fetches only when a GetLocationWeatherDataEvent comes back. The
 * fragment registers with EventBus in initView and unregisters in onDestroy, and it clears or
 * loads the feed ad card when the VIP state changes.
 */
package com.selberen.module_weather.ui.fragment.weather_child

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selberen.library_base.mvvm.base.BaseRefreshMvvmFragment
import com.selberen.library_business.bean.weather.AllWeatherInfoBean
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.event.account.VipStateChangeEvent
import com.selberen.library_business.event.weather.GetWeatherDataSuccessEvent
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.SvgaImageHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.permission.LocationPermissionHelper
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_business.ui.dialog.BusinessCommonDialog
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.StringUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_weather.R
import com.selberen.module_weather.bean.Weather15DaysBean
import com.selberen.module_weather.bean.Weather24HoursBean
import com.selberen.module_weather.bean.WeatherTabBean
import com.selberen.module_weather.databinding.WeatherFragmentWeatherChildBinding
import com.selberen.module_weather.event.GetLocationWeatherDataEvent
import com.selberen.module_weather.event.WeatherGetLocationEvent
import com.selberen.module_weather.helper.WeatherHelper
import com.selberen.module_weather.ui.adapter.Weather24HoursAdapter
import com.selberen.module_weather.ui.dialog.ShengHuoZhiShuTipDialog
import com.selberen.module_weather.ui.view.Recent15DaysWeatherView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Refresh-capable MVVM fragment that is also the click listener for its own weather-alert bar,
 * routed through onClick by view id.
 */
class WeatherChildFragment :
    BaseRefreshMvvmFragment<WeatherChildViewModel, WeatherFragmentWeatherChildBinding>(),
    View.OnClickListener {

    init {
        TAG = "WeatherChildFragment"
    }

    override fun getLayoutId() = R.layout.weather_fragment_weather_child

    override fun isNeedShowLoad() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Reads the tab under the "weather" key. With no argument the view model keeps its own
        // defaults; a value of another serializable type makes the cast throw. Only address is
        // LiveData here, so the UI observing it updates, while type, lat and lng are plain fields
        // read later by onGetData and the observers.
        arguments?.apply {
            getSerializable("weather")?.also {
                it as WeatherTabBean
                viewModel.type = it.type
                viewModel.address.value = it.address
                viewModel.lat = it.lat
                viewModel.lng = it.lng
            }
        }

        databinding.apply {
            weatherCclWeatherAlarm.setOnClickListener(this@WeatherChildFragment)
            // Both Compose panels read view-model LiveData through observeAsState, so they stay
            // empty until the life index data arrive and then recompose on each later change.
            weatherCpvShzs.setContent { ShengHuoZhiShuView() }
            weatherCpvYx.setContent { YouXianBox {  } }
        }
        // Registration must stay paired with the unregister in onDestroy; while registered, the
        // two @Subscribe methods below receive events.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 加载广告
     */
    private fun loadAdvert() {
        AdvertCoverHelper.loadAdvertByCoverXxl(
            requireActivity(), VarConfig.ADVERT_WEATHER_XXL_INFO, databinding.weatherCardXxl, 20f
        )
    }

    /**
     * Called by the base refresh fragment to load data. On a user refresh of a type 1 tab, the
     * location is requested through a WeatherGetLocationEvent instead of fetching right away; the
     * fetch happens later in onGetLocationWeatherData. Every other case fetches at once.
     */
    override fun onGetData() {
        if (viewModel.isRefreshing) {
            // Counts the refresh as an analytics event before any data request is made.
            UMengHelper.onUMEvent(requireContext(), "refresh_weather_data")
            if (viewModel.type == 1) {
                EventBus.getDefault().post(WeatherGetLocationEvent())
            } else {
                getWeatherData()
            }
        }else{
            getWeatherData()
        }
    }

    /**
     * Single entry point for loading, used both by onGetData and by the location event handler.
     */
    private fun getWeatherData(){
        viewModel.getWeatherData()
    }

    override fun getListAdapter(): RecyclerView.Adapter<BaseViewHolder>? = null

    override fun initObserver() {
        //天气信息
        viewModel.weatherDataBean.observe(this) {
            // A null emission is ignored, so the views keep showing the last data.
            it ?: return@observe
            initWeatherInfo(it)
            //空气污染
            initAirPollution(it.airQuality)

            // Posts the address and weather onward only for type 1, and only when the address is
            // not the literal "上海市" and neither current coordinate equals its fixed value. Because
            // the terms are joined with &&, a match on latitude alone or on longitude alone is
            // enough to skip the post.
            if (viewModel.type == 1 &&
                viewModel.address.value != "上海市" &&
                WeatherManager.currentLatitude != 31.40527 &&
                WeatherManager.currentLongitude != 121.48941
            ) {
                //把位置和天气数据发送出去
                EventBus.getDefault().post(
                    GetWeatherDataSuccessEvent(
                        viewModel.address.value!!, it
                    )
                )
            }
        }
        //24小时天气
        viewModel.weather24HourList.observe(this) {
            // Maps each raw hourly item to the adapter's bean. The temperature is truncated by
            // toInt, so 23.7 becomes 23, and skycon is also turned into a type by WeatherHelper.
            val weather24HourNewList = mutableListOf<Weather24HoursBean>()
            for (item in it) {
                weather24HourNewList.add(
                    Weather24HoursBean(
                        item.datetime,
                        item.temperature.toInt(),
                        WeatherHelper.weatherEnStr2Type(item.skycon),
                        item.skyconDescription,
                        item.skycon,
                        item.skyconImg
                    )
                )
            }
            // Each emission replaces the whole 24-hour list.
            init24HoursRcv(weather24HourNewList)
        }
        //15日天气
        viewModel.weather15DayList.observe(this) {
            val weather15DayNewList = mutableListOf<Weather15DaysBean>()
            for (item in it) {
                // Each datetime string is turned into a timestamp and then a Calendar, and year,
                // month and day are taken from that Calendar. The temperatures are not part of
                // this bean; init15DaysRcv reads them from the view model.
                DateUtil.timeStamp2Calendar(
                    TimeUtil.dateString2Stamp(item.datetime)
                ).apply {
                    weather15DayNewList.add(
                        Weather15DaysBean(
                            DateUtil.getYear(this),
                            DateUtil.getMonth(this),
                            DateUtil.getDay(this),
                            WeatherHelper.weatherEnStr2Type(item.skycon),
                            item.skyconDescription,
                            item.skyconImg
                        )
                    )
                }
            }
            init15DaysRcv(weather15DayNewList)
        }
    }

    @Composable
    private fun ShengHuoZhiShuView() {
        // Both states are read on every composition, so a change to either the life indices or the
        // weather bean redraws the panel.
        val shzsData = viewModel.weatherShzs.observeAsState()
        val weatherData = viewModel.weatherDataBean.observeAsState()
        // Until both values exist the panel draws nothing, which leaves the 270dp card out
        // entirely.
        if (shzsData.value == null || weatherData.value == null) return
        // List order is the grid order, filled row by row. Each map holds the label under "title",
        // the short value under "desc", the dialog text under "tip" and an icon under "resId", and
        // these are cast back to their types when a cell is drawn.
        val shzsList = mutableListOf<Map<String, Any?>>(
            mutableMapOf(
                "title" to "穿衣指数",
                "desc" to shzsData.value!!.clothes.title,
                "tip" to shzsData.value!!.clothes.desc,
                "resId" to R.mipmap.weather_icon_zhzs_cy
            ),
            mutableMapOf(
                "title" to "紫外线指数",
                "desc" to shzsData.value!!.uv.title,
                "tip" to shzsData.value!!.uv.desc,
                "resId" to R.mipmap.weather_icon_zhzs_zwx
            ),
            mutableMapOf(
                "title" to "防晒指数",
                "desc" to shzsData.value!!.beauty.title,
                "tip" to shzsData.value!!.beauty.desc,
                "resId" to R.mipmap.weather_icon_zhzs_fs
            ),
            mutableMapOf(
                "title" to "洗车指数",
                "desc" to shzsData.value!!.wash_car.title,
                "tip" to shzsData.value!!.wash_car.desc,
                "resId" to R.mipmap.weather_icon_zhzs_xc
            ),
            mutableMapOf(
                "title" to "感冒指数",
                "desc" to shzsData.value!!.cold.title,
                "tip" to shzsData.value!!.cold.desc,
                "resId" to R.mipmap.weather_icon_zhzs_gm
            ),
            mutableMapOf(
                "title" to "晾晒指数",
                "desc" to shzsData.value!!.ls.title,
                "tip" to shzsData.value!!.ls.desc,
                "resId" to R.mipmap.weather_icon_zhzs_ls
            ),
            mutableMapOf(
                "title" to "旅游指数",
                "desc" to shzsData.value!!.travel.title,
                "tip" to shzsData.value!!.travel.desc,
                "resId" to R.mipmap.weather_icon_zhzs_ly
            ),
            mutableMapOf(
                "title" to "运动指数",
                "desc" to shzsData.value!!.sports.title,
                "tip" to shzsData.value!!.sports.desc,
                "resId" to R.mipmap.weather_icon_zhzs_yd
            ),
            mutableMapOf(
                "title" to "钓鱼指数",
                "desc" to shzsData.value!!.dy.title,
                "tip" to shzsData.value!!.dy.desc,
                "resId" to R.mipmap.weather_icon_zhzs_dy
            ),
            mutableMapOf(
                "title" to "中暑指数",
                "desc" to shzsData.value!!.zs.title,
                "tip" to shzsData.value!!.zs.desc,
                "resId" to R.mipmap.weather_icon_zhzs_zs
            ),
            mutableMapOf(
                "title" to "晨练指数",
                "desc" to shzsData.value!!.cl.title,
                "tip" to shzsData.value!!.cl.desc,
                "resId" to R.mipmap.weather_icon_zhzs_cl
            ),
            mutableMapOf(
                "title" to "约会指数",
                "desc" to shzsData.value!!.yh.title,
                "tip" to shzsData.value!!.yh.desc,
                "resId" to R.mipmap.weather_icon_zhzs_yh
            )
        )
        // Fixed 270dp card. The title text takes its height first, and the three rows below split
        // the rest equally through weight(1f).
        Column(
            modifier = Modifier
                .padding(
                    start = 10.dp,
                    top = 10.dp,
                    end = 10.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .height(270.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFF4C342C27)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "生活指数",
                modifier = Modifier.padding(
                    start = 6.dp,
                    top = 12.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
                color = Color.White,
                fontSize = 13.sp,
            )
            // Lays the list out as 3 rows of 4 cells. The cell index is i * 4 + j, so row 2,
            // column 3 gives 11, the twelfth and last entry.
            for (i in 0 until 3) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    for (j in 0 until 4) {
                        val index = i * 4 + j
                        // Skips cells past the end of the list, so a shorter list leaves blank
                        // slots instead of going out of bounds.
                        if (index <= shzsList.size - 1) {
                            val item = shzsList[index]
                            Column(
                                modifier = Modifier
                                    .width(85.dp)
                                    .fillMaxHeight()
                                    .clickable {
                                        // A tap opens a dialog with the entry's label and its
                                        // longer "tip" text.
                                        ShengHuoZhiShuTipDialog(
                                            requireContext(),
                                            item["title"] as String,
                                            item["tip"] as String
                                        ).show()
                                    },
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                ComposeImage(
                                    modifier = Modifier.size(38.dp),
                                    resId = item["resId"] as Int
                                )
                                Text(
                                    text = item["desc"] as String,
                                    modifier = Modifier.padding(top = 4.dp),
                                    color = Color(0xFFF5F3F3),
                                    fontSize = 11.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 悠闲: the leisure indices of the day (travel, fishing, morning exercise, dating) in one card,
     * shown once the weather data is there; a tap runs [onClick].
     */
    @Composable
    private fun YouXianBox(onClick: () -> Unit) {
        val index = viewModel.weatherShzs.observeAsState().value ?: return
        Column(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFF4C342C27))
                .clickable { onClick() }
                .padding(start = 6.dp, top = 12.dp, end = 6.dp, bottom = 12.dp)
        ) {
            Text(text = "悠闲", color = Color.White, fontSize = 13.sp)
            Text(
                text = "旅游 ${index.travel.title}  钓鱼 ${index.dy.title}  晨练 ${index.cl.title}  约会 ${index.yh.title}",
                modifier = Modifier.padding(top = 6.dp),
                color = Color(0xFFF5F3F3),
                fontSize = 11.sp
            )
        }
    }

    /**
     * 天气详细信息
     */
    private fun initWeatherInfo(weather: AllWeatherInfoBean.DataBean) {
        //背景图
        GlideUtil.loadNetImage(
            databinding.weatherIvBg, weather.skyconImgBack, DiskCacheStrategy.NONE
        )
        // The animated background is loaded in addition to the static Glide image above it.
        SvgaImageHelper.decodeFromUrl(
            requireContext(), databinding.weatherSvgaBg, weather.backSvg
        )
        //实时天气
        databinding.weatherTvTemperature.text = weather.temperature.toInt().toString()
        // The trailing separator places the weather description in front of the air quality text
        // in the same line.
        databinding.weatherTvWeatherNow.text = "${weather.skyconDescription}  |  "
        databinding.weatherTvAirNow.text =
            "${weather.air_qualityDescriptionChn}${weather.aqi}"
        // Picks the badge color from the Chinese air-quality grade. Any other text, including
        // null, matches no branch and keeps the color from before.
        when (weather.air_qualityDescriptionChn) {
            "优" -> databinding.weatherCclAirNow
                .setContainerBackgroundColor(android.graphics.Color.parseColor("#7ABA12"))

            "良" -> databinding.weatherCclAirNow
                .setContainerBackgroundColor(android.graphics.Color.parseColor("#D0D50B"))

            "轻度" -> databinding.weatherCclAirNow
                .setContainerBackgroundColor(android.graphics.Color.parseColor("#E49C1C"))

            "中度" -> databinding.weatherCclAirNow
                .setContainerBackgroundColor(android.graphics.Color.parseColor("#BE1916"))

            "重度" -> databinding.weatherCclAirNow
                .setContainerBackgroundColor(android.graphics.Color.parseColor("#6F007A"))

            "严重" -> databinding.weatherCclAirNow
                .setContainerBackgroundColor(android.graphics.Color.parseColor("#480C21"))
        }
        //天气预警
        weather.alertDescription?.apply {
            // The alert bar is shown only for a non-empty description. An empty string takes the
            // else branch, and null takes the run branch; both hide the bar.
            if (isNotEmpty()) {
                ViewHelper.setVisibility(true, databinding.weatherCclWeatherAlarm)
                databinding.weatherTvWeatherAlarm.text = weather.alertDescription
                // Focus is requested on the alert text each time it is set.
                databinding.weatherTvWeatherAlarm.requestFocus()
            } else {
                ViewHelper.setVisibility(false, databinding.weatherCclWeatherAlarm)
            }
        } ?: run {
            ViewHelper.setVisibility(false, databinding.weatherCclWeatherAlarm)
        }

        // Humidity is taken as a fraction and truncated, so 0.634 shows as 63%.
        databinding.weatherTvSd.text =
            "湿度  ${(weather.humidity * 100f).toInt()}%"
        // Direction and grade are joined with no space, followed by the unit character.
        databinding.weatherTvWindDirection.text =
            weather.windDirection + weather.windGrade + "级"
        databinding.weatherTvTg.text =
            "体感  ${weather.apparentTemperature.toInt()}℃"
        databinding.weatherTvAirPress.text = "气压${weather.pressure}"
        databinding.weatherTvTemperatureMinMax.text =
            "${weather.temperatureMin.toInt()} / ${weather.temperatureMax.toInt()}°"
        databinding.weatherTvSunupValue.text = weather.astro.sunrise
        databinding.weatherTvSundownValue.text = weather.astro.sunset
        SvgaImageHelper.decodeFromUrl(
            requireContext(),
            databinding.weatherSvgaXiaoren,
            weather.skyconSvg
        )

        //计算日出日落占比
        var progressValue = 0
        // Reads the device's current time once, and the gauge position is computed from it.
        val currentHour = DateUtil.getCurrentHour()
        val currentMinute = DateUtil.getCurrentMinute()
        // With no sunrise or sunset string the method stops here, and setProgress is never called,
        // so the gauge keeps its earlier value.
        if (weather.astro.sunrise.isNullOrEmpty() || weather.astro.sunset.isNullOrEmpty()) {
            return
        }
        //日出时间
        val sunRiseHour = weather.astro.sunrise!!.split(":")[0].toInt()
        // Expects "HH:mm". A string with no ':' makes index [1] throw, and a part that is not a
        // number makes toInt throw.
        val sunRiseMinute = weather.astro.sunrise!!.split(":")[1].toInt()
        //日落时间
        val sunSetHour = weather.astro.sunset!!.split(":")[0].toInt()
        val sunSetMinute = weather.astro.sunset!!.split(":")[1].toInt()

        // Before or exactly at sunrise the gauge shows 0.
        if (currentHour < sunRiseHour || (currentHour == sunRiseHour && currentMinute <= sunRiseMinute)) {
            //未日出
            progressValue = 0
        } else if ((currentHour == sunRiseHour && currentMinute > sunRiseMinute) || currentHour > sunRiseHour) {
            // Between sunrise and sunset, the gauge is the share of daylight that has passed. It
            // uses seconds, and the denominator is multiplied by 1F so the division is done in
            // float. Example: sunrise 06:00, sunset 18:00, now 12:30 gives 23400 / 43200 * 100 =
            // 54.16, shown as 54. A negative minute difference is offset by the hours, so 05:50 to
            // 06:10 gives 3600 - 2400 = 1200 seconds.
            if (currentHour < sunSetHour || (currentHour == sunSetHour && currentMinute < sunSetMinute)) {
                //未日落
                progressValue = (((currentHour - sunRiseHour) * 3600 + ((currentMinute - sunRiseMinute) * 60)) / (((sunSetHour - sunRiseHour) * 3600 + (sunSetMinute - sunRiseMinute) * 60) * 1F) * 100f)
                    .toInt()
            } else if ((currentHour == sunSetHour && currentMinute >= sunSetMinute) || currentHour > sunSetHour) {
                //已日落
                progressValue = 100
            }
        }
        // Any time at or after sunset gives 100.
        databinding.weatherSumdSun.setProgress(progressValue)
    }

    /**
     * 24小时天气
     */
    private fun init24HoursRcv(
        weather24HoursList: List<Weather24HoursBean>
    ) {
        // Each emission builds a new horizontal layout manager and a new adapter over a mutable
        // copy of the list.
        databinding.weatherRcv24hours.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = Weather24HoursAdapter(weather24HoursList.toMutableList())
        }
    }

    /**
     * 15日天气
     */
    private fun init15DaysRcv(
        weather15DayList: MutableList<Weather15DaysBean>
    ) {
        // The title count follows the list size, so 15 items give "15日天气预报".
        databinding.weatherTv15dayTitle.text = "${weather15DayList.size}日天气预报"
        databinding.weatherRecent15DaysWv.run {
            setOnDisallowInterceptListener(object : Recent15DaysWeatherView.IOnDisallowInterceptListener{
                override fun onDisallowIntercept(view: View, disallowIntercept: Boolean) {
                    // Passes the flag to the view's grandparent, so that parent stops or resumes
                    // intercepting touch events when the 15-day view asks.
                    view.parent.parent.requestDisallowInterceptTouchEvent(disallowIntercept)
                }

            })
            // Temperatures come from the view model's lists, not from the beans. They are set
            // before the weather list and then laid out again.
            setTemperatures(
                viewModel.maxTemperatures,
                viewModel.minTemperatures
            )
            setWeather(weather15DayList)
            //更新视图
            requestLayout()
        }
    }

    private fun initAirPollution(
        weather: AllWeatherInfoBean.DataBean.AirQualityBean
    ) {
        // Titles, colors and values are three parallel lists of six, matched by position. The
        // order PM10, PM2.5, NO2, SO2, O3, CO must be the same in all three.
        databinding.weatherAcvKqwrzs.run {
            setTitles(mutableListOf("PM10", "PM2.5", "NO2", "SO2", "O3", "CO"))
            setColors(
                mutableListOf(
                    android.graphics.Color.parseColor("#F29B3B"),
                    android.graphics.Color.parseColor("#FFC3A2"),
                    android.graphics.Color.parseColor("#F29B3B"),
                    android.graphics.Color.parseColor("#FAD077"),
                    android.graphics.Color.parseColor("#F3A374"),
                    android.graphics.Color.parseColor("#EA9343")
                )
            )
            setProgress(
                mutableListOf(
                    weather.pm10,
                    weather.pm25,
                    weather.no2,
                    weather.so2,
                    weather.o3,
                    weather.co
                )
            )
            // Redraws the chart after its data have been replaced.
            invalidate()
        }
        // The number labels show the same six values as the chart, formatted by StringUtil.
        databinding.weatherTvPm10.text = StringUtil.formatFloatString(weather.pm10)
        databinding.weatherTvPm25.text = StringUtil.formatFloatString(weather.pm25)
        databinding.weatherTvNo2.text = StringUtil.formatFloatString(weather.no2)
        databinding.weatherTvO3.text = StringUtil.formatFloatString(weather.o3)
        databinding.weatherTvCo.text = StringUtil.formatFloatString(weather.co)
        databinding.weatherTvSo2.text = StringUtil.formatFloatString(weather.so2)
    }

    /**
     * The base refresh class drives pull-to-refresh through this layout.
     */
    override fun getRefreshLayout(): SmartRefreshLayout = databinding.weatherSrl

    /**
     * Left empty; the list adapter is null, so there is no list data to set up.
     */
    override fun initListData() {
    }

    /**
     * Runs on the EventBus posting thread, since no thread mode is given.
     */
    @Subscribe
    fun onGetLocationWeatherData(event: GetLocationWeatherDataEvent) {
        // Only type 1 tabs reload, so the same event sent to every tab fragment refreshes only
        // those.
        if (viewModel.type == 1) {
            getWeatherData()
        }
    }

    @Subscribe
    fun onVipStateChange(event: VipStateChangeEvent) {
        // For VIP users the ad card is cleared; otherwise the feed ad is loaded into it. This
        // handler is the only place that calls loadAdvert.
        if (event.isVip) {
            //清除广告
            AdvertCoverHelper.clearAdvert(databinding.weatherCardXxl)
        } else {
            //加载广告
            loadAdvert()
        }
    }

    /**
     * Only the alert bar is registered with this listener; it opens a dialog with the current
     * alert text.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.weather_ccl_weather_alarm -> {
                if (viewModel.weatherDataBean == null) return
                BusinessCommonDialog(
                    requireContext(), "天气预警", viewModel.weatherDataBean.value!!.alertDescription, ""
                ).run {
                    show()
                }
            }
        }
    }

    /**
     * 获取分享视图和背景图
     */
    fun getShareView(block: (shareLayout: View, headerBitmap: Bitmap) -> Unit) {
        // Without loaded weather data the callback is never called.
        viewModel.weatherDataBean.value ?: return
        databinding.weatherLlShare.run {
            // Passes the shareable layout and a bitmap made from the current background drawable,
            // so the image must already be set on weatherIvBg.
            block.invoke(this, databinding.weatherIvBg.drawable.toBitmap())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location permission helper, and unregisters from EventBus to match the
        // register in initView.
        LocationPermissionHelper.destroy()
        EventBus.getDefault().unregister(this)
    }
}
