package talnetix.secure.authenticator.authy.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import talnetix.secure.authenticator.authy.R;

/**
 * The slot of a native ad: inflates the template named by gnt_template_type and shows the ad's
 * headline once an ad is set. The layouts keep it hidden until an ad loads.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TemplateView);
        int templateType = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view);
        attributes.recycle();
        LayoutInflater.from(context).inflate(templateType, this, true);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackgroundColor() != null) {
            findViewById(R.id.background).setBackground(styles.getMainBackgroundColor());
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.primary)).setText(nativeAd.getHeadline());
    }
}
