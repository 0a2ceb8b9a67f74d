/*
 * Hosts three wheel pickers for province, city and district, inflated from one layout and given
 * the same styling. Callers supply each wheel with a list of strings and read or set its selected
 * index. The view holds no address data itself, so keeping the city and district lists in step
 * with the chosen province falls to whoever listens. Each wheel's selection is passed on by index
 * to an optional callback stored through the matching setter.
 */
package com.selberen.module_mine.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_picker.pickerview.adapter.ArrayWheelAdapter
import com.selberen.library_picker.wheelview.view.WheelView
import com.selberen.module_mine.R

class SelectAddressPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defRes) {

    /**
     * Assigned in initView from the init block, so they are set before any public method can be
     * called.
     */
    private lateinit var mWheelProvince: WheelView
    private lateinit var mWheelCity: WheelView
    private lateinit var mWheelDistrict: WheelView
    /**
     * Null until the matching setter runs, so any selection event that arrives before then is
     * dropped.
     */
    private var mOnCityItemSelectedListener: ((Int) -> Unit)? = null
    private var mOnDistrictItemSelectedListener: ((Int) -> Unit)? = null
    private var mOnProvinceItemSelectedListener: ((Int) -> Unit)? = null

    init {
        initView(
            context,
            attrs
        )
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the single child of this frame.
        val pickerLayout = LayoutInflater.from(context)
            .inflate(R.layout.mine_view_select_address_picker, this, false)
        addView(pickerLayout)
        mWheelProvince = pickerLayout.findViewById(R.id.mine_wheel_province)
        mWheelCity = pickerLayout.findViewById(R.id.mine_wheel_city)
        mWheelDistrict = pickerLayout.findViewById(R.id.mine_wheel_district)
        setWheelStyle(mWheelProvince)
        setWheelStyle(mWheelCity)
        setWheelStyle(mWheelDistrict)
        // Each lambda reads its callback field when the event fires, so a listener registered
        // after construction still receives selections.
        mWheelProvince.setOnItemSelectedListener { index ->
            mOnProvinceItemSelectedListener?.invoke(index)
        }
        mWheelCity.setOnItemSelectedListener { index ->
            mOnCityItemSelectedListener?.invoke(index)
        }
        mWheelDistrict.setOnItemSelectedListener { index ->
            mOnDistrictItemSelectedListener?.invoke(index)
        }
    }

    private fun setWheelStyle(wheelView: WheelView) {
        wheelView.setTextSize(12f)
        wheelView.setTextColorCenter(Color.parseColor("#8F8B8B"))
        //是否分割线
        wheelView.setDividerType(WheelView.DividerType.BACKGROUND)
        wheelView.setDividerColor(
            ColorUtil.getResourceColor(
                wheelView.context,
                com.selberen.library_common.R.color.primary
            )
        )
        // This later call overrides the grey set above, so the centre text ends up white.
        wheelView.setTextColorCenter(Color.WHITE)
        // Spaces rows at 1.8 times the text height.
        wheelView.setLineSpacingMultiplier(1.8f)
        //是否循环滚动
        wheelView.setCyclic(false)
    }

    /**
     * Each call wraps the list in a new ArrayWheelAdapter. Reloading cities and districts after a
     * province change is up to the caller, for example from the province callback.
     */
    fun setProvinces(provinces: List<String>) {
        mWheelProvince.setAdapter(
            ArrayWheelAdapter(provinces)
        )
    }

    fun setCities(cities: List<String>) {
        mWheelCity.setAdapter(
            ArrayWheelAdapter(cities)
        )
    }

    fun setDistricts(districts: List<String>) {
        mWheelDistrict.setAdapter(
            ArrayWheelAdapter(districts)
        )
    }

    /**
     * The position is an index into the list last passed to setProvinces.
     */
    fun setProvincesCurItem(position: Int) {
        mWheelProvince.setCurrentItem(position)
    }

    fun setCitiesCurItem(position: Int) {
        mWheelCity.setCurrentItem(position)
    }

    fun setDistrictsCurItem(position: Int) {
        mWheelDistrict.setCurrentItem(position)
    }

    /**
     * Returns an index, not a name, so callers map it back through their own list.
     */
    fun getProvincesCurItem(): Int {
        return mWheelProvince.getCurrentItem()
    }

    fun getCitiesCurItem(): Int {
        return mWheelCity.getCurrentItem()
    }

    fun getDistrictsCurItem(): Int {
        return mWheelDistrict.getCurrentItem()
    }

    fun setOnCityItemSelectedListener(listener: (Int) -> Unit) {
        mOnCityItemSelectedListener = listener
    }

    fun setOnDistrictItemSelectedListener(listener: (Int) -> Unit) {
        mOnDistrictItemSelectedListener = listener
    }

    fun setOnProvinceItemSelectedListener(listener: (Int) -> Unit) {
        mOnProvinceItemSelectedListener = listener
    }
}
