package com.github.chrisbanes.photoview;

// SKELETON: to be written in full
public class PhotoView extends android.widget.ImageView {
    public PhotoView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
