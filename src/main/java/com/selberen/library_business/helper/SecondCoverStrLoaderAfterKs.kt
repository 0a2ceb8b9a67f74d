/*
 * Stores one cover-link ad request as a callable object; invoking it passes the second element of
 * the cover list as the link, together with the advert info, listener, activity, layout values and
 * container, to loadAdvertByCoverItemWhileCoverStr. The Ref flags and dispose holder belong to the
 * caller, which therefore sees any change.
 */
package com.selberen.library_business.helper

import android.app.Activity
import android.view.ViewGroup
import com.selberen.library_business.bean.advert.AdvertInfoBean
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * 链接的封面 展示逻辑(至少两个元素),请求广告时第二个数据为封面链接
 */
internal class SecondCoverStrLoaderAfterKs(
    val circleCoverList: List<String>,
    val advertInfo: AdvertInfoBean,
    val listener: AdvertHelper.ILoadAdvertCommonListener,
    val isLoadTimeout: Ref.BooleanRef,
    val isLoadAdvertError: Ref.BooleanRef,
    val loadAdvertDispose: Ref.ObjectRef<Disposable>,
    val type: Int,
    val activity: Activity,
    val margin: Float,
    val isAdvertShow: Ref.BooleanRef,
    val isLoadAdvertSuccess: Ref.BooleanRef,
    val isAdvertClose: Ref.BooleanRef,
    val adContainer: ViewGroup?
): () -> Unit {
    /**
     * Exactly two entries are enough; for ["p", "q"] the link passed is "q".
     */
    override fun invoke() {
        // If the list has fewer than two entries, index 1 does not exist, so this returns before
        // requesting an ad rather than throwing.
        if (circleCoverList.size < 2) return
        // The second entry is the cover link, and the Ref flags and dispose holder are shared with
        // the caller, so changes made through them are seen there.
        AdvertCoverHelper.loadAdvertByCoverItemWhileCoverStr(
            advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type, activity, margin, isAdvertShow,
            isLoadAdvertSuccess, isAdvertClose, adContainer, circleCoverList[1])
    }
}
