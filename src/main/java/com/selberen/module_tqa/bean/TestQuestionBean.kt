package com.selberen.module_tqa.bean

/**
 * 试题：题目、答案列表与选项列表
 */
data class TestQuestionBean(
    val original_id: Int,
    val question: String,
    val answer: List<String>,
    val options: List<String>,
)
