/*
 * Robolectric tests for the test-and-answer module, each run as a freshly logged-in device. Most
 * tests answer a whole questionnaire through TestQuestionViewModel with answerAll, then read the
 * outcome through the matching result view model. The answers must therefore be saved before a
 * result is requested. Other tests open activities with a TQAArgumentBean under the tqa_arguments
 * extra and check which dialog or activity follows.
 */
package com.selberen.module_tqa

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.TqaApi
import com.ralverix.date.TestBackend
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_tqa.api.TqaApiManager
import com.selberen.module_tqa.bean.CreateTestOrderAlipayBean
import com.selberen.module_tqa.bean.QueryTestOrderStatusBean
import com.selberen.module_tqa.ui.activity.MainActivity
import com.selberen.module_tqa.ui.activity.daily_test_tip.DailyTestTipActivity
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultActivity
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultViewModel
import com.selberen.module_tqa.ui.activity.scl90.test_result.Scl90TestResultViewModel
import com.selberen.module_tqa.ui.activity.test_question.TestQuestionActivity
import com.selberen.module_tqa.ui.activity.test_question.TestQuestionViewModel
import com.selberen.module_tqa.ui.activity.zytz.test_result.ZytzTestResultViewModel
import com.selberen.module_tqa.ui.dialog.Scl90TestUnCompleteTipDialog
import java.net.URL
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The tests' jobs through the module's view models and activities, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TqaTestsTest {
    /**
     * A getter, so each use fetches the application context anew.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Set in logIn before every test; TqaApi.setGold uses it to change this login's gold.
     */
    private lateinit var token: String

    @Before
    fun logIn() {
        val port = TestBackend.port
        // A random device id gives each test its own login. The token is the data field of the
        // JSON reply from the local backend port.
        token = JSONObject(URL("http://127.0.0.1:$port/api/deviceLogin?deviceId=${UUID.randomUUID()}").readText())
            .getString("data")
        // Saves the token as the current login before any view model or activity is created.
        UserInfoManager.saveLogin(token, true)
    }

    /** Answers every question of a test as the question screen does, option pick(i) for question i. */
    private fun answerAll(mode: Int, version: String, pick: (Int) -> Int): TestQuestionViewModel {
        // mode and version select the questionnaire and must be set before getData, which loads
        // the questions and sets totalQuestionCount.
        val vm = TestQuestionViewModel(app).apply { this.mode = mode; this.version = version }
        vm.getData {}
        TestBackend.waitFor { vm.totalQuestionCount > 0 }
        var completed = 0
        for (i in 0 until vm.totalQuestionCount) {
            var saved = false
            // The first callback counts completions and the second marks the answer as saved.
            // Waiting on saved keeps the answers strictly one at a time and in order.
            vm.onSelectAnswer(i, pick(i), { completed++ }, { saved = true })
            TestBackend.waitFor { saved }
            assertTrue("answer ${i + 1} saved", saved)
            // the last answer, and only that one, completes the test (the screen's 查看报告 dialog)
            assertEquals(if (i == vm.totalQuestionCount - 1) 1 else 0, completed)
        }
        return vm
    }

    /**
     * True when the view and all its ancestors are visible (isShown) and either it is a TextView
     * containing text or a visible descendant is.
     */
    private fun shows(view: View, text: String): Boolean = view.isShown && (view is TextView && view.text.contains(text) ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    /**
     * Answers the mode-1 simple test using pick and reads back the resulting type. Each call
     * re-answers the same test under the same login.
     */
    private fun mbtiType(pick: (Int) -> Int): String {
        answerAll(1, "simple", pick)
        val result = MbtiTestResultViewModel(app).apply { mode = 1; version = "simple" }
        result.getTestResult {}
        TestBackend.waitFor { result.testResultBean.value != null }
        return result.testResultBean.value!!.mbttType
    }

    @Test
    fun mbtiTwoAnswerSetsGiveTwoTypes() {
        // All first options give ESTJ and all second options give INFP, so the answers decide the
        // type.
        assertEquals("ESTJ", mbtiType { 0 })
        assertEquals("INFP", mbtiType { 1 })
    }

    /**
     * With alternating answers the report stays locked: the page shows the unpaid price type and
     * no result. An Alipay order can still be created, but it polls as unpaid.
     */
    @Test
    fun mbtiResultStaysLockedAndAnAlipayOrderEndsUnpaid() {
        answerAll(1, "simple") { it % 2 }
        // the device's animations off, so the screen's endless unlock pulse doesn't keep the main looper busy
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val intent = Intent(app, MbtiTestResultActivity::class.java)
            .putExtra("tqa_arguments", TQAArgumentBean(1, "simple", spendId = 101))
        val page = Robolectric.buildActivity(MbtiTestResultActivity::class.java, intent).setup().get()
        val vm = page.viewModel
        TestBackend.waitFor { vm.isLoadCompleted.value }
        // a first tester sees the locked report, not the screen's no-data page over it
        assertFalse(shows(page.window.decorView, "没有数据"))
        assertEquals(MbtiTestResultActivity.PAY_PRICE_TYPE_UNPAY, vm.curSpendPriceType.value)
        assertNull(vm.testResultBean.value)

        // The two lambdas read the payment body and the test order id out of the reply bean.
        vm.createPayOrderAlipay<CreateTestOrderAlipayBean>(hashMapOf("priceType" to "unpay"), { it.data.aliPay.body },
            { it.data.testOrderId })
        TestBackend.waitFor { vm.createRechargeOrderState.value }
        assertTrue(vm.createRechargeOrderAlipayData.value.startsWith("test_order_"))
        var polled = false
        // The lambda hands the pay status back to the view model and records that a poll has
        // answered.
        vm.queryPayOrderState<QueryTestOrderStatusBean> { polled = true; it.data.payStatus }
        TestBackend.waitFor { polled }
        assertFalse(vm.isPaySuccess())
    }

    /**
     * The unlock with spendId 103 fails with GOLD_SHORT on a new login. After setGold raises the
     * balance to 250, the unlock succeeds and leaves 50, so it costs 200.
     */
    @Test
    fun constitutionUnlockIsRefusedWhenGoldIsShortAndSpendsItWhenItCovers() {
        // Option 4 on the questions at indices 4 and 5, with option 1 everywhere else, gives the
        // qixu constitution checked at the end.
        answerAll(3, "physique") { if (it in 4..5) 4 else 1 }
        // blockingFirst waits on the API call itself, with no view model in between.
        val refused = TqaApiManager.api.exchangeMbtiTest(103).blockingFirst()
        assertEquals(TqaApi.GOLD_SHORT, refused.code)

        val vm = ZytzTestResultViewModel(app).apply { spendId = 103 }
        var unlocked = false
        TqaApi.setGold(token, 250)
        vm.exchangeTest { unlocked = true }
        TestBackend.waitFor { unlocked }
        assertEquals(50, UserInfoManager.userInfo!!.gold)
        vm.getTestResult {}
        TestBackend.waitFor { !vm.isLock.value }
        assertEquals("qixu", vm.testResultBean.value!!.tizhi)
    }

    @Test
    fun scl90AnswersGiveFactorAndTotalScores() {
        answerAll(6, "scl-90") { 4 }
        val vm = Scl90TestResultViewModel(app)
        vm.getTestResult()
        TestBackend.waitFor { vm.testResultBean.value != null }
        val result = vm.testResultBean.value!!
        assertEquals(10, result.changjianwentiDtoList.size)
        assertEquals(5f, result.changjianwentiDtoList[0].danxiangjunfen)
        assertEquals("偏重", result.zongfen.zhuangtai)
    }

    @Test
    fun leavingScl90UnfinishedShowsItsTip() {
        val intent = Intent(app, TestQuestionActivity::class.java)
            .putExtra("tqa_arguments", TQAArgumentBean(TestQuestionActivity.TEST_MODE_SCL90, "scl-90"))
        val page = Robolectric.buildActivity(TestQuestionActivity::class.java, intent).setup().get()
        // Pressing back on a freshly opened SCL-90 question screen, with nothing answered, shows
        // the unfinished-test tip and keeps the screen open.
        page.handleOnBack()
        assertTrue(ShadowDialog.getLatestDialog() is Scl90TestUnCompleteTipDialog)
        assertFalse(page.isFinishing)
    }

    /**
     * isAnswerCompleted(index, answered) is true only when index is the last one
     * (totalQuestionCount - 1 = 2) and every index up to it is in answered. So index 2 with [0, 1]
     * fails, index 1 with [0, 1, 2] fails, and index 2 with [0, 1, 2] passes.
     */
    @Test
    fun unfinishedDetection() {
        val vm = TestQuestionViewModel(app).apply { totalQuestionCount = 3 }
        assertFalse(vm.isAnswerCompleted(2, listOf(0, 1)))
        assertFalse(vm.isAnswerCompleted(1, listOf(0, 1, 2)))
        assertTrue(vm.isAnswerCompleted(2, listOf(0, 1, 2)))
    }

    /**
     * The tip screen's private onStartTest is invoked by reflection, and the intent it starts
     * carries TEST_MODE_DAILY_TEST. Answering that test with option 2 throughout yields an
     * analysis beginning 你的底色是温柔的绿色.
     */
    @Test
    fun dailyTipStartsTheQuestionsWhoseAnswersGiveTheAnalysis() {
        val intent = Intent(app, DailyTestTipActivity::class.java).putExtra("title", "你的性格底色是什么颜色")
            .putExtra("version", "xingge-ceshi").putExtra("test_count", 7)
        val tip = Robolectric.buildActivity(DailyTestTipActivity::class.java, intent).setup().get()
        tip.javaClass.getDeclaredMethod("onStartTest").apply { isAccessible = true }.invoke(tip)
        // nextStartedActivity gives the intent the activity started, as recorded by its shadow.
        val started = shadowOf(tip).nextStartedActivity
        assertEquals(TestQuestionActivity::class.java.name, started.component!!.className)
        val bean = started.getSerializableExtra("tqa_arguments") as TQAArgumentBean
        assertEquals(TestQuestionActivity.TEST_MODE_DAILY_TEST, bean.mode)

        val vm = answerAll(bean.mode, bean.version) { 2 }
        vm.getDailyTestResultByVersion()
        TestBackend.waitFor { vm.checkTestResultState.value == true }
        assertTrue(vm.dailyTestResultValue.value.startsWith("你的底色是温柔的绿色"))
    }

    @Test
    fun moduleMainActivityOpensTheDailyTestTip() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the predicate keeps it in next the
        // first time it is non-null.
        TestBackend.waitFor { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(DailyTestTipActivity::class.java.name, next!!.component!!.className)
    }
}
