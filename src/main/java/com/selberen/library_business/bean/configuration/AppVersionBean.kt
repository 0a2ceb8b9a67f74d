/*
 * Pairs the newest release's details with the lowest version's code; showUpdate defaults to false
 * in Kotlin constructor calls.
 */
package com.selberen.library_business.bean.configuration

data class AppVersionBean(
    val newestVersion: NewestVersionBean,
    val lowestVersion: LowestVersionBean,
    val showUpdate: Boolean = false
) {
    data class NewestVersionBean(
        val versionCode: Int,
        val versionName: String,
        val updateContent: String,
        val packageSize: String,
        val downloadUrl: String
    )

    /**
     * Carries only a version code.
     */
    data class LowestVersionBean(
        val versionCode: Int
    )
}
