package talnetix.secure.authenticator.authy.TalnetixUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import talnetix.secure.authenticator.authy.R;

/**
 * A TextView in the app's medium font.
 */
public class MediumTextFont extends AppCompatTextView {

    public MediumTextFont(Context context) {
        this(context, null);
    }

    public MediumTextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium));
    }
}
