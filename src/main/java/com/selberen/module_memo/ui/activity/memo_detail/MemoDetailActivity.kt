/*
 * Shows the memo list screen, where memos from MemoDetailViewModel are grouped under date labels,
 * filtered by a search field, and can be multi-selected for bulk deletion. ComposeRootView
 * observes the view model's edit list, manage flag and search key. On every recomposition it
 * rebuilds a flat list of label and memo rows with mergeSameDayMemo and isDateExist. It then draws
 * a header, the search box, the list or an empty state, and in manage mode a bottom action bar.
 * Data is loaded in onResume and again whenever the search text changes. Selection state lives in
 * the view model and is addressed by the memo's index in its edit list, which getIndexById looks
 * up.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.setValue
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
import com.selberen.library_business.R as BusinessR
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_common.R as CommonR
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.ui.view.compose.InputField
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.JumpUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_memo.R
import com.selberen.module_memo.bean.memo.MemoEditBean
import com.selberen.module_memo.structs.MemoMultiTypeItem
import com.selberen.module_memo.ui.activity.memo_edit.MemoEditActivity
import java.util.Date

/**
 * ARouter registers this activity under this path string, so other modules can open it without a
 * compile-time reference to the class.
 */
@Route(path = "/memo/MemoDetailActivity")
class MemoDetailActivity: BaseComposeEditMvvmActivity<MemoDetailViewModel>() {

    /**
     * Does nothing here, like the three overrides below it. The list and manage flag reach the UI
     * by being observed as state in ComposeRootView.
     */
    override fun onEditListChange(list: MutableList<BaseEditBean>) {

    }

    override fun onIsSelectAllChange(isSelectAll: Boolean) {

    }

    override fun onIsManageChange(isManage: Boolean) {

    }

    override fun onHasSelectChange(hasSelect: Boolean) {

    }

    /**
     * Returns false, so the first load is left to onResume, which calls getMemoList after creation
     * as well.
     */
    override fun isInitViewGetData(): Boolean {
        return false
    }

    /**
     * This reloads with the search key that the search field keeps.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after MemoEditActivity closes, so
        // added or edited memos appear. It uses the no-argument form, the same call the search
        // callback makes when the key is empty.
        viewModel.getMemoList()
    }

    /**
     * Shared by the header's add button and the empty-state button. It logs an analytics event and
     * then starts MemoEditActivity with no memo, unlike toMemoEdit, which passes an existing one.
     */
    private fun onAddMemoClick() {
        UMengHelper.onUMEvent(context, "click_add_memo")
        JumpUtil.toActivity(
            context,
            MemoEditActivity::class.java
        )
    }

    @Composable
    override fun ComposeRootView() {

        // The initial empty list lets the first composition render the empty state until the
        // LiveData emits.
        val list by viewModel.editList.observeAsState(initial = mutableListOf())

        val isManage by viewModel.isManage().observeAsState(false)

        // Delegating with by requires viewModel.searchKey to be a MutableState. Writing to it in
        // the search callback both updates the view model and recomposes the field.
        var searchKey by viewModel.searchKey

        // Not wrapped in remember, so the grouping runs again on every recomposition, including
        // those triggered only by isManage or searchKey changes.
        val _list = mergeSameDayMemo(list)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = CommonR.color.page_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The factory lambda runs once when the view is first created, so the header, its
            // background and the add button are built a single time and are not updated on
            // recomposition.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth(),
                factory = {
                    val headerBarView = HeaderBarView(
                        context = it,
                        title = "备忘录",
                        showStatusHeight = false,
                        height = dp2px(75)
                    )
                    headerBarView.setBackgroundResource(BusinessR.mipmap.business_bg_top_cloud)

                    headerBarView.addImageButton(
                        resId = R.mipmap.memo_icon_add_memo,
                        imgWidth = dp2px(30),
                        imgHeight = dp2px(30),
                        marginRight = dp2px(10),
                        onClickListener = {
                            onAddMemoClick()
                        }
                    )

                    headerBarView
                }
            )

            // Each keystroke stores the new key and reloads. A non-empty key goes to
            // getMemoList(key), while clearing the field falls back to the unfiltered load.
            SearchInputView(
                searchKey
            ) { value ->
                searchKey = value
                if (searchKey.isNotEmpty()) {
                    viewModel.getMemoList(searchKey)
                } else {
                    viewModel.getMemoList()
                }
            }

            // weight(1f) gives this Box all height left under the header and search field. Because
            // later children of a Box draw on top, the manage bar added at the end overlays the
            // bottom of the list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {

                // _list is empty exactly when list is empty, because every bean adds at least its
                // own memo row in mergeSameDayMemo.
                if (_list.isNotEmpty()) {
                    Column {
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 5.dp,
                                    end = 14.dp,
                                    bottom = 0.dp
                                )
                                .fillMaxWidth(),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // Tapping this text flips manage mode through the view model. The
                            // remembered interaction source with indication = null removes the
                            // press ripple.
                            Text(
                                text = "操作",
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = remember {
                                            MutableInteractionSource()
                                        },
                                        indication = null,
                                        onClick = {
                                            viewModel.setIsManage(!isManage)
                                        }
                                    ),
                                color = Color(0xFF827F7F),
                                fontSize = 14.sp
                            )
                        }

                        LazyColumn(
                            modifier = Modifier
                                .padding(
                                    top = 10.dp
                                )
                        ) {
                            // Items are addressed by position in the merged list. That position
                            // includes label rows, so it is not the memo's index in the view
                            // model's edit list.
                            items(_list.size) { index ->
                                val item = _list[index]
                                // type 1 is the date label, type 2 is a memo of that date
                                if (item.type == 1) {
                                    // Only month and day are shown. Two memos on the same month
                                    // and day of different years get separate groups, since
                                    // grouping compares the year too, but both labels read the
                                    // same.
                                    Text(
                                        text = "${item.date[1]}月${item.date[2]}日",
                                        modifier = Modifier.padding(start = 14.dp, bottom = 5.dp),
                                        color = Color(0xFF4D4A4A),
                                        fontSize = 12.sp
                                    )
                                } else {
                                    // data!! holds because mergeSameDayMemo sets data on every
                                    // type-2 entry. The last row gets 50dp of bottom padding,
                                    // which is more than the 40dp manage bar overlaid at the
                                    // bottom.
                                    MemoItemView(
                                        item.data!!,
                                        isManage,
                                        index == _list.size - 1
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // The empty state sits in the centre of the Box and offers the same add action
                    // as the header button.
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            text = "记录你的生活点滴",
                            modifier = Modifier.padding(top = 15.dp),
                            color = Color(0xFF4D4A4A),
                            fontSize = 14.sp
                        )

                        ComposeButton(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 12.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                )
                                .size(
                                    width = 78.dp,
                                    height = 22.dp
                                )
                                .clip(RoundedCornerShape(11.dp))
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFFE2AA81),
                                            Color(0xFFE0A274)
                                        )
                                    )
                                )
                                .clickable(
                                    onClick = {
                                        onAddMemoClick()
                                    }
                                ),
                            content = {
                                Text(
                                    text = "新建备忘录",
                                    color = Color.White,
                                    fontSize = 10.sp
                                )
                            }
                        )
                    }
                }

                // The bar is drawn only when there are memos and manage mode is on. Turning manage
                // mode on with an empty list therefore shows nothing until memos exist.
                if (_list.isNotEmpty()) {
                    if (isManage) {
                        BottomManageMenuView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(alignment = Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }

    private fun selectAll() {
        // Toggles between selecting and clearing all. The !! requires isSelectAll() to hold a
        // value by the time the bar is tapped, or this throws.
        if (viewModel.isSelectAll().value!!) {
            viewModel.unSelectAll()
        } else {
            viewModel.selectAll()
        }
    }

    private fun delSelect() {

        // Collects the ids of the selected beans. The cast and !! assume every edit-list item is a
        // MemoEditBean with a non-null memo.
        val ids = viewModel.getSelectItemKeys { item -> (item as MemoEditBean).memo!!.id.toInt() }

        // With nothing selected the user gets a toast and no dialog appears.
        if (ids.isEmpty()) {
            ToastUtil.show("请选择备忘录")
            return
        }

        CustomDialog.Companion.Builder(this).setDialogMsg("是否删除所选备忘录")
            .setOnConfirmListener {
                // The ids are captured when the button is tapped. Deletion is handed to
                // DeleteSelectedMemos, constructed with the ids and this activity and then
                // invoked, only after the user confirms.
                DeleteSelectedMemos(ids, this@MemoDetailActivity)()
            }
            .create().show()
    }

    /**
     * Three equal-width buttons for select all, cancel and delete, separated by 0.5dp vertical
     * dividers and framed by horizontal dividers in the primary colour.
     */
    @Composable
    private fun BottomManageMenuView(
        modifier: Modifier
    ) {
        val primaryColor = colorResource(id = CommonR.color.primary)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                thickness = 0.5.dp,
                color = primaryColor
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .height(40.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Select all toggles through selectAll(), so a second tap clears the selection.
                ComposeButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(
                            onClick = {
                                selectAll()
                            }
                        ),
                    content = {
                        Text(
                            text = "全选",
                            color = primaryColor,
                            fontSize = 14.sp
                        )
                    }
                )

                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = primaryColor
                )

                // Cancel only turns manage mode off; it does not touch the selection state.
                ComposeButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(
                            onClick = {
                                viewModel.setIsManage(false)
                            }
                        ),
                    content = {
                        Text(
                            text = "取消",
                            color = primaryColor,
                            fontSize = 14.sp
                        )
                    }
                )

                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp),
                    color = primaryColor
                )

                // Delete goes through delSelect, which checks for an empty selection and asks for
                // confirmation first.
                ComposeButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(
                            onClick = {
                                delSelect()
                            }
                        ),
                    content = {
                        Text(
                            text = "删除",
                            color = primaryColor,
                            fontSize = 14.sp
                        )
                    }
                )
            }
            Divider(
                thickness = 0.5.dp,
                color = primaryColor
            )
        }

    }

    /**
     * Stateless field: s is the text shown and function receives every edited value. The caller
     * must write that value back, or the field keeps showing the old text.
     */
    @Composable
    private fun SearchInputView(
        s: String,
        function: (String) -> Unit
    ) {

        Box(
            modifier = Modifier
                .padding(
                    start = 40.dp,
                    top = 14.dp,
                    end = 40.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .height(34.dp)
                .border(
                    width = 0.5.dp,
                    color = Color(0xFFD3D1D1),
                    shape = RoundedCornerShape(15.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(
                        id = BusinessR.mipmap.business_icon_form_search
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = 10.dp,
                            top = 2.dp
                        )
                        .size(32.dp)
                        .clickable {
                            finish()
                        },
                    contentScale = ContentScale.Crop
                )

                // InputField shows the label as a hint and reports changes through onValueChange,
                // wired to the caller's callback.
                InputField(
                    value = s,
                    onValueChange = function,
                    label = {
                        Text(
                            text = "搜索",
                            fontSize = 12.sp
                        )
                    }
                )
            }
        }
    }

    /**
     * Opens the editor for an existing memo by passing its memo object, unlike onAddMemoClick,
     * which opens an empty editor.
     */
    private fun toMemoEdit(
        item: MemoEditBean
    ) {
        MemoEditActivity.toMemoEditActivity(
            context = this,
            memo = item.memo
        )
    }

    /**
     * Renders one memo card. In manage mode a round selection marker appears on the left and the
     * card's side padding shrinks from 14dp to 5dp to make room for it.
     */
    @Composable
    fun MemoItemView(
        bean: MemoEditBean,
        isManage: Boolean,
        isLast: Boolean
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = if (isLast) 50.dp else 5.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            if (isManage) {
                // A 14dp box clipped with a 7dp radius gives a circle. When selected it is filled
                // with the primary colour and has no border; when unselected it is white with a
                // 1dp primary border.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 5.dp
                        )
                        .size(14.dp)
                        .clip(RoundedCornerShape(7.dp))
                        .border(
                            width = if (bean.isSelect) 0.dp else 1.dp,
                            color = colorResource(id = CommonR.color.primary),
                            shape = RoundedCornerShape(7.dp)
                        )
                        .background(
                            color = if (bean.isSelect)
                                colorResource(id = CommonR.color.primary)
                            else
                                Color.White
                        )
                        .clickable(
                            onClick = {
                                val indexById = viewModel.getIndexById(bean.memo!!.id!!)
                                viewModel.reverseSelectItem(indexById)
                            }
                        )
                )
            }

            // Tapping the card body toggles selection in manage mode and opens the editor
            // otherwise.
            Box(
                modifier = Modifier
                    .padding(
                        start = if (isManage) 5.dp else 14.dp,
                        end = if (isManage) 5.dp else 14.dp
                    )
                    .weight(1f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
                    .clickable(
                        onClick = {
                            if (isManage) {
                                // The selection is changed by the memo's index in the view model's
                                // list, found by id. The index in the merged display list cannot
                                // be used because label rows shift positions.
                                val indexById = viewModel.getIndexById(bean.memo!!.id!!)
                                viewModel.reverseSelectItem(indexById)
                            } else {
                                toMemoEdit(bean)
                            }
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Requires memo and title to be non-null; the !! throws otherwise. The same
                    // holds for content and remindTime below.
                    Text(
                        text = bean.memo!!.title!!,
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 8.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                        color = Color(0xFF4D4A4A),
                        fontSize = 12.sp
                    )

                    // The body text is cut to five lines with an ellipsis. Its 40dp bottom padding
                    // leaves room for the time row, which is aligned to the card's bottom end on
                    // top of this column.
                    Text(
                        text = bean.memo!!.content!!,
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 6.dp,
                                end = 15.dp,
                                bottom = 40.dp
                            ),
                        color = Color(0xFF4D4A4A),
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5
                    )
                }

                // The edit icon opens the editor even in manage mode, because its click handler
                // does not check isManage.
                ComposeImage(
                    modifier = Modifier
                        .align(
                            alignment = Alignment.TopEnd
                        )
                        .padding(
                            top = 10.dp,
                            end = 10.dp
                        )
                        .size(
                            width = 14.dp,
                            height = 12.dp
                        )
                        .clickable {
                            toMemoEdit(
                                bean
                            )
                        },
                    resId = R.mipmap.memo_icon_memo_edit
                )

                Row(
                    modifier = Modifier
                        .align(
                            alignment = Alignment.BottomEnd
                        )
                        .padding(
                            end = 18.dp,
                            bottom = 10.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // remindTime is passed to Date as a millisecond timestamp, and each date part
                    // is read from it through DateUtil.
                    val remindTime = bean.memo!!.remindTime!!
                    val year = DateUtil.getYear(Date(remindTime))
                    val month = DateUtil.getMonth(Date(remindTime))
                    val day = DateUtil.getDay(Date(remindTime))
                    val hour = DateUtil.getHour(Date(remindTime))
                    val min = DateUtil.getMinute(Date(remindTime))

                    // Zero-pads to two digits, so hour 9 and minute 5 become "09:05".
                    val hourS = String.format("%02d",hour)
                    val minS = String.format("%02d",min)

                    var time =  "${hourS}:${minS}"
                    // The today marker is added only when year, month and day all match the
                    // current date. A memo at the same time on another day shows only the time.
                    if (year == DateUtil.getCurrentYear() &&
                        month == DateUtil.getCurrentMonth() &&
                        day == DateUtil.getCurrentDay()) {
                        time += "【今天】"
                    }

                    Text(
                        text = time,
                        color = Color(0xFFC6885A),
                        fontSize = 10.sp
                    )

                    // A remind icon is shown unless remindType is 2. In that case an empty 10dp
                    // box with the same start padding takes its place, so the time text stays in
                    // the same position on every card.
                    if (bean.memo!!.remindType != 2) {
                        ComposeImage(
                            modifier = Modifier
                                .padding(
                                    start = 10.dp
                                )
                                .size(10.dp),
                            resId = R.mipmap.memo_icon_memo_remind
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = 10.dp
                                )
                                .size(10.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Flattens the memos into label rows (type 1) and memo rows (type 2). Groups appear in the
     * order their first memo occurs in data, and memos keep their input order within a group. For
     * example, memos dated 5/1, 5/2 and 5/1 give [L5/1, m1, m3, L5/2, m2].
     */
    private fun mergeSameDayMemo(data: List<MemoEditBean>): MutableList<MemoMultiTypeItem> {
        val multiTypeList = mutableListOf<MemoMultiTypeItem>()
        data.forEach { bean ->
            val remindTime = bean.memo!!.remindTime!!
            val year = DateUtil.getYear(Date(remindTime))
            val month = DateUtil.getMonth(Date(remindTime))
            val day = DateUtil.getDay(Date(remindTime))

            // Returns where the next memo of an existing group should be inserted, or -1 when no
            // label for that date exists yet.
            val i = isDateExist(multiTypeList, year, month, day)
            // Inserting at i places the memo after the group's last memo and before the next
            // label, or at the end of the list when its group is last.
            if (i > -1) {
                multiTypeList.add(
                    i,
                    MemoMultiTypeItem(
                        type = 2,
                        date = intArrayOf(year, month, day),
                        data = bean
                    )
                )
            } else {
                // A new date adds its label and then the memo at the end, so every label is
                // immediately followed by at least one memo.
                multiTypeList.add(
                    MemoMultiTypeItem(
                        type = 1,
                        date = intArrayOf(year, month, day)
                    )
                )
                multiTypeList.add(
                    MemoMultiTypeItem(
                        type = 2,
                        date = intArrayOf(year, month, day),
                        data = bean
                    )
                )
            }
        }

        return multiTypeList
    }

    // Returns the insert position at the end of the group of the given day, or -1 if there is no label for it
    private fun isDateExist(
        list: List<MemoMultiTypeItem>,
        year: Int,
        month: Int,
        day: Int
    ): Int {
        // Stays -1 until the matching label is seen; after that it tracks the position just past
        // the group's latest memo.
        var index = -1
        list.forEachIndexed { i, memoMultiTypeItem ->
            if (memoMultiTypeItem.type == 1) {
                // A label is matched only when year, month and day all agree. In [L5/1, a, L5/2,
                // b], a search for 5/1 sets index to 0 at the label.
                if (memoMultiTypeItem.date[0] == year &&
                    memoMultiTypeItem.date[1] == month &&
                    memoMultiTypeItem.date[2] == day) {
                    index = i
                } else {
                    // The first non-matching label after the match ends the group, so its position
                    // is returned. Continuing the 5/1 example, a moves index to 2, and the label
                    // at 2 returns 2.
                    if (index > -1) {
                        return i
                    }
                }
            } else {
                // Memo rows before the match are ignored. Each memo after the match moves the
                // insertion point past itself; for 5/2 in the same list, b at 3 sets index to 4.
                if (index > -1) {
                    index = i + 1
                }
            }
        }

        // Reached when the list ends without another label. That gives -1 for an unseen date, or
        // list.size when the matched group is last, as with 4 for 5/2, so add(i, …) appends.
        return index
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy(), so the helper's destroy is run each time this activity
        // is torn down.
        WriteCalendarPermissionHelper.destroy()
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
