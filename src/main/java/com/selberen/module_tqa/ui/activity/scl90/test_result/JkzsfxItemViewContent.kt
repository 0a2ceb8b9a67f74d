/*
 * Lays out one result section as a single Compose column: a heading, a 250dp box that overlays a
 * chart from jkzsfxChartFactory with four JunFenItemView labels, fixed explanatory text, then one
 * JunFenItemView2 row and one JunFenItemView3 row for each of four result groups. The four percent
 * parameters go only to the chart and to the JunFenItemView2/3 rows. Every average, total, status
 * and text shown is read from testResultBean. Each of those reads uses testResultBean.value!!, so
 * a caller must compose this only once the State holds a non-null DataBean, or the first read
 * throws a NullPointerException. Because the State is read during composition, a new DataBean
 * recomposes this content.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * 健康指数分析 整块UI
 */
@Composable
fun JkzsfxItemViewContent(
    ztblPercent: Float,
    xtshPercent: Float,
    gxstPercent: Float,
    rzssPercent: Float,
    testResultBean: State<Scl90ResultBean.DataBean?>
) {
    // The column centers its children horizontally, so the body texts below add fillMaxWidth to
    // start at their left padding instead of being centered.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "【 综合心理健康指数 】",
            color = Color(0xFF00A08D),
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 22.dp)
        )

        // The box is 250dp tall and the chart, 200dp square, is centered in it, which leaves 25dp
        // above and below the chart. The four labels are aligned to the box edges so they sit
        // around the chart.
        Box(
            modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxWidth()
                .height(250.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // factory is rebuilt only when one of the four percents changes
            AndroidView(
                factory = remember(rzssPercent, gxstPercent, xtshPercent, ztblPercent) {
                    // The arguments are passed as rzssPercent, gxstPercent, xtshPercent,
                    // ztblPercent, the reverse of this function's parameter order. Any change to
                    // the factory's parameters has to keep this mapping matched.
                    jkzsfxChartFactory(
                        rzssPercent,
                        gxstPercent,
                        xtshPercent,
                        ztblPercent
                    )
                },
                modifier = Modifier
                    .padding(top = 0.dp)
                    .size(200.dp)
                    .align(Alignment.Center)
            )
            // The label for the zhuangtaibuliang group is aligned to the top edge of the box,
            // above the chart's top at 25dp.
            JunFenItemView(
                modifier = Modifier.align(Alignment.TopCenter),
                title = "状态不良",
                value = testResultBean.value!!.zhuangtaibuliang.danxiangjunfen
            )
            // Both side labels are pushed 118dp down, close to the chart's vertical center at
            // 125dp (a 25dp margin plus half of 200dp). xintaishiheng sits on the left with a 10dp
            // start inset, and renzhishousun sits on the right with a 10dp end inset.
            JunFenItemView(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 10.dp, top = 118.dp),
                title = "心态失衡",
                value = testResultBean.value!!.xintaishiheng.danxiangjunfen
            )
            JunFenItemView(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 118.dp, end = 10.dp),
                title = "认知受损",
                value = testResultBean.value!!.renzhishousun.danxiangjunfen
            )
            // Bottom alignment with zero padding puts the guanxishitiao label flush with the box
            // bottom, below the chart's lower edge at 225dp.
            JunFenItemView(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 0.dp),
                title = "关系失调",
                value = testResultBean.value!!.guanxishitiao.danxiangjunfen
            )
        }

        // From here to the card below, all text is fixed and does not depend on the result values.
        Text(
            text = "注:数值越大，请说明状态越差",
            color = Color(0xFF666666),
            fontSize = 10.sp,
            modifier = Modifier.padding(top = 10.dp)
        )

        Text(
            text = "·  这是你近期的实际心理状态测评结果。",
            color = Color(0xFF333333),
            fontSize = 11.sp,
            lineHeight = 17.sp,
            modifier = Modifier
                .padding(start = 10.dp, top = 26.dp, end = 10.dp)
                .fillMaxWidth()
        )

        Text(
            text = "·  你的综合心理健康指数主要依据认知受损程度、状态不良程度、\n   心态失衡程度以及关系失调程度加以评估。  ",
            color = Color(0xFF333333),
            fontSize = 11.sp,
            lineHeight = 17.sp,
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .fillMaxWidth()
        )

        Text(
            text = "·  你的测评得分可能会受到特殊事件和当前心境的影响，结果仅做\n   参考。 ",
            color = Color(0xFF333333),
            fontSize = 11.sp,
            lineHeight = 17.sp,
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .fillMaxWidth()
        )

        Text(
            text = "·  接下来，让我们来看看你在这四项心理指标上的具体表现。",
            color = Color(0xFF333333),
            fontSize = 11.sp,
            lineHeight = 17.sp,
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(27.dp))

        // Each row gets the percent passed into this function, danxiangjunfen turned into a
        // String, and zongdefen as it is. The rows run zhuangtaibuliang, xintaishiheng,
        // guanxishitiao, renzhishousun, which differs from the label placement around the chart.
        JunFenItemView2(
            title = "状态不良",
            percent = ztblPercent,
            junFen = testResultBean.value!!.zhuangtaibuliang.danxiangjunfen.toString(),
            zongDeFen = testResultBean.value!!.zhuangtaibuliang.zongdefen
        )
        JunFenItemView2(
            title = "心态失衡",
            percent = xtshPercent,
            junFen = testResultBean.value!!.xintaishiheng.danxiangjunfen.toString(),
            zongDeFen = testResultBean.value!!.xintaishiheng.zongdefen
        )
        JunFenItemView2(
            title = "关系失调",
            percent = gxstPercent,
            junFen = testResultBean.value!!.guanxishitiao.danxiangjunfen.toString(),
            zongDeFen = testResultBean.value!!.guanxishitiao.zongdefen
        )
        JunFenItemView2(
            title = "认知受损",
            percent = rzssPercent,
            junFen = testResultBean.value!!.renzhishousun.danxiangjunfen.toString(),
            zongDeFen = testResultBean.value!!.renzhishousun.zongdefen
        )

        // The card is inset 10dp on each side and has a fixed 72dp height. It is clipped to 8dp
        // rounded corners before the background is applied, so the fill follows the rounded shape.
        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .fillMaxWidth()
                .height(72.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFC2F8F1)),
            contentAlignment = Alignment.Center
        ) {
            // The thresholds in this note are plain text. Nothing in this function compares the
            // averages against them.
            Text(
                text = "注:按中国常模结果，单个维度均分超过2分，就应做进一步检查，单个维度均分2.5-3.5为轻度，3.5-4.5为中度，4.5及以上为重度。",
                color = Color(0xFF666666),
                fontSize = 11.sp,
                lineHeight = 17.sp,
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .fillMaxWidth()
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Each JunFenItemView3 takes zhuangtai and wenan from the nested value object of the same
        // group that supplies the average, so that nested object is read for all four groups as
        // well.
        JunFenItemView3(
            title = "状态不良均分:",
            junFen = testResultBean.value!!.zhuangtaibuliang.danxiangjunfen.toString(),
            zhuangTai = testResultBean.value!!.zhuangtaibuliang.value.zhuangtai,
            percent = ztblPercent,
            wenAn = testResultBean.value!!.zhuangtaibuliang.value.wenan
        )
        JunFenItemView3(
            title = "心态失衡均分:",
            junFen = testResultBean.value!!.xintaishiheng.danxiangjunfen.toString(),
            zhuangTai = testResultBean.value!!.xintaishiheng.value.zhuangtai,
            percent = xtshPercent,
            wenAn = testResultBean.value!!.xintaishiheng.value.wenan
        )
        JunFenItemView3(
            title = "关系失调均分:",
            junFen = testResultBean.value!!.guanxishitiao.danxiangjunfen.toString(),
            zhuangTai = testResultBean.value!!.guanxishitiao.value.zhuangtai,
            percent = gxstPercent,
            wenAn = testResultBean.value!!.guanxishitiao.value.wenan
        )
        JunFenItemView3(
            title = "认知受损均分:",
            junFen = testResultBean.value!!.renzhishousun.danxiangjunfen.toString(),
            zhuangTai = testResultBean.value!!.renzhishousun.value.zhuangtai,
            percent = rzssPercent,
            wenAn = testResultBean.value!!.renzhishousun.value.wenan
        )
    }
}
