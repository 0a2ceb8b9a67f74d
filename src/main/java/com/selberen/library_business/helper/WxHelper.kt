/*
 * Wraps one shared WeChat IWXAPI instance for login, payment and sharing requests. initWxApi must
 * run first to create and register the API. Every public action except getWxApi and shareWebUrl's
 * empty-argument check goes through checkWxInstalled, which shows a toast and returns false when
 * the API was never initialized or WeChat is not installed. Share calls build a WXMediaMessage,
 * tag the request with a timestamped transaction string and choose the chat or timeline scene from
 * the share type constants. The boolean results only say whether a request was handed to the SDK.
 */
package com.selberen.library_business.helper

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

class WxHelper {

    companion object {
        /**
         * Values for the type argument of the share methods. Any other value leaves the request's
         * scene unset.
         */
        const val SHARE_TYPE_SESSION = 1
        const val SHARE_TYPE_FRIEND_GROUP = 2

        /**
         * Returns the prefix followed by the current millis, for example "img" plus the millis
         * digits. A null prefix gives just the millis.
         */
        @JvmStatic
        private fun buildTransaction(type: String?): String {
            return if (type == null) System.currentTimeMillis()
                .toString() else type + System.currentTimeMillis()
        }

        @JvmStatic
        private fun checkShareVersionValid(): Boolean {
            // Image sharing by file path is allowed only when the installed WeChat reports a
            // support level at or above this fixed threshold.
            val timeLineSupported = wxApi.wxAppSupportAPI >= 0x27000D00 //是否支持分享图像
            return timeLineSupported
        }

        //安卓版本检查已停用，始终通过
        private fun checkAndroidNotBelowN(): Boolean {
            return true
        }

        /**
         * Set only by initWxApi. Calling getWxApi before that throws, because the lateinit
         * property is unset; checkWxInstalled tests isInitialized before using it.
         */
        private lateinit var wxApi: IWXAPI

        /**
         * 微信分享 获取fileProvider uri
         *
         * @param context
         * @param file
         * @return
         */
        @JvmStatic
        private fun getFileUri(context: Context, file: File?): String? {
            // A null or nonexistent file yields null, and shareImage then stops with false.
            if (file == null || !file.exists()) {
                return null
            }
            val packageName = PackageUtil.getPackageName(context)
            // The authority is the app's package name plus ".fileprovider", so a provider must be
            // declared under that authority. Read access is then granted to the WeChat package so
            // it can open the content URI.
            val imageUri = FileProvider.getUriForFile(context, "$packageName.fileprovider", file)
            context.grantUriPermission("com.tencent.mm", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return imageUri.toString()
        }

        @JvmStatic
        fun getWxApi(): IWXAPI {
            return wxApi
        }

        @JvmStatic
        fun initWxApi(application: Application, appId: String) {
            // Creates the API with the application context and registers the app id; this must
            // happen once before any request is sent.
            wxApi = WXAPIFactory.createWXAPI(application, appId, true)
            wxApi.registerApp(appId)
        }

        @JvmStatic
        fun checkWxInstalled(): Boolean {
            if (!::wxApi.isInitialized) {
                ToastUtil.show("微信SDK初始化失败")
                return false
            }
            if (!wxApi.isWXAppInstalled) {
                ToastUtil.show("请先安装微信客户端")
                return false
            }
            return true
        }

        @JvmStatic
        fun wxlogin(): Boolean {
            val check = checkWxInstalled()
            if (!check) return false
            val req = SendAuth.Req()
            // Asks for user-info scope; the authorization result is not returned by this method.
            req.scope = "snsapi_userinfo"
            wxApi.sendReq(req)
            return true
        }

        /**
         * Sends a payment request whose fields are copied unchanged from the caller's arguments.
         * If the install check fails, no request is sent and nothing is reported.
         */
        @JvmStatic
        fun sendReq(
            appid: String,
            partnerId: String,
            prepayId: String,
            nonceStr: String,
            timestamp: String,
            sign: String,
            packageVal: String
        ) {
            val check = checkWxInstalled()
            if (!check) return
            val req = PayReq()
            //应用ID
            req.appId = appid
            req.partnerId = partnerId
            //预支付交易会话ID
            req.prepayId = prepayId
            //随机字符串
            req.nonceStr = nonceStr
            //时间戳
            req.timeStamp = timestamp
            //签名
            req.sign = sign
            req.packageValue = packageVal
            wxApi.sendReq(req)
        }

        /**
         * 分享图片到微信
         *
         * @param type 1:分享至会话  2:分享至朋友圈
         * @param bitmap 传入的bitmap如果不为空 则使用bitmap，不使用图片文件
         * @param filePath 如果传入了bitmap, 则使用传入的bitmap, 传入的本地image path
         * @param thumbWidth 缩略图的宽
         * @param thumbHeight 缩略图的高
         * @return
         */
        @JvmStatic
        fun shareImage(context: Context, type: Int, bitmap: Bitmap?, filePath: String? = null, thumbWidth: Int, thumbHeight: Int): Boolean {
            val check = checkWxInstalled()
            if (!check) return false
            // tempBitmap becomes the source for the thumbnail: either the caller's bitmap or the
            // one decoded from filePath.
            var tempBitmap: Bitmap? = bitmap
            try {
                var imageObj: WXImageObject?
                if (tempBitmap == null) {
                    // With neither a bitmap nor a path there is nothing to share, so it returns
                    // false.
                    filePath ?: return false
                    //只能本地分享
                    if (!checkAndroidNotBelowN()) {
                        ToastUtil.show("安卓版本过低")
                        return false
                    }
                    //分享图片限制微信版本
                    if (!checkShareVersionValid()) {
                        ToastUtil.show("微信版本过低，请升级微信")
                        return false
                    }
                    val file = File(filePath)
                    val imagePath = getFileUri(context, file) ?: return false
                    imageObj = WXImageObject()
                    imageObj.imagePath = imagePath
                    // The file is referenced by content URI for the full image and decoded here
                    // only to build the thumbnail.
                    tempBitmap = BitmapFactory.decodeFile(filePath)
                } else {
                    //有bitmap的情况
                    val size = BitmapUtil.bitmap2ByteArray(bitmap!!).size
                    // A bitmap whose encoded bytes exceed 1,048,576 (1024 × 1024) is rejected
                    // instead of being put into the message.
                    if (size > 1024 * 1024) {
                        return false
                    }
                    imageObj = WXImageObject(bitmap)
                }
                val msg = WXMediaMessage()
                msg.mediaObject = imageObj
                // The thumbnail is scaled to the requested size without filtering. If decodeFile
                // returned null, the !! throws and the catch returns false.
                val thumb = Bitmap.createScaledBitmap(tempBitmap!!, thumbWidth, thumbHeight, false)
                if (bitmap != null) {
                    bitmap.recycle()
                }
                msg.thumbData = BitmapUtil.bitmap2ByteArray(thumb)
                val thumbSize = msg.thumbData.size
                // Thumbnails over 32,768 bytes (32 × 1024) are refused, so a large thumbWidth or
                // thumbHeight can make the share fail.
                if (thumbSize > 32 * 1024) {
                    return false
                }
                val req = SendMessageToWX.Req()
                req.transaction = buildTransaction("img")
                req.message = msg
                when (type) {
                    SHARE_TYPE_SESSION -> req.scene = SendMessageToWX.Req.WXSceneSession
                    SHARE_TYPE_FRIEND_GROUP -> req.scene = SendMessageToWX.Req.WXSceneTimeline
                }
                wxApi.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }

        /**
         * 分享webUrl至微信
         *
         * @param type 1:分享至会话  2:分享至朋友圈
         * @param url      分享网页链接
         * @param title    分享标题
         * @param desc     分享描述
         * @param thumb    分享icon的byte[]
         * @return
         */
        @JvmStatic
        fun shareWebUrl(type: Int, url: String, title: String, desc: String, thumb: ByteArray): Boolean {
            // Any empty argument stops the call before the install check, so no toast appears in
            // that case.
            if (url.isEmpty() ||
                title.isEmpty() ||
                desc.isEmpty() ||
                thumb.isEmpty()
            ) {
                return false
            }

            val checkWxInstalled = checkWxInstalled()
            if (!checkWxInstalled) return false
            val webpage = WXWebpageObject()
            webpage.webpageUrl = url //用户设置的网页地址
            val msg = WXMediaMessage(webpage)
            msg.title = title //标题
            msg.description = desc //描述内容
            msg.thumbData = thumb //缩略图
            //构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            when (type) {
                SHARE_TYPE_SESSION -> req.scene = SendMessageToWX.Req.WXSceneSession
                SHARE_TYPE_FRIEND_GROUP -> req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
            //调用api接口发送数据到微信
            wxApi.sendReq(req)
            // true means the request was handed to the SDK, not that the user finished sharing.
            return true
        }

    }


}
