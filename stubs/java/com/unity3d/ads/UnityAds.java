package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import adstub.Placeholder;

/**
 * Stand-in for the Unity Ads SDK, an ad service: initializing answers no fill to the listeners
 * unless a test has set {@link #fill}, in which case every placement is ready and shows as a
 * placeholder.
 */
public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, SHOW_ERROR, INTERNAL_ERROR }

    public static boolean fill;
    private static boolean ready;
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        boolean filled = fill;
        Placeholder.post(() -> {
            ready = filled;
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                if (filled) {
                    listener.onUnityAdsReady(gameId);
                } else {
                    listener.onUnityAdsError(UnityAdsError.INTERNAL_ERROR, "No fill");
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        if (!ready) {
            return;
        }
        ready = false;
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsStart(placementId);
        }
        Placeholder.show(activity, "Unity", () -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
