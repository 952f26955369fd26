package talnetix.secure.authenticator.authy.TalnetixUtils;

import android.content.Context;
import android.widget.ArrayAdapter;

import talnetix.secure.authenticator.authy.R;

/**
 * Spinner adapter over a string array resource, in the app's font.
 */
public class TextSpinnerAdapter extends ArrayAdapter<CharSequence> {
    public TextSpinnerAdapter(Context context, int arrayRes) {
        super(context, R.layout.list_item_spinner, context.getResources().getTextArray(arrayRes));
    }
}
