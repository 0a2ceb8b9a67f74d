/*
 * Host activity that sets up its layout, places a new HomeFragment in home_frag and asks for an
 * immersive status bar.
 */
package com.selberen.module_home.ui.activity

import android.os.Bundle

import com.selberen.library_base.base.BaseActivity
import com.selberen.module_home.R
import com.selberen.module_home.ui.fragment.home.HomeFragment

class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.home_activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Replace rather than add, so after commit the container holds only this HomeFragment.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.home_frag, HomeFragment())
        transaction.commit()
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
