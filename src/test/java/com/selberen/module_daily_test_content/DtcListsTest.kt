/*
 * Drives the daily-test and daily-quote screens under Robolectric against the local TestBackend,
 * after one device login kept in UserInfoManager. RichScrollTabAdapter builds the pages inside a
 * bare FragmentActivity. Each list is then waited on until its rows are bound, and only then are
 * rows read or clicked. pages() must run before anything reads host, because pages() is what
 * assigns it. The last test calls MryyListRepository directly to pin down the paging order and the
 * once-per-user praise rule that the screen tests see through the UI.
 */
package com.selberen.module_daily_test_content

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralverix.date.TestBackend
import com.selberen.library_business.event.view.CoordinatorCollapseEvent
import com.selberen.library_business.mvvm.BusinessRepository
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.ui.adapter.RichScrollTabAdapter
import com.selberen.library_business.ui.view.CustomDisableNestedScrollRecyclerView
import com.selberen.module_daily_test_content.ui.activity.mryy.MryyActivity
import com.selberen.module_daily_test_content.ui.fragment.daily_test_list.DailyTestListFragment
import com.selberen.module_daily_test_content.ui.fragment.mryy_list.MryyListFragment
import com.selberen.module_daily_test_content.ui.fragment.mryy_list.MryyListRepository
import java.time.LocalDate
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The two lists as the home tab's pager (RichScrollTabAdapter) creates them, the daily quote, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class DtcListsTest {
    /**
     * Assigned only by pages(); the quote list test reads it afterwards to catch the activity that
     * a row tap starts.
     */
    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        // The value is discarded, so this line runs only for what touching TestBackend.port does
        // before the login request below.
        TestBackend.port
        // UserInfoManager keeps the token outside this test instance, so a token from an earlier
        // test is reused and the device login runs only when none is held.
        if (UserInfoManager.loginToken.isBlank()) {
            UserInfoManager.saveLogin(BusinessRepository().loginByDeviceId("dtc-test").blockingFirst().data, false)
        }
    }

    /** The pager's pages, created by RichScrollTabAdapter with the "home" tag. */
    private fun pages(): List<Fragment> {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A generated id is needed because the pages are added to the pager's container id, and
        // FragmentManager refuses to add a fragment to a view with no id.
        val pager = ViewPager(host).apply { id = View.generateViewId() }
        host.setContentView(pager)
        pager.adapter = RichScrollTabAdapter(host.supportFragmentManager, "home", listOf("每日一测", "每日一言"))
        // Runs the queued fragment transactions, so the pages exist in the manager when its
        // fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.fragments
    }

    /**
     * Waits until the adapter holds exactly size items and row 0 has a view holder, so callers can
     * then use row() on the first row.
     */
    private fun list(page: Fragment, size: Int): CustomDisableNestedScrollRecyclerView {
        val rcv = page.requireView().findViewById<CustomDisableNestedScrollRecyclerView>(R.id.dtc_rcv)
        TestBackend.waitFor { rcv.adapter?.itemCount == size && rcv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(size, rcv.adapter!!.itemCount)
        return rcv
    }

    /**
     * The !! throws if that position has no view holder yet, so call this only after list() has
     * returned.
     */
    private fun row(rcv: RecyclerView, position: Int) = rcv.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun dailyTestListShowsTheShownTestsInOrderAndHeedsOnlyItsOwnTag() {
        val page = pages().single { it is DailyTestListFragment }
        val rcv = list(page, 2)
        assertEquals("你的性格底色是什么颜色", text(row(rcv, 0), R.id.dtc_tv_title))
        assertEquals("5320人已测过", text(row(rcv, 0), R.id.dtc_tv_test_count))
        // The page was created with the "home" tag, so an event tagged "other" must leave the list
        // expanded, while one tagged "home" collapses it.
        EventBus.getDefault().post(CoordinatorCollapseEvent(true, "other"))
        assertFalse(rcv.isCollapse)
        EventBus.getDefault().post(CoordinatorCollapseEvent(true, "home"))
        assertTrue(rcv.isCollapse)
    }

    @Test
    fun quoteListPraisesARowOnceAndOpensTheQuoteOfItsDate() {
        val page = pages().single { it is MryyListFragment }
        val rcv = list(page, 10)
        val first = row(rcv, 0)
        // The starting count is read from the row rather than fixed, so the checks hold whatever
        // praise count the backend already has for this quote.
        val count = text(first, R.id.dtc_tv_like_count).toInt()
        first.findViewById<View>(R.id.dtc_iv_like).performClick()
        TestBackend.waitFor { text(first, R.id.dtc_tv_like_count) == "${count + 1}" }
        assertEquals("${count + 1}", text(first, R.id.dtc_tv_like_count))
        first.findViewById<View>(R.id.dtc_iv_like).performClick() // already praised: no second request
        // Idling flushes any work the second click queued before the count is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("${count + 1}", text(first, R.id.dtc_tv_like_count))

        // Row 0 is the newest quote, so tapping it must start MryyActivity with today's ISO date
        // in the "date" extra.
        first.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MryyActivity::class.java.name, intent.component!!.className)
        assertEquals(LocalDate.now().toString(), intent.getStringExtra("date"))
    }

    @Test
    fun dailyQuoteShowsTheQuoteOfItsDateAndCountsAPraiseOnce() {
        // Page 1 with size 2 holds the two newest quotes, newest first, so records[1] is the quote
        // for yesterday, the day passed in the intent.
        val day = LocalDate.now().minusDays(1)
        val expected = MryyListRepository().getMryyList(1, 2).blockingFirst().data.records[1]
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MryyActivity::class.java).putExtra("date", day.toString())
        val page = Robolectric.buildActivity(MryyActivity::class.java, intent).setup().get().window.decorView
        TestBackend.waitFor { text(page, R.id.dtc_tv_content).isNotEmpty() }
        assertEquals(expected.content, text(page, R.id.dtc_tv_content))
        // LocalDate.toString gives yyyy-MM-dd, so the screen must show the same date as
        // yyyy/MM/dd.
        assertEquals(day.toString().replace('-', '/'), text(page, R.id.dtc_tv_date))
        // Both clicks wait for the same target, one above the fetched count, and the final assert
        // requires a second praise of the same quote not to raise it again.
        repeat(2) {
            page.findViewById<View>(R.id.dtc_iv_like).performClick()
            TestBackend.waitFor { text(page, R.id.dtc_tv_like_count) == "${expected.praiseNum + 1}" }
        }
        assertEquals("${expected.praiseNum + 1}", text(page, R.id.dtc_tv_like_count))
    }

    @Test
    fun quotesComePageByPageNewestFirstAndAUserPraisesAQuoteOnce() {
        val repository = MryyListRepository()
        val second = repository.getMryyList(2, 4).blockingFirst().data.records
        // The list is newest first with 4 per page, so page 2 holds indices 4 to 7, the quotes
        // dated 4, 5, 6 and 7 days before today.
        assertEquals((4..7).map { LocalDate.now().minusDays(it.toLong()).toString() }, second.map { it.dateline })
        // Page 3 holding only 2 records means 10 quotes in all (8 + 2), the same number of rows
        // the list test waits for, and it leaves page 4 empty.
        assertEquals(2, repository.getMryyList(3, 4).blockingFirst().data.records.size)
        assertTrue(repository.getMryyList(4, 4).blockingFirst().data.records.isEmpty())

        val quote = second[0]
        // The first praise of this quote must return code 200. Asking again must return 400 with
        // the message shown. The re-fetched record must then report isPraise and a count raised by
        // exactly one.
        assertEquals(200, repository.praiseMryy(quote.id).blockingFirst().code)
        val again = repository.praiseMryy(quote.id).blockingFirst()
        assertEquals(400 to "已经点赞过了", again.code to again.msg)
        val after = repository.getMryyList(2, 4).blockingFirst().data.records[0]
        assertTrue(after.isPraise)
        assertEquals(quote.praiseNum + 1, after.praiseNum)
    }
}
