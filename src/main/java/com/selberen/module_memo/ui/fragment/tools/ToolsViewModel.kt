/*
 * ViewModel for a tools screen that loads a daily "mryy" entry with a praise counter, a daily test
 * list, and the current user's memos, birthdays and agencies into LiveData and StateFlow holders.
 * Each loader hands a repository observable to a base-class handler and writes the result into its
 * holder in onSuccess. The sync methods first publish the local list stored under an old user id,
 * then, only when logged in, fetch the server list and pass both to a callback that is given this
 * view model. The internal *ByLocalServerList methods give
 * CalendarRemindToolsController.syncDBList a set of per-type selectors and actions. Its final
 * lambda sends the server-side adds, deletes and updates as one zipped request.
 */
package com.selberen.module_memo.ui.fragment.tools

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.AlgorithmUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.agency.AgencyDBListBean
import com.selberen.module_memo.bean.agency.AgencyNetBean
import com.selberen.module_memo.bean.birthday.BirthdayDBListBean
import com.selberen.module_memo.bean.birthday.BirthdayNetBean
import com.selberen.module_memo.bean.memo.MemoDBListBean
import com.selberen.module_memo.bean.memo.MemoNetBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

import io.reactivex.Observable

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The repository type is fixed by the BaseViewModel generic, so every repository call below goes
 * to ToolsRepository.
 */
class ToolsViewModel(app: Application) : BaseViewModel<ToolsRepository>(app) {
    /**
     * Holds null until getMryy succeeds, and praiseMryy returns early while it is still null.
     */
    val mryyBean = MutableStateFlow<MryyBean.DataBean?>(null)
    /**
     * Starts false and is only set true by a successful praise request, which blocks later praise
     * calls.
     */
    val isPraiseMryy = MutableStateFlow<Boolean>(false)
    val mryyPraiseCount = MutableStateFlow<Int>(0)

    val memoList = MutableLiveData<List<MemoDBBean>>()

    val birthdayList = MutableLiveData<List<BirthdayDBBean>>()

    val agencyList = MutableLiveData<List<AgencyDBBean>>()

    /**
     * Starts as an empty list so collectors have a value before getDailyTestList returns.
     */
    val dailyTestList = MutableStateFlow<List<DailyTestBean.DataBean>>(listOf())

    fun getMryy() {
        // The request is keyed by the current day formatted as yyyy-MM-dd, so calls on the same
        // day send the same key.
        val time = TimeUtil.formatTime(
            DateUtil.getCurrentCalendar().getTimeInMillis(), "yyyy-MM-dd"
        )
        handleDataObserver(repository.getMryy(time), object : IResult<MryyBean> {
            override fun onSuccess(bean: MryyBean) {
                // A response with null data leaves both the entry and the count at their previous
                // values.
                bean.data?.let {
                    mryyBean.value = it
                    // The counter is seeded from the server's praiseNum, and praiseMryy then
                    // changes it locally.
                    mryyPraiseCount.value = it.praiseNum
                }
            }

        })
    }

    fun praiseMryy() {
        // Both guards stop the request: no entry loaded yet, or already praised.
        val bean = mryyBean.value ?: return
        if (isPraiseMryy.value) {
            return
        }
        handleDataObserver(repository.praiseMryy(bean.id), object : IResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
                isPraiseMryy.value = true
                // The count is raised locally after success instead of being refetched, so a
                // seeded 5 becomes 6.
                mryyPraiseCount.value += 1
            }
        })
    }

    fun getLocalMemos(userId: Int) {
        handleDataObserver(repository.getLocalMemoList(userId), object : IResult<MemoDBListBean> {
            override fun onSuccess(data: MemoDBListBean) {
                // The whole list is replaced, and any earlier value is dropped.
                memoList.value = data.data
            }

        })
    }

    fun getLocalBirthdays(userId: Int) {
        handleDataObserver(
            repository.getLocalBirthdayList(userId),
            object : IResult<BirthdayDBListBean> {
                // The bubble sort reorders data.data itself, so the list object published on the
                // next line is the sorted one.
                override fun onSuccess(data: BirthdayDBListBean) {
                    // sorts the list in place
                    AlgorithmUtil.bubbleSort(data.data) { a, b ->
                        return@bubbleSort GetLocalBirthdaysComparator(a, b)
                    }
                    birthdayList.value = data.data
                }

            })
    }

    fun getLocalAgencies(userId: Int) {
        handleDataObserver(repository.getLocalAgencyList(userId), object : IResult<AgencyDBListBean> {
            override fun onSuccess(data: AgencyDBListBean) {
                agencyList.value = sortAgencies(data.data)
            }

        })
    }

    // Keeps only unfinished agencies and sorts them in place
    private fun sortAgencies(list: List<AgencyDBBean>): List<AgencyDBBean> {
        // filter builds a new list, so the caller's list is never reordered. For example, inputs
        // with isFinished values 0, 1 and 0 leave two items to sort.
        return list.filter {
            it.isFinished == 0
        }.toMutableList().apply {
            // Higher priority first; equal priorities put the most recently updated first.
            AlgorithmUtil.bubbleSort(this) { a, b ->
                return@bubbleSort SortAgenciesComparator(a, b)
            }
        }
    }

    /**
     * Only the server update is issued here, wrapped as a one-item list. Nothing in this method
     * reloads agencyList.
     */
    fun updateAgency(item: AgencyDBBean) {
        handleApiDataObserver(
            repository.updateAgencyByList(listOf(item)),
            UpdateAgencyCallback()
        )
    }

    fun syncMemos(context: Context, oldLocalUserId: Int) {
        handleDataObserver(repository.getLocalMemoList(oldLocalUserId),
            object : IResult<MemoDBListBean> {
                override fun onSuccess(data: MemoDBListBean) {
                    // The local list is captured before the login check so the server callback can
                    // reconcile against exactly what was shown.
                    val oldLocalMemos = data.data
                    // Publishing before the login check lets guests, and users whose server fetch
                    // fails, still see local data.
                    memoList.value = data.data
                    if (!UserInfoManager.checkLogin()) {
                        return
                    }
                    // The callback gets this view model, the context, the old user id and the old
                    // local list, which are the inputs syncMemosByLocalServerList takes.
                    handleApiDataObserver(repository.getMemoList(),
                        MemoSyncSuccessCallback(
                            this@ToolsViewModel,
                            context,
                            oldLocalUserId,
                            oldLocalMemos
                        )
                    )
                }
            })
    }

    fun syncBirthdays(context: Context, oldLocalUserId: Int) {
        handleDataObserver(repository.getLocalBirthdayList(oldLocalUserId),
            object : IResult<BirthdayDBListBean> {
                override fun onSuccess(data: BirthdayDBListBean) {
                    val oldLocalBirthdays = data.data
                    birthdayList.value = data.data
                    if (!UserInfoManager.checkLogin()) {
                        return
                    }
                    handleApiDataObserver(repository.getBirthdayList(),
                        BirthdaySyncSuccessCallback(
                            this@ToolsViewModel,
                            context,
                            oldLocalUserId,
                            oldLocalBirthdays
                        )
                    )
                }
            })
    }

    internal fun syncMemosByLocalServerList(
        context: Context, oldLocalUserId: Int, localList: List<MemoDBBean>, serverList: List<MemoNetBean>
    ) {
        // syncDBList receives one selector or action per concern: ids, user ids, versions,
        // net-to-db conversion, finders, list add/update/delete, a reload lambda, remind fields,
        // title and a filter. The trailing lambda receives eight lists the controller computed,
        // and only the three server lists are used in it.
        CalendarRemindToolsController.syncDBList(
            context, localList, serverList, oldLocalUserId,
            MemoIdSelector,
            MemoNetIdSelector,
            SyncMemosGetId,
            SyncMemosSetUserId,
            SyncMemosGetLastUserId,
            SyncMemosGetDbVersion,
            SyncMemosGetNetVersion,
            SyncMemosNetToDb,
            SyncMemosFindInLocalList,
            MemoServerIdFinder,
            MemoDelIdFinder,
            MemoAddListAction,
            SyncMemosUpdateList,
            MemoDeleteListAction,
            {
                // The reload reads the currently logged-in user id, not oldLocalUserId, so the
                // screen ends up showing the current user's memos.
                getLocalMemos(UserInfoManager.getUserId())
            },
            MemoRemindTypeSelector,
            MemoRemindTimeSelector,
            MemoAdvanceRemindTimeSelector,
            MemoTitleSelector,
            SyncMemosAcceptAll
        ) { addServerList: List<MemoDBBean>, delLocalList: List<MemoDBBean>,
            addLocalList: List<MemoDBBean>, delServerList: List<MemoDBBean>,
            updateServerList: List<MemoDBBean>, updateLocalList: List<MemoDBBean>,
            originUpdateLocalList: List<MemoDBBean>, delIds: List<Int> ->
            val observables = mutableListOf<Observable<*>>()
            // Each server request is queued only when its list is non-empty, so an empty add,
            // delete or update list sends nothing.
            if (addServerList.isNotEmpty()) {
                val observable = repository.addMemoByList(addServerList)
                observables.add(observable)
            }
            if (delServerList.isNotEmpty()) {
                // This local delIds shadows the lambda parameter of the same name. Only memoId
                // values taken from delServerList are sent.
                val delIds = mutableListOf<Int>()
                delServerList.forEach {
                    delIds.add(it.memoId)
                }
                val observable = repository.deleteMemoByList(delIds)
                observables.add(observable)
            }
            if (updateServerList.isNotEmpty()) {
                val observable =
                    repository.updateMemoByList(updateServerList)
                observables.add(observable)
            }
            // zip waits for one emission from every queued request and then runs
            // SyncMemosObserver, which is given addServerList. An error from any request errors
            // the whole zip, and an empty observables list completes without emitting.
            val observable = Observable.zip(
                observables,
                SyncMemosObserver(addServerList))
            handleApiDataObserver(
                observable,
                SyncMemosApiCallback()
            )
        }
    }


    internal fun syncBirthdaysByLocalServerList(
        context: Context, oldLocalUserId: Int,
        localList: List<BirthdayDBBean>, serverList: List<BirthdayNetBean>
    ) {
        // The same reconciliation as for memos, driven by the birthday selectors and actions.
        CalendarRemindToolsController.syncDBList(
            context, localList, serverList, oldLocalUserId,
            BirthdayLocalIdSelector,
            BirthdayNetIdSelector,
            BirthdayIdSelector,
            BirthdayUserIdSetter,
            BirthdayLastUserIdSelector,
            BirthdayVersionSelector,
            BirthdayNetVersionSelector,
            BirthdayNetToDbMapper,
            BirthdayLocalIdFinder,
            BirthdayServerListFinder,
            BirthdayDelIdFinder,
            BirthdayListAdder,
            BirthdayListUpdater,
            BirthdayIdListDeleter,
            {
                // Reloads with the current user id, so the birthday list is re-sorted by
                // getLocalBirthdays.
                getLocalBirthdays(UserInfoManager.getUserId())
            },
            BirthdayRemindTypeSelector,
            BirthdayRemindTimeSelector,
            BirthdayZeroIdProvider,
            BirthdayNameLabelProvider,
            BirthdayAlwaysValidSelector
        ) { addServerList: List<BirthdayDBBean>, delLocalList: List<BirthdayDBBean>,
            addLocalList: List<BirthdayDBBean>, delServerList: List<BirthdayDBBean>,
            updateServerList: List<BirthdayDBBean>, updateLocalList: List<BirthdayDBBean>,
            originUpdateLocalList: List<BirthdayDBBean>, delIds: List<Int> ->
            val observables = mutableListOf<Observable<*>>()
            if (addServerList.isNotEmpty()) {
                val observable = repository.addBirthByList(addServerList)
                observables.add(observable)
            }
            if (delServerList.isNotEmpty()) {
                val delIds = mutableListOf<Int>()
                delServerList.forEach {
                    // The server delete takes birthdayId values, gathered into a list that shadows
                    // the lambda's delIds.
                    delIds.add(it.birthdayId)
                }
                val observable = repository.deleteBirthdayByList(delIds)
                observables.add(observable)
            }
            if (updateServerList.isNotEmpty()) {
                val observable =
                    repository.updateBirthByList(updateServerList)
                observables.add(observable)
            }
            // The combining function gets addServerList, and an empty observables list again
            // completes without emitting.
            val observable = Observable.zip(
                observables,
                BirthdaySyncCombineFunction(addServerList))
            handleApiDataObserver(
                observable,
                BirthdaySyncResultCallback()
            )
        }
    }

    /**
     * AddAgencyCallback is given the local item as well as the server response.
     */
    fun addAgency(item: AgencyDBBean) {
        handleApiDataObserver(
            repository.addAgencyByList(listOf(item)),
            AddAgencyCallback(item)
        )
    }

    /**
     * Unlike memos and birthdays, the list published here is filtered and sorted.
     */
    fun syncAgencies(context: Context, oldLocalUserId: Int) {
        handleDataObserver(repository.getLocalAgencyList(oldLocalUserId),
            object : IResult<AgencyDBListBean> {
                override fun onSuccess(data: AgencyDBListBean) {
                    // oldLocalAgencies keeps the unfiltered list, finished items included, so the
                    // sync sees every local agency even though the UI shows only unfinished ones.
                    val oldLocalAgencies = data.data
                    agencyList.value = sortAgencies(data.data)
                    if (!UserInfoManager.checkLogin()) {
                        return
                    }
                    handleApiDataObserver(repository.getAgencyList(),
                        SyncAgenciesCallback(
                            this@ToolsViewModel,
                            context,
                            oldLocalUserId,
                            oldLocalAgencies
                        )
                    )
                }
            })
    }


    internal fun syncAgenciesByLocalServerList(
        context: Context, oldLocalUserId: Int,
        localList: List<AgencyDBBean>, serverList: List<AgencyNetBean>
    ) {
        // The same reconciliation for agencies, with agency selectors and UnfinishedAgencyFilter
        // passed as the final filter argument.
        CalendarRemindToolsController.syncDBList(
            context, localList, serverList, oldLocalUserId,
            AgencyIdSelector,
            AgencyNetIdSelector,
            AgencyDBIdSelector,
            AgencyUserIdSetter,
            AgencyLastUserIdSelector,
            AgencyVersionSelector,
            AgencyNetVersionSelector,
            AgencyNetToDbConverter,
            AgencyLocalListFinder,
            AgencyServerIndexFinder,
            MemoIdInDelListFinder,
            AddAgencyListAction,
            UpdateAgencyListAction,
            DeleteAgencyIdsAction,
            {
                // The reload goes through getLocalAgencies, so the refreshed list is filtered and
                // sorted again.
                getLocalAgencies(UserInfoManager.getUserId())
            },
            AgencyRemindTypeSelector,
            AgencyRemindTimeSelector,
            ZeroAgencyIdSelector,
            AgencyTitleSelector,
            UnfinishedAgencyFilter
        ) { addServerList: List<AgencyDBBean>, delLocalList: List<AgencyDBBean>,
            addLocalList: List<AgencyDBBean>, delServerList: List<AgencyDBBean>,
            updateServerList: List<AgencyDBBean>, updateLocalList: List<AgencyDBBean>,
            originUpdateLocalList: List<AgencyDBBean>, delIds: List<Int> ->
            val observables = mutableListOf<Observable<*>>()
            if (addServerList.isNotEmpty()) {
                val observable = repository.addAgencyByList(addServerList)
                observables.add(observable)
            }
            if (delServerList.isNotEmpty()) {
                val delIds = mutableListOf<Int>()
                delServerList.forEach {
                    // The server delete takes agencyId values from delServerList only.
                    delIds.add(it.agencyId)
                }
                val observable = repository.deleteAgencyByList(delIds)
                observables.add(observable)
            }
            if (updateServerList.isNotEmpty()) {
                val observable =
                    repository.updateAgencyByList(updateServerList)
                observables.add(observable)
            }
            // AddAgencyIdsApplier is given addServerList and combines the zipped responses. A
            // failure in any queued request fails the whole batch.
            val observable = Observable.zip(
                observables,
                AddAgencyIdsApplier(addServerList))
            handleApiDataObserver(
                observable,
                SyncAgenciesEmptyCallback()
            )
        }
    }

    fun getDailyTestList() {
        // The third argument, true, is passed to handleApiDataObserver here and is not passed by
        // the other calls in this class.
        handleApiDataObserver(repository.getDailyTestList(), object : IApiResult<DailyTestBean>{
            override fun onSuccess(bean: DailyTestBean) {
                // The whole list is replaced by the server's data.
                dailyTestList.value = bean.data
            }
        }, true)
    }
}
