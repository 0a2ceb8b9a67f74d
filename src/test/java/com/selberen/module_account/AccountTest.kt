/*
 * Drives the login, user info, bind phone and unregister screens against TestBackend. Verification
 * codes are read from standard output: the top-level `console` buffer copies everything System.out
 * prints, and codes() scans it with a regex. code() counts a phone's codes before a send and waits
 * for the count to grow, so each call returns only the code that send produced. loginAs sends and
 * logs in through LoginRepository and LoginViewModel without any screen, so that the later tests
 * start logged in. The @Config shadow and the disabled Conscrypt set how the host does TLS and
 * tells IP addresses from host names.
 */
package com.selberen.module_account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralverix.date.MyApplication
import com.ralverix.date.TestBackend
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_account.ui.activity.MainActivity
import com.selberen.module_account.ui.activity.bind_phone.BindPhoneActivity
import com.selberen.module_account.ui.activity.login.LoginActivity
import com.selberen.module_account.ui.activity.login.LoginRepository
import com.selberen.module_account.ui.activity.login.LoginViewModel
import com.selberen.module_account.ui.activity.unregister.UnRegisterActivity
import com.selberen.module_account.ui.activity.userinfo.UserInfoActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the stand-in prints, kept to read the codes it "sends" ("[sms] <phone> <purpose> code <code>"), as a user reads an SMS. */
private val console: ByteArrayOutputStream = ByteArrayOutputStream().also { copy ->
    val out = System.out
    // A tee: every byte goes to the original stream and to the buffer. It locks the buffer, which
    // is the same object as `console`, so codes() never reads a half-written line.
    System.setOut(PrintStream(object : OutputStream() {
        override fun write(b: Int) = synchronized(copy) { out.write(b); copy.write(b) }
        override fun write(b: ByteArray, off: Int, len: Int) = synchronized(copy) { out.write(b, off, len); copy.write(b, off, len) }
    }, true))
}

/**
 * Login, user info, bind phone and unregister, against the backend stand-in; the rules they rest on. The host runs
 * TLS with the JDK (whose trust store has the stand-in's storage certificate), checks host names and tells IPs from
 * names as Android does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NumericAddressShadow::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountTest {
    /**
     * Built on the application context that Robolectric creates for this test class.
     */
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()

    @Before
    fun setUp() {
        // Both reads are made for their side effects, not their values: touching `console` runs
        // the file's top-level initializer, which installs the tee before any code is printed.
        TestBackend.port
        console.size()
        // The host's default hostname check, as Android's: the name must be one the certificate names.
        HttpsURLConnection.setDefaultHostnameVerifier { host, session ->
            (session.peerCertificates[0] as X509Certificate).subjectAlternativeNames.orEmpty().any { it[1] == host }
        }
    }

    private fun codes(phone: String): List<String> = synchronized(console) {
        // Returns every code printed so far for the phone, in print order; \w+ skips the purpose
        // word and group 1 is the six digits.
        Regex("\\[sms] $phone \\w+ code (\\d{6})").findAll(console.toString()).map { it.groupValues[1] }.toList()
    }

    /** Waits for a new code to [phone] after [send]. */
    private fun code(phone: String, send: () -> Unit): String {
        val before = codes(phone).size
        send()
        TestBackend.waitFor { codes(phone).size > before }
        // last() is the newest code, even if more than one arrived while waiting.
        return codes(phone).last()
    }

    private fun loginAs(phone: String) {
        // blockingFirst waits for the send request to complete before code() starts polling the
        // log.
        val code = code(phone) { LoginRepository().sendVerifyCode(phone).blockingFirst() }
        val viewModel = LoginViewModel(app)
        viewModel.login(phone, code)
        // Waits only until any state is set, so that a failed login shows as the wrong value in
        // the assertion below rather than as a timeout.
        TestBackend.waitFor { viewModel.loginState.value != null }
        assertEquals(LoginViewModel.LoginState.SUCCESS, viewModel.loginState.value)
    }

    /**
     * Collects EditTexts depth-first; an EditText is returned as it is, without looking inside it.
     */
    private fun editTexts(view: View): List<EditText> = (view as? EditText)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { editTexts(group.getChildAt(it)) } } ?: emptyList()

    /**
     * Finds the first TextView whose text equals `text`, then clicks its nearest clickable
     * ancestor. The !! throws if no view up the chain is clickable.
     */
    private fun tapText(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return target!!.performClick()
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { tapText(group.getChildAt(it), text) } } ?: false
    }

    @Test
    fun loginNeedsThePrivacyBoxAndTheRightCodeWhichIsThenUsedUp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Not logged in yet, so the first activity MainActivity starts is the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val phone = "13800000001"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = login.databinding
        page.accountEdtPhone.setText(phone)
        page.accountTvSendVerify.performClick() // the box is not ticked: nothing is sent
        assertEquals(login.getString(R.string.account_please_agreen_protocol), ShadowToast.getTextOfLatestToast())
        assertTrue(codes(phone).isEmpty())

        page.accountCcb.performClick()
        val code = code(phone) { page.accountTvSendVerify.performClick() }
        assertTrue(page.accountTvSendVerify.text.startsWith("重新获取"))
        // Picks a code that is surely wrong: if the real code is 000000 the test types 000001,
        // otherwise 000000.
        page.accountEdtVerify.setText(if (code == "000000") "000001" else "000000")
        page.accountBtnLogin.performClick()
        TestBackend.waitFor { login.viewModel.loginState.value != null }
        assertEquals(LoginViewModel.LoginState.ERROR, login.viewModel.loginState.value)
        // After the wrong code, the screen stays open and no login is stored.
        assertFalse(login.isFinishing || UserInfoManager.checkLogin())

        page.accountEdtVerify.setText(code)
        page.accountBtnLogin.performClick()
        TestBackend.waitFor { login.isFinishing }
        assertTrue(login.isFinishing && UserInfoManager.checkLogin())
        assertEquals(phone, UserInfoManager.getUserInfo()!!.phonenumber)
        // The same phone and code sent again return 400, so a code works only once.
        assertEquals(400, LoginRepository().login(phone, code).blockingFirst().code) // used up
    }

    @Test
    fun userInfoRefusesAnEmptyNicknameThenChangesItAndUploadsAPickedAvatar() {
        loginAs("13800000002")
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val page = activity.databinding
        assertEquals("13800000002", page.accountTvPhone.text.toString())

        // Empty nickname first. Its wait condition is true at once, so the loop moves on. "新昵称"
        // then waits until the page shows it. The final asserts prove that the empty name never
        // replaced it.
        for (nick in listOf("", "新昵称")) {
            page.accountLlModifyNickname.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            editTexts(dialog.window!!.decorView).single().setText(nick)
            // The confirm button's id comes from library_common's resources, not this module's.
            dialog.findViewById<View>(com.selberen.library_common.R.id.btn_confirm).performClick()
            TestBackend.waitFor { nick.isEmpty() || page.accountTvNickName.text.toString() == nick }
        }
        assertEquals("新昵称", page.accountTvNickName.text.toString())
        assertEquals("新昵称", UserInfoManager.getUserInfo()!!.userNick)

        // 4096 bytes of 0..255 repeating (toByte wraps at 128), written to the cache dir so that a
        // file URI can be returned as the picked image.
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // Granted up front, so the album option goes straight to the pick intent checked below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        page.accountCclModifyAvatar.performClick()
        // Runs the posted work so that the avatar choice dialog exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tapText(ShadowDialog.getLatestDialog().window!!.decorView, "从相册选择"))
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        TestBackend.waitFor { UserInfoManager.getUserInfo()!!.avatar.isNotEmpty() }
        val avatar = UserInfoManager.getUserInfo()!!.avatar
        // The avatar string is the assertion's message, so a failing run prints the URL that came
        // back.
        assertTrue(avatar, Regex("https://avatars\\.localhost:\\d+/avatar/\\d+/[-0-9a-f]+\\.jpg").matches(avatar))
    }

    @Test
    fun bindPhoneChangesTheBoundNumberWithACodeSentToTheNewOne() {
        loginAs("13800000003")
        // The is_change extra opens the screen in its change-number form, with the original phone
        // field filled in below.
        val intent = Intent(app, BindPhoneActivity::class.java).putExtra("is_change", true)
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()
        val page = activity.databinding
        page.accountEdtOriginPhone.setText("13800000003")
        page.accountEdtPhone.setText("13800000004")
        // The code is asked for the new number, and the wait is on that number's codes.
        page.accountEdtVerify.setText(code("13800000004") { page.accountTvSendVerify.performClick() })
        page.accountBtnBind.performClick()
        TestBackend.waitFor { activity.isFinishing }
        assertEquals("13800000004", UserInfoManager.getUserInfo()!!.phonenumber)
    }

    @Test
    fun unregisterByPhoneCodeRemovesTheUserAndLogsTheDeviceOut() {
        loginAs("13800000005")
        val userId = UserInfoManager.getUserInfo()!!.id
        val token = UserInfoManager.loginToken
        val activity = Robolectric.buildActivity(UnRegisterActivity::class.java).setup().get()
        val page = activity.databinding
        // The explain button reveals the phone and code section, as the visibility check shows.
        page.accountBtnUnregisterExplain.performClick()
        assertEquals(View.VISIBLE, page.accountLlVerify.visibility)
        page.accountEdtPhone.setText("13800000005")
        page.accountEdtVerify.setText(code("13800000005") { page.accountTvSendVerify.performClick() })
        page.accountBtnUnregister.performClick()
        TestBackend.waitFor { page.accountLlUnregisterSuccess.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.accountLlUnregisterSuccess.visibility)
        assertFalse(UserInfoManager.checkLogin())
        assertEquals("", UserInfoManager.loginToken)

        // Saves the pre-unregister token back as logged in; the user-info call then answers with
        // code 10000, the rejection of that token.
        UserInfoManager.saveLogin(token, true) // the old token no longer logs in
        assertEquals(10000, ApiManager.api.getUserInfo().blockingFirst().code)
        loginAs("13800000005") // the number makes a new user
        // Logging in again with the same number gives a different user id.
        assertNotEquals(userId, UserInfoManager.getUserInfo()!!.id)
    }
}
