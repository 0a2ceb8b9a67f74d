/*
 * Shows the to-do screen in Compose. Each resume reloads the items through AgencyDetailViewModel.
 * The items are split into unfinished ones sorted by remindTime and finished ones sorted by id,
 * and each group is drawn as a white card under a header bar and a search box. A manage mode,
 * toggled from the text at the top right and held in the view model, turns row and icon taps into
 * selection toggles and overlays a bottom menu for select all, cancel and delete. Finishing an
 * item deletes its calendar reminder, writes it back to the local database and reloads the list.
 * The edit list, manage flag, show-all flag and keyword all live in the view model, so the
 * composables read them and send changes back there.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_base.compose.BaseComposeEditMvvmActivity
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.ui.view.compose.InputField
import com.selberen.library_common.util.AlgorithmUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.module_memo.R
import com.selberen.module_memo.bean.agency.AgencyEditBean
import com.selberen.module_memo.bean.memo.MemoEditBean
import com.selberen.module_memo.controller.CalendarRemindToolsController
import com.selberen.module_memo.structs.MemoMultiTypeItem
import com.selberen.module_memo.ui.dialog.AgencyEditDialog
import java.util.Date

/**
 * Registers the activity with ARouter under this path, so other modules can open it by path string
 * without referring to the class.
 */
@Route(path = "/memo/AgencyDetailActivity")
class AgencyDetailActivity : BaseComposeEditMvvmActivity<AgencyDetailViewModel>() {

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    /**
     * Returns false; the list is loaded in onResume below instead.
     */
    override fun isInitViewGetData(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        // Runs on first show and again on every return to the foreground, so items added or
        // changed on another screen or in a dialog appear without a manual refresh. The
        // no-argument call loads without a keyword, so a keyword typed before leaving is not
        // applied on return.
        viewModel.getAgencyList()
    }

    /**
     * Picks out the unfinished items (isFinished == 0) for the upper card. The empty check only
     * skips the work; filtering an empty list would also give an empty result.
     */
    private fun getHandlingList(list: List<AgencyEditBean>): List<AgencyEditBean> {
        if(list.isEmpty()) {
            return ArrayList()
        }

        val resultList = list.filter {
            it.agency.isFinished == 0
        }.toMutableList()

        // The three-way comparison is reduced to a boolean: it is true only when the first item's
        // remindTime is strictly greater. For example, 300 vs 200 gives 1, so true; 200 vs 300
        // gives -1 and 200 vs 200 gives 0, both false. Equal times therefore never count as out of
        // order.
        AlgorithmUtil.bubbleSort(
            resultList
        ) { o1, o2 ->
            return@bubbleSort 0 < if (o1.agency.remindTime > o2.agency.remindTime) {
                1
            } else if(o1.agency.remindTime < o2.agency.remindTime) {
                -1
            } else {
                0
            }
        }

        return resultList
    }

    /**
     * Picks out the finished items (isFinished == 1) for the lower card. An item whose flag is
     * neither 0 nor 1 lands in neither card, even though it still counts toward the non-empty
     * check in ComposeRootView.
     */
    private fun getFinishedList(list: List<AgencyEditBean>): List<AgencyEditBean> {
        if(list.isEmpty()) {
            return ArrayList()
        }

        val resultList = list.filter {
            it.agency.isFinished == 1
        }.toMutableList()

        // Same boolean comparison as in getHandlingList, but keyed on id: true only when the first
        // id is strictly larger.
        AlgorithmUtil.bubbleSort(
            resultList
        ) { o1, o2 ->
            return@bubbleSort 0 < if (o1.agency.id > o2.agency.id) {
                1
            } else if(o1.agency.id < o2.agency.id) {
                -1
            } else {
                0
            }
        }

        return resultList
    }

    /**
     * Shared by the header's add button and the empty-state button, so both paths log the same
     * analytics event before opening the dialog.
     */
    private fun onAddAgencyClick() {
        UMengHelper.onUMEvent(this,
            "click_add_agency"
        )
        // Of the three callbacks, the first hands the new agency to viewModel.addAgency, the
        // second does nothing, and the third reloads the list.
        AgencyEditDialog(
            { agency ->
                viewModel.addAgency(agency)
            },
            { },
            {
                viewModel.getAgencyList()
            },
        ).show(supportFragmentManager)
    }

    @Composable
    override fun ComposeRootView() {
        // editList starts as an empty list until the LiveData emits, so the first frame shows the
        // empty-state branch. isManage and isShowAll likewise default to false.
        val editList by viewModel.editList.observeAsState(ArrayList<AgencyEditBean>())
        val isManage by viewModel.isManage().observeAsState(false)
        val isShowAll by viewModel.isShowAll.collectAsState(false)
        val keyword = viewModel.keyword

        // Both lists are rebuilt and re-sorted on every recomposition of this function, so any
        // state change here repeats the filtering and bubble sorts.
        val handlingList = getHandlingList(editList)
        val finishedList = getFinishedList(editList)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(com.selberen.library_common.R.color.page_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The factory runs once when the view is created, so the title, height and add button
            // are fixed for the life of the view. Later recompositions do not rebuild it.
            AndroidView(
                factory = { context ->
                    return@AndroidView HeaderBarView(
                        context,
                        "待办事项",
                        false,
                        dp2px(75),
                        null,
                        false,
                        3
                    ).apply {
                        setBackgroundResource(com.selberen.library_business.R.mipmap.business_bg_top_cloud)
                        addImageButton(
                            R.mipmap.memo_icon_add_memo,
                            dp2px(30),
                            dp2px(30),
                            dp2px(10)
                        ) {
                            onAddAgencyClick()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )

            // The callback stores the new text in the view model's keyword state first, so the
            // field shows the typed value. It then reloads the list.
            SearchInputView(
                keyword.value
            ) { value ->
                keyword.value = value
                // A non-empty keyword reloads with the keyword as filter. Clearing the field falls
                // back to the unfiltered load, the same one onResume uses.
                if(keyword.value.isNotEmpty()) {
                    viewModel.getAgencyList(keyword.value)
                } else {
                    viewModel.getAgencyList()
                }
            }

            // weight(1f) lets this box take all height left under the header and search box. Its
            // BottomCenter alignment is what pins the manage menu to the screen bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Chooses between the two cards and the empty state using the whole edit list, not
                // the split lists.
                if (editList.isNotEmpty()) {
                    Column {
                        Box(
                            modifier = Modifier
                                .padding(
                                    top = 5.dp,
                                    end = 14.dp
                                )
                                .fillMaxWidth(),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            val manageInteractionSource = remember {
                                MutableInteractionSource()
                            }

                            Text(
                                text = "操作",
                                color = Color(0xFF827F7F),
                                fontSize = 14.sp,
                                modifier = Modifier.clickable(
                                    interactionSource = manageInteractionSource,
                                    indication = null
                                ) {
                                    // Flips the manage flag in the view model. The cards and the
                                    // bottom menu recompose from the observed value, and no local
                                    // state is kept here.
                                    viewModel.setIsManage(!isManage)
                                }
                            )
                        }

                        LazyColumn {
                            item {
                                // isLast is true when no finished card follows. The unfinished
                                // card then takes the 50dp bottom padding, so its last row is not
                                // hidden under the manage menu.
                                HandlingListCardView(
                                    isManage = isManage,
                                    list = handlingList,
                                    isLast = finishedList.isEmpty()
                                )
                            }

                            item {
                                FinishedListCardView(
                                    isManage = isManage,
                                    list = finishedList,
                                    isShowAll = isShowAll
                                )
                            }
                        }
                    }
                } else {
                    // Empty state, shown while editList is empty, including the first frame before
                    // the LiveData delivers data.
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "记录你的生活点滴",
                            color = Color(0xFF4D4A4A),
                            fontSize = 14.sp,
                            modifier = Modifier.padding(
                                top = 15.dp
                            )
                        )

                        ComposeButton(
                            Modifier
                                .padding(
                                    top = 12.dp
                                )
                                .size(
                                    78.dp,
                                    22.dp
                                )
                                .clip(
                                    RoundedCornerShape(11.dp)
                                )
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFF87C1FD),
                                            Color(0xFF84A7F6),
                                        )
                                    )
                                )
                                .clickable {
                                    onAddAgencyClick()
                                }
                        ) {
                            Text(
                                text = "添加",
                                color = Color.White
                            )
                        }
                    }
                }

                // Draws the menu over the bottom of the list rather than below it. It is 40dp tall
                // plus two 0.5dp dividers, 41dp in all, which the 50dp bottom padding on the last
                // card leaves room for.
                if (editList.isNotEmpty()) {
                    if (isManage) {
                        BottomManageMenuView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }

    /**
     * Marks one unfinished item as done. The calendar reminder is deleted first, using the title
     * and remindTime, so this must run while those fields still hold their current values.
     */
    fun finishAgency(agency: AgencyDBBean) {
        CalendarRemindToolsController.delRemind(
            this,
            agency.title,
            agency.remindTime,
        )

        // These fields are changed on the passed object before the database write. If updateList
        // returns false, the object keeps the new values and the reminder is already gone, but
        // there is no reload and no toast.
        agency.isFinished = 1
        agency.updateTime = TimeUtil.getCurrentTime()
        agency.version++
        if (AgencyDaoManager.updateList(listOf(agency))) {
            // The view model's updateAgency is only called for a logged-in user. The local write,
            // the reload and the toast happen either way once the database update succeeds.
            if (UserInfoManager.checkLogin()) {
                viewModel.updateAgency(agency)
            }

            // Reloads without the current keyword, so a filtered list returns to the full list
            // after finishing an item.
            viewModel.getAgencyList()

            ToastUtil.show("已将该待办事项设为已完成")
        }
    }

    /**
     * In manage mode, both a row tap and an icon tap toggle selection. Outside manage mode a row
     * tap opens the edit dialog for the item and an icon tap finishes it.
     */
    @Composable
    fun HandlingListCardView(
        isManage: Boolean,
        list: List<AgencyEditBean>,
        isLast: Boolean
    ) {
        // With no unfinished items the card is left out entirely, header included.
        if (list.isEmpty()) {
            return
        }

        // Bottom padding is 50dp only when this is the last card, making room for the overlaid
        // manage menu. Otherwise the finished card below supplies the gap.
        Box(
            modifier = Modifier
                .padding(
                    start = 14.dp,
                    top = 18.dp,
                    end = 14.dp,
                    bottom = if (isLast) 50.dp else 0.dp
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 15.dp
                )
            ) {
                // The header shows the total count of unfinished items. This card has no five-item
                // limit, so the count always matches the rows drawn.
                Text(
                    text = "待办事项${list.size}",
                    color = Color(0xFF3C3838),
                    fontSize = 14.sp,
                    modifier = Modifier.padding(
                        start = 10.dp
                    )
                )

                list.forEach {
                    // remember inside forEach is tied to call position, not to the item. If the
                    // list order changes, each interaction source stays with its row position.
                    val itemInteractionSource = remember {
                        MutableInteractionSource()
                    }

                    Column(
                        modifier = Modifier
                            .padding(
                                top = 12.dp,
                                bottom = 10.dp,
                            )
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = itemInteractionSource,
                                indication = null,
                                onClick = HandlingListItemClickAction(isManage, this@AgencyDetailActivity, it),
                            )
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Manage mode shows a checkbox reflecting isSelect. Otherwise the icon
                            // is chosen by priority 0 to 3, and any other priority value uses the
                            // priority-0 icon.
                            val res = if (isManage) {
                                if (it.isSelect)
                                    R.mipmap.memo_icon_agency_checkbox_manage_handling_selected
                                else
                                    R.mipmap.memo_icon_agency_checkbox_manage_handling_normal
                            } else {
                                when(it.agency.priority) {
                                    0 -> R.mipmap.memo_icon_agency_checkbox_not_manage_handling_normal_0
                                    1 -> R.mipmap.memo_icon_agency_checkbox_not_manage_handling_normal_1
                                    2 -> R.mipmap.memo_icon_agency_checkbox_not_manage_handling_normal_2
                                    3 -> R.mipmap.memo_icon_agency_checkbox_not_manage_handling_normal_3
                                    else -> R.mipmap.memo_icon_agency_checkbox_not_manage_handling_normal_0
                                }
                            }

                            ComposeImage(
                                Modifier
                                    .padding(
                                        start = 18.dp,
                                    )
                                    .size(20.dp)
                                    .clickable {
                                        // The selection index is looked up by id, not by position
                                        // in this card. This card holds a filtered and re-sorted
                                        // copy of editList, so its positions differ from the view
                                        // model's list.
                                        if (isManage) {
                                            viewModel.reverseSelectItem(
                                                viewModel.getIndexById(it.agency.id)
                                            )
                                        } else {
                                            finishAgency(it.agency)
                                        }
                                    },
                                res
                            )

                            Text(
                                text = it.agency.title,
                                color = Color(0xFF3C3838),
                                fontSize = 12.sp,
                                lineHeight = 17.sp,
                                maxLines = 3,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.padding(
                                    start = 10.dp
                                )
                            )
                        }

                        // A remindTime of 0 or less means nothing is shown under the title. Any
                        // positive value is formatted as year-month-day hour:minute.
                        val remindTime = it.agency.remindTime
                        if (remindTime > 0) {
                            Row(
                                modifier = Modifier.padding(start = 48.dp, top = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val timeStr = TimeUtil.formatTimeString(
                                    remindTime.toLong(),
                                    "yyyy-MM-dd HH:mm"
                                )
                                Text(
                                    text = timeStr,
                                    color = Color(0xFF878585),
                                    fontSize = 11.sp,
                                )

                                // The small reminder icon is drawn for every remindType except 2.
                                // The time text above is shown regardless of type.
                                if (it.agency.remindType != 2) {
                                    ComposeImage(
                                        Modifier
                                            .padding(
                                                start = 5.dp
                                            )
                                            .size(10.dp),
                                        R.mipmap.memo_icon_memo_remind
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun FinishedListCardView(
        isManage: Boolean,
        list: List<AgencyEditBean>,
        isShowAll: Boolean
    ) {
        // No finished items means no card and no "view all" row.
        if (list.isEmpty()) {
            return
        }

        // Unless show-all is on, at most five rows are drawn. For example, eight finished items
        // with isShowAll false give subList(0, 5), five rows, while the header still counts eight.
        // With five or fewer, the whole list is used.
        val realList = if (isShowAll || list.size <= 5) {
            list
        } else {
            list.subList(0, 5)
        }

        Box(
            modifier = Modifier
                .padding(
                    start = 14.dp,
                    top = 18.dp,
                    end = 14.dp,
                    bottom = 50.dp
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
        ) {
            // The 15dp bottom padding applies only while the list is collapsed. When expanded, the
            // "view all" row is gone and the padding drops to 0.
            Column(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 15.dp,
                    end = 0.dp,
                    bottom = if (isShowAll) 0.dp else 15.dp
                )
            ) {
                Text(
                    text = "已完成${list.size}",
                    color = Color(0xFF3C3838),
                    fontSize = 14.sp,
                    modifier = Modifier.padding(
                        start = 10.dp
                    )
                )

                realList.forEach {
                    val itemInteractionSource = remember {
                        MutableInteractionSource()
                    }

                    Column(
                        modifier = Modifier
                            .padding(
                                top = 12.dp,
                                bottom = 10.dp,
                            )
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = itemInteractionSource,
                                indication = null,
                            ) {
                                // Outside manage mode a finished row ignores taps. Only selection
                                // is possible here; there is no edit or un-finish action.
                                if (isManage) {
                                    viewModel.reverseSelectItem(
                                        viewModel.getIndexById(it.agency.id)
                                    )
                                }
                            }
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Same choice as the unfinished card, but using the finished icon set.
                            // Priorities outside 0 to 3 use the priority-0 finished icon.
                            val res = if (isManage) {
                                if (it.isSelect)
                                    R.mipmap.memo_icon_agency_checkbox_manage_finished_selected
                                else
                                    R.mipmap.memo_icon_agency_checkbox_manage_finished_normal
                            } else {
                                when(it.agency.priority) {
                                    0 -> R.mipmap.memo_icon_agency_checkbox_not_manage_finished_selected_0
                                    1 -> R.mipmap.memo_icon_agency_checkbox_not_manage_finished_selected_1
                                    2 -> R.mipmap.memo_icon_agency_checkbox_not_manage_finished_selected_2
                                    3 -> R.mipmap.memo_icon_agency_checkbox_not_manage_finished_selected_3
                                    else -> R.mipmap.memo_icon_agency_checkbox_not_manage_finished_selected_0
                                }
                            }

                            ComposeImage(
                                Modifier
                                    .padding(
                                        start = 18.dp,
                                    )
                                    .size(20.dp)
                                    .clickable {
                                        // Unlike the unfinished card, the icon tap does nothing
                                        // outside manage mode, so a finished item cannot be
                                        // finished again from here.
                                        if (isManage) {
                                            viewModel.reverseSelectItem(
                                                viewModel.getIndexById(it.agency.id)
                                            )
                                        }
                                    },
                                res
                            )

                            Text(
                                text = it.agency.title,
                                color = Color(0xFF3C3838),
                                fontSize = 12.sp,
                                lineHeight = 17.sp,
                                maxLines = 3,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.padding(
                                    start = 10.dp
                                )
                            )
                        }

                        val remindTime = it.agency.remindTime
                        if (remindTime > 0) {
                            Row(
                                modifier = Modifier.padding(start = 48.dp, top = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val timeStr = TimeUtil.formatTimeString(
                                    remindTime.toLong(),
                                    "yyyy-MM-dd HH:mm"
                                )
                                Text(
                                    text = timeStr,
                                    color = Color(0xFF878585),
                                    fontSize = 11.sp,
                                )

                                if (it.agency.remindType != 2) {
                                    ComposeImage(
                                        Modifier
                                            .padding(
                                                start = 5.dp
                                            )
                                            .size(10.dp),
                                        R.mipmap.memo_icon_memo_remind
                                    )
                                }
                            }
                        }
                    }
                }

                // Shown only when rows were actually cut off. For example, six items collapsed
                // gives the row; five items never do.
                if(!isShowAll && list.size > 5) {
                    val itemInteractionSource = remember {
                        MutableInteractionSource()
                    }

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(36.dp)
                            .clickable(
                                interactionSource = itemInteractionSource,
                                indication = null
                            ) {
                                // Writes the view model's show-all flag, which ComposeRootView
                                // collects. The next recomposition passes true and all finished
                                // rows appear.
                                viewModel.isShowAll.value = true
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "查看全部事项",
                            color = Color(0xFF70B0F2),
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Left empty: the Compose tree reads the manage flag through observeAsState, so no view update
     * is needed in this callback.
     */
    override fun onIsManageChange(isManage: Boolean) {
    }

    override fun onIsSelectAllChange(isSelectAll: Boolean) {
    }

    /**
     * Toggles between selecting and clearing all items, based on whether everything is already
     * selected.
     */
    private fun selectAll() {
        // The !! throws if the isSelectAll LiveData has never held a value, so the view model must
        // set it before the menu's select-all button can be tapped.
        val isSelectAll = viewModel.isSelectAll().value!!
        if (isSelectAll) {
            viewModel.unSelectAll()
        } else {
            viewModel.selectAll()
        }
    }

    private fun delSelect() {
        // Collects the ids of the selected items as Int keys. The cast assumes every edit bean in
        // the view model is an AgencyEditBean and would throw for any other type.
        val selectItemKeys = viewModel.getSelectItemKeys {
            (it as AgencyEditBean).agency.id.toInt()
        }
        // Nothing selected gives a toast and no dialog.
        if (selectItemKeys.isEmpty()) {
            ToastUtil.show("请选择待办事项")
            return
        }
        // Deletion waits for confirmation in a CustomDialog. Cancelling leaves the selection and
        // manage mode unchanged.
        CustomDialog.Companion.Builder(this)
            .setDialogMsg("是否删除所选待办事项")
            .setOnConfirmListener {
                // The keys collected above are captured when the dialog is built, so they reflect
                // the selection at the moment delete was tapped. DelSelectAction is constructed
                // with them and this activity, then invoked at once.
                DelSelectAction(selectItemKeys, this@AgencyDetailActivity)()
            }.create().show()
    }

    @Composable
    private fun BottomManageMenuView(modifier: Modifier) {
        // One theme color draws the button labels and every divider, so changing the resource
        // recolors the whole menu.
        val borderColor: Color = colorResource(com.selberen.library_common.R.color.primary)

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                thickness = 0.5.dp,
                color = borderColor
            )

            // Three buttons of equal weight, each taking a third of the width, are separated by
            // 0.5dp vertical dividers.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(Color.White),
                verticalAlignment = Alignment.Top
            ) {
                ComposeButton(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            selectAll()
                        }
                ) {
                    Text(
                        text = "全选",
                        color = borderColor
                    )
                }

                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = borderColor,
                )

                ComposeButton(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            // Cancel only leaves manage mode; this handler does not clear
                            // selections.
                            viewModel.setIsManage(false)
                        }
                ) {
                    Text(
                        text = "取消",
                        color = borderColor
                    )
                }

                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = borderColor
                )

                ComposeButton(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            delSelect()
                        }
                ) {
                    Text(
                        text = "删除",
                        color = borderColor
                    )
                }
            }

            Divider(
                thickness = 0.5.dp,
                color = borderColor
            )
        }
    }

    /**
     * Rounded search field, 34dp high and inset 40dp on each side. The text lives in the view
     * model's keyword state and is passed in, so this composable holds no state of its own.
     */
    @Composable
    private fun SearchInputView(
        value: String,
        onValueChange: (String) -> Unit
    ) {
        Box(
            modifier = Modifier
                .padding(
                    start = 40.dp,
                    top = 14.dp,
                    end = 40.dp,
                    bottom = 0.dp,
                )
                .fillMaxWidth()
                .height(34.dp)
                .border(
                    width = 0.5.dp,
                    color = Color(0xFFD3D1D1),
                    shape = RoundedCornerShape(15.dp)
                )
        ) {
            Row (
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(com.selberen.library_business.R.mipmap.business_icon_form_search),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = 10.dp,
                            top = 2.dp,
                        )
                        .size(32.dp)
                        .clickable {
                            // Tapping the search icon calls finish() and closes the activity; it
                            // does not run a search.
                            finish()
                        },
                    contentScale = ContentScale.Crop // 设置图片缩放方式为裁剪
                )

                // Every change is passed straight to the caller, so the list reloads on each
                // keystroke.
                InputField(
                    value = value,
                    onValueChange = {
                        onValueChange(it)
                    },
                    placeholder = {
                        Text(text = "搜索")
                    }
                )
            }

        }

    }

    /**
     * Draws one item as a white rounded row with an optional round selection marker on the left.
     * The last item gets 50dp bottom padding and the others 5dp.
     */
    @Composable
    private fun AgencyItemView(
        agency: AgencyEditBean,
        isSelectable: Boolean,
        isLast: Boolean,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    0.dp,
                    0.dp,
                    0.dp,
                    if(isLast) {
                        50.dp
                    } else {
                        5.dp
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if(isSelectable) {
                // A 14dp box clipped with a 7dp radius, so it is a full circle. When selected it
                // is filled with the primary color with no border; otherwise it is white with a
                // 1dp primary border.
                Box(
                    modifier = Modifier
                        .padding(5.dp, 0.dp, 0.dp, 0.dp)
                        .size(14.dp)
                        .clip(RoundedCornerShape(7.dp)) // 设置圆角
                        .border(
                            width = if (agency.isSelect) {
                                0.dp
                            } else {
                                1.dp
                            },
                            color =  colorResource(com.selberen.library_common.R.color.primary),
                            shape = RoundedCornerShape(7.dp)
                        )
                        .background(
                            if (agency.isSelect) {
                                colorResource(com.selberen.library_common.R.color.primary)
                            } else {
                                Color.White
                            }
                        )
                        .clickable {
                            viewModel.reverseSelectItem(
                                viewModel.getIndexById(agency.agency.id.toLong())
                            )
                        }
                )
            }

            // The side insets shrink from 14dp to 5dp when the marker is shown, so the row keeps
            // roughly the same width with or without it.
            Box(
                modifier = Modifier
                    .padding(
                        start = if (isSelectable) {
                            5.dp
                        } else {
                            14.dp
                        },
                        end = if (isSelectable) {
                            5.dp
                        } else {
                            14.dp
                        },
                    )
                    .weight(1f)
                    .clip(RoundedCornerShape(10.dp)) // 设置圆角
                    .background(Color.White)
                    .clickable {
                        // The body tap toggles selection only when the item is selectable, and
                        // otherwise does nothing.
                        if (isSelectable) {
                            viewModel.reverseSelectItem(
                                viewModel.getIndexById(agency.agency.id.toLong())
                            )
                        }
                    }
            ) {
                Text(text = agency.agency.title)
            }
        }
    }

    /**
     * Groups memos by calendar day of remindTime into a flat list of type-1 date headers and
     * type-2 memo rows. Days keep the order in which they first appear, and memos within a day
     * keep input order. For example, dates A, B, A give [A, memo1, memo3, B, memo2].
     */
    private fun mergeSameDayMemo(
        data: List<MemoEditBean>
    ): List<MemoMultiTypeItem> {
        val itemList = ArrayList<MemoMultiTypeItem>()

        data.forEach {
            // remindTime is read as milliseconds by the Date constructor. Each of the three calls
            // builds its own Date from the same value.
            val year = DateUtil.getYear(Date(it.memo.remindTime))
            val month = DateUtil.getMonth(Date(it.memo.remindTime))
            val day = DateUtil.getDay(Date(it.memo.remindTime))

            // Returns where a memo of this date should go: after the last row of an existing
            // header for that date, or -1 when no such header exists yet.
            val index = isDateExist(
                itemList,
                year,
                month,
                day
            )

            // Inserting in the middle shifts later headers down. isDateExist rescans the list on
            // each call, so the shifted positions are found again next time.
            if(index > -1) {
                itemList.add(index, MemoMultiTypeItem(
                    2,
                    intArrayOf(
                        year, month, day
                    ),
                    it
                ))
            } else {
                // A new day appends a header and then its memo, which keeps the rule that every
                // header is directly followed by at least one memo row. isDateExist relies on that
                // rule.
                itemList.add(MemoMultiTypeItem(
                    1,
                    intArrayOf(
                        year, month, day
                    )
                ))

                itemList.add(MemoMultiTypeItem(
                    2,
                    intArrayOf(
                        year, month, day
                    ),
                    it
                ))
            }
        }

        return itemList
    }

    /**
     * Scans the grouped list and returns the insertion index for a memo on the given date. The
     * index is just past that date's last memo row, or -1 if the date has no header.
     */
    private fun isDateExist(
        data: List<MemoMultiTypeItem>,
        year: Int,
        month: Int,
        day: Int
    ): Int {
        // Stays -1 until the matching header is found, then tracks the slot after the most recent
        // row of that group.
        var index = -1
        for ((i, value) in data.withIndex()) {
            // At the matching header the index first points at the header itself; the memo row
            // that always follows moves it forward.
            if (value.type == 1) {
                if (value.date[0] == year && value.date[1] == month && value.date[2] == day) {
                    index = i
                } else {
                    // The first non-matching header after the match ends the group, so its
                    // position is where the new memo belongs. For [A, m1, B, m2] with date A:
                    // index goes 0, then 2, and B at position 2 returns 2.
                    if (index > -1) {
                        return i
                    }
                }
            } else {
                // Each memo row after the matching header pushes the index past itself. If the
                // group is last in the list, the result equals the list size and add() appends.
                if (index > -1) {
                    index = i + 1
                }
            }
        }

        // Reached when no header matched (-1) or the matching group runs to the end of the list.
        return index
    }

    /**
     * Left empty like the other base-class callbacks: the Compose tree reads the view model state
     * directly.
     */
    override fun onHasSelectChange(hasSelect: Boolean) {
    }

    override fun onEditListChange(list: MutableList<BaseEditBean>) {
    }

    /**
     * The base teardown runs first, then the calendar-permission helper is released with the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        WriteCalendarPermissionHelper.destroy()
    }
}
