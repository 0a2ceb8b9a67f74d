/*
 * Response type for addAgencyByList: a BaseListDataBean whose elements are Int.
 */
package com.selberen.module_memo.bean.agency

import com.selberen.library_network.bean.BaseListDataBean

class AgencyAddBean : BaseListDataBean<Int>() {
}
