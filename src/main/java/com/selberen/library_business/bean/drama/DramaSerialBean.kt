/*
 * Serializable holder of id, index and freeSet; it is not a data class, so equality is by
 * identity.
 */
package com.selberen.library_business.bean.drama

import java.io.Serializable

class DramaSerialBean(
    val id: Long,
    val index: Int,
    val freeSet: Int,
) : Serializable
