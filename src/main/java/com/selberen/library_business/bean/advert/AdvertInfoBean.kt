/*
 * Holds advert settings: a type and a cover type taken from the companion constants, a timeout, a
 * preload flag and per-platform lists of slot ids. With no arguments, an instance has disabled
 * types and empty id lists.
 */
package com.selberen.library_business.bean.advert

/**
 * Description: <AdvertInfoBean> 广告信息
 */
data class AdvertInfoBean(

    var type: Int = AdvertInfoBean.ADVERT_TYPE_DIS_ENABLED,

    var type2: Int = -1,

    var cover_type: Int = AdvertInfoBean.ADVERT_TYPE_DIS_ENABLED,

    var cover_type2: Int = -1,

    val timeout: Long = 10,

    /**
     * 广告是否预加载， true=预加载，否则=不预加载
     */
    val preload: Boolean = false,

    val circle_cover: List<String> = listOf(),

    /**
     * 各广告平台的广告位 id
     */
    val code_ids: CodeIdsBean = CodeIdsBean(
        emptyList(), emptyList(), emptyList()
    ),
) {
    /**
     * Each list holds the slot entries for one platform, and all three are empty by default.
     */
    data class CodeIdsBean(
        val csj: List<CodeInfoBean>,
        val gdt: List<CodeInfoBean>,
        val ks: List<CodeInfoBean>,
    ) {
        /**
         * One slot entry, giving its id and whether it is enabled.
         */
        data class CodeInfoBean(
            val id: String,
            val enabled: Boolean,
            val ar: Float,
        )
    }

    /**
     * These are the values for type and cover_type, which both default to 0. type2 and cover_type2
     * default to -1, which is none of these values.
     */
    companion object {
        const val ADVERT_TYPE_DIS_ENABLED = 0 //不支持
        const val ADVERT_TYPE_CSJ = 1//穿山甲
        const val ADVERT_TYPE_GDT = 2//广点通
        const val ADVERT_TYPE_KS = 3//快手
    }
}
