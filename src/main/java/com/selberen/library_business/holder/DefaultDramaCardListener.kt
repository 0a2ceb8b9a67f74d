/*
 * Wraps an optional IDJXDramaCardListener for drama card events. Only video-play events reach the
 * wrapped listener. The pause, continue, completion, over and request callbacks run the base
 * implementation only.
 */
package com.selberen.library_business.holder

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaCardListener

class DefaultDramaCardListener(private val listener: IDJXDramaCardListener? = null) :
    IDJXDramaCardListener() {
    override fun onDJXVideoPlay(params: Map<String?, Any?>?) {
        super.onDJXVideoPlay(params)
        // With a null listener only the base call runs.
        listener?.onDJXVideoPlay(params)
    }

    /**
     * From here on events are not forwarded, so a wrapped listener never sees pause, completion or
     * request results.
     */
    override fun onDJXVideoPause(params: Map<String?, Any?>?) {
        super.onDJXVideoPause(params)
    }

    override fun onDJXVideoContinue(params: Map<String?, Any?>?) {
        super.onDJXVideoContinue(params)
    }

    override fun onDJXVideoCompletion(params: Map<String?, Any?>?) {
        super.onDJXVideoCompletion(params)
    }

    override fun onDJXVideoOver(params: Map<String?, Any?>?) {
        super.onDJXVideoOver(params)
    }

    override fun onDJXRequestFail(code: Int, msg: String?, params: Map<String?, Any?>?) {
        super.onDJXRequestFail(code, msg, params)
    }

    override fun onDJXRequestSuccess(params: MutableList<Map<String?, Any?>?>?) {
        super.onDJXRequestSuccess(params)
        params?.forEach { _ ->
        }
    }
}
