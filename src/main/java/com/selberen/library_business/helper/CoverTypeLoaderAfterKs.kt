/*
 * Stores one cover-type ad request and runs it when invoked as a () -> Unit, which lets the
 * request be handed around as a plain function. The call forwards every captured value, including
 * the Ref flags and dispose holder owned by the caller, to loadAdvertByCoverItemWhileCover with
 * advertInfo.cover_type as the cover.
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
internal class CoverTypeLoaderAfterKs(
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
     * No state is kept between calls, so invoking twice sends two identical requests.
     */
    override fun invoke() {
        // The cover value is advertInfo.cover_type, so no list index can be out of range. The
        // shared Ref flags let the caller see changes made through them.
        AdvertCoverHelper.loadAdvertByCoverItemWhileCover(
            advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type, activity, margin, isAdvertShow,
            isLoadAdvertSuccess, isAdvertClose, adContainer, advertInfo.cover_type)
    }
}
