package com.selberen.module_tqa.bean

/**
 * 试题：题目、答案列表与选项列表
 */
data class TestQuestionBean(
    val id: Int,
    val question: String,
    val answers: List<String>,
    val options: List<String>,
)
