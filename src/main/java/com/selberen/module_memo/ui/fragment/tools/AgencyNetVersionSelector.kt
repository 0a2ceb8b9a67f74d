package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.agency.AgencyNetBean

/**
 * 获取待办版本
 */
internal object AgencyNetVersionSelector: Function1<AgencyNetBean, Int> {
    /**
     * Server-side version, compared against the local one.
     */
    override fun invoke(agencyNetBean: AgencyNetBean): Int {
        return agencyNetBean.version
    }
}
