/*
 * Draws a tab image that fills its BoxScope, reading the image resource and click handler from a
 * string-keyed map.
 */
package com.selberen.module_memo.ui.fragment.tools

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selberen.library_common.ui.view.compose.ComposeImage

@Composable
fun BoxScope.TopTabItemContent(item: Map<String,Any>){
    // resId is cast during composition and onClick only when tapped; a missing or mistyped entry
    // throws at that point.
    ComposeImage(
        Modifier
            .fillMaxSize()
            .clickable(onClick = { (item["onClick"] as () -> Unit).invoke() }),
        item["resId"] as Int
    )
}
