/*
 * Sends one request through the main module's view model and one straight through its repository
 * to the local test backend under Robolectric. Both tests share the IApiResult below, which keeps
 * either the bean or the error. TestBackend.waitFor then runs the main looper until one of them is
 * set. setUp must read TestBackend.port first, so that the base-URL property points at the local
 * server before any request is built.
 */
package com.ralverix.date

import androidx.test.core.app.ApplicationProvider
import com.selberen.library_base.handler.ApiObservableHandler
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.exception.CodeException
import com.selberen.module_main.bean.AIDuiDaBean
import com.selberen.module_main.ui.activity.main.MainRepository
import com.selberen.module_main.ui.activity.main.MainViewModel
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own view model and repository, through RetrofitClient and the setting, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendCallTest {
    private var answer: AIDuiDaBean? = null
    private var error: Throwable? = null
    /**
     * Whichever callback runs first sets its field; the tests wait on either one being non-null.
     */
    private val result = object : IApiResult<AIDuiDaBean> {
        override fun onSuccess(bean: AIDuiDaBean) {
            answer = bean
        }

        override fun onError(e: Throwable) {
            error = e
        }
    }

    @Before
    fun setUp() {
        // Reading port starts the server on first use and sets the base-URL property again; the
        // value itself is discarded.
        TestBackend.port
    }

    @Test
    fun assistantAnswersFromTheQuestionItWasAsked() {
        MainViewModel(ApplicationProvider.getApplicationContext()).askAI("今天的黄历宜忌是什么", result)
        // waitFor stops after 20 seconds without failing, so a request that never ends shows up as
        // the !! on a null answer below.
        TestBackend.waitFor { answer != null || error != null }
        // The answer text is passed as the message, so a failure prints what the backend said.
        assertTrue(answer!!.data.result, answer!!.data.result.contains("宜：") && answer!!.data.result.contains("忌："))
    }

    @Test
    fun aRequestWithoutAQuestionComesBackAsACodeError() {
        // An empty JSONArray sends no question. ApiObservableHandler.handle is called directly,
        // bypassing the view model.
        ApiObservableHandler.handle(MainRepository().aiDuiDa(JSONArray()), result, false)
        TestBackend.waitFor { answer != null || error != null }
        // The cast throws if the error is of another type, such as a transport failure.
        assertEquals(400, (error as CodeException).code)
    }
}
