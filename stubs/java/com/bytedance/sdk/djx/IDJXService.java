/*
 * Stand-in for com.bytedance.sdk.djx.IDJXService of the drama SDK (DJX): the data requests,
 * returned by DJXSdk.service().
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {

    /**
     * Requests a page of all dramas, in ascending order when order is true.
     */
    void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<DJXDrama>> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}
