/*
 * Models a nested response that extends BaseBean: DataBean carries a song string, one NowBean and
 * a list of ItemBean entries.
 */
package com.selberen.library_business.bean.almanac

import com.selberen.library_network.bean.BaseBean

data class SolarTermsBean(
    val data: DataBean
) : BaseBean() {

    data class DataBean(
        val song: String,
        val now: NowBean,
        val list: List<ItemBean>
    ) {

        data class ItemBean(
            val name: String,
            val pic: String,
            val time: String,
            val jieqiid: Int
        )

        /**
         * Has the same name, time and jieqiid fields as ItemBean, but no pic.
         */
        data class NowBean(
            val name: String,
            val time: String,
            val jieqiid: Int
        )
    }
}
