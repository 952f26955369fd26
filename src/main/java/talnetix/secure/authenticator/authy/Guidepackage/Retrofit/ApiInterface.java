/*
 * Declares two Retrofit calls whose relative paths resolve against the base URL of the Retrofit
 * instance that builds this interface. getAllSocial is a bare GET. get2FAGuide posts title and
 * account_name as form fields and parses the reply into RootGuideModel.
 */
package talnetix.secure.authenticator.authy.Guidepackage.Retrofit;

import talnetix.secure.authenticator.authy.Guidepackage.ModelClass.GuideModel.RootGuideModel;
import talnetix.secure.authenticator.authy.Guidepackage.ModelClass.SocialModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @GET("getallsocial.php")
    Call<SocialModel> getAllSocial();

    @FormUrlEncoded
    @POST("get2faguide.php")
    Call<RootGuideModel> get2FAGuide(
            @Field("title") String title,
            @Field("account_name") String account_name
    );

}
