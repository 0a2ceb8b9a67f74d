/*
 * Fetches the MBTI test result for one version as an RxJava Observable, straight from the module's
 * API, with no caching or mapping in between.
 */
package com.selberen.module_mine.ui.activity.mbti.test_result

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.MbtiTestResultBean
import io.reactivex.Observable

/**
 * 获取mbti测试结果
 */
class MbtiTestResultRepository : BaseRepository() {
    fun getMbtiTestResult(version: String): Observable<MbtiTestResultBean> {
        return MineApiManager.api.getMbtiTestResult(version)
    }
}
