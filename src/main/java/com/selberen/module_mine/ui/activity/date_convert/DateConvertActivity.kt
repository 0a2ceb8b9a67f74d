/*
 * Shows a back button and two tabs whose pages come from DateConvertTabAdapter, which uses the
 * activity's fragment manager and takes its titles from mTitles. The view pager is handed to
 * CustomTabLayout so the tabs and the pages stay linked.
 */
package com.selberen.module_mine.ui.activity.date_convert

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.selberen.library_base.base.BaseActivity
import com.selberen.library_common.ui.view.CustomTabLayout
import com.selberen.module_mine.R
import com.selberen.module_mine.ui.adapter.DateConvertTabAdapter

@Route(path = "/mine/DateConvertActivity")
class DateConvertActivity : BaseActivity() {

    private val mTitles: MutableList<String> = mutableListOf("日期转换", "日历计算")

    override fun getLayoutId() = R.layout.mine_activity_date_convert

    override fun isImmerseStatusBar() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // If the base class has no root view, the method returns here, so the back button and the
        // tabs are never wired.
        val rootView = mRootView ?: return

        rootView.findViewById<ImageView>(R.id.mine_iv_back).setOnClickListener {
            finish()
        }
        val mTabLayout = rootView.findViewById<CustomTabLayout>(R.id.mine_ctl)
        val mViewPager = rootView.findViewById<ViewPager>(R.id.mine_vp)
        mViewPager.adapter = DateConvertTabAdapter(supportFragmentManager, mTitles)
        mTabLayout.setViewPager(mViewPager)
    }

}
