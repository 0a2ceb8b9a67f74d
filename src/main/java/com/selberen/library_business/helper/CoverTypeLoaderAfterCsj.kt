/*
 * Packs every input of one cover-type ad request into an object that is itself a no-argument
 * function, so it can be passed wherever a () -> Unit is expected. Invoking it hands the stored
 * advert info, listener, activity, layout values and shared Ref flags to
 * AdvertCoverHelper.loadAdvertByCoverItemWhileCover, with advertInfo.cover_type as the cover.
 */
package com.selberen.library_business.helper

import android.app.Activity
import android.view.ViewGroup
import com.selberen.library_business.bean.advert.AdvertInfoBean
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * 封面是 cover_type
 */
internal class CoverTypeLoaderAfterCsj(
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
     * Each call starts a new request; nothing here prevents a second invocation from loading
     * again.
     */
    override fun invoke() {
        // There is no list size check here because the cover comes from advertInfo.cover_type. The
        // Ref flags are shared, so the caller sees any change.
        AdvertCoverHelper.loadAdvertByCoverItemWhileCover(
            advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type, activity, margin, isAdvertShow,
            isLoadAdvertSuccess, isAdvertClose, adContainer, advertInfo.cover_type)
    }
}
