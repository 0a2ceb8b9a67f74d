/*
 * Supplies one WeatherChildFragment per WeatherTabBean to a pager, passing the bean as the
 * serialized "weather" argument and using its address as the page title. A position-to-fragment
 * map is filled in instantiateItem and emptied in destroyItem. As a result, getFragment returns a
 * fragment only for pages the pager currently holds and null for any other position.
 */
package com.selberen.module_weather.ui.adapter

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.selberen.module_weather.bean.WeatherTabBean
import com.selberen.module_weather.ui.fragment.weather_child.WeatherChildFragment

/**
 * 天气tab切换
 */
class WeatherTabAdapter(val fm: FragmentManager, val list: MutableList<WeatherTabBean>) : FragmentStatePagerAdapter(fm) {

    /**
     * Keyed by page position, holding only fragments that are instantiated and not yet destroyed.
     */
    private var mPageReferenceMap: MutableMap<Int, Fragment> = HashMap()

    override fun getCount(): Int {
        return list.size
    }

    fun getFragment(position: Int): Fragment?{
        return mPageReferenceMap[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class may hand back an existing fragment without calling getItem, so the map is
        // filled here rather than in getItem.
        val fragment = super.instantiateItem(container, position) as Fragment
        mPageReferenceMap[position] = fragment
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle().apply {
            // putSerializable needs WeatherTabBean to be Serializable; the child reads the bean
            // back under the "weather" key.
            putSerializable("weather", list[position])
        }
        return WeatherChildFragment().apply {
            arguments = bundle
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].address
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        mPageReferenceMap.remove(position)
        super.destroyItem(container, position, obj)
    }
}
