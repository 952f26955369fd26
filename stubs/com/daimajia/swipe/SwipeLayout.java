package com.daimajia.swipe;

// SKELETON: to be written in full
public class SwipeLayout extends android.widget.FrameLayout {
    public SwipeLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
