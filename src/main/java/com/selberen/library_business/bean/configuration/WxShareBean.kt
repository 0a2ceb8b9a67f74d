/*
 * Share settings held inside SystemConfigurationResultBean: an enabled flag plus url, title and
 * desc strings.
 */
package com.selberen.library_business.bean.configuration

data class WxShareBean(
    val enabled: Boolean,
    val url: String,
    val title: String,
    val desc: String,
)
