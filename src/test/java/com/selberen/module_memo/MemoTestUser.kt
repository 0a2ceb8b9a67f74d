/*
 * Sends raw HTTP requests to the local test backend's port, carrying a token header that defaults
 * to the logged-in user's, and reads the "data" field of the JSON answer.
 */
package com.selberen.module_memo

import com.google.gson.JsonParser
import com.ralverix.date.TestBackend
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import java.net.HttpURLConnection
import java.net.URL

/** Calls the backend stand-in as another client would. */
object MemoTestUser {
    fun call(path: String, token: String = UserInfoManager.loginToken, body: String? = null): String {
        val c = URL("http://127.0.0.1:${TestBackend.port}$path").openConnection() as HttpURLConnection
        c.setRequestProperty("token", token)
        // A request with no body is sent as a GET. Setting doOutput and writing a body turns it
        // into a POST.
        body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * The answer must be a JSON object. Otherwise asJsonObject throws.
     */
    fun data(path: String) = JsonParser.parseString(call(path)).asJsonObject["data"]
}
