/*
 * Shows a tabbed festival screen. A ViewPager gets its pages from MoreFestivalTabAdapter, built
 * with three titles, and is linked to a CustomTabLayout. The tab to open comes from the launching
 * intent's "index" extra.
 */
package com.selberen.module_home.ui.activity.more_festival

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.base.BaseActivity
import com.selberen.library_common.ui.view.CustomTabLayout
import com.selberen.module_home.R
import com.selberen.module_home.ui.adapter.MoreFestivalTabAdapter

@Route(path = "/home/MoreFestivalActivity")
class MoreFestivalActivity : BaseActivity() {

    //标题
    private val mTitles = mutableListOf("热门节日", "二十四节气", "公众节日")

    override fun getLayoutId(): Int = R.layout.home_activity_more_festival

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mRootView is nullable, so if it is null no views are bound and the screen stays empty.
        mRootView?.apply {
            val ctlTab = findViewById<CustomTabLayout>(R.id.home_ctl)
            val vpContent = findViewById<ViewPager>(R.id.home_vp)
            vpContent.adapter = MoreFestivalTabAdapter(supportFragmentManager, mTitles)
            // The adapter is assigned first, so the tab layout is linked to a pager that already
            // has its pages.
            ctlTab.setViewPager(vpContent)
            // 调整当前选中项
            intent?.apply {
                // An intent without "index" selects tab 0. A value outside the three titles goes
                // to selectTab unchecked.
                ctlTab.selectTab(this.getIntExtra("index", 0))
            }
        }
    }

    override fun isImmerseStatusBar(): Boolean = true
}
