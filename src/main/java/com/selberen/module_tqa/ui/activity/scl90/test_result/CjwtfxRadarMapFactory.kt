/*
 * Builds a radar chart view from ten entries of the result's changjianwentiDtoList, each picked by
 * one of the ten index fields, and plots each entry's danxiangjunfen divided by its zongdefen.
 * Instances act as a (Context) -> RadarMapView function. The testResultBean State is read only at
 * the moment invoke runs.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.compose.runtime.State
import com.selberen.library_common.ui.view.RadarMapView
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * Each index must be valid for changjianwentiDtoList or invoke throws IndexOutOfBoundsException.
 * The same index given twice just plots one entry on two axes.
 */
class CjwtfxRadarMapFactory(
    private val pzswIdx: Int,
    private val qxcdIdx: Int,
    private val rjmgIdx: Int,
    private val kbzzIdx: Int,
    private val jlqxIdx: Int,
    private val yyqxIdx: Int,
    private val qpzzIdx: Int,
    private val stbsIdx: Int,
    private val shbsIdx: Int,
    private val swycIdx: Int,
    private val testResultBean: State<Scl90ResultBean.DataBean?>,
) : (Context) -> RadarMapView {

    override fun invoke(ctx: Context): RadarMapView {
        val radarMapView = RadarMapView(ctx, listOf("偏执思维", "情绪冲动", "人际敏感", "恐怖症状", "焦虑情绪", "抑郁情绪", "强迫症状", "身体不适", "生活不适", "思维异常"), true, false, false, Color.parseColor("#DCF0EE"), Color.parseColor("#00C0A9"), Color.parseColor("#00C0A9"), Color.parseColor("#333333"), dp2px(10F), dp2px(1F), 10F)
        radarMapView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Slot i pairs with label i in the list above, so the assignments below must keep the same
        // order as the labels.
        val values = Array(10) { 0f }
        // testResultBean.value must be non-null when invoke runs, or !! throws. For example,
        // danxiangjunfen 2 and zongdefen 5 give 0.4 on this axis. Because the result is a Float, a
        // zongdefen of zero yields Infinity or NaN instead of throwing.
        values[0] = testResultBean.value!!.changjianwentiDtoList[pzswIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[pzswIdx].zongdefen
        values[1] = testResultBean.value!!.changjianwentiDtoList[qxcdIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[qxcdIdx].zongdefen
        values[2] = testResultBean.value!!.changjianwentiDtoList[rjmgIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[rjmgIdx].zongdefen
        values[3] = testResultBean.value!!.changjianwentiDtoList[kbzzIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[kbzzIdx].zongdefen
        values[4] = testResultBean.value!!.changjianwentiDtoList[jlqxIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[jlqxIdx].zongdefen
        values[5] = testResultBean.value!!.changjianwentiDtoList[yyqxIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[yyqxIdx].zongdefen
        values[6] = testResultBean.value!!.changjianwentiDtoList[qpzzIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[qpzzIdx].zongdefen
        values[7] = testResultBean.value!!.changjianwentiDtoList[stbsIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[stbsIdx].zongdefen
        values[8] = testResultBean.value!!.changjianwentiDtoList[shbsIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[shbsIdx].zongdefen
        values[9] = testResultBean.value!!.changjianwentiDtoList[swycIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[swycIdx].zongdefen
        // The spread operator turns the array into the list that setValues takes. This code pushes
        // no later change in testResultBean to the returned view.
        radarMapView.setValues(listOf(*values))

        return radarMapView
    }
}
