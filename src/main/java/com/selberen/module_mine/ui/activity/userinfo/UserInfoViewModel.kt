/*
 * Lets a user change avatar and nickname, and handles logout by falling back to a device-id login.
 * Avatar upload runs in stages: fetch OSS upload parameters, upload the file on a new thread with
 * a signer that asks the server for each signature, then send the resulting public URL to the
 * profile API. Nickname and avatar changes both chain a fresh user-info fetch, store the result in
 * UserInfoManager and report the outcome through apiState. Logout clears local login, signs out of
 * HMS, then logs in by Android id and refetches user info before running the caller's block.
 */
package com.selberen.module_mine.ui.activity.userinfo

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.event.account.LogoutEvent
import com.selberen.library_business.helper.HmsReflectHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.DeviceUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_network.bean.BaseStringDataBean
import com.selberen.module_mine.bean.OssParamsBean
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus

class UserInfoViewModel(app: Application) : BaseViewModel<UserInfoRepository>(app) {

    /**
     * Set true after a profile change is saved and the user info refreshed; false when the upload
     * or API call fails.
     */
    var apiState = MutableLiveData<Boolean>()

    fun uploadAvatar(file: File) {
        // The limit is 1,048,576 bytes: a file of exactly 1 MB passes, and one byte more is
        // rejected before any request is made.
        if (file.length() > 1024 * 1024) {
            ToastUtil.show("图片大小不能大于1M")
            return
        }
        handleApiDataObserver(repository.getOssParams(), object : IApiResult<OssParamsBean> {
            override fun onSuccess(bean: OssParamsBean) {
                // A new thread is used because uploadOssFile blocks until the upload ends.
                Thread { uploadOssFile(file, bean.data) }.start()
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * The object key and the public URL share the same random UUID, so the URL built on success
     * points at the uploaded object.
     */
    fun uploadOssFile(file: File, ossParams: OssParamsBean.DataBean) {
        val randomUUID = UUID.randomUUID().toString()
        val ossCustomSignerCredentialProvider =
            object : OSSCustomSignerCredentialProvider() {
                override fun signContent(content: String?): String? {
                    if (content == null) return null
                    // Each string the SDK needs signed is sent to the server, and the call blocks
                    // the upload until the signature comes back; null content yields no signature.
                    return repository.getOssSign(content).execute().body()!!.data
                }
            }
        val oss = OSSClient(
            LibraryCommon.context,
            "https://" + ossParams.endpoint,
            ossCustomSignerCredentialProvider
        )
        val put =
            PutObjectRequest(ossParams.bucket, ossParams.dir + randomUUID + ".jpg", file.absolutePath)
        put.progressCallback =
            OSSProgressCallback { _: PutObjectRequest?, currentSize: Long, totalSize: Long ->
                Log.d(
                    "PutObject",
                    "currentSize: $currentSize totalSize: $totalSize"
                )
            }

        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                val url = "https://" + ossParams.bucket + "." + ossParams.endpoint + "/" + ossParams.dir + randomUUID + ".jpg"
                modifyAvatar(url)
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                // 请求异常
                clientExcepion?.printStackTrace()
                // 服务异常
                serviceException?.let {
                    Log.e("ErrorCode", it.errorCode ?: "")
                    Log.e("RequestId", it.requestId ?: "")
                    Log.e("HostId", it.hostId ?: "")
                    Log.e("RawMessage", it.rawMessage ?: "")
                }
                // postValue is used since this callback may run off the main thread, where
                // setValue would throw.
                apiState.postValue(false)
            }
        })
        // Blocks the worker thread started in uploadAvatar until one of the callbacks has run.
        task.waitUntilFinished() // 阻塞等待
    }

    fun modifyAvatar(url: String) {
        // Needs a logged-in user; the update is chained to getUserInfo so the stored copy carries
        // the new avatar.
        handleApiDataObserver(
            repository.modifyUserAvatar(
                url, UserInfoManager.getUserInfo()!!.id
            )
                .beanFlatMap { ApiManager.api.getUserInfo() },
            object : IApiResult<UserInfoBean> {
                override fun onSuccess(bean: UserInfoBean) {
                    UserInfoManager.saveUserInfo(bean.data)
                    apiState.value = true
                }

                override fun onError(e: Throwable) {
                    apiState.value = false
                }
            }
        )
    }

    /**
     * Same flow as modifyAvatar, except the caller supplies the user id.
     */
    fun modifyNickName(nickName: String, userId: Int) {
        handleApiDataObserver(
            repository.modifyUserNickName(nickName, userId).beanFlatMap {
                ApiManager.api.getUserInfo()
            },
            object : IApiResult<UserInfoBean> {
                override fun onSuccess(bean: UserInfoBean) {
                    UserInfoManager.saveUserInfo(bean.data)
                    apiState.value = true
                }

                override fun onError(e: Throwable) {
                    apiState.value = false
                }
            }
        )
    }

    /**
     * block runs only after the refreshed user info is saved; on error nothing runs.
     */
    private fun getUserInfo(block: () -> Unit) {
        handleApiDataObserver(ApiManager.api.getUserInfo(), object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                UserInfoManager.saveUserInfo(bean.data)
                block()
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    fun loginByDevice(block: () -> Unit) {
        handleApiDataObserver(repository.loginByDeviceId(
            DeviceUtil.getAndroidId(getApplication())
        ), object : IApiResult<BaseStringDataBean> {
            override fun onSuccess(bean: BaseStringDataBean) {
                // Saves the returned string through saveLogin, then fetches the profile so block
                // runs only once a full user is stored.
                UserInfoManager.saveLogin(bean.data, false)
                getUserInfo(block)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, false, false, false)
    }

    fun logout(block: () -> Unit) {
        // The id is read before clearLogin so the LogoutEvent can still name the user who left.
        val userId = UserInfoManager.getUserId()
        UserInfoManager.clearLogin()
        // Both HMS callbacks are empty, so an HMS sign-out result does not affect the device login
        // that follows.
        HmsReflectHelper.logout(
            getApplication(),
            {},
            { e: Exception -> }
        )
        loginByDevice {
            EventBus.getDefault().post(LogoutEvent(userId))
            block()
        }
        // Posted at once, without waiting for loginByDevice; when that login completes it posts
        // the event again before block.
        EventBus.getDefault().post(LogoutEvent(userId))
    }

}
