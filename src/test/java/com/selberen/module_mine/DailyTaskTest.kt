/*
 * Robolectric tests that drive the daily-task screen and its view model against the test backend.
 * Each test logs in a fresh device user, so streaks and gold start anew. Answers arrive
 * asynchronously, so every check after a click waits through TestBackend.waitFor. The screen test
 * follows the first task's button through its labels; the view-model test checks the streak count
 * and the refusal of a second sign-in.
 */
package com.selberen.module_mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralverix.date.TestBackend
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_mine.ui.activity.daily_task.DailyTaskActivity
import com.selberen.module_mine.ui.activity.daily_task.DailyTaskViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Daily tasks and the sign-in: the streak, the gold of the day, one sign-in a day, claiming a task. */
@RunWith(RobolectricTestRunner::class)
class DailyTaskTest {

    /**
     * A holder exists only once the list has laid out that position. Otherwise the `!!` throws,
     * which is why the test waits at 76 before the first use.
     */
    private fun button(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.mine_btn_goto)

    @Test
    fun signInThroughTheTaskThenClaimTheTask() {
        MineTestUser.login()
        val activity = Robolectric.buildActivity(DailyTaskActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mine_rcv_task)
        TestBackend.waitFor { list.adapter != null && list.findViewHolderForAdapterPosition(0) != null }
        // the advert task stays hidden while adverts are off
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("去完成", button(list, 0).text.toString())

        // Clicking the unfinished sign-in task opens the sign dialog. A second dialog showing the
        // gold appears only after the sign request answers.
        button(list, 0).performClick()
        TestBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mine_btn_sign) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mine_btn_sign).performClick()
        TestBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.mine_dialog_tv_gold) != null }
        // The first day of a streak grants 10 gold.
        assertEquals("10", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mine_dialog_tv_gold).text.toString())
        assertTrue(UserInfoManager.isTodaySignIn())

        // After signing, the same button changes from "去完成" to "领福币", and after the claim to
        // "已完成".
        TestBackend.waitFor { button(list, 0).text.toString() == "领福币" }
        button(list, 0).performClick()
        // 20 is the balance once both the sign-in gold and the task reward have arrived.
        TestBackend.waitFor { UserInfoManager.userInfo!!.gold == 20 }
        assertEquals(20, UserInfoManager.userInfo!!.gold)
        TestBackend.waitFor { button(list, 0).text.toString() == "已完成" }
        assertEquals("已完成", button(list, 0).text.toString())
    }

    @Test
    fun theStreakCountsTodayOnceAndASecondSignInIsRefused() {
        MineTestUser.login()
        val viewModel = DailyTaskViewModel(ApplicationProvider.getApplicationContext())
        viewModel.getSignInfo()
        TestBackend.waitFor { viewModel.signTaskList.value != null }
        // A new user starts with a streak of 0 and seven sign-in entries.
        assertEquals(0, viewModel.signDay.value)
        assertEquals(7, viewModel.signTaskList.value!!.size)

        viewModel.sign(0)
        TestBackend.waitFor { viewModel.signState.value != null }
        assertTrue(viewModel.signState.value!!)
        assertEquals(1, viewModel.signDay.value)

        // Clearing signState makes the next wait see the second answer instead of the first, still
        // true, one. A refused sign-in leaves signDay at 1.
        viewModel.signState.value = null
        viewModel.sign(0)
        TestBackend.waitFor { viewModel.signState.value != null }
        assertFalse(viewModel.signState.value!!)
        assertEquals(1, viewModel.signDay.value)
    }
}
