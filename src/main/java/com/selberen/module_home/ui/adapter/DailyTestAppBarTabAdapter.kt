/*
 * Supplies pager pages for a tab bar whose count and titles both come from list.
 */
package com.selberen.module_home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selberen.module_home.ui.fragment.appbar.daily_test_list.DailyTestListFragment
import com.selberen.module_home.ui.fragment.appbar.mryy.MryyFragment

@Deprecated("no use")
class DailyTestAppBarTabAdapter(fm: FragmentManager, val list: List<String>) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Position 0 yields a DailyTestListFragment and every other position a MryyFragment, so all
     * tabs past the first share the MryyFragment page type; each call creates a new instance.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> DailyTestListFragment()
            else -> MryyFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position]
    }
}
