/*
 * Maps three fixed tab positions to festival fragments, each given a numeric "type" argument, with
 * titles taken from list.
 */
package com.selberen.module_home.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selberen.module_home.ui.fragment.more_festival.MoreFestivalChildFragment
import com.selberen.module_home.ui.fragment.more_festival_jieqi.MoreFestivalJieQiFragment

class MoreFestivalTabAdapter(fm: FragmentManager, val list: List<String>) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Positions 0 and 2 both use MoreFestivalChildFragment and differ only in type (3 versus 2),
     * while position 1 uses MoreFestivalJieQiFragment with type 1.
     */
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        var fragment: Fragment? = null
        when (position) {
            0 -> {
                bundle.putInt("type", 3)
                fragment = MoreFestivalChildFragment()
            }
            1 -> {
                bundle.putInt("type", 1)
                fragment = MoreFestivalJieQiFragment()
            }
            2 -> {
                bundle.putInt("type", 2)
                fragment = MoreFestivalChildFragment()
            }

        }
        // Arguments are attached once after the when block, so each handled branch shares this
        // single assignment.
        fragment!!.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position]
    }
}
