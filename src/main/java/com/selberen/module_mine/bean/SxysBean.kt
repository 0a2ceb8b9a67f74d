/*
 * Models a zodiac fortune response as a BaseBean subclass that wraps one DataBean, which holds the
 * date, the two sign fields and three SxysDetailBean readings for today, this month and tomorrow.
 * SxysListBean reuses DataBean as its list element type.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

/**
 * 生肖运势
 */
data class SxysBean(
    val data: DataBean
):BaseBean() {
    //生肖运势数据
    data class DataBean(
        //日期
        val date: String,
        //生肖
        val shenxiao: String,
        //属相
        val sx: String,
        //今日运势
        val day: SxysDetailBean,
        //本月运势
        val month: SxysDetailBean,
        //明日运势
        val tomorrow: SxysDetailBean,
    ){
        /**
         * One reading shared by day, month and tomorrow, in which career, money and love each pair
         * an Int star field with a text field.
         */
        data class SxysDetailBean(
            //事业
            val career_star: Int,
            //幸运数字
            val lucky_num: Int,
            //事业运势
            val career_txt: String,
            //幸运贵人
            val lucky_noble: String,
            //财运
            val money_star: Int,
            //财运运势
            val money_txt: String,
            //爱情
            val love_star: Int,
            //爱情运势
            val love_txt: String,
            //幸运颜色
            val lucky_color: String,
            //吉利方位
            val lucky_direction: String,
            //吉利时间
            val time: String,
            //吉利首饰
            val lucky_jewelry: String,
        )
    }
}
