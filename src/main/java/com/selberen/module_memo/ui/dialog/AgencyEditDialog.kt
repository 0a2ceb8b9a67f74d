/*
 * Bottom-sheet dialog that edits one agency item's title, reminder and priority, then writes it to
 * the local database. The constructor's origin values seed working fields. The reminder and
 * priority rows change those fields and refresh their labels. The save button checks the title,
 * then passes both working and origin values to CalendarRemindToolsController.addOrSaveDB, along
 * with an add lambda and an update lambda. Each lambda builds an AgencyDBBean, stores it through
 * AgencyDaoManager and reports back through the constructor callbacks.
 */
package com.selberen.module_memo.ui.dialog

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.BaseDialogFragment
import com.selberen.library_common.ui.view.CustomCheckBox
import com.selberen.library_common.ui.view.CustomEditText
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.ResourceUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.module_memo.R
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * The origin parameters are nullable with defaults, but the working fields below dereference them
 * with !!, so passing an explicit null for title, remind type, remind time or priority throws
 * while the dialog is being constructed.
 */
class AgencyEditDialog(
    val onAddAgency: (AgencyDBBean) -> Unit,
    val onUpdateAgency: (AgencyDBBean) -> Unit,
    val onSaveSuccess: () -> Unit,
    var mOriginTitle: String? = "",
    var mOriginRemindType: Int? = 2,
    var mOriginRemindTime: Long? = 0,
    var mOriginPriority: Int? = 0,
    var mId: Long? = null,
    var mUserId: Int? = null,
    var mAgentId: Int? = null,
    var mOriginVersion: Int? = null,
) : BaseDialogFragment() {

    private lateinit var mTvRemindTime: TextView
    private lateinit var mTvPriority: TextView

    private lateinit var mIvPriority: ImageView

    private var mTitle = mOriginTitle!!
    private var mRemindType = mOriginRemindType!!

    /**
     * Holds the checkbox choice while the time picker is open. It is copied into mRemindType only
     * in the picker's result callback, so toggling the box alone never changes the saved reminder
     * type.
     */
    private var mTmpRemindType = 1

    private var mRemindTime = mOriginRemindTime!!

    private var mPriority = mOriginPriority!!

    override fun getLayoutId() = R.layout.memo_dialog_agency_edit

    /**
     * Type 1 shows the stored time to the minute; type 2 shows the no-reminder label; any other
     * type leaves the previous text in place.
     */
    private fun setRemindTimeText() {
        when (mRemindType) {
            1 -> {
                mTvRemindTime.text = TimeUtil.formatTime(mRemindTime, "yyyy-MM-dd HH:mm")
            }
            2 -> {
                mTvRemindTime.text = "默认不提醒"
            }
        }
    }

    private fun setPriorityText() {
        // The flag image is looked up by name from the priority, e.g. priority 2 resolves
        // memo_icon_agency_priority_flag_2 in mipmap. The decode still runs at priority 0, when
        // the image is hidden, so that name is looked up as well.
        ViewHelper.setVisibility(mPriority > 0, mIvPriority)
        mIvPriority.setImageBitmap(
            BitmapFactory.decodeResource(
                requireContext().resources,
                ResourceUtil.getResId(
                    "memo_icon_agency_priority_flag_$mPriority",
                    R.mipmap::class.java
                )
            )
        )
        // Priorities 3 to 0 map to high, medium, low and none; a value outside 0..3 keeps the old
        // label.
        when (mPriority) {
            3 -> {
                mTvPriority.text = "高优先级"
            }
            2 -> {
                mTvPriority.text = "中优先级"
            }
            1 -> {
                mTvPriority.text = "低优先级"
            }
            0 -> {
                mTvPriority.text = "无优先级"
            }
        }
    }

    override fun initView(view: View) {
        setWidth(ScreenUtil.getScreenWidth())
        setGravity(Gravity.BOTTOM)
        setAnim(com.selberen.library_common.R.style.dialogBottomSlideWindowAnim)

        val edtTitle = view.findViewById<CustomEditText>(R.id.memo_edt_title)
        val llRemindTime = view.findViewById<LinearLayout>(R.id.memo_ll_remind_time)
        val llPriority = view.findViewById<LinearLayout>(R.id.memo_ll_priority)
        mTvRemindTime = view.findViewById(R.id.memo_tv_remind_time)
        mTvPriority = view.findViewById(R.id.memo_tv_priority)
        mIvPriority = view.findViewById(R.id.memo_iv_priority)
        val btnSave = view.findViewById<TextView>(R.id.memo_btn_save)
        val llBottomMenu = view.findViewById<LinearLayout>(R.id.memo_ll_bottom_menu)

        edtTitle.setText(mTitle)
        setRemindTimeText()
        setPriorityText()

        // A fresh checkbox row is built on each click and handed to the picker as an extra view,
        // so its state always starts from the current mRemindType.
        llRemindTime.setOnClickListener { view ->
            val llContent = LinearLayout(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }
            val tvTips = TextView(requireContext())
            // Checked means the agency keeps no reminder (type 2), otherwise a local reminder (type 1)
            val checkBox = CustomCheckBox(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    20.dp2px(),
                    20.dp2px()
                ).apply {
                    rightMargin = 5.dp2px()
                }
                // The box starts checked when the current type is 2. The temp type is reset here
                // so that an earlier, unconfirmed toggle cannot leak into this session.
                setIsCheck(mRemindType == 2)
                mTmpRemindType = mRemindType
                setOnCheckListener(object : CustomCheckBox.IOnCheckListener { override fun onCheck(result: Boolean) {
                    if (result) {
                        mTmpRemindType = 2
                    } else {
                        mTmpRemindType = 1
                    }
                } })
            }
            tvTips.apply {
                text = "默认不提醒"
                setTextColor(
                    Color.parseColor(
                        "#B9B8B9"
                    )
                )
                textSize = 12f
            }
            llContent.addView(checkBox)
            llContent.addView(tvTips)
            // Only the first callback argument, the chosen time, is used. Seconds are stripped
            // before storing, and the confirmed checkbox choice becomes the reminder type.
            TimePickerDialogHelper.showTimePickerDialog(
                view.context,
                false,
                null,
                DateUtil.getCurrentYear(),
                null,
                title = "提醒时间",
                showHour = true,
                showMinute = true,
                false,
                addView = llContent
            ) { time, _, _, _, _, _, _, _ ->
                mRemindTime = TimeUtil.excludeSecond(time)
                mRemindType = mTmpRemindType
                setRemindTimeText()
            }
        }

        llPriority.setOnClickListener {
            // The priority dialog is hosted in this fragment's childFragmentManager and receives
            // the current priority as its starting value.
            AgencyPriorityDialog(mPriority) { priority ->
                mPriority = priority
                setPriorityText()
            }.show(childFragmentManager)
        }

        btnSave.setOnClickListener {
            // The title is read only at save time. Empty titles and titles over 200 characters are
            // rejected with a toast and the dialog stays open; exactly 200 characters passes.
            mTitle = edtTitle.text.toString()
            if (mTitle.isEmpty()) {
                ToastUtil.show("请输入内容")
                return@setOnClickListener
            }
            if (mTitle.length > 200) {
                ToastUtil.show("内容不能超过200个字符")
                return@setOnClickListener
            }
            saveAgency()
            // Dismissal follows saveAgency unconditionally, whether or not the database write
            // reported success.
            dismiss()
        }
    }

    private fun saveAgency() {
        // A missing mId is sent as 0. Origin values go along with !! so the controller can compare
        // old and new values; advanceRemindTime is always 0 here.
        CalendarRemindToolsController.addOrSaveDB(
            context = requireContext(),
            id = mId ?: 0,
            title = mTitle,
            originTitle = mOriginTitle!!,
            remindType = mRemindType,
            originRemindType = mOriginRemindType!!,
            remindTime = mRemindTime,
            originRemindTime = mOriginRemindTime!!,
            advanceRemindTime = 0,
            onAddDB = {
                AgencyDBBean().apply {
                    // A new row gets the current user's id and version 1; id and agencyId are left
                    // at the bean's defaults.
                    userId = UserInfoManager.getUserId()
                    remindTime = mRemindTime
                    remindType = mRemindType
                    title = mTitle
                    updateTime = TimeUtil.getCurrentTime()
                    version = 1
                    priority = mPriority
                }.also { dbBean ->
                    if (AgencyDaoManager.addList(listOf(dbBean))) {
                        // The add callback and the success toast depend on addList returning true,
                        // and the callback also needs a logged-in user. onSaveSuccess below runs
                        // even when addList fails.
                        if (UserInfoManager.checkLogin()) {
                            onAddAgency(dbBean)
                        }
                        ToastUtil.show("保存成功")
                    }
                }
                onSaveSuccess()
            },
            onUpdateDB = {
                if (mId != null && mUserId != null && mAgentId != null && mOriginVersion != null) {
                    AgencyDBBean().apply {
                        id = mId!!
                        userId = mUserId!!
                        agencyId = mAgentId!!
                        remindTime = mRemindTime
                        remindType = mRemindType
                        title = mTitle
                        updateTime = TimeUtil.getCurrentTime()
                        // The version is bumped by one from the loaded value, e.g. an item at
                        // version 3 is saved as version 4.
                        version = mOriginVersion!! + 1
                        priority = mPriority
                    }.also { dbBean ->
                        if (AgencyDaoManager.updateList(listOf(dbBean))) {
                            if (UserInfoManager.checkLogin()) {
                                onUpdateAgency(dbBean)
                            }
                            ToastUtil.show("保存成功")
                        }
                    }
                    // Inside the identifier check this runs whether or not updateList succeeded.
                    onSaveSuccess()
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
