/*
 * Shows a tab strip over a ViewPager, built from categories that WzzxViewModel fetches. onGetData
 * starts the request, and initObserver watches the category LiveData. Each non-null list passes
 * through initVp, which sets a new adapter and links the tab strip to the pager.
 */
package com.selberen.module_home.ui.activity.wzzx

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.module_home.R
import com.selberen.module_home.bean.WzzxCateBean
import com.selberen.module_home.databinding.HomeActivityWzzxBinding
import com.selberen.module_home.ui.adapter.WzzxTabAdapter

class WzzxActivity : BaseMvvmActivity<WzzxViewModel, HomeActivityWzzxBinding>() {
    
    override fun getLayoutId(): Int {
        return R.layout.home_activity_wzzx
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // setTextColor, textSize in sp and setTypeface with a null face and NORMAL give a plain,
        // non-bold 16sp grey title.
        val tvTitle = databinding.homeHbv.getTitleView()
        tvTitle.setTextColor(Color.parseColor("#333333"))
        tvTitle.textSize = 16f
        tvTitle.setTypeface(null, Typeface.NORMAL)
    }
    
    private fun initVp(beans: MutableList<WzzxCateBean.DataBean>) {
        // A new WzzxTabAdapter is made on the activity's fragment manager for each list. The tab
        // strip is linked only after the adapter is set.
        databinding.homeVp.adapter = WzzxTabAdapter(supportFragmentManager, beans)
        databinding.homeCtl.setViewPager(databinding.homeVp)
    }
    
    override fun onGetData() {
        viewModel.getWzzxCate()
    }
    
    override fun initObserver() {
        // observe(this) ties delivery to the activity's lifecycle. Null lists are skipped, so the
        // pager is left as it was.
        viewModel.getWzzxCateList()
            .observe(this) { beans -> if (beans != null) initVp(beans) }
    }
    
    override fun isImmerseStatusBar(): Boolean {
        return true
    }
    
    override fun isNeedShowLoad(): Boolean {
        return true
    }
}
