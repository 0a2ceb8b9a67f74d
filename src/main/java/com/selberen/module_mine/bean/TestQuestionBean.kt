/*
 * Holds one test question with its answers and options as lists.
 */
package com.selberen.module_mine.bean

data class TestQuestionBean(val id: Int, val question: String, val answers: List<String>, val options: List<String>) {
}
