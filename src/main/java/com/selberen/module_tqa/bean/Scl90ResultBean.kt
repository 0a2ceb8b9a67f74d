/*
 * Models a result as immutable data classes: the outer bean extends BaseBean and carries one
 * DataBean, which groups a ZongFenBean, four factor beans and a list of ChangJianWenTiBean
 * entries. Each factor type pairs a Float danxiangjunfen and an Int zongdefen with a ValueBean.
 */
package com.selberen.module_tqa.bean

import com.selberen.library_network.bean.BaseBean

data class Scl90ResultBean(val data : DataBean) : BaseBean(){
    /**
     * Every property is a non-nullable val, so a DataBean needs all sections present;
     * changjianwentiDtoList may still be empty.
     */
    data class DataBean(
        val zongfen : ZongFenBean,
        val zhuangtaibuliang: ZhuangTaiBuLiangBean,
        val xintaishiheng: XinTaiShiHengBean,
        val guanxishitiao: GuanXiShiTiaoBean,
        val renzhishousun: RenZhiShouSunBean,
        val changjianwentiDtoList: List<ChangJianWenTiBean>
    ){
        data class ZongFenBean(// 解释说明与评估建议
            val zhuangtai : String,
            val shuoming : String,
            val pinggujianyi : String
        )

        /**
         * All five factor types share this class, so changing a field here changes each of them.
         */
        data class ValueBean(// 因子评价
            val zhuangtai : String,
            val wenan : String,
            val fenxi : String,
            val jianyi : String
        )

        /**
         * This class and the next three have identical fields but are separate types, so one
         * cannot be passed where another is expected.
         */
        data class ZhuangTaiBuLiangBean(
            val danxiangjunfen : Float,
            val zongdefen : Int,
            val value : ValueBean
        )

        data class XinTaiShiHengBean(
            val danxiangjunfen : Float,
            val zongdefen : Int,
            val value : ValueBean
        )

        data class GuanXiShiTiaoBean(
            val danxiangjunfen : Float,
            val zongdefen : Int,
            val value : ValueBean
        )

        data class RenZhiShouSunBean(
            val danxiangjunfen : Float,
            val zongdefen : Int,
            val value : ValueBean
        )

        /**
         * Adds title and field to the shared factor fields, so this one class covers every entry
         * of changjianwentiDtoList.
         */
        data class ChangJianWenTiBean(
            val danxiangjunfen : Float,
            val zongdefen : Int,
            val title: String,
            val field: String,
            val value : ValueBean
        )
    }
}
