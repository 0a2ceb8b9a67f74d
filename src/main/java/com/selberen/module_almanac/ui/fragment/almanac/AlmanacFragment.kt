/*
 * Renders one almanac day and lets the user move between days, with a single date held by the view
 * model driving the whole screen. setCurrentDate stores a year, month and day array. The
 * currentDate observer then refreshes the header and the back-to-today button and calls
 * getAlmanac. The Compose content in AlmanacCompassContentView watches currentDate, almanac,
 * jiXiongShiChen and jiShenXiongSha as state, so it redraws as each value arrives. Click handlers
 * and dialogs read those same LiveData values on demand, and EventBus supplies VIP and bottom-tab
 * events between initView's register and onDestroy's unregister.
 */
package com.selberen.module_almanac.ui.fragment.almanac

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.event.main.BottomNavigationReInitEvent
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_almanac.R
import com.selberen.module_almanac.databinding.AlmanacFragmentAlmanacBinding
import java.util.Date
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_business.bean.almanac.AlmanacBean
import com.selberen.library_business.bean.almanac.JiXiongShiChenBean
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.event.account.VipStateChangeEvent
import com.selberen.library_business.handler.TextSpaceSplitHandler
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.AlmanacLunarHelper
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.proxy.database.TodayWatchAlmanacCountDaoManager
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.JumpUtil
import com.selberen.library_common.util.StringUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.px2dp
import com.selberen.library_common.util.sp2px
import com.selberen.library_picker.pickerview.utils.LunarDateUtil
import com.selberen.module_almanac.bean.JiShenXiongShaBean
import com.selberen.module_almanac.ui.activity.bhjx.BaiHuaJieXiActivity
import com.selberen.module_almanac.ui.activity.compass.CompassActivity
import com.selberen.module_almanac.ui.dialog.EsbXingXiuDialog
import com.selberen.module_almanac.ui.dialog.HuangDaoJianXingDialog
import com.selberen.module_almanac.ui.dialog.PengZuBaiJiDialog
import com.selberen.module_almanac.ui.dialog.TodayBaZiDialog
import com.selberen.module_almanac.ui.dialog.YiJiChongShaDialog
import com.selberen.module_almanac.ui.dialog.YiJiShiChenDialog
import com.selberen.module_almanac.ui.dialog.ZhuShenFangWeiDialog
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import com.selberen.library_business.R as BusinessR
import com.selberen.library_common.R as CommonR

/**
 * Registered under this route path for ARouter lookup. The class is its own click listener for
 * every header and detail link, and its own bottom-navigation listener.
 */
@Route(path = "/almanac/AlmanacFragment")
class AlmanacFragment : BaseMvvmFragment<AlmanacViewModel, AlmanacFragmentAlmanacBinding>(), View.OnClickListener,
    BottomNavigationView.IOnBottomNavigationItemChangeListener {

    /**
     * Ad container. It stays null until the AndroidView factory in DirectionCompassView creates
     * it, so loadAdvert and onVipStateChange do nothing before that point and only act on the
     * container once it exists.
     */
    private var mFlAdvert: FrameLayout? = null

    /**
     * Layout inflated into the data-binding object that every databinding reference below points
     * to.
     */
    override fun getLayoutId(): Int {
        return R.layout.almanac_fragment_almanac
    }

    /**
     * TAG is set during construction, so it already holds the class's simple name when initView
     * posts it and when onBottomNavigationItemChange compares against it.
     */
    init {
        TAG = AlmanacFragment::class.java.simpleName
    }

    /**
     * Wires the screen in a fixed order: navigation event, initial visibility, listeners, the
     * Compose content, then the first date and EventBus registration.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Sends this fragment and its TAG to the bottom navigation. onBottomNavigationItemChange
        // later receives a tag and acts only when that tag equals TAG.
        EventBus.getDefault()
            .post(
                BottomNavigationReInitEvent(
                    this@AlmanacFragment, TAG
                )
            )
        // The content block and the back-to-today button start hidden. The currentDate observer
        // decides on every date change whether back-to-today should show.
        ViewHelper.setVisibility(false, databinding.almancLlContent)
        ViewHelper.setVisibility(false, databinding.almanacTvBackToday)
        // All nine views send their clicks to onClick below, which tells them apart by view id.
        databinding.almanacLlCurrentDate.setOnClickListener(this)
        databinding.almanacTvJrbzBhjx.setOnClickListener(this)
        databinding.almanacTvYijiChongshaBhjx.setOnClickListener(this)
        databinding.almanacTvPzbjBhjx.setOnClickListener(this)
        databinding.almanacTvZsfwBhjx.setOnClickListener(this)
        databinding.almanacTvYjscBhjx.setOnClickListener(this)
        databinding.almanacTvEsbxxBhjx.setOnClickListener(this)
        databinding.almanacTvHdjxBhjx.setOnClickListener(this)
        databinding.almanacTvBackToday.setOnClickListener(this)
        databinding.almanacFlTop.setBackgroundResource(com.selberen.library_business.R.mipmap.business_bg_top_cloud)
        // 初始化罗盘
        databinding.almancCpvContentCompass.apply {
            // The Compose view observes the view model itself, so the view does not need to be set
            // up again when the date or data change.
            setContent {
                AlmanacCompassContentView()
            }
        }
        // Seeds the view model with today's date. Through the currentDate observer this causes the
        // first getAlmanac request.
        val currentDate = Date(TimeUtil.getCurrentTime())
        viewModel.setCurrentDate(
            DateUtil.getYear(currentDate),
            DateUtil.getMonth(currentDate),
            DateUtil.getDay(currentDate)
        )
        // Needed for onVipStateChange to receive events. Paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this@AlmanacFragment)
    }

    /**
     * Always answers true to the base class. getLoadViewTopMargin and onRetry are the related
     * hooks this fragment supplies.
     */
    override fun isNeedShowLoad(): Boolean {
        return true
    }

    /**
     * Left empty because data is requested from the currentDate observer each time the date
     * changes, not from this hook.
     */
    override fun onGetData() {

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Returns 0 once the view model is initialized. Before that it returns the vertical window
     * position of the lunar-date text view. For example, a view whose top sits 300 px down the
     * window gives 300.
     */
    override fun getLoadViewTopMargin(): Int {
        if(isViewModelInitialized()){
            return 0
        }
        // getLocationInWindow fills x at index 0 and y at index 1. Only y is used.
        val location = IntArray(2)
        databinding.almanacTvCurLunar.getLocationInWindow(location)
        return location[1]
    }

    /**
     * Requests the almanac again for whatever date the view model currently holds, so retrying
     * never resets the date.
     */
    override fun onRetry() {
        viewModel.getAlmanac()
    }

    /**
     * Every observer is bound to the fragment as lifecycle owner, so the callbacks stop when the
     * fragment is destroyed.
     */
    override fun initObserver() {
        // date holds year, month and day at indices 0, 1 and 2. For example, [2024, 3, 5] sets the
        // day number to 5, shows "2024年3月" and requests data for that day. Each call to
        // setCurrentDate passes through this block once.
        viewModel.currentDate.observe(this){ date->
            //更新日期
            databinding.almanacMsnvCurDay.setNumber(date[2])
            //重新请求数据
            viewModel.getAlmanac()
            //是否显示回到今天
            ViewHelper.setVisibility(!viewModel.currentDateIsToday(), databinding.almanacTvBackToday)
            //更新当前公历日期
            databinding.almanacTvCurrentDate.text = date[0].toString() + "年" + date[1] + "月"
        }

        // These three observers do nothing themselves. The Compose view reads the same LiveData
        // through observeAsState and renders the values there.
        viewModel.almanac.observe(this) { }

        viewModel.jiXiongShiChen.observe(this) { }

        viewModel.jiShenXiongSha.observe(this) { }
    }

    /**
     * Copies star-lodge, direction-deity and day-officer texts from one
     * JiShenXiongShaBean.DataBean into the matching binding text views. Each field is assigned as
     * given, with no fallback for null.
     */
    private fun updateJiShenXiongShaInfo(data: JiShenXiongShaBean.DataBean){
        //吉神凶煞详细信息
        databinding.almanacTvEsbxxInfo.text = data.esbx
        //吉神方位
        databinding.almanacTvZsfwCs.text = data.caishen
        databinding.almanacTvZsfwXs.text = data.xishen
        databinding.almanacTvZsfwFs.text = data.fushen
        databinding.almanacTvZsfwNans.text = data.yangguishen
        databinding.almanacTvZsfwNvs.text = data.yinguishen
        //黄道吉凶
        databinding.almanacTvHdjxInfo.text = data.zhishen12
    }

    /**
     * Dispatches by view id. Most branches return silently when the data they need has not loaded
     * yet, so a tap before loading has no effect.
     */
    override fun onClick(v: View) {
        when (v.id){
            R.id.almanac_tv_jrbz_bhjx -> {
                // Without a date there is nothing to compute pillars for.
                val date = viewModel.currentDate.value ?: return
                val jxsc = viewModel.jiXiongShiChen.value
                // The hour pillar is found by indexing this list below, so an empty or missing
                // list ends the handler.
                if (jxsc.isNullOrEmpty())
                    return
                //今日八字: the shown day's year, month and day pillars, the hour pillar as the compass reads it
                val lunar = AlmanacLunarHelper.getLunarInfo(date[0], date[1], date[2])
                val todayBaZiDialog = TodayBaZiDialog(v.context)
                todayBaZiDialog.setPillar(lunar[3], lunar[4], lunar[5],
                    "${jxsc[LunarDateUtil.getLunarHourGanZhiIdx(DateUtil.getCurrentHour())].shizhu}时")
                todayBaZiDialog.show()
            }

            // Opens the picker at the currently shown date, with endYear capped at
            // MAX_ALMANAC_YEAR. The !! reads rely on initView having already set currentDate. The
            // callback keeps only year, month and day, and setCurrentDate then refreshes
            // everything through the observer.
            R.id.almanac_ll_current_date -> {
                //日期选择
                TimePickerDialogHelper.showTimePickerDialog(
                    v.context,
                    false,
                    DateUtil.yearMonthDay2Calendar(
                        viewModel.currentDate.value!![0],
                        viewModel.currentDate.value!![1],
                        viewModel.currentDate.value!![2],
                    ),
                    null,
                    endYear = VarConfig.MAX_ALMANAC_YEAR
                ) { timestamp, year, month, day, hour, minute, second, isYangLi ->
                    viewModel.setCurrentDate(year, month, day)
                }
            }

            // Only opens when the almanac and its chongsha text have loaded. That text goes to the
            // dialog unformatted, unlike the spaced version shown on the compass card.
            R.id.almanac_tv_yiji_chongsha_bhjx -> {
                if(viewModel.almanac.value == null)
                    return
                if (viewModel.almanac.value!!.chongsha == null)
                    return
                //宜忌冲煞
                val yiJiChongShaDialog = YiJiChongShaDialog(v.context)
                yiJiChongShaDialog.setChongSha(viewModel.almanac.value!!.chongsha)
                yiJiChongShaDialog.show()
            }

            // Only opens when the almanac and its pzbj text exist. The dialog gets the raw string,
            // not the four-line layout built in DirectionCompassView.
            R.id.almanac_tv_pzbj_bhjx -> {
                if(viewModel.almanac.value == null)
                    return
                if (viewModel.almanac.value!!.pzbj == null)
                    return
                //彭祖百忌
                val pengZuBaiJiDialog = PengZuBaiJiDialog(v.context)
                pengZuBaiJiDialog.setBaiJi(viewModel.almanac.value!!.pzbj)
                pengZuBaiJiDialog.show()
            }

            // Opens with no data passed, so this dialog depends on nothing loaded here.
            R.id.almanac_tv_zsfw_bhjx -> {
                //主神方位
                val zhuShenFangWeiDialog = ZhuShenFangWeiDialog(v.context)
                zhuShenFangWeiDialog.show()
            }

            // Needs the almanac, the shichen list, and both yi and ji. If any of these is missing,
            // nothing opens.
            R.id.almanac_tv_yjsc_bhjx -> {
                if(viewModel.almanac.value == null)
                    return
                if (viewModel.jiXiongShiChen.value == null)
                    return
                if (viewModel.almanac.value!!.yi == null || viewModel.almanac.value!!.ji == null)
                    return
                //宜忌时辰
                val yiJiShiChenDialog = YiJiShiChenDialog(v.context)
                yiJiShiChenDialog.setYiJi(viewModel.almanac.value!!.yi, viewModel.almanac.value!!.ji)
                yiJiShiChenDialog.setShiChen(viewModel.jiXiongShiChen.value!!)
                yiJiShiChenDialog.show()
            }

            // Opens only once the star-lodge data and its esbx text are present.
            R.id.almanac_tv_esbxx_bhjx -> {
                if(viewModel.jiShenXiongSha.value == null)
                    return
                if (viewModel.jiShenXiongSha.value!!.esbx == null)
                    return
                //二十八星宿
                val esbXingXiuDialog = EsbXingXiuDialog(v.context)
                esbXingXiuDialog.setXingXiu(viewModel.jiShenXiongSha.value!!.esbx)
                esbXingXiuDialog.show()
            }

            // Like the direction dialog, this one is shown without being given any data.
            R.id.almanac_tv_hdjx_bhjx -> {
                //黄道吉凶
                val huangDaoJianXingDialog = HuangDaoJianXingDialog(v.context)
                huangDaoJianXingDialog.show()
            }

            // setTodayDate runs first so that viewModel.today holds a fresh value before it is
            // read. The resulting date change hides this button again, because currentDateIsToday
            // becomes true.
            R.id.almanac_tv_back_today -> {
                //回到今天
                viewModel.setTodayDate()
                viewModel.setCurrentDate(viewModel.today[0], viewModel.today[1], viewModel.today[2])
            }
        }
    }

    /**
     * Called by EventBus while the fragment is registered. With no threadMode given, it runs on
     * the thread that posted the event. A VIP user gets the ad container cleared, and any other
     * user gets an ad load, which itself returns while the container is null.
     */
    @Subscribe
    fun onVipStateChange(event: VipStateChangeEvent) {
        if (event.isVip) {
            if (mFlAdvert == null) return
            AdvertCoverHelper.clearAdvert(mFlAdvert!!)
        } else {
            loadAdvert()
        }
    }

    /**
     * Every tab change reaches this listener. Only the tag matching this fragment's TAG logs the
     * "bottom_tab_almanac" event and adds one to today's almanac view count.
     */
    override fun onBottomNavigationItemChange(position: Int, tag: String) {
        if (tag == TAG) {
            UMengHelper.onUMEvent(requireContext(), "bottom_tab_almanac")
            TodayWatchAlmanacCountDaoManager.addWatchAlmanacCount()
        }
    }

    /**
     * Balances the register in initView, so no VIP events arrive after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Root of the Compose content. It reads four LiveData values as state, derives the calendar
     * and lunar info for the shown date, and lays out the header, the yi/ji card and the compass
     * card.
     */
    @Composable
    private fun AlmanacCompassContentView() {
        // The initial array is only a fallback shown until currentDate has a value. The other
        // three states start as null.
        val currentDate by viewModel.currentDate.observeAsState(intArrayOf(2024, 1, 1))
        val almanac by viewModel.almanac.observeAsState()
        val jiXiongShiChen by viewModel.jiXiongShiChen.observeAsState()
        val jiShenXiongSha by viewModel.jiShenXiongSha.observeAsState()

        // The lunar array is used by index: 1 and 2 form the headline, 7 follows 星期, 3 to 5 are
        // the pillars, 0 follows 属 and 6 is the week number.
        val year = currentDate!![0]
        val month = currentDate!![1]
        val day = currentDate!![2]
        val calendar = DateUtil.yearMonthDay2Calendar(year, month, day)
        val lunar = AlmanacLunarHelper.getLunarInfo(year, month, day)
        val primaryColor = colorResource(CommonR.color.primary)

        // The whole content scrolls vertically inside the host compose view.
        Column(
            Modifier
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The previous arrow calls addDateByDay with the calendar from this composition, so it
            // steps one day back from the date shown when it was drawn.
            Row(Modifier.padding(top = 26.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.padding(end = 20.dp).size(24.dp)) {
                    ComposeImage(
                        modifier = Modifier.size(12.dp, 22.dp).clickable { addDateByDay(calendar, -1) },
                        resId = R.mipmap.almanac_icon_pre_date
                    )
                }
                // Headline made of lunar entries 1 and 2 joined with no separator, drawn in the
                // bundled zqfs font.
                Text(
                    lunar[1] + lunar[2],
                    color = primaryColor,
                    fontSize = 34.sp,
                    fontFamily = FontFamily(Font(BusinessR.font.zqfs)))
                // No next-day arrow on the last supported date
                if (year == VarConfig.MAX_ALMANAC_YEAR && month == 12 && day == 31) {
                    // An empty box the same size as the arrow box keeps the row's width and the
                    // headline's position unchanged.
                    Box(Modifier.padding(start = 20.dp).size(24.dp))
                } else {
                    Box(Modifier.padding(start = 20.dp).size(24.dp)) {
                        ComposeImage(
                            modifier = Modifier.size(12.dp, 22.dp).clickable { addDateByDay(calendar, 1) },
                            resId = R.mipmap.almanac_icon_next_date
                        )
                    }
                }
            }
            // Numbers use the default font, while the 年, 月, 日 and 星期 characters use zqfs. This is
            // why each piece is its own Text.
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
            // Builds text like "A  B  C[属D]  第N周" from lunar entries 3, 4, 5, 0 and 6, with two
            // spaces between the pillars.
            Text((lunar[3] + "  " + lunar[4] + "  " + lunar[5] + "[属" + lunar[0] + "]  第" + lunar[6] + "周"),
                Modifier.padding(top = 2.dp), color = primaryColor, fontSize = 13.sp)
            // Nothing below the header is drawn until the almanac arrives. Within it, an empty or
            // null yi or ji shows "暂无数据" instead.
            almanac?.run {
                YiJiJiRiView(
                    if (this.yi.isNullOrEmpty()) "暂无数据" else this.yi,
                    if (this.ji.isNullOrEmpty()) "暂无数据" else this.ji)
                // jiXiongShiChen and jiShenXiongSha may still be null here. DirectionCompassView
                // handles that with its own fallbacks.
                DirectionCompassView(year, lunar[3], lunar[4], lunar[5], this, jiXiongShiChen, jiShenXiongSha)
            }
        }
    }

    /**
     * Opens BaiHuaJieXiActivity with the given texts as string extras. The year, month and day
     * extras are taken from currentDate.
     */
    private fun toBhjx(chongsha:String,zhishen:String,yijing:String, jishen: String
                       ,xiongshen:String,taishen:String,taisui:String,xingxiu:String) {
        // Returns without opening anything when no date is set yet.
        val date = viewModel.currentDate.value ?: return
        val nIntent = Intent(requireContext(), BaiHuaJieXiActivity::class.java)
        nIntent.putExtra("year", date[0])
        nIntent.putExtra("month", date[1])
        nIntent.putExtra("day", date[2])
        nIntent.putExtra("chongsha", chongsha)
        nIntent.putExtra("zhishen", zhishen)
        nIntent.putExtra("yijing", yijing)
        nIntent.putExtra("jishen", jishen)
        nIntent.putExtra("xiongshen", xiongshen)
        nIntent.putExtra("taishen", taishen)
        nIntent.putExtra("taisui", taisui)
        nIntent.putExtra("xingxiu", xingxiu)
        // Starts the activity from the fragment, so the back stack returns to this screen.
        startActivity(nIntent)
    }

    /**
     * 设置日期：增加间隔天数
     */
    private fun addDateByDay(mCalendarDay: Calendar, addDay: Int) {
        // The bounds are rebuilt on every call and only compared against the starting calendar,
        // never against the moved one.
        val calendar1 = DateUtil.yearMonthDay2Calendar(1901, 1, 1)
        val calendar2 = DateUtil.yearMonthDay2Calendar(2099, 12, 31)
        // only move the date while the current one lies within 1901-01-01 .. 2099-12-31
        if (DateUtil.diffCalendarDay(mCalendarDay, calendar1) >= 0 && DateUtil.diffCalendarDay(
                calendar2,
                mCalendarDay
            ) >= 0
        ) {
            // After the move, a result in a year past MAX_ALMANAC_YEAR is rejected. For example,
            // Y-12-31 plus one day gives year Y+1 and the date stays put. Any accepted result goes
            // through setCurrentDate, like every other date change.
            val newCalender = DateUtil.calendarAddDay(mCalendarDay, addDay)
            if (DateUtil.getYear(newCalender) > VarConfig.MAX_ALMANAC_YEAR) {
                return
            }
            viewModel.setCurrentDate(
                DateUtil.getYear(newCalender),
                DateUtil.getMonth(newCalender),
                DateUtil.getDay(newCalender)
            )
        }
    }

    /**
     * A two-part cell: title and content each sit centered in a weighted box. The content gets a
     * fixed width, 110 dp by default, and maxLine defaults to unlimited.
     */
    @Composable
    private fun AlmanacTopItemView(
        modifier: Modifier,
        title: String,
        content: String,
        titleColor: Color,
        contentColor: Color,
        titleWeight: Float,
        contentWeight: Float,
        contentWidth: Dp = 110.dp,
        maxLine: Int = Int.MAX_VALUE
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weights divide the column's height. For example, titleWeight 1f and
            // contentWeight 2f give the title a third and the content two thirds, provided the
            // caller's modifier bounds the height.
            Box(
                modifier = Modifier.weight(titleWeight),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
            Box(
                modifier = Modifier.weight(contentWeight),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = content,
                    modifier = Modifier.width(contentWidth),
                    color = contentColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    maxLines = maxLine
                )
            }
        }
    }

    // Draws the yi and ji rows together with the button that opens the auspicious-day query.
    @Composable
    fun YiJiJiRiView(
        yi: String,
        ji: String,
    ) {
        // A rounded card with a 0.5 dp border. The same padding, corner radius and colours are
        // used for the compass card, so the two stack flush.
        Box(
            Modifier
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 0.dp)
                .clip(RoundedCornerShape(5.dp))
                .border(0.5.dp, Color(0xFFE19898), shape = RoundedCornerShape(5.dp))
                .background(Color(0xFFFDF8F4)),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                Modifier
                    .padding(start = 24.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        ComposeImage(
                            modifier = Modifier.size(20.dp),
                            resId = com.selberen.library_business.R.mipmap.business_icon_yi
                        )
                        // The wrap helper gets 12 sp and 196 dp converted to pixels, the same
                        // numbers as this Text's font size and width. If one side changes, the
                        // other must change too, or the pre-wrapped lines will not fit the box.
                        Text(
                            text = TextSpaceSplitHandler.handleTextSpaceWrap(
                                content = yi,
                                textSize = sp2px(12f),
                                textWidth = dp2px(196f)
                            ),
                            modifier = Modifier
                                .padding(start = 18.dp)
                                .width(196.dp),
                            color = colorResource(id = com.selberen.library_common.R.color.primary),
                            fontSize = 12.sp,
                            lineHeight = 17.sp
                        )
                    }
                    Row(
                        Modifier.padding(top = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        ComposeImage(
                            modifier = Modifier.size(20.dp),
                            resId = com.selberen.library_business.R.mipmap.business_icon_ji
                        )
                        // Same wrapping rule as the yi row, with the same 12 sp and 196 dp kept in
                        // step. Only the text colour differs.
                        Text(
                            text = TextSpaceSplitHandler.handleTextSpaceWrap(
                                content = ji,
                                textSize = sp2px(12f),
                                textWidth = dp2px(196f)
                            ),
                            modifier = Modifier
                                .padding(start = 18.dp)
                                .width(196.dp),
                            color = Color(0xFF404040),
                            fontSize = 12.sp,
                            lineHeight = 17.sp
                        )
                    }
                }
                // The tall image is the click target: it logs "click_jiri_all" and then navigates
                // by ARouter path. The vertical label is layered on top and centered within the
                // same box.
                Box(modifier = Modifier.padding(start = 30.dp), contentAlignment = Alignment.TopStart) {
                    ComposeImage(
                        modifier = Modifier
                            .size(width = 32.dp, height = 86.dp)
                            .clickable {
                                UMengHelper.onUMEvent(requireContext(), "click_jiri_all")
                                BusinessJumpUtil.toARouterActivity("/home/AllJiriActivity")
                            },
                        resId = com.selberen.module_almanac.R.mipmap.almanac_btn_bg_all_jiri
                    )
                    Text(
                        text = "吉\n日\n查\n询", // 纵向单字文字
                        color = Color.White,
                        fontSize = 12.sp,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }

    /**
     * Turns three nullable data sources into display strings, each falling back to "暂无数据", then
     * draws the compass card grid. The same strings feed the 查看白话文 link at the bottom.
     */
    @Composable
    fun DirectionCompassView(
        year: Int,
        lunarGanZhiYear: String, // 农历年天干地支
        lunarGanZhiMonth: String, // 农历月天干地支
        lunarGanZhiDay: String, // 农历日天干地支
        almanac: AlmanacBean.DataBean?,
        jxsc: List<JiXiongShiChenBean.DataBean.ShiChenBean>?,
        jsxs: JiShenXiongShaBean.DataBean?
    ) {

        // With no shichen list, the hour label stays "xx时" and the highlight index stays 0.
        // Otherwise both come from the device clock's current hour, not from the shown date.
        var shichen = "xx时"
        var hourIndex = 0

        if (jxsc.isNullOrEmpty().not()) {
            val hour: Int = DateUtil.getCurrentHour()
            hourIndex = LunarDateUtil.getLunarHourGanZhiIdx(hour)
            shichen = "${jxsc!![hourIndex].shizhu}时"
        }

        // Measured pixel heights of the 吉神宜趋 and 凶神宜忌 texts, written by their onSizeChanged
        // callbacks. remember keeps them across recompositions, and each write triggers a
        // recomposition, so the two boxes can match heights.
        var theHeight by remember { mutableStateOf(0) }
        var theHeight1 by remember { mutableStateOf(0) }

        // 处理冲
        var chongsha = ""
        // Only a non-null chongsha replaces the empty string. A missing value falls into the
        // length check below and becomes "暂无数据".
        if (almanac?.chongsha != null) {
            chongsha = almanac.chongsha
        }
        // Strings longer than four characters keep only characters 0 to 1 and 2 to 3, separated by
        // two spaces. For example, "ABCDEF" becomes "AB  CD", while anything of length four or
        // less becomes "暂无数据". The reformatted value is also what toBhjx sends on.
        chongsha = if (chongsha.length > 4) {
            "${chongsha.substring(0, 2)}  ${chongsha.substring(2, 4)}"
        } else {
            "暂无数据"
        }

        // This and the next six blocks share one rule: the default stays unless the field is
        // non-null, so an empty string from the source is shown as empty. zhishen, jsyq, xsyj and
        // tszf come from almanac, while yjgx, taisuiwei and esbx come from jsxs.
        var zhishen = "暂无数据"
        if (almanac?.zhishen != null) {
            zhishen = almanac.zhishen
        }

        var yjgx = "暂无数据"
        if (jsxs?.yjgx != null) {
            yjgx = jsxs.yjgx
        }

        var jsyq = "暂无数据"
        if (almanac?.jsyq != null) {
            jsyq = almanac.jsyq
        }

        var xsyj = "暂无数据"
        if (almanac?.xsyj != null) {
            xsyj = almanac.xsyj
        }

        var tszf = "暂无数据"
        if (almanac?.tszf != null) {
            tszf = almanac.tszf
        }

        var taisuiwei = "暂无数据"
        if (jsxs?.taisuiwei != null) {
            taisuiwei = jsxs.taisuiwei
        }

        var esbx = "暂无数据"
        if (jsxs?.esbx != null) {
            esbx = jsxs.esbx
        }

        // Shared by nearly every cell. Its value in sp is also converted to pixels for the wrap
        // helper further down, so changing it keeps wrapping in step.
        val fontSize = 14.sp

        Box(modifier = Modifier
            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 0.dp)
            .clip(
                RoundedCornerShape(
                    5.dp
                )
            )
            .border(0.5.dp, Color(0xFFE19898), RoundedCornerShape(5.dp))
            .background(Color(0xFFFDF8F4))) {

            Column(horizontalAlignment = Alignment.CenterHorizontally) {

                // 黄帝纪元年
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp)) {

                    // The compass button sits at the right end of the 38 dp header row, and
                    // clicking its image opens CompassActivity.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 4.dp)
                    ) {
                        ComposeImage(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .size(64.dp, 24.dp)
                                .clickable {
                                    JumpUtil.toActivity(requireContext(), CompassActivity::class.java)
                                },
                            resId = R.mipmap.almanac_btn_bg_compass
                        )
                        Text(
                            text = "罗盘",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                    // The shown Gregorian year plus 2697 goes to getChinaYearDate. For example,
                    // 2024 becomes 4721 before formatting.
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = "黄帝纪元" + LunarDateUtil.getChinaYearDate(year + 2697),
                        color = Color(0xFF404040),
                        fontSize = 14.sp
                    )
                }

                // A 1 dp rule followed by a 2 dp rule 4 dp lower form the double line under the
                // header. The same pair appears in reverse order near the bottom of the card.
                Divider(modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                    thickness = 1.dp, color = Color(0xFFD9936D))
                Divider(modifier = Modifier.padding(12.dp, 4.dp, 12.dp, 0.dp), thickness = 2.dp, color = Color(0xFFD9936D))

                // A 64 dp height with 13 dp padding above and below leaves 38 dp for the two-line
                // cells. The fixed column widths sum to 80 + 180 + 80 = 340 dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .padding(
                            horizontal = 0.dp,
                            vertical = 13.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // 易经卦象
                    Column(
                        modifier = Modifier.width(80.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = "易经卦象", color = Color(0xFFC64343), fontSize = fontSize)
                        Text(text = yjgx, color = Color(0xFF404040), fontSize = fontSize)
                    }

                    // 方位
                    Box(modifier = Modifier.width(180.dp)) {
                        // The divider image fills the 180 dp middle cell behind the 值神 and 冲煞
                        // columns. Those two columns split that width evenly at 90 dp each.
                        ComposeImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(32.dp),
                            resId = R.mipmap.almanac_bg_fangwei_divider
                        )

                        // 值神
                        Row(
                            modifier = Modifier.fillMaxWidth()
                        ) {

                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "值神",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )
                                Text(text = zhishen, color = Color(0xFF404040), fontSize = fontSize)
                            }

                            // 冲煞
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "冲煞",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )
                                Text(text = chongsha, color = Color(0xFF404040), fontSize = fontSize)
                            }
                        }
                    }

                    // 星宿
                    Column(
                        modifier = Modifier
                            .width(80.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "星宿",
                            color = Color(0xFFC64343),
                            fontSize = fontSize
                        )
                        Text(text = esbx, color = Color(0xFF404040), fontSize = fontSize)
                    }
                }

                Divider(modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                    thickness = 0.5.dp, color = Color(0xFFE8C1AC))

                // 干支纪日
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {

                    //　财神、喜神
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each half-height row takes weight 1, so the caishen and xishen lines
                        // split the 60 dp evenly around the thin divider.
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "财神", color = Color(0xFFBF833B), fontSize = fontSize)
                            // These cells read jsxs directly with an elvis fallback, instead of
                            // through precomputed strings.
                            Text(
                                text = jsxs?.caishen ?: "暂无数据",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFF404040),
                                fontSize = fontSize
                            )
                        }
                        Divider(
                            modifier = Modifier.padding(
                                start = 12.dp,
                                top = 2.dp,
                                end = 0.dp,
                                bottom = 2.dp
                            ), thickness = 0.5.dp, color = Color(0xFFE8C1AC)
                        )
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "喜神", color = Color(0xFFBF833B), fontSize = fontSize)
                            Text(
                                text = jsxs?.xishen ?: "暂无数据",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFF404040),
                                fontSize = fontSize
                            )
                        }
                    }

                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(0.5.dp),
                        color = Color(0xFFE8C1AC)
                    )

                    //　天干、地支、时辰
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            // The year and month pillars are on the first line, the day pillar and
                            // the current shichen on the second.
                            Text(text = lunarGanZhiYear, color = Color(0xFFC64343), fontSize = fontSize)
                            Text(
                                text = lunarGanZhiMonth,
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFFC64343),
                                fontSize = fontSize
                            )
                        }
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(text = lunarGanZhiDay, color = Color(0xFFC64343), fontSize = fontSize)
                            Text(
                                text = shichen,
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFFC64343),
                                fontSize = fontSize
                            )
                        }
                    }

                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(0.5.dp),
                        color = Color(0xFFE8C1AC)
                    )

                    //　福神、阳贵
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Mirrors the left column: fushen over yangguishen, with the divider inset
                        // on the opposite side.
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "福神", color = Color(0xFFBF833B), fontSize = fontSize)
                            Text(
                                text = jsxs?.fushen ?: "暂无数据",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFF404040),
                                fontSize = fontSize
                            )
                        }
                        Divider(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                top = 2.dp,
                                end = 12.dp,
                                bottom = 2.dp
                            ), thickness = 0.5.dp, color = Color(0xFFE8C1AC)
                        )
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "阳贵", color = Color(0xFFBF833B), fontSize = fontSize)
                            Text(
                                text = jsxs?.yangguishen ?: "暂无数据",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFF404040),
                                fontSize = fontSize
                            )
                        }
                    }
                    
                }

                Divider(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFE8C1AC)
                )
                
                // 胎神、吉神或凶神、彭祖百忌、太岁位
                Box(modifier = Modifier.drawBehind {
                    // vertical separators between the three columns
                    val lineColor = Color(0xFFE8C1AC)
                    val strokeWidth = 0.5.dp.toPx()
                    val columnWidth = size.width / 3
                    drawLine(lineColor, Offset(columnWidth, 0f), Offset(columnWidth, size.height), strokeWidth)
                    drawLine(lineColor, Offset(columnWidth * 2, 0f), Offset(columnWidth * 2, size.height), strokeWidth)
                }){
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The left column: 今日胎神 in a fixed 58 dp block, then 吉神宜趋. The right
                        // column also opens with a 58 dp block, so their dividers line up.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Column(
                                modifier = Modifier
                                    .height(58.dp)
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    text = "今日胎神",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )
                                Text(
                                    text = tszf,
                                    color = Color(0xFF404040),
                                    fontSize = fontSize
                                )
                            }
                            Divider(
                                modifier = Modifier.padding(
                                    start = 12.dp,
                                    top = 2.dp,
                                    end = 0.dp,
                                    bottom = 2.dp
                                ), thickness = 0.5.dp, color = Color(0xFFE8C1AC)
                            )

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally){
                                Text(
                                    text = "吉神宜趋",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )

                                val width = Modifier.width(100.dp)
                                // Takes the right text's height when it is taller. For example,
                                // jsyq measuring 80 px and xsyj measuring 120 px gives this box
                                // px2dp(120) dp, while the right box keeps only its width.
                                val theSignModifier = if (theHeight1 > theHeight) {
                                    val height = px2dp(theHeight1)
                                    width.then(Modifier.height(height.dp))
                                } else {
                                    width
                                }
                                Box(
                                    modifier = theSignModifier,
                                    contentAlignment = Alignment.Center) {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .onSizeChanged {
                                                theHeight = it.height
                                            },
                                        text = TextSpaceSplitHandler.handleTextSpaceWrap(jsyq, sp2px(fontSize.value), dp2px(100f)),
                                        color = Color(0xFF404040),
                                        fontSize = fontSize,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                        }

                        // 彭祖百忌
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .align(alignment = Alignment.CenterVertically),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = "彭祖百忌", color = Color(0xFFC64343), fontSize = fontSize)
                            // The text needs exactly two space-separated parts, and each part is
                            // cut after its fourth character into four lines. For example,
                            // "ABCDEFGH IJKLMNOP" becomes "ABCD\nEFGH\nIJKL\nMNOP". Any other part
                            // count shows "暂无数据", and each part must have at least four characters
                            // for substring(0, 4).
                            var pengzu = ""
                            if (almanac?.pzbj != null) {
                                pengzu = almanac.pzbj
                            }
                            val arrPengzu = pengzu.split(" ")
                            pengzu = if (arrPengzu.size == 2) {
                                "${arrPengzu[0].substring(0, 4)}\n" +
                                        "${arrPengzu[0].substring(4, arrPengzu[0].length)}\n" +
                                        "${arrPengzu[1].substring(0, 4)}\n" +
                                        arrPengzu[1].substring(4, arrPengzu[1].length)
                            } else {
                                "暂无数据"
                            }
                            Box(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 10.dp,
                                        vertical = 0.dp
                                    )
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = pengzu,
                                    color = Color(0xFF404040),
                                    fontSize = fontSize
                                )
                            }
                        }

                        // 凶神宜忌
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // 太岁位
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(58.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    text = "太岁位",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )
                                Text(
                                    text = taisuiwei,
                                    color = Color(0xFF404040),
                                    fontSize = fontSize
                                )
                            }

                            Divider(
                                modifier = Modifier.padding(
                                    start = 0.dp,
                                    top = 2.dp,
                                    end = 12.dp,
                                    bottom = 2.dp
                                ), thickness = 0.5.dp, color = Color(0xFFE8C1AC)
                            )

                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ){
                                Text(
                                    text = "凶神宜忌",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )

                                val width = Modifier.width(100.dp)
                                // Mirror of the left column: this box takes the left text's height
                                // when that one is taller. The text's own measured height goes
                                // into theHeight1.
                                val theSignModifier = if (theHeight > theHeight1) {
                                    val height = px2dp(theHeight)
                                    width.then(Modifier.height(height.dp))
                                } else {
                                    width
                                }
                                Box(
                                    modifier = theSignModifier,
                                    contentAlignment = Alignment.Center) {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .onSizeChanged {
                                                theHeight1 = it.height
                                            },
                                        text = TextSpaceSplitHandler.handleTextSpaceWrap(xsyj, sp2px(fontSize.value), dp2px(100f)),
                                        color = Color(0xFF404040),
                                        fontSize = fontSize,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }

                Divider(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFE8C1AC)
                )

                // 时辰纪时
                if (jsxs != null) {
                    if (viewModel.currentDateIsToday()) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .height(58.dp),
                            verticalAlignment = Alignment.Top
                        ) {

                            // 时辰、宜忌
                            Column(
                                modifier = Modifier.fillMaxHeight().padding(start = 15.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(text = "时辰", color = Color(0xFFC64343), fontSize = fontSize)
                                Text(text = "宜忌", color = Color(0xFFC64343), fontSize = fontSize)
                            }

                            // 时间及宜忌
                            Row(
                                modifier = Modifier.fillMaxHeight().weight(1f).padding(horizontal = 18.dp, vertical = 0.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // For each entry, the first character of shizhu gives the stem and
                                // the second the branch, and the text between "(" and ")" of
                                // jixiong gives the verdict. For example, shizhu "XY" with jixiong
                                // "...(Z)" draws "X\nY\nZ". The entry at hourIndex is coloured
                                // red.
                                jxsc!!.forEachIndexed { index, shichen ->
                                    val shichenGan = shichen.shizhu.substring(0, 1)
                                    val shichenZhi = shichen.shizhu.substring(1, 2)
                                    val isJixiongStr = StringUtil.getStringMiddle(shichen.jixiong, "(", ")")
                                    Box(
                                        modifier = Modifier.weight(1f).fillMaxHeight(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "${shichenGan}\n${shichenZhi}\n${isJixiongStr}",
                                            color = if (index == hourIndex) Color(0xFFC64343) else Color(
                                                0xFF404040
                                            ),
                                            fontSize = fontSize
                                        )
                                    }
                                }
                            }
                        }

                        Divider(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                            thickness = 2.dp, color = Color(0xFFD9936D)
                        )
                    }
                }

                Divider(modifier = Modifier.padding(12.dp, 4.dp, 12.dp, 0.dp), thickness = 1.dp, color = Color(0xFFD9936D))

                // The factory creates mFlAdvert and gives it a 5 dp top margin. It posts
                // loadAdvert so the load runs after the container has been attached, instead of
                // during composition.
                if (FunctionConfig.IS_ADVERT_ENABLED) {
                    AndroidView(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 0.dp,
                                end = 10.dp,
                                bottom = 0.dp
                            )
                            .fillMaxWidth(),
                        factory = { context ->
                            mFlAdvert = FrameLayout(context)
                            val params = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                            params.topMargin = dp2px(5)
                            mFlAdvert?.layoutParams = params
                            mFlAdvert?.post { loadAdvert() }
                            mFlAdvert!!
                        })
                }

                // 查看白话文
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(34.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null) {
                            // Passes the display strings built above, including the spaced
                            // chongsha and any "暂无数据" fallbacks, not the raw fields.
                            toBhjx(
                                chongsha,
                                zhishen,
                                yjgx,
                                jsyq,
                                xsyj,
                                tszf,
                                taisuiwei,
                                esbx)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ComposeImage(
                        modifier = Modifier.size(20.dp, 18.dp),
                        resId = R.mipmap.almanac_icon_to_bhw )
                    Text(modifier = Modifier.padding(start = 3.dp), text = "查看白话文", color = Color(0xFFBF833B), fontSize = fontSize)
                }
            }
        }
    }

    /**
     * Does nothing until the AndroidView factory has created the container. Otherwise it loads the
     * almanac advert slot into it, sized by the 40f argument.
     */
    private fun loadAdvert() {
        if (mFlAdvert == null) {
            return
        }
        AdvertCoverHelper.loadAdvertByCoverXxl(
            requireActivity(),
            VarConfig.ADVERT_ALMANAC_XXL_INFO,
            mFlAdvert!!,
            40f
        )
    }
}
