package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stands in for RevealLinearLayout of the CircularReveal library (io.codetail), which no registry
 * serves. The card preview only uses it as the LinearLayout that holds the card's two sides.
 */
public class RevealLinearLayout extends LinearLayout {
    public RevealLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
