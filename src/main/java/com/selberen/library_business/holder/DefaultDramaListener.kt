/*
 * Relays seven drama callbacks, from video play through request success. Each one runs super first
 * and then the same method on the wrapped listener, with the arguments unchanged. Callbacks not
 * overridden here reach only the base class. When no listener was given, ?. skips the relay.
 */
package com.selberen.library_business.holder

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * Forwards every drama detail event to the optional listener, after the base implementation has
 * run. A null listener means only the base behaviour runs.
 */
class DefaultDramaListener(private val listener: IDJXDramaListener? = null) : IDJXDramaListener() {
    override fun onDJXVideoPlay(params: Map<String?, Any?>?) {
        super.onDJXVideoPlay(params)
        listener?.onDJXVideoPlay(params)
    }

    override fun onDJXVideoPause(params: Map<String?, Any?>?) {
        super.onDJXVideoPause(params)
        listener?.onDJXVideoPause(params)
    }

    override fun onDJXVideoContinue(params: Map<String?, Any?>?) {
        super.onDJXVideoContinue(params)
        listener?.onDJXVideoContinue(params)
    }

    override fun onDJXVideoCompletion(params: Map<String?, Any?>?) {
        super.onDJXVideoCompletion(params)
        listener?.onDJXVideoCompletion(params)
    }

    override fun onDJXVideoOver(params: Map<String?, Any?>?) {
        super.onDJXVideoOver(params)
        listener?.onDJXVideoOver(params)
    }

    /**
     * The code and msg pass through as received, with no mapping.
     */
    override fun onDJXRequestFail(code: Int, msg: String?, params: Map<String?, Any?>?) {
        super.onDJXRequestFail(code, msg, params)
        listener?.onDJXRequestFail(code, msg, params)
    }

    /**
     * The wrapped listener gets the same list object, so any change it makes is visible to the
     * caller.
     */
    override fun onDJXRequestSuccess(params: MutableList<Map<String?, Any?>?>?) {
        super.onDJXRequestSuccess(params)
        listener?.onDJXRequestSuccess(params)
    }
}
