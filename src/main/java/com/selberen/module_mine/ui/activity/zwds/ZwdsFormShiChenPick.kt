/*
 * Turns a picked shichen index into its hour with LunarDateUtil.getHourByLunarGanZhiIdx and into
 * its label from shichens. The index must lie within shichens, or the list lookup throws.
 */
package com.selberen.module_mine.ui.activity.zwds

import com.selberen.library_picker.pickerview.utils.LunarDateUtil

class ZwdsFormShiChenPick(
    private val onShiChenChange: (hour: Int, name:String) -> Unit,
    private val shichens: List<String>
) : (Int)->Unit {
    override fun invoke(lunarShiChenIdx: Int) {
        onShiChenChange(LunarDateUtil.getHourByLunarGanZhiIdx(lunarShiChenIdx), shichens[lunarShiChenIdx])
    }
}
