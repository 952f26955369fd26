/*
 * Shows the splash screen, sets up launch-time state and sends the user on to onboarding, language
 * choice or the main screen. onCreate applies window insets, creates a notification channel, logs
 * the App Set ID, starts two Play Billing queries that rewrite the stored lifetime and
 * subscription flags in SpUtil, and then schedules nextActivity. After 100 ms nextActivity either
 * calls startMainActivity directly (offline, or already paid) or first loads a splash
 * interstitial, and both the load and its failure lead to startMainActivity. startMainActivity
 * picks the next screen from two AdsDetailSaved booleans and finishes the splash.
 */
package talnetix.secure.authenticator.authy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsClass;
import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsConstant;
import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.LanguageChange.LanguageScreen;
import talnetix.secure.authenticator.authy.MitUtils.ConnectivityReceiver;
import talnetix.secure.authenticator.authy.MitUtils.SpUtil;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.onBoardingTalnetix.OnBoardingOne;

public class LaunchTalnetixActivity extends Base_talnetix_Activity {

    /**
     * Static, so other classes can read it after this activity has finished; set true only when
     * the splash interstitial is dismissed and never reset in this class.
     */
    public static boolean adsClosed;
    /**
     * Replaced with a new AdsClass built on this activity every time startMainActivity runs, just
     * before the splash finishes.
     */
    public static AdsClass admobAdsClass;

    AdsDetailSaved adsDetailSaved;
    /**
     * Both checkInApp and checkSubscription assign this field; checkSubscription runs second, so
     * its client is the one kept here.
     */
    BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window is edge-to-edge before any content is
        // inflated.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, windowInsets) -> {

            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // The padding uses the union of system bars and display cutout, so layout_main's
            // content stays out from under the status bar, navigation bar and any notch.
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

                // Set inside the listener, so it is applied again on each insets pass; dark status
                // and navigation bar icons are used.
                WindowCompat.getInsetsController(this.getWindow(), this.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
                WindowCompat.getInsetsController(this.getWindow(), this.getWindow().getDecorView()).setAppearanceLightNavigationBars(true);

            // The insets are returned unconsumed, so child views can still react to them.
            return windowInsets;
        });

        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        adsDetailSaved = new AdsDetailSaved(getApplicationContext());
        Log.e("============", "onCreate: " + getResources().getConfiguration().locale.getDisplayCountry());

        // NotificationChannel exists only from API 26; a later launch with the same channel id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            String channelId = "default_notification_channel_id";
            String channelName = "default_notification_channel_name";
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH));
        }

        // The Task result is only logged; if the lookup fails no listener runs and launch goes on.
        final Task<AppSetIdInfo> task = AppSet.getClient(getApplicationContext()).getAppSetIdInfo();
        task.addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>() {
            @Override
            public void onSuccess(AppSetIdInfo appSetIdInfo) {
                appSetIdInfo.getScope();

                Log.e("TAG", "onSuccess: " + appSetIdInfo.getId());
            }
        });
        // Both billing checks are asynchronous and return at once, so nextActivity is scheduled
        // before either has rewritten the stored flags.
        checkInApp();
        checkSubscription();
        nextActivity();

    }

    /**
     * The paid check reads the stored SpUtil flags as they are when the 100 ms delay ends, which
     * may be before the billing callbacks started in onCreate have finished.
     */
    public void nextActivity() {

        Log.d("TAG", "nextActivity: line = ");
        new Handler().postDelayed(() -> {
            if (!ConnectivityReceiver.isConnected()) {
                // The integer passed to startMainActivity is only written to the log, to tag which
                // path made the call.
                startMainActivity(212);

            } else {
                // A paid user skips the interstitial and goes straight to the next screen.
                if (AdsConstant.isSubScribe() || AdsConstant.isLifeTimePurchase()) {
                    startMainActivity(217);
                } else {
                    if (ConnectivityReceiver.isConnected()) {
                        loadSplashInterAd();
                    } else {
                        startMainActivity(224);
                    }
                }
            }
        }, 100);
    }

    /**
     * Routing order: if "Firstopen" is unset, onboarding; else if "IS_LANGUAGE_CHANGE_SHOWN" is
     * unset, the language screen; else the main screen. For example, a second launch with
     * onboarding done but no language chosen opens LanguageScreen.
     */
    public void startMainActivity(int value) {

        Log.d("TAG", "startMainActivity: line = " + value);
        admobAdsClass = new AdsClass(this);
        if (!adsDetailSaved.getBooleanSharedPreferences("Firstopen")) {

            startActivity(new Intent(LaunchTalnetixActivity.this, OnBoardingOne.class));

        } else if (!adsDetailSaved.getBooleanSharedPreferences("IS_LANGUAGE_CHANGE_SHOWN")) {

            // IS_FROM_SPLASH lets LanguageScreen tell this launch apart from other ways of opening
            // it.
            startActivity(new Intent(LaunchTalnetixActivity.this, LanguageScreen.class)
                    .putExtra("IS_FROM_SPLASH", true));

        } else {

            startActivity(new Intent(LaunchTalnetixActivity.this, MasterTalnetixActivity.class));
            // For non-paying users PurchaseActivity is started right after MasterTalnetixActivity,
            // so it opens on top of it.
            if (!AdsConstant.isSubScribe() && !AdsConstant.isLifeTimePurchase()) {
                startActivity(new Intent(LaunchTalnetixActivity.this, PurchaseActivity.class));
            }
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();

    }

    /**
     * The ad unit id is read from the SPLASH_INTER_ID string resource.
     */
    private void loadSplashInterAd() {
        Log.e("==============", "onAdLoaded111111: ");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.SPLASH_INTER_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Log.e("==============", "onAdLoaded: ");
                // The next screen is started and the splash finished before the ad is shown, so
                // the interstitial is shown over the app's next screen.
                startMainActivity(255);
                interstitialAd.show(LaunchTalnetixActivity.this);

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Log.e("===============", "onAdDismissedFullScreenContent: " + "Ad Close");
                        // The dismissal callback is attached after show and only sets the static
                        // flag; no navigation happens here.
                        adsClosed = true;

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("===============", "onAdDismissedFullScreenContent: " + loadAdError.getMessage());
                // A failed load still moves on, so the user never stays on the splash because of
                // ads.
                startMainActivity(269);
            }
        });
    }

    void checkSubscription() {

        // Empty because this client only reads existing purchases; new purchases are handled
        // elsewhere.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
        };


        final BillingClient finalBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(purchasesUpdatedListener).build();
        billingClient = finalBillingClient;
        finalBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {


                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Only subscription products are queried; if setup or the query fails, the
                    // stored flags keep their previous values.
                    finalBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (result, list) -> {

                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            List<Purchase> purchases = purchasedOnly(list);

                            // Counts only PURCHASED entries, but the logs print the full
                            // unfiltered list.
                            if (purchases.size() > 0) {
                                Log.e("TAG", "onBillingSetupFinished====: " + list.size());
                                Log.e("TAG", "onBillingSetupFinished====: " + list.toString());
                                // Only the first product of the first purchase is compared; a
                                // subscription to any other product leaves both flags untouched.
                                if (purchases.get(0).getProducts().get(0).equals(getString(R.string.YEARLY_PURCHASE_ID))) {

                                    // The first time a yearly purchase is seen without the restore
                                    // flag (PurchaseActivity sets it with the purchase), "is_subscribe"
                                    // is written false and the flag is set, so "is_subscribe" turns
                                    // true only on a later launch that sees the purchase again.
                                    if (!SpUtil.getInstance().getBoolean("Yearly_Restore_Purchase")) {
                                        SpUtil.getInstance().putBoolean("is_subscribe", false);
                                        SpUtil.getInstance().putBoolean("Yearly_Restore_Purchase", true);
                                    } else {
                                        SpUtil.getInstance().putBoolean("is_subscribe", true);
                                        SpUtil.getInstance().putBoolean("Yearly_Restore_Purchase", true);
                                    }

                                }
                            } else {
                                Log.e("TAG", "onBillingSetupFinished====: " + list.size());
                                Log.e("TAG", "onBillingSetupFinished====: " + list.toString());

                                // No active subscription clears both flags, so a later purchase
                                // goes through the first-sighting step again.
                                SpUtil.getInstance().putBoolean("is_subscribe", false);
                                SpUtil.getInstance().putBoolean("Yearly_Restore_Purchase", false);


                            }

                        }
                    });
                }

            }

            @Override
            public void onBillingServiceDisconnected() {

            }

        });

    }


    void checkInApp() {

        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
        };
        final BillingClient finalBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(purchasesUpdatedListener).build();
        billingClient = finalBillingClient;
        finalBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Any PURCHASED in-app product counts as lifetime access, whatever its product
                    // id.
                    finalBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (result, list) -> {

                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            List<Purchase> purchases = purchasedOnly(list);

                            if (purchases.size() > 0) {
                                Log.e("TAG", "INAPP====: " + list.size());
                                Log.e("TAG", "INAPP====: " + list.toString());


                                // "Year_Restore_Purchase" gates "is_life_time_purchased" the way
                                // the yearly flag gates "is_subscribe": the first launch that sees
                                // a purchase writes false and sets the gate, and the next launch
                                // that sees it again writes true.
                                if (!SpUtil.getInstance().getBoolean("Year_Restore_Purchase")) {
                                    SpUtil.getInstance().putBoolean("is_life_time_purchased", false);
                                    SpUtil.getInstance().putBoolean("Year_Restore_Purchase", true);
                                } else {
                                    SpUtil.getInstance().putBoolean("is_life_time_purchased", true);
                                    SpUtil.getInstance().putBoolean("Year_Restore_Purchase", true);
                                }

                            } else {

                                Log.e("TAG", "INAPP----: " + list.size());
                                Log.e("TAG", "INAPP----: " + list.toString());
                                // No in-app purchases clears both the lifetime flag and its gate.
                                SpUtil.getInstance().putBoolean("is_life_time_purchased", false);
                                SpUtil.getInstance().putBoolean("Year_Restore_Purchase", false);


                            }

                        }
                    });
                }

            }

            @Override
            public void onBillingServiceDisconnected() {

            }

        });

    }

    /**
     * Drops pending and unspecified purchases; an empty input returns an empty list. For example,
     * one PURCHASED plus one PENDING gives a list of size 1.
     */
    private static List<Purchase> purchasedOnly(List<Purchase> list) {
        List<Purchase> purchased = new ArrayList<>();
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchased.add(purchase);
            }
        }
        return purchased;
    }

    /**
     * Only calls super; the splash handler and billing clients are not stopped here.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

}
