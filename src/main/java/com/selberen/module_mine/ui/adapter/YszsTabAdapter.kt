/*
 * Creates one child fragment per category, passing the category's tid as an argument, and uses the
 * category names as tab titles. The page count follows the list size.
 */
package com.selberen.module_mine.ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.selberen.module_mine.bean.YszsCateBean
import com.selberen.module_mine.ui.fragment.yszs_child.YszsChildFragment

class YszsTabAdapter(
    fm: FragmentManager,
    val list: List<YszsCateBean.DataBean>): FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // The tid travels in the arguments bundle under "id", which the state pager adapter keeps
        // across fragment recreation; a constructor parameter would not survive that.
        bundle.putInt("id", list[position].tid)

        val fragment = YszsChildFragment()
        fragment.arguments = bundle

        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position].name
    }
}
