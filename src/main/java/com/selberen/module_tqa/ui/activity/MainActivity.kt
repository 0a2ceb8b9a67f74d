/*
 * Shows the module's main layout, then asks SystemConfigurationManager for the system
 * configuration with two callbacks: the first opens DailyTestTipActivity, and the second is empty,
 * so that outcome leaves the user on this screen.
 */
package com.selberen.module_tqa.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_common.util.JumpUtil
import com.selberen.module_tqa.R
import com.selberen.module_tqa.ui.activity.daily_test_tip.DailyTestTipActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tqa_activity_main)

        SystemConfigurationManager.quickGetSystemConfiguration(
            {
                JumpUtil.toActivity(this, DailyTestTipActivity::class.java)
            },
            {}
        )
    }
}
