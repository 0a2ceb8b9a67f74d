/*
 * Routes the header bar's go-back event to FreightQueryActivity.handleOnBack, sharing the
 * activity's back handling.
 */
package com.selberen.module_mine.ui.activity.freight_query

import com.selberen.library_common.ui.view.HeaderBarView

private class FreightQueryBackListener(
    private val activity: FreightQueryActivity
) : HeaderBarView.IOnHeaderBarGoBackListener {
    override fun onGoBack() = activity.handleOnBack()
}
