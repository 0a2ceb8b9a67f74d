package com.selberen.module_memo

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ralverix.date.TestBackend
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import java.net.HttpURLConnection
import java.net.URL

/** Calls the backend stand-in as another client would, and logs a device in as the app keeps a login. */
object MemoTestUser {
    fun call(path: String, token: String = UserInfoManager.loginToken, body: String? = null): String {
        val c = URL("http://127.0.0.1:${TestBackend.port}$path").openConnection() as HttpURLConnection
        c.setRequestProperty("token", token)
        body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
        return c.inputStream.bufferedReader().readText()
    }

    fun data(path: String) = JsonParser.parseString(call(path)).asJsonObject["data"]

    fun login(device: String) {
        val token = JsonParser.parseString(call("/api/deviceLogin?deviceId=$device", "")).asJsonObject["data"].asString
        val info = JsonParser.parseString(call("/api/token/getUserInfoByToken", token)).asJsonObject["data"]
        UserInfoManager.saveLogin(token, true)
        UserInfoManager.saveUserInfo(Gson().fromJson(info, UserInfoBean.DataBean::class.java))
    }
}
