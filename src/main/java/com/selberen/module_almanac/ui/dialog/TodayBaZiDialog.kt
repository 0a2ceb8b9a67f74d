/*
 * Shows four pillar strings, for year, month, day and hour, under the title 今日八字. setPillar stores
 * all four at once, and getAlmanacChildView copies each into its own TextView when the layout is
 * inflated.
 */
package com.selberen.module_almanac.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selberen.module_almanac.R

/**
 * 四柱八字
 */
class TodayBaZiDialog(context: Context) : BaseAlmanacDialog(context) {

    private var mPillarYear: String = ""
    private var mPillarMonth: String = ""
    private var mPillarDay: String = ""
    private var mPillarHour: String = ""

    override fun getAlmanacTitle(): String {
        return "今日八字"
    }

    /**
     * Each field goes to its matching TextView, and any pillar never set stays as an empty string.
     */
    override fun getAlmanacChildView(root: ViewGroup): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.almanac_dialog_today_bazi, root, false).also {
                it.findViewById<TextView>(R.id.almanac_tv_pillar_year).text = mPillarYear
                it.findViewById<TextView>(R.id.almanac_tv_pillar_month).text = mPillarMonth
                it.findViewById<TextView>(R.id.almanac_tv_pillar_day).text = mPillarDay
                it.findViewById<TextView>(R.id.almanac_tv_pillar_hour).text = mPillarHour
            }
    }

    /**
     * Touches no view, so it must be called before the child view is inflated; a later call
     * changes nothing on screen.
     */
    fun setPillar(year: String, month: String, day: String, hour: String) {
        mPillarYear = year
        mPillarMonth = month
        mPillarDay = day
        mPillarHour = hour
    }

}
