/*
 * ViewModel behind the account profile screen, handling avatar upload, nickname change, device-id
 * login and logout. An avatar goes through uploadAvatar, which fetches upload parameters, then
 * uploadOssFile on a background thread, then modifyAvatar once the object store accepts the file.
 * Avatar and nickname changes both end by re-reading the user profile, storing it in
 * UserInfoManager and reporting through apiState. Logout clears the session, then logs in again by
 * device id before running its caller's block.
 */
package com.selberen.module_account.ui.activity.userinfo

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.event.account.LogoutEvent
import com.selberen.library_business.event.account.VipStateChangeEvent
import com.selberen.library_business.helper.HmsReflectHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.DeviceUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_network.bean.BaseStringDataBean
import com.selberen.module_account.bean.OssParamsBean
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus

class UserInfoViewModel(app: Application) :
    BaseViewModel<UserInfoRepository>(app) {

    //修改用户信息的状态
    var apiState = MutableLiveData<Boolean>()

    //修改用户头像
    fun uploadAvatar(file: File) {
        // The limit is 1024 * 1024 = 1,048,576 bytes, so a file of exactly that size passes; one
        // byte more shows a toast and sends no request.
        if (file.length() > 1024 * 1024) {
            ToastUtil.show("图片大小不能大于1M")
            return
        }
        handleApiDataObserver(
            repository!!.getOssParams(),
            object : IApiResult<OssParamsBean> {
                override fun onSuccess(bean: OssParamsBean) {
                    // A fresh thread is started on each successful parameter fetch.
                    Thread { uploadOssFile(file, bean.data) }.start()
                }

                override fun onError(e: Throwable) {

                }
            })
    }

    //上传阿里OSS
    fun uploadOssFile(file: File, ossParams: OssParamsBean.DataBean) {
        // The same uuid names the stored object and builds the public URL later, so the URL sent
        // to the server points at the uploaded file.
        val uuid: String = UUID.randomUUID().toString()
        val ossProvider: OSSCredentialProvider =
            object : OSSCustomSignerCredentialProvider() {
                // The OSS SDK calls this with the string to sign; the signature comes from the
                // server through a blocking execute(), so this runs on the SDK's worker thread.
                // Null content returns null without a request.
                override fun signContent(content: String?): String? {
                    if (content == null) {
                        return null
                    }
                    val httpByteResp = repository!!.getOssSign(content).execute()
                    val data = httpByteResp.body()!!.data
                    return data
                }
            }
        // The endpoint in the parameters is a bare host, so the scheme is added here.
        val endpoint = "https://${ossParams.endpoint}"
        //创建oss对象
        val ossClient = OSSClient(LibraryCommon.context, endpoint, ossProvider)
        // 构造上传请求。
        val put: PutObjectRequest =
            PutObjectRequest(ossParams.bucket, ossParams.dir + uuid + ".jpg", file.absolutePath)
        // 异步上传时可以设置进度回调。
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
        }
        val task = ossClient.asyncPutObject(put, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                var url =
                    "https://${ossParams.bucket}.${ossParams.endpoint}/${ossParams.dir}${uuid}.jpg"
                modifyAvatar(url)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                // 请求异常。
                clientExcepion?.printStackTrace()
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                }
                // postValue is used because this callback may run off the main thread.
                apiState.postValue(false)
            }
        })
        // waitUntilFinished blocks the calling thread until the upload ends and its callback has
        // run, so uploadOssFile is called on its own thread, not the main one.
        task.waitUntilFinished() // 可以等待任务完成。
    }

    //上传头像url
    fun modifyAvatar(url: String) {
        // A logged-in user is required here; a null userInfo throws.
        val userInfo = UserInfoManager.userInfo!!
        // beanFlatMap chains a fresh profile fetch after the avatar change, so onSuccess receives
        // the updated UserInfoBean rather than the change response.
        handleApiDataObserver(repository!!.modifyUserAvatar(url, userInfo.id).beanFlatMap {
            //再请求一次用户信息
            ApiManager.api.getUserInfo()
        }, object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                //保存用户信息
                UserInfoManager.saveUserInfo(bean.data)
                apiState.value = true //修改成功
            }

            override fun onError(e: Throwable) {
                apiState.value = false
            }
        })
    }

    /**
     * Same chain as modifyAvatar, but the caller supplies the user id.
     */
    fun modifyNickName(nickName: String, userId: Int) {
        handleApiDataObserver(repository!!.modifyUserNickName(nickName, userId).beanFlatMap {
            //再请求一次用户信息
            ApiManager.api.getUserInfo()
        }, object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                //保存用户信息
                UserInfoManager.saveUserInfo(bean.data)
                apiState.value = true
            }

            override fun onError(e: Throwable) {
                apiState.value = false
            }
        })
    }

    /**
     * The block runs only after the fetched profile is saved; on error it never runs.
     */
    private fun getUserInfo(block: () -> Unit) {
        handleApiDataObserver(ApiManager.api.getUserInfo(), object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                //保存用户信息
                UserInfoManager.saveUserInfo(bean.data)
                block()
            }

            override fun onError(e: Throwable) {

            }
        })
    }


    /**
     * 使用设备id登录
     */
    fun loginByDevice(block: () -> Unit) {
        // The Android ID is the login key. On success the token is stored first, so the following
        // profile fetch is made under that new login.
        handleApiDataObserver(repository!!.loginByDeviceId(DeviceUtil.getAndroidId(getApplication())),
            object : IApiResult<BaseStringDataBean> {
                override fun onSuccess(bean: BaseStringDataBean) {
                    //保存token
                    UserInfoManager.saveLogin(bean.data, false)
                    getUserInfo(block)
                }
            }, false, false, false)
    }

    /**
     * 退出登录
     */
    fun logout(block: () -> Unit) {
        // VIP state and user id are read before clearLogin wipes them, so they can be compared
        // with the state after the device login.
        val isVipOld = UserInfoManager.isVip()
        val userId = UserInfoManager.getUserId()
        UserInfoManager.clearLogin()
        HmsReflectHelper.logout(getApplication(), {}, {})
        // This block runs only once the device login and profile fetch both succeed, and it posts
        // VipStateChangeEvent only if VIP status differs from before.
        loginByDevice {
            EventBus.getDefault().post(LogoutEvent(userId))
            val isVip = UserInfoManager.isVip()
            if (isVip != isVipOld) EventBus.getDefault().post(VipStateChangeEvent(isVip))
            block()
        }
        // Posted right away, without waiting for the device login to finish.
        EventBus.getDefault().post(LogoutEvent(userId))
    }

}
