package com.selberen.module_memo

import android.Manifest
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import com.ralverix.date.TestBackend
import com.selberen.module_mine.MineTestUser
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_calendar.calendarview.LunarConvertUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_database.manager.GreenDaoManager
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.module_memo.controller.CalendarRemindToolsController
import com.selberen.module_memo.ui.activity.MainActivity
import com.selberen.module_memo.ui.activity.memo_edit.MemoEditActivity
import com.selberen.module_memo.ui.fragment.tools.ToolsFragment
import com.selberen.module_memo.ui.fragment.tools.ToolsViewModel
import com.selberen.module_memo.util.BirthdayUtil
import host.calendar.CalendarProviderStandIn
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
import org.robolectric.shadows.ShadowToast

/** The tools tab, the memo editor and the rules they rest on, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemoToolsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        TestBackend.port
        UserInfoManager.clearLogin()
        GreenDaoManager.getInstance().run { memoDao.deleteAll(); agencyDao.deleteAll(); birthdayDao.deleteAll() }
    }

    @After
    fun tearDown() = UserInfoManager.clearLogin()

    private fun serverMemos() = MemoTestUser.data("/api/token/getMemorandumList").asJsonArray.map { it.asJsonObject }

    private fun memo(title: String, userId: Int = 0) = MemoDBBean().apply {
        this.title = title; content = "$title 内容"; remindType = 2; remindTime = 0L
        updateTime = System.currentTimeMillis(); version = 1; this.userId = userId
    }

    @Test
    fun theTabShowsTheItemsAndFinishesATodo() {
        MemoDaoManager.addList(listOf(memo("买菜"), memo("交电费")))
        AgencyDaoManager.addList(listOf(AgencyDBBean().apply { title = "写周报"; remindType = 2; priority = 2; updateTime = 1L; version = 1 }))
        BirthdayDaoManager.addList(listOf(BirthdayDBBean().apply { name = "小明"; birthday = 0L; remindTime = System.currentTimeMillis(); remindType = 2; version = 1 }))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single()
        assertEquals(listOf("买菜", "交电费"), fragment.viewModel.memoList.value!!.map { it.title })
        assertEquals("小明", fragment.viewModel.birthdayList.value!!.single().name)

        fragment.finishAgency(fragment.viewModel.agencyList.value!!.single())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, AgencyDaoManager.getList(0, null).single().isFinished)
        assertEquals(2, AgencyDaoManager.getList(0, null).single().version)
        assertTrue(fragment.viewModel.agencyList.value!!.isEmpty())
    }

    @Test
    fun anEmptyTitleIsRefusedAndNothingIsSaved() {
        val activity = Robolectric.buildActivity(MemoEditActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.memo_edt_content).setText("内容")
        val save = ArrayList<android.view.View>()
        activity.databinding.memoHbv.findViewsWithText(save, "保存", android.view.View.FIND_VIEWS_WITH_TEXT)
        save.first().performClick()
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(MemoDaoManager.getList(0, null).isEmpty())
    }

    @Test
    fun aLoggedInSyncUploadsLocalRowsAndMergesByVersionAndId() {
        MemoDaoManager.addList(listOf(memo("本地备忘")))
        MineTestUser.login("memo-sync-device")
        val userId = UserInfoManager.getUserId()
        val vm = ToolsViewModel(app)
        vm.syncMemos(app, 0)
        TestBackend.waitFor { (MemoDaoManager.getList(userId, null).firstOrNull()?.memoId ?: 0) > 0 }
        val local = MemoDaoManager.getList(userId, null).single()
        assertEquals(userId, local.userId)
        val server = serverMemos().single()
        assertEquals(listOf(local.memoId, "本地备忘"), listOf(server["id"].asInt, server["title"].asString))

        // Edited here (a higher version) it is pushed; a memo another device added comes down.
        MemoDaoManager.updateList(listOf(local.apply { title = "本地改过"; version = 2 }))
        MemoTestUser.call("/api/token/addMemorandum", body = "[{\"title\":\"别处新建\",\"content\":\"c\",\"remindDate\":\"2030-01-01 08:00\",\"type\":2,\"replenishField\":0,\"version\":1}]")
        vm.syncMemos(app, userId)
        TestBackend.waitFor { serverMemos().any { it["title"].asString == "本地改过" } }
        assertEquals(2, serverMemos().single { it["id"].asInt == local.memoId }["version"].asInt)
        assertEquals(setOf("本地改过", "别处新建"), MemoDaoManager.getList(userId, null).map { it.title }.toSet())
        // Another user's list stays apart.
        MineTestUser.login("memo-other-device")
        assertTrue(serverMemos().isEmpty())
    }

    @Test
    fun aLunarBirthdayComesBackOnItsLunarDate() {
        // Lunar 6-15 of 1990, a regular month; 2025 has a leap sixth month, which must not be taken.
        val solar = LunarConvertUtil.lunarToSolar(1990, 6, 15, false)
        val birthday = DateUtil.yearMonthDay2Calendar(solar[0], solar[1], solar[2]).timeInMillis
        val next = DateUtil.timeStamp2Calendar(BirthdayUtil.birthday2RemindTime(birthday, true))
        val lunar = LunarConvertUtil.solarToLunar(DateUtil.getYear(next), DateUtil.getMonth(next), DateUtil.getDay(next))
        assertEquals(listOf(6, 15, 0), listOf(lunar[1], lunar[2], lunar[3]))
        assertTrue(next.timeInMillis >= DateUtil.getCurrentCalendar().apply { add(java.util.Calendar.DAY_OF_MONTH, -1) }.timeInMillis)
    }

    @Test
    fun aReminderIsWrittenToTheCalendarAndRemoved() {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val activity = Robolectric.buildActivity(MemoEditActivity::class.java).setup().get()
        val time = System.currentTimeMillis() / 60000 * 60000 + 3600_000
        var added = false
        CalendarRemindToolsController.addOrSaveDB(activity, 0, "看牙", "", 1, 2, time, 0, 0, { added = true }, {})
        TestBackend.waitFor { added }
        fun events() = app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("title"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("看牙"), events())
        CalendarRemindToolsController.delRemind(activity, "看牙", time)
        TestBackend.waitFor { events().isEmpty() }
        assertTrue(events().isEmpty())
    }
}
