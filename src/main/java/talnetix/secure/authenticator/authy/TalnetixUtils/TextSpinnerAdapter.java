package talnetix.secure.authenticator.authy.TalnetixUtils;

import android.content.Context;
import android.widget.ArrayAdapter;

// SKELETON: to be written in full
public class TextSpinnerAdapter extends ArrayAdapter<CharSequence> {
    public TextSpinnerAdapter(Context context, int arrayRes) {
        super(context, android.R.layout.simple_spinner_item);
    }
}
