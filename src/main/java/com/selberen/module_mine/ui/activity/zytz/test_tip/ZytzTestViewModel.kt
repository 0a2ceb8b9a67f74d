/*
 * Fetches the user profile, the gold price and id of the "physique" test, and the user's saved
 * "physique" record through the repository. It stores the results in the fields below, which
 * callers can read once a call succeeds.
 */
package com.selberen.module_mine.ui.activity.zytz.test_tip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_mine.bean.TestRecordBean
import com.selberen.library_business.bean.test.TestSpendBean
import kotlinx.coroutines.flow.MutableStateFlow

class ZytzTestViewModel(app: Application): BaseViewModel<ZytzTestViewRepository>(app) {

    var recordId = 0
    var zytzTestSpendId = 0
    val record = MutableLiveData("")
    /**
     * Starts at 0, so collectors see 0 until getTestSpend finds the entry.
     */
    val zytzTestSpendGold = MutableStateFlow(0)

    fun getUserInfo(){
        handleApiDataObserver(repository.getUserInfo(),object : IApiResult<UserInfoBean>{
            override fun onSuccess(bean: UserInfoBean) {
                UserInfoManager.saveUserInfo(bean.data)
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    fun getTestSpend(){
        handleApiDataObserver(repository.getTestSpend(), object : IApiResult<TestSpendBean>{
            override fun onSuccess(bean: TestSpendBean) {
                bean.data.forEach {
                    if (it.version == "physique") {
                        zytzTestSpendGold.value = it.gold
                        zytzTestSpendId = it.id
                        // Leaves onSuccess at the first "physique" entry; with two such entries
                        // only the first one's gold and id are kept. No match leaves both fields
                        // unchanged.
                        return
                    }
                }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    fun getTestRecord(block:(record: String)->Unit){
        // The loading dialog is hidden in both callbacks, but block runs only on success.
        onShowLoadingDialog()
        handleApiDataObserver(repository.getTestRecord("physique"),object : IApiResult<TestRecordBean>{
            override fun onSuccess(bean: TestRecordBean) {
                onHideLoadingDialog()
                if (bean.data != null) {
                    recordId = bean.data.id
                    record.value = bean.data.topicRecord
                } else {
                    // When there is no record, the id is reset to 0 and block receives an empty
                    // string.
                    recordId = 0
                    record.value = ""
                }
                block(record.value!!)
            }

            override fun onError(e: Throwable) {
                onHideLoadingDialog()
            }
        })
    }
}
