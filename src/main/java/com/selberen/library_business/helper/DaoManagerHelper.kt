/*
 * Builds raw SQL fragments from ID lists. One gives a parenthesised, comma-separated list of
 * double-quoted values for IN. The other gives when-then branches that map each ID to its list
 * position, for ordering by CASE.
 */
package com.selberen.library_business.helper

/**
 * 名称：数据库管理帮助类
 */
class DaoManagerHelper {

    companion object {

        /**
         * 根据ID列表生成IN常量条件判断字符串
         */
        @JvmStatic
        fun <T> getRangeStringByIds(ids: List<T>): String {
            // Example: [3, 7] gives ("3","7"); an empty list gives ().
            val stringBuilder = StringBuilder("(")
            for (index in ids.indices) {
                stringBuilder.append("\"${ids[index]}\"")
                if (index < ids.size - 1) {
                    stringBuilder.append(",")
                }
            }
            stringBuilder.append(")")
            return stringBuilder.toString()
        }


        /**
         * 根据ID列表生成WHEN CASE条件判断字符串
         * 按照提供的ID的顺序进行排序而不是按照Long类型的ID大小排序
         */
        @JvmStatic
        fun <T> getWhenCaseStringByIds(ids: List<T>): String {
            val stringBuilder = StringBuilder(" ")
            for (index in ids.indices) {
                // Example: [9, 4] gives  when "9" then 0 when "4" then 1 , padded with spaces. The
                // fragment contains no CASE or END keywords.
                stringBuilder.append(" when \"${ids[index]}\" then ${index}")
            }
            stringBuilder.append(" ")
            return stringBuilder.toString()
        }
    }


}
