/*
 * Wraps an optional IDJXAdListener so that a non-null listener can always be handed to the SDK.
 * Every override first runs the base implementation and then forwards the same arguments to the
 * wrapped listener, if there is one. With a null listener only the base behaviour runs, so
 * DJXHolder can pass the caller's listener without checks.
 */
package com.selberen.library_business.holder

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

class DefaultAdListener(private val listener: IDJXAdListener? = null) : IDJXAdListener() {
    override fun onDJXAdRequest(params: Map<String?, Any?>?) {
        super.onDJXAdRequest(params)
        listener?.onDJXAdRequest(params)
    }

    override fun onDJXAdRequestSuccess(params: Map<String?, Any?>?) {
        super.onDJXAdRequestSuccess(params)
        listener?.onDJXAdRequestSuccess(params)
    }

    /**
     * The failure code and message are passed through unchanged, after the base handler.
     */
    override fun onDJXAdRequestFail(code: Int, msg: String?, params: Map<String?, Any?>?) {
        super.onDJXAdRequestFail(code, msg, params)
        listener?.onDJXAdRequestFail(code, msg, params)
    }

    override fun onDJXAdFillFail(params: Map<String?, Any?>?) {
        super.onDJXAdFillFail(params)
        listener?.onDJXAdFillFail(params)
    }

    override fun onDJXAdShow(params: Map<String?, Any?>?) {
        super.onDJXAdShow(params)
        listener?.onDJXAdShow(params)
    }

    override fun onDJXAdPlayStart(params: Map<String?, Any?>?) {
        super.onDJXAdPlayStart(params)
        listener?.onDJXAdPlayStart(params)
    }

    override fun onDJXAdPlayPause(params: Map<String?, Any?>?) {
        super.onDJXAdPlayPause(params)
        listener?.onDJXAdPlayPause(params)
    }

    override fun onDJXAdPlayContinue(params: Map<String?, Any?>?) {
        super.onDJXAdPlayContinue(params)
        listener?.onDJXAdPlayContinue(params)
    }

    override fun onDJXAdPlayComplete(params: Map<String?, Any?>?) {
        super.onDJXAdPlayComplete(params)
        listener?.onDJXAdPlayComplete(params)
    }

    override fun onDJXAdClicked(params: Map<String?, Any?>?) {
        super.onDJXAdClicked(params)
        listener?.onDJXAdClicked(params)
    }

    /**
     * Reward verification and skip events are forwarded in the same way as the playback events.
     */
    override fun onRewardVerify(params: Map<String?, Any?>?) {
        super.onRewardVerify(params)
        listener?.onRewardVerify(params)
    }

    override fun onSkippedVideo(params: Map<String?, Any?>?) {
        super.onSkippedVideo(params)
        listener?.onSkippedVideo(params)
    }
}
