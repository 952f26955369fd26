package talnetix.secure.authenticator.authy.tokenicon;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Locale;

import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

/**
 * The row icon of a token: the drawable token_image_&lt;issuer&gt; when the app has one (issuer in
 * lower case, other characters than letters and digits as '_'), else a generic icon.
 */
public class TokenImageUtil {
    public static void setTokenImage(ImageView imageView, TokenModel token) {
        int image = 0;
        if (!TextUtils.isEmpty(token.getIssuer())) {
            Context context = imageView.getContext();
            String name = "token_image_" + token.getIssuer().trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
            image = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        imageView.setImageResource(image != 0 ? image : R.drawable.token_image_fingerprint);
    }
}
