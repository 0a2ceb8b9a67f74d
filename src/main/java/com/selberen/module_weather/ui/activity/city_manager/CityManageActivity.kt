/*
 * Shows the saved weather cities with the located or fallback city at the top, and lets the user
 * either pick a city as the current weather location or switch into manage mode to select and
 * delete cities. Each resume checks the location permission and then asks CityManageViewModel for
 * the list, which CityManageRepository fills with weather for every city. The view model's edit
 * callbacks (onEditListChange, onIsManageChange, onIsSelectAllChange, onHasSelectChange) rebuild
 * the RecyclerView and swap the icon of header button index 1. The activity is registered on
 * EventBus from initView until onDestroy, and it finishes itself whenever an UpdateWeatherEvent
 * arrives.
 */
package com.selberen.module_weather.ui.activity.city_manager

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_base.mvvm.edit.BaseEditMvvmActivity
import com.selberen.library_business.event.weather.UpdateWeatherEvent
import com.selberen.library_business.helper.LocationHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.permission.LocationPermissionHelper
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.JumpUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_database.bean.WeatherCityDBBean
import com.selberen.module_weather.R
import com.selberen.module_weather.databinding.WeatherActivityCityManageBinding
import com.selberen.module_weather.event.DelCityEvent
import com.selberen.module_weather.structs.CityManageItem
import com.selberen.module_weather.ui.activity.add_city.AddCityActivity
import com.selberen.module_weather.ui.adapter.CityManageAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Des 城市管理
 */
class CityManageActivity : BaseEditMvvmActivity<CityManageViewModel, WeatherActivityCityManageBinding>(),
    CityManageAdapter.IOnCityManageItemCheckListener, OnItemClickListener {

    /**
     * Stays null until the first list arrives, and initRcv replaces it with a new adapter on every
     * list change.
     */
    private var mAdapter: CityManageAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.weather_activity_city_manage
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    /**
     * Returns false, and the list is instead fetched from onResume each time the screen resumes.
     */
    override fun isInitViewGetData(): Boolean {
        return false
    }

    /**
     * Builds the first list entry. It uses the located address and coordinates when WeatherManager
     * reports a successful location, and otherwise a fixed fallback city and coordinates. In both
     * cases the coordinates are non-zero, so the repository queries weather by coordinates rather
     * than by name.
     */
    private fun getDefaultCity(): WeatherCityDBBean {
        val defaultBean = WeatherCityDBBean()
        if (WeatherManager.isGetLocationSuccess) {
            defaultBean.city = WeatherManager.getShowAddress()
            defaultBean.lng = WeatherManager.currentLongitude
            defaultBean.lat = WeatherManager.currentLatitude
        } else {
            defaultBean.city = "上海市"
            defaultBean.lng = 121.48941
            defaultBean.lat = 31.40527
        }
        return defaultBean
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // First header button (index 0), which opens the add-city screen.
        databinding.weatherHbv.addImageButton(
            R.mipmap.weather_icon_add_city,
            dp2px(30),
            dp2px(30),
            dp2px(12)
        ) { view ->
            UMengHelper.onUMEvent(view.context, "click_weather_add_city")
            JumpUtil.toActivity(view.context, AddCityActivity::class.java)
        }
        // Second header button (index 1). Outside manage mode it enters manage mode. In manage
        // mode with cities selected it asks for confirmation and then deletes them, and with
        // nothing selected it just leaves manage mode.
        databinding.weatherHbv.addImageButton(
            R.mipmap.weather_icon_edit_city,
            dp2px(30),
            dp2px(30),
            dp2px(12)
        ) { view ->
            val isManage = viewModel.isManage().value!!
            if (isManage) {
                // A selected city whose id is null is sent as 0.
                val delIds = viewModel.getSelectItemKeys { it.city.id?.toInt() ?: 0 }
                if (delIds.isNotEmpty()) {
                    CustomDialog.Companion.Builder(view.context)
                        .setDialogMsg("是否删除选择城市？")
                        .setOnConfirmListener {
                            // Deletes the cities and reloads the list with a freshly built default
                            // city, then posts DelCityEvent for other subscribers.
                            viewModel.delCityByIds(delIds, getDefaultCity())
                            EventBus.getDefault().post(DelCityEvent())
                            ToastUtil.show("操作成功")
                            return@setOnConfirmListener true
                        }.create()
                        .show()
                } else {
                    viewModel.setIsManage(false)
                }
            } else {
                viewModel.setIsManage(true)
            }
        }

        // Needed so that onUpdateWeather receives events; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun getLoadViewTopMargin(): Int {
        return dp2px(75)
    }

    override fun onResume() {
        super.onResume()
        // The first callback reloads at once if a location is already known, and otherwise
        // requests a single location fix whose result triggers the reload. The other three
        // callbacks all load the list with the default city, so the list loads whatever the
        // permission outcome. Because this runs on every resume, returning from AddCityActivity
        // also shows the newly added city.
        LocationPermissionHelper.request(this, false, {
            if (WeatherManager.isGetLocationSuccess) {
                viewModel.getEditList(getDefaultCity())
            } else {
                requestLocation()
            }
        }, {  viewModel.getEditList(getDefaultCity())}, {  viewModel.getEditList(getDefaultCity()) }, {  viewModel.getEditList(getDefaultCity())})
    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun onEditListChange(list: MutableList<BaseEditBean>) {
        // Hides the edit/delete button when the list is empty.
        ViewHelper.setVisibility(list.isNotEmpty(), databinding.weatherHbv.getButton(1)) // 编辑、删除按钮
        // Casts the list on the assumption that every item is a CityManageItem.
        initRcv(list as MutableList<CityManageItem>)
    }

    /**
     * Leaving manage mode resets the header icon to the edit icon.
     */
    override fun onIsManageChange(isManage: Boolean) {
        mAdapter?.setIsManage(isManage)

        if (!isManage) {
            (databinding.weatherHbv.getButton(1) as ImageView?)?.setImageResource(R.mipmap.weather_icon_edit_city)
        }
    }

    /**
     * The delete icon shows while all items are selected, and the edit icon otherwise.
     */
    override fun onIsSelectAllChange(isSelectAll: Boolean) {
        if (isSelectAll) {
            (databinding.weatherHbv.getButton(1) as ImageView?)?.setImageResource(R.mipmap.weather_icon_del_city)
        } else {
            (databinding.weatherHbv.getButton(1) as ImageView?)?.setImageResource(R.mipmap.weather_icon_edit_city)
        }
    }

    /**
     * The delete icon shows while at least one item is selected, and the edit icon otherwise.
     */
    override fun onHasSelectChange(hasSelect: Boolean) {
        if (hasSelect) {
            (databinding.weatherHbv.getButton(1) as ImageView?)?.setImageResource(R.mipmap.weather_icon_del_city)
        } else {
            (databinding.weatherHbv.getButton(1) as ImageView?)?.setImageResource(R.mipmap.weather_icon_edit_city)
        }
    }

    /**
     * Creates a new layout manager and adapter on each call, passing the current manage flag so
     * the new adapter starts in the right mode.
     */
    private fun initRcv(dataList: MutableList<CityManageItem>) {
        databinding.weatherRcvManage.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = CityManageAdapter(
                dataList, viewModel.isManage().value!!, this@CityManageActivity
            ).apply {
                setOnItemClickListener(this@CityManageActivity)
            }
            adapter = mAdapter
        }
    }

    /**
     * Any checkbox change recomputes the select-all state, and the resulting callbacks update the
     * header icon.
     */
    override fun onCityManageItemCheck(isCheck: Boolean) {
        viewModel.updateSelectAll()
    }

    /**
     * In manage mode a tap toggles that item's selection. Otherwise the tap makes the tapped city
     * the current location in WeatherManager, clears the name, and posts UpdateWeatherEvent with
     * the position, which this activity's own subscriber answers by finishing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (viewModel.editList.value == null) return
        val item = viewModel.editList.value!![position] as CityManageItem
        if (viewModel.isManage().value!!) {
            mAdapter?.setSelectItem(item, !item.isSelect)
            mAdapter?.notifyDataSetChanged()

        } else {
            WeatherManager.setCurrentLocation(item.city.lng, item.city.lat)
            WeatherManager.currentAddress = item.city.city
            WeatherManager.currentName = ""
            EventBus.getDefault().post(UpdateWeatherEvent(position))
        }
    }

    /**
     * 定位
     */
    private fun requestLocation() {
        LocationHelper.requestSingleLocation(
            this,
            object : LocationHelper.ILocationChangeListener {
                override fun onLocationChanged(
                    latitude: Double,
                    longitude: Double,
                    address: String?,
                    name: String?
                ) {
                    // Stores the fix before reloading so that getDefaultCity picks up the located
                    // address and coordinates.
                    WeatherManager.setLocationResult(latitude, longitude, address, name)
                    viewModel.getEditList(getDefaultCity())
                }
            })
    }

    /**
     * 更新天气事件
     */
    @Subscribe
    fun onUpdateWeather(event: UpdateWeatherEvent) {
        // Closes the screen on any UpdateWeatherEvent, including the one posted from onItemClick.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        LocationPermissionHelper.destroy()
        EventBus.getDefault().unregister(this)
    }

}
