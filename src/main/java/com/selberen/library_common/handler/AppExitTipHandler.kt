/*
 * Implements press-back-twice-to-exit. The shared companion flag isExit records a first back
 * press, and a Timer clears it after 2000 ms. A second press inside that window finishes the
 * activity and ends the process, while a later press starts the cycle again.
 */
package com.selberen.library_common.handler

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.selberen.library_common.util.ToastUtil
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

class AppExitTipHandler {

    companion object {

        private var isExit = false
        private var tExit: Timer? = null

        /**
         * 处理返回键监听
         * @param activity AppCompatActivity
         * @param keyCode Int
         * @param block Function0<Boolean>
         * @return Boolean
         */
        @JvmStatic
        fun handleOnKeyUp(activity: AppCompatActivity, keyCode: Int, block: () -> Boolean): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isExit) {
                    activity.finish()
                    exitProcess(0)
                } else {
                    isExit = true
                    // Cancels any earlier timer before a new one is made, so tExit holds only one.
                    tExit?.cancel()
                    tExit = Timer()
                    val task1 = object : TimerTask() {
                        override fun run() {
                            isExit = false
                        }
                    }
                    ToastUtil.show("再按一次退出程序")
                    tExit?.schedule(task1, 2000)
                }
                return true
            } else {
                // Keys other than back go to block, and its Boolean is returned unchanged.
                return block()
            }
        }

    }
}
