/*
 * On a successful fetch of server agencies, passes the server's data list to
 * ToolsViewModel.syncAgenciesByLocalServerList. The context, previous local user id and local rows
 * it sends along are the values captured when this callback was built, not values read at response
 * time.
 */
package com.selberen.module_memo.ui.fragment.tools

import android.content.Context
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.module_memo.bean.agency.AgencyNetListBean

internal class SyncAgenciesCallback(private val model: ToolsViewModel, private val context: Context, private val oldLocalUserId: Int, private val localList: List<AgencyDBBean>) : IApiResult<AgencyNetListBean> {
    override fun onSuccess(bean: AgencyNetListBean) {
        model.syncAgenciesByLocalServerList(context, oldLocalUserId, localList, bean.data)
    }
}
