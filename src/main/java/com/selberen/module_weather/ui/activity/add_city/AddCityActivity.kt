/*
 * Lets the user pick a city, either from their current location, a fixed hot-city grid, or a
 * keyword search over the bundled city list. Each view-model LiveData drives one view through
 * initObserver: the hot list fills the grid, search results fill the overlay list, and the
 * location label follows curCityName. Location flows from LocationPermissionHelper to
 * LocationHelper to WeatherManager and the view model. A chosen city is saved and announced over
 * EventBus with AddCityEvent, and the current location is announced with UpdateWeatherEvent(0).
 * Either way the screen then finishes.
 */
package com.selberen.module_weather.ui.activity.add_city

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.event.weather.UpdateWeatherEvent
import com.selberen.library_business.helper.LocationHelper
import com.selberen.library_business.helper.permission.LocationPermissionHelper
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_business.util.PermissionUtil
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_weather.R
import com.selberen.module_weather.bean.CityBean
import com.selberen.module_weather.databinding.WeatherActivityAddCityBinding
import com.selberen.module_weather.event.AddCityEvent
import com.selberen.module_weather.ui.adapter.HotCityAdapter
import com.selberen.module_weather.ui.adapter.SearchCityAdapter
import com.selberen.module_weather.ui.decoration.HotCityItemDecoration
import org.greenrobot.eventbus.EventBus

class AddCityActivity : BaseMvvmActivity<AddCityViewModel, WeatherActivityAddCityBinding>(),
    View.OnClickListener, TextWatcher, OnItemClickListener {

    override fun getLayoutId(): Int {
        return R.layout.weather_activity_add_city
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        databinding.weatherLlGetLocation.setOnClickListener(this)
        databinding.weatherEdtSearch.addTextChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationPermissionHelper.destroy()
    }

    /**
     * The first load neither asks for permission nor counts as a user action, so a refusal here
     * shows no toast and opens no settings page.
     */
    override fun onGetData() {
        getLocation(false, false)
    }

    /**
     * This puts the search results list just below the window y of the get-location row, so
     * results cover the content beneath it. The cast requires the list's parent to be a
     * FrameLayout.
     */
    override fun onRootViewPost() {
        val params = databinding.weatherRcvSearchCity.layoutParams as FrameLayout.LayoutParams
        val location = IntArray(2)
        databinding.weatherLlGetLocation.getLocationInWindow(location)
        params.topMargin = location[1]
        databinding.weatherRcvSearchCity.layoutParams = params
    }

    override fun initObserver() {
        viewModel.hotCityList.observe(this) {
            initHotCityRcv(it)
        }
        viewModel.searchCityList.observe(this) {
            initSearchCityRcv(it)
        }
        viewModel.curCityName.observe(this) {
            databinding.weatherTvGetLocationName.text = it
        }
    }

    /**
     * Of the four callbacks, only the first goes on to fetch a position. The other three reset the
     * view model to 0.0 and 0.0 with blank text, which puts the label back to its initial text.
     * Only the third callback, when the user triggered it, also shows a toast and opens the
     * permission settings.
     */
    private fun getLocation(isRequestPermission: Boolean, isFromUser: Boolean) {
        LocationPermissionHelper.request(
            this,
            isRequestPermission,
            { requestLocation() },
            {
                viewModel.setCurLocation(0.0, 0.0, "", "")
            },
            {
                viewModel.setCurLocation(0.0, 0.0, "", "")
                if (isFromUser) {
                    ToastUtil.show("获取定位失败，请开启定位权限")
                    PermissionUtil.toPermissionSetting(this)
                }
            }, {
                viewModel.setCurLocation(0.0, 0.0, "", "")
            })
    }

    private fun requestLocation() {
        LocationHelper.requestSingleLocation(this, object : LocationHelper.ILocationChangeListener {
            override fun onLocationChanged(
                latitude: Double, longitude: Double,
                shortAddress: String?, address: String?
            ) {
                // The short address goes into setCurLocation's address slot and the full address
                // into its name slot. The label therefore shows the full address when that is
                // non-empty, otherwise the short one or the fallback text.
                WeatherManager.setLocationResult(latitude, longitude, shortAddress, address)
                viewModel.setCurLocation(
                    longitude, latitude,
                    shortAddress ?: "未知",
                    address ?: ""
                )
            }
        })
    }

    /**
     * A new adapter is built on every search result, and so on every keystroke. An empty result
     * hides the overlay.
     */
    private fun initSearchCityRcv(list: List<CityBean>) {
        ViewHelper.setVisibility(list.isNotEmpty(), databinding.weatherRcvSearchCity)
        databinding.weatherRcvSearchCity.run {
            layoutManager = LinearLayoutManager(context)
            val adapter = SearchCityAdapter(list.toMutableList())
            adapter.setOnItemClickListener(this@AddCityActivity)
            this.adapter = adapter
        }
    }

    private fun initHotCityRcv(list: List<CityBean>) {
        databinding.weatherRcvHotCitys.run {
            layoutManager = GridLayoutManager(context, 3)
            val adapter = HotCityAdapter(list.toMutableList())
            adapter.setOnItemClickListener(this@AddCityActivity)
            this.adapter = adapter
            // The hot list can be observed more than once, so this guard stops spacing decorations
            // from piling up.
            if (this.itemDecorationCount == 0) {
                this.addItemDecoration(HotCityItemDecoration())
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.weather_ll_get_location) {
            val lng = viewModel.curLng.value
            val lat = viewModel.curLat.value
            // A zero coordinate counts as no location, because that is what every failure callback
            // stores. In that case the tap starts a permission request from the user instead of
            // using the position.
            if (lng == null || lat == null || lng == 0.0 || lat == 0.0) {
                getLocation(true, true)
            } else {
                WeatherManager.setCurrentLocation(lng, lat)
                // curCityName starts with a value and is only ever set to strings, so the !! holds
                // here.
                WeatherManager.currentAddress = viewModel.curCityName.value!!
                WeatherManager.currentName = ""
                EventBus.getDefault().post(UpdateWeatherEvent(0))
                finish()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        viewModel.searchCity(s.toString())
    }

    /**
     * Items are read from the clicked adapter's own data. The LiveData null checks only stop a
     * click when that list was never set.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is SearchCityAdapter) {
            if (viewModel.searchCityList.value == null) {
                return
            }
            addCity(adapter.data[position])
        } else if (adapter is HotCityAdapter) {
            if (viewModel.hotCityList.value == null) {
                return
            }
            addCity(adapter.data[position])
        }
    }

    /**
     * The event is posted before finish, so listeners learn about the new city while this screen
     * closes.
     */
    private fun addCity(item: CityBean) {
        viewModel.addCity(item)
        ToastUtil.show("添加城市成功")
        EventBus.getDefault().post(AddCityEvent())
        finish()
    }

}
