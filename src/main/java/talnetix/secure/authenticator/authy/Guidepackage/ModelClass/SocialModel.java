package talnetix.secure.authenticator.authy.Guidepackage.ModelClass;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of getallsocial.php: one row per service, holding its name, logo address and website
 * in that order.
 */
public class SocialModel {
    @SerializedName("success")
    public int success;

    @SerializedName("data")
    public ArrayList<ArrayList<String>> data;

    public int getSuccess() {
        return success;
    }

    public ArrayList<ArrayList<String>> getData() {
        return data;
    }
}
