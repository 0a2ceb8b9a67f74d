/*
 * Plays a raw audio resource once through a newly created MediaPlayer; the completion listener
 * stops and releases that player when playback ends.
 */
package com.selberen.library_common.helper

import android.content.Context
import android.media.MediaPlayer

class MediaPlayerHelper {
    companion object {
        @JvmStatic
        fun playMp3(context: Context, resId: Int) {
            var mmp: MediaPlayer? = MediaPlayer.create(context, resId)
            mmp!!.start()
            mmp!!.setOnCompletionListener {
                mmp!!.stop()
                mmp!!.release()
                mmp = null
            }
        }

        @JvmStatic
        fun destroy() {

        }
    }
}
