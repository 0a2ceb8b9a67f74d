/*
 * Lets the user add a birthday record or edit one. Dialogs opened from the rows write into the
 * view model's flows, and the screen redraws from the collected state. When the screen is opened
 * with a record, the extras fill the view model and keep the original name, remind type and remind
 * time. When it is opened with null, every field starts at its default. Saving checks the name and
 * date, recomputes the remind time and passes old and new values to CalendarRemindToolsController
 * with an add callback and an update callback; each writes the database, tells the view model when
 * logged in and closes the screen.
 */
package com.selberen.module_memo.ui.activity.birthday_edit

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_picker.pickerview.utils.LunarDateUtil
import com.selberen.module_memo.R
import com.selberen.module_memo.controller.CalendarRemindToolsController
import com.selberen.module_memo.ui.dialog.BirthdayNameInputDialog
import com.selberen.module_memo.ui.dialog.RemindTypePickerDialog
import com.selberen.module_memo.util.BirthdayUtil

/**
 * Adds a birthday or edits the one passed in: the name, the solar or lunar date, and the remind
 * type. The remind time is the next date of the birthday.
 */
class BirthDayEditActivity : BaseComposeMvvmActivity<BirthDayEditViewModel>() {

    companion object {
        @JvmStatic
        fun toBirthDayEditActivity(context: Context, birthday: BirthdayDBBean?) {
            val intent = Intent(context, BirthDayEditActivity::class.java)
            birthday?.let {
                intent.putExtra("id", it.id)
                intent.putExtra("birthday_id", it.birthdayId)
                intent.putExtra("user_id", it.userId)
                intent.putExtra("name", it.name)
                intent.putExtra("birthday", it.birthday)
                intent.putExtra("is_lunar", it.isLunar == 1)
                intent.putExtra("remind_time", it.remindTime)
                intent.putExtra("remind_type", it.remindType)
                intent.putExtra("advance_remind_time", it.advanceRemindTime)
                intent.putExtra("version", it.version)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        intent?.let {
            // Missing extras give a new record: id 0, birthday 0 so the birthday row shows its
            // placeholder, and remind type 2, which remindTypeText shows as no reminder.
            viewModel.id = it.getLongExtra("id", 0L)
            viewModel.birthId = it.getIntExtra("birthday_id", 0)
            viewModel.userId = it.getIntExtra("user_id", 0)
            viewModel.version = it.getIntExtra("version", 0)
            viewModel.name.value = it.getStringExtra("name") ?: ""
            viewModel.birthday.value = it.getLongExtra("birthday", 0L)
            viewModel.isLunar = it.getBooleanExtra("is_lunar", false)
            viewModel.remindType.value = it.getIntExtra("remind_type", 2)
            viewModel.advanceRemindTime.value = it.getIntExtra("advance_remind_time", 0)
            viewModel.remindTime.value = it.getLongExtra("remind_time", 0L)
            // The values as they came in, compared on save to tell what changed.
            viewModel.originName = viewModel.name.value
            viewModel.originRemindType = viewModel.remindType.value
            viewModel.originRemindTime = viewModel.remindTime.value!!
        }
        super.initView(savedInstanceState)
    }

    @Composable
    override fun ComposeRootView() {
        // Each collected flow redraws the rows when its value changes. isLunar is a plain field,
        // so it is read again only when one of these flows changes, such as birthday being set in
        // pickBirthday.
        val name by viewModel.name.collectAsState()
        val birthday by viewModel.birthday.collectAsState()
        val remindType by viewModel.remindType.collectAsState()
        val advance by viewModel.advanceRemindTime.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5))
        ) {
            AndroidView(
                factory = { context ->
                    HeaderBarView(context, "生日提醒", false, dp2px(75), null, false, 3).apply {
                        getTitleView().setOnClickListener { finish() }
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
            EditRow("姓名", name.ifEmpty { "请输入名字" }) {
                BirthdayNameInputDialog(this@BirthDayEditActivity) { viewModel.name.value = it }.show()
            }
            // The label is converted from the stored timestamp on each draw, so the lunar text is
            // computed from the solar date the picker returned.
            EditRow(
                "生日",
                if (birthday == 0L) "请选择生日" else birthdayText(birthday, viewModel.isLunar)
            ) { pickBirthday() }
            EditRow("提醒设置", remindTypeText(remindType, advance)) {
                RemindTypePickerDialog(this@BirthDayEditActivity) { type, second ->
                    // The wheel position is zero-based and the stored type one-based.
                    viewModel.advanceRemindTime.value = second
                    viewModel.remindType.value = type + 1
                }.show()
            }
            Row(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center
            ) {
                Column(
                    modifier = Modifier.clickable { saveBirthday() },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ComposeImage(Modifier.size(56.dp), R.mipmap.memo_icon_save_birthday)
                    Text(text = "保存", color = Color(0xFF333333), fontSize = 15.sp)
                }
            }
        }
    }

    /**
     * The 1 dp top padding comes before the white background, so the grey column colour shows
     * through as a line between rows. The click area covers the white part, including the 16 dp
     * inner padding.
     */
    @Composable
    private fun EditRow(label: String, value: String, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .padding(top = 1.dp)
                .fillMaxWidth()
                .background(Color.White)
                .clickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, color = Color(0xFF333333), fontSize = 15.sp)
            Spacer(modifier = Modifier.weight(1f))
            Text(text = value, color = Color(0xFF666666), fontSize = 15.sp)
        }
    }

    /**
     * A solar date is only formatted. A lunar date runs the timestamp's year, month and day
     * through calLunar; index 0 is printed as the year, index 1 goes to getLunarMonth together
     * with the flag at index 6, and index 2 goes to getChinaDayDate.
     */
    private fun birthdayText(birthday: Long, isLunar: Boolean): String {
        val calendar = DateUtil.timeStamp2Calendar(birthday)
        if (!isLunar) {
            return TimeUtil.formatTime(birthday, "yyyy-MM-dd")
        }
        val lunar = LunarDateUtil.calLunar(
            DateUtil.getYear(calendar), DateUtil.getMonth(calendar), DateUtil.getDay(calendar)
        )
        return "农历" + lunar[0] + "年" +
            LunarDateUtil.getLunarMonth(lunar[0], lunar[1], lunar[6] == 1) +
            LunarDateUtil.getChinaDayDate(lunar[2])
    }

    /**
     * Type 3 splits the advance seconds into hours and leftover minutes. For example, 5400 gives
     * 5400 / 3600 = 1 and 5400 % 3600 / 60 = 30, which reads 提前1时30分提醒. Any type other than 1 or
     * 3, including the default 2, shows as no reminder.
     */
    private fun remindTypeText(type: Int, second: Int): String = when (type) {
        1 -> "正点提醒"
        3 -> "提前${second / 3600}时${second % 3600 / 60}分提醒"
        else -> "默认不提醒"
    }

    /**
     * The picker offers years from 1901 to the current year. Only the picked timestamp, with its
     * milliseconds removed, and the lunar flag are kept; the separate date fields are ignored.
     */
    private fun pickBirthday() {
        TimePickerDialogHelper.showTimePickerDialog(
            this,
            true,
            null,
            1901,
            DateUtil.getCurrentYear(),
            "生日",
        ) { time, _, _, _, _, _, _, isLunar ->
            viewModel.birthday.value = TimeUtil.excludeMillisSecond(time)
            viewModel.isLunar = isLunar
        }
    }

    /**
     * An empty name or a birthday of 0 stops here with a toast before anything is written.
     */
    private fun saveBirthday() {
        val name = viewModel.name.value
        if (name.isEmpty()) {
            ToastUtil.show("请输入名字")
            return
        }
        if (viewModel.birthday.value == 0L) {
            ToastUtil.show("请选择生日")
            return
        }
        // The remind time is recomputed from the birthday on every save. The value from the extras
        // serves only as the original for comparison.
        val remindTime = BirthdayUtil.birthday2RemindTime(viewModel.birthday.value, viewModel.isLunar)
        viewModel.remindTime.value = remindTime
        // Both titles get the same 【生日】 suffix, so old and new are compared in one format. The
        // first lambda is the add path and the second the update path; calling them is left to
        // addOrSaveDB, which also gets the id.
        CalendarRemindToolsController.addOrSaveDB(
            this,
            viewModel.id,
            "$name【生日】",
            "${viewModel.originName}【生日】",
            viewModel.remindType.value,
            viewModel.originRemindType,
            remindTime,
            viewModel.originRemindTime,
            viewModel.advanceRemindTime.value,
            { addBirthday(name, remindTime) },
            { updateBirthday(name, remindTime) },
        )
    }

    /**
     * Copies the fields the add and update paths share and stamps updateTime with the current
     * time; id, userId, birthdayId and version are set by the caller.
     */
    private fun fill(item: BirthdayDBBean, name: String, remindTime: Long) {
        item.name = name
        item.birthday = viewModel.birthday.value
        item.isLunar = if (viewModel.isLunar) 1 else 0
        item.remindTime = remindTime
        item.remindType = viewModel.remindType.value
        item.advanceRemindTime = viewModel.advanceRemindTime.value
        item.updateTime = TimeUtil.getCurrentTime()
    }

    /**
     * A new row belongs to the current user and starts at version 1. The toast and the view model
     * call happen only when addList succeeds, but the screen closes either way.
     */
    private fun addBirthday(name: String, remindTime: Long) {
        val item = BirthdayDBBean()
        item.userId = UserInfoManager.getUserId()
        fill(item, name, remindTime)
        item.version = 1
        if (BirthdayDaoManager.addList(listOf(item))) {
            if (UserInfoManager.checkLogin())
                viewModel.addBirthday(item)
            ToastUtil.show("保存成功")
        }
        finish()
    }

    /**
     * Builds a fresh bean instead of loading the row, so it holds only what is set here and in
     * fill. The version is raised first, so 3 becomes 4, and the raised value is written. As in
     * addBirthday, the screen closes whatever updateList returns.
     */
    private fun updateBirthday(name: String, remindTime: Long) {
        val item = BirthdayDBBean()
        item.id = viewModel.id
        item.userId = viewModel.userId
        item.birthdayId = viewModel.birthId
        fill(item, name, remindTime)
        viewModel.version++
        item.version = viewModel.version
        if (BirthdayDaoManager.updateList(listOf(item))) {
            if (UserInfoManager.checkLogin())
                viewModel.updateBirthday(item)
            ToastUtil.show("保存成功")
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        WriteCalendarPermissionHelper.destroy()
    }
}
