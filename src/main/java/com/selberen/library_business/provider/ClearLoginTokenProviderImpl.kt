/*
 * Implements the token-clearing provider by handing the work to UserInfoManager.clearLogin(); init
 * ignores its context, so no setup is needed before clearLoginToken is called.
 */
package com.selberen.library_business.provider

import android.content.Context
import com.selberen.library_business.proxy.userinfo.UserInfoManager

class ClearLoginTokenProviderImpl : IClearLoginTokenProvider {

    override fun init(context: Context?) {

    }

    override fun clearLoginToken() {
        UserInfoManager.clearLogin()
    }
}
