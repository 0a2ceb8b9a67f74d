package com.selberen.module_mine.ui.activity.freight_query

import android.text.InputType
import com.selberen.library_common.ui.dialog.InputDialog

class WeightStepAction(
    private val i: Int,
    private val activity: FreightQueryActivity,
) : () -> Unit {
    /**
     * Index 0 to 2 sets weight 1 to 3 kg; any higher index opens the custom input dialog.
     */
    override fun invoke() {
        // Preset buttons pick the weight directly; the last one asks for a custom value
        if (i < 3) activity.viewModel.weight.value = i + 1
        else
            InputDialog(activity).apply {
                setDialogTitle("请输入重量(kg)")
                setDialogMsg("")
                // Numeric keyboard only; the confirm action still re-checks the value.
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setOnConfirmListener(WeightConfirmAction(this, activity))
            }.show()
    }
}
