/*
 * Robolectric tests of the mine tab and the screens it opens, run against the test backend. Most
 * tests log in a fresh device user first. Plain views are checked by walking the view tree for
 * TextView texts. The feedback dialog must refuse empty input locally and then thank the user once
 * the backend answers. Settings open the user agreement in WebViewActivity, and logging out
 * finishes the screen and leaves a different user in place. About us shows a version line.
 */
package com.selberen.module_mine

import android.widget.EditText
import android.widget.TextView
import com.ralverix.date.TestBackend
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_webview.ui.activity.WebViewActivity
import com.selberen.module_mine.ui.activity.MainActivity
import com.selberen.module_mine.ui.activity.about_us.AboutUsActivity
import com.selberen.module_mine.ui.activity.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mine tab (module_mine's MainActivity hosts it), its feedback, settings and about us. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Test
    fun tabShowsTheUserAndSendsFeedbackButNotAnEmptyOne() {
        MineTestUser.login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Collects the text of every TextView under the window's decor view, searching
        // recursively.
        val texts = MineTestUser.find(activity.window.decorView, TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), texts.contains(UserInfoManager.userInfo!!.userNick) && texts.contains("查看个人资料"))

        activity.findViewById<android.view.View>(R.id.mine_ll_feedback).performClick()
        // The latest dialog is the feedback dialog that the click just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.mine_btn_feedback).performClick()
        // Empty feedback is refused with a toast, with no wait for the backend.
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.mine_edt_feedback).setText("日历很好用")
        dialog.findViewById<android.view.View>(R.id.mine_btn_feedback).performClick()
        // The thanks toast appears only after the backend answers, so the test waits for it.
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "感谢您的反馈" }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsOpenTheAgreementAndLogOutToTheDeviceUser() {
        MineTestUser.login()
        // The id is captured before logout so the user that remains afterwards can be told apart
        // from it.
        val userId = UserInfoManager.getUserId()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.mine_ll_user_protocol).performClick()
        // The peek leaves the started intent queued, and the next line then consumes it.
        TestBackend.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<android.view.View>(R.id.mine_btn_logout).performClick()
        // Logout finishes the activity. After that the user is logged out, yet userInfo still
        // holds a user with a different id.
        TestBackend.waitFor { activity.isFinishing }
        assertFalse(UserInfoManager.checkLogin())
        assertTrue(UserInfoManager.userInfo!!.id != userId)
    }

    @Test
    fun aboutUsShowsTheVersion() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Runs the main looper's pending tasks so the version text is set before the views are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val texts = MineTestUser.find(activity.window.decorView, TextView::class.java).map { it.text.toString() }
        // Only the prefix is checked, so any version number passes.
        assertTrue(texts.toString(), texts.any { it.startsWith("当前版本：") })
    }
}
