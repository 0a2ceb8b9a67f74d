/*
 * Filters text-field edits. For Phone or Number keyboards, only empty or Long-parsable input
 * reaches onChange. Every other keyboard type passes each edit straight through.
 */
package com.selberen.module_home.ui.activity.scoring

import androidx.compose.ui.text.input.KeyboardType

internal class NormalScoringValueFilter(
    private val keyboardType: KeyboardType,
    private val onChange: (String) -> Unit,
    private val value: String,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        if (keyboardType == KeyboardType.Phone || keyboardType == KeyboardType.Number) {
            //数字或者电话号码
            when {
                newValue.isEmpty() -> {
                    onChange.invoke(newValue)
                }
                // Input that does not parse, such as "12a" or a number too large for a Long, sends
                // back the old value, so the field keeps its previous text. A leading minus still
                // parses.
                newValue.toLongOrNull() == null -> {
                    onChange.invoke(value)
                }
                else -> {
                    onChange.invoke(newValue)
                }
            }
        } else {
            onChange.invoke(newValue)
        }
    }
}
