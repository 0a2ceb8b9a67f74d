package com.selberen.module_almanac.ui.fragment.almanac

import android.content.Intent
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.AlmanacLunarHelper
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.module_almanac.R
import com.selberen.module_almanac.databinding.AlmanacFragmentAlmanacBinding
import com.selberen.module_almanac.ui.activity.bhjx.BaiHuaJieXiActivity
import com.selberen.library_business.R as BusinessR
import com.selberen.library_common.R as CommonR

class AlmanacFragment : BaseMvvmFragment<AlmanacViewModel, AlmanacFragmentAlmanacBinding>(), View.OnClickListener,
    BottomNavigationView.IOnBottomNavigationItemChangeListener {

    /**
     * Scrollable almanac page for the observed date: lunar title with day arrows, Gregorian date
     * and weekday, a summary line, then the yi/ji and compass views once almanac data is present.
     */
    @Composable
    private fun AlmanacCompassContentView() {
        // The initial value keeps the first composition non-null before the LiveData emits, which
        // is why the !! reads below cannot throw on that first pass.
        val currentDate by viewModel.currentDate.observeAsState(intArrayOf(2024, 1, 1))
        val almanac by viewModel.almanac.observeAsState()
        val jiXiongShiChen by viewModel.jiXiongShiChen.observeAsState()
        val jiShenXiongSha by viewModel.jiShenXiongSha.observeAsState()

        val year = currentDate!![0]
        val month = currentDate!![1]
        val day = currentDate!![2]
        // Rebuilt on every recomposition from the observed date. The arrow click lambdas capture
        // this instance, so each click steps from the date currently shown.
        val calendar = DateUtil.yearMonthDay2Calendar(year, month, day)
        val lunar = AlmanacLunarHelper.getLunarInfo(year, month, day)
        val primaryColor = colorResource(CommonR.color.primary)

        Column(
            Modifier
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.padding(top = 26.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The previous-day arrow has no lower bound check here; only the forward arrow is
                // limited, at 31 December of VarConfig.MAX_ALMANAC_YEAR.
                Box(Modifier.padding(end = 20.dp).size(24.dp)) {
                    ComposeImage(
                        modifier = Modifier.size(12.dp, 22.dp).clickable { addDateByDay(calendar, -1) },
                        drawable = R.mipmap.almanac_icon_pre_date
                    )
                }
                Text(
                    lunar[1] + lunar[2],
                    color = primaryColor,
                    fontSize = 34.sp,
                    fontFamily = FontFamily(Font(BusinessR.font.zqfs)))
                // No next-day arrow on the last supported date
                if (year == VarConfig.MAX_ALMANAC_YEAR && month == 12 && day == 31) {
                    // An empty box of the same padded size stands in for the arrow, so the lunar
                    // title keeps its centred position on the last date instead of shifting right.
                    Box(Modifier.padding(start = 20.dp).size(24.dp))
                } else {
                    Box(Modifier.padding(start = 20.dp).size(24.dp)) {
                        ComposeImage(
                            modifier = Modifier.size(12.dp, 22.dp).clickable { addDateByDay(calendar, 1) },
                            drawable = R.mipmap.almanac_icon_next_date
                        )
                    }
                }
            }
            Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(year.toString(), color = primaryColor, fontSize = 20.sp)
                Text("年", color = primaryColor, fontSize = 20.sp, fontFamily = FontFamily(Font(BusinessR.font.zqfs)))
                Text(month.toString(), color = primaryColor, fontSize = 20.sp)
                Text("月", color = primaryColor, fontSize = 20.sp, fontFamily = FontFamily(Font(BusinessR.font.zqfs)))
                Text(day.toString(), color = primaryColor, fontSize = 20.sp)
                Text("日", color = primaryColor, fontSize = 20.sp, fontFamily = FontFamily(Font(BusinessR.font.zqfs)))
                Text("  星期" + lunar[7],
                    color = primaryColor, fontSize = 20.sp,
                    fontFamily = FontFamily(Font(BusinessR.font.zqfs)))
            }
            // One summary line built from lunar[3], lunar[4], lunar[5], lunar[0] and lunar[6],
            // joined with fixed separators.
            Text((lunar[3] + "  " + lunar[4] + "  " + lunar[5] + "[属" + lunar[0] + "]  第" + lunar[6] + "周"),
                Modifier.padding(top = 2.dp), color = primaryColor, fontSize = 13.sp)
            // The yi/ji and compass sections are skipped entirely while almanac is still null. A
            // null or empty yi or ji string shows the "暂无数据" placeholder instead of a blank.
            almanac?.run {
                YiJiJiRiView(
                    if (this.yi.isNullOrEmpty()) "暂无数据" else this.yi,
                    if (this.ji.isNullOrEmpty()) "暂无数据" else this.ji)
                // jiXiongShiChen and jiShenXiongSha are passed as observed and may still be null
                // when almanac is already set.
                DirectionCompassView(year, lunar[3], lunar[4], lunar[5], this, jiXiongShiChen, jiShenXiongSha)
            }
        }
    }

    /**
     * Opens BaiHuaJieXiActivity with the given texts as string extras. The year, month and day
     * extras are the fixed values written here, not currentDate.
     */
    private fun toBhjx(chongsha:String,zhishen:String,yijing:String, jishen: String
                       ,xiongshen:String,taishen:String,taisui:String,xingxiu:String) {
        val nIntent = Intent(requireContext(), BaiHuaJieXiActivity::class.java)
        nIntent.putExtra("year", 2024)
        nIntent.putExtra("month", 1)
        nIntent.putExtra("day", 1)
        nIntent.putExtra("chongsha", chongsha)
        nIntent.putExtra("zhishen", zhishen)
        nIntent.putExtra("yijing", yijing)
        nIntent.putExtra("jishen", jishen)
        nIntent.putExtra("xiongshen", xiongshen)
        nIntent.putExtra("taishen", taishen)
        nIntent.putExtra("taisui", taisui)
        nIntent.putExtra("xingxiu", xingxiu)
        startActivity(nIntent)
    }

}
