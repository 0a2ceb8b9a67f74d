/*
 * Hosts the weather tab: a ViewPager with a location page first and one page per saved city, a
 * Compose dot indicator, a banner advert and an image-share action. Control runs from a location
 * request, or a fixed fallback address on the permission helper's other callbacks, through
 * WeatherManager into a LocationChangedEvent that this fragment itself subscribes to. That event
 * loads the view model's city list, and its observer either rebuilds the pager adapter or only
 * re-selects a tab. The refresh flag, the last refresh time and coordinates, and mIsUpdateVp
 * together decide which of these the observer does.
 */
package com.selberen.module_weather.ui.fragment.weather

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.event.account.VipStateChangeEvent
import com.selberen.library_business.event.main.BottomNavigationReInitEvent
import com.selberen.library_business.event.weather.LocationChangedEvent
import com.selberen.library_business.event.weather.UpdateWeatherEvent
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.LocationHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.permission.LocationPermissionHelper
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_business.ui.dialog.OnePageShareWxImageDialog
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.JumpUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_weather.R
import com.selberen.module_weather.bean.WeatherTabBean
import com.selberen.module_weather.databinding.WeatherFragmentWeatherBinding
import com.selberen.module_weather.event.AddCityEvent
import com.selberen.module_weather.event.DelCityEvent
import com.selberen.module_weather.event.GetLocationWeatherDataEvent
import com.selberen.module_weather.event.WeatherGetLocationEvent
import com.selberen.module_weather.ui.activity.city_manager.CityManageActivity
import com.selberen.module_weather.ui.adapter.WeatherTabAdapter
import com.selberen.module_weather.ui.fragment.weather_child.WeatherChildFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

/**
 * Registers the fragment with ARouter under this path so it can be looked up by path rather than
 * by class.
 */
@Route(path = "/weather/WeatherFragment")
class WeatherFragment : BaseMvvmFragment<WeatherViewModel, WeatherFragmentWeatherBinding>(),
    BottomNavigationView.IOnBottomNavigationItemChangeListener,
    ViewPager.OnPageChangeListener,
    View.OnClickListener{

    override fun getLayoutId() = R.layout.weather_fragment_weather

    /**
     * REFRESH_WEATHER_DATA_INTERVAL converts a minute setting to milliseconds, so a setting of 10
     * gives 10 × 1000 × 60 = 600,000 ms.
     */
    companion object {
        /**刷新天气的距离米*/
        const val REFRESH_WEATHER_DISTANCE_METER = 5000
        /**刷新天气的时间间隔 ms*/
        val REFRESH_WEATHER_DATA_INTERVAL = VarConfig.WEATHER_REFRESH_INTERVAL * 1000 * 60
    }

    /**是否要刷新天气数据*/
    private var mIsRefreshWeatherData = false
    /**上次刷新天气数据的时间*/
    private var mLastRefreshWeatherDataTime = 0L
    /**上次刷新天气数据的位置纬度*/
    private var mLastLatitude = 0.0
    /**上次刷新天气数据的位置经度*/
    private var mLastLongitude = 0.0

    /**是否需要更新ViewPager*/
    private var mIsUpdateVp = false

    /**
     * The reset before the first getLocation zeroes the stored coordinates, so the first location
     * fix always counts as a refresh and builds the pager.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        EventBus.getDefault().post(BottomNavigationReInitEvent(this, TAG))
        // Registration here is undone in onDestroy; all @Subscribe handlers below depend on it.
        EventBus.getDefault().register(this)
        databinding.run {
            weatherLlTopClick.setOnClickListener(this@WeatherFragment)
            weatherIvShare.setOnClickListener(this@WeatherFragment)
            weatherIvAdvertTextOnlyClose.setOnClickListener(this@WeatherFragment)
            weatherVp.addOnPageChangeListener(this@WeatherFragment)
            weatherCpvIndicator.setContent { WeatherIndicatorView() }
        }
        resetRefreshWeatherDataState()
        getLocation(false)
        loadAdvert()
    }

    private fun loadAdvert(){
        AdvertCoverHelper.loadAdvertByCoverBanner(
            requireActivity(), VarConfig.ADVERT_WEATHER_BANNER_INFO,
            databinding.weatherFlAdvertBannerContainer, 100F)
    }

    @Composable
    private fun WeatherIndicatorView() {
        // Nothing is drawn until the city list has items, so with no saved cities no dots appear
        // even though the location page exists.
        val cityList = viewModel.cityListData.observeAsState(emptyList())
        if (cityList.value.isEmpty()) return
        val currentPageState = viewModel.tabPosition.collectAsState()
        Row(
            modifier = Modifier.padding(start = 40.dp, top = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                for (i in 0 until cityList.value.size + 1) {
                    Box(
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .size(5.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(
                                if (currentPageState.value == i) Color.White
                                else Color(0xFFBEBEBE)
                            )
                    )
                }
            }
        )
    }

    override fun initObserver() {
        viewModel.cityListData.observe(this){
            if (it == null) return@observe
            // When the refresh flag is set and an adapter exists that does not need rebuilding,
            // the current page is only re-selected and child pages are told to fetch data.
            // Otherwise the adapter is rebuilt from scratch.
            if (mIsRefreshWeatherData){
                if (databinding.weatherVp.adapter != null && !mIsUpdateVp){
                    if (databinding.weatherVp.adapter!!.count >= viewModel.tabPosition.value)
                        databinding.weatherVp.currentItem = viewModel.tabPosition.value
                    setTabPosition(viewModel.tabPosition.value)
                    EventBus.getDefault().post(GetLocationWeatherDataEvent())
                }else {
                    // Type 1 is the location page, which takes the address and coordinates stored
                    // by initTabAdapter. Type 2 pages are saved cities with zero coordinates,
                    // identified by city name only.
                    val list = arrayListOf<WeatherTabBean>()
                    val address = viewModel.address
                    val lng = viewModel.lng
                    val lat = viewModel.lat
                    list.add(WeatherTabBean(1, address, lng, lat))
                    it.forEach { city ->
                        list.add(WeatherTabBean(2, city.city, 0.0, 0.0))
                    }
                    databinding.weatherVp.setAdapter(WeatherTabAdapter(childFragmentManager, list))
                    databinding.weatherVp.setCurrentItem(viewModel.tabPosition.value)
                    // Clearing the flag after the rebuild means later emissions take the cheaper
                    // re-select branch until an add, delete, update or tab reselect sets it again.
                    mIsUpdateVp = false
                }
            }else{
                // A nearby fix within the refresh interval leaves the pages untouched, and only
                // the tab state and title are synced.
                setTabPosition(viewModel.tabPosition.value)
            }
        }
        viewModel.curAddressTitle.observe(this){
            databinding.weatherTvAddress.text = it
        }
    }

    /**
     * 获取位置
     */
    private fun getLocation(isRequestPermission: Boolean) {
        // The first callback starts a real location request. Each of the other three falls back to
        // the same fixed address and coordinates, so the pager is still built when no location is
        // obtained.
        LocationPermissionHelper.request(this@WeatherFragment, isRequestPermission,
            { requestLocation() },
            { initTabAdapter("上海市", 121.48941, 31.40527) },
            { initTabAdapter("上海市", 121.48941, 31.40527) },
            { initTabAdapter("上海市", 121.48941, 31.40527) }
        )
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 请求位置
     */
    private fun requestLocation(){
        // The loading state is shown only before the first adapter exists, so later refreshes do
        // not cover pages already on screen.
        if (databinding.weatherVp.adapter == null) onLoading()
        LocationHelper.requestSingleLocation(
            requireContext(), object : LocationHelper.ILocationChangeListener {
                override fun onLocationChanged(
                    latitude: Double,
                    longitude: Double,
                    address: String?,
                    name: String?
                ) {
                    onLoadSuccess()
                    //设置天气管理器的地址信息
                    WeatherManager.setLocationResult(latitude, longitude, address, name)
                    // This must run before the post below, because the event leads through
                    // initTabAdapter to the cityListData observer, which reads
                    // mIsRefreshWeatherData.
                    setIsRefreshWeatherData()
                    EventBus.getDefault().post(
                        LocationChangedEvent(mIsRefreshWeatherData, WeatherManager.getShowAddress())
                    )
                }
            }
        )
    }

    @Subscribe
    fun onLocationChangedEvent(event: LocationChangedEvent){
        // When the shown address equals the fallback name, the fixed coordinates are used instead
        // of WeatherManager's.
        if (WeatherManager.getShowAddress() != "上海市")
            initTabAdapter(WeatherManager.getShowAddress(), WeatherManager.currentLongitude, WeatherManager.currentLatitude)
        else
            initTabAdapter("上海市", 121.48941, 31.40527)
    }

    /**
     * 设置刷新天气数据
     */
    private fun setIsRefreshWeatherData(){
        val curLatitude = WeatherManager.currentLatitude
        val curLongitude = WeatherManager.currentLongitude
        // No list has loaded yet, so this is the first fix: refresh and record the baseline time
        // and position.
        if (viewModel.cityListData.value == null) {
            mIsRefreshWeatherData = true
            mLastRefreshWeatherDataTime = System.currentTimeMillis()
            mLastLatitude = curLatitude
            mLastLongitude = curLongitude
            return
        }
        // The distance is compared with REFRESH_WEATHER_DISTANCE_METER. For example, moving 6,000
        // from the last position exceeds 5,000 and forces a refresh.
        val distance = abs(LocationHelper.calculateDistanceByCoordinate(
            mLastLatitude, mLastLongitude, curLatitude, curLongitude
        ))
        // A zero stored coordinate is the sentinel left by resetRefreshWeatherDataState, so any
        // reset forces a refresh regardless of distance.
        if (mLastLatitude == 0.0 || mLastLongitude == 0.0 || distance > REFRESH_WEATHER_DISTANCE_METER) {
            mIsRefreshWeatherData = true
            mLastRefreshWeatherDataTime = System.currentTimeMillis()
            mLastLatitude = curLatitude
            mLastLongitude = curLongitude
        } else if (System.currentTimeMillis() - mLastRefreshWeatherDataTime > REFRESH_WEATHER_DATA_INTERVAL) {
            mIsRefreshWeatherData = true
            mLastRefreshWeatherDataTime = System.currentTimeMillis()
            mLastLatitude = curLatitude
            mLastLongitude = curLongitude
        }else{
            // A nearby fix within the interval leaves the flag false. The cityListData observer then
            // only syncs the tab title and does not reload.
            mIsRefreshWeatherData = false
        }
    }

    @Subscribe
    fun onWeatherGetLocation(event: WeatherGetLocationEvent){
        // Resetting first makes the coming location fix count as a refresh.
        resetRefreshWeatherDataState()
        getLocation(false)
    }

    /**
     * 设置Tab位置
     */
    private fun setTabPosition(tabPosition: Int) {
        viewModel.tabPosition.value = tabPosition
        // The title comes from the adapter page at that index, or is empty while no adapter is
        // set. tabPosition also drives the indicator dots.
        viewModel.curAddressTitle.value = databinding.weatherVp.adapter?.getPageTitle(tabPosition)?.toString() ?: ""
    }


    @Subscribe
    fun onAddCity(event: AddCityEvent){
        // Adding a city changes the page count, so the pager returns to the location page and
        // mIsUpdateVp forces the observer to rebuild the adapter.
        setTabPosition(0)
        resetRefreshWeatherDataState()
        mIsUpdateVp = true
        getLocation(false)
    }

    @Subscribe
    fun onDelCity(event: DelCityEvent){
        // Deleting a city follows the same path as adding one: return to page 0, reset the refresh
        // state, force a rebuild and re-locate.
        setTabPosition(0)
        resetRefreshWeatherDataState()
        mIsUpdateVp = true
        getLocation(false)
    }

    @Subscribe
    fun onUpdateWeather(event: UpdateWeatherEvent){
        // Unlike add and delete, the index carried by the event is kept, so the rebuilt adapter
        // opens on that page.
        setTabPosition(event.idx)
        resetRefreshWeatherDataState()
        mIsUpdateVp = true
        getLocation(false)
    }

    /**
     * 初始化Table的Adapter
     */
    private fun initTabAdapter(address: String, lng: Double, lat: Double) {
        // These values are read by the cityListData observer when it builds the type 1 location
        // page. getCityList then triggers that observer.
        viewModel.address = address
        viewModel.lng = lng
        viewModel.lat = lat
        viewModel.getCityList()
    }

    override fun onBottomNavigationItemChange(position: Int, tag: String) {
        // This listener receives changes for every bottom tab, so the TAG check limits the work to
        // this fragment's own tab.
        if (tag == TAG){
            UMengHelper.onUMEvent(requireContext(), "bottom_tab_weather")
            LocationPermissionHelper.hasPermission(this,){
                // Only a result of 1 re-locates, and it passes true so the permission helper may
                // ask for permission. Other results change nothing.
                if (it == 1){
                    resetRefreshWeatherDataState()
                    mIsUpdateVp = true
                    getLocation(true)
                }
            }
        }
    }

    @Subscribe
    fun onVipStateChange(event: VipStateChangeEvent) {
        if (event.isVip) {
            // A VIP state removes the banner, and losing it loads the banner again.
            AdvertCoverHelper.clearAdvert(databinding.weatherFlAdvertBannerContainer)
        } else {
            loadAdvert()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isNeedShowLoad() = true

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // An offset of exactly 0 means the pager rests on the page. Posting to the address view
        // runs the tab update after the current scroll callback returns.
        if (positionOffset == 0F)
            databinding.weatherTvAddress.post {
                setTabPosition(position)
            }
    }

    override fun onPageSelected(position: Int) {
        setTabPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun shareWeather() {
        // The current child page is fetched from the adapter. Without an adapter or fragment the
        // share does nothing.
        val childFragment = (databinding.weatherVp.getAdapter() as? WeatherTabAdapter)?.getFragment(
            databinding.weatherVp.currentItem
        ) ?: return
        (childFragment as WeatherChildFragment).getShareView { tempView, bmBg ->
            val tempBm = BitmapUtil.view2Bitmap(tempView) ?: return@getShareView
            val topBm = BitmapUtil.view2Bitmap(databinding.weatherLlTop) ?: return@getShareView

            val flContainer = FrameLayout(requireContext())
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The background image fills the frame,
            // while the two content images take its width at their own heights.
            flContainer.layoutParams = ViewGroup.LayoutParams(-1, -2)
            flContainer.setBackgroundColor(android.graphics.Color.parseColor("#1D2342"))

            val ivTopContent = ImageView(requireContext())
            val paramsTop = FrameLayout.LayoutParams(-1, -2)
            paramsTop.topMargin = dp2px(36)
            ivTopContent.layoutParams = paramsTop
            ivTopContent.setImageBitmap(topBm)
            ivTopContent.scaleType = ImageView.ScaleType.CENTER_CROP

            val ivBg = ImageView(requireContext())
            ivBg.layoutParams = FrameLayout.LayoutParams(-1, -1)
            ivBg.setImageBitmap(bmBg)
            ivBg.scaleType = ImageView.ScaleType.CENTER_CROP

            val ivBottomContent = ImageView(requireContext())
            val paramsBottom = FrameLayout.LayoutParams(-1, -2)
            paramsBottom.topMargin = dp2px(120)
            ivBottomContent.layoutParams = paramsBottom
            ivBottomContent.setImageBitmap(tempBm)
            ivBottomContent.scaleType = ImageView.ScaleType.CENTER_CROP

            // Children draw in the order they are added, so the top bar image is drawn last and
            // sits above the weather content and the background.
            flContainer.addView(ivBg)
            flContainer.addView(ivBottomContent)
            flContainer.addView(ivTopContent)
            // The frame is never attached to a window, so it is measured and laid out by hand
            // before the snapshot. Its height leaves room for the 120dp offset: a 1500px content
            // image at 3px per dp gives 1500 + 360 = 1860px.
            flContainer.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(tempBm.height + dp2px(120), View.MeasureSpec.EXACTLY)
            )
            flContainer.layout(0, 0, ScreenUtil.getScreenWidth(), tempBm.height + dp2px(120))

            val bitmap = BitmapUtil.view2Bitmap(flContainer)

            val dialog = OnePageShareWxImageDialog(bitmap, "weather.png")
            dialog.show(childFragmentManager)
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.weather_ll_top_click -> {
                // The top address area opens city management. Changes made there return through
                // the add, delete and update events above.
                JumpUtil.toActivity(v.context, CityManageActivity::class.java)
            }
            R.id.weather_iv_share -> {
                shareWeather()
            }
            R.id.weather_iv_advert_text_only_close -> {
                // Closing the text-only advert only hides its container. It does not affect the
                // banner advert.
                ViewHelper.setVisibility(false, databinding.weatherFlAdvertTextOnly)
            }
        }
    }

    /**
     * Zero time and coordinates act as sentinels that setIsRefreshWeatherData treats as "refresh
     * now".
     */
    private fun resetRefreshWeatherDataState(){
        mIsRefreshWeatherData = true
        mLastRefreshWeatherDataTime = 0L
        mLastLatitude = 0.0
        mLastLongitude = 0.0
    }
}
