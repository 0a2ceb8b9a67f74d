/*
 * Drives a paged questionnaire in one of three modes. It loads the questions, splits them into
 * parts and records the chosen answers. It also syncs progress to the server and gates the result
 * behind a gold exchange. Questions are loaded with getQuestionList, which restores earlier
 * answers from record. Each answer goes through onSelectAnswer, which calls onNextQuestion to
 * upload progress. After the last answer, beforeCheckGold decides whether to show a dialog or call
 * checkTestResult directly. curQuestionIdx and selectAnswers use one flat question index across
 * all parts, and getPartIdxInDoubleList converts that index to a part and position in
 * questionList.
 */
package com.selberen.module_mine.ui.activity.test_question

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.JumpUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_mine.bean.CheckMbtiExchangeBean
import com.selberen.module_mine.bean.MbtiTestResultBean
import com.selberen.module_mine.bean.TestQuestionBean
import com.selberen.module_mine.bean.TestQuestionNetBean
import com.selberen.module_mine.ui.activity.recharge.GoldRechargeActivity
import com.selberen.module_mine.ui.dialog.MbtiTestEnoughDialog
import com.selberen.module_mine.ui.dialog.MbtiTestNotEnoughDialog

import io.reactivex.Observable

import kotlinx.coroutines.flow.MutableStateFlow

class TestQuestionViewModel(app: Application) : BaseViewModel<TestQuestionRepository>(app) {
    /**
     * Flat index of the visible question, counted across all parts; it runs from 0 to
     * totalQuestionCount - 1.
     */
    val curQuestionIdx: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * 1 28题版 2 93题版 3 中医版
     */
    var mode: Int = 1

    /**
     * 上一次调取检查结果的时间戳，避免一点就调取一次检查结果
     */
    private var mLastCheckResultTime: Long = 0

    /**
     * Questions grouped by part. Mode 1 uses four parts, mode 2 one part and mode 3 one part per
     * distinct grouping.
     */
    val questionList: MutableStateFlow<List<List<TestQuestionBean>>> = MutableStateFlow(ArrayList())

    /**
     * 答题记录id
     */
    var recordId: Int = 0

    /**
     * 每一部分有几道题
     */
    var partPerCountArr: IntArray = IntArray(0)

    /**
     * 每一部分的名称
     */
    var partsName: List<String> = emptyList()

    /**
     * Comma-separated option texts of the answered questions, in question order;
     * getRecordBySelectAnswerList builds it and initAnswerListByRecord reads it.
     */
    var record: String = ""

    /**
     * 选择的选项，按全局数量定义，选择了第一题的答案之后，selectAnswers.size = 1，以此类推
     */
    val selectAnswers: MutableStateFlow<List<Int>> = MutableStateFlow(ArrayList())

    /**
     * 问题总数
     */
    var totalQuestionCount: Int = 0
    /**
     * Becomes true once a result has been fetched and is reset to false by reTest.
     */
    var checkTestResultState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

    val testResultBean: MutableStateFlow<MbtiTestResultBean.DataBean?> = MutableStateFlow<MbtiTestResultBean.DataBean?>(null)
    var isReTest: Boolean = false

    /**
     * 检查结果或者是部分的显示花费的金币数量，没有传0
     */
    var testSpendGold: Int = 0
    /**
     * Id sent with exchangeMbtiTest when spending gold.
     */
    var testSpendId: Int = 0
    private var mMbtiTestNotEnoughDialog: MbtiTestNotEnoughDialog? = null
    private var mMbtiTestEnoughDialog: MbtiTestEnoughDialog? = null

    /**
     * Getter with a side effect: reading it recounts every question in questionList into
     * totalQuestionCount and yields Unit, so it must be read after questionList changes.
     */
    val questionTotalCount: Unit
        get() {
            totalQuestionCount = 0
            for (list in questionList.value) {
                for (testQuestionBean in list) {
                    totalQuestionCount++
                }
            }
        }

    /**
     * 检查是否兑换过mbti测试
     */
    fun checkMbtiExchange(block: (Boolean) -> Unit) {
        // Looks for an entry whose version matches the current mode ("simple", "full" or
        // "physique") with number above zero. On a request error block is never called, so callers
        // get no answer.
        handleApiDataObserver<CheckMbtiExchangeBean>(
            repository.checkMbtiExchange(),
            object : IApiResult<CheckMbtiExchangeBean> {
                override fun onSuccess(bean: CheckMbtiExchangeBean) {
                    var hasExchanged = false
                    for (item in bean.data) {
                        if (mode == 1) {
                            if (item.version == "simple" && item.number > 0) {
                                hasExchanged = true
                                break
                            }
                        } else if (mode == 2) {
                            if (item.version == "full" && item.number > 0) {
                                hasExchanged = true
                                break
                            }
                        } else if (mode == 3) {
                            if (item.version == "physique" && item.number > 0) {
                                hasExchanged = true
                                break
                            }
                        }
                    }
                    block.invoke(hasExchanged)
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    fun getUserInfo() {
        handleApiDataObserver<UserInfoBean>(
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
     * On success it first starts a refresh of the cached user info, so gold shown elsewhere
     * updates, then runs block without waiting for that refresh.
     */
    fun exchangeMbtiTest(block: () -> Unit) {
        handleApiDataObserver<BaseBean>(
            repository.exchangeMbtiTest(testSpendId),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    getUserInfo()
                    block.invoke()
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    /**
     * Maps mode to the server version string; any mode other than 2 or 3 falls back to "simple".
     */
    private val version: String
        get() {
            var version = "simple"
            if (mode == 1) {
                version = "simple"
            } else if (mode == 2) {
                version = "full"
            } else if (mode == 3) {
                version = "physique"
            }
            return version
        }

    /**
     * Starts a new attempt: the record is uploaded as an empty string, the returned id replaces
     * recordId, and local answers and position are reset before the questions are reloaded.
     */
    fun reTest() {
        handleApiDataObserver<BaseIntDataBean>(
            repository.updateTestRecord(recordId, "", this@TestQuestionViewModel.version),
            object : IApiResult<BaseIntDataBean> {
                override fun onSuccess(bean: BaseIntDataBean) {
                    isReTest = true
                    recordId = bean.data
                    checkTestResultState.setValue(false)
                    record = ""
                    selectAnswers.value = ArrayList()
                    curQuestionIdx.value = 0
                    getQuestionList()
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    /**
     * Answers beyond the last question are ignored. A new answer is appended and an existing one
     * is overwritten, so selectAnswers must already hold every earlier answer; an answer for
     * question 5 when only 2 are stored would land at position 2.
     */
    fun onSelectAnswer(context: Context, questionIdx: Int, answerIdx: Int) {
        val selectAnswers2 = selectAnswers.value.toMutableList()
        if (questionIdx > totalQuestionCount - 1) {
            return
        }
        if (selectAnswers2.size < questionIdx + 1) {
            selectAnswers2.add(answerIdx)
        } else {
            selectAnswers2[questionIdx] = answerIdx
        }
        selectAnswers.value = selectAnswers2
        // Completion is checked only after the progress upload succeeds. Example with 28
        // questions: answering index 27 makes 28 answers, the index stays at 27 and
        // beforeCheckGold runs.
        onNextQuestion(object : () -> Unit {
            override fun invoke() {
                if (isAnswerCompleted(curQuestionIdx.value, selectAnswers.value)) {
                    beforeCheckGold(context) { checkTestResult() }
                }
            }
        })
    }

    /**
     * 检查金币是否足够，如果不足，就一个弹窗(有充值按钮或者手动关闭)
     * 有则弹窗(有兑换和取消)
     */
    fun beforeCheckGold(context: Context, block: () -> Unit) {
        // Without cached user info, or when testSpendGold is 0, it returns without calling block,
        // so no result is fetched through this path.
        if (UserInfoManager.getUserInfo() == null) {
            return
        }
        if (testSpendGold == 0) {
            return
        }
        // The gold amount is read before the exchange check, so the dialogs compare against the
        // balance cached at that moment.
        val userGold: Int = UserInfoManager.getUserInfo()!!.gold
        checkMbtiExchange(object : (Boolean) -> Unit {
            override fun invoke(isExchange: Boolean) {
                if (!isExchange) {
                    checkGold(userGold, this@TestQuestionViewModel, context, block)
                } else {
                    block.invoke()
                }
            }
        })
    }

    /**
     * Shows at most one dialog of each kind: if the matching dialog is still showing, the call
     * returns. Not enough gold leads to the recharge screen. Enough gold lets the confirm button
     * exchange and then run doNext.
     */
    private fun checkGold(
        userGold: Int,
        model: TestQuestionViewModel,
        context: Context,
        doNext: () -> Unit
    ) {
        if (userGold < model.testSpendGold) {
            if (model.mMbtiTestNotEnoughDialog != null && model.mMbtiTestNotEnoughDialog!!.isShowing) {
                return
            }
            model.mMbtiTestNotEnoughDialog =
                MbtiTestNotEnoughDialog(context, userGold) {
                    UMengHelper.onUMEvent(context, "mbti_goto_recharge")
                    JumpUtil.toActivity(context, GoldRechargeActivity::class.java)
                }
            model.mMbtiTestNotEnoughDialog!!.show()
        } else {
            if (model.mMbtiTestEnoughDialog != null && model.mMbtiTestEnoughDialog!!.isShowing) {
                return
            }
            model.mMbtiTestEnoughDialog =
                MbtiTestEnoughDialog(
                    context,
                    model.testSpendGold
                ) { model.exchangeMbtiTest { doNext.invoke() } }
            model.mMbtiTestEnoughDialog!!.show()
        }
    }

    /**
     * 是否完成回答
     *
     * @return 必须是最后一道题并且答题数量等于题目数量
     */
    fun isAnswerCompleted(cqIdx: Int, sas: List<Int>): Boolean {
        // Index 0 never counts as complete. Otherwise the current index must be the last question
        // and the answer count must equal the question count.
        if (cqIdx <= 0) {
            return false
        }
        if (cqIdx == totalQuestionCount - 1 && sas.size == totalQuestionCount) {
            return true
        }
        return false
    }

    /**
     * A non-empty key means str is an object holding an array under that key; an empty key means
     * str is itself an array. Any parse or type error yields an empty list.
     */
    private fun jsonStr2List(str: String, key: String): List<String> {
        try {
            var asJsonArray: JsonArray
            if (key.length > 0) {
                asJsonArray =
                    Gson().fromJson(str, JsonObject::class.java).get(key) as JsonArray
            } else {
                asJsonArray = Gson().fromJson(str, JsonArray::class.java)
            }
            val arrayList = mutableListOf<String>()
            for (jsonElement in asJsonArray) {
                arrayList.add(jsonElement.asString)
            }
            return arrayList
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * The record is split into entries. Mode 1 needs at least 28 entries and every other mode at
     * least 93 before it treats the test as finished. An empty record splits into one entry, so it
     * always reloads the questions.
     */
    fun getData() {
        val recordArr = this.record.split(",")
        var version = 0
        if (mode == 1) {
            version = 28
        } else {
            version = 93
        }
        if (recordArr.size < version) {
            getQuestionList()
        } else {
            // A finished record goes straight to the result only if this version was already
            // exchanged; otherwise the questions are reloaded.
            checkMbtiExchange(object : (Boolean) -> Unit {
                override fun invoke(isExchange: Boolean) {
                    if (isExchange) {
                        checkTestResult()
                    } else {
                        getQuestionList()
                    }
                }
            })
        }
    }

    fun getQuestionList() {
        lateinit var obs: Observable<TestQuestionNetBean>
        if (mode == 1) {
            obs = repository.getMbtiTestQuestionList28()
        } else if (mode == 2) {
            obs = repository.getMbtiTestQuestionList93()
        } else {
            obs = repository.getZytzTestQuestionList()
        }
        handleApiDataObserver<TestQuestionNetBean>(
            obs,
            object : IApiResult<TestQuestionNetBean> {
                override fun onSuccess(bean: TestQuestionNetBean) {
                    // Mode 1 needs exactly 28 questions. Fewer fail the size check, and more fail
                    // the sum check against 7+7+7+7. Either way the method returns before
                    // restoring answers.
                    if (mode == 1) {
                        if (bean.data.size < 28) {
                            return
                        }
                        partPerCountArr = intArrayOf(7, 7, 7, 7)
                        partsName = listOf(
                            "外向E-内向I",
                            "思维T-情感F",
                            "感觉S-直觉N",
                            "判断J-知觉P"
                        )
                        if (partPerCountArr.sum() != bean.data.size) {
                            return
                        } else {
                            var list1 = mutableListOf<List<TestQuestionBean>>()
                            var currentIdx = 0
                            // currentIdx is moved forward before slicing, so part i covers
                            // [currentIdx - count, currentIdx); for i = 1 that is items 7 to 13.
                            for (i in partPerCountArr.indices) {
                                // 按part把question分为几个二元素列表
                                currentIdx += partPerCountArr.get(i)
                                var list = mutableListOf<TestQuestionBean>()
                                for (idx in currentIdx - partPerCountArr.get(i)..<currentIdx) {
                                    var item = bean.data.get(idx)
                                    list.add(
                                        TestQuestionBean(
                                            item.id,
                                            item.question,
                                            jsonStr2List(item.answer, "answer"),
                                            jsonStr2List(item.options, "option")
                                        )
                                    )
                                }
                                list1.add(list)
                            }
                            questionList.value = list1
                        }
                    } else if (mode == 2) {
                        if (bean.data.size < 93) {
                            return
                        }
                        partPerCountArr = intArrayOf()
                        partsName = emptyList()
                        // Mode 2 clears the part arrays and puts every question into one part, so
                        // getPartIdxInDoubleList maps index n to (0, n).
                        var n = mutableListOf<MutableList<TestQuestionBean>>(mutableListOf())
                        for (idx in 0..<bean.data.size) {
                            var item = bean.data.get(idx)
                            n.get(0).add(
                                TestQuestionBean(
                                    item.id,
                                    item.question,
                                    jsonStr2List(item.answer, "answer"),
                                    jsonStr2List(item.options, "option")
                                )
                            )
                        }
                        questionList.value = n
                    } else if (mode == 3) {
                        if (bean.data.size < 0) {
                            return
                        }
                        var partPerCountArr1 = mutableListOf<Int>()
                        var uniqueList = mutableListOf<String?>()
                        // Records the start index of each new grouping as a difference from the
                        // running sum. For groupings A,A,B,B,B this gives [0,2]: 0 at index 0,
                        // then 2 - 0 at index 2.
                        for (idx in 0..<bean.data.size) {
                            var item = bean.data.get(idx)
                            if (!uniqueList.contains(item.grouping)) {
                                uniqueList.add(item.grouping)
                                partPerCountArr1.add(idx - partPerCountArr1.sum())
                            }
                        }
                        // 转换partPerCountArr1去除第一个元素
                        var list1 = partPerCountArr1.subList(1, partPerCountArr1.size)
                        list1.add(bean.data.size - list1.sum())
                        partPerCountArr = list1.toIntArray()
                        partsName = listOf(
                            "阳虚体质",
                            "阴虚体质",
                            "气虚体质",
                            "痰湿体质",
                            "湿热体质",
                            "血瘀体质",
                            "特禀体质",
                            "气郁体质",
                            "平和体质"
                        )
                        // 要除去第一个元素，因为它不会参与切割question
                        if (partPerCountArr.sum() != bean.data.size) {
                            return
                        } else {
                            var list = mutableListOf<List<TestQuestionBean>>()

                            var currentIdx = 0
                            for (i in partPerCountArr.indices) {
                                currentIdx += partPerCountArr[i]
                                var list2 = mutableListOf<TestQuestionBean>()
                                for (idx in currentIdx - partPerCountArr.get(i)..<currentIdx) {
                                    var item = bean.data[idx]
                                    list2.add(
                                        TestQuestionBean(
                                            item.id,
                                            item.question,
                                            jsonStr2List(item.answer, ""),
                                            jsonStr2List(item.options, "")
                                        )
                                    )
                                }
                                list.add(list2)
                            }
                            questionList.value = list
                        }
                    }

                    // Restoring answers needs questionList to be set already, because option texts
                    // are matched per question. The total is then recounted before the size check.
                    val selectAnswerListByRecord = initAnswerListByRecord()

                    questionTotalCount
                    if (selectAnswerListByRecord.size > totalQuestionCount) {
                        return
                    }
                    selectAnswers.value = selectAnswerListByRecord
                    val selectAnswers = selectAnswers.value
                    // Resumes at the first unanswered question, or at the last question when all
                    // are answered. With 10 of 28 restored the index becomes 10.
                    if (selectAnswers.isNotEmpty()) {
                        if (selectAnswers.size >= totalQuestionCount) {
                            curQuestionIdx.value = totalQuestionCount - 1
                        } else {
                            curQuestionIdx.value = selectAnswers.size
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super<IApiResult>.onError(e)
                }
            }, true
        )
    }

    /**
     * 检查结果
     */
    fun checkTestResult() {
        // Two calls within 500 ms are collapsed into one. The timestamp is set before the request,
        // so a failed request also blocks retries for 500 ms.
        if ((System.currentTimeMillis() - this.mLastCheckResultTime) < 500) {
            // 500ms内不重复调取结果
            return
        }
        this.mLastCheckResultTime = System.currentTimeMillis()

        handleApiDataObserver<MbtiTestResultBean>(
            repository.getMbtiTestResult(this.version),
            object : IApiResult<MbtiTestResultBean> {
                override fun onSuccess(bean: MbtiTestResultBean) {
                    testResultBean.value = bean.data
                    checkTestResultState.value = true
                }

                override fun onError(e: Throwable) {
                    super<IApiResult>.onError(e)
                }
            }, true
        )
    }

    /**
     * 下一题，并且会上传答题记录
     * 如果没有点击答案，弹出提示
     */
    @JvmOverloads
    fun onNextQuestion(block: (() -> Unit)? = null) {
        // Walks the flat index to see whether the current question has an answer, which is true
        // when selectAnswers has more than curIdx entries.
        if (questionList.value.isEmpty()) {
            return
        }
        val curIdx = curQuestionIdx.value
        val selectAnswers = selectAnswers.value
        var hasAnswer = false
        var idx = 0
        for (list in questionList.value) {
            for (ignored in list) {
                if (curIdx == idx) {
                    hasAnswer = !(selectAnswers.size < (curIdx + 1))
                }
                idx += 1
            }
        }
        if (!hasAnswer) {
            ToastUtil.show("请先选择答案")
            return
        }

        // 下一题
        if (curIdx < totalQuestionCount - 1) {
            curQuestionIdx.value = (curIdx + 1)
        }

        // 每次答题会更新答题进度
        val record = getRecordBySelectAnswerList()

        // With no answers, or with more answers than questions, the record is empty. In that case
        // nothing is uploaded and block does not run.
        if (record.isEmpty()) {
            return
        }
        handleApiDataObserver<BaseIntDataBean>(
            repository.updateTestRecord(
                recordId,
                record,
                this@TestQuestionViewModel.version
            ),
            object : IApiResult<BaseIntDataBean> {
                override fun onSuccess(bean: BaseIntDataBean) {
                    // The server may return a new record id, which later uploads reuse.
                    recordId = bean.data
                    block?.invoke()
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    /**
     * 目前的其实就是在方法内把questionList攤平了处理
     */
    fun getPartIdxInDoubleList(idx: Int): IntArray {
        // With no part sizes (mode 2) the whole list is one part. Otherwise it counts through the
        // part sizes until reaching idx + 1. With sizes [7,7,7,7], idx 9 maps to (1,2). An index
        // past the end maps to (0,0).
        if (partPerCountArr.isEmpty()) {
            return intArrayOf(0, idx)
        }
        var idx2 = 0
        for (i in partPerCountArr.indices) {
            for (j in 0..<partPerCountArr[i]) {
                idx2 += 1
                if (idx2 >= (idx + 1)) {
                    return intArrayOf(i, j)
                }
            }
        }
        return intArrayOf(0, 0)
    }

    /**
     * 从record中获取选项
     */
    private fun initAnswerListByRecord(): MutableList<Int> {
        // Each non-empty entry is matched by text against the options of the question at the same
        // flat position. If no option matches, nothing is added for that entry.
        val arr2 = mutableListOf<Int>()
        val recordStr = this.record
        val recordArr = recordStr.split(",")
        for (i in recordArr.indices) {
            val str: String = recordArr[i]
            if (str.isEmpty()) {
                continue
            }
            val idxs = getPartIdxInDoubleList(i)
            val options = questionList.value[idxs[0]].get(idxs[1]).options
            for (j in options.indices) {
                val s = options[j]
                if (str == s) {
                    arr2.add(j)
                    break
                }
            }
        }
        return arr2
    }

    /**
     * 根据选择的答案生成record
     */
    private fun getRecordBySelectAnswerList(): String {
        var record: String = ""
        if (this.selectAnswers.value.size > totalQuestionCount) {
            return record
        }
        val sb = StringBuilder()
        // Turns each stored answer index into its option text. An index outside that question's
        // options throws here.
        for (i in this.selectAnswers.value.indices) {
            val idxs = this.getPartIdxInDoubleList(i)
            val answerIdx: Int = this.selectAnswers.value.get(i)
            var answerStr = questionList.value[idxs[0]].get(idxs[1]).options[answerIdx]
            sb.append(answerStr)
            if (i < this.selectAnswers.value.size - 1) {
                sb.append(",")
            }
        }
        record = sb.toString()
        return record
    }

    /**
     * Moves back one question without uploading anything, and shows a message when already on the
     * first question.
     */
    fun onPreQuestion() {
        if (this.questionList.value.isEmpty()) {
            return
        }
        if (this.curQuestionIdx.value <= 0) {
            ToastUtil.show("您现在在第一题")
            return
        }
        // 上一题
        this.curQuestionIdx.value -= 1
    }
}
