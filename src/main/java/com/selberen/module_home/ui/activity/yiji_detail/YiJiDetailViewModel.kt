/*
 * Loads a paginated list of dates that match a keyword within a date window, plus an explanation
 * text for that keyword. Callers set type and title first. getJiri then pages results through the
 * repository between startTime and endTime. getJiriExplain fills explain. A fresh load puts four
 * type-1 rows before the converted records, while load-more hands over the raw records only.
 */
package com.selberen.module_home.ui.activity.yiji_detail

import android.app.Application
import com.selberen.library_base.compose.BaseComposeRefreshLoadMoreMultiViewModel
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.StringUtil
import com.selberen.module_home.bean.JiriBean
import com.selberen.module_home.bean.JiriExplainBean
import com.selberen.module_home.structs.JiriDetailMultiItem
import kotlinx.coroutines.flow.MutableStateFlow

class YiJiDetailViewModel(app: Application) :
    BaseComposeRefreshLoadMoreMultiViewModel<YiJiDetailRepository, JiriDetailMultiItem>(app) {

    /**
     * Only the value "yi" is tested: it sends title as the fifth argument of repository.getJiri,
     * and any other value sends it as the sixth, with the unused one left empty.
     */
    var type = "yi"
    var title = ""
    /**
     * Held as [year, month, day]; the literal defaults are replaced in init.
     */
    val startTime = MutableStateFlow(intArrayOf(2024, 1, 1))
    val endTime = MutableStateFlow(intArrayOf(2024, 4, 1))
    val explain = MutableStateFlow("")

    /**
     * The window starts on the current date and ends three months later via
     * DateUtil.calendarAddMonth.
     */
    init {
        val currentCalendar = DateUtil.getCurrentCalendar()
        val threeMonthCalendar = DateUtil.calendarAddMonth(currentCalendar, 3)
        startTime.value = intArrayOf(
            DateUtil.getYear(currentCalendar),
            DateUtil.getMonth(currentCalendar),
            DateUtil.getDay(currentCalendar),
        )
        endTime.value = intArrayOf(
            DateUtil.getYear(threeMonthCalendar),
            DateUtil.getMonth(threeMonthCalendar),
            DateUtil.getDay(threeMonthCalendar),
        )
    }

    /**
     * Both date strings are rebuilt from the current flow values on every call, joining year,
     * completeZero month and completeZero day with dashes; the page comes from currentPage with a
     * size of 20.
     */
    fun getJiri(isLoadMore: Boolean) {
        val jiSteStr = if (type == "yi") title else ""
        val yiStr = if (type == "yi") "" else title
        val startTimeStr =
            startTime.value[0].toString() + "-" + StringUtil.completeZero(startTime.value[1]) + "-" + StringUtil.completeZero(startTime.value[2])
        val endTimeStr =
            endTime.value[0].toString() + "-" + StringUtil.completeZero(endTime.value[1]) + "-" + StringUtil.completeZero(endTime.value[2])
        handleApiDataObserver(
            repository.getJiri(
                currentPage,
                20,
                startTimeStr,
                endTimeStr,
                jiSteStr,
                yiStr,
            ),
            object : IApiResult<JiriBean> {
                override fun onSuccess(bean: JiriBean) {
                    // A refresh rebuilds the whole list: four data-less type-1 rows first, then
                    // each record wrapped by getCastItem through getCastList.
                    if (!isLoadMore) {
                        val list = ArrayList<JiriDetailMultiItem>()
                        list.add(JiriDetailMultiItem(1, null))
                        list.add(JiriDetailMultiItem(1, null))
                        list.add(JiriDetailMultiItem(1, null))
                        list.add(JiriDetailMultiItem(1, null))
                        list.addAll(getCastList(bean.data.records as MutableList<Any>))
                        handleMultiDataListSuccess(
                            list,
                            bean.data.records as MutableList<Any>,
                        )
                    } else {
                        handleLoadMoreMultiDataListSuccess(
                            bean.data.records as MutableList<Any>,
                        )
                    }
                }

                override fun onError(e: Throwable) {
                }
            },
            true,
        )
    }

    /**
     * No request is made when title is empty, and explain keeps its previous value when the
     * response data is null.
     */
    fun getJiriExplain() {
        if (title.isEmpty()) {
            return
        }
        handleApiDataObserver(
            repository.getJiriExplain(title),
            object : IApiResult<JiriExplainBean> {
                override fun onSuccess(bean: JiriExplainBean) {
                    if (bean.data != null) {
                        explain.value = bean.data.keywordExplain
                    }
                }

                override fun onError(e: Throwable) {
                }
            },
        )
    }

    /**
     * Records become type-2 rows carrying the detail bean, which sets them apart from the type-1
     * header rows.
     */
    override fun getCastItem(item: Any): JiriDetailMultiItem {
        return JiriDetailMultiItem(2, item as JiriBean.DataBean.DetailBean)
    }

    /**
     * Matches the four type-1 rows that getJiri prepends on a refresh.
     */
    override fun getNotListCount(): Int {
        return 4
    }
}
