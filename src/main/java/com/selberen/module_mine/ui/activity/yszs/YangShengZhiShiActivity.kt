/*
 * Shows knowledge content split into category tabs. onGetData asks the view model for the
 * categories, and the observer builds the tab pages once the list arrives. The back icon closes
 * the screen, and the search bar opens the search screen.
 */
package com.selberen.module_mine.ui.activity.yszs

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_common.util.JumpUtil
import com.selberen.module_mine.R
import com.selberen.module_mine.databinding.MineActivityYszsBinding
import com.selberen.module_mine.ui.activity.yszs_search.YszsSearchActivity
import com.selberen.module_mine.ui.adapter.YszsTabAdapter

/**
 * This route path is the string that ARouter navigation uses to open this screen.
 */
@Route(path = "/mine/YangShengZhiShiActivity")
class YangShengZhiShiActivity : BaseMvvmActivity<YangShengZhiShiViewModel, MineActivityYszsBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_yszs
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        databinding.mineIvBack.setOnClickListener(this)
        databinding.mineCclSearch.setOnClickListener(this);
    }

    override fun onGetData() {
        viewModel.getYszsCateList()
    }

    override fun initObserver() {
        viewModel.yszsCateList.observe(this) {
            // Each time the list is emitted, a new adapter replaces the old one. The adapter is
            // set before setViewPager, so the tab strip is bound to a pager that already holds the
            // new pages.
            databinding.mineVp.adapter = YszsTabAdapter(supportFragmentManager, it)
            databinding.mineCtl.setViewPager(databinding.mineVp)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mine_iv_back -> {
                finish()
            }

            R.id.mine_ccl_search -> {
                JumpUtil.toActivity(this, YszsSearchActivity::class.java)
            }
        }
    }

    override fun isNeedShowLoad() = true
    override fun isImmerseStatusBar() = true
}
