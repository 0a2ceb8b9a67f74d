/*
 * Wraps the activity's YiJingItemView as a LazyItemScope operator, so a lazy list item can call
 * the instance directly.
 */
package com.selberen.module_almanac.ui.activity.bhjx

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class YiJingItemContent(private val activity: BaiHuaJieXiActivity) {
    @Composable
    operator fun LazyItemScope.invoke() = activity.YiJingItemView()
}
