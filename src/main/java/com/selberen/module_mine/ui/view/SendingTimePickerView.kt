/*
 * Shows three non-cyclic wheels for choosing a send time within today and the next three days, in
 * quarter-hour steps. Picking a day rebuilds the hour and minute wheels, and picking an hour
 * rebuilds the minute wheel. Each rebuild resets that wheel to its first item, and for today only
 * times not yet past are offered. After every selection, and once after construction through post,
 * the three selected items are combined into a Calendar and reported to the listener as epoch
 * milliseconds.
 */
package com.selberen.module_mine.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_picker.pickerview.adapter.ArrayWheelAdapter
import com.selberen.library_picker.wheelview.view.WheelView
import com.selberen.module_mine.R
import java.util.ArrayList
import java.util.Calendar

/**
 *@ClassName:  SendingTimePickerView
 *@Description: 选择发送时间的 view
 */
class SendingTimePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defRes) {

    /**
     * Stays null until setOnSendingTimePickListener is called; while null, invokeListener returns
     * at once.
     */
    private var mListener: IOnSendingTimePickListener? = null

    //滚动选择指定发送的时间
    private lateinit var mWheelDay: WheelView
    private lateinit var mWheelHour: WheelView
    private lateinit var mWheelMinute: WheelView

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated without attaching to this view, then added explicitly as its child.
        val view = LayoutInflater.from(context).inflate(R.layout.mine_view_sending_picker, this, false)
        addView(view)

        //获取控件
        mWheelDay = view.findViewById(R.id.mine_wheel_day)
        mWheelHour = view.findViewById(R.id.mine_wheel_hour)
        mWheelMinute = view.findViewById(R.id.mine_wheel_minute)
        setWheelStyle(mWheelDay)
        setWheelStyle(mWheelHour)
        setWheelStyle(mWheelMinute)

        // Index 0 is today and 1 is tomorrow; 2 and 3 are month-day-weekday labels. invokeListener
        // maps these same indices to day offsets 0 to 3.
        val arrayList = arrayListOf<String>()
        for (i in 0..3) {
            when (i) {
                0 -> {
                    arrayList.add("今天")
                }
                1 -> {
                    arrayList.add("明天")
                }
                2 -> {
                    arrayList.add(getDayByAddDay(2))
                }
                3 -> {
                    arrayList.add(getDayByAddDay(3))
                }
            }
        }
        //设置日期
        mWheelDay.adapter = ArrayWheelAdapter(arrayList)
        mWheelDay.currentItem = 0 //初始化时显示的数据

        //设置时间
        setHourAdapter(true)
        setMinuteAdapter(true)
        // Posted so the first report happens later, giving a caller who sets the listener right
        // after construction a chance to receive it.
        post { invokeListener() }

        //添加滚轮事件
        mWheelDay.setOnItemSelectedListener { index ->
            setHourAdapter(index == 0)
            setMinuteAdapter(index == 0)
            invokeListener()
        }
        // Minutes are trimmed only when both today and the first listed hour are selected; any
        // other hour offers all four slots.
        mWheelHour.setOnItemSelectedListener { index ->
            setMinuteAdapter(mWheelDay.currentItem == 0 && index == 0)
            invokeListener()
        }
        mWheelMinute.setOnItemSelectedListener {
            invokeListener()
        }
    }

    private fun setWheelStyle(wheelView: WheelView) {
        wheelView.setTextSize(12f)
        wheelView.setTextColorCenter(Color.parseColor("#8F8B8B"))
        wheelView.setDividerType(WheelView.DividerType.BACKGROUND)
        wheelView.setDividerColor(ColorUtil.getResourceColor(wheelView.context, com.selberen.library_common.R.color.primary))
        wheelView.setTextColorCenter(Color.WHITE)
        wheelView.setLineSpacingMultiplier(1.8f)
        wheelView.setItemsVisibleCount(4)
        wheelView.setCyclic(false)
    }

    /**
     * 调用监听器
     */
    private fun invokeListener() {
        if (mListener == null) return
        // A wheel can be empty. For example, at 23:50 today the hour range starts at 24 and has no
        // items, so nothing is reported.
        if (mWheelDay.adapter.itemsCount == 0) return
        if (mWheelHour.adapter.itemsCount == 0) return
        if (mWheelMinute.adapter.itemsCount == 0) return

        val dayPos = mWheelDay.currentItem
        val hourPos = mWheelHour.currentItem
        val minutePos = mWheelMinute.currentItem

        // Day index 0 keeps today's date. Indices 1 to 3 add that many days through the calendar,
        // so month and year roll over correctly at their ends.
        var calendar = DateUtil.getCurrentCalendar()
        var year = DateUtil.getCurrentYear()
        var month = DateUtil.getCurrentMonth() - 1
        var day = DateUtil.getCurrentDay()

        when (dayPos) {
            1 -> {
                calendar = DateUtil.calendarAddDay(calendar, 1)
                year = calendar[Calendar.YEAR]
                month = calendar[Calendar.MONTH]
                day = calendar[Calendar.DAY_OF_MONTH]
            }
            2 -> {
                calendar = DateUtil.calendarAddDay(calendar, 2)
                year = calendar[Calendar.YEAR]
                month = calendar[Calendar.MONTH]
                day = calendar[Calendar.DAY_OF_MONTH]
            }
            3 -> {
                calendar = DateUtil.calendarAddDay(calendar, 3)
                year = calendar[Calendar.YEAR]
                month = calendar[Calendar.MONTH]
                day = calendar[Calendar.DAY_OF_MONTH]
            }
        }
        // Each hour label ends in one suffix character, which is dropped before parsing. For
        // example, "09点" becomes "09", which parses to 9.
        var hour = (mWheelHour.adapter as ArrayWheelAdapter<*>).getItem(hourPos).toString()
        hour = hour.substring(0, hour.length - 1)
        val iHour = hour.toInt()
        // Minute labels are plain numbers such as "00" or "30", so they parse directly.
        val iMinute = (mWheelMinute.adapter as ArrayWheelAdapter<*>).getItem(minutePos).toString().toInt()
        val newCalendar = Calendar.getInstance().apply {
            set(year, month, day, iHour, iMinute, 0)
        }
        mListener!!.onPick(newCalendar.timeInMillis)
    }

    /**
     *@Description: 设置时间的数据
     */
    private fun setHourAdapter(isGeCurHour: Boolean) {
        val arrayList = mutableListOf<String>()
        //当天从当前小时开始（45分以后从下一小时开始），否则从0点开始
        var iCurHour = DateUtil.getCurrentHour()
        val iCurMinute = DateUtil.getCurrentMinute()
        if (isGeCurHour) {
            if (iCurMinute >= 45) {
                iCurHour++
            }
        } else {
            iCurHour = 0
        }
        for (i in iCurHour..23) {
            arrayList.add(if (i < 10) "0${i}点" else "${i}点")
        }
        mWheelHour.adapter = ArrayWheelAdapter(arrayList)
        mWheelHour.currentItem = 0 //初始化时显示的数据
    }

    /**
     *@Description: 设置分钟的网格值
     */
    private fun setMinuteAdapter(isGeCurMinute: Boolean) {
        val arrayList = ArrayList<String>()
        val iCurMinute = DateUtil.getCurrentMinute()
        // Builds the slots 0, 15, 30 and 45. When trimming, slots below the current minute are
        // skipped, but only while that minute is under 45, because from 45 on the hour wheel has
        // already moved to the next hour. For example, at 10:20 only 30 and 45 remain, while at
        // 10:15 the 15 slot is kept.
        for (i in 0..3) {
            val min = 15 * i
            if (isGeCurMinute && min < iCurMinute && iCurMinute < 45) continue
            // Only the zero slot needs padding, which gives "00".
            arrayList.add(if (i == 0) "0$min" else "$min")
        }

        mWheelMinute.adapter = ArrayWheelAdapter(arrayList)
        mWheelMinute.currentItem = 0 //初始化时显示的数据
    }

    private fun getDayByAddDay(addDay: Int): String {
        val calendar = DateUtil.calendarAddDay(DateUtil.getCurrentCalendar(), addDay)
        // Calendar.MONTH is zero-based, hence the + 1. The weekday text comes from DateUtil.
        return (calendar[Calendar.MONTH] + 1).toString() + "月" + (calendar[Calendar.DAY_OF_MONTH]) + "日周" + DateUtil.getDayOfWeekByCalendar(calendar)
    }

    /**
     * Replaces any earlier listener; the next selection, or the pending posted call, reports to
     * this one.
     */
    fun setOnSendingTimePickListener(listener: IOnSendingTimePickListener) {
        this.mListener = listener
    }

    /**
     * Receives the chosen time in epoch milliseconds, taken from Calendar.timeInMillis.
     */
    interface IOnSendingTimePickListener {
        //选择时间后可以获取
        fun onPick(timestamp: Long)
    }
}
