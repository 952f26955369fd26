/*
 * Wraps the guide endpoint's reply: success comes from the success key, and data holds the steps,
 * each parsed as a DataItemModel. If a key is absent from the JSON, Gson leaves the field at its
 * default, so success is 0 and data is null.
 */
package talnetix.secure.authenticator.authy.Guidepackage.ModelClass.GuideModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RootGuideModel {
    @SerializedName("success")
    public int success;

    @SerializedName("data")
    public ArrayList<DataItemModel> data;

    public RootGuideModel(int success, ArrayList<DataItemModel> data) {
        this.success = success;
        this.data = data;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public ArrayList<DataItemModel> getData() {
        return data;
    }

    public void setData(ArrayList<DataItemModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RootGuideModel{" +
                "success=" + success +
                ", data=" + data +
                '}';
    }
}
