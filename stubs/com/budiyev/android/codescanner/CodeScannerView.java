package com.budiyev.android.codescanner;

// SKELETON: to be written in full
public class CodeScannerView extends android.widget.FrameLayout {
    public CodeScannerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
