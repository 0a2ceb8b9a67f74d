/*
 * Adds one LazyColumn item per price entry. The first line shows the company and freight name
 * beside the price and currency, followed by a route, weight and time line and a divider.
 */
package com.selberen.module_mine.ui.activity.freight_query

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.module_mine.bean.FreightBean

/**
 * 运费明细的每一行：快递公司、线路、运费和时效
 */
internal fun LazyListScope.FreightQueryResultItems(
    list: List<FreightBean.DataBean.ResultBean.PriceBean>,
    srcDress: String,
    destDress: String,
    activity: FreightQueryActivity,
) {
    // Items are addressed by index only, and every row repeats the same source and destination
    // text passed in.
    items(list.size) { index ->
        val item = list[index]
        Column(modifier = Modifier.fillMaxWidth().padding(end = 16.dp, bottom = 12.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) gives the name all the width the price leaves, so the price stays at
                // the right edge however long the name is.
                Text("${item.com} ${item.freightName}", color = Color(0xFF333333), fontSize = 14.sp, modifier = Modifier.weight(1f))
                Text("${item.price}${item.currencyName}", color = Color(0xFFE54E5D), fontSize = 14.sp)
            }
            Text(
                "$srcDress → $destDress  ${item.weight}${item.weightUnit}  ${item.time}",
                color = Color(0xFF8F8B8B), fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp, bottom = 8.dp)
            )
            Divider(color = Color(0xFFEEEEEE))
        }
    }
}
