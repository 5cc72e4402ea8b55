/*
 * Wraps an ad view and, while it lives, owns the process-wide uncaught-exception handler: the
 * constructor installs an AdUncaughtHandler, loadAd requests an ad with the emulator as a test
 * device, and destroyAd frees the view and restores the earlier handler.
 */
package com.solnezo.app.rps;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdController {

    private AdView adView = null;
    /**
     * Read at field initialization, before the constructor replaces the default, so it keeps the
     * previous handler that AdUncaughtHandler forwards to.
     */
    final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public AdController(AdView adView) {
        this.adView = adView;

        Thread.setDefaultUncaughtExceptionHandler(new AdUncaughtHandler(this));
    }

    public final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);
    }

    public final void destroyAd() {
        if (adView != null) {
            adView.destroy();
        }
        // Hand the process-wide handler back, unless a later controller has replaced it since.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof AdUncaughtHandler && ((AdUncaughtHandler) current).owner == this) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

}
