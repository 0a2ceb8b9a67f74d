/*
 * Binds city rows for a city list that can switch into a manage mode with a check box on each row.
 * setIsManage flips the mode and rebinds every row. In manage mode, convert shows the check box
 * and routes each toggle through setSelectItem. setSelectItem stores the state on the
 * CityManageItem itself and then tells the IOnCityManageItemCheckListener, so the selection lives
 * in the data list rather than in the views.
 */
package com.selberen.module_weather.ui.adapter

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.CustomCheckBox
import com.selberen.library_common.util.GlideUtil
import com.selberen.module_weather.R
import com.selberen.module_weather.structs.CityManageItem

class CityManageAdapter(
    list: MutableList<CityManageItem>,
    var mIsManage: Boolean,
    val mListener: IOnCityManageItemCheckListener
) :
    BaseQuickAdapter<CityManageItem, BaseViewHolder>(
        R.layout.weather_item_city_manage,
        list
    ) {

    /**
     * Every row must be rebound because check box visibility and check state are set only in
     * convert.
     */
    fun setIsManage(isManage: Boolean) {
        this.mIsManage = isManage
        notifyDataSetChanged()
    }

    fun setSelectItem(item: CityManageItem, isCheck: Boolean) {
        item.isSelect = isCheck
        // The listener gets only the new flag, not the item, so callers must scan the list for
        // isSelect to know what is selected.
        mListener.onCityManageItemCheck(isCheck)
    }

    override fun convert(holder: BaseViewHolder, item: CityManageItem) {
        holder.getView<TextView>(R.id.weather_item_tv_city).text = item.city.city
        holder.getView<TextView>(R.id.weather_item_tv_temperature_min_max).text =
            ("${item.minTemperature}/${item.maxTemperature}°")
        // The weather icon is loaded with DiskCacheStrategy.NONE, while the background below is
        // loaded without a cache strategy argument.
        GlideUtil.loadNetImage(holder.getView(R.id.weather_item_iv_weather) ,
            item.weatherImgUrl,
            DiskCacheStrategy.NONE
        )
        GlideUtil.loadNetImage(holder.getView(R.id.weather_item_iv_bg), item.weatherBgImgUrl)
        val clItem = holder.getView<ConstraintLayout>(R.id.weather_item_cl_parent)
        val ccb = holder.getView<CustomCheckBox>(R.id.weather_item_ccb)
        ViewHelper.setVisibility(mIsManage, ccb)
        // Outside manage mode the box is hidden and its checked state is left as it was.
        if (mIsManage) ccb.setIsCheck(item.isSelect)
        // A new listener is set on every bind, so a recycled holder reports toggles for the item
        // it currently shows.
        ccb.setOnCheckListener(object : CustomCheckBox.IOnCheckListener { override fun onCheck(isCheck: Boolean) {
            setSelectItem(item, isCheck)
        } })
    }

    interface IOnCityManageItemCheckListener {
        fun onCityManageItemCheck(isCheck: Boolean)
    }
}
