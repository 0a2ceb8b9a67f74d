/*
 * Keeps memo, birthday and agency rows in step between a local database, a server and the device
 * calendar. syncDBList is generic: lambdas from the caller read ids, versions and reminder fields
 * from local rows of type D and server rows of type N. From these it sorts every row into install,
 * delete, add and update sets, writes the local side and mirrors the changes into calendar events
 * through syncCalendarEventRemind. It then hands every set to block so the caller can do the
 * server side. The companion's converters and find helpers have the shapes those lambdas need.
 * addOrSaveDB changes the calendar event for one edited row before the caller's DB callback runs,
 * and the logoutCheckout functions detach a user's rows by moving their user id into lastUserId.
 */
package com.selberen.module_memo.controller

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_business.provider.ICalendarRemindProvider
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_business.proxy.database.BirthdayDelDaoManager
import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_business.proxy.database.MemoDelDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.CalendarScheduleUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.module_memo.bean.agency.AgencyNetBean
import com.selberen.module_memo.bean.birthday.BirthdayNetBean
import com.selberen.module_memo.bean.memo.MemoNetBean

/**
 * Registered as an ARouter route at this path, so it can be looked up by path as the
 * ICalendarRemindProvider implementation.
 */
@Route(path = "/memo/CalendarRemindToolsController")
class CalendarRemindToolsController: ICalendarRemindProvider {

    /**
     * Nothing to set up: the class holds no state, and all logic lives in static companion
     * functions.
     */
    override fun init(context: Context) {

    }

    override fun onAddOrSaveDB(
        context: Context,
        id: Long,
        title: String,
        originTitle: String,
        remindType: Int,
        originRemindType: Int,
        remindTime: Long,
        originRemindTime: Long,
        advanceRemindTime: Int,
        onAddDB: () -> Unit,
        onUpdateDB: () -> Unit
    ) {
        // Forwards every argument unchanged to the companion's addOrSaveDB, so instance callers
        // and static callers run the same code.
        addOrSaveDB(context, id, title, originTitle, remindType, originRemindType, remindTime, originRemindTime, advanceRemindTime, onAddDB, onUpdateDB)
    }

    companion object {

        /**
         * Each local row goes to exactly one outcome (install, delete, push-update, pull-update or
         * none), and each server row with no local match goes to add-local or add-server. Only
         * add-local, pull-update, delete and user-id rewrites are written locally here; the rest
         * are left for block.
         */
        @JvmStatic
        fun <D: Any, N: Any> syncDBList(
                                             context: Context,
                                             localList: List<D>,
                                             serverList: List<N>,
                                             oldLocalUserId: Int,
                                             onGetLocalId: (D) -> Int,
                                             onGetServerId: (N) -> Int,
                                             onGetLocalDBId: (D) -> Long,
                                             onSetLocalUserId: (D, Int) -> D,
                                             onGetLastUserId: (D) -> Int,
                                             onGetLocalVersion: (D) -> Int,
                                             onGetServerVersion: (N) -> Int,
                                             onNet2DBItem: (N) -> D,
                                             onFindIdxInLocalList: (Int, List<D>) -> Int,
                                             onFindIdxInServerList: (Int, List<N>) -> Int,
                                             onFindIdInDelList: (Int) -> Int,
                                             onAddLocalDBList: (List<D>) -> Unit,
                                             onUpdateLocalDBList: (List<D>) -> Unit,
                                             onDelLocalDBList: (List<Int>) -> Unit,
                                             onRefreshLocalList: () -> Unit,
                                             onGetRemindType: (D) -> Int,
                                             onGetRemindTime: (D) -> Long,
                                             onGetAdvanceRemindTime: (D) -> Int,
                                             onGetTitle: (D) -> String,
                                             onGetIsRemind: (D) -> Boolean,
                                             block: (installLocal: List<D>,
                                                     delLocal: List<D>,
                                                     addLocal: List<D>,
                                                     addServer: List<D>,
                                                     updateLocal: List<D>,
                                                     updateServer: List<D>,
                                                     originUpdateLocal: List<D>,
                                                     delId: List<Int>
                                             ) -> Unit) {
            // installLocalList gathers rows the server lacks that should be uploaded;
            // deleteLocalList gathers rows to drop locally.
            val installLocalList = mutableListOf<D>()
            val deleteLocalList = mutableListOf<D>()
            val addLocalList = mutableListOf<D>()
            // addServerList gathers server rows that were deleted locally. addLocalList gathers
            // server rows new to this device.
            val addServerList = mutableListOf<D>()
            // updateLocalList gathers local rows newer than the server's copy, and
            // updateServerList gathers the server copies of rows that are older locally.
            val updateLocalList = mutableListOf<D>()
            val updateServerList = mutableListOf<D>()
            // originUpdateLocalList gets the pre-update local row each time updateServerList gets
            // a row, so both lists share indices.
            val originUpdateLocalList = mutableListOf<D>()

            for (item in localList) {

                // A server id above 0 means the row has been uploaded before; 0 or less means it
                // never was, so it goes to install.
                if (onGetLocalId(item) > 0) {
                    val idx = onFindIdxInServerList(onGetLocalId(item), serverList)
                    if (idx == -1) {
                        // The row has a server id but the server no longer returns it. If the
                        // current user last owned it, the server copy was removed, so it is
                        // dropped locally. Rows carried over from another account are uploaded
                        // instead.
                        if (onGetLastUserId(item) == UserInfoManager.userId) {
                            deleteLocalList.add(item)
                        } else {
                            installLocalList.add(item)
                        }
                    } else {
                        val serverItem = serverList[idx]
                        // Version decides direction. Local 3 against server 2 pushes the local
                        // row; local 2 against server 3 pulls the server row; equal versions do
                        // nothing.
                        if (onGetLocalVersion(item) > onGetServerVersion(serverItem)) {
                            updateLocalList.add(item)
                        } else if (onGetLocalVersion(item) < onGetServerVersion(serverItem)) {
                            updateServerList.add(onNet2DBItem(serverItem))
                            originUpdateLocalList.add(item)
                        }
                    }
                } else {
                    installLocalList.add(item)
                }
            }
            val delIdList = mutableListOf<Int>()
            // Server rows with no local counterpart are either new to this device or were deleted
            // here while a deletion record remained.
            for (item in serverList) {
                val idxInLocalList = onFindIdxInLocalList(onGetServerId(item), localList)
                if (idxInLocalList == -1) {

                    val id = onFindIdInDelList(onGetServerId(item))
                    // The find function returns 0 when no deletion record exists, so only a
                    // positive id marks the row as deleted locally.
                    if (id > 0) {
                        delIdList.add(id)
                        addServerList.add(onNet2DBItem(item))
                    } else {
                        addLocalList.add(onNet2DBItem(item))
                    }
                }
            }
            // Local writes run in this order: adds, pulled updates, deletes, then the user-id
            // rewrite.
            if (!addLocalList.isNullOrEmpty()) {
                onAddLocalDBList(addLocalList)
            }
            if (!updateServerList.isNullOrEmpty()) {
                onUpdateLocalDBList(updateServerList)
            }
            if (!deleteLocalList.isNullOrEmpty()) {
                val ids = mutableListOf<Int>()
                for (item in deleteLocalList) {
                    // Local DB ids are Long but onDelLocalDBList takes Int, so each id is narrowed
                    // with toInt.
                    ids.add(onGetLocalDBId(item).toInt())
                }
                onDelLocalDBList(ids)
            }
            // Runs only when the local rows had user id 0, as the logoutCheckout functions leave
            // them, and a user is now set. With old id 0 and current user 57, every row of
            // localList is rewritten to user 57.
            if (oldLocalUserId == 0 && oldLocalUserId != UserInfoManager.userId) {
                val updateLocalUserIdList = mutableListOf<D>()
                updateLocalUserIdList.addAll(localList)
                for (i in 0 until updateLocalUserIdList.size) {
                    updateLocalUserIdList[i] = onSetLocalUserId(updateLocalUserIdList[i], UserInfoManager.userId)
                }
                onUpdateLocalDBList(updateLocalUserIdList)
            }
            // delIdList holds server ids, while onDelLocalDBList takes local DB ids. A server row
            // reaches delIdList only when no local row carries its id (the row was deleted here
            // already), so no local row is left to delete; its ids go to the server through block.
            // onDelLocalDBList must accept the empty list.
            onDelLocalDBList(emptyList())
            // The refresh comes after all local writes so the reloaded list shows them.
            onRefreshLocalList()

            syncCalendarEventRemind(context, addLocalList, deleteLocalList, updateServerList, originUpdateLocalList, onGetRemindType, onGetRemindTime, onGetAdvanceRemindTime, onGetTitle, onGetIsRemind)

            // Sets that were not written locally (install, push-update, add-server, delId) reach
            // the server only through block.
            block(installLocalList, deleteLocalList, addLocalList, addServerList, updateLocalList, updateServerList, originUpdateLocalList, delIdList)
        }

        @JvmStatic
        fun <D> setAddDBListId(addServerList: MutableList<D>, addIds: MutableList<Int>, onSetLocalId: (D, Int) -> D, onUpdateDBList: (List<D>) -> Unit) {
            for (i in 0 until addServerList.size) {
                if (i <= addIds.size - 1) {
                    addServerList[i] = onSetLocalId(addServerList[i], addIds[i])
                }
            }
            onUpdateDBList(addServerList)
        }

        /**
         * Updates calendar events to match a sync without asking for permission. Nothing happens
         * unless hasPermission calls back with 2.
         */
        fun <D> syncCalendarEventRemind(
                                         context: Context,
                                         addLocalList: List<D>,
                                         delLocalList: List<D>,
                                         updateLocalList: List<D>,
                                         originUpdateLocalList: List<D>,
                                         onGetRemindType: (D) -> Int,
                                         onGetRemindTime: (D) -> Long,
                                         onGetAdvanceRemindTime: (D) -> Int,
                                         onGetTitle: (D) -> String,
                                         onGetIsRemind: (D) -> Boolean) {
            WriteCalendarPermissionHelper.hasPermission(context, block = {
                when(it) {
                    2 -> {
                        val appName = PackageUtil.getAppName(context)

                        // Added rows get an event unless their remind type is 2. The isRemind flag
                        // is not checked for added rows.
                        for (item in addLocalList) {
                            if (onGetRemindType(item) != 2) {
                                CalendarScheduleUtil.addCalendarEventRemind(
                                    context,
                                    onGetTitle(item),
                                    appName,
                                    onGetRemindTime(item),
                                    onGetRemindTime(item) + 60000,
                                    onGetAdvanceRemindTime(item),
                                    true, null
                                )
                            }
                        }

                        // Deleted rows lose their event whatever their type. The event is found by
                        // title, app name and remind time.
                        for (item in delLocalList) {
                            CalendarScheduleUtil.deleteCalendarEventRemind(
                                context,
                                onGetTitle(item),
                                appName,
                                onGetRemindTime(item), null
                            )
                        }

                        // If the lists do not pair up, the update pass is skipped. The add and
                        // delete passes above have already run.
                        if (updateLocalList.size != originUpdateLocalList.size) {
                            return@hasPermission
                        }
                        // For an updated row whose new type is not 2 and whose reminder is on, an
                        // event is added with the replace flag true. Otherwise its event is
                        // deleted by the original row's title and time, the values the existing
                        // event was created from.
                        for (i in 0 until updateLocalList.size) {
                            val updateItem = updateLocalList[i]
                            if (onGetRemindType(updateItem) != 2) {
                                if (onGetIsRemind(updateItem)) {
                                    CalendarScheduleUtil.addCalendarEventRemind(
                                        context,
                                        onGetTitle(updateItem),
                                        appName,
                                        onGetRemindTime(updateItem),
                                        onGetRemindTime(updateItem) + 60000,
                                        onGetAdvanceRemindTime(updateItem),
                                        true, null
                                    )
                                } else {
                                    CalendarScheduleUtil.deleteCalendarEventRemind(
                                        context,
                                        onGetTitle(originUpdateLocalList[i]),
                                        appName,
                                        onGetRemindTime(originUpdateLocalList[i]), null
                                    )
                                }

                            } else {
                                CalendarScheduleUtil.deleteCalendarEventRemind(
                                    context,
                                    onGetTitle(originUpdateLocalList[i]),
                                    appName,
                                    onGetRemindTime(originUpdateLocalList[i]), null
                                )

                            }
                        }

                    }

                }
            })
        }

        @JvmStatic
        fun memoNet2MemoDB(item: MemoNetBean): MemoDBBean {
            val bean = MemoDBBean()
            bean.userId = UserInfoManager.userId
            bean.memoId = item.id
            bean.remindTime = TimeUtil.dateString2Stamp(item.remindDate)
            bean.remindType = item.type
            bean.advanceRemindTime = item.replenishField
            bean.version = item.version
            bean.title = item.title
            bean.content = item.content
            // A server row with no updateTime falls back to its createTime, so updateTime is
            // always set from one of the two.
            if (item.updateTime == null) {
                bean.updateTime = TimeUtil.dateString2Stamp(item.createTime)
            } else {
                bean.updateTime = TimeUtil.dateString2Stamp(item.updateTime)
            }
            return bean
        }

        @JvmStatic
        fun birthdayNet2BirthdayDB(item: BirthdayNetBean): BirthdayDBBean {
            val bean = BirthdayDBBean()
            bean.userId = UserInfoManager.userId
            bean.birthdayId = item.id
            bean.birthday = TimeUtil.dateString2Stamp(item.birthdayDate)
            bean.remindTime = TimeUtil.dateString2Stamp(item.remindDate)
            bean.remindType = item.type
            bean.advanceRemindTime = item.replenishField
            bean.version = item.version
            bean.name = item.name
            bean.isLunar = item.calendarJudge
            if (item.updateTime == null) {
                bean.updateTime = TimeUtil.dateString2Stamp(item.createTime)
            } else {
                bean.updateTime = TimeUtil.dateString2Stamp(item.updateTime)
            }
            return bean
        }

        @JvmStatic
        fun agencyNet2AgencyDB(item: AgencyNetBean): AgencyDBBean {
            val bean = AgencyDBBean()
            bean.userId = UserInfoManager.userId
            bean.agencyId = item.id
            bean.remindType = item.type
            bean.remindTime = TimeUtil.dateString2Stamp(item.remindDate)
            bean.version = item.version
            bean.title = item.content
            if (item.updateTime == null) {
                bean.updateTime = TimeUtil.dateString2Stamp(item.createTime)
            } else {
                bean.updateTime = TimeUtil.dateString2Stamp(item.updateTime)
            }
            return bean
        }

        @JvmStatic
        fun findMemoInServerList(memoId: Int, serverList: List<MemoNetBean>): Int {
            for (i in 0 until serverList.size) {
                if (memoId == serverList[i].id) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun findBirthdayInServerList(birthdayId: Int, serverList: List<BirthdayNetBean>): Int {
            for (i in 0 until serverList.size) {
                if (birthdayId == serverList[i].id) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun findAgencyInServerList(agencyId: Int, serverList: List<AgencyNetBean>): Int {
            for (i in 0 until serverList.size) {
                if (agencyId == serverList[i].id) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun findMemoInLocalList(memoId: Int, localList: List<MemoDBBean>): Int {
            for (i in 0 until localList.size) {
                if (memoId == localList[i].memoId) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun findBirthdayInLocalList(birthdayId: Int, localList: List<BirthdayDBBean>): Int {
            for (i in 0 until localList.size) {
                if (birthdayId == localList[i].birthdayId) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun findAgencyInLocalList(agencyId: Int, localList: List<AgencyDBBean>): Int {
            for (i in 0 until localList.size) {
                if (agencyId == localList[i].agencyId) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun findMemoIdInDelList(memoId: Int, userId: Int): Int {
            for (item in MemoDelDaoManager.getList()) {
                if (item.memoId == memoId && item.userId == userId) {
                    return item.memoId
                }
            }
            return 0
        }

        @JvmStatic
        fun findBirthdayIdInDelList(birthdayId: Int, userId: Int): Int {
            for (item in BirthdayDelDaoManager.getList()) {
                if (item.birthdayId == birthdayId && item.userId == userId) {
                    return item.birthdayId
                }
            }
            return 0
        }

        @JvmStatic
        fun delRemind(context: Context, title: String, remindTime: Long) {
            WriteCalendarPermissionHelper.request(
                context,
                "我们需要获取您的日历读写权限，用于设置日历提醒",
                {
                    CalendarScheduleUtil.deleteCalendarEventRemind(
                        context,
                        title, PackageUtil.getAppName(context),
                        remindTime, null
                    )
                }, {

                })
        }

        @JvmStatic
        fun addOrSaveDB(
            context: Context,
            id: Long,
            title: String,
            originTitle: String,
            remindType: Int,
            originRemindType: Int,
            remindTime: Long,
            originRemindTime: Long,
            advanceRemindTime: Int,
            onAddDB: () -> Unit,
            onUpdateDB: () -> Unit
        ) {
            if (id > 0) {
                // The row is type 2 both before and after the edit, so no calendar event is
                // involved and the DB is written without asking for permission.
                if (originRemindType == 2 && remindType == 2) {
                    onUpdateDB()
                } else if (originRemindType != 2 && remindType == 2) {
                    // The row changes to type 2, so its event is removed. It is looked up by the
                    // original title and time, not the new ones.
                    WriteCalendarPermissionHelper.request(
                        context,
                        "我们需要获取您的日历读写权限，用于设置日历提醒",
                        {
                            CalendarScheduleUtil.deleteCalendarEventRemind(
                                context,
                                originTitle, PackageUtil.getAppName(context), originRemindTime, null
                            )
                            onUpdateDB()
                        }, {
                            // On denial the DB is not written and a failure toast is shown.
                            ToastUtil.show("保存失败，无日历读写权限")
                        })
                } else {
                    // The new type is not 2. An event can exist only when originTitle is
                    // non-empty, so the old event is deleted first, then the new one is added.
                    WriteCalendarPermissionHelper.request(
                        context,
                        "我们需要获取您的日历读写权限，用于设置日历提醒",
                        {
                            if (originTitle.isNotEmpty()) {
                                CalendarScheduleUtil.deleteCalendarEventRemind(
                                    context,
                                    originTitle,
                                    PackageUtil.getAppName(context),
                                    originRemindTime,
                                    null
                                )
                            }
                            val appName = PackageUtil.getAppName(context)
                            // The end time is 60 * 1000 after the start. advanceRemindTime is
                            // integer-divided by 60, so 900 gives 15 and 90 gives 1.
                            CalendarScheduleUtil.addCalendarEventRemind(
                                context,
                                title,
                                appName,
                                remindTime,
                                remindTime + 60 * 1000,
                                advanceRemindTime / 60,
                                replace = true,
                                object : CalendarScheduleUtil.IOnCalendarRemindListener {
                                    // Every failure status shows the same toast. onUpdateDB is
                                    // never reached, so the DB stays as it was.
                                    override fun onFailed(errorCode: CalendarScheduleUtil.IOnCalendarRemindListener.Status) {
                                        ToastUtil.show(
                                            "保存失败，事件已存在"
                                        )
                                    }

                                    override fun onSuccess() {
                                        onUpdateDB()

                                    }
                                }
                            )
                        }, {
                            ToastUtil.show("保存失败，无日历读写权限")
                        })
                }
            } else {
                // A new row of type 2 needs no event and is added without asking for permission.
                if (remindType == 2) {
                    onAddDB()
                } else {
                    WriteCalendarPermissionHelper.request(
                        context,
                        "我们需要获取您的日历读写权限，用于设置日历提醒",
                        {
                            val appName = PackageUtil.getAppName(context)
                            // Same event creation as the edit path. onAddDB runs only from
                            // onSuccess, so a failed event leaves no row.
                            CalendarScheduleUtil.addCalendarEventRemind(
                                context,
                                title,
                                appName,
                                remindTime,
                                remindTime + 60 * 1000,
                                advanceRemindTime / 60,
                                replace = true,
                                object : CalendarScheduleUtil.IOnCalendarRemindListener {
                                    override fun onFailed(errorCode: CalendarScheduleUtil.IOnCalendarRemindListener.Status) {
                                        ToastUtil.show("保存失败，事件已存在")
                                    }

                                    override fun onSuccess() {
                                        onAddDB()

                                    }
                                }
                            )
                        }, {
                            ToastUtil.show("保存失败，无日历读写权限")
                        })
                }
            }
        }

        @JvmStatic
        fun logoutCheckoutMemos(userId: Int) {
            val originList = MemoDaoManager.getList(userId)
            if (originList.isNullOrEmpty()) return
            for (item in originList) {
                item.userId = 0
                item.lastUserId = userId
            }
            MemoDaoManager.updateList(originList)
        }

        @JvmStatic
        fun logoutCheckoutBirthdays(userId: Int) {
            val originList = BirthdayDaoManager.getList(userId)
            if (originList.isNullOrEmpty()) return
            for (item in originList) {
                item.userId = 0
                item.lastUserId = userId
            }
            BirthdayDaoManager.updateList(originList)
        }

        @JvmStatic
        fun logoutCheckoutAgencies(userId: Int) {
            val originList = AgencyDaoManager.getList(userId)
            if (originList.isNullOrEmpty()) return
            for (item in originList) {
                item.userId = 0
                item.lastUserId = userId
            }
            AgencyDaoManager.updateList(originList)
        }


    }
}
