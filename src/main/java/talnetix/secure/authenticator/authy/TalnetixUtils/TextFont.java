/*
 * Sets a font resource as the typeface after normal inflation; the public constructor used from
 * layouts supplies the regular font, and subclasses pass their own through the protected one.
 */
package talnetix.secure.authenticator.authy.TalnetixUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import talnetix.secure.authenticator.authy.R;

/**
 * A TextView in the app's regular font.
 */
public class TextFont extends AppCompatTextView {

    public TextFont(Context context, AttributeSet attrs) {
        this(context, attrs, R.font.poppins_regular);
    }

    protected TextFont(Context context, AttributeSet attrs, int font) {
        super(context, attrs);
        // Set after super, so it replaces any typeface that came from XML attributes.
        setTypeface(ResourcesCompat.getFont(context, font));
    }
}
