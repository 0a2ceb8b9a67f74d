/*
 * Returns composable content that calls the activity's LxtzAndroidView.
 */
package com.selberen.module_mine.ui.activity.zytz.test_result

import androidx.compose.runtime.Composable

internal fun ZytzTestResultLxtzContent(activity: ZytzTestResultActivity): @Composable () -> Unit = {
    activity.LxtzAndroidView()
}
