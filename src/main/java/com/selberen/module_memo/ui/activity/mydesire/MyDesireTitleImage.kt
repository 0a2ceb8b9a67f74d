/*
 * Composable list-item title image drawn from a mipmap resource at a fixed size.
 */
package com.selberen.module_memo.ui.activity.mydesire

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_memo.R

@Composable
fun LazyItemScope.MyDesireTitleImage() {
    // The padding comes before size, so the image stays 180 by 43 dp and the item takes 53dp of
    // height overall.
    ComposeImage(
        modifier = Modifier
            .padding(top = 10.dp)
            .size(180.dp, 43.dp),
        resId = R.mipmap.memo_bg_mydesire_title
    )
}
