package com.selberen.module_memo.bean.memo

import com.selberen.library_database.bean.MemoDBBean
import com.selberen.library_network.bean.BaseListDataBean

/**
 * 备忘
 */
class MemoDBListBean : BaseListDataBean<MemoDBBean>()
