/*
 * Base AndroidViewModel that creates its repository by reflection and turns RxJava request streams
 * into a UI load state. handleDataObserver and handleApiDataObserver run the source on the io
 * scheduler and deliver results on the main thread, where each callback first notifies the
 * caller's IResult or IApiResult and then goes through the open onHandle* hooks. Those hooks
 * choose a LoadState through the onSetState* methods, which write the state LiveData, and may show
 * a toast. Subclasses can override any hook to change that mapping. beanFlatMap chains a second
 * request only after a successful BaseBean code.
 */
package com.selberen.library_base.mvvm.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.R
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.interfaces.ILoadData
import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.exception.CodeException
import com.selberen.library_base.mvvm.exception.LoginTokenInvalidException
import com.selberen.library_base.mvvm.exception.NoDataException
import com.selberen.library_base.mvvm.exception.NoNetworkException
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseListDataBean
import com.selberen.library_common.util.NetworkUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

abstract class BaseViewModel<RP : BaseRepository>(application: Application) : AndroidViewModel(application),
    ILoadData {

    /**
     * Told about every throwable that reaches the end of onHandleError, after any state change and
     * toast.
     */
    interface IOnApiErrorListener {
        fun onApiError(e: Throwable)
    }

    /**
     * LOADING is set only on subscribe; the other values are chosen from the result in
     * onHandleSuccess or onHandleError.
     */
    enum class LoadState {
        LOADING, //正在载入
        LOAD_SUCCESS, //载入成功
        LOAD_ERROR, //载入失败
        LOAD_TIMEOUT, //连接超时
        LOAD_NO_DATA, //暂无数据
        LOAD_NO_NETWORK, //无网络
        LOAD_CONNECT_ERROR //网络连接错误
    }

    //api异常监听器
    private var apiErrorListener: IOnApiErrorListener? = null

    protected fun setApiErrorListener(listener: IOnApiErrorListener?) {
        apiErrorListener = listener
    }

    /**
     * Written with setValue, so it must only change on the main thread; the observers below switch
     * to it before any result hook runs.
     */
    val state = MutableLiveData<LoadState>()
    /**
     * Set in this class only by onLoadError and never cleared by a later success, so it is
     * meaningful only while state is LOAD_ERROR.
     */
    var error: Throwable? = null
    val dialogState = MutableLiveData<Boolean>()

    //是否首次加載
    var isInit = false

    var repository: RP
        protected set

    init {
        // 通过反射创建 Repository 实例
        val type = javaClass.genericSuperclass as ParameterizedType
        // javaClass is the runtime subclass, so its direct superclass must be parameterized with
        // the concrete repository class as its first type argument; a non-generic intermediate
        // superclass fails the ParameterizedType cast, and a type-variable argument fails the
        // Class cast.
        val repositoryClass = type.actualTypeArguments[0] as Class<RP>
        // The repository needs a public no-argument constructor; otherwise NoSuchMethodException
        // is thrown while the ViewModel is being created.
        val constructor = repositoryClass.getConstructor()
        repository = constructor.newInstance()
    }

    //载入中
    override fun onLoading() {
        state.value = LoadState.LOADING
    }

    //载入失败
    override fun onLoadError(e: Throwable) {
        this.error = e
        state.value = LoadState.LOAD_ERROR
    }

    //载入成功
    override fun onLoadSuccess() {
        state.value = LoadState.LOAD_SUCCESS
    }

    //暂无数据
    override fun onLoadNoData() {
        state.value = LoadState.LOAD_NO_DATA
    }

    //无网络连接
    override fun onLoadNoNetwork() {
        state.value = LoadState.LOAD_NO_NETWORK
    }

    //网络连接错误
    override fun onLoadConnectError() {
        state.value = LoadState.LOAD_CONNECT_ERROR
    }

    //连接超时
    override fun onLoadTimeOut() {
        state.value = LoadState.LOAD_TIMEOUT
    }

    //显示加载框
    protected open fun onShowLoadingDialog() {
        dialogState.value = true
    }

    //隐藏加载框
    protected open fun onHideLoadingDialog() {
        dialogState.value = false
    }

    /**
     * 处理订阅
     * @param isSetState 是否修改界面状态
     * @param isShowLoading 是否显示loading
     */
    protected open fun onHandleSubscribe(isSetState: Boolean, isShowLoading: Boolean) {
        // isShowLoading has no effect without isSetState; both must be true for LOADING, and
        // isSetState defaults to false in both observer helpers.
        if (isSetState && isShowLoading) { //设置界面加载状态
            onSetStateStateSubscribe()
        }
    }

    /**
     * 订阅时：设置界面状态：正在加载
     */
    protected open fun onSetStateStateSubscribe() {
        onLoading()
    }

    /**
     * 设置界面状态：无网络
     */
    protected open fun onSetStateNoNetwork() {
        onLoadNoNetwork()
    }

    /**
     * 设置界面状态：网络连接错误
     */
    protected open fun onSetStateConnectError() {
        onLoadConnectError()
    }

    /**
     * 设置界面状态： 无数据
     */
    protected open fun onSetStateNoData() {
        onLoadNoData()
    }

    /**
     * 设置界面状态：超时
     */
    protected open fun onSetStateTimeout() {
        onLoadTimeOut()
    }

    /**
     * 设置界面状态：成功
     */
    protected open fun onSetStateSuccess() {
        onLoadSuccess()
    }

    /**
     * 设置界面状态：错误
     */
    protected open fun onSetStateError(e: Throwable) {
        onLoadError(e)
    }

    /**
     * 处理请求成功
     * @param data 返回的Bean或者集合
     * @param isSetState 是否设置状态
     */
    protected open fun onHandleSuccess(data: Any, isSetState: Boolean) {
        if (isSetState) { //是否设置界面状态
            // Example: an empty List or a BaseListDataBean whose data is empty gives LOAD_NO_DATA,
            // one with 3 items gives LOAD_SUCCESS; any other object gives LOAD_SUCCESS whatever it
            // holds.
            if (data is BaseListDataBean<*>) { //当数据是集合时，需要根据集合的数量设置界面状态
                if (data.data.size == 0) { //暂无数据
                    onSetStateNoData()
                } else { //成功
                    onSetStateSuccess()
                }
            } else if (data is List<*>) { //当数据是集合时，需要根据集合的数量设置界面状态
                if (data.size == 0) { //暂无数据
                    onSetStateNoData()
                } else { //成功
                    onSetStateSuccess()
                }
            } else { //成功
                onSetStateSuccess()
            }
        }
    }

    /**
     * 处理回调错误
     */
    protected open fun onHandleError(e: Throwable, isSetState: Boolean, isShowErrorToast: Boolean) {
        // Connect, unknown-host and timeout failures re-check connectivity, so a failure that
        // happens while the device is offline is reported as LOAD_NO_NETWORK with the no-network
        // toast.
        when (e) {
            //网络不可用
            is NoNetworkException -> {
                if (isSetState) onSetStateNoNetwork()
                if (isShowErrorToast) ToastUtil.show(LibraryCommon.getContext().resources.getString(R.string.network_no_network))
            }
            //连接出错（如主机或客户端故障等情况）
            is ConnectException -> {
                if (!NetworkUtil.isNetworkAvailable(LibraryCommon.getContext())) { //本来就没网络
                    if (isSetState) onSetStateNoNetwork()
                    if (isShowErrorToast) ToastUtil.show(LibraryCommon.getContext().resources.getString(R.string.network_no_network))
                    // The early return also skips printStackTrace and apiErrorListener below, so
                    // the listener hears nothing about failures seen while offline; a
                    // NoNetworkException, by contrast, still reaches it.
                    return
                } else { //有网络
                    if (isSetState) onSetStateConnectError()
                    if (isShowErrorToast) ToastUtil.show(LibraryCommon.getContext().resources.getString(R.string.network_connect_error))
                }
            }
            is UnknownHostException -> {
                if (!NetworkUtil.isNetworkAvailable(LibraryCommon.getContext())) { //本来就没网络
                    if (isSetState) onSetStateNoNetwork()
                    if (isShowErrorToast) ToastUtil.show(LibraryCommon.getContext().resources.getString(R.string.network_no_network))
                    return
                } else { //有网络
                    if (isSetState) onSetStateConnectError()
                    if (isShowErrorToast) ToastUtil.show(LibraryCommon.getContext().resources.getString(R.string.network_connect_error))
                }
            }
            //连接超时
            is SocketTimeoutException -> {
                if (!NetworkUtil.isNetworkAvailable(LibraryCommon.getContext())) { //本来就没网络
                    if (isSetState) onSetStateNoNetwork()
                    if (isShowErrorToast) ToastUtil.show(LibraryCommon.getContext().resources.getString(R.string.network_no_network))
                    return
                } else { //有网络但是超时了
                    if (isSetState) onSetStateTimeout()
                    if (isShowErrorToast) ToastUtil.show(LibraryCommon.getContext().resources.getString(R.string.network_connect_timeout))
                }
            }
            //登录token失效
            is LoginTokenInvalidException -> {
                // No toast for an invalid login token; only the error state, when requested, and
                // the listener report it.
                if (isSetState) onSetStateError(e)
            }
            //数据为空
            is NoDataException -> {
                // Treated as an empty result rather than a failure: LOAD_NO_DATA and never a
                // toast.
                if (isSetState) onSetStateNoData()
            }
            //自定义异常
            is CodeException -> {
                if (isSetState) onSetStateError(e)
                if (isShowErrorToast) {
                    // An empty message is not toasted, so a CodeException made from a null msg in
                    // handleApiDataObserver shows nothing.
                    if (e.msg.isNotEmpty())
                        ToastUtil.show(e.msg)
                }
            }
            //Http异常
            is HttpException -> {
                if (isSetState) onSetStateError(e)
                val message = e.message
                if (isShowErrorToast && message != null) {
                    ToastUtil.show(message)
                }
            }
            else -> {
                // Any other throwable sets LOAD_ERROR but never shows a toast, even when
                // isShowErrorToast is true.
                if (isSetState) onSetStateError(e)
            }
        }

        e.printStackTrace() //打印错误信息
        //调用api错误监听器的方法
        apiErrorListener?.onApiError(e)
    }

    /**
     * 处理数据订阅
     */
    protected open fun <T : Any> handleDataObserver(
        observable: Observable<T>,
        iResult: IResult<T>,
        isSetState: Boolean = false,
        isShowLoading: Boolean = true,
        isShowErrorToast: Boolean = true
    ) {
        // onSubscribe is called synchronously on the thread that subscribes, not through
        // observeOn, so call this on the main thread whenever isSetState and isShowLoading are
        // both true, since onLoading uses setValue.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {
                    onHandleSubscribe(isSetState, isShowLoading)
                }

                override fun onNext(t: T) {
                    // The caller is notified before the state hook runs; every onNext emission
                    // re-evaluates the state from that item.
                    iResult.onSuccess(t)
                    onHandleSuccess(t, isSetState)
                }

                override fun onError(e: Throwable) {
                    iResult.onError(e)
                    onHandleError(e, isSetState, isShowErrorToast)
                }

                // Completion changes nothing, so a stream that completes without any item leaves
                // the state at LOADING if it was set.
                override fun onComplete() {

                }
            })
    }

    /**
     * 处理Api数据订阅
     */
    protected open fun <T : BaseBean> handleApiDataObserver(
        observable: Observable<T>,
        iResult: IApiResult<T>,
        isSetState: Boolean = false,
        isShowLoading: Boolean = true,
        isShowErrorToast: Boolean = true
    ) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {
                    onHandleSubscribe(isSetState, isShowLoading)
                }

                override fun onNext(t: T) {
                    // Codes 0 and 200 both count as success here, whereas beanFlatMap accepts only
                    // 200. Example: code 10000 becomes LoginTokenInvalidException (error state, no
                    // toast) and code 500 becomes CodeException(500, msg) (error state, msg
                    // toasted); neither reaches onSuccess.
                    when (t.code) {
                        0, 200 -> { //成功
                            iResult.onSuccess(t)
                            onHandleSuccess(t, isSetState)
                        }
                        10000 -> { //异常：登录凭证不存在或者已经失效，需要重新登录
                            val throwable = LoginTokenInvalidException(t.msg ?: "")
                            iResult.onError(throwable)
                            onHandleError(throwable, isSetState, isShowErrorToast)
                        }
                        else -> {
                            val throwable = CodeException(t.code, t.msg ?: "")
                            iResult.onError(throwable)
                            onHandleError(throwable, isSetState, isShowErrorToast)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // onHandleError prints the trace again, so an upstream error is printed twice
                    // unless an offline path returns early there.
                    e.printStackTrace() //打印错误
                    iResult.onError(e)
                    onHandleError(e, isSetState, isShowErrorToast)
                }

                override fun onComplete() {

                }
            })
    }
}

/**
 * 操作符：BaseBean的code不是200时视为错误，转为CodeException
 */
fun <O : BaseBean, R : BaseBean> Observable<O>.beanFlatMap(block: (O) -> Observable<R>): Observable<R> {
    // Only code 200 runs block; any other code, including the 0 that handleApiDataObserver
    // accepts, ends the stream with a CodeException carrying the bean's code and msg.
    return this.flatMap { t ->
        when (t.code) {
            200 -> {
                block(t)
            } //成功
            else -> {
                Observable.error(CodeException(t.code, t.msg))
            } //错误
        }
    }
}
