/*
 * Renders the label of button i from btns as 13sp text, coloured by the shared mutable flag in
 * isLight.
 */
package com.selberen.module_mine.ui.activity.freight_query

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.selberen.library_common.R
import kotlin.jvm.internal.Ref

@Composable
private fun BoxScope.FreightQueryButtonLabel(
    btns: List<String>,
    i: Int,
    isLight: Ref.BooleanRef
) = Text(
    text = btns[i],
    color = if (isLight.element) colorResource(R.color.primary) else Color(0xFF635F5F),
    fontSize = 13.sp
)
