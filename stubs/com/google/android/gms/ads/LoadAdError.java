// Stand-in for the Google Mobile Ads SDK, which no registry serves. There is no ad server here,
// so every load ends in this error, reported on the main thread as the SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Hands a "no fill" error to the callback on the main thread. */
    public static void reportNoFill(java.util.function.Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new LoadAdError("No fill: no ad server is reachable")));
    }
}
