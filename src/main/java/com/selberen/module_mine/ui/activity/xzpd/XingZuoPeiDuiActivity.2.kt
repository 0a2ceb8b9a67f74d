package com.selberen.module_mine.ui.activity.xzpd

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_mine.R

class XingZuoPeiDuiActivity : BaseComposeMvvmActivity<XingZuoPeiDuiViewModel>() {

    // Zodiac pairing form: the gender pictures, the chosen sign titles, the sign grid and the query button.
    @Composable
    private fun XzpdFormView(selectBoy: Boolean, selectGirl: Boolean, curSelectGender: String, boyXz: String, girlXz: String) {
        // getXzTitle is only called with a non-empty key; an unchosen sign yields an empty title.
        val boyTitle = if (boyXz.isNotEmpty()) getXzTitle(boyXz) else ""
        val girlTitle = if (girlXz.isNotEmpty()) getXzTitle(girlXz) else ""
        // The background image is the first child of the Box, so the scrolling column is drawn
        // over it.
        Box {
            ComposeImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                imageId = R.mipmap.mine_bg_xzpd
            )
            // The column scrolls because the pictures, the twelve-sign grid and the button
            // together can exceed the screen height.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(top = 40.dp, start = 40.dp, end = 40.dp, bottom = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(modifier = Modifier
                        .size(86.dp, 82.dp)
                        .clickable {
                            // Tapping the male picture makes "m" the active side and clears any
                            // earlier male sign, so tapping again restarts that choice.
                            viewModel.curSelectGender.value="m"
                            viewModel.selectBoy.value = true
                            viewModel.boyXz.value=""
                        }
                    ) {
                        ComposeImage(
                            modifier = Modifier.fillMaxSize(),
                            imageId = R.mipmap.mine_icon_xzpd_male
                        )
                        // The bubble is drawn after the base picture so it sits on top; its
                        // variant reflects whether this side has been activated.
                        if (selectBoy) {
                            ComposeImage(
                                modifier = Modifier.fillMaxSize(),
                                imageId = R.mipmap.mine_icon_xzpd_bubble_male
                            )
                        } else {
                            ComposeImage(
                                modifier = Modifier.fillMaxSize(),
                                imageId = R.mipmap.mine_icon_xzpd_bubble
                            )
                        }
                    }
                    ComposeImage(
                        modifier = Modifier.size(110.dp, 75.dp),
                        imageId = R.mipmap.mine_icon_xzpd_love
                    )
                    Box(modifier = Modifier
                        .size(86.dp, 82.dp)
                        .clickable {
                            // Same as the male side: "f" becomes active and the female sign is
                            // cleared.
                            viewModel.curSelectGender.value="f"
                            viewModel.selectGirl.value = true
                            viewModel.girlXz.value=""
                        }
                    ) {
                        ComposeImage(
                            modifier = Modifier.fillMaxSize(),
                            imageId = R.mipmap.mine_icon_xzpd_female
                        )
                        if (selectGirl) {
                            ComposeImage(
                                modifier = Modifier.fillMaxSize(),
                                imageId = R.mipmap.mine_icon_xzpd_bubble_female
                            )
                        } else {
                            ComposeImage(
                                modifier = Modifier.fillMaxSize(),
                                imageId = R.mipmap.mine_icon_xzpd_bubble
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier.padding(horizontal = 40.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.Top
                ){
                    // The 86.dp width matches the gender picture above, so the title is centred
                    // under it.
                    Box(modifier = Modifier.width(86.dp), contentAlignment = Alignment.Center){
                        var title = ""
                        if (selectBoy) {
                            // A side that is active but has no sign yet shows a generic prompt; an
                            // inactive side shows its own side-specific prompt.
                            title = boyTitle.ifEmpty { "请选择" }
                        }else{
                            title = "选择男生星座"
                        }
                        Text(text = title, color = Color.White, fontSize = 13.sp, textAlign = TextAlign.Center)
                    }
                    // The 110.dp spacer matches the heart image width, so the two title boxes line
                    // up with the two pictures.
                    Spacer(modifier = Modifier.width(110.dp))
                    Box(modifier = Modifier.width(86.dp), contentAlignment = Alignment.Center){
                        var title = ""
                        if (selectGirl) {
                            title = girlTitle.ifEmpty { "请选择" }
                        }else{
                            title = "选择女生星座"
                        }
                        Text(text = title, color = Color.White, fontSize = 13.sp, textAlign = TextAlign.Center)
                    }
                }
                // 4 rows x 3 columns of zodiac signs
                for (i in 0..3){
                    Row (modifier = Modifier
                        .padding(bottom = 10.dp)
                        .fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ){
                        for (j in 0..2){
                            val index = i*3+j
                            // mXzList must hold at least 12 entries, because index runs from 0 to
                            // 11 as i*3+j; for example i=2, j=1 gives 7.
                            val item = mXzList[index]
                            var start = 0.dp
                            var end = 0.dp
                            // index % 3 always equals j here. Outer columns get 24.dp on their
                            // outer side and 12.dp inside, so neighbouring items end up 24.dp
                            // apart, the same as the edge margin.
                            when (index % 3) {
                                0 -> {
                                    start = 24.dp
                                    end = 12.dp
                                }
                                1 -> {
                                    start = 12.dp
                                    end = 12.dp
                                }
                                2 -> {
                                    start = 12.dp
                                    end = 24.dp
                                }
                            }
                            val modifier = Modifier.padding(start = start, end = end)
                            // curSelectGender and both chosen signs are passed to every item, so
                            // each cell renders from the same state snapshot as the titles above.
                            XzItem(modifier, item, selectBoy, selectGirl, curSelectGender, boyXz, girlXz)
                        }
                    }
                }
                // clip comes before background so the gradient follows the rounded shape; a radius
                // of 19.dp is half of the 38.dp height, which gives a pill.
                ComposeButton(
                    Modifier
                        .padding(horizontal = 70.dp, vertical = 30.dp)
                        .fillMaxWidth()
                        .height(38.dp)
                        .clip(RoundedCornerShape(19.dp))
                        .background(Brush.horizontalGradient(listOf(Color(0xFF8E4BF3),Color(0xFFD652F7))))
                        .clickable{
                            // The male sign is checked first, so only one toast is shown even when
                            // both signs are missing.
                            when{
                                boyXz.isEmpty()->showCenterToast("请选择男生星座")
                                girlXz.isEmpty()->showCenterToast("请选择女生星座")
                                else ->{
                                    // The query runs only when both signs are non-empty, and the
                                    // screen closes only from the callback passed to xzpd, not
                                    // right after the call.
                                    viewModel.xzpd(
                                        boyXz,
                                        girlXz
                                    ) {
                                        finish()
                                    }
                                }
                            }
                        }
                ) {
                    Text(text = "查询")
                }
            }
        }
    }

}
