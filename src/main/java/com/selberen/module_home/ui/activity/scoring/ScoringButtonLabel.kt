/*
 * Button content for a BoxScope: white 14sp text with a fixed caption. It is kept in one top-level
 * value, so every caller shares the same lambda instance.
 */
package com.selberen.module_home.ui.activity.scoring

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal val scoringButtonLabel: @Composable BoxScope.() -> Unit = { Text(text = "测算", color = Color.White, fontSize = 14.sp) }
