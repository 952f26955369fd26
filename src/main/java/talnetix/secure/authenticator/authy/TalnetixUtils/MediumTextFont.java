/*
 * Passes the medium font resource to TextFont's protected constructor, which applies it after the
 * usual XML setup.
 */
package talnetix.secure.authenticator.authy.TalnetixUtils;

import android.content.Context;
import android.util.AttributeSet;

import talnetix.secure.authenticator.authy.R;

/**
 * A TextView in the app's medium font.
 */
public class MediumTextFont extends TextFont {

    public MediumTextFont(Context context, AttributeSet attrs) {
        super(context, attrs, R.font.poppins_medium);
    }
}
