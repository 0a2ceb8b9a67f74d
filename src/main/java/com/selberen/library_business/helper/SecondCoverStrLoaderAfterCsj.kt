/*
 * Wraps a cover-link ad request as a no-argument function: it holds the cover list plus every
 * value loadAdvertByCoverItemWhileCoverStr needs, and on invoke sends the list's second entry as
 * the cover link. The Ref flags and dispose holder are the caller's own objects, so state set
 * while loading is shared with the caller.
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
internal class SecondCoverStrLoaderAfterCsj(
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
     * Index 0 and any entries after index 1 are never read; a list like ["a", "b", "c"] sends "b".
     */
    override fun invoke() {
        // Fewer than two entries means there is no cover link at index 1, so this returns without
        // requesting an ad instead of throwing IndexOutOfBoundsException.
        if (circleCoverList.size < 2) return
        // The second entry is the cover link, and the Ref flags and dispose holder are passed
        // as-is, so the caller sees any change made through them.
        AdvertCoverHelper.loadAdvertByCoverItemWhileCoverStr(
            advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type, activity, margin, isAdvertShow,
            isLoadAdvertSuccess, isAdvertClose, adContainer, circleCoverList[1])
    }
}
