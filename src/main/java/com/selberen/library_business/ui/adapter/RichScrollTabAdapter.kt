/*
 * Builds the tab pages of a pager from fragments resolved through ARouter, each receiving tag as
 * its "from" argument, while list supplies both the page count and the tab titles. Which route a
 * position maps to depends on two FunctionConfig flags.
 */
package com.selberen.library_business.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.config.FunctionConfig

class RichScrollTabAdapter(fm: FragmentManager,val tag:String,val list: List<String>) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        // With both flags on, position 0 is the drama grid, 1 the daily test list and every later
        // position the Mryy list; for example a three-item list gives drama, daily test, Mryy.
        return if (FunctionConfig.IS_ADVERT_ENABLED && FunctionConfig.IS_DRAMA_ENABLED){
            when(position){
                0 -> ARouter.getInstance().build("/home/DramaGridListFragment")
                    .withString("from",tag).navigation() as Fragment
                1 -> ARouter.getInstance().build("/dtc/DailyTestListFragment")
                    .withString("from",tag).navigation() as Fragment
                else -> ARouter.getInstance().build("/dtc/MryyListFragment").withString("from",tag).navigation() as Fragment
            }
        }else{
            // Otherwise position 0 is the daily test list and every other position the Mryy list,
            // so the titles in list must follow this order.
            when(position){
                0 -> ARouter.getInstance().build("/dtc/DailyTestListFragment").withString("from",tag).navigation() as Fragment
                else -> ARouter.getInstance().build("/dtc/MryyListFragment").withString("from",tag).navigation() as Fragment
            }
        }

    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position]
    }

}
