/*
 * Application entry that stores itself for static access, starts the business library and counts
 * started activities to spot background and foreground changes. Configuration changes and the
 * splash activity are left out of these checks. On return to the foreground, ad settings and time
 * spent away decide whether the splash screen opens again. A cover index rotates through the
 * splash cover list each time.
 */
package com.ralverix.date

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selberen.library_business.LibraryBusinessApplication
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.module_splash.ui.activity.splash.SplashActivity

class MyApplication : Application() {
    /**
     * Number of started but not yet stopped activities. When it is 0, no activity is visible.
     */
    private var activityRef = 0
    /**
     * Taken from the last stopped activity, so a rotation restart is not counted as leaving and
     * returning.
     */
    private var activityIsChangingConfigurations = false
    /**
     * Time in milliseconds when the count last fell to 0. It is used to work out seconds spent in
     * the background.
     */
    private var toBackgroundTime: Long = 0
    override fun onCreate() {
        super.onCreate()
        mContext = this
        LibraryBusinessApplication.init(this)
        handleActivityLifecycleCallbacks()
    }

    private fun handleActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                // The check runs before the increment, so only the first start from 0 fires.
                // Example: 90500 ms away gives 90 seconds.
                if (activityRef == 0 && !activityIsChangingConfigurations && activity !is SplashActivity) {
                    val outBackgroundSecond: Int = ((System.currentTimeMillis() - toBackgroundTime) / 1000).toInt()
                    onAppForeGround(outBackgroundSecond)
                }
                ++activityRef
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // The decrement comes first, so the check sees the count after this stop.
                --activityRef
                activityIsChangingConfigurations = activity.isChangingConfigurations
                if (activityRef == 0 && !activityIsChangingConfigurations && activity !is SplashActivity) {
                    toBackgroundTime = System.currentTimeMillis()
                    onAppBackGround()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }

    /**
     * Returns true as soon as any fragment in the support manager is a DialogFragment, shown or
     * not.
     */
    private fun hasOpenedDialogs(activity: FragmentActivity): Boolean {
        val fragments: List<Fragment> = activity.supportFragmentManager.fragments
        for (fragment: Fragment in fragments) {
            if (fragment is DialogFragment) {
                return true
            }
        }
        return false
    }

    private fun isDialogShowing(activity: Activity): Boolean {
        val rootView: View = activity.window.decorView.rootView
        val rootViewGroup: ViewGroup = rootView as ViewGroup
        val childCount: Int = rootViewGroup.childCount
        for (childIndex: Int in 0..<childCount) {
            val childView: View = rootViewGroup.getChildAt(childIndex)
            if (childView is Dialog) {
                return true
            }
        }
        return false
    }

    private fun onAppForeGround(inBackgroundSecond: Int) {
        //由广告开关&广告位置决定&热启动时间决定，是否回到闪屏界面
        if (FunctionConfig.IS_ADVERT_ENABLED && VarConfig.ADVERT_SPLASH_INFO!!.type != 0 && VarConfig.HOT_START_APP_TO_SPLASH_TIME >= 0 && inBackgroundSecond >= VarConfig.HOT_START_APP_TO_SPLASH_TIME) {
            if (!VarConfig.ADVERT_SPLASH_INFO!!.circle_cover!!.isEmpty()) {
                // Wraps the index past the last cover. Example: with 3 covers the order is 0, 1,
                // 2, 0.
                if (coverCount > VarConfig.ADVERT_SPLASH_INFO!!.circle_cover!!.size - 1) {
                    coverCount = 0
                }
                BusinessJumpUtil.Companion.toSplashActivity(this, true, coverCount)
                coverCount++
            } else {
                BusinessJumpUtil.Companion.toSplashActivity(this, true, 0)
            }
        }
    }

    /**
     * Index of the next splash cover to show. It is kept across foreground events.
     */
    private var coverCount = 0

    private fun onAppBackGround() {

    }

    companion object {
        /**
         * lateinit, so calling getContext() before onCreate throws.
         */
        lateinit var mContext: Context
        @JvmStatic
        fun getContext(): Context {
            return mContext
        }
    }
}
