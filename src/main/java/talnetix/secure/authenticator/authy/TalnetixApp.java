package talnetix.secure.authenticator.authy;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Bus;

/**
 * The application: holds the one Otto bus that carries scanned and typed token URIs to the token
 * list, and logs screen and click events to analytics.
 */
public class TalnetixApp extends Application {
    private static TalnetixApp instance;
    private static Bus bus;
    private FirebaseAnalytics firebaseAnalytics;

    public static TalnetixApp getInstance() {
        return instance;
    }

    public static Bus getBus() {
        return bus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        bus = new Bus();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Logs that a screen was shown, under the screen's name.
     */
    public void LogFirebaseEvent(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    /**
     * Logs a click event with the screen it happened on and what was clicked.
     */
    public void clickLogFirebaseEvent(String eventName, String screenName, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("action", action);
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
