package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

/**
 * 获取待办版本
 */
internal object AgencyVersionSelector: Function1<AgencyDBBean, Int> {
    /**
     * Local version, compared against the server one.
     */
    override fun invoke(agencyDBBean: AgencyDBBean): Int {
        return agencyDBBean.version
    }
}
