/*
 * Groups the system configuration into one BaseBean: agreement and page strings, the ad-hiding
 * switch, and nullable version and share beans that callers must null-check.
 */
package com.selberen.library_business.bean.configuration

import com.selberen.library_network.bean.BaseBean

data class SystemConfigurationResultBean(
    //隐藏广告总开关
    val advertState: Boolean,
    //用户协议
    val userProtocol: String,
    //隐私政策
    val privacyPolicy: String,
    //vip协议
    val vipProtocol: String,
    //app版本更新
    val appVersion: AppVersionBean?,
    //联系客服页面
    val customerService: String,
    //微信分享
    val wxShareBean: WxShareBean?,
    //App二维码页面
    val appQRCode: String,
) : BaseBean()
