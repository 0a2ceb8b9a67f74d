/*
 * Response wrapper that keeps a Drama and its episode statuses next to the base response, and
 * returns its payload as a list of DramaFeed.
 */
package com.bytedance.sdk.djx.proguard.d

import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.bytedance.sdk.djx.model.Drama
import com.bytedance.sdk.djx.model.DramaFeed
import com.bytedance.sdk.djx.net.api.BaseDjxRsp

class c : BaseDjxRsp() {

  private var b: Drama? = null

  private var a: List<DJXEpisodeStatus>? = null

  fun b(): Drama? {
    return b
  }

  fun a(drama: Drama?) {
    b = drama
  }

  fun a(): List<DJXEpisodeStatus>? {
    return a
  }

  fun a(episodeStatuses: List<DJXEpisodeStatus>?) {
    a = episodeStatuses
  }

  @Suppress("UNCHECKED_CAST")
  fun c(): List<DramaFeed> {
    // A null payload becomes an empty list, so callers of getData() never see null here.
    return super.getData() as List<DramaFeed>? ?: emptyList()
  }

  override fun getData(): Any {
    return c()
  }
}
