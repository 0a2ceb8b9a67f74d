/*
 * Stand-in for com.bytedance.sdk.djx.DJXSdk of the drama SDK (Pangle short drama, DJX). No content
 * is served: start always reports started on the main looper, every drama list request answers an
 * empty list, and every widget is an empty fragment.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.ArrayList;
import java.util.List;

public final class DJXSdk {

    private static final IDJXWidgetFactory FACTORY = new EmptyWidgetFactory();
    private static final IDJXService SERVICE = new EmptyService();

    private static volatile boolean sStartSuccess;

    private DJXSdk() {
    }

    /**
     * Result of {@link #start(StartListener)}; error is null on success.
     */
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }

    /**
     * Nothing is read: the stand-in has no settings file or privacy switch to apply.
     */
    public static void init(Context context, String settingFileName, DJXSdkConfig config) {
    }

    /**
     * Marks the SDK started and reports it on the main looper.
     */
    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sStartSuccess = true;
            listener.onStartComplete(true, "success", null);
        });
    }

    public static boolean isStartSuccess() {
        return sStartSuccess;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    /**
     * Every widget, whatever its params, shows an empty page.
     */
    private static final class EmptyWidgetFactory implements IDJXWidgetFactory {

        @Override
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return new EmptyWidget();
        }

        @Override
        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            return new EmptyWidget();
        }

        @Override
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            return new EmptyWidget();
        }
    }

    private static final class EmptyWidget implements IDJXWidget {

        private final Fragment fragment = new EmptyWidgetFragment();

        @Override
        public Fragment getFragment() {
            return fragment;
        }
    }

    /**
     * The page of a widget: an empty frame. Public with a no-argument constructor so the
     * fragment manager can recreate it.
     */
    public static final class EmptyWidgetFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            return new FrameLayout(requireContext());
        }
    }

    /**
     * Answers every drama list request with an empty list on the main looper.
     */
    private static final class EmptyService implements IDJXService {

        @Override
        public void requestAllDrama(int page, int count, boolean order,
                IDJXCallback<List<DJXDrama>> callback) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onSuccess(new ArrayList<>(), new DJXOthers()));
        }
    }
}
