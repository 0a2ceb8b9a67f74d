/*
 * Exercises home-module view models and ScoringActivity against the local TestBackend. Each test
 * calls a loader, then waits until the LiveData or state that the loader fills is set before it
 * asserts. Most tests first read TestBackend.port; the article test instead logs the device in
 * over plain HTTP, because those endpoints need a token. The scoring test mixes input checks made
 * before any request (NameSubmitAction, NormalScoringValueFilter) with backend replies, including
 * an error reply that must close the loading dialog. The last test runs the drama grid through
 * DJXHolder and expects an empty result.
 */
package com.selberen.module_home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralverix.date.TestBackend
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.DateUtil
import com.selberen.module_home.ui.activity.scoring.NameSubmitAction
import com.selberen.module_home.ui.activity.scoring.NormalScoringValueFilter
import com.selberen.module_home.ui.activity.scoring.ScoringActivity
import com.selberen.module_home.ui.activity.wzzx_detail.WzzxDetailViewModel
import com.selberen.module_home.ui.activity.xzys_detail.HomeXzysDetailViewModel
import com.selberen.module_home.ui.activity.yiji_detail.YiJiDetailViewModel
import com.selberen.module_home.ui.fragment.jiri.JiriYiJiViewModel
import com.selberen.module_home.ui.fragment.more_festival.MoreFestivalChildViewModel
import com.selberen.module_home.ui.fragment.wzzx_child.WzzxChildViewModel
import androidx.compose.ui.text.input.KeyboardType
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home module's screens (lucky days, festivals, scoring, articles, constellation) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    /**
     * A getter, so each use asks ApplicationProvider for the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun luckyDaysOfAMatterWithinTheRangeAndItsMeaning() {
        // Read and discarded; this line runs only for what accessing TestBackend.port does before
        // the view models send requests.
        TestBackend.port
        val types = JiriYiJiViewModel(app).apply { position = 0 }
        types.getJiriYiJiType()
        // Waits for the matter types of position 0; "结婚" must be among the matters of one of them,
        // because that title is what the detail view model asks for below.
        TestBackend.waitFor { types.jiriYiJiMultiList.value.data.isNotEmpty() }
        assertTrue(types.jiriYiJiMultiList.value.data.any { type -> type.list.any { it.name == "结婚" } })

        val vm = YiJiDetailViewModel(app).apply { type = "yi"; title = "结婚" }
        vm.startTime.value = intArrayOf(2026, 11, 1)
        vm.endTime.value = intArrayOf(2027, 2, 1)
        // getJiri and getJiriExplain are both started before the wait, so the wait needs both the
        // day list and the explanation to be filled.
        vm.getJiri(false)
        vm.getJiriExplain()
        TestBackend.waitFor { !vm.rlst.value.isNullOrEmpty() && vm.explain.value.isNotEmpty() }
        // Entries whose data is null are dropped. The range check below compares ISO yyyy-MM-dd
        // strings, which sort like the dates they name because every field is zero-padded. "嫁娶"
        // must be a whole space-separated word of yi, not just a substring of it.
        val days = vm.rlst.value!!.mapNotNull { it.data }
        assertTrue(days.isNotEmpty())
        // Every day is in the range and names the matter's almanac word among its 宜.
        days.forEach { assertTrue(it.date, it.date in "2026-11-01".."2027-02-01" && "嫁娶" in it.yi.split(" ")) }
    }

    @Test
    fun festivalsOfTheYearCountDaysToGo() {
        TestBackend.port
        val vm = MoreFestivalChildViewModel(app).apply { type = 2 }
        vm.getData()
        // Only a non-null value is waited on, so an empty list reaches the isNotEmpty assertion
        // rather than keeping the wait going.
        TestBackend.waitFor { vm.termsFestivalList.value != null }
        val list = vm.termsFestivalList.value!!
        assertTrue(list.isNotEmpty())
        // Each festival's year, month and day become a calendar, and its day difference to today's
        // calendar must not be negative.
        val today = DateUtil.getCurrentDayCalendar()
        list.forEach { f ->
            assertTrue(DateUtil.diffCalendarDay(DateUtil.yearMonthDay2Calendar(f.year, f.month, f.day), today) >= 0)
        }
    }

    @Test
    fun scoringRefusesEmptyAndMalformedInputAndScoresTheRest() {
        TestBackend.port
        // The start intent carries type 3. The activity's viewModel is then called directly, so
        // replies can be waited on without driving the form.
        val activity = Robolectric.buildActivity(ScoringActivity::class.java,
            Intent(app, ScoringActivity::class.java).putExtra("type", 3)).setup().get()
        val vm = activity.viewModel
        // An empty surname is refused first, then a given name in Latin letters. Each check reads
        // the latest toast, so the two calls must stay in this order.
        NameSubmitAction("", "娜娜", activity).invoke()
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast())
        NameSubmitAction("欧阳", "Nana", activity).invoke()
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast())
        // Letters typed into a number field are dropped: the old value is sent on.
        var kept = ""
        // The filter is invoked as a function with the new text; kept records what the callback
        // was handed.
        NormalScoringValueFilter(KeyboardType.Phone, { kept = it }, "138")("138a")
        assertEquals("138", kept)

        vm.scoringPhone("13812345678")
        vm.scoringName("欧阳", "娜娜")
        // Both requests go out before one combined wait; the name result must hold 6 entries.
        TestBackend.waitFor { vm.scoringPhoneBean.value != null && vm.scoringNameBean.value != null }
        assertTrue(vm.scoringPhoneBean.value!!.title.contains("13812345678"))
        assertEquals(6, vm.scoringNameBean.value!!.size)
        // A malformed number: the stand-in's 400 shows, and the loading that the submit showed ends.
        activity.showLoadingDialog()
        // The dialog is captured right away, because getLatestDialog would return a newer dialog
        // if one opened during the request.
        val loading = ShadowDialog.getLatestDialog()
        vm.scoringQQ("12")
        TestBackend.waitFor { !loading.isShowing }
        assertFalse(loading.isShowing)
        assertEquals("请输入正确的QQ号", ShadowToast.getTextOfLatestToast())
        // The refused number must leave scoringQQBean unset.
        assertEquals(null, vm.scoringQQBean.value)
    }

    @Test
    fun articlesByTypeAndOneArticleCountsAView() {
        // The article endpoints want a login token: the device logs in as the splash does.
        val login = java.net.URL("http://127.0.0.1:${TestBackend.port}/api/deviceLogin?deviceId=home-test").readText()
        UserInfoManager.saveLogin(org.json.JSONObject(login).getString("data"), false)
        val list = WzzxChildViewModel(app).apply { typeId = 2 }
        list.getWzzxList()
        TestBackend.waitFor { list.wzzxList.value.isNotEmpty() }
        // Every article in the list must carry typeId 2. The first one then gives the detail view
        // model its type and id.
        assertTrue(list.wzzxList.value.all { it.articleTypeId == 2 })
        val first = list.wzzxList.value[0]
        val detail = WzzxDetailViewModel(app).apply { typeId = first.articleTypeId; id = first.id }
        detail.getData()
        TestBackend.waitFor { detail.wzzxDetail.value != null }
        // Fetching the detail counts a view, so the detail must report one more than the list
        // entry read before it.
        assertEquals(first.haveSeen + 1, detail.wzzxDetail.value!!.haveSeen)
    }

    @Test
    fun constellationFortuneOfTwoSigns() {
        TestBackend.port
        // Each pair gives the sign as the text starts and the name passed as xzName. Both signs
        // reuse the same xzDate, and only the start of the day text is checked.
        for ((xz, name) in listOf("射手座" to "sheshou", "白羊座" to "baiyang")) {
            val vm = HomeXzysDetailViewModel(app).apply { this.xz = xz; xzName = name; xzDate = "11.23-12.21" }
            vm.getXzys()
            TestBackend.waitFor { vm.xzysBean.value != null }
            assertTrue(vm.xzysBean.value!!.day.general_txt.startsWith(xz))
        }
    }

    @Test
    fun dramaGridShowsItsEmptyStateWhenTheSdkListsNoDramas() {
        com.selberen.library_business.holder.DJXHolder.start(null)
        TestBackend.waitFor { com.bytedance.sdk.djx.DJXSdk.isStartSuccess() }
        val vm = com.selberen.module_home.ui.fragment.drama_grid_list.DramaGridListViewModel(app)
        // onRefreshing is called first, so the wait below watches for the state to move past
        // REFRESHING. With no dramas listed by the SDK, it must end at REFRESH_NO_DATA.
        vm.onRefreshing()
        vm.getDramaList()
        TestBackend.waitFor { vm.refresh_state.value != com.selberen.library_base.mvvm.base.BaseRefreshViewModel.RefreshStateVM.REFRESHING }
        assertEquals(com.selberen.library_base.mvvm.base.BaseRefreshViewModel.RefreshStateVM.REFRESH_NO_DATA, vm.refresh_state.value)
    }
}
