package com.selberen.library_business.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider that wipes the stored login, for code that must log the user out without
 * depending on UserInfoManager.
 */
interface IClearLoginTokenProvider : IProvider {
    /**
     * Removes the stored login. Callers get the implementation through ARouter.
     */
    fun clearLoginToken()
}
