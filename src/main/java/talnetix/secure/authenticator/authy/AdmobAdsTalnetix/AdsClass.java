package talnetix.secure.authenticator.authy.AdmobAdsTalnetix;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import talnetix.secure.authenticator.authy.R;

public class AdsClass {

    public static int interstitialFailed;
    public InterstitialAd interstitialAd;
    public AdView adView,rectAdView;

    public static int navigationCount=2;
    Activity context;

    ConnectivityManager connectivityManager;

    public AdsClass(Activity context) {
        this.context = context;
        MobileAds.initialize(this.context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        connectivityManager = (ConnectivityManager) this.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        Load_Inter(this.context);
    }

    public void Load_Inter(final Activity activity) {
        if (AdsConstant.isSubScribe())
        {
            return;
        }
        if (AdsConstant.isLifeTimePurchase())
        {
            return;
        }
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, activity.getResources().getString(R.string.INTER_ID), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd inter) {
                    interstitialFailed = 0;
                    interstitialAd=inter;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd=null;
                    interstitialFailed = 1;
                }
            });
        } catch (Exception e) {
        }
    }

    public void Show_Inter(final Activity activity) {
        Log.e("============", "Show_Inter: " );

        if (AdsConstant.isSubScribe())
        {
            return;
        }
        if (AdsConstant.isLifeTimePurchase())
        {
            return;
        }

        if (isNetworkConnected(activity)) {

            if (interstitialFailed == 0) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }

            }
            Load_Inter(activity);
        }
    }
    public void Show_Inter_No_Load(final Activity activity) {
        if (isNetworkConnected(activity)) {
            if (interstitialFailed == 0) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
            }
        }
    }

    public void Navigation_Count(Activity activity) {

        if (isNetworkConnected(activity)) {
            if (2 == navigationCount) {
                Show_Inter(activity);
                navigationCount = 1;
            } else {
                navigationCount += 1;
            }
        }
    }

    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }


    public void loadBanner(Activity activity, FrameLayout frameLayout) {
        if (AdsConstant.isSubScribe())
        {
            return;
        }
        if (AdsConstant.isLifeTimePurchase())
        {
            return;
        }
        adView = new AdView(activity);




        adView.setAdUnitId(activity.getResources().getString(R.string.BANNER_ID));
        frameLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.e("TAG", "loadBanner: " + adView.getAdUnitId());

        AdSize adSize = getAdSize(activity, frameLayout);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize(Activity activity, FrameLayout frameLayout) {
        // Use the container width, in dp, as the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = frameLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void loadRectBanner(Activity activity, FrameLayout frameLayout) {
        if (AdsConstant.isSubScribe())
        {
            return;
        }
        if (AdsConstant.isLifeTimePurchase())
        {
            return;
        }
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getResources().getString(R.string.BANNER_ID));
        frameLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.e("TAG", "loadBanner: " + adView.getAdUnitId());

        AdSize adSize = getAdSize(activity, frameLayout);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getRectAdSize(Activity activity, FrameLayout frameLayout) {
        // Use the container width, in dp, as the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = frameLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
