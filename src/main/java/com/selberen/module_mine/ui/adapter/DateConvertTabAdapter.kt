/*
 * Supplies pages to a ViewPager: position 0 is a date conversion fragment and every other position
 * a date calculation fragment. The page count and titles come from the given list.
 */
package com.selberen.module_mine.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.selberen.module_mine.ui.fragment.date_calculate.DateCalculateFragment
import com.selberen.module_mine.ui.fragment.date_convert.DateConvertFragment

class DateConvertTabAdapter(
    fm: FragmentManager,
    val list: MutableList<String>): FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Each call creates a new fragment. A list with more than two titles therefore yields extra
     * calculation pages.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> DateConvertFragment()
            else -> DateCalculateFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position]
    }
}
