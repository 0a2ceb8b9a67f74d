package com.selberen.module_memo.bean.memo

import com.selberen.library_network.bean.BaseListDataBean

/**
 * 备忘数据(网络)
 */
class MemoNetListBean : BaseListDataBean<MemoNetBean>()
