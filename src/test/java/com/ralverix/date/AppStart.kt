package com.ralverix.date

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

/**
 * The start (README): the host's part, not a test. Android's launcher and a user's taps under Robolectric: the
 * backend stand-in on 127.0.0.1, MyApplication from the manifest, then the launcher activity. After each step it
 * prints the foreground activity, the texts on screen and the toasts shown since the previous step, and saves
 * target/start/step-N.png.
 *
 * -Dstart.steps="text|text|@open:/main/MainActivity|@open:com.x.SomeActivity|@restart": taps the views that show
 * these texts (or icons with these descriptions), in order; @open starts an activity by its ARouter path or class;
 * @restart starts the launcher again;
 * @input:hint=value types value into the text field that shows hint (or text) hint (@sms as value: the last code the
 * stand-in logged as sent by SMS); @back presses back on the top window (a dialog closes first);
 * @image:name taps the image that shows the drawable or mipmap name (a finger's touch where it isn't clickable);
 * @location:lat,lon puts the device there
 * (location permission granted, GPS on, its GPS reporting that position to each request from then on); @wait lets the
 * app run on without a tap; @sensor:accelerometer=0,0,9.8 holds the device still a moment: 50 readings of its sensor
 * of that type (Sensor.TYPE_<NAME>) go to the listeners registered for it (the device has an accelerometer and a
 * magnetic field sensor); @tap:x,y taps the top window (a dialog, else the foreground activity) at its pixel x,y, for
 * a control that shows no text; @swipe:x1,y1,x2,y2 drags a finger across the top window (a scroll, a wheel's turn); their
 * pixels are the screenshot's, where a dialog lies over its activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    private val started = mutableListOf<Activity>()
    /**
     * Each started activity's controller, which drives its later lifecycle steps: pause, stop,
     * restart, resume and destroy.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()
    /**
     * Activities paused and stopped because another came over them; closeFinished resumes the
     * foreground one out of this set.
     */
    private val stopped = mutableSetOf<Activity>()
    /**
     * The last started activity still alive, or else the last started one, so show still has an
     * activity to print.
     */
    private val foreground: Activity? get() = started.lastOrNull { !it.isFinishing && !it.isDestroyed } ?: started.lastOrNull()
    private var step = 0
    /**
     * How many of the shadow's toasts were already printed, so that each step prints only the new
     * ones.
     */
    private var toastsShown = 0
    private val locationManager get() = app.getSystemService(LocationManager::class.java)
    private var location: Location? = null
    /** The console, where the stand-in logs the codes it "sends" by SMS: @input:hint=@sms types the last one, as a user would. */
    private val console = java.io.ByteArrayOutputStream()

    @Test
    fun start() {
        val out = System.out
        System.setOut(java.io.PrintStream(object : java.io.OutputStream() {
            // A single byte goes through the array version, so both targets get every byte.
            override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)
            // This takes the same lock as the @sms lookup, so the lookup never reads the buffer
            // halfway through a write.
            override fun write(b: ByteArray, off: Int, len: Int) = synchronized(console) { out.write(b, off, len); console.write(b, off, len) }
        }, true, "UTF-8"))
        // The device's animations are off (its developer setting), so an endless Compose animation
        // doesn't keep an idle main looper busy for ever.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        File("target/start").deleteRecursively() // this run's screenshots only
        val port = BackendServer.start(0)
        System.setProperty("app.base.url", "http://127.0.0.1:$port/")
        // The device's calendar (its calendar app's provider), and the user allowing the app to use it.
        Robolectric.setupContentProvider(host.calendar.CalendarProviderStandIn::class.java, android.provider.CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        // The device's audio decoder, for the sounds the app plays.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0) }
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // Only these two sensor types exist; @sensor with any other name finds no sensor, and
        // first() throws.
        for (type in listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) sensors.addSensor(ShadowSensor.newInstance(type))
        try {
            // The !! fails the run here if the manifest declares no launcher activity.
            launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Blank steps are dropped, so an unset property or a trailing '|' only starts the
            // launcher.
            for (action in System.getProperty("start.steps", "").split('|').filter { it.isNotBlank() }) {
                println("== $action")
                when {
                    action == "@restart" -> launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
                    // A leading slash marks an ARouter path; this case must come before the next
                    // one, which takes any other text as a class name.
                    action.startsWith("@open:/") -> ARouter.getInstance().build(action.removePrefix("@open:")).navigation()
                    action.startsWith("@open:") -> launch(Intent(app, Class.forName(action.removePrefix("@open:"))))
                    // limit = 2 keeps any '=' inside the value, while an action without '=' fails
                    // the destructuring. With @sms, the last match, which is the newest code, is
                    // typed; with no code logged, last() throws.
                    action.startsWith("@input:") -> action.removePrefix("@input:").split('=', limit = 2).let { (hint, value) ->
                        val typed = if (value == "@sms") synchronized(console) { Regex("\\[sms] .* code (\\d+)").findAll(console.toString()).last().groupValues[1] } else value
                        check(input(hint, typed)) { "no text field shows \"$hint\"" }
                    }
                    action == "@back" -> topWindow()?.let { // the back key, pressed and released on the top window
                        for (a in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) {
                            it.dispatchKeyEvent(android.view.KeyEvent(a, android.view.KeyEvent.KEYCODE_BACK))
                        }
                    }
                    action.startsWith("@image:") -> check(tapImage(action.removePrefix("@image:"))) { "no image shows $action" }
                    // lat and lon are parsed as doubles; the position itself is delivered on every
                    // settle round, not here.
                    action.startsWith("@location:") -> action.removePrefix("@location:").split(',').let { (lat, lon) ->
                        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                        location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat.toDouble(); longitude = lon.toDouble() }
                    }
                    action == "@wait" -> Unit // the app runs on a while (settle below), as a user waits
                    // The name maps to a Sensor constant by reflection, so accelerometer becomes
                    // TYPE_ACCELEROMETER; an unknown name throws.
                    action.startsWith("@sensor:") -> action.removePrefix("@sensor:").split('=', limit = 2).let { (name, values) ->
                        val sensor = sensors.getSensorList(Sensor::class.java.getField("TYPE_" + name.uppercase()).getInt(null)).first()
                        // Fifty identical readings, each stamped with the current time, let the
                        // listeners see a steady value over many readings rather than a single
                        // one.
                        repeat(50) { sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values.split(',')
                            .map { it.trim().toFloat() }.toFloatArray()).setTimestamp(System.nanoTime()).build(), sensor) }
                    }
                    // Screenshot pixels minus the window's offset from onScreen become the
                    // window's own pixels; the same conversion applies to both ends of @swipe.
                    action.startsWith("@tap:") -> action.removePrefix("@tap:").split(',').map { it.trim().toFloat() }
                        .let { (x, y) -> check(topWindow()?.let { val (dx, dy) = onScreen(it); tapAt(it, x - dx, y - dy) } == true) { "nothing to tap at $action" } }
                    action.startsWith("@swipe:") -> action.removePrefix("@swipe:").split(',').map { it.trim().toFloat() }
                        .let { (x1, y1, x2, y2) -> checkNotNull(topWindow()) { "nothing to swipe" }.let { val (dx, dy) = onScreen(it); swipe(it, x1 - dx, y1 - dy, x2 - dx, y2 - dy) } }
                    else -> check(tap(action)) { "no view shows \"$action\"" }
                }
                // Each step runs the looper and prints before the next step starts, so a tap sees
                // what the previous step brought up.
                settle()
            }
        } finally {
            BackendServer.stop()
        }
    }

    private fun launch(intent: Intent) {
        // An implicit intent carries no component and is not resolved: it is reported, and nothing
        // starts.
        val name = intent.component?.className ?: return println("no activity of the app handles $intent").also { show() }
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        try {
            // a new task that clears the old one: every activity of the app goes first
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) started.forEach { it.finish() }.also { closeFinished() }
            // as Android does, the activity below is paused and stopped when another comes over it
            foreground?.takeIf { !it.isFinishing && it !in stopped }?.let { controllers[it]?.pause()?.stop(); stopped += it }
            // setup() takes the new activity through create, start and resume, up to its first
            // layout.
            val controller = Robolectric.buildActivity(cls, intent).setup()
            started += controller.get()
            controllers[controller.get()] = controller
        } catch (e: Throwable) { // where Android would show that the app has stopped
            println("${cls.name} crashed: $e")
            e.printStackTrace(System.out)
            show()
            // A crash starts nothing and skips settle; the run goes on with the next step.
            return
        }
        // settle may start further activities by calling launch again; this recursion ends once no
        // activity is started.
        settle()
    }

    /** Runs the main looper a while, starting each activity the app starts, as the system would; then prints. */
    private fun settle() {
        // At most 40 rounds of 50 ms of device time plus 50 ms of real sleep. A started activity
        // ends the rounds early, since its own launch settles again.
        repeat(40) {
            // A new copy stamped with the current time, so each request sees a current position.
            location?.let { shadowOf(locationManager).simulateLocation(Location(it).apply { time = System.currentTimeMillis() }) }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) // the device's clock runs on (animations, scrolls)
            closeFinished()
            // Activities started from the application context are picked up before those started
            // by the foreground activity.
            shadowOf(app).nextStartedActivity?.let { launch(it); return }
            foreground?.let { shadowOf(it).nextStartedActivity?.let { intent -> launch(intent); return } }
            // Real time passes too, for work on threads other than the main looper.
            Thread.sleep(50)
        }
        show()
    }

    /** As Android does: a finished activity is destroyed (its windows go, dialogs it leaked too) and the one below it comes back. */
    private fun closeFinished() {
        for (activity in started.filter { it.isFinishing && !it.isDestroyed }) {
            // An activity that is already stopped is only destroyed; a running one is paused and
            // stopped first, so the lifecycle keeps its order.
            controllers[activity]?.apply { if (activity !in stopped) pause().stop() }?.destroy()
            stopped -= activity
            // Windows still owned by the destroyed activity, such as a dialog it never dismissed,
            // are removed so that they are neither listed nor tapped later.
            for (window in roots().filter { owner(it.context) === activity }) app.getSystemService(android.view.WindowManager::class.java).removeViewImmediate(window)
        }
        // The activity now on top restarts and resumes if it had been stopped.
        foreground?.takeIf { it in stopped && !it.isFinishing }?.let { controllers[it]?.restart()?.resume(); stopped -= it }
    }

    /** Where [window] lies on the foreground activity's screen: a dialog centred, or at the bottom where its gravity says so. */
    private fun onScreen(window: View): Pair<Float, Float> {
        // There must be a foreground activity; with none, the !! throws.
        val root = foreground!!.window.decorView
        val bottom = (window.layoutParams as? android.view.WindowManager.LayoutParams)?.let { it.gravity and android.view.Gravity.BOTTOM == android.view.Gravity.BOTTOM } == true
        // The window is always centred across. For example, a 900x600 dialog on a 1080x1920 screen
        // gives (90, 660), or (90, 1320) with bottom gravity.
        return (root.width - window.width) / 2f to if (bottom) (root.height - window.height).toFloat() else (root.height - window.height) / 2f
    }

    /** The activity that a window's context belongs to (a dialog's themed context wraps it). */
    private fun owner(context: android.content.Context): Activity? =
        context as? Activity ?: (context as? android.content.ContextWrapper)?.baseContext?.let { owner(it) }

    /** The top window: the last-shown dialog or popup, else the foreground activity's. */
    private fun topWindow(): View? = roots().lastOrNull { it.isShown && (it === foreground?.window?.decorView ||
        (it.layoutParams as? android.view.WindowManager.LayoutParams)?.type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) }

    /**
     * Every window root in the process, read by reflection from WindowManagerGlobal's private
     * mViews in the order they were added. The result is a copy, so removing windows afterwards
     * leaves it as it was.
     */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun show() {
        // Nothing is printed before any activity has started.
        val activity = foreground ?: return
        println("foreground: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        for (root in roots().filter { it.isShown && it.width > 0 && it.height > 0 }) { // a frame: each shown window is drawn (Compose lays out what changed, a list its rows) before the user reads it
            root.draw(android.graphics.Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
        for (root in roots().filter { it.isShown }) {
            println("  window ${root.javaClass.simpleName}: " + texts(root).joinToString(" | "))
        }
        // shownToasts holds every toast of the run; only those past toastsShown are new.
        val toasts = shadowOf(app).shownToasts
        for (toast in toasts.drop(toastsShown)) { // what the user was told since the previous step
            // A plain toast's text comes from the shadow's private field; a toast with a custom
            // view has no such text, so its view's texts are printed instead.
            println("  toast: " + (ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadowOf(toast))
                ?: toast.view?.let { texts(it).joinToString(" | ") }))
        }
        toastsShown = toasts.size
        val root = activity.window.decorView
        // A window that isn't laid out yet gives no screenshot, and step isn't counted.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            root.draw(canvas)
            for (window in roots().filter { it.isShown && it !== root && (it.layoutParams as? android.view.WindowManager.LayoutParams)?.type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION }) { // dialogs over the activity, not other activities
                canvas.save()
                onScreen(window).let { (x, y) -> canvas.translate(x, y) }
                window.draw(canvas)
                canvas.restore()
            }
            // step counts only saved screenshots, so the N in step-N.png can differ from the
            // step's position in start.steps.
            val file = File("target/start/step-${step++}.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${file.path}")
        }
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        // A hidden view hides its whole subtree.
        if (!view.isShown) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        // Compose draws its text without TextViews, so its texts are read from the unmerged
        // semantics tree.
        if (view is RootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode).forEach { node ->
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { out += it.text }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    /**
     * Depth-first, each parent before its children, so lastOrNull over this list picks the deepest
     * and latest match.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Taps the last-shown window's view (or Compose node) whose text is [text], or its clickable parent. */
    private fun tap(text: String): Boolean {
        // The newest window is searched first, so a dialog's view wins over the same text beneath
        // it.
        for (root in roots().filter { it.isShown }.reversed()) {
            if (tapView(root, text)) return true
        }
        return false
    }

    /** Types [value] into the last-shown window's text field (View or Compose) whose hint or text is [hint]. */
    private fun input(hint: String, value: String): Boolean {
        fun inView(view: View): Boolean {
            if (!view.isShown) return false
            // An EditText matches by its hint, or by the text it already holds.
            if (view is android.widget.EditText && (view.hint?.toString() == hint || view.text.toString() == hint)) {
                view.requestFocus()
                view.setText(value)
                return true
            }
            if (view is RootForTest) {
                for (node in nodes(view.semanticsOwner.unmergedRootSemanticsNode)) {
                    // Only nodes that accept SetText are tried; what they show includes their
                    // descendants' texts and their current editable text.
                    val setText = node.config.getOrElseNullable(SemanticsActions.SetText) { null } ?: continue
                    val shown = nodes(node).flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }.map { it.text } +
                        listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)
                    // If the field refuses the text, the result is false, and the search goes on
                    // in the remaining views and windows.
                    if (hint in shown) return setText.action?.invoke(androidx.compose.ui.text.AnnotatedString(value)) == true
                }
            }
            // Children are searched last to first, so the later ones come before those drawn under
            // them.
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) if (inView(view.getChildAt(i))) return true
            return false
        }
        return roots().filter { it.isShown }.reversed().any { inView(it) }
    }

    /** Taps the last-shown window's clickable image whose drawable is the drawable or mipmap resource [name]. */
    private fun tapImage(name: String): Boolean {
        // getIdentifier returns 0 for an unknown name; when neither type is found, ids is empty
        // and no image matches.
        val ids = listOf("drawable", "mipmap").map { app.resources.getIdentifier(name, it, app.packageName) }.filter { it != 0 }
        fun inView(view: View): Boolean {
            if (!view.isShown) return false
            // An image matches by the resource its drawable was created from, as recorded by
            // Robolectric's shadow.
            if (view is ImageView && view.drawable?.let { shadowOf(it).createdFromResId } in ids) {
                if (view.isClickable) return view.performClick()
                // an image that isn't clickable itself (a float that follows the finger): a finger's down and up on it
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                // The touch goes to the view's centre in window coordinates and is dispatched from
                // the root view; all() stops after a refused down.
                val (x, y) = (at[0] + view.width / 2f) to (at[1] + view.height / 2f)
                val time = android.os.SystemClock.uptimeMillis()
                if (listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).all { action ->
                        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
                    }) return true
            }
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) if (inView(view.getChildAt(i))) return true
            return false
        }
        return roots().filter { it.isShown }.reversed().any { inView(it) }
    }

    /** A finger's drag on [window] from pixel [x1],[y1] to [x2],[y2] (a scroll, a wheel's turn), in 20 moves of 16 ms. */
    private fun swipe(window: View, x1: Float, y1: Float, x2: Float, y2: Float) {
        val down = android.os.SystemClock.uptimeMillis()
        // Event i comes 16*i ms after the down and lies i/20 of the way. For example, from (100,
        // 800) to (100, 200), move 5 is at (100, 650), 80 ms in.
        fun send(action: Int, i: Int) = window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 16L, action,
            x1 + (x2 - x1) * i / 20, y1 + (y2 - y1) * i / 20, 0))
        send(android.view.MotionEvent.ACTION_DOWN, 0)
        for (i in 1..20) send(android.view.MotionEvent.ACTION_MOVE, i)
        send(android.view.MotionEvent.ACTION_UP, 20)
    }

    /** Taps the innermost clickable view (or Compose node) of [view] at window point [x],[y]. */
    private fun tapAt(view: View, x: Float, y: Float): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // If the point lies outside this view, nothing inside it is tried.
        if (!view.isShown || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return false
        // The last clickable node under the point is picked. In a Compose view, the tap returns
        // that node's result without trying any child views.
        if (view is RootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode).lastOrNull {
            it.config.getOrElseNullable(SemanticsActions.OnClick) { null } != null && it.boundsInWindow.contains(androidx.compose.ui.geometry.Offset(x, y))
        }?.let { return it.config[SemanticsActions.OnClick].action?.invoke() == true }
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) if (tapAt(view.getChildAt(i), x, y)) return true
        // When no child takes the tap, the view itself does, if it is clickable.
        return view.isClickable && view.performClick()
    }

    private fun tapView(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is TextView && view.text.toString() == text) {
            var target: View? = view
            // A text inside a clickable row passes the click to its nearest clickable ancestor;
            // with none, the text view itself is clicked.
            while (target != null && !target.isClickable) target = target.parent as? View
            return (target ?: view).performClick()
        }
        if (view.isClickable && view.contentDescription?.toString() == text) return view.performClick() // an icon, by its description
        if (view is RootForTest) {
            for (node in nodes(view.semanticsOwner.unmergedRootSemanticsNode)) {
                val shows = node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true
                if (!shows) continue
                var clickable: SemanticsNode? = node
                while (clickable != null && clickable.config.getOrElseNullable(SemanticsActions.OnClick) { null } == null) {
                    clickable = clickable.parent
                }
                // A click action that returns false moves the search on to the next node that
                // shows the text.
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
