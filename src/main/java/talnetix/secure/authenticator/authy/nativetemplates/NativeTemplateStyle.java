/*
 * Builder fills one NativeTemplateStyle, and build returns that same instance each time, so a
 * later withMainBackgroundColor call also changes a style that was already built. With a null
 * background, the default, TemplateView leaves its layout's background as it is.
 */
package talnetix.secure.authenticator.authy.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * How a TemplateView is styled; only its background is set by the app.
 */
public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
