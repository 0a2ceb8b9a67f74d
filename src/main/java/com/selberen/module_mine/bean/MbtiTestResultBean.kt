/*
 * Holds a response carrying a single result record: an Int id plus fourteen String fields, from
 * mbttType and two tags through characteristic, blindspot and development proposal text.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class MbtiTestResultBean(
  val data: DataBean
) : BaseBean() {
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
      val developmentProposal: String
    )
}
