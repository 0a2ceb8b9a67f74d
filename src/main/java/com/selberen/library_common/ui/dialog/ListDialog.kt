/*
 * Shows a list of strings in a RecyclerView as the dialog's custom view. Each row tap is passed to
 * an optional listener, whose return value decides whether the dialog closes.
 */
package com.selberen.library_common.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selberen.library_common.R
import com.selberen.library_common.ui.adapter.DialogListAdapter

class ListDialog(context: Context, val list: List<String>) :
    CustomDialog(context) {

    private var mListener: IOnListDialogItemClickListener? = null

    override fun hasView(): Boolean {
        return true
    }

    init {
        setDialogMsg("")
        setShowBtn(false)
    }

    override fun getView(root: ViewGroup): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.common_dialog_list, root, false)

        val rcv = view.findViewById<RecyclerView>(R.id.rcv)

        rcv.layoutManager = LinearLayoutManager(rcv.context)
        val adapter = DialogListAdapter(rcv.context, list)
        rcv.adapter = adapter
        // Only clicks on a child with id ll_dialog_list are handled; clicks on any other child are
        // ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_dialog_list) {
                if (mListener != null) {
                    // The position is passed unchanged, and the dialog is dismissed only when the
                    // listener returns true, so returning false keeps it open for more choices.
                    val isClose = mListener!!.onItemClick(position)
                    if (isClose) {
                        dismiss()
                    }
                } else {
                    // With no listener set, any row tap simply closes the dialog.
                    dismiss()
                }
            }
        }

        return view
    }

    fun setOnListDialogItemClickListener(listener: IOnListDialogItemClickListener) {
        mListener = listener
    }

    interface IOnListDialogItemClickListener {
        fun onItemClick(position: Int): Boolean
    }

}
