/*
 * Writes a user id onto an agency database record in place and returns that same instance, not a
 * copy.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

/**
 * 设置待办的用户
 */
internal object AgencyUserIdSetter : Function2<AgencyDBBean, Int, AgencyDBBean> {
    override fun invoke(agencyDBBean: AgencyDBBean, userId: Int): AgencyDBBean {
        val result = agencyDBBean
        result.userId = userId
        return result
    }
}
