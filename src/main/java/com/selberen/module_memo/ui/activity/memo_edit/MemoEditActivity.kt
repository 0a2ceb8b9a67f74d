/*
 * Creates or edits a memo. The launcher packs a MemoDBBean's fields into Intent extras under fixed
 * keys, and initView copies them into the view model and snapshots the original title, remind type
 * and remind time. LiveData observers on remindTime, remindType and advanceRemindTime keep the two
 * summary labels in step with the pickers. On save, the text is validated and then handed to
 * CalendarRemindToolsController.addOrSaveDB together with the current and original values and
 * add/update callbacks. Each callback writes through MemoDaoManager, passes the memo to the view
 * model only when logged in, and closes the screen.
 */
package com.selberen.module_memo.ui.activity.memo_edit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.module_memo.R
import com.selberen.module_memo.controller.CalendarRemindToolsController
import com.selberen.module_memo.databinding.MemoActivityMemoEditBinding
import com.selberen.module_memo.ui.dialog.RemindTypePickerDialog

class MemoEditActivity : BaseMvvmActivity<MemoEditViewModel, MemoActivityMemoEditBinding>(),
    View.OnClickListener {
    companion object {
        @JvmStatic
        fun toMemoEditActivity(context: Context, memo: MemoDBBean) = with(memo) {
            toMemoEditActivity(
                context,
                id!!,
                memoId,
                userId,
                title,
                content,
                remindTime!!,
                remindType,
                advanceRemindTime,
                updateTime!!,
                version
            )
        }

        /**
         * Every extra key written here must match the key read back in initView, or the editor
         * silently falls back to that field's default.
         */
        @JvmStatic
        private fun toMemoEditActivity(
            context: Context,
            id: Long = 0,
            memoId: Int = 0,
            userId: Int = 0,
            title: String = "",
            content: String = "",
            remindTime: Long = 0,
            remindType: Int = 0,
            advanceRemindTime: Int = 0,
            updateTime: Long = 0,
            version: Int = 0
        ) {
            val intent = Intent(context, MemoEditActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("memo_id", memoId)
            intent.putExtra("user_id", userId)
            intent.putExtra("title", title)
            intent.putExtra("content", content)
            intent.putExtra("remind_time", remindTime)
            intent.putExtra("remind_type", remindType)
            intent.putExtra("advance_remind_time", advanceRemindTime)
            intent.putExtra("update_time", updateTime)
            intent.putExtra("version", version)
            context.startActivity(intent)
        }
    }

    override fun isImmerseStatusBar() = true
    override fun getLayoutId() = R.layout.memo_activity_memo_edit

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        intent?.let {
            // When an extra is missing, id becomes 0 and remind type becomes 2 (shown as no
            // reminder). Remind time becomes the current time passed through
            // TimeUtil.excludeSecond.
            viewModel.id = it.getLongExtra("id", 0L)
            viewModel.memoId = it.getIntExtra("memo_id", 0)
            viewModel.userId = it.getIntExtra("user_id", 0)
            viewModel.title = it.getStringExtra("title") ?: ""
            viewModel.content = it.getStringExtra("content") ?: ""
            viewModel.remindTime.value =
                it.getLongExtra("remind_time", TimeUtil.excludeSecond(TimeUtil.getCurrentTime()))
            viewModel.remindType.value = it.getIntExtra("remind_type", 2)
            viewModel.advanceRemindTime.value = it.getIntExtra("advance_remind_time", 0)
            viewModel.updateTime.value = it.getLongExtra("update_time", 0L)
            viewModel.version = it.getIntExtra("version", 0)

            // These snapshots are taken before any user edit, so saveMemo can pass each original
            // value alongside the edited one. The !! cannot fail here because both values were
            // just assigned.
            viewModel.originRemindType = viewModel.remindType.value!!
            viewModel.originRemindTime = viewModel.remindTime.value!!
            viewModel.originTitle = viewModel.title
        }

        databinding.memoHbv.apply {
            // The save button runs validation and persistence. Tapping the title view closes the
            // screen without saving.
            addTextButton("保存", 14f, Color.WHITE, 10.dp2px()) {
                saveMemo()
            }
            getTitleView().setOnClickListener {
                finish()
            }
        }
        databinding.memoClRemindTime.setOnClickListener(this)
        databinding.memoClRemindSetting.setOnClickListener(this)

        // The date label always shows today's date, not the memo's date. For example, 5 March
        // gives "03-05【今天】" after zero-padding.
        val month = DateUtil.getCurrentMonth().toString().padStart(2, '0')
        val day = DateUtil.getCurrentDay().toString().padStart(2, '0')
        val dateStr = "$month-${day}【今天】"
        databinding.memoTvTime.text = dateStr

        databinding.memoEdtTitle.setText(viewModel.title)
        databinding.memoEdtContent.setText(viewModel.content)
    }

    override fun initObserver() {
        // Renders the remind time to minute precision whenever a picker or initView sets it.
        viewModel.remindTime.observe(this) { time ->
            databinding.memoTvRemindTime.text = TimeUtil.formatTime(time!!, "yyyy-MM-dd HH:mm")
        }
        // Remind type codes are 1 for on-time, 2 for no reminder and 3 for advance notice. Any
        // other value leaves the label unchanged.
        viewModel.remindType.observe(this) { type ->
            when (type) {
                1 -> {
                    databinding.memoTvRemindSetting.text = "正点提醒"
                }

                2 -> {
                    databinding.memoTvRemindSetting.text = "默认不提醒"
                }

                3 -> {
                    val second = viewModel.advanceRemindTime.value!!
                    // Converts the advance offset in seconds to hours and minutes. For example,
                    // 5400 gives hour 1 and minute 30, and leftover seconds are dropped.
                    val hour = second / 3600
                    val minute = second % 3600 / 60
                    databinding.memoTvRemindSetting.text = "提前${hour}时${minute}分提醒"
                }
            }
        }
        // This observer is needed because the remind-type dialog sets advanceRemindTime before
        // remindType. If the type was already 3 and stays 3, this is the only observer that
        // refreshes the label.
        viewModel.advanceRemindTime.observe(this) { second ->
            if (viewModel.remindType.value == 3) {
                val hour = second!! / 3600
                val minute = second % 3600 / 60
                databinding.memoTvRemindSetting.text = "提前${hour}时${minute}分提醒"
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and aborts. The limits are 20
     * characters for the title and 100000 for the content, counted as String.length.
     */
    private fun saveMemo() {
        val title = databinding.memoEdtTitle.text.toString()
        val content = databinding.memoEdtContent.text.toString()
        if (title.isEmpty()) {
            ToastUtil.show("请输入标题")
            return
        }
        if (content.isEmpty()) {
            ToastUtil.show("请输入内容")
            return
        }
        if (title.length > 20) {
            ToastUtil.show("表情不能超过20个字符")
            return
        }
        if (content.length > 100000) {
            ToastUtil.show("内容不能超过100000个字符")
            return
        }
        // Both current and original values are passed so the controller can compare them before
        // calling either the add or the update callback.
        CalendarRemindToolsController.addOrSaveDB(
            this@MemoEditActivity,
            viewModel.id,
            title,
            viewModel.originTitle,
            viewModel.remindType.value!!,
            viewModel.originRemindType,
            viewModel.remindTime.value!!,
            viewModel.originRemindTime,
            viewModel.advanceRemindTime.value!!,
            { addMemo(title, content) },
            { updateMemo(title, content) },
        )
    }

    /**
     * A new memo gets the logged-in user's id, version 1 and no row id. A toast appears only when
     * addList reports success, but the screen closes either way.
     */
    private fun addMemo(title: String, content: String) {
        val memo = MemoDBBean()
        memo.userId = UserInfoManager.getUserId()
        memo.remindTime = viewModel.remindTime.value!!
        memo.remindType = viewModel.remindType.value!!
        memo.advanceRemindTime = viewModel.advanceRemindTime.value!!
        memo.title = title
        memo.content = content
        memo.updateTime = TimeUtil.getCurrentTime()
        memo.version = 1
        if (MemoDaoManager.addList(listOf(memo))) {
            if (UserInfoManager.checkLogin())
                viewModel.addMemo(memo)
            ToastUtil.show("保存成功")
        }
        finish()
    }

    /**
     * Row id, user id and memoId come from the launch extras. The view model's version is
     * incremented before being copied, so version 3 is stored as 4.
     */
    private fun updateMemo(title: String, content: String) {
        val memo = MemoDBBean()
        memo.id = viewModel.id
        memo.userId = viewModel.userId
        memo.memoId = viewModel.memoId
        memo.remindTime = viewModel.remindTime.value!!
        memo.remindType = viewModel.remindType.value!!
        memo.advanceRemindTime = viewModel.advanceRemindTime.value!!
        memo.title = title
        memo.content = content
        memo.updateTime = TimeUtil.getCurrentTime()
        viewModel.version++
        memo.version = viewModel.version
        if (MemoDaoManager.updateList(listOf(memo))) {
            if (UserInfoManager.checkLogin())
                viewModel.updateMemo(memo)
            ToastUtil.show("保存成功")
        }
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.memo_cl_remind_time -> {
                // The picker spans the current year through 2099. A picked time earlier than now
                // is rejected with a toast, and remindTime stays unchanged.
                TimePickerDialogHelper
                    .showTimePickerDialog(
                        v.context,
                        false,
                        null,
                        DateUtil.getCurrentYear(),
                        2099,
                        "提醒时间",
                        true,
                        true,
                        false,
                    ) { time, _, _, _, _, _, _, _ ->
                        if (time < TimeUtil.getCurrentTime()) {
                            ToastUtil.show("提醒时间不能小于当前时间")
                            return@showTimePickerDialog
                        }
                        // The picked time is passed through excludeSecond before being stored, the
                        // same treatment as the default remind time in initView.
                        val realTime = TimeUtil.excludeSecond(time)
                        viewModel.remindTime.value = realTime
                    }
            }

            R.id.memo_cl_remind_setting -> {
                RemindTypePickerDialog(v.context) { type, second ->
                    viewModel.run {
                        advanceRemindTime.value = second
                        // The dialog's type is zero-based, so adding 1 maps it onto the codes 1 to
                        // 3 used by the remindType observer. The offset is set first so the label
                        // reads the new value.
                        remindType.value = type + 1
                    }
                }.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases WriteCalendarPermissionHelper's state when the activity is destroyed.
        WriteCalendarPermissionHelper.destroy()
    }

}
