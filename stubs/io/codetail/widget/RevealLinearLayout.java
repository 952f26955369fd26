package io.codetail.widget;

// SKELETON: to be written in full
public class RevealLinearLayout extends android.widget.LinearLayout {
    public RevealLinearLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
