/*
 * Displays one dated entry from MryyViewModel and lets the user step between dates, like the entry
 * and share it as an image. Buttons and vertical flip gestures lead into toPreDay, toNextDay,
 * praiseMryy or the share dialog. The day steps change the view model's curCalendar and then call
 * getMryy again. Every screen update comes from LiveData observers: curCalendar drives the date
 * label and next-button visibility, mryyBean fills the image and text, and the praise flag and
 * count drive the like icon and counter.
 */
package com.selberen.module_daily_test_content.ui.activity.mryy

import android.os.Bundle
import android.view.View

import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.ui.dialog.OnePageShareWxImageDialog
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.GestureFrameLayout.GestureFlipDirection
import com.selberen.library_common.ui.view.GestureFrameLayout.IOnGestureFlipListener
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_daily_test_content.R
import com.selberen.module_daily_test_content.databinding.DtcActivityMryyBinding

class MryyActivity : BaseMvvmActivity<MryyViewModel, DtcActivityMryyBinding>(),
    View.OnClickListener, IOnGestureFlipListener {
    override fun getLayoutId() = R.layout.dtc_activity_mryy

    override fun isImmerseStatusBar() = true

    override fun isNeedShowLoad() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // An optional "date" extra is parsed with DateUtil.yearMonthDayStr2Calendar and replaces
        // the view model's default of today; without the extra, today stays.
        intent?.run {
            getStringExtra("date")?.also {
                viewModel.curCalendar.value = DateUtil.yearMonthDayStr2Calendar(it)
            }
        }
        databinding.run {
            // The activity handles gestures and clicks itself, dispatching by direction in
            // onGestureFlip and by view id in onClick.
            dtcGfl.setOnGestureFlipListener(this@MryyActivity)
            dtcIvLike.setOnClickListener(this@MryyActivity)
            dtcIvPreDate.setOnClickListener(this@MryyActivity)
            dtcIvNextDate.setOnClickListener(this@MryyActivity)
            dtcIvShare.setOnClickListener(this@MryyActivity)
            dtcIvBack.setOnClickListener(this@MryyActivity)
        }
    }

    /**
     * Each load goes through getMryy, which reads whatever date curCalendar holds at that moment.
     */
    override fun onGetData() = viewModel.getMryy()

    override fun initObserver() {
        viewModel.run {
            isPraiseMryy.observe(this@MryyActivity) {
                if (it) {
                    databinding.dtcIvLike.setImageResource(R.mipmap.dtc_icon_mryy_like)
                } else {
                    databinding.dtcIvLike.setImageResource(R.mipmap.dtc_icon_mryy_unlike)
                }
            }
            mryyPraiseCount.observe(this@MryyActivity) {
                databinding.dtcTvLikeCount.text = it.toString()
            }
            curCalendar.observe(this@MryyActivity) {
                val currentCalendar = DateUtil.getCurrentCalendar()
                // This is the same test toNextDay uses, so the next-date button's visibility
                // follows whether a forward step is allowed from the shown date.
                val isOut = DateUtil.diffCalendarDay(currentCalendar, viewModel.curCalendar.value!!) > 0
                ViewHelper.setVisibilityInvisible(isOut, databinding.dtcIvNextDate)
                // The label uses slash-separated year/month/day, unlike the dash form that the
                // view model sends in requests.
                databinding.dtcTvDate.text =
                    TimeUtil.formatTime(viewModel.curCalendar.value!!.timeInMillis, "yyyy/MM/dd")
            }
            mryyBean.observe(this@MryyActivity) {
                // The initial value is null, and an empty response leaves the old value in place,
                // so this branch never clears the screen.
                if (it == null) return@observe
                initData(it)
            }
        }
    }

    private fun initData(data: MryyBean.DataBean) {
        data.run {
            databinding.run {
                // Only picture2, content and note are shown here; the praise count arrives through
                // its own LiveData.
                GlideUtil.loadNetImage(dtcIvThumb, picture2)
                dtcTvContent.text = content
                dtcTvNote.text = note
            }
        }
    }

    /**
     * 跳到下一天
     */
    private fun toNextDay() {
        // A forward step happens only while DateUtil.diffCalendarDay from today to the shown date
        // is positive; otherwise the tap or gesture does nothing.
        val currentCalendar = DateUtil.getCurrentCalendar()
        val isOut = DateUtil.diffCalendarDay(currentCalendar, viewModel.curCalendar.value!!) > 0
        if (isOut) {
            // The calendar moves before the fetch because getMryy formats curCalendar into the
            // request date.
            viewModel.addCalendar(1)
            viewModel.getMryy()
        }
    }

    /**
     * 跳到上一天
     */
    private fun toPreDay() {
        val currentCalendar = DateUtil.getCurrentCalendar()
        // A backward step happens only while that same difference is below
        // VarConfig.MRYY_MAX_PRE_DAY, which caps how far back the user can go.
        val isOut = DateUtil.diffCalendarDay(currentCalendar, viewModel.curCalendar.value!!) < VarConfig.MRYY_MAX_PRE_DAY
        if (isOut) {
            viewModel.addCalendar(-1)
            viewModel.getMryy()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dtc_iv_like -> viewModel.praiseMryy()
            R.id.dtc_iv_pre_date -> toPreDay()
            R.id.dtc_iv_next_date -> toNextDay()
            R.id.dtc_iv_share -> {
                databinding.run {
                    // The scrollable content container is rendered to a bitmap, so the shared
                    // image holds the current picture and text as laid out, and the dialog
                    // receives it with the file name "mryy.png".
                    val bitmap = BitmapUtil.view2Bitmap(dtcLlScroll)
                    val dialog = OnePageShareWxImageDialog(bitmap, "mryy.png")
                    dialog.show(supportFragmentManager)
                }
            }
            R.id.dtc_iv_back -> finish()
        }
    }

    override fun onGestureFlip(gestureFlipDirection: GestureFlipDirection) {
        when (gestureFlipDirection) {
            // An upward swipe goes back a day and a downward swipe goes forward; any other
            // direction falls to the empty else branch.
            GestureFlipDirection.BOTTOM_TOP -> {
                toPreDay()
            }
            GestureFlipDirection.TOP_BOTTOM -> {
                toNextDay()
            }
            else -> {
            }
        }
    }
}
