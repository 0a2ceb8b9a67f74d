package com.selberen.library_business.bean.almanac

import com.selberen.library_network.bean.BaseBean

/**
 * Fields are non-null Strings with no defaults, so the parsed payload must carry every almanac
 * field under these exact names.
 */
data class AlmanacBean(
    val data: DataBean
) : BaseBean() {
    /**
     * 黄历数据
     * @param wxcy 五行
     * @param ganzhi 干支
     * @param gongli 公历
     * @param shengxiao 生肖
     * @param yi 宜
     * @param nongli 农历
     * @param ji 忌
     * @param chongsha  冲煞
     * @param pzbj 彭祖百忌
     * @param xsyj 星宿择吉
     * @param nayin 纳音
     * @param tszf 太岁值方
     * @param jsyq 今日宜求
     * @param zhishen 值神
     */
    data class DataBean(
        val wxcy: String,
        val ganzhi: String,
        val gongli: String,
        val shengxiao: String,
        val yi: String,
        val nongli: String,
        val ji: String,
        val chongsha: String,
        val pzbj: String,
        val xsyj: String,
        val nayin: String,
        val tszf: String,
        val jsyq: String,
        val zhishen: String
    )
}
