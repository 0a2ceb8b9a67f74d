/*
 * Shows a daily sign-in dialog with one column per reward entry and lets the user sign in for
 * today. Callers store the streak count and the entry list through setSignDay and setSignList.
 * getView reads both when it builds the content, so they must be set before that happens. A tap on
 * the sign button goes through a login check, a streak cap and an already-signed-today check
 * before the current streak count is handed to the block callback.
 */
package com.selberen.module_mine.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.CustomContainerLayout
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.SignTaskBean

/**
 * 签到弹框
 */
class DailySignInDialog(
    context: Context,
    val block: (signDay: Int) -> Unit
) : CustomDialog(context) {

    /**
     * Consecutive days already signed. Entries with an index below this value are drawn as signed,
     * and it is the value passed to block.
     */
    private var mSignDay = 0

    /**
     * Reward entries in display order, one column each. It is empty by default, which leaves the
     * row with no columns.
     */
    private var mSignList: List<SignTaskBean.DataBean> = mutableListOf()

    /**
     * An empty title and message with no built-in buttons leave the inflated layout as the whole
     * content. It sits in a fixed 360 by 288 dp box with zero radius and background colour 0,
     * which Android treats as fully transparent.
     */
    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)
        setWidth(dp2px(360))
        setHeight(dp2px(288))
        setRadius(0f)
        setBackgroundColor(0)
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.mine_dialog_daily_signin, root, false)

        val llSign = view.findViewById<LinearLayout>(R.id.mine_ll_sign)

        view.findViewById<CustomButton>(R.id.mine_btn_sign).setOnClickListener {
            // The checks run in order: a user who fails the login check is stopped first, then a
            // streak of seven or more makes the tap do nothing, then a sign-in already made today
            // shows a toast. Block runs only when all three pass.
            if (!UserInfoManager.checkJumpLogin()) {
                return@setOnClickListener
            }
            if (mSignDay >= 7) {
                return@setOnClickListener
            }
            if (UserInfoManager.isTodaySignIn()) {
                ToastUtil.show("今天已签到，请明天再来")
                return@setOnClickListener
            }

            // Passes the streak count as it stood before this sign-in. Nothing here changes
            // mSignDay or dismisses the dialog.
            block.invoke(mSignDay)
        }

        // The text uses mSignDay at build time, so a later setSignDay call does not update a view
        // that is already built.
        view.findViewById<TextView>(R.id.mine_dialog_tv_continuous_sign_day).text =
            "已连续签到${mSignDay}天"

        initSignView(context, mSignList, mSignDay, llSign)

        return view
    }

    /**
     * 初始化签到信息
     */
    private fun initSignView(
        context: Context,
        list: List<SignTaskBean.DataBean>,
        signDay: Int,
        llSign: LinearLayout
    ) {
        // Clearing first means a rebuild replaces the columns instead of adding a second set.
        llSign.removeAllViews()
        list.forEachIndexed { index, item ->
            val linearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            val tvAwardGold = TextView(context).apply {

                text = "+${item.awardGold}"
                textSize = 14f
                setTextColor(Color.parseColor("#F9719E"))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

            }
            val view =
                LayoutInflater.from(context).inflate(R.layout.mine_item_sign_gold, linearLayout, false)
            // A fixed 28 dp square icon, placed 10 dp below the reward amount.
            view.layoutParams = LinearLayout.LayoutParams(
                dp2px(28),
                dp2px(28),
            ).apply {
                topMargin = dp2px(10)
            }

            val ccl = view.findViewById<CustomContainerLayout>(R.id.mine_ccl_sign)
            val ivSign = view.findViewById<ImageView>(R.id.mine_iv_sign)

            // Marks the first signDay entries as signed. With signDay 3, indices 0, 1 and 2 get
            // the check icon and the gradient, and index 3 onward get the gold icon. With signDay
            // 0, no entry matches.
            if (index <= signDay - 1) {
                ivSign.setImageResource(R.mipmap.mine_icon_yes)
                ccl.setStartColor(Color.parseColor("#F7A9DC"))
                ccl.setEndColor(Color.parseColor("#FF7BBC"))
            } else {
                ivSign.setImageResource(R.mipmap.mine_icon_gold)
                // Unsigned entries get colour 0 at both ends instead of the gradient.
                ccl.setStartColor(0)
                ccl.setEndColor(0)
            }
            val tvDay = TextView(context).apply {
                text ="第${item.numberDays}天"
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dp2px(10)
                }
                textSize = 9f
                setTextColor(Color.parseColor("#6C6A6A"))
            }

            linearLayout.apply {
                addView(tvAwardGold)
                addView(view)
                addView(tvDay)
                gravity = Gravity.CENTER_HORIZONTAL
                // Zero width with weight 1 splits llSign's width equally among the columns, so
                // seven entries each get one seventh.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            llSign.addView(linearLayout)
        }

    }

    fun setSignDay(signDay: Int) {
        mSignDay = signDay
    }

    fun setSignList(signList: List<SignTaskBean.DataBean>) {
        mSignList = signList
    }

}
