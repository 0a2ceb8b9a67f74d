/*
 * Thin data source for the bind screen: each method returns the matching AccountApiManager request
 * as an Observable of BaseBean, with no caching or threading of its own.
 */
package com.selberen.module_account.ui.activity.bind_phone

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_account.api.AccountApiManager
import io.reactivex.Observable

class BindPhoneRepository : BaseRepository() {

    //发送验证码
    fun sendVerifyCode(phone: String): Observable<BaseBean> {
        return AccountApiManager.api.sendBindPhoneVerifyCode(phone)
    }

    //绑定手机号
    fun changeBindPhone(phone: String, code: String): Observable<BaseBean> {
        return AccountApiManager.api.changeBindPhone(phone, code)
    }

}
