/*
 * Types a question list response; each item keeps answer, options and grouping as single strings.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseListDataBean

class TestQuestionNetBean: BaseListDataBean<TestQuestionNetBean.DataBean>() {

    data class DataBean(val id: Int, val question: String, val answer: String, val options: String, val grouping: String) {
    }
}
