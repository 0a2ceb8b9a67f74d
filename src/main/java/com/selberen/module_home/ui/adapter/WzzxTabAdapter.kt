/*
 * Creates one WzzxChildFragment page per category in list, with each tab titled by its category
 * name.
 */
package com.selberen.module_home.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selberen.module_home.bean.WzzxCateBean
import com.selberen.module_home.ui.fragment.wzzx_child.WzzxChildFragment

class WzzxTabAdapter(fm: FragmentManager, val list: List<WzzxCateBean.DataBean>) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // Each page receives its category id under "type_id", so the id, not the tab index, picks
        // the content, and the order of list sets the tab order.
        bundle.putInt("type_id", list[position].id)
        val fragment = WzzxChildFragment()
        fragment.arguments = bundle

        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position].name
    }
}
