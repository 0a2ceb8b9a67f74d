/*
 * A pager adapter with one tab per string in list, which gives the page count and titles. Each
 * page is a new DailyTestChildFragment that gets its index under the "position" argument.
 */
package com.selberen.module_tqa.ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.selberen.module_tqa.ui.fragment.daily_test_child.DailyTestChildFragment

class DailyTestTabAdapter(
    fm: FragmentManager,
    val list: List<String>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // The child reads only this index, so the same fragment class can serve every tab.
        bundle.putInt("position", position)
        val fragment = DailyTestChildFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int) = list[position]
}
