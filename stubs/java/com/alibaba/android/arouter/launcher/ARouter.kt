/*
 * Stand-in for ARouter's runtime (com.alibaba:arouter-api), which finds routes by scanning the
 * APK's dex for the classes arouter-compiler generates and can't run under Robolectric. This one
 * keeps a real path-to-class table built at init from the @Route annotations
 * (com.alibaba:arouter-annotation) of the app's classes on the class path, opens activities,
 * creates fragments and providers, and hands on the withXxx extras.
 */
package com.alibaba.android.arouter.launcher

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.RouteTable
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Entry point of the router: init once with the Application, then build(path).navigation().
 */
class ARouter private constructor() {

    /**
     * Starts a jump to [path]; nothing is looked up until navigation().
     */
    fun build(path: String): Postcard {
        return Postcard(path)
    }

    /**
     * Resolves the postcard's path: an activity is started from the application context in a new
     * task and null is returned; a fragment is created with the extras as its arguments; a
     * provider is created and initialised on first use and the same instance is returned after.
     * A path no class carries gives null.
     */
    internal fun navigation(postcard: Postcard): Any? {
        val app = checkNotNull(application) { "ARouter::Init::Invoke init(context) first!" }
        val destination = RouteTable.find(postcard.path)
        if (destination == null) {
            if (logEnabled) Log.w(TAG, "There is no route match the path [${postcard.path}]")
            return null
        }
        if (logEnabled) Log.i(TAG, "Navigation to [${postcard.path}] -> ${destination.name}")
        return when {
            Activity::class.java.isAssignableFrom(destination) -> {
                val intent = Intent(app, destination)
                intent.putExtras(postcard.extras)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                app.startActivity(intent)
                null
            }

            Fragment::class.java.isAssignableFrom(destination) -> {
                val fragment = destination.getConstructor().newInstance() as Fragment
                fragment.arguments = postcard.extras
                fragment
            }

            IProvider::class.java.isAssignableFrom(destination) -> {
                synchronized(providers) {
                    providers.getOrPut(destination) {
                        val provider = destination.getConstructor().newInstance() as IProvider
                        provider.init(app)
                        provider
                    }
                }
            }

            else -> null
        }
    }

    companion object {
        private const val TAG = "ARouter::"

        private var application: Application? = null

        private var logEnabled = false

        /** One instance per provider class, shared by all paths that name it. */
        private val providers = HashMap<Class<*>, IProvider>()

        private val instance = ARouter()

        /**
         * Reads the route table from the class path the first time; calling it again (each
         * module's Application does) keeps the table and only updates the context.
         */
        @JvmStatic
        fun init(application: Application) {
            this.application = application
            RouteTable.load(ARouter::class.java.classLoader!!)
        }

        /**
         * Logs every navigation and every path that has no route.
         */
        @JvmStatic
        fun openLog() {
            logEnabled = true
        }

        /**
         * The real runtime rereads its generated route classes in debug mode; this one reads the
         * annotations afresh on every start anyway, so there is nothing to switch.
         */
        @JvmStatic
        fun openDebug() {
        }

        @JvmStatic
        fun getInstance(): ARouter {
            // The real ARouter's getInstance throws InitException before init. This stub returns
            // the instance regardless and fails only at navigation(), with an
            // IllegalStateException.
            return instance
        }
    }
}
