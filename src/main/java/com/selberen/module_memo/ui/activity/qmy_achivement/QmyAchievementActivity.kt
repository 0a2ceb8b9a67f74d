/*
 * Shows the user's medal wall: a full-size background image sits behind a scrolling column, which
 * hosts all the content inside a nested ComposeView. onGetData asks the view model to load the
 * medal list. ShareView renders nothing until the view model's medalBean state is non-null, then
 * draws a header, a share button, a summary and a three-column grid of MedalItemView cells. The
 * background ImageView and the nested ComposeView are kept in fields when their factories run, so
 * onShare can turn them into one image for the share dialog.
 */
package com.selberen.module_memo.ui.activity.qmy_achivement

import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.helper.OnePageShareWxImageHelper
import com.selberen.library_business.ui.dialog.OnePageShareWxImageDialog
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_memo.R
import com.selberen.module_memo.bean.wooden_fish.QmyMedalBean
import kotlin.math.ceil
import com.selberen.library_business.R as BusinessR
import com.selberen.library_common.R as CommonR

class QmyAchievementActivity : BaseComposeMvvmActivity<QmyAchievementViewModel>() {

    /**
     * Holds the ComposeView that hosts ShareView, set by its AndroidView factory; onShare does
     * nothing while it is still null.
     */
    private var mShareView:ComposeView? = null
    /**
     * Holds the background ImageView, set by its AndroidView factory and handed to the share
     * helper together with mShareView.
     */
    private var mIvBg:ImageView? = null

    /**
     * Starts loading the medal list; ShareView reacts through the collected medalBean state, not
     * through a return value.
     */
    override fun onGetData() {
        viewModel.getMyQmyMedalList()
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    /**
     * The medal content is not composed directly here but hosted in a separate ComposeView, so
     * that onShare has a real Android view to pass to the share helper.
     */
    @Composable
    override fun ComposeRootView() {
        Box(modifier = Modifier.fillMaxWidth(),contentAlignment = Alignment.TopStart){
            AndroidView(
                factory = {
                    ImageView(it).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setImageResource(R.mipmap.memo_bg_qmy_achievement)
                        // The factory runs when the view is created, not on every recomposition,
                        // so this reference stays fixed for the view's lifetime.
                        mIvBg = this
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(state = rememberScrollState())
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Sits inside the vertically scrolling column, so the hosted ShareView content can
                // be taller than the screen.
                AndroidView(
                    factory = {
                        ComposeView(it).apply {
                            setContent {
                                ShareView()
                            }
                            mShareView = this
                        }
                    } ,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    @Composable
    fun ShareView(){
        // collectAsState subscribes this composable to medalBean, so it recomposes whenever the
        // view model publishes a new bean.
        val stateBean = (viewModel as QmyAchievementViewModel).medalBean.collectAsState()
        // While no data has arrived, the composable returns early and nothing below it is drawn,
        // including the share button.
        val bean = stateBean.value ?:return
        //已点亮的勋章数
        var brightCount = 0
        for(tmp in bean.list){
            if(tmp.isBright){
                brightCount++
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The header box is 75dp tall and its 40dp row is aligned to the bottom, which leaves
            // 35dp of empty space above the row.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(75.dp),contentAlignment = Alignment.TopStart){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .align(Alignment.BottomStart)
                    ,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    ComposeImage(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(30.dp)
                            .clickable {
                                // The back icon closes this activity.
                                finish()
                            },
                        resId = CommonR.mipmap.common_icon_back_white,
                    )
                    Box(modifier = Modifier.weight(1f),contentAlignment = Alignment.Center){

                        ComposeImage(
                            modifier = Modifier.size(width = 142.dp, height = 26.dp),
                            resId = R.mipmap.memo_bg_qmy_achievement_title,
                        )
                    }
                    // The 40dp spacer matches the back icon's 10dp start padding plus its 30dp
                    // size, so the weighted title box is centred on the screen.
                    Spacer(modifier = Modifier.width(40.dp))
                }
            }

            // The button is drawn inside the captured ShareView, so it becomes part of the shared
            // image as well.
            Box(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .size(width = 170.dp, height = 40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .clickable { onShare() },
                contentAlignment = Alignment.Center
            ){
                ComposeImage(
                    modifier = Modifier.fillMaxSize(),
                    resId = R.mipmap.memo_bg_btn_qmy_achievement_share,
                )

                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "晒晒我的徽章墙",
                        color = Color.White,
                        fontSize = 18.sp,
                    )

                    ComposeImage(
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .size(20.dp),
                        resId = BusinessR.mipmap.business_icon_share
                    )
                }
            }

            // These texts read as one sentence: "Obtained N medals, surpassing P% of users". The
            // two numbers are shown in the accent colour.
            Row(
                modifier = Modifier.padding(top = 22.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "已获得",
                    color = Color(0xfff3f3f3),
                    fontSize = 18.sp,
                )
                // Shows the count of lit medals worked out above, not the total size of the list.
                Text(
                    text = brightCount.toString(),
                    color = Color(0xfff7b052),
                    fontSize = 18.sp,
                )
                Text(
                    text = "枚勋章，超过",
                    color = Color(0xfff3f3f3),
                    fontSize = 18.sp,
                )
                Text(
                    text = bean.surpassPercentage.toString(),
                    color = Color(0xfff7b052),
                    fontSize = 18.sp,
                )
                Text(
                    text = "%的用户",
                    color = Color(0xfff3f3f3),
                    fontSize = 18.sp,
                )
            }

            ComposeImage(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 15.dp)
                    .fillMaxWidth(),
                resId = R.mipmap.memo_divider_qmy_achievement,
            )

            //计算行数
            val list = bean.list
            // The count is rounded up so a partly filled last row still gets drawn. For example, 7
            // medals give ceil(7 / 3.0) = 3 rows.
            val rowCount = ceil(list.size / 3.0).toInt()
            for(i in 0 until rowCount){
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each row has three slots, and slot j in row i maps to list index i * 3 + j.
                    for(j in 0..2){
                        val index = i * 3 + j
                        // Skips slots past the end of the list. With 7 medals, row 2 draws only
                        // index 6, and indices 7 and 8 are skipped.
                        if(index <= list.size-1){
                            val tmpBean = list[index]
                            // Each cell takes weight 1f, so a shorter last row splits the full
                            // width among fewer cells.
                            MedalItemView(modifier = Modifier.weight(1f),index,tmpBean)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun MedalItemView(modifier: Modifier,index:Int,bean:QmyMedalBean.DataBean.MedalBean){
        Column(
            modifier = Modifier.padding(bottom = 10.dp).then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AndroidView(
                factory = {
                    ImageView(it).apply {
                        // A lit medal shows logoBright and an unlit one shows logoAsh. The choice
                        // is made once, when the factory creates the ImageView.
                        val icon = if(bean.isBright) bean.logoBright else bean.logoAsh
                        GlideUtil.loadNetImage(this,icon, DiskCacheStrategy.NONE)
                    }
                },
                modifier = Modifier.size(86.dp)
            )
            Text(
                text = bean.headline,
                modifier = Modifier.padding(top = 8.dp),
                color = Color.White,
                fontSize = 13.sp,
            )

            // Builds the condition text from the medal type, filling in myCondition. Types 1 to 4
            // mean combo count, accumulated merit, days of tapping the wooden fish and a
            // daily-rank position. Any other type gives an empty string.
            val tips = when(bean.type){
                1 -> {
                    "完成${bean.myCondition}次连击"
                }
                2 -> {
                    "累计获取${bean.myCondition}功德"
                }
                3 -> {
                    "累计敲木鱼${bean.myCondition}天"
                }
                4 -> {
                    "进入日榜前${bean.myCondition}"
                }
                else -> {
                    ""
                }
            }
            Text(
                text = tips,
                modifier = Modifier.padding(top = 4.dp),
                color = Color.White,
                fontSize = 10.sp,
            )

            // Stays empty unless createTime is present, so medals without a date still keep the
            // text slot.
            var time = ""
            val createTime = bean.createTime
            if(createTime?.isNotEmpty() == true){
                // createTime is turned into a timestamp and then reformatted as yyyy/MM/dd, with
                // the word "obtained" added after it.
                val timeStamp = TimeUtil.dateString2Stamp(createTime)
                time = TimeUtil.formatTime(timeStamp,"yyyy/MM/dd")+"获得"
            }
            Text(
                text = time,
                color = Color.White,
                fontSize = 9.sp,
            )
        }
    }

    /**
     * Runs only when tapped from the share button, so mShareView has normally been set by then.
     */
    private fun onShare(){
        // When the WeChat share feature is switched off, tapping the button does nothing.
        if(!FunctionConfig.IS_WX_SHARE_ENABLED){
            return
        }
        val mShareView = mShareView ?:return
        // The helper gets both the content view and the background view and returns a bitmap that
        // the dialog displays.
        val bitmap = OnePageShareWxImageHelper.shareViewAddBg(context,mShareView,mIvBg!!)
        // qmycj.png is passed to the dialog along with the bitmap.
        val dialog = OnePageShareWxImageDialog(bitmap,"qmycj.png")
        dialog.show(supportFragmentManager)
    }
}
