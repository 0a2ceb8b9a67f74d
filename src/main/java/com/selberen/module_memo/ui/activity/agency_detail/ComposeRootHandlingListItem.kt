/*
 * Supplies the lazy-list item for the in-progress agency card, reading manage mode from state
 * during composition.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_memo.bean.agency.AgencyEditBean

internal class ComposeRootHandlingListItem(
    private val activity: AgencyDetailActivity,
    private val handlingList: List<AgencyEditBean>,
    private val finishedList: List<AgencyEditBean>,
    private val isManageState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The card is flagged as last only when the finished list is empty; with zero finished
        // agencies, isLast is true.
        activity.HandlingListCardView(
            isManage = isManageState.value,
            list = handlingList,
            isLast = finishedList.isEmpty()
        )
    }
}
