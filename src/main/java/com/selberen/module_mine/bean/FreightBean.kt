/*
 * Models a freight price response: data.result lists entries per com, each holding its own list of
 * priced weights.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class FreightBean(val data: DataBean) : BaseBean() {

    data class DataBean(val result: List<ResultBean>) {

        data class ResultBean(val com: String, val list: List<PriceBean>) {

            data class PriceBean(
                val currencyName: String,
                val price: Float,
                val weight: Float,
                val time: String,
                val freightName: String,
                val weightUnit: String,
                var com: String,
            )
        }
    }
}
