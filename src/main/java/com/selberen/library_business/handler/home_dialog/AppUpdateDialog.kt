/*
 * Checks the server's system configuration for a newer app version and, if one exists, starts an
 * in-app APK download through DownloadManager. needShowDialog stores the configuration in a field,
 * and showDialog reads that field later, so showDialog does nothing unless a check has stored it
 * first. At priority 999 this is the highest-ranked dialog here.
 */
package com.selberen.library_business.handler.home_dialog

import android.app.Activity
import android.content.Context

import com.azhon.appupdate.manager.DownloadManager
import com.selberen.library_business.R
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_common.util.PackageUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AppUpdateDialog(context: Context) : AbsHomeDialog(context) {

    private var mSystemConfigurationResultBean: SystemConfigurationResultBean? = null

    override fun needShowDialog(): Observable<Boolean> {
        // The check emits one boolean and then completes. If the bean or its appVersion is null,
        // or the request fails (its error consumer is empty), nothing is emitted, so
        // handleShowDialog never reacts and the chain stops here.
        return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            val observable = SystemConfigurationManager.getSystemConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe(Consumer { it: SystemConfigurationResultBean? ->
                try {
                    if (it != null) {
                        val appVersionBeanX = it.appVersion
                        if (appVersionBeanX != null) {
                            mSystemConfigurationResultBean = it
                            val nowVersionCode =
                                PackageUtil.getPackageVersionCode(context)
                            // For example, with showUpdate true, installed code 10 and newest code
                            // 12, the result is true. With newest code 10 it is false.
                            val needShowUpdateDialog = appVersionBeanX.showUpdate &&
                                    nowVersionCode < appVersionBeanX.newestVersion.versionCode
                            emitter.onNext(needShowUpdateDialog)
                            emitter.onComplete()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onError(e)
                }
            }, Consumer { throwable: Throwable? -> })
        })
    }

    override fun showDialog() {
        // DownloadManager.Builder needs an Activity, so any other Context silently skips the
        // update.
        if (mSystemConfigurationResultBean == null || context !is Activity) {
            return
        }
        val nowVersionCode =
            PackageUtil.getPackageVersionCode(context)
        val builder = DownloadManager.Builder(context as Activity)
        builder.apkUrl(mSystemConfigurationResultBean!!.appVersion!!.newestVersion.downloadUrl)
            .apkName(PackageUtil.getPackageName(context) + ".apk")
            .smallIcon(R.mipmap.business_logo)
            .apkVersionCode(mSystemConfigurationResultBean!!.appVersion!!.newestVersion.versionCode)
            .apkVersionName(mSystemConfigurationResultBean!!.appVersion!!.newestVersion.versionName)
            .apkSize(mSystemConfigurationResultBean!!.appVersion!!.newestVersion.packageSize)
            .apkDescription(mSystemConfigurationResultBean!!.appVersion!!.newestVersion.updateContent)
            .forcedUpgrade(nowVersionCode < mSystemConfigurationResultBean!!.appVersion!!.lowestVersion.versionCode)
        val manager = builder.build()
        // The download starts only if build() returned a manager.
        manager?.download()
    }

    override fun getPriority(): Int {
        return 999
    }
}
