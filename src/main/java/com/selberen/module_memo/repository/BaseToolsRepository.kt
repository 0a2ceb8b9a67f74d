/*
 * Exposes memo, birthday and agency records from two sources: the local database through the DAO
 * managers, and the server through MemoApiManager.api. Local reads run the DAO query right away
 * and wrap the finished list in a bean inside Observable.just. Each batch write turns every bean
 * into a JSONObject, collects them into a JSONArray, and sends the array's string as the request
 * body. Update payloads match add payloads except for an extra "id" key, so a field change in one
 * builder usually needs the same change in its twin.
 */
package com.selberen.module_memo.repository

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.api.MemoApiManager
import com.selberen.module_memo.bean.agency.AgencyAddBean
import com.selberen.module_memo.bean.agency.AgencyDBListBean
import com.selberen.module_memo.bean.agency.AgencyNetListBean
import com.selberen.module_memo.bean.birthday.BirthdayAddBean
import com.selberen.module_memo.bean.birthday.BirthdayDBListBean
import com.selberen.module_memo.bean.birthday.BirthdayNetListBean
import com.selberen.module_memo.bean.memo.MemoAddBean
import com.selberen.module_memo.bean.memo.MemoDBListBean
import com.selberen.module_memo.bean.memo.MemoNetListBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Declared open so repositories in this module can extend it; it keeps no fields of its own, so
 * every method is independent and calls need no particular order.
 */
open class BaseToolsRepository : BaseRepository() {


    /**
     *========================================备忘录相关==============================================
     */
    fun getLocalMemoList(userId: Int? = null, keyword: String? = null) =
        Observable.just(
            MemoDBListBean().apply {
                // Kotlin evaluates the argument of Observable.just before the call, so the DAO
                // query runs on the caller's thread as soon as this method is invoked, not on
                // subscription; toMutableList gives the bean its own list copy.
                this.data = MemoDaoManager.getList(userId, keyword).toMutableList()
            }
        )

    /**
     * Hands back the API Observable unchanged, with no mapping or caching here.
     */
    fun getMemoList(): Observable<MemoNetListBean> =
        MemoApiManager.api.getMemoList()

    /**
     * 批量添加备忘录
     */
    fun addMemoByList(list: List<MemoDBBean>): Observable<MemoAddBean> {
        // An empty input list still produces "[]" and a request is still sent.
        val jsonArray = JSONArray()
        list.forEach {
            val jsonObject = JSONObject().apply {
                put("userId", it.userId)
                put("title", it.title)
                put("content", it.content)
                // The pattern keeps only year through minute, so seconds and milliseconds of
                // remindTime are not in the payload; a reminder at 09:30:45 goes out as 09:30.
                put("remindDate", TimeUtil.formatTime(it.remindTime, "yyyy-MM-dd HH:mm"))
                put("type", it.remindType)
                // The bean's advanceRemindTime is sent under the key "replenishField".
                put("replenishField", it.advanceRemindTime)
                put("version", it.version)
                // The timestamps are sent as empty strings in every case, never taken from the
                // bean.
                put("createTime", "")
                put("updateTime", "")
            }
            jsonArray.put(jsonObject)
        }
        // toRequestBody is called without a media type argument; the body is the compact JSON text
        // of the array.
        return MemoApiManager.api.addMemoByList(
            jsonArray.toString().toRequestBody()
        )
    }

    /**
     * 批量更新备忘录
     */
    fun updateMemoByList(list: List<MemoDBBean>): Observable<BaseBean> {
        val jsonArray = JSONArray()
        list.forEach {
            val jsonObject = JSONObject().apply {
                // memoId under "id" identifies which record to change; all other keys match
                // addMemoByList.
                put("id", it.memoId)
                put("userId", it.userId)
                put("title", it.title)
                put("content", it.content)
                put("remindDate", TimeUtil.formatTime(it.remindTime, "yyyy-MM-dd HH:mm"))
                put("type", it.remindType)
                put("replenishField", it.advanceRemindTime)
                put("version", it.version)
                put("createTime", "")
                put("updateTime", "")
            }
            jsonArray.put(jsonObject)
        }
        return MemoApiManager.api.updateMemoByList(
            jsonArray.toString().toRequestBody()
        )
    }

    /**
     * 批量删除备忘录
     */
    fun deleteMemoByList(ids: List<Int>): Observable<BaseBean> {
        // Deletion sends only a bare JSON array of ids, for example ids 3 and 7 become [3,7];
        // duplicates are passed on as they are.
        val jsonArray = JSONArray()
        ids.forEach {
            jsonArray.put(it)
        }
        return MemoApiManager.api.deleteMemoByList(
            jsonArray.toString().toRequestBody()
        )
    }

    /**
     *========================================生日相关==============================================
     */
    fun getLocalBirthdayList(userId: Int? = null) =
        Observable.just(
            BirthdayDBListBean().apply {
                // Birthdays are filtered by user id only, with no keyword, unlike memos and
                // agencies.
                this.data = BirthdayDaoManager.getList(userId).toMutableList()
            }
        )

    fun getBirthdayList(): Observable<BirthdayNetListBean> =
        MemoApiManager.api.getBirthdayList()

    /**
     * 批量添加生日
     */
    fun addBirthByList(list: List<BirthdayDBBean>): Observable<BirthdayAddBean> {
        val jsonArray = JSONArray()
        list.forEach {
            val jsonObject = JSONObject().apply {
                put("userId", it.userId)
                put("name", it.name)
                // Both the birthday itself and its reminder use the same minute-precision pattern;
                // isLunar travels under "calendarJudge".
                put("birthdayDate", TimeUtil.formatTime(it.birthday, "yyyy-MM-dd HH:mm"))
                put("remindDate", TimeUtil.formatTime(it.remindTime, "yyyy-MM-dd HH:mm"))
                put("type", it.remindType)
                put("replenishField", it.advanceRemindTime)
                put("version", it.version)
                put("calendarJudge", it.isLunar)
                put("createTime", "")
                put("updateTime", "")
            }
            jsonArray.put(jsonObject)
        }
        return MemoApiManager.api.addBirthdayByList(
            jsonArray.toString().toRequestBody()
        )
    }

    /**
     * 批量更新生日
     */
    fun updateBirthByList(list: List<BirthdayDBBean>): Observable<BaseBean> {
        val jsonArray = JSONArray()
        list.forEach {
            val jsonObject = JSONObject().apply {
                // The keys are written in a different order than in addBirthByList, but key order
                // carries no meaning in a JSON object.
                put("id", it.birthdayId)
                put("userId", it.userId)
                put("name", it.name)
                put("remindDate", TimeUtil.formatTime(it.remindTime, "yyyy-MM-dd HH:mm"))
                put("birthdayDate", TimeUtil.formatTime(it.birthday, "yyyy-MM-dd HH:mm"))
                put("type", it.remindType)
                put("replenishField", it.advanceRemindTime)
                put("version", it.version)
                put("calendarJudge", it.isLunar)
                put("createTime", "")
                put("updateTime", "")
            }
            jsonArray.put(jsonObject)
        }
        return MemoApiManager.api.updateBirthdayByList(
            jsonArray.toString().toRequestBody()
        )
    }

    /**
     * 批量删除
     */
    fun deleteBirthdayByList(ids: List<Int>): Observable<BaseBean> {
        // Same id-array body as memo deletion, sent to the birthday endpoint.
        val jsonArray = JSONArray()
        ids.forEach {
            jsonArray.put(it)
        }
        return MemoApiManager.api.deleteBirthdayByList(
            jsonArray.toString().toRequestBody()
        )
    }


    /**
     *========================================待办相关==============================================
     */
    fun getLocalAgencyList(userId: Int? = null, keyword: String? = null) =
        Observable.just(
            AgencyDBListBean().apply {
                // Works like getLocalMemoList: the query is eager, and userId and keyword pass
                // straight to the DAO.
                this.data = AgencyDaoManager.getList(userId, keyword).toMutableList()
            }
        )

    fun getAgencyList(): Observable<AgencyNetListBean> =
        MemoApiManager.api.getAgencyList()

    /**
     * 批量添加代办
     */
    fun addAgencyByList(list: List<AgencyDBBean>): Observable<AgencyAddBean> {
        val jsonArray = JSONArray()
        list.forEach {
            val jsonObject = JSONObject().apply {
                put("userId", it.userId)
                // An agency's title is sent under "content"; the payload has no "title" key.
                put("content", it.title)
                put("remindDate", TimeUtil.formatTime(it.remindTime, "yyyy-MM-dd HH:mm"))
                put("type", it.remindType)
                put("version", it.version)
                put("priority", it.priority)
                // New agencies are always sent with status 0, whatever the bean's isFinished
                // holds; only the update path sends the bean's state.
                put("status", 0)
                put("createTime", "")
                put("updateTime", "")
            }
            jsonArray.put(jsonObject)
        }
        return MemoApiManager.api.addAgencyByList(
            jsonArray.toString().toRequestBody()
        )
    }

    /**
     * 批量更新代办
     */
    fun updateAgencyByList(list: List<AgencyDBBean>): Observable<BaseBean> {
        val jsonArray = JSONArray()
        list.forEach {
            val jsonObject = JSONObject().apply {
                put("id", it.agencyId)
                put("userId", it.userId)
                put("content", it.title)
                put("remindDate", TimeUtil.formatTime(it.remindTime, "yyyy-MM-dd HH:mm"))
                put("type", it.remindType)
                put("version", it.version)
                put("priority", it.priority)
                // Here the bean's isFinished value becomes "status", so an edit that finishes or
                // reopens an agency reaches the server.
                put("status", it.isFinished)
                put("createTime", "")
                put("updateTime", "")
            }
            jsonArray.put(jsonObject)
        }
        return MemoApiManager.api.updateAgencyByList(
            jsonArray.toString().toRequestBody()
        )
    }

    /**
     * 批量删除
     */
    fun deleteAgencyByList(ids: List<Int>): Observable<BaseBean> {
        // Same id-array body as the other deletions, sent to the agency endpoint.
        val jsonArray = JSONArray()
        ids.forEach {
            jsonArray.put(it)
        }
        return MemoApiManager.api.deleteAgencyByList(
            jsonArray.toString().toRequestBody()
        )
    }

}
