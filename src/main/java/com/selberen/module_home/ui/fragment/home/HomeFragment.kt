/*
 * Drives the home tab. initView wires the click handlers, the calendar listeners, the Compose card
 * contents, the feature-flag visibility and the collapsing app bar, then seeds today's date.
 * onGetData starts the loads, and initObserver reacts to the view model's LiveData and flows. The
 * selected date lives in viewModel.currentDate as [year, month, day]. Calendar taps, the date
 * picker, back-to-today and the day rollover in onResume all call setCurrentDate, and the
 * currentDate observer relabels the header, moves the calendar and reloads the almanac and 吉日
 * data. EventBus subscribers, registered at the end of initView and removed in onDestroy, feed
 * constellation, location, weather and VIP changes into the same state and views.
 */
package com.selberen.module_home.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.event.account.VipStateChangeEvent
import com.selberen.library_business.event.calendar.ShengLiQiChangeEvent
import com.selberen.library_business.event.main.BottomNavigationReInitEvent
import com.selberen.library_business.event.view.CoordinatorCollapseEvent
import com.selberen.library_business.event.view.CoordinatorScrollToTopEvent
import com.selberen.library_business.event.weather.GetWeatherDataSuccessEvent
import com.selberen.library_business.event.weather.LocationChangedEvent
import com.selberen.library_business.handler.ToolClickHandler
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.AlmanacLunarHelper
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_business.proxy.main.MainEventProxy
import com.selberen.library_business.proxy.main.ToWeatherEvent
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_business.ui.adapter.RichScrollTabAdapter
import com.selberen.library_business.ui.view.compose.ToolTabItemView
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_calendar.calendarview.Calendar
import com.selberen.library_calendar.calendarview.CalendarView
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.ResourceUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_home.R
import com.selberen.module_home.bean.XzysBean
import com.selberen.module_home.databinding.HomeFragmentHomeBinding
import com.selberen.module_home.databinding.HomeItemTermsFestivalBinding
import com.selberen.module_home.event.XzSwitchEvent
import com.selberen.module_home.ui.activity.all_jiri.AllJiriActivity
import com.selberen.module_home.ui.activity.more_festival.MoreFestivalActivity
import com.selberen.module_home.ui.activity.scoring.ScoringActivity
import com.selberen.module_home.ui.activity.wzzx.WzzxActivity
import com.selberen.module_home.ui.activity.xzys.HomeXzysActivity
import com.selberen.module_home.ui.activity.xzys_detail.HomeXzysDetailActivity
import com.selberen.module_home.ui.adapter.TermsFestivalAdapter
import com.selberen.module_home.ui.view.compose.WzzxItemView
import kotlin.math.ceil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The home tab: month calendar with the 吉日 tab row above it, the cards below it (almanac,
 * weather, tools, VIP, constellation, scoring, festivals, history today, articles, adverts) and
 * the tab pager of daily tests / daily quote that the app bar scrolls into.
 */
@Route(path = "/home/HomeFragment")
class HomeFragment : BaseMvvmFragment<HomeViewModel, HomeFragmentHomeBinding>(), View.OnClickListener {

    /**
     * The position of each matter in this list is the value kept in viewModel.jiriSelIdx, so
     * reordering it changes which matter an index selects.
     */
    private val mJiriTabs = listOf("会亲友", "结婚", "入宅", "开市")

    /**
     * Stays null until initView builds it, which is why the termsFestivalList observer reaches it
     * with a safe call.
     */
    private var mTermsFestivalAdapter: TermsFestivalAdapter<HomeItemTermsFestivalBinding>? = null

    /**
     * True while the app bar is scrolled up to the tab pager (the top bar shows the pager's bar).
     */
    private var mIsCollapse = false

    init {
        // TAG is posted with the bottom-navigation, collapse and scroll-to-top events and is
        // passed to RichScrollTabAdapter, so those receivers can tell which screen a message came
        // from.
        TAG = HomeFragment::class.java.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This is posted before any view is wired, so whatever handles it runs while the layout is
        // still untouched.
        EventBus.getDefault().post(BottomNavigationReInitEvent(this@HomeFragment, TAG))
        databinding.run {
            // The back-today label and the collapsed top bar start hidden. The currentDate
            // observer later shows the label, and the app-bar listener later shows the bar.
            ViewHelper.setVisibility(false, homeTvBackToday, homeFlTopBarDtb)
            homeLlCurrentDate.setOnClickListener(this@HomeFragment)
            homeTvBackToday.setOnClickListener(this@HomeFragment)
            homeLlTopScys.setOnClickListener(this@HomeFragment)
            homeIvBackToCalendar.setOnClickListener(this@HomeFragment)
            homeCardAlmanac.setOnClickListener(this@HomeFragment)
            homeTvMoreFestival.setOnClickListener(this@HomeFragment)
            homeFlFestivalTradition.setOnClickListener(this@HomeFragment)
            homeFlFestivalTerms.setOnClickListener(this@HomeFragment)
            homeFlFestivalInternational.setOnClickListener(this@HomeFragment)
            homeIvVip.setOnClickListener(this@HomeFragment)
            homeCclTabFake.setOnClickListener(this@HomeFragment)

            // 日历
            homeCldv.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar) {
                }

                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    // old is [year, month, day], the same layout the currentDate observer reads.
                    // The `!!` assumes a date has already been set.
                    val old = viewModel.currentDate.value!!
                    // A selection that matches the held date is dropped. This covers the case
                    // where the observer's own scrollToCalendar reports back, so the almanac and
                    // 吉日 requests are not repeated for the same day.
                    if (old[0] == calendar.year && old[1] == calendar.month && old[2] == calendar.day) return
                    viewModel.setCurrentDate(calendar.year, calendar.month, calendar.day)
                }
            })
            homeCldv.setOnYearChangeListener(object : CalendarView.OnYearChangeListener {
                override fun onYearChange(year: Int) {
                    // onGetData loads holidays only for today's year, so paging the calendar into
                    // another year fetches that year's holidays here.
                    viewModel.getHolidays(year)
                }
            })

            // Compose 卡片
            homeCpvTabJiri.setContent { JiriTopTabView() }
            // Each ComposeView gets one card composable. The card reads view-model state itself
            // and recomposes on its own when that state changes.
            homeCpvAlmanac.setContent { AlmanacTabView() }
            homeCpvWeather.setContent { WeatherTabView() }
            homeCpvToolsSh.setContent { ToolsTabView("生活工具", VarConfig.TOOLS_ARR_HOME_SHENGHUO) }
            homeCpvToolsRemind.setContent { ToolsTabView("提醒工具", VarConfig.TOOLS_ARR_HOME_REMIND) }
            homeCpvToolsTqa.setContent { ToolsTabView("趣味测试", VarConfig.TOOLS_ARR_HOME_TQA) }
            homeCpvXzys.setContent { XzysTabView() }
            homeCpvScoring.setContent { ScoringTabView() }
            homeCpvToolsLsjt.setContent { LsjtTabView() }
            homeCpvWzzx.setContent { WzzxTabView() }

            // Cards whose feature flag is off are hidden once here. onGetData also skips the
            // article request when that flag is off.
            ViewHelper.setVisibility(FunctionConfig.IS_XZYS_ENABLED, homeCardXzys)
            ViewHelper.setVisibility(FunctionConfig.IS_SCORING_TOOLS_ENABLED, homeCardScoring)
            ViewHelper.setVisibility(FunctionConfig.IS_TOOL_LSJT_ENABLED, homeCardToolsLsjt)
            ViewHelper.setVisibility(FunctionConfig.IS_WZZX_ENABLED, homeCardWzzx)
            // A tools card shows only when its array is non-null and non-empty. For example, a
            // null array gives 0 > 0, which is false, so the card is hidden. ToolsTabView also
            // draws nothing for that case.
            ViewHelper.setVisibility((VarConfig.TOOLS_ARR_HOME_SHENGHUO?.size() ?: 0) > 0, homeCardToolsSh)
            ViewHelper.setVisibility((VarConfig.TOOLS_ARR_HOME_REMIND?.size() ?: 0) > 0, homeCardToolsRemind)
            ViewHelper.setVisibility((VarConfig.TOOLS_ARR_HOME_TQA?.size() ?: 0) > 0, homeCardToolsTqa)
            // All three advert cards start hidden, and only loadAdvert shows them again.
            ViewHelper.setVisibility(false, homeCardAdvertXxl, homeCardAdvertXxl2, homeCardAdvertBanner)

            // VIP 横幅
            val showVip = FunctionConfig.IS_VIP_ENABLED && VarConfig.HOME_VIP_BANNER_URL.isNotBlank()
                    && !UserInfoManager.isVip()
            // The banner needs three things: VIP enabled, a non-blank banner URL, and a user who
            // is not VIP. If any one fails, the card stays hidden and no image is requested.
            ViewHelper.setVisibility(showVip, homeCardVip)
            if (showVip) {
                // The image is loaded at the screen width minus 20dp. The lambda turns the width
                // and height the loader reports into FrameLayout params for the image view.
                GlideUtil.loadCustomImageView(
                    homeIvVip,
                    VarConfig.HOME_VIP_BANNER_URL,
                    ScreenUtil.getScreenWidth() - dp2px(20),
                    DiskCacheStrategy.AUTOMATIC,
                    { width, height -> FrameLayout.LayoutParams(width, height) })
            }

            // 节日节气
            mTermsFestivalAdapter = TermsFestivalAdapter(ArrayList())
            homeRcvTermsFestival.layoutManager = LinearLayoutManager(requireContext())
            homeRcvTermsFestival.adapter = mTermsFestivalAdapter
            // Every festival row opens the same festival list screen, whichever item is tapped.
            mTermsFestivalAdapter!!.setOnItemClickListener { _, _, _ ->
                startActivity(Intent(requireContext(), MoreFestivalActivity::class.java))
            }

            // 底部 tab 页
            val titles = if (FunctionConfig.IS_ADVERT_ENABLED && FunctionConfig.IS_DRAMA_ENABLED) {
                listOf("短剧", "每日测试", "每日一言")
            } else {
                listOf("每日测试", "每日一言")
            }
            homeFixVp.adapter = RichScrollTabAdapter(childFragmentManager, TAG, titles)
            // Setting the limit to the page count keeps every page alive once created. For
            // example, three titles gives a limit of 3.
            homeFixVp.offscreenPageLimit = titles.size
            // Both tab strips follow the same pager. Only one is visible at a time, depending on
            // whether the app bar is collapsed.
            homeCtlTrue.setViewPager(homeFixVp)
            homeCtlFake.setViewPager(homeFixVp)
            homeAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                val collapse = appBarLayout.totalScrollRange > 0 && offset <= -appBarLayout.totalScrollRange
                // The listener fires on every scroll step, so it only acts when the collapsed
                // state actually flips.
                if (collapse == mIsCollapse) return@OnOffsetChangedListener
                mIsCollapse = collapse
                // When collapsed, the top bar for the pager and the real tab strip replace the
                // calendar top bar and the fake tab strip. When expanded, the reverse happens.
                ViewHelper.setVisibility(collapse, homeFlTopBarDtb, homeFlTabTrue)
                ViewHelper.setVisibility(!collapse, homeFlTopBarCalendar, homeCclTabFake)
                // Receivers use this event to learn about each flip, tagged with this screen's
                // TAG.
                EventBus.getDefault().post(CoordinatorCollapseEvent(collapse, TAG))
            })
            // mIsCollapse starts false and the listener acts only on a change, so the true tab
            // strip must be hidden here by hand for the expanded start.
            ViewHelper.setVisibility(false, homeFlTabTrue)
        }
        // setTodayDate must run first because the next line reads viewModel.today.
        viewModel.setTodayDate()
        viewModel.setCurrentDate(viewModel.today[0], viewModel.today[1], viewModel.today[2])
        // Registration comes last, so the subscribers only run once the views and the starting
        // date are in place.
        EventBus.getDefault().register(this@HomeFragment)
    }

    override fun onGetData() {
        viewModel.getSystemConfiguration()
        // The address is seeded from WeatherManager so the weather card has a place name before
        // any location or weather event arrives.
        viewModel.address.value = WeatherManager.getShowAddress()
        // Holidays and festivals are requested for today's year. onYearChange fetches other years
        // as the calendar pages.
        viewModel.getHolidays(viewModel.today[0])
        viewModel.getTermsFestival(viewModel.today[0])
        viewModel.getWeatherData()
        viewModel.getXzys()
        viewModel.getHistoryToday()
        // The article request depends on the same flag that hides the article card in initView.
        if (FunctionConfig.IS_WZZX_ENABLED) viewModel.getWzzxList()
        // loadAdvert returns early when adverts are disabled or the user is VIP.
        loadAdvert()
    }

    override fun onRetry() {
        // A retry repeats only the almanac request, not the other loads from onGetData.
        viewModel.getAlmanac()
    }

    override fun initObserver() {
        // Runs on every change of the selected date. It relabels the header, shows back-to-today
        // for any day but today, moves the calendar when it differs, and reloads the almanac and
        // 吉日 data for that day.
        viewModel.currentDate.observe(this) { date ->
            databinding.homeTvCurrentDate.text = date[0].toString() + "年" + date[1] + "月"
            databinding.homeTvTopBarDtbCurDate.text =
                date[0].toString() + "年" + date[1] + "月" + date[2] + "日"
            ViewHelper.setVisibility(!viewModel.currentDateIsToday(), databinding.homeTvBackToday)
            val cldv = databinding.homeCldv
            // The calendar is scrolled only when its curYear, curMonth or curDay differ from the
            // new date.
            if (cldv.curYear != date[0] || cldv.curMonth != date[1] || cldv.curDay != date[2]) {
                cldv.scrollToCalendar(date[0], date[1], date[2])
            }
            viewModel.getAlmanac()
            viewModel.getJiri()
        }
        // The collection is tied to the view's lifecycle scope and runs onLoadSuccess each time
        // isFirstLoad emits true.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isFirstLoad.collect { if (it) onLoadSuccess() }
        }
        // Holiday, 吉日 and festival results change the calendar's day marks, so each one triggers a
        // redraw.
        viewModel.holidayState.observe(this) { databinding.homeCldv.update() }
        viewModel.jiriState.observe(this) { databinding.homeCldv.update() }
        viewModel.termsFestivalList.observe(this) { list ->
            databinding.homeCldv.update()
            // The same list also feeds the festival rows under the calendar.
            mTermsFestivalAdapter?.setList(list)
        }
        viewModel.advertState.observe(this) { }
    }

    override fun onResume() {
        super.onResume()
        // 日期跨天后回到新的今天
        val oldToday = viewModel.today.copyOf()
        viewModel.setTodayDate()
        // Only when the day has rolled over, for example when the app is resumed after midnight,
        // do the calendar's today and the selected date move. Otherwise the user's selected date
        // is kept.
        if (!oldToday.contentEquals(viewModel.today)) {
            // This moves the calendar's notion of today to the current clock time.
            databinding.homeCldv.updateCurrentDate(System.currentTimeMillis())
            viewModel.setCurrentDate(viewModel.today[0], viewModel.today[1], viewModel.today[2])
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.home_ll_current_date -> {
                // The picker opens on the selected date and limits years to
                // VarConfig.MAX_ALMANAC_YEAR. The callback uses only year, month and day, so the
                // time and calendar-type values are ignored.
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

            R.id.home_tv_back_today -> {
                viewModel.setCurrentDate(viewModel.today[0], viewModel.today[1], viewModel.today[2])
            }

            R.id.home_ll_top_scys -> ToolClickHandler.handleToolClick(v.context, "scys")

            R.id.home_iv_back_to_calendar -> {
                // The app bar expands without animation back to the calendar. The scroll-to-top
                // event then lets receivers reset their own scrolling.
                databinding.homeAppbar.setExpanded(true, false)
                EventBus.getDefault().post(CoordinatorScrollToTopEvent(TAG))
            }

            // The fake tab strip is shown only while expanded, and tapping it collapses the app
            // bar with animation to reveal the pager.
            R.id.home_ccl_tab_fake -> databinding.homeAppbar.setExpanded(false, true)

            R.id.home_card_almanac -> MainEventProxy.postToAlmanacEvent()

            // The more link and the international entry both open index 0. Solar terms use 1 and
            // traditional festivals use 2.
            R.id.home_tv_more_festival, R.id.home_fl_festival_international -> toMoreFestival(0)
            R.id.home_fl_festival_terms -> toMoreFestival(1)
            R.id.home_fl_festival_tradition -> toMoreFestival(2)

            R.id.home_iv_vip -> BusinessJumpUtil.toARouterActivity("/vip/VipRechargeActivity")
        }
    }

    private fun toMoreFestival(index: Int) {
        // The list screen gets the chosen index through the "index" extra.
        ARouter.getInstance().build("/home/MoreFestivalActivity").withInt("index", index).navigation()
    }

    private fun loadAdvert() {
        // This gate also applies when onVipStateChange calls in for a user who is no longer VIP.
        if (!FunctionConfig.IS_ADVERT_ENABLED || UserInfoManager.isVip()) return
        databinding.run {
            // The three cards are made visible before their adverts are loaded into them.
            ViewHelper.setVisibility(true, homeCardAdvertXxl, homeCardAdvertXxl2, homeCardAdvertBanner)
            AdvertCoverHelper.loadAdvertByCoverXxl(requireActivity(), VarConfig.ADVERT_HOME_XXL_INFO, homeCardAdvertXxl, 10f)
            AdvertCoverHelper.loadAdvertByCoverXxl(requireActivity(), VarConfig.ADVERT_HOME_XXL2_INFO, homeCardAdvertXxl2, 10f)
            AdvertCoverHelper.loadAdvertByCoverBanner(requireActivity(), VarConfig.ADVERT_HOME_BANNER_INFO, homeCardAdvertBanner, 10f)
        }
    }

    /**
     * 吉日 tab row over the calendar: tapping a matter marks its lucky days in the calendar,
     * tapping it again clears them.
     */
    @Composable
    private fun JiriTopTabView() {
        // The stored index is compared with each position in mJiriTabs. A value that matches no
        // position highlights no tab.
        val jiriSelIdx = viewModel.jiriSelIdx.collectAsState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(com.selberen.library_common.R.color.primary))
                .padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "吉日", color = Color.White, fontSize = 14.sp)
            for (pageIdx in mJiriTabs.indices) {
                val selected = pageIdx == jiriSelIdx.value
                ComposeButton(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (selected) Color(0xFFF5E2BD) else Color.Transparent)
                        .clickable(remember { MutableInteractionSource() }, null) {
                            // Tapping the selected tab clears it. Tapping another tab selects it
                            // and requests its days. For example, with 结婚 (1) selected, tapping 结婚
                            // clears the marks and tapping 入宅 stores 2.
                            if (jiriSelIdx.value == pageIdx) {
                                viewModel.clearJiri()
                            } else {
                                // The new index is stored before getJiri is called.
                                viewModel.jiriSelIdx.value = pageIdx
                                viewModel.getJiri()
                            }
                        }
                        .padding(horizontal = 10.dp, vertical = 3.dp)
                ) {
                    // The selected tab is highlighted, the others are white
                    Text(
                        text = mJiriTabs[pageIdx],
                        color = if (selected) Color(0xFFA47A3D) else Color.White,
                        fontSize = 13.sp
                    )
                }
            }
        }
    }

    /**
     * The selected day's lunar date and yi/ji; the card opens the almanac tab, 择吉日 the lucky days.
     */
    @Composable
    private fun AlmanacTabView() {
        // Nothing is drawn until currentDate holds a value.
        val date = viewModel.currentDate.observeAsState().value ?: return
        val almanac = viewModel.almanac.observeAsState().value
        // Only lunar[1] through lunar[5] and lunar[7] are shown, so the array must hold at least
        // eight entries.
        val lunar = AlmanacLunarHelper.getLunarInfo(date[0], date[1], date[2])
        // The background image takes its height from the Column measured on top of it. It starts
        // at 0, and onSizeChanged then sets the real height in pixels.
        val ivHeight = remember { mutableStateOf(0) }
        val density = LocalDensity.current
        Box(modifier = Modifier.fillMaxWidth()) {
            ComposeImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(density) { ivHeight.value.toDp() }),
                resId = R.mipmap.home_bg_tab_almanac
            )
            // The whole column opens the almanac tab. The 择吉日 button inside has its own click
            // handler.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { ivHeight.value = it.height }
                    .clickable(remember { MutableInteractionSource() }, null) {
                        MainEventProxy.postToAlmanacEvent()
                    }
                    .padding(12.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = lunar[1] + lunar[2], color = Color(0xFF333333), fontSize = 20.sp)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = lunar[3] + " " + lunar[4] + lunar[5] + " " + lunar[7],
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        modifier = Modifier.weight(1f)
                    )
                    ComposeButton(
                        modifier = Modifier
                            .size(64.dp, 26.dp)
                            .clickable(remember { MutableInteractionSource() }, null) {
                                startActivity(Intent(requireContext(), AllJiriActivity::class.java))
                            }
                    ) {
                        ComposeImage(modifier = Modifier.fillMaxSize(), resId = R.mipmap.home_bg_tab_almanac_btn)
                        Text(text = "择吉日", color = Color.White, fontSize = 14.sp)
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                // An almanac that has not loaded yet passes empty text, which YiJiRow shows as
                // "--".
                YiJiRow("宜", almanac?.yi ?: "", Color(0xFF538466))
                Spacer(modifier = Modifier.height(6.dp))
                YiJiRow("忌", almanac?.ji ?: "", Color(0xFFCE3434))
            }
        }
    }

    @Composable
    private fun YiJiRow(label: String, text: String, color: Color) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .clip(RoundedCornerShape(11.dp))
                    .background(color),
                contentAlignment = Alignment.Center
            ) {
                Text(text = label, color = Color.White, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text.ifBlank { "--" },
                color = Color(0xFF333333),
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    /**
     * The weather of the current place; tapping it opens the weather tab.
     */
    @Composable
    private fun WeatherTabView() {
        // Until weather arrives, the card shows placeholder text and "--℃", and a blank address
        // shows "未定位".
        val weather = viewModel.weatherData.observeAsState().value
        val address = viewModel.address.collectAsState().value
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(remember { MutableInteractionSource() }, null) {
                    EventBus.getDefault().post(ToWeatherEvent())
                }
        ) {
            ComposeImage(modifier = Modifier.matchParentSize(), resId = R.mipmap.home_bg_wether_tab)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ComposeImage(modifier = Modifier.size(14.dp), resId = R.mipmap.home_icon_location)
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = address.ifBlank { "未定位" },
                            color = Color(0xFF333333),
                            fontSize = 14.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // toInt truncates the temperatures, so a minimum of 23.7 shows as 23.
                    Text(
                        text = if (weather == null) "暂无天气数据" else
                            weather.skyconDescription + " " + weather.temperatureMin.toInt() + "~" +
                                    weather.temperatureMax.toInt() + "℃ " + weather.air_qualityDescriptionChn,
                        color = Color(0xFF666666),
                        fontSize = 13.sp
                    )
                }
                Text(
                    text = if (weather == null) "--℃" else weather.temperature.toInt().toString() + "℃",
                    color = Color(0xFF333333),
                    fontSize = 30.sp
                )
            }
        }
    }

    /**
     * A tools card from the system configuration, four a row.
     */
    @Composable
    private fun ToolsTabView(title: String, mList: JsonArray?) {
        // A null or empty array draws nothing, matching the hidden card in initView.
        if (mList == null || mList.size() == 0) {
            return
        }
        Column(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
            Text(
                text = title,
                color = Color(0xFF404040),
                fontSize = 18.sp,
                modifier = Modifier.padding(start = 10.dp)
            )
            // The tools are laid out four to a row, rounding up. For example, six tools need 2
            // rows; in the second row, slots 6 and 7 are past index 5 and are skipped.
            val rows = ceil(mList.size() / 4.0).toInt()
            for (i in 0 until rows) {
                Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
                    for (j in 0 until 4) {
                        val index = i * 4 + j
                        if (index > mList.size() - 1) {
                            continue
                        }
                        // Each entry must be a JSON object with title, image and uri strings.
                        // vip_free is optional and defaults to false.
                        val element = mList[index] as JsonObject
                        ToolTabItemView(
                            modifier = Modifier.weight(1f),
                            title = element["title"].asString,
                            image = element["image"].asString,
                            uri = element["uri"].asString,
                            isVipFree = if (element.has("vip_free")) element["vip_free"].asBoolean else false
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Today's constellation fortune; the card opens the detail, 切换星座 the sign list.
     */
    @Composable
    private fun XzysTabView() {
        // The sign, its name and its date come from view-model state. The same values are sent to
        // the detail screen as extras.
        val xz = viewModel.xz.collectAsState().value
        val xzName = viewModel.xzName.collectAsState().value
        val xzDate = viewModel.xzDate.collectAsState().value
        val bean: XzysBean.DataBean? = viewModel.xzysBean.observeAsState().value
        val primaryColor = colorResource(com.selberen.library_common.R.color.primary)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(remember { MutableInteractionSource() }, null) {
                    val intent = Intent(requireContext(), HomeXzysDetailActivity::class.java)
                    intent.putExtra("xz", xz)
                    intent.putExtra("xz_name", xzName)
                    intent.putExtra("xz_date", xzDate)
                    startActivity(intent)
                }
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ComposeImage(
                    modifier = Modifier.size(40.dp),
                    resId = ResourceUtil.getResId("home_icon_xz_$xzName", R.mipmap::class.java)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = xz + "今日运势", color = Color(0xFF333333), fontSize = 16.sp)
                    Text(text = xzDate, color = Color(0xFF999999), fontSize = 12.sp)
                }
                ComposeButton(
                    modifier = Modifier
                        .clip(RoundedCornerShape(13.dp))
                        .background(Color(0xFFFDECEC))
                        .clickable(remember { MutableInteractionSource() }, null) {
                            val intent = Intent(requireContext(), HomeXzysActivity::class.java)
                            intent.putExtra("xz", xz)
                            startActivity(intent)
                        }
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    Text(text = "切换星座", color = primaryColor, fontSize = 13.sp)
                }
            }
            // The fortune line and its summary appear only once the loaded data has a day entry.
            val day = bean?.day
            if (day != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "综合运势", color = Color(0xFF666666), fontSize = 13.sp)
                    Spacer(modifier = Modifier.width(6.dp))
                    // Draws five stars with the first summary_star filled. For example, a
                    // summary_star of 3 gives three filled stars and two empty ones.
                    for (i in 1..5) {
                        ComposeImage(
                            modifier = Modifier.size(14.dp),
                            resId = if (i <= day.summary_star) R.mipmap.home_icon_xzys_star else R.mipmap.home_icon_xzys_unstar
                        )
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = day.general_txt,
                    color = Color(0xFF333333),
                    fontSize = 13.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

    /**
     * Name and number scoring entries; each opens the scoring screen on its type.
     */
    @Composable
    private fun ScoringTabView() {
        // Each map holds a title, an icon and a click lambda. Types 1 to 4 go to the scoring
        // screen, and the values are cast back to their types when drawn.
        val items = listOf<Map<String, Any>>(
            mapOf("title" to "姓名测分", "icon" to R.mipmap.home_icon_scoring_name, "onClick" to { toScoring(1) }),
            mapOf("title" to "车牌吉凶", "icon" to R.mipmap.home_icon_scoring_car, "onClick" to { toScoring(2) }),
            mapOf("title" to "手机号吉凶", "icon" to R.mipmap.home_icon_scoring_phone, "onClick" to { toScoring(3) }),
            mapOf("title" to "QQ号吉凶", "icon" to R.mipmap.home_icon_scoring_qq, "onClick" to { toScoring(4) }),
        )
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
                Text(text = "测算工具", color = Color(0xFF404040), fontSize = 18.sp)
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    for (item in items) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .clickable(remember { MutableInteractionSource() }, null) {
                                    // Runs the click handler stored in the item
                                    @Suppress("UNCHECKED_CAST")
                                    (item["onClick"] as () -> Unit).invoke()
                                },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The icon must be an Int resource id and the title a String, as the
                            // map entries above define.
                            ComposeImage(modifier = Modifier.size(36.dp), resId = item["icon"] as Int)
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(text = item["title"] as String, color = Color(0xFF333333), fontSize = 13.sp)
                        }
                    }
                }
            }
        }
    }

    private fun toScoring(type: Int) {
        val intent = Intent(requireContext(), ScoringActivity::class.java)
        // The scoring screen reads the chosen type from the "type" extra.
        intent.putExtra("type", type)
        startActivity(intent)
    }

    /**
     * Two events of history today; the card opens the full list.
     */
    @Composable
    private fun LsjtTabView() {
        // A list that has not loaded yet becomes empty, leaving only the title. Every entry
        // present is drawn.
        val list = viewModel.historyTodayList.observeAsState().value ?: emptyList()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(remember { MutableInteractionSource() }, null) {
                    // Tapping anywhere on the card opens the full history list through ARouter.
                    BusinessJumpUtil.toARouterActivity("/mine/HistoryTodayActivity")
                }
                .padding(12.dp)
        ) {
            Text(text = "历史上的今天", color = Color(0xFF404040), fontSize = 18.sp)
            for (item in list) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color(0xFFF7F3EC))
                        .padding(8.dp)
                ) {
                    Text(text = item.year.toString() + "年", color = Color(0xFFA47A3D), fontSize = 13.sp)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = item.title,
                        color = Color(0xFF333333),
                        fontSize = 13.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

    /**
     * The first three articles; 更多 opens the article list.
     */
    @Composable
    private fun WzzxTabView() {
        // Each bean in wzzxList becomes one WzzxItemView row under the header.
        val list = viewModel.wzzxList.collectAsState().value
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "文章资讯",
                    color = Color(0xFF404040),
                    fontSize = 18.sp,
                    modifier = Modifier.weight(1f)
                )
                Row(
                    modifier = Modifier.clickable(remember { MutableInteractionSource() }, null) {
                        startActivity(Intent(requireContext(), WzzxActivity::class.java))
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "更多", color = Color(0xFF999999), fontSize = 13.sp)
                    ComposeImage(modifier = Modifier.size(14.dp), resId = R.mipmap.home_icon_wzzx_more)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            for (bean in list) {
                WzzxItemView(requireContext(), bean)
            }
        }
    }

    @Subscribe
    fun onXzSwitch(event: XzSwitchEvent) {
        // The sign, name and date are replaced first, and then the fortune is fetched again.
        viewModel.xz.value = event.xz
        viewModel.xzName.value = event.xzName
        viewModel.xzDate.value = event.xzDate
        viewModel.getXzys()
    }

    @Subscribe
    fun onLocationChanged(event: LocationChangedEvent) {
        // The place name always updates. Weather is fetched again only when the event asks for it.
        viewModel.address.value = event.address
        if (event.isRefreshWeatherData) viewModel.getWeatherData()
    }

    @Subscribe
    fun onGetWeatherDataSuccess(event: GetWeatherDataSuccessEvent) {
        viewModel.address.value = event.address
        // Both the address and the weather come from the event, and the weather card recomposes
        // from them.
        viewModel.weatherData.value = event.weatherData
    }

    @Subscribe
    fun onShengLiQiChange(event: ShengLiQiChangeEvent) {
        // Only a redraw is done, so the calendar picks up the change in its day marks.
        databinding.homeCldv.update()
    }

    @Subscribe
    fun onVipStateChange(event: VipStateChangeEvent) {
        // Becoming VIP hides the banner and all three advert cards and clears their adverts.
        // Losing VIP goes back through loadAdvert, which does not show the banner again.
        if (event.isVip) {
            ViewHelper.setVisibility(false, databinding.homeCardVip, databinding.homeCardAdvertXxl,
                databinding.homeCardAdvertXxl2, databinding.homeCardAdvertBanner)
            AdvertCoverHelper.clearAdvert(databinding.homeCardAdvertXxl)
            AdvertCoverHelper.clearAdvert(databinding.homeCardAdvertXxl2)
            AdvertCoverHelper.clearAdvert(databinding.homeCardAdvertBanner)
        } else {
            loadAdvert()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this)
    }
}
