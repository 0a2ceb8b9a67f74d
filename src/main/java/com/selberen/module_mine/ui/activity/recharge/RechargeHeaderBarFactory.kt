/*
 * Builds the recharge HeaderBarView for a context from fixed arguments, one of them converted by
 * dp2px(75).
 */
package com.selberen.module_mine.ui.activity.recharge

import android.content.Context

import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px

internal val rechargeHeaderBarFactory: (Context) -> HeaderBarView = { ctx ->
    HeaderBarView(
        ctx,
        "充值",
        false,
        dp2px(75),
        -1,
        true,
        3,
    )
}
