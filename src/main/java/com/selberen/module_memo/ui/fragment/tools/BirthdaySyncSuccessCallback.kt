/*
 * Receives the server's birthday list and passes it, together with the context, old local user id
 * and local list captured at construction, to the view model for reconciliation.
 */
package com.selberen.module_memo.ui.fragment.tools

import android.content.Context

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.module_memo.bean.birthday.BirthdayNetListBean

/**
 * 生日同步成功回调
 */
class BirthdaySyncSuccessCallback(
    private val viewModel: ToolsViewModel,
    private val context: Context,
    private val oldLocalUserId: Int,
    private val localList: List<BirthdayDBBean>
) : IApiResult<BirthdayNetListBean> {

    override fun onSuccess(t: BirthdayNetListBean) {
        val birthdayNetBeans = t.data
        // Reconciliation runs only after a successful fetch; an error never reaches the view
        // model.
        viewModel.syncBirthdaysByLocalServerList(
            context, oldLocalUserId, localList, birthdayNetBeans
        )
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
    }
}
