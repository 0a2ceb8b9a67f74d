package com.selberen.module_memo.bean.birthday

import com.selberen.library_network.bean.BaseListDataBean

/**
 * 生日数据(网络)
 */
class BirthdayNetListBean : BaseListDataBean<BirthdayNetBean>()
