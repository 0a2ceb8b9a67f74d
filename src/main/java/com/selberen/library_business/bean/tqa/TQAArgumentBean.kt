package com.selberen.library_business.bean.tqa

import java.io.Serializable

/**
 * @Description TQA 参数
 * @param mode  模式
 * @param version 版本
 * @param recordId 充值记录id
 * @param record 充值记录
 * @param spendId 消耗id
 * @param spendGold 消耗金币数
 * @param spendMoney 消耗金额
 * @param spendFirstMoney 首充金额
 * @param payPersonCount 支付人数
 * @param title 标题
 * @param mbtiType 性格
 * @param gender 性别
 * @param age 年龄
 */
data class TQAArgumentBean(
    val mode : Int = 1,
    val version : String = "",
    val recordId : Int = 0,
    val record : String = "",
    val spendId : Int = 0,
    val spendGold : Int = 0,
    val spendMoney : Float = 0f,
    val spendFirstMoney : Float = 0f,
    val payPersonCount : Int = 0,
    val title : String = "",
    val mbtiType : String = "",
    val gender : Int = 1,
    val age : Int = 0
):Serializable
