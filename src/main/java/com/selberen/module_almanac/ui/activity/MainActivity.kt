/*
 * Shows the almanac screen by inflating its layout and placing a new AlmanacFragment in the
 * almanac_frag container, with an immersive status bar.
 */
package com.selberen.module_almanac.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.selberen.library_base.base.BaseActivity
import com.selberen.module_almanac.R
import com.selberen.module_almanac.ui.fragment.almanac.AlmanacFragment

class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.almanac_activity_main

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val fragment: FragmentTransaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in that container, so the container ends up holding
        // just this AlmanacFragment.
        fragment.replace(R.id.almanac_frag, AlmanacFragment())
        fragment.commit()
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

}
