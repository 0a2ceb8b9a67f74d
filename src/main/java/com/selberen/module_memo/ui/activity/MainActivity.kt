/*
 * Hosts the memo module's main screen: it gives the base activity its layout and an immersive
 * status bar flag, then puts a new ToolsFragment into the memo_frag container.
 */
package com.selberen.module_memo.ui.activity

import android.os.Bundle
import com.selberen.library_base.base.BaseActivity
import com.selberen.module_memo.R
import com.selberen.module_memo.ui.fragment.tools.ToolsFragment

class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.memo_activity_main

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.memo_frag, ToolsFragment())
        transaction.commit()
    }

    override fun isImmerseStatusBar(): Boolean = true
}
