/*
 * Stand-in for com.bytedance.sdk.djx.model.DJXDramaUnlockInfo of the drama SDK (DJX): the host's
 * answer to an unlock request. Kotlin, like the real class, because callers pass its optional
 * arguments by name.
 */
package com.bytedance.sdk.djx.model

/**
 * Unlocks [lockSet] episodes of drama [dramaId] by [method]; [cancelUnlock] declines the unlock,
 * [firstUnlock] marks the drama's first unlock.
 */
data class DJXDramaUnlockInfo(
    val dramaId: Long,
    val lockSet: Int,
    val method: DJXDramaUnlockMethod,
    val cancelUnlock: Boolean = false,
    val firstUnlock: Boolean = false,
    val modeType: DJXUnlockModeType = DJXUnlockModeType.UNLOCKTYPE_DEFAULT,
)
