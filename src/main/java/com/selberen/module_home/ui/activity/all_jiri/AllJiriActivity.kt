/*
 * Screen that shows jiri days in two tabs, 宜 and 忌. It finds the back button, tab layout and pager
 * in its root view, gives the pager a JiriYiJiTabAdapter built from the titles, and then links the
 * tab layout to the pager.
 */
package com.selberen.module_home.ui.activity.all_jiri

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.selberen.library_base.base.BaseActivity
import com.selberen.library_common.ui.view.CustomTabLayout
import com.selberen.module_home.R
import com.selberen.module_home.ui.adapter.JiriYiJiTabAdapter

@Route(path = "/home/AllJiriActivity")
class AllJiriActivity : BaseActivity() {

    private val mTitles: List<String> = listOf("宜", "忌")

    override fun getLayoutId(): Int {
        return R.layout.home_activity_all_jiri
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without a root view none of the lookups below can run, so the screen is left unwired.
        if (this.mRootView == null) {
            return
        }
        this.mRootView!!.findViewById<ImageView>(R.id.home_iv_back).setOnClickListener {
            finish()
        }

        val ctl = mRootView!!.findViewById<CustomTabLayout>(R.id.home_ctl)
        val vp = mRootView!!.findViewById<ViewPager>(R.id.home_vp)
        vp.adapter = JiriYiJiTabAdapter(this.supportFragmentManager, mTitles)
        ctl.setViewPager(vp)
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
