package talnetix.secure.authenticator.authy.AdmobAdsTalnetix;

import talnetix.secure.authenticator.authy.MitUtils.SpUtil;

public class AdsConstant {
    public static boolean IS_SubScribe_Enable;
    public static boolean IS_Life_Time_Ads_Enable;

    public static final String AdsNativeId1 = "AdsNativeId1";
    public static final String AdsBannerID1 = "AdsBannerID1";
    public static final String AdsRectBannerID1 = "AdsRectBannerID1";
    public static final String AdsAppOpenId = "AdsAppOpenId";
    public static final String AdsInterstitialAd1 = "AdsInterstitialAd1";
    public static final String AdsSplashInterstitialAd1 = "AdsSplashInterstitialAd1";

    public static int position;
    public static final String IS_SUBSCRIBE = "is_subscribe";
    public static final String IS_LIFE_TIME_PURCHASED = "is_life_time_purchased";


    public static String MORE_APP_LINK = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";


    public static final String Life_Time_Restore_Purchase = "Year_Restore_Purchase";
    public static final String IS_PURCHASED = "is_purchased";
    public static final String PREF_KEY_TOKEN_COUNT = "next_token_orders";
    public static final String PREFS_NAME = "auths";
    public static final String Yearly_Restore_Purchase = "Yearly_Restore_Purchase";


    public static boolean isSubScribe() {
        IS_SubScribe_Enable = SpUtil.getInstance().getBoolean(IS_SUBSCRIBE);
        return IS_SubScribe_Enable;
    }

    public static boolean isLifeTimePurchase() {
        IS_Life_Time_Ads_Enable = SpUtil.getInstance().getBoolean(IS_LIFE_TIME_PURCHASED);
        return IS_Life_Time_Ads_Enable;
    }

}
