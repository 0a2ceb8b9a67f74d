package com.selberen.module_mine.ui.activity.xzpd

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_mine.R

/**
 * The boy's and girl's chosen signs live in the view model as strings, where an empty string means
 * no sign is chosen.
 */
class XingZuoPeiDuiActivity : BaseComposeMvvmActivity<XingZuoPeiDuiViewModel>() {
    // Sets the sign for the active gender; picking the already chosen sign clears it.
    private fun selectXz(
        selectBoy: Boolean,
        selectGirl: Boolean,
        curSelectGender: String,
        boyXz: String,
        girlXz: String,
        xz: String
    ) {
        // Exactly one enabled gender is edited directly and curSelectGender is ignored; with
        // neither enabled the tap only shows a toast.
        when {
            selectBoy && !selectGirl -> {
                // A tap with no current sign, or with a different one, stores xz; tapping the
                // stored sign again resets it to the empty string.
                if (boyXz.isNotEmpty()) {
                    if (boyXz == xz) {
                        viewModel.boyXz.value = ""
                    } else {
                        viewModel.boyXz.value = xz
                    }
                } else {
                    viewModel.boyXz.value = xz
                }
            }

            !selectBoy && selectGirl -> {
                if (girlXz.isNotEmpty()) {
                    if (girlXz == xz) {
                        viewModel.girlXz.value = ""
                    } else {
                        viewModel.girlXz.value = xz
                    }
                } else {
                    viewModel.girlXz.value = xz
                }
            }

            selectBoy && selectGirl -> {
                // With both genders enabled, curSelectGender decides which side the tap edits; any
                // value other than "m" edits the girl's sign.
                if (curSelectGender == "m") {
                    if (boyXz.isNotEmpty()) {
                        if (boyXz == xz) {
                            viewModel.boyXz.value = ""
                        } else {
                            viewModel.boyXz.value = xz
                        }
                    } else {
                        viewModel.boyXz.value = xz
                    }
                } else {
                    if (girlXz.isNotEmpty()) {
                        if (girlXz == xz) {
                            viewModel.girlXz.value = ""
                        } else {
                            viewModel.girlXz.value = xz
                        }
                    } else {
                        viewModel.girlXz.value = xz
                    }
                }
            }

            else -> {
                ToastUtil.show("请先选择男生或女生性别")
            }
        }
    }

    @Composable
    private fun XzItem(
        modifier: Modifier,
        item: Map<String, String>,
        selectBoy: Boolean,
        selectGirl: Boolean,
        curSelectGender: String,
        boyXz: String,
        girlXz: String
    ) {
        // Throws if the map has no "xz" entry or its value is not a String; "title" and "date"
        // below have the same requirement.
        val xz = item["xz"] as String
        Box(
            modifier,
            contentAlignment = Alignment.Center,
        ) {
            Box(
                Modifier
                    .size(88.dp, 84.dp)
                    .clickable {
                        // Passes the values captured at this composition rather than re-reading
                        // the view model, so the toggle compares against the state shown on
                        // screen.
                        selectXz(
                            selectBoy,
                            selectGirl,
                            curSelectGender,
                            boyXz,
                            girlXz,
                            xz
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Highlighted only for the gender currently being edited, so with both genders on,
                // only the active side's sign shows as selected.
                val isSelected = if (selectBoy && curSelectGender == "m") {
                    boyXz == xz
                } else selectGirl && curSelectGender == "f" && girlXz == xz
                // White is kept when the item is not selected or when curSelectGender is neither
                // "m" nor "f".
                var fontColor = Color.White
                // The bubble image is drawn before the Column so the title and date sit on top of
                // it.
                if (isSelected) {
                    when (curSelectGender) {
                        "m" -> {
                            ComposeImage(
                                Modifier.fillMaxSize(),
                                R.mipmap.mine_icon_xzpd_bubble_male
                            )
                            fontColor = Color(0xFF90A1FB)
                        }

                        "f" -> {
                            ComposeImage(
                                Modifier.fillMaxSize(),
                                R.mipmap.mine_icon_xzpd_bubble_female
                            )
                            fontColor = Color(0xFFF756F9)
                        }

                        else -> {
                            ComposeImage(
                                Modifier.fillMaxSize(),
                                R.mipmap.mine_icon_xzpd_bubble
                            )
                        }
                    }
                } else {
                    ComposeImage(
                        Modifier.fillMaxSize(),
                        R.mipmap.mine_icon_xzpd_bubble
                    )
                }
                Column(
                    Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = item["title"] as String,
                        color = fontColor,
                        fontSize = 13.sp
                    )
                    Text(
                        text = item["date"] as String,
                        color = fontColor,
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}
