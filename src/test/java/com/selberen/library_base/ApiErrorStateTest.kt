/*
 * Checks how BaseViewModel turns answers from a local HttpServer into load states. Each test sets
 * the server's body and delay. A request goes from Api through Repository.createNetworkObservable
 * into PageViewModel.handleApiDataObserver, which sets state and error. load() runs the main
 * looper until the state leaves null and LOADING. A plain Application keeps the app's own start-up
 * out, so setUp initialises LibraryCommon itself and reports a Wi-Fi network with internet.
 * tearDown stops the server and puts the base-URL property back as it was before this class ran.
 */
package com.selberen.library_base

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.BaseViewModel.LoadState
import com.selberen.library_base.mvvm.exception.CodeException
import com.selberen.library_base.mvvm.exception.LoginTokenInvalidException
import com.selberen.library_common.LibraryCommon
import com.selberen.library_network.api.RetrofitClient
import com.selberen.library_network.bean.BaseListDataBean
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import retrofit2.http.GET

/** How an answer of the backend reaches a page: RetrofitClient's JSON, then BaseViewModel's load states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiErrorStateTest {

    /**
     * A relative path, resolved against the base URL passed in api().
     */
    interface Api {
        @GET("list")
        fun list(): Observable<BaseListDataBean<Double>>
    }

    class Repository : BaseRepository() {
        /**
         * Forwards Retrofit's single result or failure into the observable that
         * createNetworkObservable builds.
         */
        fun load(api: Api): Observable<BaseListDataBean<Double>> = createNetworkObservable {
            api.list().subscribe({ onNext(it) }, { onError(it) })
        }
    }

    class PageViewModel(app: Application) : BaseViewModel<Repository>(app) {
        var result: BaseListDataBean<Double>? = null

        /**
         * With isSetState = true the view model's state follows the request, which load() waits on
         * and the tests assert.
         */
        fun load(api: Api) = handleApiDataObserver(repository.load(api), object : IApiResult<BaseListDataBean<Double>> {
            override fun onSuccess(bean: BaseListDataBean<Double>) {
                result = bean
            }
        }, isSetState = true)
    }

    private lateinit var app: Application
    private lateinit var server: HttpServer
    /**
     * Both are read on the server thread for each request, so a change applies from the next
     * load().
     */
    private var answer = ""
    private var delayMs = 0L
    /**
     * Read when the instance is made, before any test changes it, so tearDown can restore or clear
     * it.
     */
    private val baseUrl: String? = System.getProperty(RetrofitClient.BASE_URL_PROPERTY)

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        LibraryCommon.init(app)
        setInternet(true)
        // Port 0 lets the system choose a free port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            Thread.sleep(delayMs)
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        if (baseUrl == null) System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
        else System.setProperty(RetrofitClient.BASE_URL_PROPERTY, baseUrl!!)
    }

    /**
     * Fresh capabilities with nothing added mean no usable network; the available case adds Wi-Fi
     * transport and the internet capability.
     */
    private fun setInternet(available: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (available) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // Bound to the current active network, where the app's connectivity check looks.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /**
     * The default reads the port at call time.
     */
    private fun api(port: Int = server.address.port): Api {
        // this server, not the backend stand-in that other tests point the app at
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
        // The three 1 values are the client's timeouts, which the three-second server delay in the
        // transport test exceeds.
        return RetrofitClient.createApiByTimeout("http://127.0.0.1:$port/", Api::class.java, 1, 1, 1) {}
    }

    private fun load(api: Api = api()): PageViewModel {
        val viewModel = PageViewModel(app)
        viewModel.load(api)
        // After ten seconds it returns still LOADING, so the state assertion fails instead of the
        // test hanging.
        val end = System.currentTimeMillis() + 10_000
        while ((viewModel.state.value == null || viewModel.state.value == LoadState.LOADING) &&
            System.currentTimeMillis() < end) {
            // idle runs posted main-thread callbacks; the sleep gives the network thread time to
            // answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun listAnswersBecomeSuccessOrNoData() {
        // Example: [1.5,"2","",null] becomes [1.5, 2.0, 0.0, null], with the numeric string
        // parsed, the empty string read as zero and null kept.
        answer = """{"code":200,"msg":"","data":[1.5,"2","",null]}"""
        val viewModel = load()
        assertEquals(LoadState.LOAD_SUCCESS, viewModel.state.value)
        assertEquals(listOf(1.5, 2.0, 0.0, null), viewModel.result!!.data)

        // Code 0 with an empty list counts as no data, not success.
        answer = """{"code":0,"msg":"","data":[]}"""
        assertEquals(LoadState.LOAD_NO_DATA, load().state.value)
    }

    @Test
    fun errorCodesBecomeErrorStates() {
        // Code 500 gives an error state, a CodeException carrying 500, and a toast of the message.
        answer = """{"code":500,"msg":"busy"}"""
        val failed = load()
        assertEquals(LoadState.LOAD_ERROR, failed.state.value)
        assertEquals(500, (failed.error as CodeException).code)
        assertEquals("busy", ShadowToast.getTextOfLatestToast())

        // Cleared so the count below covers only the token answer.
        ShadowToast.reset()
        // Code 10000 becomes LoginTokenInvalidException and shows no toast.
        answer = """{"code":10000,"msg":"token"}"""
        val loggedOut = load()
        assertEquals(LoadState.LOAD_ERROR, loggedOut.state.value)
        assertTrue(loggedOut.error is LoginTokenInvalidException)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun transportFailuresBecomeTimeoutConnectOrNoNetworkStates() {
        answer = """{"code":200,"msg":"","data":[1]}"""
        delayMs = 3000
        assertEquals(LoadState.LOAD_TIMEOUT, load().state.value)
        assertEquals(app.getString(R.string.network_connect_timeout), ShadowToast.getTextOfLatestToast())

        // The port is bound and released at once, so nothing listens there and the connection is
        // refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(LoadState.LOAD_CONNECT_ERROR, load(api(closedPort)).state.value)

        // setUp turns the network back on before each test.
        setInternet(false)
        assertEquals(LoadState.LOAD_NO_NETWORK, load().state.value)
    }
}
