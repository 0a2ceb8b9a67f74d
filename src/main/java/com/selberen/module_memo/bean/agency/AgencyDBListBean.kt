/*
 * Wraps AgencyDBBean database records in the shared BaseListDataBean list shape.
 */
package com.selberen.module_memo.bean.agency

import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_network.bean.BaseListDataBean

class AgencyDBListBean : BaseListDataBean<AgencyDBBean>() {
}
