/*
 * List response of spend entries, each an id, gold amount and version.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseListDataBean

class TestSpendBean : BaseListDataBean<TestSpendBean.DataBean>() {

    data class DataBean(val id: Int, val gold: Int, val version: String) {
    }

}
