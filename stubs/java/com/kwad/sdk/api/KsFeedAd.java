/*
 * Stand-in for com.kwad.sdk.api.KsFeedAd of the Kuaishou ad SDK: a loaded feed ad. The stand-in
 * never loads one, since every load answers "no ad".
 */
package com.kwad.sdk.api;

import android.view.View;

public interface KsFeedAd {

    void setAdInteractionListener(AdInteractionListener listener);

    void render(AdRenderListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }
}
