/*
 * Builds a four-axis radar chart with blank labels and plots four percentage values given at
 * construction, each scaled from the 0–100 range down to a fraction.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.selberen.library_common.ui.view.RadarMapView
import com.selberen.library_common.util.dp2px

class JkzsfxRadarMapFactory(
    private val rzssPercent: Float,
    private val gxstPercent: Float,
    private val xtshPercent: Float,
    private val ztblPercent: Float,
) : (Context) -> RadarMapView {

    override fun invoke(ctx: Context): RadarMapView {
        val radarMapView = RadarMapView(ctx, listOf("", "", "", ""), false, false, false, Color.parseColor("#DCF0EE"), Color.parseColor("#00C0A9"), Color.parseColor("#00C0A9"), Color.parseColor("#99A0FC"), dp2px(10F), dp2px(1F))
        radarMapView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Values map to axes in constructor order. For example, rzssPercent 75 becomes 0.75.
        // Nothing clamps the input, so a value above 100 yields a fraction above 1.
        radarMapView.setValues(listOf(rzssPercent / 100, gxstPercent / 100, xtshPercent / 100, ztblPercent / 100))
        return radarMapView
    }
}
