package com.selberen.module_memo.bean.memo

import com.selberen.library_network.bean.BaseListDataBean

/**
 * 备忘新建响应数据
 */
class MemoAddBean : BaseListDataBean<Int>()
