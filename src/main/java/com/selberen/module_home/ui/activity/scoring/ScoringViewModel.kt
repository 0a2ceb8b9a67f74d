/*
 * Runs the four scoring lookups and exposes each result in its own MutableStateFlow, all starting
 * as null. Each method hands the repository's Observable and a callback to handleApiDataObserver.
 * On success the response data goes into that lookup's flow. On error the flow is set back to null
 * and the loading dialog is hidden, so a null value means either no lookup yet or a failed one.
 */
package com.selberen.module_home.ui.activity.scoring

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_home.bean.NameScoringBean
import com.selberen.module_home.bean.XiongJiBean
import kotlinx.coroutines.flow.MutableStateFlow

class ScoringViewModel(app: Application) : BaseViewModel<ScoringRepository>(app) {

    /**
     * Starts at 1. setScoringType accepts any Int without checking it, and the lookups here never
     * read it.
     */
    private var scoringType = 1
    /**
     * These are vars, so anything that replaces a flow object leaves earlier collectors watching
     * the old one.
     */
    var scoringPhoneBean: MutableStateFlow<XiongJiBean.DataBean?> = MutableStateFlow(null)
    var scoringCarBean: MutableStateFlow<XiongJiBean.DataBean?> = MutableStateFlow(null)
    var scoringQQBean: MutableStateFlow<XiongJiBean.DataBean?> = MutableStateFlow(null)
    /**
     * Holds only the contentList from the name response, not the whole DataBean.
     */
    var scoringNameBean: MutableStateFlow<List<NameScoringBean.DataBean.ExpListBean>?> = MutableStateFlow(null)

    /**
     * 功能：手机号测凶吉。
     *
     * @param phone 手机号.
     */
    fun scoringPhone(phone: String) {
        handleApiDataObserver(repository.getPhoneXiongJi(phone),
                object : IApiResult<XiongJiBean> {
                    override fun onSuccess(bean: XiongJiBean) {
                        // A StateFlow does not emit a value equal to the one it already holds, so
                        // repeating a lookup that returns equal data does not notify collectors
                        // again.
                        scoringPhoneBean.value = bean.data
                    }

                    override fun onError(e: Throwable) {
                        // Clearing the previous result means a failed new query cannot leave an
                        // older answer on screen.
                        scoringPhoneBean.value = null
                        onHideLoadingDialog()
                    }
                })
    }

    /**
     * 功能：车牌号测凶吉。
     *
     * @param car 车牌号.
     */
    fun scoringCar(car: String) {
        handleApiDataObserver(repository.getCarXiongJi(car),
                object : IApiResult<XiongJiBean> {
                    override fun onSuccess(bean: XiongJiBean) {
                        scoringCarBean.value = bean.data
                    }

                    override fun onError(e: Throwable) {
                        scoringCarBean.value = null
                        onHideLoadingDialog()
                    }
                })
    }

    /**
     * 功能：QQ号测凶吉。
     *
     * @param qq QQ号.
     */
    fun scoringQQ(qq: String) {
        handleApiDataObserver(repository.getQQXiongJi(qq),
                object : IApiResult<XiongJiBean> {
                    override fun onSuccess(bean: XiongJiBean) {
                        scoringQQBean.value = bean.data
                    }

                    override fun onError(e: Throwable) {
                        scoringQQBean.value = null
                        onHideLoadingDialog()
                    }
                })
    }

    /**
     * 功能：姓名测评。
     *
     * @param xing 姓.
     * @param ming 名.
     */
    fun scoringName(xing: String, ming: String) {
        handleApiDataObserver(repository.scoringName(xing, ming),
                object : IApiResult<NameScoringBean> {
                    override fun onSuccess(bean: NameScoringBean) {
                        // Unlike the other three lookups, this stores a list pulled out of data.
                        scoringNameBean.value = bean.data.contentList
                    }

                    override fun onError(e: Throwable) {
                        scoringNameBean.value = null
                        onHideLoadingDialog()
                    }
                })
    }

    fun getScoringType(): Int {
        return scoringType
    }

    fun setScoringType(scoringType: Int) {
        this.scoringType = scoringType
    }

}
