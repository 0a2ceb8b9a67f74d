/*
 * Models the question list reply as a BaseListDataBean of DataBean items, whose answer, options
 * and group fields each arrive as one string.
 */
package com.selberen.module_tqa.bean

import com.selberen.library_network.bean.BaseListDataBean

/**
 * 试题列表接口数据
 */
class TestQuestionNetBean: BaseListDataBean<TestQuestionNetBean.DataBean>() {
    data class DataBean(
        val id: Int,
        val question: String,
        val answer: String,
        val options: String,
        val groups: String,
        val topicGroups: String,
    )
}
