/*
 * Shows the dtc_activity_main layout under an immersive status bar and attaches an empty click
 * listener to its dtb_btn button.
 */
package com.selberen.module_daily_test_content.ui.activity

import android.os.Bundle

import com.selberen.library_base.base.BaseActivity
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.module_daily_test_content.R

class MainActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.dtc_activity_main

    override fun isImmerseStatusBar() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The !! throws if mRootView is still null after super.initView.
        mRootView!!.findViewById<CustomButton>(R.id.dtb_btn).setOnClickListener {
        }
    }


}
