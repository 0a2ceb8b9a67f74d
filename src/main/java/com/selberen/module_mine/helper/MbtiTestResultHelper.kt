/*
 * Maps a four-letter MBTI type to one of four colour group codes, 1 to 4, through one static
 * lookup.
 */
package com.selberen.module_mine.helper

class MbtiTestResultHelper {

    companion object {
        const val MBTI_TEST_RESULT_COLOR_1 = 1
        const val MBTI_TEST_RESULT_COLOR_2 = 2
        const val MBTI_TEST_RESULT_COLOR_3 = 3
        const val MBTI_TEST_RESULT_COLOR_4 = 4

        /**
         * Exposed as a static method so Java callers can skip Companion.
         */
        @JvmStatic
        fun getResultColorType(type: String): Int {
            // Matching is exact and case-sensitive, so "intj", an empty string or any unknown type
            // falls back to group 1.
            val resultId: Int = when (type) {
                "INTJ", "ENTJ", "ENTP", "INTP" -> MBTI_TEST_RESULT_COLOR_1
                "ENFJ", "INFJ", "INFP", "ENFP" -> MBTI_TEST_RESULT_COLOR_2
                "ESFJ", "ISFJ", "ISTJ", "ESTJ" -> MBTI_TEST_RESULT_COLOR_3
                "ESFP", "ESTP", "ISTP", "ISFP" -> MBTI_TEST_RESULT_COLOR_4
                else -> MBTI_TEST_RESULT_COLOR_1
            }
            return resultId
        }
    }
}
