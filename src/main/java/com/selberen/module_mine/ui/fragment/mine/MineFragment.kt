/*
 * Builds the "mine" tab, which shows the user's nickname, avatar, gold and VIP state, and opens
 * the sign-in, task, share, feedback, settings and other pages. After the binding is ready,
 * initView wires every clickable view to onClick, fills two ComposeViews with tool grids built
 * from JSON arrays, and registers with EventBus. The sign-in flow spans onClick and two LiveData
 * observers: a tap shows a loading dialog and asks the ViewModel for sign info, one observer opens
 * DailySignInDialog, and the other closes it and refreshes the page. showUserInfo is rerun on
 * resume, after a sign-in result and when this tab is picked again in the bottom navigation. VIP
 * change events clear or load the feed adverts, and reaching the bottom of the scroll view loads
 * an insert-screen advert once.
 */
package com.selberen.module_mine.ui.fragment.mine

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.event.account.VipStateChangeEvent
import com.selberen.library_business.event.main.BottomNavigationReInitEvent
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_business.proxy.database.TodayWxShareCountDaoManager
import com.selberen.library_business.proxy.main.MainEventProxy
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.ui.dialog.WxShareDialog
import com.selberen.library_business.ui.view.compose.ToolTabItemView
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.JumpUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.R
import com.selberen.module_mine.databinding.MineFragmentMineBinding
import com.selberen.module_mine.ui.activity.about_us.AboutUsActivity
import com.selberen.module_mine.ui.activity.daily_task.DailyTaskActivity
import com.selberen.module_mine.ui.activity.recharge.GoldRechargeActivity
import com.selberen.module_mine.ui.activity.setting.SettingActivity
import com.selberen.module_mine.ui.dialog.DailySignInDialog
import com.selberen.module_mine.ui.dialog.FeedbackDialog
import com.selberen.module_mine.ui.dialog.SignInSuccessDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.ceil
import com.selberen.library_business.R as BR

@Route(path = "/mine/MineFragment")
class MineFragment : BaseMvvmFragment<MineViewModel, MineFragmentMineBinding>(), View.OnClickListener, BottomNavigationView.IOnBottomNavigationItemChangeListener {

    /**
     * Created anew each time signTaskList emits and dismissed when signState emits, so it only
     * ever refers to the latest sign-in dialog.
     */
    private var mSignDialog: DailySignInDialog? = null
    /**
     * Latch that lets the insert-screen advert load at most once per fragment instance; nothing in
     * this class resets it.
     */
    private var mIsScrollToBottom: Boolean = false

    init {
        // TAG becomes the runtime simple class name; the same value is sent in
        // BottomNavigationReInitEvent and compared in onBottomNavigationItemChange, so both sides
        // agree.
        javaClass.simpleName.also { TAG = it }
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_mine
    }

    override fun isNeedShowLoadingDialog(): Boolean {
        return true
    }

    override fun onGetData() {
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The event carries this fragment, which implements the bottom-navigation listener,
        // together with its TAG, so whoever receives it can call back
        // onBottomNavigationItemChange.
        EventBus.getDefault().post(BottomNavigationReInitEvent(this, TAG))

        // The backslash keeps Kotlin from treating the text as a template, so the literal
        // placeholder from the layout text is swapped for the installed app's name.
        databinding.mineTvShare.text = databinding.mineTvShare.text.toString().replace("\${app_name}", PackageUtil.getAppName(requireContext()))
        databinding.mineLlSignin.setOnClickListener(this)
        databinding.mineLlTask.setOnClickListener(this)
        databinding.mineLlMoreFestival.setOnClickListener(this)
        databinding.mineLlWeather.setOnClickListener(this)
        databinding.mineLlShare.setOnClickListener(this)
        databinding.mineLlSetting.setOnClickListener(this)
        databinding.mineLlFeedback.setOnClickListener(this)
        databinding.mineLlAboutus.setOnClickListener(this)
        databinding.mineCclVipEntry.setOnClickListener(this)
        databinding.mineBtnLoginNow.setOnClickListener(this)
        databinding.mineIvAvatar.setOnClickListener(this)

        // The user card and the total-gold row also go through onClick, alongside the rows above.
        databinding.mineClUser.setOnClickListener(this)
        databinding.mineLlTotalGold.setOnClickListener(this)

        // The share row and the VIP entry stay visible only while their feature flags are true.
        ViewHelper.setVisibility(FunctionConfig.IS_WX_SHARE_ENABLED, databinding.mineLlShare)
        // 会员设置是否显示入口
        ViewHelper.setVisibility(FunctionConfig.IS_VIP_ENABLED, databinding.mineCclVipEntry)

        //显示多功能工具
        databinding.mineCpvToolsSh.setContent {
            // The title text also picks the data list inside ToolsTabView, so it must match that
            // literal exactly; any other text falls back to the practical-tools list.
            ToolsTabView("生活工具")
        }
        databinding.mineCpvToolsSy.setContent {
            ToolsTabView("实用工具")
        }

        addScrollListener()

        // Needed for onVipStateChange to receive events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun addScrollListener() {
        databinding.mineSv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0 && scrollY == (databinding.mineLlScroll.measuredHeight - databinding.mineSv.measuredHeight)) {
                if (mIsScrollToBottom) {
                    return@setOnScrollChangeListener
                }
                mIsScrollToBottom = true
                loadInsertScreenAdvert()
            }
        }
    }

    private fun loadInsertScreenAdvert() {
        // Uses the host activity, so it must only run while the fragment is attached.
        AdvertCoverHelper.loadAdvertByCoverInsertScreen(requireActivity(), VarConfig.ADVERT_MINE_BOTTOM_INSERT_SCREEN_INFO)
    }

    /**
     * Fills both feed advert cards. In this class it is only called when a non-VIP state event
     * arrives.
     */
    private fun loadAdvert() {
        // 挂载广告
        AdvertCoverHelper.loadAdvertByCoverXxl(requireActivity(), VarConfig.ADVERT_MINE_XXL_INFO, databinding.mineCardAdvertXxl, 20f)
        AdvertCoverHelper.loadAdvertByCoverXxl(requireActivity(), VarConfig.ADVERT_MINE_XXL2_INFO, databinding.mineCardAdvertXxl2, 20f)
    }

    /**
     * 用Compose 构建工具界面
     */
    @Composable
    private fun ToolsTabView(title: String) {
        val mList = if (title == "生活工具") {
            VarConfig.TOOLS_ARR_SHENGHUO
        } else {
            VarConfig.TOOLS_ARR_SHIYONG
        }
        // With a null or empty list the composable emits nothing, so that ComposeView stays blank.
        if (mList == null || mList.size() == 0) {
            return
        }
        Column(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp)) // 设置圆角
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (mList.size() > 0) {
                Text(
                    text = title,
                    color = Color(0xFF404040),
                    fontSize = 18.sp,
                    modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
                )

                // 标题下方间隔
                Spacer(
                    modifier = Modifier.height(12.dp),
                )
                // 每行4个
                val rows = ceil(mList.size() / 4.0).toInt()
                for (i in 0 until rows) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        for (j in 0 until 4) {
                            val index = i * 4 + j
                            // Skips the empty slots of the last row. With 10 items, row 2 yields
                            // indexes 10 and 11, and both are skipped.
                            if (index > mList.size() - 1) {
                                continue
                            }
                            // Every array element must be a JSON object with string title, image
                            // and uri fields. vip_free is optional and defaults to false.
                            val element = mList[index] as JsonObject
                            ToolTabItemView(
                                modifier = Modifier.width(85.dp),
                                title = element["title"].asString,
                                image = element["image"].asString,
                                uri = element["uri"].asString,
                                isVipFree = if (element.has("vip_free")) {
                                    element["vip_free"].asBoolean
                                } else {
                                    false
                                }
                            )
                        }
                    }
                }

                // 尾部间隔
                Spacer(
                    modifier = Modifier.height(12.dp),
                )
            }
        }
    }

    @Composable
    @Deprecated("no use")
    private fun ToolItemView(modifier: Modifier, map: Map<String, Any>) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(map["resId"] as Int),
                contentDescription = null,
                modifier = Modifier.size(34.dp),
                contentScale = ContentScale.Crop,
            )
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            Text(
                text = map["title"].toString(),
                color = Color(0xFF353232),
                fontSize = 10.sp,
            )
        }
    }

    override fun initObserver() {
        viewModel.feedbackState.observe(this) {
            // Only a true result shows the thank-you toast; false shows nothing.
            if (it) {
                ToastUtil.show("感谢您的反馈")
            }
        }

        // 监听签到信息
        viewModel.signTaskList.observe(this) { entities ->
            hideLoadingDialog()

            // Also hides the loading dialog shown by the sign-in tap. The day picked in the dialog
            // goes to viewModel.sign. signDay must already hold a value when this list arrives,
            // because it is read with !!.
            mSignDialog = DailySignInDialog(requireContext()) { viewModel.sign(it) }
            mSignDialog!!.setSignDay(viewModel.signDay.value!!)
            mSignDialog!!.setSignList(entities)
            mSignDialog!!.show()
        }
        // 监听签到状态
        viewModel.signState.observe(this) { isSuccess ->
            mSignDialog?.dismiss()
            // Runs for failure as well as success, so gold and sign status are refreshed either
            // way; only success shows the reward dialog.
            showUserInfo()
            if (isSuccess) {
                val mSignInSuccessDialog = SignInSuccessDialog(requireContext())
                // The reward amount is read from the ViewModel at the moment the state arrives.
                mSignInSuccessDialog.setGold(viewModel.signAwardGold)
                mSignInSuccessDialog.show()
            }
        }

        viewModel.todayGold.observe(this) {
            // Fed by the getTodayGold call at the end of showUserInfo.
            databinding.mineTvTodayGold.text = it.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the page each time it comes back to the foreground, for example after login or
        // recharge screens.
        showUserInfo()
    }


    private fun showUserInfo() {
        // Without cached user info nothing is drawn, and today's gold is not requested either.
        if (UserInfoManager.userInfo == null) {
            return
        }
        if (UserInfoManager.checkLogin()) {
            //显示登录信息
            ViewHelper.setVisibility(false, databinding.mineBtnLoginNow)

            ViewHelper.setVisibility(true, databinding.mineTvNickName)
            ViewHelper.setVisibility(true, databinding.mineTvUserInfo)
            databinding.mineTvNickName.text = UserInfoManager.userInfo!!.userNick
            GlideUtil.loadNetImage(databinding.mineIvAvatar, UserInfoManager.userInfo!!.avatar)
            databinding.mineTvTotalGold.text = UserInfoManager.userInfo!!.gold.toString()

            val mineViewTvVipExpireTime = databinding.mineTvVipExpireTime
            // VIP users see a smaller, normal-weight expiry date; everyone else sees a larger,
            // bold call to open VIP. The margins change on the existing params object, and the
            // cast requires the text's parent to be a FrameLayout.
            if (UserInfoManager.isVip()) {
                mineViewTvVipExpireTime.textSize = 12f
                mineViewTvVipExpireTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                mineViewTvVipExpireTime.text = "到期：" + TimeUtil.formatTimeYYYYMMDD(UserInfoManager.getVipExpireTime())
                val layoutParams = mineViewTvVipExpireTime.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = dp2px(19)
                layoutParams.rightMargin = dp2px(22)
            } else {
                mineViewTvVipExpireTime.textSize = 16f
                mineViewTvVipExpireTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                mineViewTvVipExpireTime.text = "立即开通"
                val layoutParams = mineViewTvVipExpireTime.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = dp2px(17)
                layoutParams.rightMargin = dp2px(37)
            }

            // Labels today's sign-in as done or not done.
            if (UserInfoManager.isTodaySignIn()) {
                databinding.mineTvTodaySign.text = "已完成"
            } else {
                databinding.mineTvTodaySign.text = "未完成"
            }
            ViewHelper.setVisibility(UserInfoManager.isVip(), databinding.mineIvMineVip)

        } else {
            // The logged-out branch still reads gold, nickname and avatar from userInfo, since the
            // check above only ensured it is non-null.
            databinding.mineTvTotalGold.text = UserInfoManager.userInfo!!.gold.toString()

            //显示未登录信息
            ViewHelper.setVisibility(true, databinding.mineBtnLoginNow)

            ViewHelper.setVisibility(false, databinding.mineTvUserInfo)
            ViewHelper.setVisibility(false, databinding.mineIvMineVip)
            databinding.mineTvNickName.text = UserInfoManager.userInfo!!.userNick

            databinding.mineTvVipExpireTime.textSize = 16f
            databinding.mineTvVipExpireTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            databinding.mineTvVipExpireTime.text = "立即开通"
            val layoutParams = databinding.mineTvVipExpireTime.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = dp2px(17)
            layoutParams.rightMargin = dp2px(37)
            GlideUtil.loadNetImage(databinding.mineIvAvatar, UserInfoManager.userInfo!!.avatar)
        }
        // Requested on every refresh where user info exists; the result reaches mineTvTodayGold
        // through the todayGold observer.
        viewModel.getTodayGold()
    }

    /**
     * 提供"我的"页面点击事件的处理逻辑，如导航到登录页面、签到等。
     * @param v 被点击的视图组件。
     */
    override fun onClick(v: View) {
        // Views not listed here do nothing.
        when (v.id) {
            R.id.mine_ccl_vip_entry -> {
                //VIP
                BusinessJumpUtil.toARouterActivity("/vip/VipRechargeActivity")
            }

            R.id.mine_btn_login_now -> {
                //立即登录
                BusinessJumpUtil.toLoginActivity(v.context)
            }

            R.id.mine_ll_feedback -> {
                //反馈
                FeedbackDialog(v.context) {
                    viewModel.commitFeedback(it)
                }.show()
            }

            R.id.mine_ll_aboutus -> {
                //关于我们
                JumpUtil.toActivity(v.context, AboutUsActivity::class.java)
            }

            // The system configuration is fetched on the io scheduler and handled on the main
            // thread. If the share entry is missing, or shareWebUrl returns false, the dialog
            // stays open and nothing is counted. Errors go to an empty handler, which also leaves
            // the dialog open. Only a successful share adds to today's share count and closes the
            // dialog.
            R.id.mine_ll_share -> {
                //分享
                WxShareDialog(v.context) { dialog, sceneType ->
                    SystemConfigurationManager.getSystemConfiguration()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dto ->
                            if (dto.wxShareBean == null) {
                                return@subscribe
                            }
                            // The thumbnail comes from the business library's logo, turned into a
                            // bitmap and then a byte array for the share call.
                            val drawable = requireContext().resources.getDrawable(BR.mipmap.business_logo_min)
                            val bitmap = BitmapUtil.drawable2Bitmap(drawable)
                            val isShare = WxHelper.shareWebUrl(sceneType, dto.wxShareBean!!.url, dto.wxShareBean!!.title, dto.wxShareBean!!.desc, BitmapUtil.bitmap2ByteArray(bitmap))
                            if (!isShare) {
                                return@subscribe
                            }
                            TodayWxShareCountDaoManager.addWxShareCount()
                            dialog.dismiss()
                        }
                        ) { }
                }.show()
            }

            R.id.mine_iv_avatar -> {
                //头像
                if (UserInfoManager.checkJumpLogin()) {
                    BusinessJumpUtil.toUserInfoActivity(requireContext())
                }
            }

            R.id.mine_ll_signin -> {
                //签到
                UMengHelper.onUMEvent(v.context, "click_signin")
                // The loading dialog stays up until signTaskList emits and its observer hides it.
                showLoadingDialog()
                viewModel.getSignInfo()
            }

            R.id.mine_ll_setting -> {
                //设置
                JumpUtil.toActivity(v.context, SettingActivity::class.java)
            }

            R.id.mine_ll_task -> {
                //任务
                UMengHelper.onUMEvent(v.context, "click_task")
                JumpUtil.toActivity(v.context, DailyTaskActivity::class.java)
            }

            R.id.mine_ll_more_festival -> {
                //更多节日
                BusinessJumpUtil.toARouterActivity("/home/MoreFestivalActivity")
            }

            // This does not open a page here; it only posts an event through MainEventProxy.
            R.id.mine_ll_weather -> {
                //天气
                MainEventProxy.postToWeatherEvent()
            }

            R.id.mine_cl_user -> {
                //用户信息
                if (UserInfoManager.checkJumpLogin()) {
                    BusinessJumpUtil.toUserInfoActivity(requireContext())
                }
            }

            R.id.mine_ll_total_gold -> {
                // 我的金币
                if (!FunctionConfig.IS_GOLD_RECHARGE_ENABLED) {
                    return
                }
                UMengHelper.onUMEvent(v.context, "click_mygold")
                JumpUtil.toActivity(v.context, GoldRechargeActivity::class.java)
            }
        }
    }

    /**
     * With EventBus's default thread mode this runs on the thread that posted the event. VIP users
     * have both feed adverts cleared; non-VIP users get them loaded.
     */
    @Subscribe
    public fun onVipStateChange(event: VipStateChangeEvent) {
        if (event.isVip) {
            AdvertCoverHelper.clearAdvert(databinding.mineCardAdvertXxl, databinding.mineCardAdvertXxl2)
        } else {
            loadAdvert()
        }
    }

    override fun onBottomNavigationItemChange(position: Int, tag: String) {
        // Only reacts when the selected tab's tag equals this fragment's TAG; it then logs the tab
        // event and redraws the user info.
        if (tag == TAG) {
            UMengHelper.onUMEvent(requireContext(), "bottom_tab_mine")

            showUserInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView.
        EventBus.getDefault().unregister(this)
    }


}
