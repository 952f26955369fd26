package talnetix.secure.authenticator.authy.tokenicon;

import android.widget.ImageView;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

// SKELETON: to be written in full
public class TokenImageUtil {
    public static void setTokenImage(ImageView imageView, TokenModel token) {
    }
}
