/*
 * Opens the web page screen the way the agreement links do, through BusinessJumpUtil, starting
 * from a bare Activity. It checks that the started intent targets WebViewActivity, then builds
 * that activity from the same intent. It searches the decor view for a TextView showing the title
 * and for the single WebView's last loaded URL.
 */
package com.selberen.library_webview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_webview.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page screen, as the agreement links open it. */
@RunWith(RobolectricTestRunner::class)
class WebViewPageTest {
    /**
     * Depth-first walk that lists the view itself before its children, collecting every view of
     * the given type.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun pageShowsItsTitleAndLoadsItsUrl() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the URL string is compared later; ShadowWebView records it as the last loaded URL.
        BusinessJumpUtil.toWebViewActivity(from, "http://127.0.0.1:9/agreement.html", "用户协议")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get().window.decorView
        assertTrue(find(page, TextView::class.java).any { it.text.toString() == "用户协议" })
        // single() also asserts that the page holds exactly one WebView.
        assertEquals("http://127.0.0.1:9/agreement.html", shadowOf(find(page, WebView::class.java).single()).lastLoadedUrl)
    }
}
