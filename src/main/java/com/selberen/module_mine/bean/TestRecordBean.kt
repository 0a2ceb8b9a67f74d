/*
 * Wraps one test record response: an id, its topicRecord string and a version.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class TestRecordBean(val data: DataBean): BaseBean() {

    data class DataBean(val id: Int, val topicRecord: String, val version: String) {
    }
}
