/*
 * Lets the module run on its own: onCreate sets the module layout and at once starts LoginActivity
 * through JumpUtil, with no other behaviour here.
 */
package com.selberen.module_account.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selberen.library_common.util.JumpUtil
import com.selberen.module_account.R
import com.selberen.module_account.ui.activity.login.LoginActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_activity_main)
        JumpUtil.toActivity(this, LoginActivity::class.java)
    }

}
