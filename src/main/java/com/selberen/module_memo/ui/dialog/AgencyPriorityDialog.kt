/*
 * Shows a priority picker. A classic layout holds the cancel and confirm buttons and a
 * ComposeView, and the ComposeView draws four rows that can be selected. Tapping a row writes its
 * level into mPriority and moves the check mark. Confirm passes mPriority to block and dismisses,
 * while cancel only dismisses. Levels run from 3 down to 0, so a row's index and its level are
 * always linked by level = 3 - index.
 */
package com.selberen.module_memo.ui.dialog

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_common.ui.dialog.BaseDialogFragment
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ResourceUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_memo.R

/**
 * mPriority is the starting selection and also the value later reported through block. Row taps
 * change it directly, so after a cancel it may already hold a tapped level.
 */
class AgencyPriorityDialog(
    var mPriority: Int = 0,
    val block: (Int) -> Unit
) : BaseDialogFragment() {

    init {
        setWidth(dp2px(312))
    }

    override fun getLayoutId(): Int {
        return R.layout.memo_dialog_agency_priority
    }

    override fun initView(view: View) {
        val cancelButton = view.findViewById<CustomButton>(R.id.memo_btn_cancel)
        val confirmButton = view.findViewById<CustomButton>(R.id.memo_btn_confirm)
        cancelButton.setOnClickListener {
            dismiss()
        }
        confirmButton.setOnClickListener {
            // block gets the level stored by the last tap, or the constructor value if no row was
            // tapped.
            block(mPriority)
            dismiss()
        }
        val cpv = view.findViewById<ComposeView>(R.id.memo_cpv)
        cpv.setContent {
            PriorityListView()
        }
    }

    @Composable
    private fun PriorityListView() {
        // Rows are listed from the highest priority (3) down to none (0)
        var currentIndex by remember { mutableIntStateOf(3 - mPriority) }
        // Titles are indexed 0 to 3, and index 0 is level 3. An mPriority outside 0 to 3, such as
        // 5, gives currentIndex -2, so no row shows the check mark.
        val titleList = listOf("高", "中", "低", "无")
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (index in titleList.indices) {
                // For example, index 1 gives level 2; the level picks the flag and checkbox images
                // by name.
                val level = 3 - index
                val modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth()
                    .clickable {
                        // The field is written so that confirm sees the tap. currentIndex is
                        // remembered state, so setting it recomposes the list and moves the check
                        // mark.
                        mPriority = 3 - index
                        currentIndex = index
                    }
                    .padding(horizontal = 40.dp, vertical = 0.dp)
                Row(
                    modifier = modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val title = "${titleList[index]}优先级"
                    Text(
                        text = title,
                        color = Color(0xFFA0A0A0),
                        fontSize = 18.sp
                    )
                    // The resource name is built from the level; for example, level 0 looks up
                    // memo_icon_agency_priority_flag_0.
                    val flagId = ResourceUtil.getResId("memo_icon_agency_priority_flag_$level", R.mipmap::class.java)
                    ComposeImage(
                        resId = flagId,
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(width = 17.dp, height = 19.dp)
                    )
                    Box(
                        modifier = Modifier.padding(start = 80.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        val normalImageId = ResourceUtil.getResId("memo_icon_agency_checkbox_not_manage_handling_normal_$level", R.mipmap::class.java)
                        ComposeImage(
                            resId = normalImageId,
                            modifier = Modifier.size(20.dp)
                        )
                        // The check image is drawn centered over the checkbox only on the row
                        // whose index equals currentIndex.
                        if (index == currentIndex) {
                            val selectedImageId = ResourceUtil.getResId("memo_icon_agency_priority_selected", R.mipmap::class.java)
                            ComposeImage(
                                resId = selectedImageId,
                                modifier = Modifier.size(width = 17.dp, height = 12.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
