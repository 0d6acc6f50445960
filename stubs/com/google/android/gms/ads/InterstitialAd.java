// Stand-in for Google Mobile Ads' interstitial: loads (when online) and closes through posts on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loaded only mirrors whether a network was active at call time; the library fetches an ad and
     * reports the result through listener callbacks.
     */
    public void loadAd(AdRequest request) {
        boolean online = context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        main.post(() -> loaded = online);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        main.post(() -> listener.onAdClosed());
    }
}
