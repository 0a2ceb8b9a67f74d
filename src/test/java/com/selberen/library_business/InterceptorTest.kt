/*
 * Checks the headers MyInterceptor puts on outgoing OkHttp requests by sending them to an
 * in-process HttpServer on a loopback port and reading back what arrived. setUp sets the
 * interceptor's private static `instance` to null through reflection, so that getInstance builds a
 * fresh one. It also saves the login token and starts the server. tearDown stops the server and
 * puts the saved token and instance back. Each send builds a new client around the interceptor,
 * makes one call and takes one header set from the queue that the server handler fills.
 */
package com.selberen.library_business

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the backend receives from every request of the app: MyInterceptor's headers, seen on a local server. */
@RunWith(RobolectricTestRunner::class)
class InterceptorTest {

    private lateinit var app: Application
    private lateinit var server: HttpServer
    /**
     * Filled on the server's handler thread and drained by send on the test thread; the blocking
     * queue lets send wait for the handler.
     */
    private val received = LinkedBlockingQueue<Headers>()
    /**
     * Reflection on the private static field; if the field is renamed, this throws when the test
     * class is constructed.
     */
    private val instanceField = MyInterceptor::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private var appInstance: Any? = null
    private var appLoginToken = ""

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // The interceptor is a process-wide singleton that keeps what it read: this test uses a new one and then
        // gives the app back its own.
        appInstance = instanceField.get(null)
        instanceField.set(null, null)
        appLoginToken = UserInfoManager.loginToken
        // Port 0 lets the system pick a free port, which send reads back from server.address.port;
        // backlog 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestHeaders)
            // A length of -1 means no response body; closing the exchange ends the response so
            // that execute() in send can return.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        UserInfoManager.loginToken = appLoginToken
        instanceField.set(null, appInstance)
    }

    /**
     * The caller's "token" header is set on purpose: the test shows that the interceptor replaces
     * it with the login token, or drops it when the login token is blank.
     */
    private fun send(callerToken: String): Headers {
        val client = OkHttpClient.Builder().addInterceptor(MyInterceptor.getInstance()).build()
        val request = Request.Builder()
            .url("http://127.0.0.1:${server.address.port}/api")
            .header("token", callerToken)
            .build()
        client.newCall(request).execute().close()
        // Waits at most five seconds; a null from poll makes !! throw, so a missing request fails
        // the test instead of hanging it.
        return received.poll(5, TimeUnit.SECONDS)!!
    }

    @Test
    fun requestsCarryAppHeadersDeviceOnlyOnceAllowedAndOnlyTheLoginToken() {
        MyInterceptor.getInstance().setHuaweiPushToken("push-1")
        // A single space counts as blank, so the first request carries no token header at all.
        UserInfoManager.loginToken = " "

        val first = send("stale")
        assertEquals("application/json", first.getFirst("content-type"))
        assertEquals("1.0.0", first.getFirst("versionname"))
        assertEquals("1.0.0", first.getFirst("host-version"))
        assertEquals("com.ralverix.date", first.getFirst("packagename"))
        assertEquals("ralverix_date", first.getFirst("host-app-name"))
        assertEquals("android", first.getFirst("device-platform"))
        for (name in listOf("device-id", "device-system", "device-brand", "device-model")) {
            assertEquals(name, "", first.getFirst(name))
        }
        // No channel in the manifest: no Huawei push token; a blank login token sends no token at all.
        assertEquals("", first.getFirst("channel"))
        assertNull(first["huawei-push-token"])
        assertNull(first["token"])

        // The channel meta-data is added only after the first request, and the second request
        // shows it, so the first request does not fix the channel.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("UMENG_CHANNEL", "huawei") }
        // Device headers stay empty strings until this flag is set.
        MyInterceptor.getInstance().setAccessDeviceEnabled(true)
        UserInfoManager.loginToken = "login-1"

        val second = send("stale")
        // The header is read as a list: a one-element list proves the caller's "stale" was
        // replaced, not sent alongside the login token.
        assertEquals(listOf("login-1"), second["token"])
        assertEquals("huawei", second.getFirst("channel"))
        assertEquals("push-1", second.getFirst("huawei-push-token"))
        assertEquals(Build.VERSION.RELEASE, second.getFirst("device-system"))
        assertEquals(Build.BRAND, second.getFirst("device-brand"))
        assertEquals(Build.MODEL, second.getFirst("device-model"))
        val deviceId = second.getFirst("device-id")
        assertTrue(deviceId.isNotEmpty())
        // The device id stays the same from request to request.
        assertEquals(deviceId, send("").getFirst("device-id"))
    }
}
