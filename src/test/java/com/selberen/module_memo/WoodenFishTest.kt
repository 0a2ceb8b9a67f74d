/*
 * Robolectric tests of the wooden fish screen and view model, the rank and medal screens, and the
 * flower lantern screen with its desire dialog. Every test starts logged out. Tests that need
 * server records log in under their own device name, so their counts start from a user with no
 * earlier strikes. fish() reads that user's record from the server. Strikes and merit are sent
 * asynchronously, so assertions first wait on the server or on view model LiveData through
 * TestBackend.waitFor.
 */
package com.selberen.module_memo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.ralverix.date.TestBackend
import com.selberen.module_mine.MineTestUser
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_memo.ui.activity.fly_flower_lanter.FlyFlowerLanternActivity
import com.selberen.module_memo.ui.activity.mydesire.MyDesireActivity
import com.selberen.module_memo.ui.activity.qmy_achivement.QmyAchievementActivity
import com.selberen.module_memo.ui.activity.qmy_rank.QmyRankActivity
import com.selberen.module_memo.ui.activity.strike_wooden_fish.StrikeWoodenFishActivity
import com.selberen.module_memo.ui.activity.strike_wooden_fish.StrikeWoodenFishViewModel
import com.selberen.module_memo.ui.dialog.WriteDesireDialog
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** The wooden fish, its rank and medals, and the flower lantern's desire, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WoodenFishTest {

    @Before
    fun setUp() {
        // Reading the property forces TestBackend to initialise before any request is made.
        TestBackend.port
        // The device plays the strike sound, as a phone's decoder would.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // Starts each test with no logged-in user.
        UserInfoManager.clearLogin()
    }

    @After
    fun tearDown() = UserInfoManager.clearLogin()

    /**
     * Posts an empty body to the record endpoint and returns the data object of the reply.
     */
    private fun fish() = com.google.gson.JsonParser.parseString(MemoTestUser.call("/api/token/getWoodenFish", body = "")).asJsonObject["data"].asJsonObject

    @Test
    fun strikesCountMeritAndKeepTheStreak() {
        MineTestUser.login("fish-strike-device")
        // Opens the strike screen for the user just logged in.
        val activity = Robolectric.buildActivity(StrikeWoodenFishActivity::class.java).setup().get()
        // Waits for the first record to load, so the strikes begin from the server's counts.
        TestBackend.waitFor { activity.viewModel.recordBean.value != null }
        val strike = activity.findViewById<View>(R.id.memo_view_strike)
        // Three quick clicks make one streak of three strikes.
        repeat(3) { strike.performClick() }
        // Advances the looper clock 600 ms, so work the clicks scheduled with delays runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Waits until both the total and the best streak have reached the server.
        TestBackend.waitFor { fish()["totalMeritsVirtues"].asInt == 3 && fish()["highestHit"].asInt == 3 }
        // A new user's today total, overall total and best streak all come from these three
        // strikes.
        assertEquals(listOf(3, 3, 3), listOf("todayMeritsVirtues", "totalMeritsVirtues", "highestHit").map { fish()[it].asInt })
        // The screen's record must also be refreshed before its text is checked.
        TestBackend.waitFor { activity.viewModel.recordBean.value?.totalMeritsVirtues == 3 }
        assertEquals("累计功德：3", activity.databinding.memoTvTotalGongde.text.toString())
    }

    @Test
    fun aShorterStreakLeavesTheHighestHitAndMeritLightsMedals() {
        MineTestUser.login("fish-medal-device")
        val vm = StrikeWoodenFishViewModel(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        vm.getWoodenFishRecord()
        TestBackend.waitFor { vm.recordBean.value != null }
        // Sends a best streak of 12 to the server.
        vm.setMaxStrike(12)
        TestBackend.waitFor { fish()["highestHit"].asInt == 12 }
        // Called after the streak of 12 was kept; the record's highestHit must still be 12
        // afterwards.
        vm.addFakeGongDe(1, 5)
        assertEquals(12, vm.recordBean.value!!.highestHit)

        // Adds 100 merit, which lights the first merit medal.
        vm.addGongDe(100)
        // medalList is non-null and empty until a newly lit medal arrives.
        TestBackend.waitFor { vm.medalList.value!!.isNotEmpty() }
        // A streak of 12 lit "10 hits" when it was kept; 100 merit lights the first merit medal now.
        assertEquals(listOf("功德小成"), vm.medalList.value!!.map { it.headline })

        // The achievement screen loads every medal and marks the lit ones with isBright.
        val medals = Robolectric.buildActivity(QmyAchievementActivity::class.java).setup().get()
        TestBackend.waitFor { medals.viewModel.medalBean.value != null }
        val lit = medals.viewModel.medalBean.value!!.list.filter { it.isBright }.map { it.headline }
        // Both lit medals appear in the list's order: the streak medal, then the merit medal.
        assertEquals(listOf("初出茅庐", "功德小成"), lit)
    }

    @Test
    fun theRankPlacesTheUserByTodaysMerit() {
        MineTestUser.login("fish-rank-device")
        // Adds 110 merit for today to this test's user.
        MemoTestUser.call("/api/token/addMeritsVirtues/110")
        val activity = Robolectric.buildActivity(QmyRankActivity::class.java).setup().get()
        TestBackend.waitFor { activity.viewModel.rankBean.value != null }
        val bean = activity.viewModel.rankBean.value!!
        // The rank list has at least three entries besides this user.
        assertTrue(bean.rankingList.size >= 3)
        // The first two have 120 and 110 merit today, so the user with 110 is placed behind the
        // leader.
        assertEquals(listOf(120, 110), bean.rankingList.take(2).map { it.todayMeritsVirtues })
        // The user's own place is given as the string "2".
        assertEquals("2", bean.myRanking.ranking)
    }

    @Test
    fun anEmptyDesireIsRefusedAndMyDesiresOpen() {
        val activity = Robolectric.buildActivity(FlyFlowerLanternActivity::class.java).setup().get()
        // Tapping the first lantern opens the desire dialog.
        activity.findViewById<View>(R.id.memo_fl_fly_first_lantern).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog just opened is the latest one Robolectric has recorded.
        val dialog = ShadowDialog.getLatestDialog()
        // Confirms with the text field still empty.
        dialog.findViewById<View>(R.id.memo_btn_confirm).performClick()
        assertEquals("请输入祈福内容", ShadowToast.getTextOfLatestToast())
        // The refusal keeps the dialog open.
        assertTrue(dialog.isShowing)
        // Dismissed before the next tap, so it cannot sit in front of the screen.
        dialog.dismiss()
        activity.findViewById<View>(R.id.memo_ccl_my_desire).performClick()
        // The next activity started is the my-desire screen.
        assertEquals(MyDesireActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lanternsRiseOnTheScreenAndAWishReachesTheCallback() {
        val controller = Robolectric.buildActivity(FlyFlowerLanternActivity::class.java).setup()
        val root = controller.get().window.decorView
        // Draws the whole window into a new bitmap, so two calls can be compared pixel by pixel.
        fun frame() = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // A real sleep before idling lets the time-based lantern animation move before the first
        // frame.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        val before = frame()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // sameAs is false when any pixel differs, so the lanterns moved between the two frames.
        assertFalse(before.sameAs(frame()))

        var wish: String? = null
        // The callback records the text that reaches it.
        val dialog = WriteDesireDialog(controller.get()) { wish = it }.apply { show() }
        shadowOf(Looper.getMainLooper()).idle()
        // Fills in the dialog's field before confirming.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.memo_edt).setText("平安健康")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.memo_btn_confirm).performClick()
        // The confirmed text reaches the callback unchanged.
        assertEquals("平安健康", wish)
        // A confirmed wish closes the dialog.
        assertFalse(dialog.isShowing)
        // Destroys the activity, since this test keeps no other handle for cleanup.
        controller.pause().stop().destroy()
    }
}
