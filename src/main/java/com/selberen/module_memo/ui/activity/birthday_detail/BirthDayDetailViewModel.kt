/*
 * Backs the birthday detail list. It reads reminders from the local store through calls inherited
 * from BaseToolsRepository, wraps each one in a BirthdayEditBean, sorts them by remind time and
 * passes them to initEditList. Selection changes never alter a bean in place; each builds a new
 * BirthdayEditBean for the same birthday. setItemIsSelectValue puts that bean into a copied list
 * and publishes the copy to editList, while updateItemSelectValue only changes the list it is
 * given.
 */
package com.selberen.module_memo.ui.activity.birthday_detail

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.edit.BaseEditViewModel
import com.selberen.library_common.util.AlgorithmUtil
import com.selberen.module_memo.bean.birthday.BirthdayDBListBean
import com.selberen.module_memo.bean.birthday.BirthdayEditBean
import com.selberen.library_network.bean.BaseBean

class BirthDayDetailViewModel(
    // 获取当前的application
    app: Application
) : BaseEditViewModel<BirthDayDetailRepository, BirthdayEditBean>(
    // 调用父类构造函数
    app
) {

    // 根据本地数目库查询生日提醒事项列表
    fun getBirthdayList() {
        handleDataObserver(
            repository.getLocalBirthdayList(),
            object : IResult<BirthdayDBListBean> {
                override fun onSuccess(data: BirthdayDBListBean) {
                    // An empty data.data gives an empty list, and that list is still passed to
                    // initEditList.
                    initEditList(ArrayList<BirthdayEditBean>().apply {
                        for (item in data.data) {
                            add(BirthdayEditBean(item))
                        }
                    }
                        // 按日程提醒的时间进行排序
                        .apply {
                            // The lambda returns true when next has the earlier remind time. For
                            // example, cur 500 and next 300 gives true; equal times give false.
                            AlgorithmUtil.bubbleSort(this) { cur, next ->
                                return@bubbleSort next.birthday.remindTime < cur.birthday.remindTime
                            }
                        })
                }
            }
        )
    }

    // 根据id集合删除生日服务端
    fun deleteBirthdayByList(ids: List<Int>) {
        // Only the server is asked to delete; editList keeps the items and the success response is
        // ignored.
        handleApiDataObserver(repository.deleteBirthdayByList(ids),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    // do nothing
                }
            }
        )
    }

    // 根据id获取项在列表中的index
    fun getIndexById(id: Long): Int {
        // 判断集合值是否是空
        if (editList.value == null) {
            // 直接返回-1
            return -1
        }
        // 遍历集合
        for (item in editList.value?.indices!!) {
            // 获取id
            val itemId = editList.value!![item].birthday.id
            // 如果不能为空，则判断id是否等于
            if (itemId != null && itemId == id) {
                // 等于则返回itemIndex
                return item
            }
        }
        // 返回-1
        return -1
    }

    /**
     * editList.value must be non-null and index in range, or the !! or the list access throws. A
     * new list instance is assigned rather than the old one being changed.
     */
    override fun setItemIsSelectValue(
        index: Int,
        isSelect: Boolean
    ) {
        // 克隆一份集合
        val items = editList.value!!.toMutableList()
        // 获取项
        val birthdayEditBean = BirthdayEditBean(items[index].birthday)
        // 设置实体的数据
        birthdayEditBean.isSelect = isSelect
        // 将数据在集合中更新
        items[index] = birthdayEditBean
        // 更新集合
        editList.value = items
    }

    /**
     * Throws if editList.value is null; edits to the returned copy do not reach editList.
     */
    override fun getEditListValue(): MutableList<BirthdayEditBean> {
        // 克隆一份集合
        return editList.value!!.toMutableList()
    }

    /**
     * Replaces list[index] in the given list only; editList is not touched here.
     */
    override fun updateItemSelectValue(
        list: MutableList<BirthdayEditBean>,
        index: Int,
        isSelect: Boolean
    ) {
        // 获取项
        val birthdayEditBean = BirthdayEditBean(list[index].birthday)
        // 设置实体的数据
        birthdayEditBean.isSelect = isSelect
        // 将数据在集合中更新
        list[index] = birthdayEditBean
    }
}
