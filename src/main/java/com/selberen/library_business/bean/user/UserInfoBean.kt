package com.selberen.library_business.bean.user

import com.selberen.library_network.bean.BaseBean

/**
 * Response bean for user info; the payload sits under data, and any shared envelope fields come
 * from BaseBean.
 */
data class UserInfoBean(
    val data: DataBean,
) : BaseBean() {
    /**
     * Every field has a default, so a missing key leaves 0, an empty string or registeredSource 1.
     */
    data class DataBean(
        val id: Int = 0,//用户id
        val userNick: String = "",//昵称
        val phonenumber: String = "",//电话号码
        val avatar: String = "",//头像
        val gold: Int = 0,//用户游币
        val signinPresentNumber: Int = 0,//签到赠送数量
        val lookSystemMsgTime: String = "",//查看系统消息时间
        val lastSigninDate: String = "",//上次签到时间
        val vipLastTime: String = "",//vip到期时间
        var registeredSource: Int = 1,//1安卓 2ios
        var accumulativeGold: Int = 0,//用户累计充值的游币
        var userCustomData: String = "",//自定义字段
    )

    /**
     * Each lastTestOrderId is 0 when no report exists.
     */
    data class UserCustomDataBean(
        var lastTestOrderId28: Int = 0,//上次测算28星 星千轮报告id没有就是0
        var lastTestOrderId93: Int = 0,//上次测算93数字 数字密码报告id没有就是0
        var hasChange28: Boolean = false,//28星有没有新的测算
        var hasChange93: Boolean = false,//93数字有没有新的测算
        var hasChangeZy: Boolean = false,//紫薇有没有新的测算
    )
}
