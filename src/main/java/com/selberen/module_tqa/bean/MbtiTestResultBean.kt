/*
 * Models a test-result response as immutable data classes: the top-level bean extends BaseBean and
 * wraps one DataBean, which holds the result's text fields, two lists and one nested frequency
 * object. No logic runs here; values come from whatever constructs or deserializes these classes.
 */
package com.selberen.module_tqa.bean

import com.selberen.library_network.bean.BaseBean

/**
 * Generated equals and hashCode compare only data, because data classes use just
 * primary-constructor properties and skip inherited BaseBean state.
 */
data class MbtiTestResultBean(
    val data: DataBean
) : BaseBean() {
    /**
     * Every property is declared non-null, so each must be supplied when constructed directly.
     */
    data class DataBean(
        val id: Int,
        val mbttType: String,
        val tagOne: String,
        val tagTwo: String,
        val colour: String,
        val sketch: String,
        val characteristic: String,
        val blindspot: String,
        val suitablePosition: String,
        val suitableField: String,
        val careerDevelopment: String,
        val leadershipStyle: String,
        val workSuperiority: String,
        val workInferior: String,
        val developmentProposal: String,
        val viewOfLove: String,
        val optimumPartner: String,
        val marriageMoveTowards: String,
        val personProportion: String,
        val personProportionSpecifics: String,
        val manProportion: String,
        val girlProportion: String,
        val personality: String,
        val temperamentTypeOne: String,
        val temperamentTypeTwo: String,
        val mbttCelebrityList: List<LsmrBean>,
        val letterFrequency: LetterFrequencyBean,
        val characterStrength: String,
        val characterWeakness: String,
        val mbttRonggeList: List<RongGeBean>,
        val resImg: String
    ) {
        /**
         * Eight Int properties, one per single-letter name; no sum or range is checked here.
         */
        data class LetterFrequencyBean(
            val P: Int,
            val S: Int,
            val T: Int,
            val E: Int,
            val F: Int,
            val I: Int,
            val J: Int,
            val N: Int
        )

        /**
         * Each element carries its own mbttType; nothing here ties it to the parent's mbttType.
         */
        data class LsmrBean(
            val id: Int,
            val mbttType: String,
            val name: String,
            val introduce: String,
            val picture: String
        )

        /**
         * sort is a plain Int; the list is not reordered by it here.
         */
        data class RongGeBean(
            val id: Int,
            val type: String,
            val functionName: String,
            val analysis: String,
            val sort: Int
        )
    }
}
