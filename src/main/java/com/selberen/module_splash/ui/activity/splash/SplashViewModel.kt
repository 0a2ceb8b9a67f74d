/*
 * Runs the network calls that start the app from the splash screen and publishes the results to
 * the screen through three LiveData fields. appStart fires a client-IP update and, depending on
 * whether a login is stored, either fetches user info or logs in by device and then fetches it.
 * getSystemConfiguration shares a retry counter across its attempts, and if no login token is
 * stored it logs in by device before publishing the advert and configuration states. Every request
 * goes through handleApiDataObserver with the same three false flags.
 */
package com.selberen.module_splash.ui.activity.splash

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.viewmodel.BaseErrorViewModel
import com.selberen.library_common.util.DeviceUtil
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseStringDataBean

class SplashViewModel(app: Application) : BaseErrorViewModel<SplashRepository>(app) {
    /**
     * The screen observes this countdown; only setCountDown writes it, passing the number through
     * unchanged.
     */
    val skipCountDown = MutableLiveData<Int>()
    /**
     * Holds the configuration's advertState, or false once configuration retries run out.
     */
    val advertState = MutableLiveData<Boolean>()
    /**
     * True after configuration succeeds (and after the device login when no token was stored);
     * false once retries are exhausted.
     */
    val systemConfigurationState = MutableLiveData<Boolean>()

    /**
     * Counts failed configuration attempts; onSuccess resets it to 0, so each later successful
     * call gives a fresh budget.
     */
    private var retryCount = 0
    /**
     * With 3, a request that keeps failing is sent four times: failures at counts 0, 1 and 2
     * schedule retries, and the failure at count 3 publishes false.
     */
    private val MAX_RETRY_COUNT = 3

    init {
        // Assigned here so every method below can dereference repository with !!.
        repository = SplashRepository()
    }

    //启动接口
    fun appStart() {
        repository!!.let {
            // Only success continues the chain; this callback has no onError, so a failure stops
            // startup here.
            handleApiDataObserver(it.appStart(), object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    // The IP update is not awaited and its result is ignored, so it runs alongside
                    // the login branch.
                    updateClientIp()
                    if(UserInfoManager.checkLogin()){//用户是否登录过
                        getUserInfo()
                    }else{
                        loginByDevice()
                    }
                }
            }, false, false, false)
        }
    }

    //更新客户端地址
    fun updateClientIp() {
        repository!!.let {
            handleApiDataObserver(it.updateClientIp(), object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                }
            }, false, false, false)
        }
    }

    //获取用户信息
    fun getUserInfo() {
        repository!!.let {
            handleApiDataObserver(it.getUserInfo(), object : IApiResult<UserInfoBean> {
                override fun onSuccess(bean: UserInfoBean) {
                    // Saves the profile only; no LiveData is touched, so observers get no signal
                    // from this path.
                    UserInfoManager.saveUserInfo(bean.data)
                }
            }, false, false, false)
        }
    }

    //通过设备登录
    fun loginByDevice() {
        repository!!.let {
            handleApiDataObserver(it.loginByDeviceId(DeviceUtil.getAndroidId(getApplication())),
                object : IApiResult<BaseStringDataBean> {
                    override fun onSuccess(bean: BaseStringDataBean) {
                        //保存Token
                        UserInfoManager.saveLogin(bean.data, false)
                        //获取用户信息
                        getUserInfo()
                    }
                }, false, false, false)
        }
    }


    //第一次通过设备登录
    fun firstLoginByDevice() {
        repository!!.let {
            handleApiDataObserver(it.loginByDeviceId(DeviceUtil.getAndroidId(getApplication())),
                object : IApiResult<BaseStringDataBean> {
                    // Unlike loginByDevice, success re-enters appStart, so the whole startup chain
                    // runs again with the saved token.
                    override fun onSuccess(bean: BaseStringDataBean) {
                        //保存Token
                        UserInfoManager.saveLogin(bean.data, false)
                        //启动接口
                        appStart()
                    }
                }, false, false, false)
        }
    }


    //获取系统配置
    fun getSystemConfiguration() {
        handleApiDataObserver(
            SystemConfigurationManager.getSystemConfiguration(),
            object : IApiResult<SystemConfigurationResultBean> {
                override fun onSuccess(bean1: SystemConfigurationResultBean) {
                    retryCount = 0
                    // Decides whether a device login must finish before the states are published.
                    if (UserInfoManager.loginToken.isEmpty()) {
                        repository!!.let { repo ->
                            handleApiDataObserver(
                                repo.loginByDeviceId(
                                    DeviceUtil.getAndroidId(
                                        getApplication()
                                    )
                                ),
                                object : IApiResult<BaseStringDataBean> {
                                    // The inner login has no onError, so if it fails neither state
                                    // is set by this code.
                                    override fun onSuccess(bean: BaseStringDataBean) {
                                        // bean1 is the configuration result captured from the
                                        // outer callback. The login token is saved before the
                                        // configuration is published.
                                        UserInfoManager.saveLogin(bean.data, false)
                                        advertState.value = bean1.advertState
                                        systemConfigurationState.value = true
                                    }
                                }, false, false, false
                            )
                        }
                    } else {
                        advertState.value = bean1.advertState
                        systemConfigurationState.value = true
                    }
                }

                // Only this request overrides onError; the other calls here leave failures to
                // IApiResult's default.
                override fun onError(e: Throwable) {
                    if (retryCount < MAX_RETRY_COUNT) {
                        retryCount++
                        Handler(Looper.getMainLooper()).postDelayed({
                            getSystemConfiguration()
                        }, 2000)

                    } else {
                        // Both flags turn false, so observers still receive a result when
                        // configuration never loads.
                        advertState.value = false
                        systemConfigurationState.value = false
                    }
                }
            }, false, false, false
        )
    }


    //设置倒计时
    fun setCountDown(countDown: Int) {
        // LiveData.value must be set on the main thread.
        skipCountDown.value = countDown
    }
}
