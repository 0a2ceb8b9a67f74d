/*
 * Feeds a tab pager whose first page is the fragment ARouter resolves at
 * /home/DailyTestListFragment, while every later position gets the /home/MryyFragment fragment.
 * The number of pages and their titles both come from the string list.
 */
package com.selberen.module_memo.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.alibaba.android.arouter.launcher.ARouter

class DailyTestAppBarTabAdapter(fm: FragmentManager, val list: List<String>) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        // The navigation result is cast to Fragment, so a route that yields no Fragment makes this
        // cast throw.
        return if (position == 0) {
            val daily = ARouter.getInstance().build("/home/DailyTestListFragment").navigation()
            daily as Fragment
        } else {
            val mryy =
                ARouter.getInstance().build("/home/MryyFragment").navigation() as Fragment
            mryy
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles follow list order, so list[0] names the daily-test tab, and position must stay
        // below list.size.
        return list[position]
    }
}
