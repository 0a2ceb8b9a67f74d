/*
 * Hosts the app's main screen: a view pager of fragments resolved by route, each paired with a
 * bottom-bar tab at the same position, plus a floating assistant button, startup dialogs, a
 * reminder refresh and a timed banner advert dialog. initView builds all of these in a fixed order
 * and then registers for EventBus events. Those events switch tabs by index, replace fragments in
 * place, or rebuild the float after login or logout. The position of an entry in mFragments is the
 * pager page and the bar index, so every tab switch depends on the order set in initTab. The
 * banner flow shares the success flag and the stored countdown subscription between the countdown,
 * the advert callbacks and onDestroy.
 */
package com.selberen.module_main.ui.activity.main

import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lzf.easyfloat.EasyFloat
import com.selberen.library_base.base.BaseFragment
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.LibraryBusinessApplication
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.event.account.LoginSuccessEvent
import com.selberen.library_business.event.account.LogoutEvent
import com.selberen.library_business.event.main.BottomNavigationReInitEvent
import com.selberen.library_business.event.weather.LocationChangedEvent
import com.selberen.library_business.handler.home_dialog.AbsHomeDialog
import com.selberen.library_business.handler.home_dialog.AppUpdateDialog
import com.selberen.library_business.handler.home_dialog.CurrentTimeErrorDialog
import com.selberen.library_business.handler.home_dialog.NoNetWorkDialog
import com.selberen.library_business.handler.home_dialog.SqueezeAccountLoginDialog
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.AdvertHelper
import com.selberen.library_business.helper.LocationHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.permission.LocationPermissionHelper
import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_business.holder.ShengLiQiHolder
import com.selberen.library_business.provider.ICalendarRemindProvider
import com.selberen.library_business.proxy.database.ShengLiQiDaoManager
import com.selberen.library_business.proxy.main.ToAlmanacEvent
import com.selberen.library_business.proxy.main.ToHomeEvent
import com.selberen.library_business.proxy.main.ToMineEvent
import com.selberen.library_business.proxy.main.ToWeatherEvent
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.handler.AppExitTipHandler
import com.selberen.library_common.helper.SharedPreferenceHelper
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.BottomNavigationItemView
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.ui.view.CustomContainerLayout
import com.selberen.library_common.ui.view.MsgTipsView
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.LogUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_main.R
import com.selberen.module_main.databinding.MainActivityMainBinding
import com.selberen.module_main.ui.dialog.AssistantDialog
import com.selberen.module_main.ui.dialog.GlobalBannerAdvertDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registered under this route so other modules can open it through ARouter; it also receives
 * bottom-bar changes and passes them on to its fragments.
 */
@Route(path = "/main/MainActivity")
class MainActivity : BaseMvvmActivity<MainViewModel, MainActivityMainBinding>(),
    BottomNavigationView.IOnBottomNavigationItemChangeListener {

    /**
     * Pages in tab order: index i is both pager page i and bottom-bar item i, so initTab must add
     * fragments and tab views in the same order; onBottomNavigationReInit may replace entries in
     * place.
     */
    val mFragments = mutableListOf<BaseFragment>()
    /**
     * A new instance is built on every float tap that is not blocked by a visible dialog; it is
     * kept only so the next tap can check isShowing.
     */
    private var mAssistantDialog: AssistantDialog? = null
    private var mFloatBuilder: EasyFloat.Builder? = null
    /**
     * Cleared on each press and set by any drag move, so a release counts as a click only when no
     * move happened in between.
     */
    var isDrag = false
    private var mIsHomeInsertScreenAdvertShowing = false
    private var mIsInterruptGlobalBannerAdvertDialog = false
    /**
     * Holds the subscription of the 5-tick countdown from handleShowGlobalBannerAdvertDialog; it
     * is disposed before a new countdown starts and in onDestroy.
     */
    var mShowGlobalBannerAdvertDialogDispose: Disposable? = null
    /**
     * Set right after the banner dialog is shown; every banner path returns early once it is true,
     * so later attempts show no further dialog.
     */
    var mIsShowGlobalBannerAdvertDialogSuccess = false
    private var mIsNotFirstResume = false

    override fun getLayoutId(): Int {
        return R.layout.main_activity_main
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    /**
     * Tabs are built first because later steps and the tab events index into mFragments;
     * registration on EventBus comes last, so non-sticky events posted before it are not delivered
     * here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTab()
        initDialog()
        initFloatView()
        initSlq()
        handleShowGlobalBannerAdvertDialog()

        EventBus.getDefault().register(this)
    }

    /**
     * When the system recreates the activity from saved state but the application-level init has
     * not run, it sends the user to the splash screen with false and finishes this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            if (!LibraryBusinessApplication.isInitApp()) {
                BusinessJumpUtil.toSplashActivity(this, false)
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Only logs the restore with the current time; no state is read back.
     */
    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        LogUtil.log(
            System.currentTimeMillis(),
            savedInstanceState,
            persistentState,
            tag = "main onRestoreInstanceState"
        )
    }

    /**
     * Picks the float layout: true only for a logged-in user whose accumulativeGold is at least
     * 10000, e.g. 9999 gives false and 10000 gives true; the !! assumes checkLogin implies
     * userInfo is set.
     */
    private fun isFuLi(): Boolean {
        return if (UserInfoManager.checkLogin()) {
            val userInfo = UserInfoManager.userInfo!!
            userInfo.accumulativeGold >= 10000
        } else {
            false
        }
    }

    /**
     * Builds the float from scratch each time: any float tagged "float" is dismissed first, then
     * the layout is chosen again, so calling this after login or logout swaps the layout.
     */
    private fun initFloatView() {
        // 检查助手功能是否开启
        if (!FunctionConfig.IS_ASSISTANT_ENABLED) {
            return
        }
        EasyFloat.dismiss(tag = "float", true)
        val layoutId = if (isFuLi()) {
            R.layout.main_float_loong
        } else {
            R.layout.main_float_fish
        }
        // The start point is 80dp from the right edge and 150dp from the bottom, measured from the
        // top-left; e.g. on a 1080-pixel-wide screen at density 3, x = 1080 − 240 = 840.
        val x = ScreenUtil.getScreenWidth() - dp2px(80)
        val y = ScreenUtil.getScreenHeight() - dp2px(150)
        mFloatBuilder = EasyFloat.with(this)
            .setLayout(layoutId)
            .setLocation(x, y).setTag("float")
            .registerCallback {
                // The touch and drag callbacks share isDrag: ACTION_DOWN clears it, a drag
                // ACTION_MOVE sets it, and ACTION_UP calls onFloatViewClick only while it is still
                // false.
                touchEvent { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isDrag = false
                        }

                        MotionEvent.ACTION_UP -> {
                            if (!isDrag) {
                                isDrag = false
                                onFloatViewClick()
                            }
                        }

                        else -> {}
                    }
                }
                drag { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                        isDrag = true
                    }
                }
            }
        mFloatBuilder!!.show()
    }

    /**
     * Logs the click, then asks for the location permission state; in state 1 it requests
     * permission and fetches one location if granted. The assistant dialog is shown without
     * waiting for that result.
     */
    private fun onFloatViewClick() {
        if (mAssistantDialog != null && mAssistantDialog!!.isShowing()) return
        UMengHelper.onUMEvent(this, "click_xiaoli")
        // 小鹿是否有位置权限
        LocationPermissionHelper.hasPermission(this) { state ->
            when (state) {
                1 -> {
                    LocationPermissionHelper.request(this, true, { isAllow ->
                        if (isAllow) {
                            requestLocation()
                        }
                    }, {
                    }, {
                    }, {
                    })
                }
            }
        }
        // 回调结果
        mAssistantDialog = AssistantDialog({ content, result ->
            viewModel.askAI(content, result)
        }, {
            viewModel.clearAIRecord()
        })
        // The first lambda sends each question and its result callback to the view model's askAI;
        // the second clears the view model's AI record.
        if (!mAssistantDialog!!.isShowing()) {
            mAssistantDialog!!.show(supportFragmentManager)
        }
    }

    /**
     * The fix is stored in WeatherManager before LocationChangedEvent is posted, and the event
     * carries the display address read back from WeatherManager, so subscribers see the updated
     * location.
     */
    fun requestLocation() {
        LocationHelper.requestSingleLocation(this, object : LocationHelper.ILocationChangeListener {
            override fun onLocationChanged(
                latitude: Double,
                longitude: Double,
                address: String?,
                name: String?
            ) {
                WeatherManager.setLocationResult(latitude, longitude, address, name)
                EventBus.getDefault().post(LocationChangedEvent(true, WeatherManager.getShowAddress()))
            }
        })
    }

    /**
     * Fragments come from route paths; the almanac page is added only when IS_SHOW_HUANG_LI is
     * set, giving five or four pages. Each route must resolve to a BaseFragment, since the cast
     * throws otherwise.
     */
    private fun initTab() {
        mFragments.add(
            ARouter.getInstance().build("/home/HomeFragment").navigation() as BaseFragment
        )
        if (FunctionConfig.IS_SHOW_HUANG_LI) {
            mFragments.add(
                ARouter.getInstance().build("/almanac/AlmanacFragment")
                    .navigation() as BaseFragment
            )
        }
        mFragments.add(
            ARouter.getInstance().build("/memo/ToolsFragment").navigation() as BaseFragment
        )
        mFragments.add(
            ARouter.getInstance().build("/weather/WeatherFragment")
                .navigation() as BaseFragment
        )
        mFragments.add(
            ARouter.getInstance().build("/mine/MineFragment").navigation() as BaseFragment
        )

        // With the "is_exit" extra set to true the activity finishes right after the fragment list
        // is built; the rest of this method still runs.
        if (intent != null && intent.getBooleanExtra(
                "is_exit",
                false
            )
        ) {
            finish()
        }

        databinding.run {
            // Pages are served straight from mFragments by position, and the count is read from
            // the list on every call.
            mainNsvp.adapter =
                object : FragmentStatePagerAdapter(supportFragmentManager) {
                    override fun getCount() = mFragments.size

                    override fun getItem(i: Int): Fragment {
                        return mFragments[i]
                    }
                }
            // Tab views are added under the same IS_SHOW_HUANG_LI condition and in the same order
            // as mFragments, so views[index] below matches mFragments[index].
            val views = mutableListOf<BottomNavigationItemView>()
            views.add(BottomNavigationItemView(this@MainActivity) { parent, isSelect, view ->
                getBottomTabView(parent, isSelect, view, "日历")
            }.also { item ->
                item.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }) // 首页 日历

            if (FunctionConfig.IS_SHOW_HUANG_LI) {
                views.add(BottomNavigationItemView(this@MainActivity) { parent, isSelect, view ->
                    getBottomTabView(parent, isSelect, view, "黄历")
                }.also { item ->
                    item.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                }) // 黄历
            }

            views.add(BottomNavigationItemView(this@MainActivity) { parent, isSelect, view ->
                getBottomTabView(parent, isSelect, view, "福袋")
            }.also { item ->
                item.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }) // 福袋
            views.add(BottomNavigationItemView(this@MainActivity) { parent, isSelect, view ->
                getBottomTabView(parent, isSelect, view, "天气")
            }.also { item ->
                item.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }) // 天气
            views.add(BottomNavigationItemView(this@MainActivity) { parent, isSelect, view ->
                getBottomTabView(parent, isSelect, view, "我的")
            }.also { item ->
                item.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }) // 我的
            // Copies each fragment's TAG onto its tab view; the bar is then tied to the pager so
            // that selecting a tab and paging stay in step.
            for ((index, fragment) in mFragments.withIndex()) {
                val bottomNavigationItem = views[index]
                bottomNavigationItem.TAG = fragment.TAG
                mainBnv.addView(bottomNavigationItem)
            }
            mainBnv.setOnBottomNavigationItemChangeListener(this@MainActivity)
            mainBnv.setViewPager(mainNsvp)
        }
    }

    /**
     * Renders one tab: called with a null view to inflate it, later with that view to restyle it
     * for selection. The dot on the "福袋" tab shows until the "click_fudai" flag in "tools" is set,
     * which happens the first time that tab is rendered as selected.
     */
    private fun getBottomTabView(
        parent: LinearLayout,
        isSelect: Boolean,
        view: View?,
        title: String
    ): View {
        if (view == null) {
            val inflate =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_bottom_tab_item, parent, false)
            val tvTitle = inflate.findViewById<TextView>(R.id.main_tv_title)
            val cclTab = inflate.findViewById<CustomContainerLayout>(R.id.main_ccl_tab)
            cclTab.setContainerBackgroundColor(
                ColorUtil.getResourceColor(parent.context, com.selberen.library_common.R.color.primary)
            )
            tvTitle.text = title
            val mtv = inflate.findViewById<MsgTipsView>(R.id.main_mtv)
            val isClickFuDai =
                SharedPreferenceHelper.getBoolean("tools", "click_fudai")
            ViewHelper.setVisibility(title == "福袋" && !isClickFuDai, mtv)
            return inflate
        }
        // A reused view must be the FrameLayout root inflated above, or this cast throws.
        val rootView = view as FrameLayout
        val cclTab = rootView.findViewById<CustomContainerLayout>(R.id.main_ccl_tab)
        val tvTitle = rootView.findViewById<TextView>(R.id.main_tv_title)
        val mtv = rootView.findViewById<MsgTipsView>(R.id.main_mtv)
        // Selected: primary background, white title, dot hidden. Unselected: white background,
        // black title, dot shown by the same flag rule as on first inflate.
        if (isSelect) {
            cclTab.setContainerBackgroundColor(
                ColorUtil.getResourceColor(parent.context, com.selberen.library_common.R.color.primary)
            )
            tvTitle.setTextColor(Color.WHITE)
            ViewHelper.setVisibility(false, mtv)
            if (title == "福袋") {
                SharedPreferenceHelper.setBoolean("tools", "click_fudai", true)
            }
        } else {
            cclTab.setContainerBackgroundColor(Color.WHITE)
            tvTitle.setTextColor(Color.BLACK)
            val isClickFuDai =
                SharedPreferenceHelper.getBoolean("tools", "click_fudai")
            ViewHelper.setVisibility(title == "福袋" && !isClickFuDai, mtv)
        }
        return view
    }

    /**
     * Sorts by priority, highest first (keys are negated, so priorities 3, 1, 2 give keys −3, −1,
     * −2 and the order 3, 2, 1). It then links each dialog to the next and starts only the first;
     * the rest are reached through that chain. The sort is stable, so equal priorities keep
     * insertion order.
     */
    private fun initDialog() {
        val homeDialogs = mutableListOf<AbsHomeDialog>()
        homeDialogs.add(AppUpdateDialog(this))
        homeDialogs.add(CurrentTimeErrorDialog(this))
        homeDialogs.add(NoNetWorkDialog(this))
        homeDialogs.add(SqueezeAccountLoginDialog(this))
        if (homeDialogs.size > 1) {
            homeDialogs.sortBy { it.getPriority() * -1 }
        }
        // With four dialogs this makes three links, 0→1, 1→2 and 2→3; the last has no next dialog.
        for (i in 0..<homeDialogs.size - 1) {
            homeDialogs[i].setNextDialog(homeDialogs[i + 1])
        }
        homeDialogs[0].handleShowDialog()
    }

    /**
     * Runs only when a stored record exists, its remindType is not 2 and its remindTime has
     * already passed; remindTime must be non-null at that point. The new time is computed only
     * when the calendar permission state is 2.
     */
    private fun initSlq() {
        // 生理期提示
        val slqBean = ShengLiQiDaoManager.get() ?: return
        if (slqBean.remindType == 2) return
        val remindTime = slqBean.remindTime!!
        if (remindTime >= TimeUtil.getCurrentTime()) return
        WriteCalendarPermissionHelper.hasPermission(this) { state ->
            when (state) {
                2 -> {
                    val lastYjStartTime = slqBean.lastYjStartTime!!
                    val remindType = slqBean.remindType
                    // Fallback based on the last start time, used when ShengLiQiHolder gives no
                    // next date.
                    var newRemindTime = getRemindTimeByStartTimeAndRemindType(
                        lastYjStartTime,
                        remindType
                    )
                    val startCalendar = DateUtil.timeStamp2Calendar(lastYjStartTime)
                    val zqDays = slqBean.zqDays
                    val jqDays = slqBean.jqDays
                    val startYear = DateUtil.getYear(startCalendar)
                    val startMonth = DateUtil.getMonth(startCalendar)
                    val startDay = DateUtil.getDay(startCalendar)
                    // The holder is given the cycle lengths and the start date split into year,
                    // month and day; it is then asked for the next date.
                    ShengLiQiHolder.setSlqDate(zqDays, jqDays, startYear, startMonth, startDay)
                    val nextYjDate = ShengLiQiHolder.getNextJqDate()
                    nextYjDate?.let {
                        // The next date's timestamp goes through TimeUtil.excludeMillisSecond
                        // before the reminder offset is applied.
                        newRemindTime = getRemindTimeByStartTimeAndRemindType(
                            TimeUtil.excludeMillisSecond(it.timeInMillis),
                            remindType
                        )
                    }
                    // If no provider is registered at this route, nothing is written. In the
                    // second callback the record gets the current user id and the new remind time,
                    // so the next launch compares against the updated time.
                    val calendarProvider =
                        ARouter.getInstance().build("/memo/CalendarRemindToolsController")
                            .navigation()
                    if (calendarProvider != null) {
                        val provider = calendarProvider as ICalendarRemindProvider
                        provider.onAddOrSaveDB(
                            this,
                            slqBean.id!!,
                            "生理期",
                            "生理期",
                            remindType,
                            remindType,
                            newRemindTime,
                            remindTime,
                            0,
                            {
                            },
                            {
                                slqBean.userId = UserInfoManager.getUserId()
                                slqBean.remindTime = newRemindTime
                                ShengLiQiDaoManager.update(slqBean)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces every entry whose TAG equals event.tag with the event's fragment, keeping its
     * position and so its tab index.
     */
    @Subscribe
    fun onBottomNavigationReInit(event: BottomNavigationReInitEvent) {
        for (i in mFragments.indices) {
            if (mFragments[i].TAG == event.tag) {
                mFragments[i] = event.fragment
            }
        }
    }

    /**
     * Index 0 is always the calendar tab, since it is added first without a condition.
     */
    @Subscribe
    fun onToHome(event: ToHomeEvent) {
        databinding.mainBnv.run {
            select(0)
        }
    }

    /**
     * Index 1 is the almanac tab when IS_SHOW_HUANG_LI adds it.
     */
    @Subscribe
    fun onToAlmanac(event: ToAlmanacEvent) {
        databinding.mainBnv.run {
            select(1)
        }
    }

    @Subscribe
    fun onToWeather(event: ToWeatherEvent) {
        databinding.mainBnv.run {
            // The index is a position in the bottom bar; weather is the tab before "mine", whether or
            // not the almanac tab is shown.
            select(mFragments.size - 2)
        }
    }

    /**
     * The last index is always the mine tab: 4 with five tabs, 3 with four.
     */
    @Subscribe
    fun onToMine(event: ToMineEvent) {
        databinding.mainBnv.run {
            select(mFragments.size - 1)
        }
    }

    /**
     * Login and logout both rebuild the float, because isFuLi depends on login state and gold.
     */
    @Subscribe
    fun onLogin(event: LoginSuccessEvent) {
        initFloatView()
    }

    @Subscribe
    fun onLogout(event: LogoutEvent) {
        initFloatView()
    }

    /**
     * AppExitTipHandler decides whether the key-up is consumed; the lambda falls back to the
     * default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return AppExitTipHandler.handleOnKeyUp(this, keyCode) {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Builds a container 340dp wide with wrap height and asks AdvertCoverHelper to fill it. Only
     * for renderType 1 is adView added here; in every success case the container is passed on.
     */
    private fun loadGlobalBannerAdvert(
        successCallback: (FrameLayout) -> Unit,
        errorCallback: () -> Unit,
        closeCallback: () -> Unit
    ) {
        val flAdvert = FrameLayout(this).also {
            it.layoutParams = ViewGroup.LayoutParams(dp2px(340), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        AdvertCoverHelper.loadAdvertByCover(
            this,
            2,
            VarConfig.ADVERT_GLOBAL_BANNER_INFO,
            0,
            flAdvert,
            20f,
            object : AdvertHelper.ILoadAdvertCommonListener {
                override fun onSuccess(renderType: Int, height: Int, adView: View?) {
                    if (renderType == 1) {
                        flAdvert.addView(adView)
                    }
                    successCallback(flAdvert)
                }

                override fun onError(
                    type: Int,
                    codeId: String,
                    code: Int,
                    msg: String
                ) {
                    errorCallback()
                }

                override fun onClose(type: Int) {
                    closeCallback()
                }
            })
    }

    /**
     * Loads the banner and shows it in GlobalBannerAdvertDialog. The flag is checked again inside
     * the success callback because it may change between the request and the callback. The dialog
     * is held in a local that both callbacks capture, so a close can dismiss it.
     */
    fun showGlobalBannerAdvertDialog() {
        if (mIsShowGlobalBannerAdvertDialogSuccess) {
            return
        }
        var mAdvertDialog: GlobalBannerAdvertDialog? = null
        if (mIsShowGlobalBannerAdvertDialogSuccess) {
            return
        }
        loadGlobalBannerAdvert(
            { flAdvert ->
                if (mIsShowGlobalBannerAdvertDialogSuccess) {
                    return@loadGlobalBannerAdvert
                }
                mAdvertDialog = GlobalBannerAdvertDialog(this, flAdvert)
                mAdvertDialog!!.show()
                mIsShowGlobalBannerAdvertDialogSuccess = true
                // intervalRange(0, 4, 0, 1s) emits 0, 1, 2, 3 at 0s, 1s, 2s and 3s; at 3 (total −
                // 1) the dialog is dismissed, so it stays up about three seconds.
                val total = 4L
                Observable.intervalRange(
                    0L,
                    total,
                    0L,
                    1L,
                    TimeUnit.SECONDS
                ).subscribeOn((Schedulers.computation()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { time ->
                        if (time == total - 1L) {
                            mAdvertDialog?.dismiss()
                            mShowGlobalBannerAdvertDialogDispose?.dispose()
                        }
                    }
            },
            {

            },
            {
                // Closing the advert dismisses the dialog if one was created.
                mAdvertDialog?.dismiss()
            }
        )
    }

    /**
     * Runs only when adverts are enabled and no banner has been shown. It cancels any earlier
     * countdown, then emits 0 to 4 one second apart; at 4, four seconds after the start, it shows
     * the banner unless one was shown meanwhile.
     */
    private fun handleShowGlobalBannerAdvertDialog() {
        if (!FunctionConfig.IS_ADVERT_ENABLED) return
        if (mIsShowGlobalBannerAdvertDialogSuccess) {
            return
        }
        mShowGlobalBannerAdvertDialogDispose?.dispose()
        val total = 5L
        Observable.intervalRange(0L, total, 0L, 1L, TimeUnit.SECONDS)
            .subscribeOn((Schedulers.computation()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ time ->
                if (time == total - 1L) {
                    if (!mIsShowGlobalBannerAdvertDialogSuccess) {
                        showGlobalBannerAdvertDialog()
                    }
                }
            }).run {
                // The subscription is stored so a later call or onDestroy can cancel it.
                mShowGlobalBannerAdvertDialogDispose = this
            }
    }

    /**
     * Passes every bar change, with position and tag, to each fragment that implements the
     * listener, in list order, whichever tab was chosen.
     */
    override fun onBottomNavigationItemChange(position: Int, tag: String) {
        for (fragment in mFragments) {
            if (fragment is BottomNavigationView.IOnBottomNavigationItemChangeListener) {
                fragment.onBottomNavigationItemChange(
                    position,
                    tag
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Unregistering matches the register in initView. Disposing the countdown keeps it from
     * calling showGlobalBannerAdvertDialog after destruction. The permission helpers are then torn
     * down.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mShowGlobalBannerAdvertDialogDispose?.dispose()
        // 关闭定位
        LocationPermissionHelper.destroy()
        // 关闭获取日历
        WriteCalendarPermissionHelper.destroy()
    }

    /**
     * remindType 3 moves the time back one day (86,400,000 ms), 4 moves it back three days
     * (259,200,000 ms), and 2 or any other value leaves it unchanged; e.g. type 4 on
     * 1,000,000,000,000 gives 999,740,800,000.
     */
    private fun getRemindTimeByStartTimeAndRemindType(
        startTime: Long,
        remindType: Int
    ): Long {
        when (remindType) {
            3 -> {
                return startTime - 24 * 60 * 60 * 1000
            }

            4 -> {
                return startTime - 3 * 24 * 60 * 60 * 1000
            }

            2 -> {
                return startTime
            }

            else -> {
                return startTime
            }
        }
    }
}
