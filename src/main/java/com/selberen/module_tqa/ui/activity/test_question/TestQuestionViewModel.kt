/*
 * Drives a question-and-answer test screen: it picks a question source by mode, groups the fetched
 * questions into pages, and keeps the chosen answers as option indices over the flattened question
 * order. It mirrors progress to the server as a comma-separated record of option texts. getData or
 * getQuestionList loads questions; when the saved record has fewer entries than there are
 * questions, the answers and cursor are rebuilt from it, and otherwise control goes to the result
 * callback. onSelectAnswer stores a choice and calls onNextQuestion, which advances curQuestionIdx
 * and sends the new record through updateTestRecord. The nested questionList and the flat indices
 * are linked only through partPerCountArr and getPartIdxInDoubleList.
 */
package com.selberen.module_tqa.ui.activity.test_question

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_tqa.bean.CheckMbtiExchangeBean
import com.selberen.module_tqa.bean.DailyTestResultBean
import com.selberen.module_tqa.bean.MbtiTestResultBean
import com.selberen.module_tqa.bean.TestQuestionBean
import com.selberen.module_tqa.bean.TestQuestionNetBean
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every server call goes through handleApiDataObserver, and results come back in callbacks. Where
 * a callback overrides onError with an empty body, the continuation block is simply not called
 * when that request fails.
 */
class TestQuestionViewModel(app: Application) :
    BaseViewModel<TestQuestionRepository>(app) {
    /**
     * Selects both the question source in getQuestionList and the version name matched in
     * checkTestExchange: 1, 2 and 3 map to "simple", "full" and "physique", 6 maps to "scl-90",
     * and 5 shares the versioned question call with 6.
     */
    var mode = 1
    var version = ""

    var totalQuestionCount = 0

    var payPersonCount = 0

    /**
     * Question count per page, in page order; it stays empty for the single-page modes 5 and 6,
     * and getPartIdxInDoubleList then treats every index as page 0.
     */
    var partPerCountArr: IntArray = intArrayOf()
    var partsName: List<String> = listOf()
    /**
     * Comma-separated option texts for the answered questions, in flat order, as loaded from or
     * sent to the server; an empty string splits into one empty entry, not into zero entries.
     */
    var record = ""
    val questionList = MutableStateFlow< List<List<TestQuestionBean>>>(arrayListOf())
    /**
     * Holds one option index per answered question, with the flat question index as the list
     * position.
     */
    val selectAnswers = MutableStateFlow<List<Int>>(arrayListOf()) //mbti选取的答案（下标为在题目list中的下标）
    /**
     * Flat index of the question being shown, counted across all pages.
     */
    val curQuestionIdx = MutableStateFlow(0)
    var checkTestResultState = MutableLiveData(false) //检查测试结果跳转
    var isReTest = false
    val testResultBean = MutableStateFlow<MbtiTestResultBean.DataBean?>(null) // 测试结果信息
    var title = ""
    var dailyTestResultValue = MutableStateFlow("") // 每日一测结果的value
    val curSelectAnswerAnimIdx = MutableStateFlow(0)
    val curSelectQuestionIdx = MutableStateFlow(0)
    val isSelectAnswerAnim = MutableStateFlow(false) // 正在展示选择的答案动画
    val recommendDailyTestList = MutableStateFlow<List<DailyTestBean.DataBean>>(emptyList()) // 推荐
    /**
     * Starts at 0 and is replaced with the id returned by each successful record update, so later
     * updates target the same server record.
     */
    var recordId = 0
    var is_clear_record = false //是否清空上次测试记录
    var testSpendMoney = 0f // 单个测试价格
    var testSpendFirstMoney = 0f // 单个测试价格首次
    var testSpendGold = 0 // 单个测试价格，黄金积分
    var testSpendId = 0 // 测试兑换id

    /**
     * Counts the questions across all pages. It has to run after questionList changes, because
     * onSelectAnswer, isAnswerCompleted, onNextQuestion and initAnswerList all read
     * totalQuestionCount.
     */
    fun getQuestionTotalCount() {
        totalQuestionCount = 0
        for (it in questionList.value) {
            for (bean in it) {
                totalQuestionCount++
            }
        }
    }

    /**
     * 查询scl-90是否已兑换或已开放
     * @param block Boolean 返回true表示已兑换或配置已开放
     */
    private fun hasScl90Change(block: (Boolean) -> Unit) {
        // Reports true if either the custom-data flag or a positive exchange count for the current
        // mode is present; block is only reached after both requests have succeeded.
        handleApiDataObserver(
            repository.getUserCustomData2(),
            object : IApiResult<UserCustomDataListBean> {
                override fun onSuccess(bean: UserCustomDataListBean) {
                    var hasChange = false
                    for (it in bean.data) {
                        // Only the first entry with this type is read; conf becomes true only for
                        // the text "true", ignoring case.
                        if (it.type == 10006) {
                            try {
                                hasChange = it.conf.toBoolean()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            break
                        }
                    }
                    checkTestExchange { hasMonthExchange ->
                        if (!hasMonthExchange && !hasChange) {
                            block(false)
                        } else {
                            block(true)
                        }
                    }
                }
            },
        )
    }

    /**
     * false 表示没兑换
     */
    fun checkTestExchange(block: (Boolean) -> Unit) {
        // Yields true if any returned exchange entry has the version string that belongs to the
        // current mode and a number above zero. Any mode not listed yields false, and so does an
        // empty data list.
        handleApiDataObserver(
            repository.checkMbtiExchange(),
            object : IApiResult<CheckMbtiExchangeBean> {
                override fun onSuccess(bean: CheckMbtiExchangeBean) {
                    var has = false
                    for (it in bean.data) {
                        val b = when (mode) {
                            1 -> it.version == "simple" && it.number > 0
                            2 -> it.version == "full" && it.number > 0
                            3 -> it.version == "physique" && it.number > 0
                            6 -> it.version == "scl-90" && it.number > 0
                            else -> false
                        }
                        if (b) {
                            has = true
                        }
                    }
                    block(has)
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    fun getUserInfo() {
        handleApiDataObserver(
            repository.getUserInfo(),
            object : IApiResult<UserInfoBean> {
                override fun onSuccess(bean: UserInfoBean) {
                    UserInfoManager.saveUserInfo(bean.data)
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    /**
     * Spends the exchange identified by testSpendId; on success it starts a user-info refresh,
     * which is cached through UserInfoManager, and then runs block.
     */
    fun exchangeMbtiTest(block: () -> Unit) {
        handleApiDataObserver(
            repository.exchangeMbtiTest(testSpendId),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    getUserInfo()
                    block()
                }

                override fun onError(e: Throwable) {
                }
            },
        )
    }

    fun getSelectAnswerLength(): Int {
        return selectAnswers.value.size
    }

    /**
     * Clears the server record first, and resets local progress only after that update succeeds;
     * the answers, cursor and questions therefore stay as they were if the update fails.
     */
    fun reTest() {
        updateTestRecord("") {
            record = ""
            isReTest = true
            checkTestResultState.value = false
            selectAnswers.value = arrayListOf()
            curQuestionIdx.value = 0
            getQuestionList {

            }
        }
    }

    /**
     *
     * @param questionIdx Int 当前拿到的是第几题, 答案是真实的第几题
     * @param answerIdx Int
     */
    fun onSelectAnswer(
        questionIdx: Int,
        answerIdx: Int,
        onAnswerCompleted: () -> Unit,
        block: () -> Unit) {
        // Works on a copy and publishes it in one assignment, so collectors of selectAnswers see a
        // single change per choice.
        val tempAr = selectAnswers.value.toMutableList()
        if (questionIdx < totalQuestionCount) {
            // A new choice is appended at the end of the list rather than placed at questionIdx.
            // With 3 stored answers, an answer for questionIdx 3 is appended, and one for
            // questionIdx 1 overwrites position 1.
            if (tempAr.size < questionIdx + 1) {
                tempAr.add(answerIdx)
            } else {
                tempAr[questionIdx] = answerIdx
            }
            // The check reads the current cursor and the answer list with this choice already
            // stored.
            if (isAnswerCompleted(curQuestionIdx.value, tempAr)) {
                onAnswerCompleted()
            }
            selectAnswers.value = tempAr
            // Advancing is left to onNextQuestion, and block only runs after the new record has
            // been saved there.
            onNextQuestion { block() }
        }
    }

    /**
     *
     * @param cqIdx Int
     * @param sas List<Int>
     */
    fun isAnswerCompleted(cqIdx: Int, sas: List<Int>): Boolean {
        // True only on the last question with every answer stored; with 28 questions that means a
        // cursor of 27 and 28 answers. Because cqIdx must be above 0, a one-question test never
        // counts as completed.
        return cqIdx > 0 && cqIdx == totalQuestionCount - 1 && sas.size == totalQuestionCount
    }

    /**
     * With a key, the JSON must be an object whose value at that key is an array, for example
     * {"option":["A","B"]} with "option" giving [A, B]; without a key, the JSON must be a
     * top-level array. Any parse or cast failure returns an empty list.
     */
    private fun jsonStr2List(jsonStr: String, obtainKey: String): List<String> {
        try {
            val obtainList = if (obtainKey.isNotEmpty()) {
                (Gson().fromJson(jsonStr, JsonObject::class.java)[obtainKey] as JsonArray)
            } else {
                Gson().fromJson(jsonStr, JsonArray::class.java)
            }
            val opts = arrayListOf<String>()
            for (opt in obtainList) {
                opts.add(opt.asString)
            }
            return opts
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     *
     * @param onCheckTestResult
     * 6-sc90解压测试
     * 5-每日一测
     * 3-中医体质测试
     * 2-mbti测试
     * 1-mbti测试
     */

    fun getData(onCheckTestResult: () -> Unit) {
        // Only mode 5 loads the saved record here before the questions; the other modes use
        // whatever record already holds.
        if (mode == 5) {
            getTestRecord { recordId, record ->
                this.recordId = recordId
                this.record = record
                getData_getData(onCheckTestResult)
            }
        } else {
            getData_getData(onCheckTestResult)
        }
    }
    
    private fun getData_getData(onCheckTestResult: () -> Unit) {
        getQuestionList {
            onCheckTestResult()
        }
    }

    /**
     * 获取测试的记录，用户回显
     */
    fun getTestRecord(block: (Int, String) -> Unit) {
        // Passes (0, "") when the server holds no record. On error block is not called, so a
        // getData call in mode 5 then never loads questions.
        handleApiDataObserver(
            repository.getTestRecord(version),
            object : IApiResult<TestRecordBean> {
                override fun onSuccess(bean: TestRecordBean) {
                    val data = bean.data
                    if (data != null) {
                        block(data.id, data.topicRecord)
                    } else {
                        block(0, "")
                    }
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    fun getDailyTestResultByVersion() {
        handleApiDataObserver(
            repository.getDailyTestResultByVersion(version),
            object : IApiResult<DailyTestResultBean> {
                override fun onSuccess(bean: DailyTestResultBean) {
                    // Takes the value of the first field named "analyse", and raises
                    // checkTestResultState even when no such field exists.
                    for (it in bean.data) {
                        if (it.field == "analyse") {
                            dailyTestResultValue.value = it.value
                            break
                        }
                    }
                    checkTestResultState.value = true
                }
            }
        )
    }

    /**
     * 初始化出了进入时就有的id，name，groups，topicGroups，answer答案，options选项
     */
    fun getQuestionList(
        onCheckTestResult: () -> Unit,
    ) {
        // An unknown mode returns at once, and onCheckTestResult is never called.
        val obs: Observable<TestQuestionNetBean> = when (mode) {
            6 -> repository.getTestQuestionByVersion(version)
            5 -> repository.getTestQuestionByVersion(version)
            3 -> repository.getZytzTestQuestionList()
            2 -> repository.getMbtiTestQuestionList93()
            1 -> repository.getMbtiTestQuestionList28()
            else -> return
        }
        // Declared as var so the clearing branch below can empty it before the request runs; the
        // nested function reads it only when the response arrives.
        var recordAr = record.split(",")

        fun handleTestQuestionList() {
            handleApiDataObserver(
                obs,
                object : IApiResult<TestQuestionNetBean> {
                    override fun onSuccess(bean: TestQuestionNetBean) {
                        // A record with fewer entries than questions is treated as unfinished
                        // progress. With 28 questions, "A,B,C" has 3 entries, so the questions are
                        // built and the test resumes at question 3. A record with 28 or more
                        // entries skips building and goes straight to the result callback.
                        if (is_clear_record || recordAr.size < bean.data.size) { // 需要清除历史记录或者 执行初始化数据并返回接下来测试的位置
                            when (mode) {
                                6 -> getQuestionList_initSingleGroupQuestions(this@TestQuestionViewModel, bean.data)
                                5 -> getQuestionList_initSingleQuestions(this@TestQuestionViewModel, bean.data)
                                3 -> getQuestionList_initZytzQuestions(this@TestQuestionViewModel, bean.data)
                                2 -> getQuestionList_initMbtiQuestions(this@TestQuestionViewModel, bean.data)
                                1 -> getQuestionList_initMbtiQuestions(this@TestQuestionViewModel, bean.data)
                            }
                            // The count has to be set before initAnswerList, which compares the
                            // restored answers against it.
                            getQuestionTotalCount()
                            initAnswerList()
                        } else {
                            if (mode == 6) {
                                // For mode 6 the result is shown only when hasScl90Change reports
                                // true; otherwise nothing further happens.
                                hasScl90Change { hasChange ->
                                    if (hasChange) {
                                        onCheckTestResult()
                                    }
                                }
                            } else {
                                onCheckTestResult()
                            }
                        }
                    }
                },
                true
            )
        }

        // split always returns at least one element, so whenever is_clear_record is set, the
        // server record is cleared before the questions are fetched.
        if (recordAr.isNotEmpty() && is_clear_record) {
            updateTestRecord("") {
                record = ""
                recordAr = emptyList<String>()
                selectAnswers.value = arrayListOf()
                curQuestionIdx.value = 0
                handleTestQuestionList()
            }
        } else {
            handleTestQuestionList()
        }
    }

    /**
     * 单选
     * @param list MutableList<TestQuestionNetBean.DataBean>
     */

    private fun getQuestionList_initSingleQuestions(
        model: TestQuestionViewModel,
        list: List<TestQuestionNetBean.DataBean>
    ) {
        // Puts every question on a single page. Emptying partPerCountArr makes
        // getPartIdxInDoubleList map flat index n to [0, n].
        partPerCountArr = intArrayOf()
        partsName = emptyList()
        val listP = arrayListOf<List<TestQuestionBean>>()
        val l = arrayListOf<TestQuestionBean>() //每一页的list

        for (it in list) {
            val options = jsonStr2List(it.options, "")
            l.add(
                TestQuestionBean(
                    original_id = it.id,
                    question = it.question,
                    answer = jsonStr2List(it.answer, ""),
                    options = options,
                )
            )
        }

        listP.add(l)
        model.questionList.value = listP
    }

    /**
     * 单选 单选多组
     * @param list MutableList<TestQuestionNetBean.DataBean>
     */

    private fun getQuestionList_initSingleGroupQuestions(
        model: TestQuestionViewModel,
        list: List<TestQuestionNetBean.DataBean>
    ) {
        // Like the single-page builder, except that each option is stored as "topicGroups-option";
        // with group "x" and option "A" the stored text is "x-A". These prefixed texts are also
        // what the record saves and matches.
        partPerCountArr = intArrayOf()
        partsName = emptyList()
        val listP = arrayListOf<List<TestQuestionBean>>()
        val l = arrayListOf<TestQuestionBean>() //每一页的list

        for (it in list) {
            val options = jsonStr2List(it.options, "")
            val optionsP = arrayListOf<String>()
            for (iop in options) {
                optionsP.add("${it.topicGroups}-$iop")
            }
            l.add(
                TestQuestionBean(
                    original_id = it.id,
                    question = it.question,
                    answer = jsonStr2List(it.answer, ""),
                    options = optionsP,
                )
            )
        }

        listP.add(l)
        model.questionList.value = listP
    }

    // -----mbti
    private fun getQuestionList_initMbtiQuestions(
        model: TestQuestionViewModel,
        list: List<TestQuestionNetBean.DataBean>
    ) {

        // Pages follow the runs of topicGroups. MBTI answers and options are read from the
        // "answer" and "option" keys of JSON objects.
        val l = model.initQuestionPart(list) { it.topicGroups }
        model.partPerCountArr = l[0] as IntArray
        model.partsName = l[1] as List<String>
        // questionList is left unchanged unless the page counts add up to the size of the question
        // list.
        if (model.partPerCountArr.sum() != list.size) {
            return
        }
        val listP = arrayListOf<List<TestQuestionBean>>()
        var iIdx = 0
        var iPl = 0
        // iIdx is the first index of the current page and iPl the end just past it. Counts [5,7,8]
        // give pages 0..4, 5..11 and 12..19.
        for (ixp in model.partPerCountArr.indices) {
            iPl += model.partPerCountArr[ixp]
            val l = arrayListOf<TestQuestionBean>()
            for (i in iIdx until iPl) {
                val item = list[i]
                l.add(
                    TestQuestionBean(
                        original_id = item.id,
                        question = item.question,
                        answer = jsonStr2List(item.answer, "answer"),
                        options = jsonStr2List(item.options, "option"),
                    )
                )
            }
            listP.add(l)
            iIdx += model.partPerCountArr[ixp]
        }

        model.questionList.value = listP
    }
    // -----zytz

    private fun getQuestionList_initZytzQuestions(
        model: TestQuestionViewModel,
        list: List<TestQuestionNetBean.DataBean>
    ) {
        // Pages follow the groups field, and the group keys are turned into display names. A key
        // with no mapping adds no name, so partsName can be shorter than partPerCountArr.
        val l = model.initQuestionPart(list) { it.groups }
        model.partPerCountArr = l[0] as IntArray
        model.partsName = model.zytzGroups2Names(l[1] as List<String>)

        if (model.partPerCountArr.sum() != list.size) {
            return
        }

        val listP = arrayListOf<List<TestQuestionBean>>()

        var iIdx = 0
        var iPl = 0
        for (ixp in model.partPerCountArr.indices) {
            iPl += model.partPerCountArr[ixp]
            val l = arrayListOf<TestQuestionBean>()
            for (i in iIdx until iPl) {
                val item = list[i]
                val options = jsonStr2List(item.options, "")
                val optionsP = arrayListOf<String>()
                for (iop in options) {
                    // Each option is prefixed with its group, so equal option texts in different
                    // groups stay distinct in the record.
                    optionsP.add("${item.groups}-$iop")
                }
                l.add(
                    TestQuestionBean(
                        original_id = item.id,
                        question = item.question,
                        answer = jsonStr2List(item.answer, ""),
                        options = optionsP,
                    )
                )
            }
            listP.add(l)
            iIdx += model.partPerCountArr[ixp]
        }

        model.questionList.value = listP
    }
    //-----
    /**
     * 取出已经做的题的数据，初始化答案
     */
    private fun initAnswerList() {
        // Answers rebuilt from a record longer than the question count are discarded, and the
        // current answers and cursor are left as they were.
        val a = initSelectAnswerListByRecord()
        if (a.size > totalQuestionCount) {
            return
        }
        selectAnswers.value = a

        // A full set of answers puts the cursor on the last question; a partial set puts it on the
        // first unanswered one, so 3 answers give cursor 3. With no answers the cursor is left
        // unchanged.
        if (a.isNotEmpty() && a.size >= totalQuestionCount) { //最后一题
            curQuestionIdx.value = totalQuestionCount - 1
        } else if (a.isNotEmpty()) {
            curQuestionIdx.value = a.size //滑到下一道未答的题
        }
    }

    /**
     * 返回 [每组题目数 IntArray, 组名 MutableList<String>]
     */
    private fun initQuestionPart(
        data: List<TestQuestionNetBean.DataBean>,
        onGetGroup: (TestQuestionNetBean.DataBean) -> String
    ): List<Any> {
        // For each group seen for the first time at index ii, this adds ii minus the sum so far,
        // which is the length of the previous run. With groups starting at 0, 5 and 12 in 20
        // items, it collects [0,5,7]. Dropping the leading 0 and appending 20 - 12 gives [5,7,8].
        // Groups are assumed to appear as contiguous runs.
        var partPageCount = mutableListOf<Int>()
        //比如 2,3,4,5...... 问题分页后 每页个数
        val arNameZYTZ: MutableList<String> = mutableListOf()

        for (ii in data.indices) {
            val group = onGetGroup(data[ii])
            if (!arNameZYTZ.contains(group)) {
                arNameZYTZ.add(group)
                partPageCount.add(ii - partPageCount.sum())
            }
        }
        if (partPageCount.isNotEmpty()) {
            partPageCount = partPageCount.subList(1, partPageCount.size)
            partPageCount.add(data.size - partPageCount.sum())
        }
        return listOf(partPageCount.toIntArray(), arNameZYTZ)
    }

    /**
     * 中医体质测试，组名转为中文名称
     * @param groups MutableList<String>
     */
    private fun zytzGroups2Names(groups: List<String>): List<String> {
        // Group keys map to display names by position in this list, in the order the groups
        // appeared in the data.
        val names =
            mutableListOf("阳虚体质", "阴虚体质", "气虚体质", "痰湿体质", "湿热体质", "血瘀体质", "特禀体质", "气郁体质", "平和体质")

        val sortedName = mutableListOf<String>()
        for (g in groups) {
            when (g) {
                "yangxu" -> sortedName.add(names[0])
                "yinxu" -> sortedName.add(names[1])
                "qixu" -> sortedName.add(names[2])
                "tanshi" -> sortedName.add(names[3])
                "shire" -> sortedName.add(names[4])
                "xueyu" -> sortedName.add(names[5])
                "tebing" -> sortedName.add(names[6])
                "qiyu" -> sortedName.add(names[7])
                "pinghe" -> sortedName.add(names[8])
            }
        }
        return sortedName
    }

// -----

    /**
     * 下一题
     * @param block 测试记录更新成功后回调
     */
    fun onNextQuestion(block: (() -> Unit)? = null) {
        val list = questionList.value
        // Nothing happens until questions are loaded.
        if (!list.any()) {
            return
        }
        var hasTestResult = false
        val current = curQuestionIdx.value
        val select = selectAnswers.value
        var tempIdx = 0
        // hasTestResult becomes true only when current is a valid flat index and an answer exists
        // at or beyond that position. A cursor past the last question leaves it false.
        for (l in list) {
            for (lb in l) {
                if (current == tempIdx) {
                    hasTestResult = select.size >= current + 1
                }
                tempIdx++
            }
        }

        if (!hasTestResult) {
            ToastUtil.show("请先选择答案")
            return
        }

        // The cursor stops at the last question, but the record is still saved there.
        if (current < totalQuestionCount - 1) {
            curQuestionIdx.value = current + 1
        }
        val newRecord = getRecordBySelectAnswerList()
        // An empty record, produced when there are more answers than questions, skips the save and
        // block.
        if (newRecord.isEmpty()) {
            return
        }
        updateTestRecord(newRecord) {
            block?.invoke()
        }
    }

    /**
     * 更新测试记录
     */
    private fun updateTestRecord(newRecord: String, onUpdated: () -> Unit) {
        // Sends recordId, which is 0 before the first save, and adopts the returned id. onUpdated
        // runs only after success.
        handleApiDataObserver(
            repository.updateTestRecord(recordId, newRecord, version),
            object : IApiResult<BaseIntDataBean> {
                override fun onSuccess(bean: BaseIntDataBean) {
                    recordId = bean.data
                    onUpdated()
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    /**
     * 返回在questionList.value下的真实下标
     */
    fun getPartIdxInDoubleList(idx: Int): IntArray {
        // Without page counts, every index is treated as a position on page 0.
        if (partPerCountArr.isEmpty()) {
            return intArrayOf(0, idx)
        }

        var resultIdx = intArrayOf(0, 0)
        var li = 0 //第一层下标
        var le = 0 //第二层下标
        var partSum = 0

        // Walks the page counts until the running count reaches idx + 1. With counts [5,7,8] and
        // idx 6, page 0 takes the count to 5, and page 1 reaches 7 at its second slot, giving
        // [1,1]. An idx at or beyond the total falls through and returns [0,0].
        run stop@{
            var pI1 = 0
            while (pI1 < partPerCountArr.size) {
                val i1 = partPerCountArr[pI1]
                var pI2 = 0
                while (pI2 < i1) {
                    partSum++
                    if (partSum >= idx + 1) {
                        resultIdx = intArrayOf(li, le)
                        return@stop
                    }
                    le += 1
                    pI2++
                }
                li += 1
                le = 0
                pI1++
            }
        }
        return resultIdx
    }

    /**
     * 从上次中断的题记录，初始化到进度条
     */
    private fun initSelectAnswerListByRecord(): MutableList<Int> {
        val record = record
        val selectList = mutableListOf<Int>()
        val recordArr = record.split(",")

        var idx = 0
        // Entry n of the record is matched by text against the options of flat question n. Empty
        // entries add nothing but still advance n, and an entry that matches no option also adds
        // nothing.
        for (r in recordArr) {
            if (r.isNotEmpty()) {
                val indexIdx = getPartIdxInDoubleList(idx)
                val options =
                    questionList.value[indexIdx[0]][indexIdx[1]].options

                for (optionIdx in options.indices) {
                    if (r == options[optionIdx]) {
                        selectList.add(optionIdx)
                        break
                    }
                }
            }
            idx++
        }
        return selectList
    }

    /**
     * 根据答题将答案变成字符串拼接起来
     */
    private fun getRecordBySelectAnswerList(): String {
        val sb = StringBuilder()

        // Yields an empty string when there are more answers than questions, which onNextQuestion
        // treats as nothing to save.
        if (selectAnswers.value.size > totalQuestionCount) {
            return ""
        }
        // Writes the option text of each chosen index, separated by commas. Answers [1,0] on two
        // questions with options [A,B] give "B,A".
        for (index in selectAnswers.value.indices) {
            val indexIdx = getPartIdxInDoubleList(index)
            val curSelectAnswer = selectAnswers.value[index]
            val r =
                questionList.value[indexIdx[0]][indexIdx[1]].options[curSelectAnswer]

            sb.append(r)
            if (index < selectAnswers.value.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

    /**
     * 上一题
     */
    fun onPreQuestion() {
        // Moves the cursor back by one flat index; the stored answers are not changed.
        if (!questionList.value.any()) {
            return
        }
        val idx = curQuestionIdx.value
        if (idx <= 0) {
            ToastUtil.show("您现在在第一题")
            return
        }
        curQuestionIdx.value = idx - 1
    }

    fun getDailyTestList() {
        handleApiDataObserver(
            repository.getDailyTestList(),
            object : IApiResult<DailyTestBean> {
                override fun onSuccess(bean: DailyTestBean) {
                    // An empty response leaves the previous recommendations unchanged.
                    if (bean.data.isEmpty()) {
                        return
                    }
                    if (bean.data.size < 2) {
                        recommendDailyTestList.value = bean.data
                        return
                    }
                    // Removing the first random pick from the mutable data list before drawing
                    // again means the two recommendations come from different positions in the
                    // list.
                    val randomItems = bean.data.randomOrNull()
                    bean.data.remove(randomItems)
                    recommendDailyTestList.value = bean.data.randomOrNull().let {
                        mutableListOf( randomItems, it).filterNotNull()
                    }
                }
            },
            true
        )
    }
}
