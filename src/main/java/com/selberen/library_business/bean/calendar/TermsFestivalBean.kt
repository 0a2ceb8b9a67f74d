/*
 * Describes one named calendar entry by year, month and day.
 */
package com.selberen.library_business.bean.calendar

class TermsFestivalBean (
    val type: Int,
    val tf: String, //名称
    val year: Int,
    val month: Int,
    val day: Int
) {
    /**
     * Distinct kind codes, numbered one to three, for type.
     */
    companion object {
        const val TYPE_TERMS = 1
        const val TYPE_GREGORIAN_FESTIVAL = 2
        const val TYPE_TRADITION_FESTIVAL = 3
    }
}
