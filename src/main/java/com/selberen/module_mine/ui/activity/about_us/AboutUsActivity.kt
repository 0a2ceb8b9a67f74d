/*
 * Gives BaseActivity its layout id and its immersive status bar choice through overridden hooks,
 * and uses initView to swap an AboutUsFragment into the mine_frag container.
 */
package com.selberen.module_mine.ui.activity.about_us

import android.os.Bundle
import com.selberen.library_base.base.BaseActivity
import com.selberen.module_mine.R
import com.selberen.module_mine.ui.fragment.about_us.AboutUsFragment

class AboutUsActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Calling super first keeps the base setup ahead of the fragment transaction.
        super.initView(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = AboutUsFragment()
        transaction.replace(R.id.mine_frag, fragment)
        transaction.commit()
    }

    /**
     * Returns true to the base class's immersive status bar check.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
