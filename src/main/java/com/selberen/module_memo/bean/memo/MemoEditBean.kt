package com.selberen.module_memo.bean.memo

import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_database.bean.MemoDBBean

/**
 * 备忘编辑界面Bean
 */
class MemoEditBean(val memo: MemoDBBean) : BaseEditBean()
