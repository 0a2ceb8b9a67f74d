/*
 * ARouter service contract for reporting a daily-task event: the caller picks one of the four
 * DailyType kinds and passes an integer argument for the implementation to apply.
 */
package com.selberen.library_business.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IDailyTaskProvider : IProvider {

    //每日任务类型
    enum class DailyType {
        //阅读章节
        READ_CHAPTER,

        //阅读时长
        READ_TIME,

        //写评论
        WRITE_COMMENT,

        //激励广告
        WATCH_REWARD_ADVERT,
    }

    fun handleDailyTask(
        type: DailyType,
        arg: Int
    )

}
