package talnetix.secure.authenticator.authy.Guidepackage.Retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the guide server. Its address is the string resource
 * guide_base_url, looked up by name because the shipped R has no field for it.
 */
public class ApiClient {

    public static ApiInterface getApiInterface(Context context) {
        int baseUrlId = context.getResources().getIdentifier("guide_base_url", "string", context.getPackageName());
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(baseUrlId))
                // Answers arrive on the main thread, where the screens show them.
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
