/*
 * When the memo list request succeeds, passes the server list to the view model's memo sync, along
 * with the context, old local user id and local list captured at construction.
 */
package com.selberen.module_memo.ui.fragment.tools

import android.content.Context

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.module_memo.bean.memo.MemoNetListBean

class MemoSyncSuccessCallback(
    private val model: ToolsViewModel,
    private val context: Context,
    private val oldLocalUserId: Int,
    private val localList: List<MemoDBBean>
) : IApiResult<MemoNetListBean> {
    override fun onSuccess(bean: MemoNetListBean) {
        val serverList = bean.data
        model.syncMemosByLocalServerList(context, oldLocalUserId, localList, serverList)
    }
}
