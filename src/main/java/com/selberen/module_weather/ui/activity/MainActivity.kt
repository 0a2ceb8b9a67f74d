/*
 * Hosts the weather screen: it asks for an immersive status bar, inflates its layout and, during
 * view setup, puts a new WeatherFragment into the weather_frag container.
 */
package com.selberen.module_weather.ui.activity

import android.os.Bundle
import com.selberen.library_base.base.BaseActivity
import com.selberen.module_weather.R
import com.selberen.module_weather.ui.fragment.weather.WeatherFragment

class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.weather_activity_main
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This runs on every initView call, and replace swaps out whatever the container already
        // holds.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.weather_frag, WeatherFragment())
            commit()
        }
    }

}
