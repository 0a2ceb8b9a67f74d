/*
 * Response type of getAgencyList: a BaseListDataBean carrying AgencyNetBean elements.
 */
package com.selberen.module_memo.bean.agency

import com.selberen.library_network.bean.BaseListDataBean

class AgencyNetListBean : BaseListDataBean<AgencyNetBean>() {
}
