// Stand-in for the code-scanner library's ErrorCallback, which no registry serves.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    /**
     * Called on the main thread when the camera cannot be opened or started.
     */
    void onError(Throwable thrown);
}
