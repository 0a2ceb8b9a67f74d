package com.selberen.module_almanac.ui.fragment.almanac

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.handler.TextSpaceSplitHandler
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px
import com.selberen.module_almanac.databinding.AlmanacFragmentAlmanacBinding

class AlmanacFragment : BaseMvvmFragment<AlmanacViewModel, AlmanacFragmentAlmanacBinding>(),
    View.OnClickListener, BottomNavigationView.IOnBottomNavigationItemChangeListener {

    // Draws the yi and ji rows together with the button that opens the auspicious-day query.
    @Composable
    fun YiJiJiRiView(
        yi: String,
        ji: String,
    ) {
        // The border and background share the same 5 dp corner radius as the clip, so the outline
        // follows the rounded edge.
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
                        // The wrap width passed in pixels (dp2px(196)) must match the Text width
                        // of 196.dp and the font size sp2px(12f) must match 12.sp; if either pair
                        // drifts apart, the pre-split lines will no longer line up with how the
                        // Text lays them out.
                        Text(
                            text = TextSpaceSplitHandler.handleTextSpaceWrap(
                                str = yi,
                                fontSize = sp2px(12f),
                                splitWidth = dp2px(196)
                            ),
                            modifier = Modifier
                                .padding(start = 18.dp)
                                .width(196.dp),
                            color = colorResource(id = com.selberen.library_common.R.color.primary),
                            fontSize = 12.sp,
                            lineHeight = 17.sp
                        )
                    }
                    // The top padding of 14 dp is the only gap between the yi and ji rows.
                    Row(
                        Modifier.padding(top = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        ComposeImage(
                            modifier = Modifier.size(20.dp),
                            resId = com.selberen.library_business.R.mipmap.business_icon_ji
                        )
                        // Same width and font pairing as the yi row, so both columns break at the
                        // same points; only the text colour differs.
                        Text(
                            text = TextSpaceSplitHandler.handleTextSpaceWrap(
                                str = ji,
                                fontSize = sp2px(12f),
                                splitWidth = dp2px(196)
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
                // The fixed 32x86 dp image is the tappable area; the vertical label sits centered
                // over it and doesn't handle clicks itself, so taps on the label only register
                // where they fall inside the image bounds.
                Box(modifier = Modifier.padding(start = 30.dp), contentAlignment = Alignment.TopStart) {
                    ComposeImage(
                        modifier = Modifier
                            .size(width = 32.dp, height = 86.dp)
                            .clickable {
                                // The analytics event is sent before navigating, so it is recorded
                                // whenever the tap handler runs, even if the route can't be
                                // opened. requireContext() throws if the fragment is no longer
                                // attached when the tap runs.
                                UMengHelper.onUMEvent(requireContext(), "click_jiri_all")
                                // Navigation goes by the router path string, so this literal has
                                // to match the path registered on the target activity.
                                BusinessJumpUtil.toARouterActivity("/home/AllJiriActivity")
                            },
                        resId = com.selberen.module_almanac.R.mipmap.almanac_btn_bg_all_jiri
                    )
                    // The newlines put one character per line, so the label reads vertically
                    // inside the narrow button image.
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

}
