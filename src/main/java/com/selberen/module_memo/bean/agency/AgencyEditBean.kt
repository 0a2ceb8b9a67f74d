/*
 * A BaseEditBean subclass holding one AgencyDBBean, which is fixed at construction.
 */
package com.selberen.module_memo.bean.agency

import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_database.bean.AgencyDBBean

class AgencyEditBean(val agency: AgencyDBBean) : BaseEditBean() {

}
