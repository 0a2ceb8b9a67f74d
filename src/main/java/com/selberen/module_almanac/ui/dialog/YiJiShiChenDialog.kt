/*
 * Shows the day's 宜 and 忌 text together with a row of twelve 时辰 entries. The entry for the current
 * hour is highlighted, and its details are shown when the view is built. Tapping any entry turns
 * that entry red and fills the hour, time and 冲 fields from the matching item of the list given to
 * setShiChen. setShiChen and setYiJi must both be called before the child view is inflated,
 * because their data is read during inflation.
 */
package com.selberen.module_almanac.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.selberen.library_business.bean.almanac.JiXiongShiChenBean
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_picker.pickerview.utils.LunarDateUtil
import com.selberen.module_almanac.R

/**
 * 宜忌时辰
 */
class YiJiShiChenDialog(context: Context) : BaseAlmanacDialog(context), View.OnClickListener {

    /**
     * The 宜 and 忌 texts, which are read only once, when the child view is inflated.
     */
    private var mYi: String = ""
    private var mJi: String = ""
    /**
     * Read by direct index in selectShiChen, so it needs an entry for every index that
     * getLunarHourGanZhiIdx can return.
     */
    private var mShiChen: List<JiXiongShiChenBean.DataBean.ShiChenBean> = arrayListOf()
    /**
     * Holds the inflated child view so that the click and selection helpers can find its views;
     * while it is null, those helpers return early.
     */
    private var mView: View? = null

    override fun getAlmanacTitle(): String {
        return "宜忌时辰"
    }

    override fun getAlmanacChildView(root: ViewGroup): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.almanac_dialog_yiji_shichen, root, false).also {
                // Assigned first, because the selectShiChen call further down needs it to be set.
                mView = it

                // All twelve entries share this one listener, and onClick tells them apart by view
                // id.
                it.findViewById<TextView>(R.id.almanac_tv_shichen1).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen2).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen3).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen4).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen5).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen6).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen7).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen8).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen9).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen10).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen11).setOnClickListener(this)
                it.findViewById<TextView>(R.id.almanac_tv_shichen12).setOnClickListener(this)

                // Entry n sits at position n−1 in this list, so an index from
                // getLunarHourGanZhiIdx picks out its view directly.
                val shiChenWrap = ArrayList<View>().apply {
                    add(it.findViewById(R.id.almanac_tv_shichen1))
                    add(it.findViewById(R.id.almanac_tv_shichen2))
                    add(it.findViewById(R.id.almanac_tv_shichen3))
                    add(it.findViewById(R.id.almanac_tv_shichen4))
                    add(it.findViewById(R.id.almanac_tv_shichen5))
                    add(it.findViewById(R.id.almanac_tv_shichen6))
                    add(it.findViewById(R.id.almanac_tv_shichen7))
                    add(it.findViewById(R.id.almanac_tv_shichen8))
                    add(it.findViewById(R.id.almanac_tv_shichen9))
                    add(it.findViewById(R.id.almanac_tv_shichen10))
                    add(it.findViewById(R.id.almanac_tv_shichen11))
                    add(it.findViewById(R.id.almanac_tv_shichen12))
                }

                val currentHour = DateUtil.getCurrentHour()
                // The current hour is mapped to an entry with the same index function that
                // selectShiChen uses, so the highlighted entry matches the details shown.
                val curShiChen = shiChenWrap[LunarDateUtil.getLunarHourGanZhiIdx(currentHour)]
                selectShiChen(curShiChen, currentHour)

                it.findViewById<TextView>(R.id.almanac_tv_yi_info).text = mYi
                it.findViewById<TextView>(R.id.almanac_tv_ji_info).text = mJi

            }
    }

    /**
     * Resets every entry to black, so that after each selection exactly one entry is red.
     */
    private fun unSelectAllTvShiChen() {
        val view = mView ?: return
        view.findViewById<TextView>(R.id.almanac_tv_shichen1).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen2).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen3).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen4).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen5).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen6).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen7).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen8).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen9).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen10).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen11).setTextColor(Color.BLACK)
        view.findViewById<TextView>(R.id.almanac_tv_shichen12).setTextColor(Color.BLACK)
    }

    private fun setIndicator(index: Int) {
        val view = mView ?: return
        val indicator = view.findViewById<View>(R.id.almanac_indicator_shichen)
        val gap = dp2px(10)
        val shichenWidth = dp2px(50)
        var marginTop = dp2px(50)
        val shichenHeight = dp2px(28)
        var finalIndex = index
        if (index > 5) {
            marginTop += shichenHeight
            finalIndex -= 6
        }
        val shichenLeft = gap + finalIndex * shichenWidth
        indicator.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            params.leftMargin = shichenLeft
            params.topMargin = marginTop
            layoutParams = params
        }
    }

    /**
     * The view is cast to TextView; every caller passes one of the twelve entry TextViews.
     */
    @SuppressLint("SetTextI18n")
    private fun selectShiChen(v: View, curHour: Int) {
        // The colour is cleared and set before the null check and the hour range check, so an hour
        // outside 0..23 still highlights the entry but leaves the details as they were.
        unSelectAllTvShiChen()
        val textView = v as TextView
        textView.setTextColor(Color.RED)
        val view = mView ?: return
        if (curHour < 0 || curHour > 23) return

        // The same index picks both the highlighted view and the mShiChen item, so the two stay in
        // step.
        val shichenIndex = LunarDateUtil.getLunarHourGanZhiIdx(curHour)

        // Shows the item's shizhu with 时 appended; the time and 冲 fields show the item's shijian
        // and shichong unchanged.
        view.findViewById<TextView>(R.id.almanac_tv_hour).text =
            "${mShiChen[shichenIndex].shizhu}时"
        view.findViewById<TextView>(R.id.almanac_tv_time).text =
            mShiChen[shichenIndex].shijian
        view.findViewById<TextView>(R.id.almanac_tv_chong).text =
            mShiChen[shichenIndex].shichong
        view.findViewById<TextView>(R.id.almanac_tv_sha).text = ""

    }

    /**
     * Entry n passes hour 2 × (n − 1). For example, tapping almanac_tv_shichen3 passes 4, and
     * selectShiChen then shows mShiChen at getLunarHourGanZhiIdx(4).
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.almanac_tv_shichen1 -> {
                selectShiChen(v, 0)
            }

            R.id.almanac_tv_shichen2 -> {
                selectShiChen(v, 2)
            }

            R.id.almanac_tv_shichen3 -> {
                selectShiChen(v, 4)
            }

            R.id.almanac_tv_shichen4 -> {
                selectShiChen(v, 6)
            }

            R.id.almanac_tv_shichen5 -> {
                selectShiChen(v, 8)
            }

            R.id.almanac_tv_shichen6 -> {
                selectShiChen(v, 10)
            }

            R.id.almanac_tv_shichen7 -> {
                selectShiChen(v, 12)
            }

            R.id.almanac_tv_shichen8 -> {
                selectShiChen(v, 14)
            }

            R.id.almanac_tv_shichen9 -> {
                selectShiChen(v, 16)
            }

            R.id.almanac_tv_shichen10 -> {
                selectShiChen(v, 18)
            }

            R.id.almanac_tv_shichen11 -> {
                selectShiChen(v, 20)
            }

            R.id.almanac_tv_shichen12 -> {
                selectShiChen(v, 22)
            }

        }
    }

    /**
     * Replaces the list reference without copying it; a later call does not refresh a view that
     * has already been inflated.
     */
    fun setShiChen(shiChen: List<JiXiongShiChenBean.DataBean.ShiChenBean>) {
        mShiChen = shiChen
    }

    /**
     * Both strings are written into their TextViews only during inflation, so this must be called
     * before the child view is inflated.
     */
    fun setYiJi(yi: String, ji: String) {
        mYi = yi
        mJi = ji
    }

}
