/*
 * Inflates a two-frame widget into itself, then fills the header frame and the content frame with
 * the layouts named by its XML attributes. After construction, show and hide only toggle the
 * content frame. show also plays a vertical unfold that lasts the configured duration.
 */
package talnetix.secure.authenticator.authy.ExpanRecycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.databinding.WidgetExpandableitemBinding;

/**
 * A row with a header that always shows and a content part below it that opens and closes.
 * The layouts of both parts come from the attributes layoutHeader and layoutContent.
 */
public class ExpandableItem extends RelativeLayout {

    private final WidgetExpandableitemBinding binding;
    private final int duration;

    public ExpandableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = WidgetExpandableitemBinding.inflate(inflater, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableItem);
        // The unfold lasts 300 ms when the attribute is absent.
        duration = typedArray.getInt(R.styleable.ExpandableItem_duration, 300);
        // A resource id of 0 means the attribute was not given, and the matching frame then stays
        // empty.
        int headerId = typedArray.getResourceId(R.styleable.ExpandableItem_layoutHeader, 0);
        int contentId = typedArray.getResourceId(R.styleable.ExpandableItem_layoutContent, 0);
        // Every value is read out before the TypedArray is returned to the pool.
        typedArray.recycle();

        if (headerId != 0) {
            inflater.inflate(headerId, binding.widgetExpandableitemHeaderlayout, true);
        }
        if (contentId != 0) {
            inflater.inflate(contentId, binding.widgetExpandableitemContentlayout, true);
        }
    }

    /**
     * Opens the content, unfolding it downward from the header.
     */
    public void show() {
        FrameLayout content = binding.widgetExpandableitemContentlayout;
        content.setVisibility(VISIBLE);
        // The Y scale goes from 0 to 1 with the default pivot at the view's top-left corner, so
        // the content grows downward from the header.
        ScaleAnimation showAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
        showAnimation.setDuration(duration);
        content.startAnimation(showAnimation);
    }

    /**
     * Closes the content.
     */
    public void hide() {
        FrameLayout content = binding.widgetExpandableitemContentlayout;
        // Cancelling a show animation that is still running lets GONE take effect at once instead
        // of after the animation ends.
        content.clearAnimation();
        content.setVisibility(GONE);
    }

    public FrameLayout getHeaderLayout() {
        return binding.widgetExpandableitemHeaderlayout;
    }

    public FrameLayout getContentLayout() {
        return binding.widgetExpandableitemContentlayout;
    }
}
