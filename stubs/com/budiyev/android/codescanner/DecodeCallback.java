// Stand-in for the code-scanner library's DecodeCallback, which no registry serves.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    /**
     * Called on the main thread with the first code read from the camera preview.
     */
    void onDecoded(Result result);
}
