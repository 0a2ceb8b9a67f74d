/*
 * Shows a screen of birthday reminder cards, built with Compose inside an activity whose view
 * model supplies the list and the manage-mode state. Every resume asks the view model to reload
 * the list. editList and isManage are observed as state, so the UI recomposes when either changes.
 * An empty list shows a prompt with an add button; a non-empty list shows a toggle that switches
 * manage mode, which adds a selection circle to each card and a bottom bar for select-all, cancel
 * and delete. Adding opens the edit screen, and deleting asks for confirmation in a dialog before
 * DelSelectAction runs with the chosen ids.
 */
package com.selberen.module_memo.ui.activity.birthday_detail

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_base.compose.BaseComposeEditMvvmActivity
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_business.util.XingZuoUtil
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.JumpUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_memo.bean.birthday.BirthdayEditBean
import com.selberen.module_memo.structs.MemoMultiTypeItem
import com.selberen.module_memo.ui.activity.birthday_edit.BirthDayEditActivity

/**
 * Registers this activity with ARouter under this path, so it can be opened by path string as well
 * as by class.
 */
@Route(path = "/memo/BirthDayDetailActivity")
class BirthDayDetailActivity :
    BaseComposeEditMvvmActivity<BirthDayDetailViewModel>() {

    override fun onResume() {
        super.onResume()
        // Loading happens here rather than at view setup, so it runs on first show and again after
        // returning from the edit screen, which picks up birthdays added there.
        viewModel.getBirthdayList()
    }

    /**
     * Shared by the header add icon and the empty-state button: it logs a UMeng click event, then
     * opens BirthDayEditActivity with no extras.
     */
    private fun onAddBirthdayClick() {
        UMengHelper.onUMEvent(context, "click_add_birthday")
        JumpUtil.toActivity(context, BirthDayEditActivity::class.java)
    }

    /**
     * Returns false; the list is fetched in onResume instead, which also covers the first time the
     * screen is shown.
     */
    override fun isInitViewGetData() = false

    override fun isImmerseStatusBar() = true

    @Composable
    override fun ComposeRootView() {

        // editList starts as an empty ArrayList until the LiveData emits, so the empty-state
        // branch is what first composes; isManage starts as false.
        val selectList by viewModel.editList.observeAsState(ArrayList())
        val isManage by viewModel.isManage().observeAsState(false)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(com.selberen.library_common.R.color.page_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // HeaderBarView is a classic View, so AndroidView hosts it. The factory runs once, so
            // the title, background and add button are set for the view's whole lifetime.
            AndroidView(
                factory = { context ->
                    HeaderBarView(
                        context,
                        "生日提醒",
                        false,
                        dp2px(75),
                        null,
                        false,
                        3
                    ).apply {
                        setBackgroundResource(com.selberen.library_business.R.mipmap.business_bg_top_cloud)
                        // The icon is given 30dp by 30dp plus a further 10dp value, each converted
                        // to pixels through dp2px; the trailing lambda is the button's click
                        // handler.
                        addImageButton(
                            com.selberen.module_memo.R.mipmap.memo_icon_add_memo,
                            dp2px(30),
                            dp2px(30),
                            dp2px(10)
                        ) {
                            onAddBirthdayClick()
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
            )

            // weight(1f) makes this box take all the height left under the header, which gives the
            // manage bar a bottom edge to align to.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {

                if (selectList.isNotEmpty()) {
                    Column() {
                        Box(
                            modifier = Modifier
                                .padding(top = 18.dp, end = 14.dp)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            Text(
                                text = "操作",
                                modifier = Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Flips manage mode. The fresh remembered interaction source
                                    // with a null indication makes the label clickable without a
                                    // ripple.
                                    viewModel.setIsManage(!isManage)
                                },
                                color = Color(0xFF827F7F),
                                fontSize = 14.sp
                            )
                        }
                        LazyColumn(
                            modifier = Modifier
                                .padding(top = 10.dp)
                        ) {
                            // Passes whether the item is last, so the final card gets 50dp of
                            // bottom padding and stays clear of the 40dp manage bar drawn over the
                            // bottom of the box.
                            items(selectList.size) { index ->
                                BirthdayItemView(selectList[index], isManage, index == selectList.size - 1)
                            }
                        }
                    }
                } else {

                    // Centered in the weighted box, so the prompt and button sit in the middle of
                    // the space under the header.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            text = "记录你的生活点滴",
                            modifier = Modifier.padding(top = 15.dp),
                            color = Color(0xFF4D4A4A),
                            fontSize = 14.sp
                        )

                        // The pill is 78 by 22dp, and the 11dp corner radius is half the height,
                        // so both ends are fully round; a left-to-right pink gradient fills it.
                        ComposeButton(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .size(78.dp, 22.dp)
                                .clip(RoundedCornerShape(11.dp))
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(
                                            Color(
                                                0xFFFA848D
                                            ), Color(0xFFF95D5D)
                                        )
                                    )
                                )
                                .clickable {
                                    onAddBirthdayClick()
                                }
                        ) {
                            Text(
                                text = "+添加",
                                color = colorResource(com.selberen.library_common.R.color.primary),
                                fontSize = 14.sp
                            )
                        }
                    }
                }

                // Drawn after the list inside the same Box, so the bar overlaps the bottom of the
                // list instead of pushing it up. It appears only while there are items and manage
                // mode is on.
                if (selectList.isNotEmpty() && isManage) {
                    BottomManageMenuView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }

    private fun selectAll() {
        // Works as a toggle: the current isSelectAll value decides whether to clear or fill the
        // selection. The !! requires that LiveData to already hold a value, otherwise a
        // NullPointerException is thrown.
        if (viewModel.isSelectAll().value!!) {
            viewModel.unSelectAll()
        } else {
            viewModel.selectAll()
        }
    }

    private fun delSelect() {

        // Each selected item is cast to BirthdayEditBean and its birthday id is turned into an
        // Int. Any other item type throws ClassCastException, and a null birthday throws
        // NullPointerException.
        val ids = viewModel.getSelectItemKeys { (it as BirthdayEditBean).birthday!!.getId().toInt() }
        // With nothing selected, a toast is shown and no dialog opens.
        if (ids.isEmpty()) {
            ToastUtil.show("请选择生日提醒")
            return
        }

        val dialog = CustomDialog.Companion.Builder(this)
            .setDialogMsg("是否删除所选生日提醒")
            .setOnConfirmListener {
                // Runs only when the user confirms. DelSelectAction is built with the ids and this
                // activity and then invoked through its invoke operator.
                DelSelectAction(ids, this@BirthDayDetailActivity)()
            }
            .create()

        dialog.show()
    }

    /**
     * Lays out three equal-weight buttons between horizontal dividers, with 0.5dp vertical
     * dividers between them. Select-all toggles the selection, cancel turns manage mode off, and
     * delete goes through delSelect's empty check and dialog.
     */
    @Composable
    private fun BottomManageMenuView(modifier: Modifier) {

        val uiPrimary = colorResource(com.selberen.library_common.R.color.primary)

        Column(modifier = modifier) {

            Divider(thickness = 0.5.dp, color = uiPrimary)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(Color.White),
                verticalAlignment = Alignment.Top
            ) {

                ComposeButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            selectAll()
                        }
                ) {
                    Text(
                        text = "全选",
                        color = uiPrimary,
                        fontSize = 12.sp
                    )
                }

                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = uiPrimary
                )

                ComposeButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            viewModel.setIsManage(false)
                        }
                ) {
                    Text(
                        text = "取消",
                        color = uiPrimary,
                        fontSize = 12.sp
                    )
                }

                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = uiPrimary
                )

                ComposeButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            delSelect()
                        }
                ) {
                    Text(
                        text = "删除",
                        color = uiPrimary,
                        fontSize = 12.sp
                    )
                }
            }

            Divider(thickness = 0.5.dp, color = uiPrimary)
        }
    }

    /**
     * Draws one card: a colored date panel, then the name with the star sign line, then a day
     * count on the right. In manage mode a selection circle is placed in front and a tap on the
     * card toggles selection. Every birthday field it reads uses !!, so the birthday, its id, its
     * birthday time, its remind time and its name must all be non-null, or composing throws.
     */
    @Composable
    fun BirthdayItemView(bean: BirthdayEditBean, isManage: Boolean, isLast: Boolean) {
        val uiPrimary = colorResource(com.selberen.library_common.R.color.primary)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = if (isLast) 50.dp else 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isManage) {
                // Filled with the primary color when selected and white otherwise. The border
                // drops to 0dp when selected, so only the fill shows.
                val bgColor =
                    if (bean.isSelect) {
                        colorResource(com.selberen.library_common.R.color.primary)
                    } else {
                        Color(0xFFFFFFFF)
                    }
                Box(
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(14.dp)
                        .clip(RoundedCornerShape(7.dp))
                        .border(
                            if (bean.isSelect) 0.dp else 1.dp,
                            colorResource(com.selberen.library_common.R.color.primary),
                            RoundedCornerShape(7.dp)
                        )
                        .background(color = bgColor)
                        .clickable {
                            // The position is looked up by birthday id instead of using the
                            // LazyColumn index, and selection is then flipped at that position.
                            val index = viewModel.getIndexById(bean.birthday!!.getId()!!)
                            viewModel.reverseSelectItem(index)
                        }
                )
            }

            Box(
                modifier = Modifier
                    .padding(start = if (isManage) 5.dp else 14.dp, end = if (isManage) 5.dp else 14.dp)
                    .weight(1f)
                    .clip(
                        RoundedCornerShape(
                            10.dp
                        )
                    )
                    .height(106.dp)
                    .border(
                        width = 0.5.dp,
                        color = uiPrimary,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .background(color = Color(0xFFFFFFFF))
                    .clickable {
                        // Outside manage mode the card is still clickable, but a tap does nothing.
                        if (isManage) {
                            val index = viewModel.getIndexById(bean.birthday!!.getId()!!)
                            viewModel.reverseSelectItem(index)
                        }
                    }
            ) {
                Row(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(86.dp)
                            .background(color = uiPrimary),
                    ) {

                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // The weekday is computed from the remind time, while the day number
                            // and month below are formatted from the birthday timestamp.
                            Text(
                                text = "周${
                                    DateUtil.getDayOfWeekByCalendar(
                                        DateUtil.timeStamp2Calendar(
                                            bean.birthday!!.getRemindTime()!!
                                        )
                                    )
                                }",
                                color = Color(0xFFFFFFFF),
                                fontSize = 14.sp
                            )

                            // The dd pattern pads to two digits, so the 5th shows as 05; the next
                            // line's M pattern gives the month with no leading zero.
                            Text(
                                text = "${TimeUtil.formatTime(bean.birthday!!.getBirthday()!!, "dd")}",
                                color = Color(0xFFFFFFFF),
                                fontSize = 29.sp
                            )

                            Text(
                                text = "${TimeUtil.formatTime(bean.birthday!!.getBirthday()!!, "M月")}",
                                color = Color(0xFFFFFFFF),
                                fontSize = 17.sp
                            )
                        }
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Row {
                            Text(
                                text = bean.birthday!!.getName()!!,
                                color = Color(0xFF3C3838),
                                fontSize = 19.sp
                            )

                            ComposeImage(
                                modifier = Modifier
                                    .padding(start = 12.dp)
                                    .size(20.dp),
                                com.selberen.module_memo.R.mipmap.memo_icon_cake
                            )
                        }

                        // The star sign comes from the birthday's month and day, each read from
                        // its own Calendar built from the same timestamp.
                        val xingzuo = XingZuoUtil.getXingZuo(
                            DateUtil.getMonth(DateUtil.timeStamp2Calendar(bean.birthday!!.getBirthday()!!)),
                            DateUtil.getDay(DateUtil.timeStamp2Calendar(bean.birthday!!.getBirthday()!!))
                        )
                        // This line formats the remind time, not the birthday, and the two
                        // trailing spaces in the pattern separate the date from the star sign.
                        Text(
                            text = "${
                                TimeUtil.formatTime(
                                    bean.birthday!!.getRemindTime()!!,
                                    "yyyy年M月d日  "
                                )
                            }$xingzuo",
                            modifier = Modifier.padding(top = 10.dp),
                            color = Color(0xFF3C3838),
                            fontSize = 12.sp
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The day difference between the remind date's Calendar and today's Calendar
                    // decides which of the three label forms is shown, based on its sign.
                    val diffDay = DateUtil.diffCalendarDay(
                        DateUtil.timeStamp2Calendar(bean.birthday!!.getRemindTime()!!),
                        DateUtil.getCurrentDayCalendar()
                    )
                    // Zero shows only the today label, in the primary color, with no number.
                    if (diffDay == 0) {

                        Text(
                            text = "今天",
                            color = uiPrimary,
                            fontSize = 13.sp
                        )
                    } else if (diffDay < 0) {

                        Text(
                            text = "距离",
                            color = Color(0xFF3C3838),
                            fontSize = 13.sp
                        )

                        // When the remind day is already past (diffDay negative), the shown count
                        // is 365 plus diffDay. For example, diffDay -3 shows 362.
                        Text(
                            text = "${365 + diffDay}",
                            color = uiPrimary,
                            fontSize = 13.sp
                        )

                        Text(
                            text = "天",
                            color = Color(0xFF3C3838),
                            fontSize = 13.sp
                        )
                    } else {
                        // A positive difference is shown as it is, so 12 renders as the distance
                        // word, then 12, then the day unit.
                        Text(
                            text = "距离",
                            color = Color(0xFF3C3838),
                            fontSize = 13.sp
                        )

                        Text(
                            text = "${diffDay}",
                            color = uiPrimary,
                            fontSize = 13.sp
                        )

                        Text(
                            text = "天",
                            color = Color(0xFF3C3838),
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }

    // Finds the position belonging to the title item of the given date, or -1 if there is none
    private fun isDateExist(list: List<MemoMultiTypeItem>, year: Int, month: Int, day: Int): Int {
        // pos stays -1 until a title item with a matching year, month and day is found. After that
        // it marks a position: it becomes the match's index, and each later non-title item moves
        // it to one past that item.
        var pos = -1
        list.forEachIndexed { index, sectionBean ->
            if (sectionBean.type == 1) {
                if (sectionBean.date[0] == year && sectionBean.date[1] == month && sectionBean.date[2] == day) {
                    pos = index
                } else {
                    // After a match, the next title item ends the scan and its index is returned.
                    // For example, with types [matching title, item, item, other title], pos goes
                    // 0, 2, 3, and 3 is returned.
                    if (pos > -1) return index
                }
            } else {
                // Items before any match leave pos at -1, because the check needs a match first.
                if (pos > -1) pos = index + 1
            }
        }
        // Reached when no title follows the match. pos is then one past the last item after it,
        // the match's own index if it is the final element, or -1 if nothing matched.
        return pos
    }

    /**
     * Empty; list changes reach the UI through the observed editList state.
     */
    override fun onEditListChange(list: MutableList<BaseEditBean>) {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after the base class teardown and calls destroy on WriteCalendarPermissionHelper
        // directly, not on an instance.
        WriteCalendarPermissionHelper.destroy()
    }

    /**
     * Empty; selection is read on demand, as selectAll does with isSelectAll.
     */
    override fun onHasSelectChange(hasSelect: Boolean) {
    }

    /**
     * Empty; manage mode reaches the UI through the observed isManage state.
     */
    override fun onIsManageChange(isManage: Boolean) {
    }

    /**
     * Empty; selectAll reads isSelectAll itself each time it is tapped.
     */
    override fun onIsSelectAllChange(isSelectAll: Boolean) {
    }
}
