/*
 * Shows the entry for one selected date and lets the user step between dates, praise the entry and
 * share it as an image. initView wires the five buttons, onGetData starts the first load, and
 * initObserver binds each LiveData of MryyViewModel to its views. The date buttons change the
 * ViewModel's curCalendar and then call getMryy, so the date label, the next arrow and the content
 * all refresh through the observers rather than being set directly here.
 */
package com.selberen.module_memo.ui.activity.mryy

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.ui.dialog.OnePageShareWxImageDialog
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.GestureFrameLayout
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_memo.R
import com.selberen.module_memo.databinding.MemoActivityMryyBinding
import java.util.Calendar

@Route(path = "/memo/MryyActivity")
class MryyActivity:
    BaseMvvmActivity<MryyViewModel,
            MemoActivityMryyBinding>(),
    View.OnClickListener,
    GestureFrameLayout.IOnGestureFlipListener {


    private var isSlideEnter: Boolean = false; // true-滑动进入


    override fun getLayoutId(): Int {
        return R.layout.memo_activity_mryy
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        intent?.let {
            isSlideEnter = it.getBooleanExtra("is_slide", false)
        }


        databinding.memoIvLike.setOnClickListener(this)
        databinding.memoIvPreDate.setOnClickListener(this)
        databinding.memoIvNextDate.setOnClickListener(this)
        databinding.memoIvShare.setOnClickListener(this)
        databinding.memoIvBack.setOnClickListener(this)


    }

    override fun onGetData() {
        viewModel.getMryy()
    }

    override fun initObserver() {
        // 是否点赞
        viewModel.isPraiseMryy.observe(this) { isPraiseMryy ->
            if (isPraiseMryy) {
                databinding.memoIvLike.setImageResource(R.mipmap.memo_icon_mryy_like)
            } else {
                databinding.memoIvLike.setImageResource(R.mipmap.memo_icon_mryy_unlike)
            }
        }

        // 点赞数
        viewModel.mryyPraiseCount.observe(this) { praiseCount ->
            this.databinding.memoTvLikeCount.text = praiseCount.toString()
        }


        // 时间
        viewModel.curCalendar.observe(this) {
            val currentCalendar = DateUtil.getCurrentCalendar()
            // curCalendar is given a value when the ViewModel is created, which the !! depends on;
            // the same day difference also gates the next-date click below, so hiding the arrow
            // and refusing the click stay in step.
            val diffCalendarDay = DateUtil.diffCalendarDay(currentCalendar, viewModel.curCalendar.value!!)
            // ≥ 当前时间，下一天的每日一言不可见
            ViewHelper.setVisibilityInvisible(
                diffCalendarDay > 0,
                databinding.memoIvNextDate
            )

            // 设置日期
            databinding.memoTvDate.text = TimeUtil.formatTime(
                viewModel.curCalendar.value!!.timeInMillis, "yyyy/MM/dd"
            )
        }

        // 数据
        viewModel.mryyBean.observe(this) {
            // mryyBean starts as null, so the value delivered when the observer is registered,
            // before any response, is skipped.
            if (null == it)
                return@observe

            this.initData(it)
        }
    }

    /**
     * Fills the image, text and note views from one loaded entry and is called only from the
     * mryyBean observer.
     */
    private fun initData(data: MryyBean.DataBean) {
        // 图片
        GlideUtil.loadNetImage(
            databinding.memoIvThumb, data.picture2
        )
        // 正文
        databinding.memoTvContent.text = data.content
        databinding.memoTvNote.text = data.note
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.memo_iv_like -> {
                // No check is needed here, because praiseMryy itself ignores the click when
                // nothing is loaded or the entry is already praised.
                viewModel.praiseMryy()
            }

            // 前一天
            R.id.memo_iv_pre_date -> {
                // 如果 < 限制天数
                val currentCalendar = DateUtil.getCurrentCalendar()
                val diffCalendarDay = DateUtil.diffCalendarDay(currentCalendar, viewModel.curCalendar.value!!)
                // Stepping back is capped at VarConfig.MRYY_MAX_PRE_DAY days from today, and at
                // the cap the click does nothing. addCalendar must run first because getMryy reads
                // curCalendar to build the request date.
                if (diffCalendarDay < VarConfig.MRYY_MAX_PRE_DAY) {
                    viewModel.addCalendar(-1)
                    viewModel.getMryy()
                }
            }

            // 后一天
            R.id.memo_iv_next_date -> {
                // 早于当前日期时才可后移
                val currentCalendar = DateUtil.getCurrentCalendar()
                val diffCalendarDay = DateUtil.diffCalendarDay(currentCalendar, viewModel.curCalendar.value!!)
                // This is the same test that hides the next arrow, repeated so that a click cannot
                // move past the allowed range.
                if (diffCalendarDay > 0) {
                    viewModel.addCalendar(1)
                    viewModel.getMryy()
                }
            }

            // 分享
            R.id.memo_iv_share -> {
                // Renders the scroll container as it is currently drawn, so the image holds
                // whatever entry and date are on screen at the moment of the click.
                val bitmap = BitmapUtil.view2Bitmap(databinding.memoLlScroll)
                // 生成图片并打开弹框
                val oneHourShareImageDialog = OnePageShareWxImageDialog(bitmap, "mryy.png")
                oneHourShareImageDialog.show(supportFragmentManager)
            }

            // 返回
            R.id.memo_iv_back -> {
                this.finish()
            }
        }
    }

    override fun onGestureFlip(direction: GestureFrameLayout.GestureFlipDirection) {
    }
}
