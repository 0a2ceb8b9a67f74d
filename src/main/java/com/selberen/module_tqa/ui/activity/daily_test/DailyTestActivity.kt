/*
 * Hosts a tabbed screen that is reachable through its router path. A ViewPager gets one page per
 * tab title from DailyTestTabAdapter, and the tab strip is then bound to that pager.
 */
package com.selberen.module_tqa.ui.activity.daily_test

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.module_tqa.R
import com.selberen.module_tqa.databinding.TqaActivityDailyTestBinding
import com.selberen.module_tqa.ui.adapter.DailyTestTabAdapter

@Route(path = "/tqa/DailyTestActivity")
class DailyTestActivity :
    BaseMvvmActivity<DailyTestViewModel, TqaActivityDailyTestBinding>() {
    override fun getLayoutId() = R.layout.tqa_activity_daily_test

    override fun isImmerseStatusBar() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // These are three fixed titles, and their order in this list sets the tab order.
        val tagNames = mutableListOf("全部", "情感", "自我")
        databinding.tqaVp.apply {
            adapter = DailyTestTabAdapter(supportFragmentManager, tagNames)
        }
        databinding.tqaCtl.setViewPager(databinding.tqaVp)
    }
}
