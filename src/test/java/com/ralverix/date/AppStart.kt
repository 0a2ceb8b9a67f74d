package com.ralverix.date

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the host's part, not a test. Android's launcher and a user's taps under Robolectric: the
 * backend stand-in on 127.0.0.1, MyApplication from the manifest, then the launcher activity. After each step it
 * prints the foreground activity and the texts on screen and saves target/start/step-N.png.
 *
 * -Dstart.steps="text|text|@open:/main/MainActivity|@open:com.x.SomeActivity|@restart": taps the views that show
 * these texts, in order; @open starts an activity by its ARouter path or class; @restart starts the launcher again;
 * @input:hint=value types value into the text field that shows hint (or text) hint; @back presses back; @wait
 * lets the app run on without a tap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    private val started = mutableListOf<Activity>()
    private val foreground: Activity? get() = started.lastOrNull { !it.isFinishing && !it.isDestroyed } ?: started.lastOrNull()
    private var step = 0

    @Test
    fun start() {
        // The device's animations are off (its developer setting), so an endless Compose animation
        // doesn't keep an idle main looper busy for ever.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val port = BackendServer.start(0)
        System.setProperty("app.base.url", "http://127.0.0.1:$port/")
        try {
            launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            for (action in System.getProperty("start.steps", "").split('|').filter { it.isNotBlank() }) {
                println("== $action")
                when {
                    action == "@restart" -> launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
                    action.startsWith("@open:/") -> ARouter.getInstance().build(action.removePrefix("@open:")).navigation()
                    action.startsWith("@open:") -> launch(Intent(app, Class.forName(action.removePrefix("@open:"))))
                    action.startsWith("@input:") -> action.removePrefix("@input:").split('=', limit = 2).let { (hint, value) ->
                        check(input(hint, value)) { "no text field shows \"$hint\"" }
                    }
                    action == "@back" -> foreground?.let { // the back key, pressed and released
                        for (a in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) {
                            it.dispatchKeyEvent(android.view.KeyEvent(a, android.view.KeyEvent.KEYCODE_BACK))
                        }
                    }
                    action == "@wait" -> Unit // the app runs on a while (settle below), as a user waits
                    else -> check(tap(action)) { "no view shows \"$action\"" }
                }
                settle()
            }
        } finally {
            BackendServer.stop()
        }
    }

    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        try {
            started += Robolectric.buildActivity(cls, intent).setup().get()
        } catch (e: Throwable) { // where Android would show that the app has stopped
            println("${cls.name} crashed: $e")
            e.printStackTrace(System.out)
            show()
            return
        }
        settle()
    }

    /** Runs the main looper a while, starting each activity the app starts, as the system would; then prints. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { launch(it); return }
            foreground?.let { shadowOf(it).nextStartedActivity?.let { intent -> launch(intent); return } }
            Thread.sleep(50)
        }
        show()
    }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun show() {
        val activity = foreground ?: return
        println("foreground: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        for (root in roots().filter { it.isShown }) {
            println("  window ${root.javaClass.simpleName}: " + texts(root).joinToString(" | "))
        }
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            root.draw(canvas)
            for (window in roots().filter { it.isShown && it !== root }) { // dialogs over the activity
                val params = window.layoutParams as? android.view.WindowManager.LayoutParams
                val bottom = params != null && params.gravity and android.view.Gravity.BOTTOM == android.view.Gravity.BOTTOM
                canvas.save()
                canvas.translate((root.width - window.width) / 2f, if (bottom) (root.height - window.height).toFloat() else (root.height - window.height) / 2f)
                window.draw(canvas)
                canvas.restore()
            }
            val file = File("target/start/step-${step++}.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${file.path}")
        }
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (!view.isShown) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is RootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode).forEach { node ->
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { out += it.text }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Taps the last-shown window's view (or Compose node) whose text is [text], or its clickable parent. */
    private fun tap(text: String): Boolean {
        for (root in roots().filter { it.isShown }.reversed()) {
            if (tapView(root, text)) return true
        }
        return false
    }

    /** Types [value] into the last-shown window's text field (View or Compose) whose hint or text is [hint]. */
    private fun input(hint: String, value: String): Boolean {
        fun inView(view: View): Boolean {
            if (!view.isShown) return false
            if (view is android.widget.EditText && (view.hint?.toString() == hint || view.text.toString() == hint)) {
                view.requestFocus()
                view.setText(value)
                return true
            }
            if (view is RootForTest) {
                for (node in nodes(view.semanticsOwner.unmergedRootSemanticsNode)) {
                    val setText = node.config.getOrElseNullable(SemanticsActions.SetText) { null } ?: continue
                    val shown = nodes(node).flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }.map { it.text } +
                        listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)
                    if (hint in shown) return setText.action?.invoke(androidx.compose.ui.text.AnnotatedString(value)) == true
                }
            }
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) if (inView(view.getChildAt(i))) return true
            return false
        }
        return roots().filter { it.isShown }.reversed().any { inView(it) }
    }

    private fun tapView(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is TextView && view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return (target ?: view).performClick()
        }
        if (view is RootForTest) {
            for (node in nodes(view.semanticsOwner.unmergedRootSemanticsNode)) {
                val shows = node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true
                if (!shows) continue
                var clickable: SemanticsNode? = node
                while (clickable != null && clickable.config.getOrElseNullable(SemanticsActions.OnClick) { null } == null) {
                    clickable = clickable.parent
                }
                clickable?.config?.get(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
                if (clickable == null) { // a label drawn over its button, a sibling: the touch reaches the button
                    node.parent?.children?.firstOrNull { it.config.getOrElseNullable(SemanticsActions.OnClick) { null } != null }
                        ?.config?.get(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
                }
            }
        }
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) if (tapView(view.getChildAt(i), text)) return true
        return false
    }
}
