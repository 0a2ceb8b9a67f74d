/*
 * Holds playback speed at three levels: a global speed, a drama speed b and a current speed c.
 * Scoped requests clamp the speed to the 0–3 range and write b and c. Reads fall back to the
 * global value while a level is 0. The companion persists the global speed, broadcasts a
 * BEGlobalSpeedUpdate and hands it to budrama b().a.
 */
package com.bytedance.sdk.djx.proguard.e

import com.bytedance.sdk.djx.DJXPlaySpeedScope
import com.bytedance.sdk.djx.model.ev.BEGlobalSpeedUpdate
import com.bytedance.sdk.djx.utils.SP
import com.bytedance.sdk.djx.utils.bus.DJXBus

class c {

  private var c: Float = 0f

  private var b: Float = 0f

  private var d: Long = 0

  fun a(speed: Float, speedScope: DJXPlaySpeedScope) {
    // non-positive speeds fall back to 1x, speeds above 3x are capped
    val s = if (speed <= 0) {
       1f
    } else if (speed > 3f) {
      3f
    } else {
      speed
    }
    // Drama scope sets both levels and episode scope sets only c. Other scopes are ignored.
    // Example: 5f with drama scope stores 3f in b and c.
    when (speedScope) {

      DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_DRAMA -> {
        b = s
        c = s
      }
      DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_EPISODE -> {
        c = s
      }

      else -> {
      }
    }
  }

  // global speed, loaded lazily from preferences
  fun b(): Float {
    if (e == 0f) {
      e =
          SP.ttPlayerGlobalSpeed().getFloat("djxsdk_tt_player_global_speed", 1f)
    }
    return e
  }

  /**
   * A c of 0 means no speed was set, so the global speed is used.
   */
  fun c(): Float {
      return if (c == 0f)  {
        b()
      } else {
        c
      }
  }

    /**
     * Returns b only when it is set and this episode id was the last one seen. Otherwise it
     * records the id and returns the global speed.
     */
    fun a(episodeId: Long): Float {
        return if (b != 0f && d == episodeId) {
            b
        } else {
            d = episodeId
            b()
        }
    }

  /**
   * Copies the companion value e as it stands, which is 0 if it was never loaded or set.
   */
  fun a() {
    b = e
    c = b
  }

  companion object a {
    private var e: Float = 0f

    @JvmStatic
    fun a(speed: Float) {
      e = speed
      // Same clamp as the scoped setter. Example: -1f stores 1f.
      e = if (speed <= 0) {
        1f
      } else if (speed > 3f) {
        3f
      } else {
        speed
      }
      SP.ttPlayerGlobalSpeed()
          .put("djxsdk_tt_player_global_speed", e)
      DJXBus.getInstance().sendEvent(BEGlobalSpeedUpdate.build())
      com.bytedance.sdk.djx.core.business.budrama.b().a(e)
    }
  }
}
