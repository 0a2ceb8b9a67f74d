/*
 * Creates one JiriYiJiFragment per tab title, with the count and titles taken from list.
 */
package com.selberen.module_home.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selberen.module_home.ui.fragment.jiri.JiriYiJiFragment

class JiriYiJiTabAdapter(fm: FragmentManager, val list: List<String>) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Each page gets only its index under the "position" key, so the fragment alone decides what
     * that index means.
     */
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("position", position)
        val fragment = JiriYiJiFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position]
    }
}
