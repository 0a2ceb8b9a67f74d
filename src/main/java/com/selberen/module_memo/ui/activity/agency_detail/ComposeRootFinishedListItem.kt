/*
 * Supplies one lazy-list item that renders the activity's finished-agency card.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_memo.bean.agency.AgencyEditBean

internal class ComposeRootFinishedListItem(
    private val activity: AgencyDetailActivity,
    private val finishedList: List<AgencyEditBean>,
    private val isManageState: State<Boolean>,
    private val isShowAllState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both states are read here during composition, so a change to manage mode or show-all
        // recomposes the card with the current values.
        activity.FinishedListCardView(
            isManage = isManageState.value,
            list = finishedList,
            isShowAll = isShowAllState.value
        )
    }
}
