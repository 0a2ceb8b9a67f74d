/*
 * Stand-in for SVGAPlayer's SVGAParser (com.github.yyued:SVGAPlayer-Android, served only from
 * JitPack). It reads the movie from the assets or the URL like the real parser, off the main
 * thread, but can't decode the SVGA format, so every parse ends in ParseCompletion.onError on the
 * main thread.
 */
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads SVGA movies for [SVGAImageView]s.
 */
class SVGAParser(context: Context) {

    private val context = context.applicationContext

    /**
     * Result of one decode, delivered on the main thread.
     */
    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        decode(callback) { context.assets.open(name).use { it.readBytes() } }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        decode(callback) { url.openStream().use { it.readBytes() } }
    }

    /**
     * Reads the movie's bytes in the background; whether reading fails or succeeds, no movie
     * comes out, since this stand-in has no SVGA decoder.
     */
    private fun decode(callback: ParseCompletion?, read: () -> ByteArray) {
        executor.execute {
            try {
                read()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Always onError, even after a good read; the real parser calls onComplete with the
            // decoded movie.
            mainHandler.post { callback?.onError() }
        }
    }

    companion object {
        /** Daemon threads, so a pending read never keeps the process alive. */
        private val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "SVGAParser").apply { isDaemon = true }
        }

        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
