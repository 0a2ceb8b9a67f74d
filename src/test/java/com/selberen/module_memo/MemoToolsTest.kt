package com.selberen.module_memo

import android.Manifest
import android.provider.CalendarContract
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.ralverix.date.TestBackend
import com.selberen.module_mine.MineTestUser
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_business.proxy.database.MemoDelDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_calendar.calendarview.LunarConvertUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_database.manager.GreenDaoManager
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.module_memo.controller.CalendarRemindToolsController
import com.selberen.module_memo.ui.activity.MainActivity
import com.selberen.module_memo.ui.activity.agency_detail.AgencyDetailActivity
import com.selberen.module_memo.ui.dialog.AgencyEditDialog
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The tools tab, the memo editor and the rules they rest on, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemoToolsTest {
    /**
     * Application context used to build view models and to query the calendar content resolver
     * without going through an activity.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        // Reading the property forces the TestBackend object to initialise before any screen or
        // request in the test runs.
        TestBackend.port
        // Each test starts logged out, so a user id from an earlier test cannot end up in this
        // test's rows or requests.
        UserInfoManager.clearLogin()
        // run gives the block the shared instance, so all three tables are emptied through one
        // getInstance call.
        GreenDaoManager.getInstance().run { memoDao.deleteAll(); agencyDao.deleteAll(); birthdayDao.deleteAll() }
    }

    @After
    fun tearDown() = UserInfoManager.clearLogin()

    /**
     * Asks the server for the current user's memo list and returns each element as a JsonObject,
     * so tests can read its id, title and version fields.
     */
    private fun serverMemos() = MemoTestUser.data("/api/token/getMemorandumList").asJsonArray.map { it.asJsonObject }

    /**
     * Content is derived from the title, so "买菜" gets "买菜 内容". Version starts at 1, so an edit or
     * sync can be seen raising it. userId defaults to 0, the id the logged-out tests read back
     * with getList(0, null).
     */
    private fun memo(title: String, userId: Int = 0) = MemoDBBean().apply {
        this.title = title; content = "$title 内容"; remindType = 2; remindTime = 0L
        updateTime = System.currentTimeMillis(); version = 1; this.userId = userId
    }

    /**
     * The agency row also starts at version 1. The finish and rename tests check that it becomes
     * 2.
     */
    private fun agency(title: String, userId: Int = 0) = AgencyDBBean().apply {
        this.title = title; remindType = 2; priority = 2; updateTime = 1L; version = 1; this.userId = userId
    }

    /**
     * The birthday is stored as 0L, and its reminder is set to the moment the row is built.
     */
    private fun birthday(name: String, userId: Int = 0) = BirthdayDBBean().apply {
        this.name = name; birthday = 0L; remindTime = System.currentTimeMillis(); remindType = 2; version = 1; this.userId = userId
    }

    /** The device's own login, as the splash leaves it: a user of its own, no one logged in. */
    private fun deviceUser(): Int {
        // Login first gives the device a user id and token of its own.
        MineTestUser.login()
        // Re-saves the token just received, with false as the only change, so the user id from the
        // login stays readable.
        UserInfoManager.saveLogin(UserInfoManager.loginToken, false)
        // Rows must carry this id for the tab to list them, as the first two tests rely on.
        return UserInfoManager.getUserId()
    }

    @Test
    fun theTabShowsTheItemsAndFinishesATodo() {
        // Saved before the tab's first read, under the device's user, as the edit screens save them.
        val userId = deviceUser()
        // Stored before the activity is built, so the tab's first load already finds two memos.
        MemoDaoManager.addList(listOf(memo("买菜", userId), memo("交电费", userId)))
        AgencyDaoManager.addList(listOf(agency("写周报", userId)))
        BirthdayDaoManager.addList(listOf(birthday("小明", userId)))
        // setup() takes the activity through create, start and resume, which attaches the tools
        // tab.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work the tab posted while loading, so its LiveData values are set before they
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single() fails the test if the tab is missing or was added more than once.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single()
        // Compared as sets, so the order in which the tab lists memos is not part of the check.
        assertEquals(setOf("买菜", "交电费"), fragment.viewModel.memoList.value!!.map { it.title }.toSet())
        assertEquals("小明", fragment.viewModel.birthdayList.value!!.single().name)

        fragment.finishAgency(fragment.viewModel.agencyList.value!!.single())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // getList with null still returns the finished row, while the tab's list below is empty.
        // Finishing therefore marks the row with isFinished 1 rather than deleting it.
        assertEquals(1, AgencyDaoManager.getList(userId, null).single().isFinished)
        // The finish counts as an edit: version goes from the 1 set by agency() to 2.
        assertEquals(2, AgencyDaoManager.getList(userId, null).single().version)
        assertTrue(fragment.viewModel.agencyList.value!!.isEmpty())
    }

    @Test
    fun itemsMadeBeforeALoginAreSentAndListedForTheLoggedInUser() {
        // Items are saved under the device's own user before any phone login, as the test name
        // describes.
        val deviceUserId = deviceUser()
        MemoDaoManager.addList(listOf(memo("买菜", deviceUserId)))
        AgencyDaoManager.addList(listOf(agency("写周报", deviceUserId)))
        BirthdayDaoManager.addList(listOf(birthday("小明", deviceUserId)))
        // The controller is kept so the test can pause and resume the activity after logging in.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single()

        // A phone login (a user of its own), then back to the tab.
        MineTestUser.login()
        // A different id from deviceUserId. The check that the device user's memos are gone
        // depends on the two differing.
        val userId = UserInfoManager.getUserId()
        // Pausing and resuming runs the tab's resume path again under the new login, which is
        // where the upload is expected.
        controller.pause().resume()
        // Waits until each of the three lists for the new user has exactly one row with a positive
        // server id. An id of 0 means the row has not been uploaded yet.
        TestBackend.waitFor {
            listOf(MemoDaoManager.getList(userId).map { it.memoId }, AgencyDaoManager.getList(userId).map { it.agencyId },
                BirthdayDaoManager.getList(userId).map { it.birthdayId }).all { it.size == 1 && it[0] > 0 }
        }
        fun titles(path: String, field: String) = MemoTestUser.data(path).asJsonArray.map { it.asJsonObject[field].asString }
        assertEquals(listOf("买菜"), titles("/api/token/getMemorandumList", "title"))
        assertEquals(listOf("写周报"), titles("/api/token/getTobedoneList", "content"))
        assertEquals(listOf("小明"), titles("/api/token/getBirthdayList", "name"))
        // The tab's own lists must show the moved items under the new user, not only the server.
        assertEquals(listOf("买菜"), fragment.viewModel.memoList.value!!.map { it.title })
        assertEquals(listOf("写周报"), fragment.viewModel.agencyList.value!!.map { it.title })
        assertEquals(listOf("小明"), fragment.viewModel.birthdayList.value!!.map { it.name })
        // The device user's memo row is gone, so the items were moved to the new user rather than
        // copied.
        assertTrue(MemoDaoManager.getList(deviceUserId).isEmpty())

        // A later return sends nothing again and keeps one row of each.
        controller.pause().resume()
        // Nothing can be awaited when checking that nothing happens. Twenty rounds give 2 s of
        // looper time and about 400 ms of real time for any repeated upload to arrive.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        // Still a single entry on the server, so the second resume did not upload the memo again.
        assertEquals(listOf("买菜"), titles("/api/token/getMemorandumList", "title"))
        assertEquals(listOf("写周报"), titles("/api/token/getTobedoneList", "content"))
        // One local row of each kind, so nothing was duplicated locally either.
        assertEquals(listOf(1, 1, 1), listOf(MemoDaoManager.getList(userId).size, AgencyDaoManager.getList(userId).size, BirthdayDaoManager.getList(userId).size))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTodoIsRenamedThroughItsEditDialog() {
        AgencyDaoManager.addList(listOf(agency("写周报"), agency("买牛奶")))
        val activity = Robolectric.buildActivity(AgencyDetailActivity::class.java).setup().get()
        // The decor view holds the compose content that the text lookups and taps search.
        val root = activity.window.decorView
        // The list is lazy: its rows are composed when a frame is drawn, as on a device.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        // Draws a frame on each poll, because the lazy list composes its rows only when drawn,
        // then looks for the title among the composed texts.
        TestBackend.waitFor { root.draw(frame); "写周报" in MineTestUser.composeTexts(root) }
        // tapCompose returns whether a node with that text was found and clicked, so a missing row
        // fails here.
        assertTrue(MineTestUser.tapCompose(root, "写周报"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The edit dialog is a fragment of the activity. Its view holds the title field and the
        // save button.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AgencyEditDialog>().single().requireView()
        val title = dialog.findViewById<android.widget.EditText>(R.id.memo_edt_title)
        assertEquals("写周报", title.text.toString())
        title.setText("写月报")
        // Saves the new title through the dialog's save button.
        dialog.findViewById<android.view.View>(R.id.memo_btn_save).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The toast confirms the save.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Titles are unique here, so associateBy keeps both rows.
        val rows = AgencyDaoManager.getList(0, null).associateBy { it.title }
        assertEquals(setOf("写月报", "买牛奶"), rows.keys)
        // The rename raises the version from 1 to 2.
        assertEquals(2, rows.getValue("写月报").version)
    }

    @Test
    fun anEmptyTitleIsRefusedAndNothingIsSaved() {
        // The editor opens with no login, so any saved row would carry userId 0.
        val activity = Robolectric.buildActivity(MemoEditActivity::class.java).setup().get()
        // Only the content is filled in; the title stays empty.
        activity.findViewById<android.widget.EditText>(R.id.memo_edt_content).setText("内容")
        val save = ArrayList<android.view.View>()
        // The save button is found by its text inside the header bar. findViewsWithText adds every
        // match to save, and the first one is clicked.
        activity.databinding.memoHbv.findViewsWithText(save, "保存", android.view.View.FIND_VIEWS_WITH_TEXT)
        save.first().performClick()
        // Refusing an empty title shows this toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        // The editor stays open after the refusal.
        assertFalse(activity.isFinishing)
        // No row was stored for user 0.
        assertTrue(MemoDaoManager.getList(0, null).isEmpty())
    }

    @Test
    fun aLoggedInSyncUploadsLocalRowsAndMergesByVersionAndId() {
        // Saved with userId 0 before the login, so it is a local row the sync has to upload.
        MemoDaoManager.addList(listOf(memo("本地备忘")))
        // Logging in under a named device gives this test its own server user, so its memo list
        // starts empty.
        MineTestUser.login("memo-sync-device")
        val userId = UserInfoManager.getUserId()
        val vm = ToolsViewModel(app)
        // The 0 passed is the user id the local rows are read under, matching the row saved before
        // login.
        vm.syncMemos(app, 0)
        // Waits for the uploaded row to get its server id. The ?: 0 covers the time before any row
        // exists for the new user.
        TestBackend.waitFor { (MemoDaoManager.getList(userId, null).firstOrNull()?.memoId ?: 0) > 0 }
        val local = MemoDaoManager.getList(userId, null).single()
        // After the sync, the row belongs to the logged-in user.
        assertEquals(userId, local.userId)
        val server = serverMemos().single()
        // The server's only memo has the local memoId as its id and the local title, so the local
        // row stores the server's id.
        assertEquals(listOf(local.memoId, "本地备忘"), listOf(server["id"].asInt, server["title"].asString))

        // Edited here (a higher version) it is pushed; a memo another device added comes down.
        MemoDaoManager.updateList(listOf(local.apply { title = "本地改过"; version = 2 }))
        // Adds a memo straight to the server at version 1, as another device would.
        MemoTestUser.call("/api/token/addMemorandum", body = "[{\"title\":\"别处新建\",\"content\":\"c\",\"remindDate\":\"2030-01-01 08:00\",\"type\":2,\"replenishField\":0,\"version\":1}]")
        // This sync reads local rows under the logged-in user, who now owns the edited row.
        vm.syncMemos(app, userId)
        // Waits until the edited title reaches the server.
        TestBackend.waitFor { serverMemos().any { it["title"].asString == "本地改过" } }
        // The server keeps version 2 from the local edit, which was higher than the 1 it held.
        assertEquals(2, serverMemos().single { it["id"].asInt == local.memoId }["version"].asInt)
        // The local table now holds both memos: the edited one and the one downloaded from the
        // server.
        assertEquals(setOf("本地改过", "别处新建"), MemoDaoManager.getList(userId, null).map { it.title }.toSet())
        // Another user's list stays apart.
        MineTestUser.login("memo-other-device")
        // Another user's server list is empty, so each user's memos are kept apart.
        assertTrue(serverMemos().isEmpty())
    }

    @Test
    fun aMemoDeletedOfflineIsDeletedOnTheServerAndNoLocalRowWithItsIdGoes() {
        // Its own server user, so the only server memo is the one added next.
        MineTestUser.login("memo-offline-delete")
        val userId = UserInfoManager.getUserId()
        // Creates the server memo that the offline deletion will refer to.
        MemoTestUser.call("/api/token/addMemorandum", body = "[{\"title\":\"已删\",\"content\":\"c\",\"remindDate\":\"2030-01-01 08:00\",\"type\":2,\"replenishField\":0,\"version\":1}]")
        // The deletion record and the local row below both use this id.
        val serverId = serverMemos().single()["id"].asInt
        // Deleted here while offline; another memo of this device has the local id that equals the server id.
        MemoDelDaoManager.addList(listOf(serverId), listOf(userId))
        // The local row's id equals the server id, so a deletion matched by local row id would
        // remove this row.
        MemoDaoManager.addList(listOf(memo("本地备忘", userId).apply { id = serverId.toLong() }))
        // A single sync must both send the deletion and upload the local memo.
        ToolsViewModel(app).syncMemos(app, userId)
        // Waits until the server holds only the uploaded local memo. The deleted memo is gone and
        // the new one has arrived.
        TestBackend.waitFor { serverMemos().map { it["title"].asString } == listOf("本地备忘") }
        // The local memo survives, so deletions are matched by server id and not by local row id.
        assertEquals(listOf("本地备忘"), MemoDaoManager.getList(userId, null).map { it.title })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSearchStaysAppliedWhenTheListReloads() {
        AgencyDaoManager.addList(listOf(agency("写周报"), agency("买牛奶")))
        val controller = Robolectric.buildActivity(AgencyDetailActivity::class.java).setup()
        val root = controller.get().window.decorView
        // Drawing into an off-screen canvas makes the lazy list compose its rows without a
        // display.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        // Draws a frame and returns the composed texts, so each call reflects the latest state.
        fun shown(): List<String> { root.draw(frame); return MineTestUser.composeTexts(root) }
        // Both titles must be shown before searching, so a later absence is caused by the search.
        TestBackend.waitFor { "买牛奶" in shown() }
        // Walks the semantics tree of every compose root and types "周报" through the first node
        // that has a SetText action.
        MineTestUser.find(root, android.view.View::class.java).filterIsInstance<RootForTest>()
            .flatMap { MineTestUser.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("周报"))
        TestBackend.waitFor { "买牛奶" !in shown() }
        // Back from another screen: the list reloads with the search the field still shows.
        val shownList = controller.get().viewModel.editList.value
        controller.pause().resume()
        // !== compares identity, so a reload that produces an equal list still counts.
        TestBackend.waitFor { controller.get().viewModel.editList.value !== shownList }
        assertEquals(listOf("写周报"), shown().filter { it == "写周报" || it == "买牛奶" })
        // Destroys the activity within the test, since nothing else here does.
        controller.pause().stop().destroy()
    }

    @Test
    fun aLunarBirthdayComesBackOnItsLunarDate() {
        // Lunar 6-15 of 1990, a regular month; 2025 has a leap sixth month, which must not be taken.
        val solar = LunarConvertUtil.lunarToSolar(1990, 6, 15, false)
        // Milliseconds of that solar day, which the birthday field stores.
        val birthday = DateUtil.yearMonthDay2Calendar(solar[0], solar[1], solar[2]).timeInMillis
        // true asks for a lunar birthday. The result is the next reminder time, turned into a
        // Calendar.
        val next = DateUtil.timeStamp2Calendar(BirthdayUtil.birthday2RemindTime(birthday, true))
        // Converts the reminder's solar date back to lunar so it can be compared with the original
        // date.
        val lunar = LunarConvertUtil.solarToLunar(DateUtil.getYear(next), DateUtil.getMonth(next), DateUtil.getDay(next))
        // Indexes 1 and 2 are the lunar month and day, and index 3 is the leap flag, which must be
        // 0 so the leap sixth month is not taken.
        assertEquals(listOf(6, 15, 0), listOf(lunar[1], lunar[2], lunar[3]))
        // The reminder may be no more than one day in the past, which also allows a birthday that
        // falls today.
        assertTrue(next.timeInMillis >= DateUtil.getCurrentCalendar().apply { add(java.util.Calendar.DAY_OF_MONTH, -1) }.timeInMillis)
    }

    @Test
    fun aReminderIsWrittenToTheCalendarAndRemoved() {
        // Registers CalendarProviderStandIn under the calendar authority, so resolver calls on
        // CalendarContract URIs go to it.
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        // The controller writes calendar events only after both calendar permissions are granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val activity = Robolectric.buildActivity(MemoEditActivity::class.java).setup().get()
        // Floors now to a whole minute and adds an hour. For example, 10:23:45.678 becomes
        // 11:23:00.000, a whole-minute time still in the future.
        val time = System.currentTimeMillis() / 60000 * 60000 + 3600_000
        var added = false
        // The first callback sets added, which the next wait polls for.
        CalendarRemindToolsController.addOrSaveDB(activity, 0, "看牙", "", 1, 2, time, 0, 0, { added = true }, {})
        TestBackend.waitFor { added }
        // Reads every event title. The sequence ends when moveToNext returns false, and use closes
        // the cursor.
        fun events() = app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("title"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // Exactly one event with the reminder's title was written.
        assertEquals(listOf("看牙"), events())
        // The reminder is removed by the same title and time it was written with.
        CalendarRemindToolsController.delRemind(activity, "看牙", time)
        // Waits for the removal to finish. The assertion after it repeats the check once more.
        TestBackend.waitFor { events().isEmpty() }
        assertTrue(events().isEmpty())
    }
}
