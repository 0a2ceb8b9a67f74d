/*
 * Holds the relative endpoint path for the Huawei access-token request.
 */
package com.selberen.library_business.api

class ApiUrl {
    companion object {
        // 获取Access Token
        const val HUAWEI_LOGIN: String = "/api/getAccessTokenHuaWei"
    }
}
