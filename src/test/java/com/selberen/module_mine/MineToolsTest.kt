/*
 * Robolectric tests that drive each tool screen of the mine module. Each test opens an activity
 * and sometimes taps a Compose control through MineTestUser. It then calls the activity's view
 * model directly and uses TestBackend.waitFor until a view-model value holds the backend's answer.
 * Before a repeat query, the awaited value is reset to null so the wait cannot pass on the
 * previous answer. open takes the activity to its resumed state and then lets 300 ms of
 * main-looper time pass, so work posted during start-up has run before the first assertion.
 */
package com.selberen.module_mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralverix.date.TestBackend
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_mine.ui.activity.cangtoushi.CangTouShiActivity
import com.selberen.module_mine.ui.activity.freight_query.FreightQueryActivity
import com.selberen.module_mine.ui.activity.freight_query.FreightQuerySubmitAction
import com.selberen.module_mine.ui.activity.history_today.HistoryTodayActivity
import com.selberen.module_mine.ui.activity.jqys.JieQiYangShengActivity
import com.selberen.module_mine.ui.activity.sxys.ShengXiaoYunShiActivity
import com.selberen.module_mine.ui.activity.sxys_detail.ShengXiaoYunShiDetailActivity
import com.selberen.module_mine.ui.activity.xzpd.XingZuoPeiDuiActivity
import com.selberen.module_mine.ui.activity.yszs.YangShengZhiShiActivity
import com.selberen.module_mine.ui.activity.yszs_search.YszsSearchActivity
import com.selberen.module_mine.ui.activity.zgjm.ZhouGongJieMengActivity
import com.selberen.module_mine.ui.activity.zwds.ZiWeiDouShuActivity
import com.selberen.module_mine.ui.dialog.SelectAddressDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mine tools opened by their paths, each used once as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineToolsTest {

    /**
     * Reads TestBackend.port and discards it; the read is made only for its side effect on
     * TestBackend, before any screen opens.
     */
    @Before
    fun setUp() {
        TestBackend.port
    }

    /**
     * Advances the main looper's clock by 300 ms and runs every task posted to it that falls due
     * in that window. Tests call it wherever posted UI work must finish before an assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Builds the activity with an optional intent (null gives the default launch intent) and takes
     * it through create, start and resume with setup(). It then idles so that posted start-up work
     * has run.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /**
     * With the input empty, tapping 生成 only shows a toast. The poem is then requested from the
     * view model directly, and each returned line starts with one character of 福寿, in order.
     */
    @Test
    fun acrosticPoemRefusesAnEmptyTextAndHidesTheCharacters() {
        val activity = open(CangTouShiActivity::class.java)
        val root = activity.window.decorView
        assertTrue(MineTestUser.tapCompose(root, "生成"))
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        activity.viewModel.getCangTouShi(1, 5, 1, "福寿")
        TestBackend.waitFor { activity.viewModel.ctsBean.value != null }
        assertEquals(listOf("福星照满堂", "寿比南山松"), activity.viewModel.ctsBean.value!!.list)
    }

    /**
     * Checks the origin guard, then prices a parcel of weight 3 twice from the same origin. The
     * same-province route to Shenzhen costs 17 and the route to Beijing costs 47.
     */
    @Test
    fun freightQueryChecksItsAddressesAndPricesByDistance() {
        val activity = open(FreightQueryActivity::class.java)
        val root = activity.window.decorView
        assertTrue(MineTestUser.tapCompose(root, "查询"))
        assertEquals("请选择始发地", ShadowToast.getTextOfLatestToast())

        assertTrue(MineTestUser.tapCompose(root, "请选择始发地"))
        TestBackend.waitFor { activity.viewModel.srcAddress.value.isNotEmpty() }
        // The origin is already filled while the address dialog is still open, which is why the
        // dialog is dismissed by hand afterwards.
        assertTrue(ShadowDialog.getLatestDialog() is SelectAddressDialog && ShadowDialog.getLatestDialog().isShowing)
        assertEquals("广东省广州市天河区", activity.viewModel.srcAddress.value)
        ShadowDialog.getLatestDialog().dismiss()
        activity.viewModel.destAddress.value = "广东省深圳市南山区"
        activity.viewModel.weight.value = 3
        // FreightQuerySubmitAction is a no-argument function object. Invoking it submits with both
        // addresses set, so the origin check seen above is passed.
        FreightQuerySubmitAction(activity.viewModel.srcAddress.value, activity.viewModel.destAddress.value, activity)()
        TestBackend.waitFor { activity.viewModel.freightBean.value != null }
        // Idles so that a dialog dismissal posted together with the result has run before the
        // check that no dialog is left showing.
        idle()
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        val sameProvince = activity.viewModel.freightBean.value!!.first().list.first().price
        assertEquals(17f, sameProvince)

        // Cleared first so that the wait below can only pass on the Beijing answer, not the
        // earlier same-province one.
        activity.viewModel.freightBean.value = null
        activity.viewModel.destAddress.value = "北京市北京城区朝阳区"
        activity.viewModel.queryFreight()
        TestBackend.waitFor { activity.viewModel.freightBean.value != null }
        assertEquals(47f, activity.viewModel.freightBean.value!!.first().list.first().price)
    }

    /**
     * The screen first loads today. The view model's calendar is then moved to a fixed day and the
     * events are reloaded for it.
     */
    @Test
    fun historyTodayListsTheEventsOfTheChosenDay() {
        val activity = open(HistoryTodayActivity::class.java)
        // today's answer (a list, or the stand-in's 404 on a day it doesn't know) first, so it can't land after the chosen day's
        TestBackend.waitFor { activity.viewModel.state.value.let { it != null && it != BaseViewModel.LoadState.LOADING } }
        activity.viewModel.setCurCalendar(DateUtil.yearMonthDay2Calendar(2026, 12, 17))
        activity.viewModel.getHistoryToday()
        // Waits for an entry on day 17 rather than any entry, since today's list may already be
        // present; the fixed day has exactly one event.
        TestBackend.waitFor { activity.viewModel.historyTodayList.value.any { it.day == 17 } }
        assertEquals(1903, activity.viewModel.historyTodayList.value.single().year)
    }

    /**
     * The solar-term screen loads on open. Its detail must carry the view model's id, and its
     * first time must be in the current year, written as yyyy-MM-dd HH:mm.
     */
    @Test
    fun solarTermHealthShowsTheTermInForce() {
        val activity = open(JieQiYangShengActivity::class.java)
        TestBackend.waitFor { activity.viewModel.jieQiDetail.value != null }
        assertEquals(activity.viewModel.id.toString(), activity.viewModel.jieQiDetail.value!!.jieqiid)
        val first = activity.viewModel.jieQiDetail.value!!.list.first().time
        // The string is also the failure message, so a mismatch shows the time that was received.
        assertTrue(first, first.matches(Regex("${DateUtil.getCurrentYear()}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
    }

    /**
     * Lists the twelve zodiac entries and checks that a card's date is today's. It then opens one
     * entry's detail screen through its sx extra.
     */
    @Test
    fun zodiacFortuneListsTwelveAndOpensOne() {
        val list = open(ShengXiaoYunShiActivity::class.java)
        TestBackend.waitFor { list.viewModel.sxysList.value != null }
        assertEquals(12, list.viewModel.sxysList.value!!.size)
        // each card shows its date cut as the activity cuts it
        val date = list.viewModel.sxysList.value!!.first().date
        // date is eight characters in yyyyMMdd form. Characters 4 and 5 give the month and the
        // rest give the day, so the result compares directly with today's MM-dd.
        assertEquals(TimeUtil.formatTime(System.currentTimeMillis(), "MM-dd"), date.substring(4, 6) + "-" + date.substring(6))

        // The detail screen reads sx from its intent; the value long yields the entry named 龙.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ShengXiaoYunShiDetailActivity::class.java).putExtra("sx", "long")
        val detail = open(ShengXiaoYunShiDetailActivity::class.java, intent)
        TestBackend.waitFor { detail.viewModel.sxysBean.value != null }
        val bean = detail.viewModel.sxysBean.value!!.data
        assertEquals("龙", bean.shenxiao)
        // Only the 1..5 range of the star rating is checked, not a fixed value.
        assertTrue(bean.day.love_star in 1..5)
    }

    /**
     * Scores a pair of signs set through the view model's fields. baiyang with shizi gives love 80
     * and names the second sign 狮子座; changing the second sign must change the match text.
     */
    @Test
    fun constellationMatchScoresTheTwoSigns() {
        val activity = open(XingZuoPeiDuiActivity::class.java)
        activity.viewModel.boyXz.value = "baiyang"
        activity.viewModel.girlXz.value = "shizi"
        activity.viewModel.xzpd()
        TestBackend.waitFor { activity.viewModel.xzpdBean.value != null }
        assertEquals(80, activity.viewModel.xzpdBean.value!!.love)
        assertEquals("狮子座", activity.viewModel.xzpdBean.value!!.star2)
        val match = activity.viewModel.xzpdBean.value!!.match
        // match is a whole-number percentage such as 85%.
        assertTrue(match, match.matches(Regex("\\d+%")))
        // Cleared before the second query so that the wait passes only on the new result, whose
        // match is then compared with the first.
        activity.viewModel.xzpdBean.value = null
        activity.viewModel.girlXz.value = "sheshou"
        activity.viewModel.xzpd()
        TestBackend.waitFor { activity.viewModel.xzpdBean.value != null }
        assertTrue(match != activity.viewModel.xzpdBean.value!!.match)
    }

    /**
     * Waits until the default list shows 掉牙 so that its load is done before the keyword search.
     * The search's only hit for 牙 is 梦见掉牙.
     */
    @Test
    fun dreamInterpretationFindsByKeyword() {
        val activity = open(ZhouGongJieMengActivity::class.java)
        TestBackend.waitFor { MineTestUser.composeTexts(activity.window.decorView).contains("掉牙") }
        activity.viewModel.getZgjm("牙")
        TestBackend.waitFor { activity.viewModel.zgjmList.value.isNotEmpty() }
        assertEquals("梦见掉牙", activity.viewModel.zgjmList.value.single().title)
    }

    /**
     * Checks the three tip categories, then searches 养胃 on a separate screen. The result list
     * holds one article, and the search history read afterwards includes the keyword.
     */
    @Test
    fun healthTipsListTheirTypesAndSearchKeepsItsHistory() {
        val tips = open(YangShengZhiShiActivity::class.java)
        TestBackend.waitFor { tips.viewModel.yszsCateList.value != null }
        assertEquals(listOf("四季养生", "饮食养生", "运动养生"), tips.viewModel.yszsCateList.value!!.map { it.name })

        val search = open(YszsSearchActivity::class.java)
        // search is called before getSearchHistory so that the keyword can already be stored when
        // the history is read. The two waits below cover the separate asynchronous results.
        search.viewModel.search("养胃")
        search.viewModel.getYszsList("养胃")
        search.viewModel.getSearchHistory()
        TestBackend.waitFor { search.viewModel.yszsList.value != null }
        assertEquals("早餐吃什么最养胃", search.viewModel.yszsList.value!!.single().title)
        TestBackend.waitFor { search.viewModel.searchHistoryList.value?.isNotEmpty() == true }
        assertTrue(search.viewModel.searchHistoryList.value!!.any { it.title == "养胃" })
    }

    /**
     * Tapping 立即排盘 with no name only shows a toast and leaves no chart. The chart is then drawn by
     * setting the birth fields and calling the view model directly, bypassing the button's name
     * check. It returns twelve palaces, starting with 命宫.
     */
    @Test
    fun ziWeiDouShuAsksForANameThenDrawsTwelvePalaces() {
        val activity = open(ZiWeiDouShuActivity::class.java)
        val root = activity.window.decorView
        assertTrue(MineTestUser.tapCompose(root, "立即排盘"))
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        assertNull(activity.viewModel.zwdsBean.value)

        activity.viewModel.year = 1990
        activity.viewModel.month = 5
        activity.viewModel.day = 12
        activity.viewModel.hour = 8
        activity.viewModel.zwdsPaiPan()
        TestBackend.waitFor { activity.viewModel.zwdsBean.value != null }
        assertEquals(12, activity.viewModel.zwdsBean.value!!.pan.size)
        assertEquals("命宫", activity.viewModel.zwdsBean.value!!.pan.first().palace)
    }
}
