/*
 * Builds the tools tab from XML views and ComposeViews. initView fills each ComposeView and wires
 * the daily-test pager. onGetData asks the view model for the quote and the tests. Every onResume
 * runs syncAll, which chooses, per kind, whose local rows the view model syncs. The composables
 * read the view model's StateFlows and LiveData, so they redraw when its loads and syncs publish
 * results. Several clicks go through action objects that are handed this fragment.
 * showAgencyEditDialog and finishAgency are public, and both read the current user's to-do list
 * again after writing.
 */
package com.selberen.module_memo.ui.fragment.tools

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.handler.ToolClickHandler
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.ui.view.NoPaddingTextView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.module_memo.R
import com.selberen.module_memo.controller.CalendarRemindToolsController
import com.selberen.module_memo.databinding.MemoFragToolsBinding
import com.selberen.module_memo.ui.activity.memo_edit.MemoEditActivity
import com.selberen.module_memo.ui.adapter.DailyTestAppBarTabAdapter
import com.selberen.module_memo.ui.dialog.AgencyEditDialog

/**
 * The tools tab: the quote of the day, the tool entries, the daily tests, and the memo, to-do and
 * birthday blocks read from the local database and synced with the server for a logged-in user.
 */
@Route(path = "/memo/ToolsFragment")
class ToolsFragment : BaseMvvmFragment<ToolsViewModel, MemoFragToolsBinding>() {

    /**
     * Shows the days left to the next birthday; the birthday block hosts it through
     * BirthdayToolTextViewProvider.
     */
    var mNoPaddingTextView: NoPaddingTextView? = null

    /**
     * The user whose local rows the tab read last time, and whether that user was logged in. The
     * edit screens save rows under UserInfoManager.getUserId(): before a login that is the
     * device's user (or 0 before the device is logged in), who holds them for no account.
     */
    private var mOldLocalUserId = 0
    /**
     * Both start as user 0, not logged in, so the first onResume compares against that state. They
     * change only at the end of syncAll.
     */
    private var mOldLocalLogin = false

    init { TAG = ToolsFragment::class.java.simpleName }

    override fun getLayoutId(): Int = R.layout.memo_frag_tools

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Created again on every initView, so a recreated view gets a fresh day-count view. Its
        // 22sp pink styling is set here, in the View system, not in Compose.
        mNoPaddingTextView = NoPaddingTextView(requireContext()).apply {
            textSize = 22f
            setTextColor(android.graphics.Color.parseColor("#F06292"))
        }
        // Today's date heads the top bar. It is set only here, so it stays the same if the tab
        // remains open past midnight.
        databinding.memoTvTopBarDtbCurDate.text =
            TimeUtil.formatTime(DateUtil.getCurrentCalendar().timeInMillis, "yyyy年MM月dd日")
        // Uses the same tool code as the fourth entry in TopToolsView, so both lead to the same
        // tool.
        databinding.memoIvBackToFudai.setOnClickListener {
            ToolClickHandler.handleToolClick(it.context, "qmy")
        }
        // Each ComposeView gets its content once. From then on the composables redraw by
        // themselves as the view model's state changes.
        databinding.memoCpvMryy.setContent { MryyView() }
        databinding.memoCpvTop.setContent { TopToolsView() }
        databinding.memoCpvMemo.setContent { MemoBlocksView() }

        // The same flag decides here whether the test views exist and in onGetData whether the
        // test list is loaded, so the two stay in step.
        if (FunctionConfig.IS_DAILY_TEST_ENABLED) {
            databinding.memoCpvTest.setContent { DailyTestView() }
            // Two titles for the pager. Both tab rows below are bound to this same pager.
            databinding.memoFixVp.adapter =
                DailyTestAppBarTabAdapter(childFragmentManager, listOf("趣味测试", "每日一言"))
            databinding.memoCtlFake.setViewPager(databinding.memoFixVp)
            databinding.memoCtlTrue.setViewPager(databinding.memoFixVp)
            // The fake tab row scrolls with the blocks; once the blocks are scrolled away the
            // true row, fixed above the pager, takes its place.
            databinding.memoAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
                val collapsed = appBar.totalScrollRange > 0 && -offset >= appBar.totalScrollRange
                // offset runs from 0 when fully expanded to minus totalScrollRange when collapsed.
                // With a range of 600, an offset of -600 gives 600 >= 600, which counts as
                // collapsed. The range check keeps the fake row when nothing can scroll, where 0
                // >= 0 would otherwise count as collapsed.
                databinding.memoFlTabTrue.visibility = if (collapsed) View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps the fake row's space in the scrolling content,
                // so hiding it does not shift the blocks or change the scroll range.
                databinding.memoFlTabFake.visibility = if (collapsed) View.INVISIBLE else View.VISIBLE
            })
        } else {
            // With daily tests off, the test card, the fake tab row and the fixed pager area are
            // all taken out of layout. No listener is added.
            databinding.memoCpvTest.visibility = View.GONE
            databinding.memoFlTabFake.visibility = View.GONE
            databinding.memoLlFixScroll.visibility = View.GONE
        }
    }

    override fun onGetData() {
        // The quote is always fetched. The test list is fetched only when initView built the test
        // views.
        viewModel.getMryy()
        if (FunctionConfig.IS_DAILY_TEST_ENABLED) {
            viewModel.getDailyTestList()
        }
    }

    /**
     * The lists are read again on every return to the tab, so items added or changed on the
     * detail and edit screens show at once.
     */
    override fun onResume() {
        super.onResume()
        syncAll()
    }

    /**
     * Reads the rows of the user who is there now. At a logged-in user's first read (after a
     * login, or the tab's first) the rows made before (those of the user read last time, who
     * wasn't logged in) become ownerless: user 0, that user kept as the last one, as a logout
     * leaves them. Where ownerless rows of a kind are there, the logged-in user's own rows of that
     * kind join them and they are read as user 0: the sync matches them all with the server list
     * by id, uploads those it lacks and stamps them with the logged-in user.
     */
    private fun syncAll() {
        val context = requireContext()
        val userId = UserInfoManager.getUserId()
        val isLogin = UserInfoManager.checkLogin()
        // Example: the last read was user 5, not logged in, and now user 9 is logged in. Then
        // !(false && …) is true. On the next resume as 9, still logged in, !(true && 9 == 9) is
        // false, so rows are read as user 9 with no takeover.
        val isFirstLoginRead = isLogin && !(mOldLocalLogin && mOldLocalUserId == userId)
        // Runs only when the previous user was not logged in, had a real id and differs from the
        // new one. A switch between two logged-in users fails the !mOldLocalLogin test and leaves
        // the old user's rows alone. In the 5-then-9 case, user 5's memos, to-dos and birthdays
        // are checked out here.
        if (isFirstLoginRead && !mOldLocalLogin && mOldLocalUserId != 0 && mOldLocalUserId != userId) {
            CalendarRemindToolsController.logoutCheckoutMemos(mOldLocalUserId)
            CalendarRemindToolsController.logoutCheckoutAgencies(mOldLocalUserId)
            CalendarRemindToolsController.logoutCheckoutBirthdays(mOldLocalUserId)
        }
        // Each getList(0) runs after the checkouts above, so rows just released count as
        // ownerless. The kinds are decided separately. If memos have ownerless rows but birthdays
        // have none, memos are read as user 0 and birthdays as the logged-in user.
        viewModel.syncMemos(context, localUserId(isFirstLoginRead, userId, MemoDaoManager.getList(0),
            CalendarRemindToolsController::logoutCheckoutMemos))
        viewModel.syncAgencies(context, localUserId(isFirstLoginRead, userId, AgencyDaoManager.getList(0),
            CalendarRemindToolsController::logoutCheckoutAgencies))
        viewModel.syncBirthdays(context, localUserId(isFirstLoginRead, userId, BirthdayDaoManager.getList(0),
            CalendarRemindToolsController::logoutCheckoutBirthdays))
        // Saved only after all three syncs are started, because isFirstLoginRead above must
        // compare against the previous read, not this one.
        mOldLocalUserId = userId
        mOldLocalLogin = isLogin
    }

    /** The user whose rows of one kind the sync reads: 0 when a logged-in user's first read has ownerless rows to take over. */
    private fun localUserId(isFirstLoginRead: Boolean, userId: Int, ownerless: List<*>, checkout: (Int) -> Unit): Int {
        // Outside a first logged-in read, or with no ownerless rows of this kind, nothing moves
        // and the user's own id is read. Otherwise checkout(userId) runs before 0 is returned. The
        // logged-in user's rows are then already among the ownerless ones when the sync reads user
        // 0.
        if (!isFirstLoginRead || ownerless.isEmpty()) return userId
        checkout(userId)
        return 0
    }

    fun showAgencyEditDialog() {
        // The first callback receives the new to-do and sends it only when logged in. The last one
        // reads the local list again for whoever is the user now, so it runs for logged-out users
        // as well. The dialog is shown on the child fragment manager.
        AgencyEditDialog(
            { agency ->
                if (UserInfoManager.checkLogin()) {
                    viewModel.addAgency(agency)
                }
            },
            ShowAgencyEditDialogCallback,
            {
                viewModel.getLocalAgencies(UserInfoManager.getUserId())
            },
        ).show(childFragmentManager)
    }

    /**
     * Removes the to-do's calendar reminder, marks it finished with a new version and writes it,
     * then sends it when logged in.
     */
    fun finishAgency(agency: AgencyDBBean) {
        // The reminder is found by the to-do's title and remind time. It is removed before
        // anything is written, so it is gone even if the write below fails.
        CalendarRemindToolsController.delRemind(
            requireContext(),
            agency.title,
            agency.remindTime,
        )
        // The bean is changed in place, so any list still holding this same object sees the new
        // values before the list is read again.
        agency.isFinished = 1
        agency.updateTime = TimeUtil.getCurrentTime()
        agency.version++
        if (AgencyDaoManager.updateList(listOf(agency))) {
            // Only a successful local write leads to the server update, the reload and the toast.
            // On failure none of the three happen.
            if (UserInfoManager.checkLogin()) {
                viewModel.updateAgency(agency)
            }
            viewModel.getLocalAgencies(UserInfoManager.getUserId())
            ToastUtil.show("已将该待办事项设为已完成")
        }
    }

    @Composable
    private fun MryyView() {
        // collectAsState subscribes to the view model's flows. A change to the quote, the praise
        // flag or the count redraws this card.
        val mryyBean by viewModel.mryyBean.collectAsState()
        val isPraise by viewModel.isPraiseMryy.collectAsState()
        val praiseCount by viewModel.mryyPraiseCount.collectAsState()
        // Nothing is drawn until a quote has arrived. The early return leaves the ComposeView
        // empty rather than showing an empty card.
        val bean = mryyBean ?: return
        Box(
            modifier = Modifier
                .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable { BusinessJumpUtil.toARouterActivity("/memo/MryyActivity") }
        ) {
            // matchParentSize sizes the image to the Box that the Column has already measured, so
            // the card's height follows the text, not the picture.
            ComposeImage(Modifier.matchParentSize(), R.mipmap.memo_bg_card_mryy)
            Column(modifier = Modifier.padding(14.dp)) {
                Text(text = "每日一言", color = Color.White, fontSize = 14.sp)
                Text(
                    text = bean.content,
                    color = Color.White,
                    fontSize = 16.sp,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(top = 8.dp)
                )
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = bean.note, color = Color(0xCCFFFFFF), fontSize = 12.sp)
                    Spacer(modifier = Modifier.weight(1f))
                    // The icon's own clickable takes the tap, so praising does not also run the
                    // card's click. The icon follows isPraise, whose change arrives through the
                    // flow.
                    ComposeImage(
                        Modifier
                            .size(20.dp)
                            .clickable { viewModel.praiseMryy() },
                        if (isPraise) R.mipmap.memo_icon_mryy_like_selected else R.mipmap.memo_icon_mryy_like_normal
                    )
                    Text(
                        text = praiseCount.toString(),
                        color = Color.White,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
        }
    }

    @Composable
    private fun TopToolsView() {
        val context = requireContext()
        // Rebuilt on every recomposition. The values are stored as Any, so the title is cast back
        // below, and a missing or non-String title throws while drawing.
        val items = listOf(
            mapOf<String, Any>("resId" to R.mipmap.memo_bg_tools_memo, "title" to "备忘录",
                "onClick" to { ToolClickHandler.handleToolClick(context, "bwl") }),
            mapOf<String, Any>("resId" to R.mipmap.memo_bg_tools_agency, "title" to "待办事项",
                "onClick" to { ToolClickHandler.handleToolClick(context, "dbsx") }),
            mapOf<String, Any>("resId" to R.mipmap.memo_bg_tools_birthday, "title" to "生日提醒",
                "onClick" to { ToolClickHandler.handleToolClick(context, "srtx") }),
            mapOf<String, Any>("resId" to R.mipmap.memo_bg_tools_qmy, "title" to "敲木鱼",
                "onClick" to { ToolClickHandler.handleToolClick(context, "qmy") }),
        )
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // weight(1f) on each of the four boxes gives them equal widths once the 8dp gaps are
            // taken out.
            items.forEach { item ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(64.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    TopTabItemContent(item)
                    // The placeholder art carries no words, so each entry shows its name.
                    Text(text = item["title"] as String, color = Color.White, fontSize = 13.sp)
                }
            }
        }
    }

    @Composable
    private fun DailyTestView() {
        val list by viewModel.dailyTestList.collectAsState()
        val context = requireContext()
        Column(
            modifier = Modifier
                .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(12.dp)
        ) {
            BlockTitle("趣味测试", ToolMoreClickAction { ToolClickHandler.handleToolClick(context, "qwcs") })
            // At most the first three tests are shown. Every title leads to the same tool code,
            // whichever test was tapped.
            list.take(3).forEach { item ->
                Text(
                    text = item.title,
                    color = Color(0xFF333333),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .clickable(onClick = TestTabClickAction { ToolClickHandler.handleToolClick(context, "qwcs") })
                )
            }
        }
    }

    @Composable
    private fun MemoBlocksView() {
        // observeAsState starts from an empty list, so the to-do and birthday blocks show their
        // empty rows until the LiveData delivers its first value.
        val memoList by viewModel.memoList.observeAsState(listOf())
        val agencyList by viewModel.agencyList.observeAsState(listOf())
        val birthdayList by viewModel.birthdayList.observeAsState(listOf())
        val context = requireContext()
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        ) {
            // The three blocks always appear in this order: memos, to-dos, birthdays. Each has its
            // own More button leading to the matching tool code.
            BlockCard {
                BlockTitle("备忘录", ToolMoreClickAction { ToolClickHandler.handleToolClick(context, "bwl") })
                MemoToolItemViewContent(memoList)
            }
            BlockCard {
                BlockTitle("待办事项", ToolMoreClickAction { ToolClickHandler.handleToolClick(context, "dbsx") })
                AgencyToolItemViewContent(agencyList)
            }
            BlockCard {
                BlockTitle("生日提醒", ToolMoreClickAction { ToolClickHandler.handleToolClick(context, "srtx") })
                BirthdayToolItemViewContent(birthdayList)
            }
        }
    }

    @Composable
    private fun BlockCard(content: @Composable () -> Unit) {
        // The first padding sits outside the clip and the background, which leaves a 10dp gap
        // under each card. The last padding spaces the content inside the white card.
        Column(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(12.dp)
        ) {
            content()
        }
    }

    @Composable
    private fun BlockTitle(title: String, onMore: () -> Unit) {
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, color = Color(0xFF333333), fontSize = 16.sp)
            // The spacer takes all the free width, which pushes the More button to the right end.
            Spacer(modifier = Modifier.weight(1f))
            GradientButton(Color(0xffe2aa81), Color(0xffe0a274), onMore, ToolsFragmentButtonLabels.moreLabel)
        }
    }

    @Composable
    private fun GradientButton(
        startColor: Color,
        endColor: Color,
        onClick: () -> Unit,
        content: @Composable BoxScope.() -> Unit
    ) {
        // clip comes before background, so the gradient gets the rounded corners. clickable comes
        // before padding, so taps on the padding count too.
        ComposeButton(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Brush.horizontalGradient(listOf(startColor, endColor)))
                .clickable(onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            content = content
        )
    }

    /**
     * The block shown while a list is empty: its picture and a button that adds the first item.
     */
    @Composable
    fun NoDataItemView(resId: Int, startColor: Color, endColor: Color, onAddClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ComposeImage(
                Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(5.dp)),
                resId
            )
            Text(
                text = "暂无记录",
                color = Color(0xFF999999),
                fontSize = 14.sp,
                modifier = Modifier.padding(start = 12.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            // onAddClick is wrapped in NoDataAddClickAction before it reaches the button.
            GradientButton(startColor, endColor, NoDataAddClickAction(onAddClick), ToolsFragmentButtonLabels.noDataRecordLabel)
        }
    }

    /**
     * One memo card of the memo block: title, content and the day it was written; a tap opens it
     * for editing.
     */
    @Composable
    fun MemoItemView(list: List<MemoDBBean>, index: Int) {
        // index must lie within list. An index past the end throws IndexOutOfBoundsException.
        val memo = list[index]
        // The card has a fixed 95 by 140dp size. The content text below takes weight(1f), so the
        // date line stays at the bottom however short the content is.
        Column(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(95.dp, 140.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xFFFFF7EE))
                .border(0.5.dp, Color(0xffebd3b2), RoundedCornerShape(5.dp))
                .clickable { MemoEditActivity.toMemoEditActivity(requireContext(), memo) }
                .padding(8.dp)
        ) {
            Text(text = memo.title, color = Color(0xFF333333), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                text = memo.content,
                color = Color(0xFF666666),
                fontSize = 12.sp,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .weight(1f)
            )
            // The date comes from updateTime, so editing a memo moves it.
            Text(text = TimeUtil.formatTime(memo.updateTime, "MM-dd"), color = Color(0xFF999999), fontSize = 11.sp)
        }
    }

    @Composable
    private fun AgencyToolItemViewContent(agencyList: List<AgencyDBBean>) {
        if (agencyList.isEmpty()) {
            NoDataItemView(
                R.mipmap.memo_bg_need_dealt_thumb,
                Color(0xff8fc3ef),
                Color(0xff64b5f6),
                ShowAgencyEditDialogAction(this)
            )
            // The early return skips the rows and the add button below. An empty list shows only
            // the empty row, whose click goes to ShowAgencyEditDialogAction.
            return
        }
        // The first three unfinished to-dos, in the order the view model sorted them.
        agencyList.take(3).forEach { item ->
            Row(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Priorities 1 to 3 have their own art. 0, and any other value such as a negative
                // one or one above 3, falls back to the _0 image.
                val flag = when (item.priority) {
                    1 -> R.mipmap.memo_icon_agency_checkbox_not_manage_handling_normal_1
                    2 -> R.mipmap.memo_icon_agency_checkbox_not_manage_handling_normal_2
                    3 -> R.mipmap.memo_icon_agency_checkbox_not_manage_handling_normal_3
                    else -> R.mipmap.memo_icon_agency_checkbox_not_manage_handling_normal_0
                }
                // Tapping the box finishes the to-do; the placeholder art carries a word.
                Box(
                    modifier = Modifier.clickable(onClick = FinishAgencyAction(this@ToolsFragment, item)),
                    contentAlignment = Alignment.Center
                ) {
                    ComposeImage(Modifier.size(28.dp), flag)
                    Text(text = "完成", color = Color.White, fontSize = 9.sp)
                }
                Text(
                    text = item.title,
                    color = Color(0xFF333333),
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f)
                )
                // A time is shown only for remindType 1. For other types the row holds just the
                // box and the title.
                if (item.remindType == 1) {
                    Text(
                        text = TimeUtil.formatTime(item.remindTime, "MM-dd HH:mm"),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
            }
        }
        // Drawn below the rows whenever the list is not empty, aligned to the right.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            GradientButton(
                Color(0xff8fc3ef),
                Color(0xff64b5f6),
                AddAgencyClickAction(this@ToolsFragment),
                ToolsFragmentButtonLabels.agencyRecordLabel
            )
        }
    }

    @Composable
    private fun BirthdayToolItemViewContent(birthdayList: List<BirthdayDBBean>) {
        if (birthdayList.isEmpty()) {
            NoDataItemView(
                R.mipmap.memo_bg_birthday_thumb,
                Color(0xfff8a5c2),
                Color(0xfff06292),
                BirthdayToolAddAction(this)
            )
            // As with to-dos, an empty list shows only the empty row and skips everything below.
            return
        }
        // The list is sorted by the next remind time, so the first one is the nearest birthday.
        val next = birthdayList[0]
        // Whole days from today's midnight to the remind time, with 24 * 3600 * 1000 ms to a day.
        // From today 00:00 to a reminder 3 days later at 09:30 is 3.4 days, which Long division
        // cuts to 3. A remind time already past gives a negative value, which coerceAtLeast raises
        // to 0.
        val days = ((TimeUtil.excludeMillisSecond(next.remindTime) - DateUtil.getCurrentCalendar().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 0)
            set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0)
            set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis) / (24 * 3600 * 1000L)).coerceAtLeast(0)
        // The whole row takes the tap, not only the name.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = BirthdayToolEditAction(this)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ComposeImage(Modifier.size(36.dp), R.mipmap.memo_icon_cake)
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f)
            ) {
                Text(text = next.name, color = Color(0xFF333333), fontSize = 15.sp)
                // Where isLunar is 1, a suffix follows the date. Any other value shows the date
                // alone.
                Text(
                    text = TimeUtil.formatTime(next.remindTime, "yyyy-MM-dd") + if (next.isLunar == 1) "（农历生日）" else "",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
            Text(text = "还有", color = Color(0xFF666666), fontSize = 12.sp)
            // The factory supplies the View. update writes the current day count into it as text.
            AndroidView(
                factory = BirthdayToolTextViewProvider(this@ToolsFragment),
                modifier = Modifier.padding(horizontal = 4.dp),
                update = { it.text = days.toString() }
            )
            Text(text = "天", color = Color(0xFF666666), fontSize = 12.sp)
        }
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // weight(1f) lets the count take the free width, which pushes the button to the right.
            Text(
                text = "共${birthdayList.size}个生日",
                color = Color(0xFF999999),
                fontSize = 12.sp,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            )
            GradientButton(
                Color(0xfff8a5c2),
                Color(0xfff06292),
                BirthdayToolAddAction(this@ToolsFragment),
                ToolsFragmentButtonLabels.newBirthdayLabel
            )
            Spacer(modifier = Modifier.width(0.dp))
        }
    }
}
