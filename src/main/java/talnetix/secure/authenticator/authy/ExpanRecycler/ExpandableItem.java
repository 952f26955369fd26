package talnetix.secure.authenticator.authy.ExpanRecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

// SKELETON: to be written in full
public class ExpandableItem extends RelativeLayout {
    public ExpandableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() { }
    public void hide() { }
    public RelativeLayout getHeaderLayout() { return null; }
    public RelativeLayout getContentLayout() { return null; }
}
