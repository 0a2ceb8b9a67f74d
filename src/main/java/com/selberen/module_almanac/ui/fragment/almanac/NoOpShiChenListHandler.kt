/*
 * A single shared callback that takes the shi chen list and does nothing with it; the fully
 * qualified types are plain List and Unit.
 */
package com.selberen.module_almanac.ui.fragment.almanac

import com.selberen.library_business.bean.almanac.JiXiongShiChenBean

internal object NoOpShiChenListHandler :
    (kotlin.collections.List<JiXiongShiChenBean.DataBean.ShiChenBean>) -> kotlin.Unit {
    override fun invoke(
        list: kotlin.collections.List<JiXiongShiChenBean.DataBean.ShiChenBean>,
    ) {
    }
}
