/*
 * Wraps an optional IDJXDramaHomeListener: it runs the base onItemClick, then passes the clicked
 * drama and the click details to the wrapped listener when one is set.
 */
package com.selberen.library_business.holder

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

class DefaultDramaHomeListener(private val listener: IDJXDramaHomeListener? = null) :
    IDJXDramaHomeListener() {
    /**
     * [drama] 选中的剧集信息
     * [params] 点击事件相关的一些信息
     */
    override fun onItemClick(drama: DJXDrama?, params: Map<String?, Any?>?) {
        super.onItemClick(drama, params)
        listener?.onItemClick(drama, params)
    }
}
