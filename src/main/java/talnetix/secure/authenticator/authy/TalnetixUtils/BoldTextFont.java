package talnetix.secure.authenticator.authy.TalnetixUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import talnetix.secure.authenticator.authy.R;

/**
 * A TextView in the app's semibold font.
 */
public class BoldTextFont extends AppCompatTextView {

    public BoldTextFont(Context context) {
        this(context, null);
    }

    public BoldTextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.poppins_semibold));
    }
}
