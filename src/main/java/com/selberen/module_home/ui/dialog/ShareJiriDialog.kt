/*
 * Builds a full-width share card for one date and shares it as an image. getView fills in the
 * year, month, tab label, app name, lunar date, a combined constellation and zodiac line, the
 * festival, the week and the yi/ji texts. It also places an optional calendar bitmap. After
 * layout, the card container is rendered into ivShare, and the two share buttons send that image.
 * setCalendarBitmap must be called before getView, because getView reads the bitmap only once.
 */
package com.selberen.module_home.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import com.selberen.library_business.handler.TextSpaceSplitHandler
import com.selberen.library_business.helper.AlmanacLunarHelper
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.proxy.database.TodayWxShareCountDaoManager
import com.selberen.library_business.util.XingZuoUtil
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.module_home.R
import com.selberen.module_home.holder.CalendarViewDataHolder

/**
 * 分享日历弹窗
 */
class ShareJiriDialog(
    context: Context,
    val mYear: Int, val mMonth: Int, val mDay: Int,
    val mTab: String,
    val mYi: String, val mJi: String
) : CustomDialog(context) {

    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)
        setWidth(ScreenUtil.getScreenWidth())
        setRadius(0f)
        setBackgroundColor(0)
    }

    override fun hasView(): Boolean = true

    /**
     * When this is null, getView shows no calendar image and takes no snapshot into ivShare.
     */
    private var mCalendarBitmap: Bitmap? = null

    fun setCalendarBitmap(bitmap: Bitmap?) {
        mCalendarBitmap = bitmap
    }

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.home_dialog_share_jiri, root, false)

        view.findViewById<ImageView>(R.id.home_iv_close).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.home_tv_year).text = "${mYear}年"
        view.findViewById<TextView>(R.id.home_tv_month).text = "${mMonth}月"
        view.findViewById<TextView>(R.id.home_tv_tab).text = mTab

        view.findViewById<TextView>(R.id.home_tv_appName).apply {
            text = PackageUtil.getAppName(this@ShareJiriDialog.context)
        }

        val mCalendar = DateUtil.yearMonthDay2Calendar(mYear, mMonth, mDay)

        val lunarInfo = AlmanacLunarHelper.getLunarInfo(mYear, mMonth, mDay)

        // The six entries are read by position, so getLunarInfo must supply at least six, or the
        // indexing throws.
        val yearLunar = lunarInfo[0]
        val monthLunar = lunarInfo[1]
        val dayLunar = lunarInfo[2]
        var chineseZodiac = lunarInfo[3]
        val almanacThemeWeatherDesc = lunarInfo[4]
        val almanacThemeDesc = lunarInfo[5]

        // diffDay compares today with the shown date, and only a positive result adds a suffix:
        // for example, 3 turns the line into "... 3天前".
        val diffDay = DateUtil.diffCalendarDay(DateUtil.getCurrentDayCalendar(), DateUtil.yearMonthDay2Calendar(mYear, mMonth, mDay))

        val xingZuo = XingZuoUtil.getXingZuo(mMonth, mDay)

        // This reuses chineseZodiac to hold the whole line: the constellation, then entries 3, 4
        // and 5, then entry 0 wrapped as [属…].
        chineseZodiac = "$xingZuo ${chineseZodiac} ${almanacThemeWeatherDesc} ${almanacThemeDesc}[属${yearLunar}]"

        if (diffDay > 0) {
            chineseZodiac = "$chineseZodiac ${diffDay}天前"
        }

        var festival = CalendarViewDataHolder.getFestival(mYear, mMonth, mDay)

        // A date with no festival gives an empty string, and the festival view is then hidden.
        var strFestival = festival?.tf ?: ""

        //星座 生肖
        view.findViewById<TextView>(R.id.home_tv_xingzuo).text = chineseZodiac

        //农历日期
        view.findViewById<TextView>(R.id.home_tv_lunar).text="${monthLunar}${dayLunar}"

        //节日
        view.findViewById<TextView>(R.id.home_tv_festival).apply {
            // The text is always set, but the view is visible only when strFestival is not empty.
            text = "·$strFestival"

            ViewHelper.setVisibility(strFestival.isNotEmpty(), this)
        }

        //周几
        view.findViewById<TextView>(R.id.home_tv_week).text = "第${DateUtil.getWeekOfYearByCalendar(mCalendar)}周 周${DateUtil.getDayOfWeekByCalendar(mCalendar)}"

        view.findViewById<TextView>(R.id.home_tv_yi).let {
            it.post {
                // This runs in post because the view's width is 0 before layout, and the wrap
                // handler needs the real width to break the text.
                it.text = TextSpaceSplitHandler.handleTextSpaceWrap(mYi, it.textSize, it.width.toFloat())
            }
        }

        view.findViewById<TextView>(R.id.home_tv_ji).let {
            it.post {
                it.text = TextSpaceSplitHandler.handleTextSpaceWrap(mJi, it.textSize, it.width.toFloat())
            }
        }

        val ivCalendar = view.findViewById<ImageView>(R.id.home_iv_calendar)
        val sv = view.findViewById<ScrollView>(R.id.home_sv)
        val ivShare = view.findViewById<ImageView>(R.id.home_iv_share)
        val fl = view.findViewById<FrameLayout>(R.id.home_fl_bg)

        if(mCalendarBitmap != null) {
            ivCalendar.let {
                // This is posted so the ImageView has a measured width. The height then follows
                // the bitmap's ratio: a 1080×540 bitmap gives a ratio of 2.0, so a width of 600
                // gives a height of 300.
                it.post {
                    it.setImageBitmap(mCalendarBitmap)
                    val lp = it.layoutParams as LinearLayout.LayoutParams
                    val widthHeightRatio = (mCalendarBitmap!!.width * 1.0f / mCalendarBitmap!!.height)
                    lp.height = (it.width / widthHeightRatio).toInt()
                    it.layoutParams = lp

                    // The nested post waits until the new height has been laid out, so the
                    // snapshot of fl includes the full calendar image.
                    fl.post {
                        ivShare.setImageBitmap(BitmapUtil.view2Bitmap(fl))
                    }
                }
            }
        }

        // 2: 朋友圈
        view.findViewById<ImageView>(R.id.home_iv_pyq).setOnClickListener {
            // The button shares whatever image ivShare currently holds, which is the snapshot of
            // the card.
            shareImage(2, ivShare.drawable.toBitmap())
        }

        // 1: 微信好友
        view.findViewById<ImageView>(R.id.home_iv_wx).setOnClickListener {
            shareImage(1, ivShare.drawable.toBitmap())
        }

        return view
    }

    /**
     * A null bitmap skips sharing, but the dialog still closes. The daily share count grows only
     * when WxHelper.shareImage returns true.
     */
    private fun shareImage(type: Int, bitmap: Bitmap?) {
        bitmap?.let {
            if (WxHelper.shareImage(context, type, it, null, 200, 400)) {
                //微信分享成功次数
                TodayWxShareCountDaoManager.addWxShareCount()
            }
        }

        dismiss()
    }
}
