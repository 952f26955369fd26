package talnetix.secure.authenticator.authy.GalleryActivity;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

// SKELETON: to be written in full
public class BetterActivityResult<Input, Result> {
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(Fragment fragment) {
        return new BetterActivityResult<>();
    }

    public void launch(Input input, OnActivityResult<Result> callback) {
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
