package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stands in for the SwipeLayout of the com.daimajia.swipe library (not served by Maven Central).
 * A list row: the last child is the surface, the first child holds the action buttons behind it,
 * at the side its layout_gravity names. Swiping the surface sideways uncovers the buttons; on
 * release the surface stays open when moved past half their width, else it closes.
 */
public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    /**
     * The surface's translation when open: negative when the buttons are at the right.
     */
    private float getOpenTranslation() {
        if (getChildCount() < 2) {
            return 0;
        }
        View bottom = getChildAt(0);
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) bottom.getLayoutParams()).gravity, getLayoutDirection());
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? bottom.getWidth() : -bottom.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        trackDrag(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackDrag(event);
        if (dragging) {
            float open = getOpenTranslation();
            float translation = startTranslation + event.getX() - downX;
            translation = open < 0 ? Math.max(open, Math.min(0, translation)) : Math.min(open, Math.max(0, translation));
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                getSurfaceView().animate().translationX(Math.abs(translation) > Math.abs(open) / 2 ? open : 0);
                dragging = false;
            } else {
                getSurfaceView().setTranslationX(translation);
            }
        }
        return true;
    }

    private void trackDrag(MotionEvent event) {
        if (getChildCount() == 0) {
            return;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            startTranslation = getSurfaceView().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(event.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getChildCount() > 0) {
            getSurfaceView().setTranslationX(0);
        }
    }
}
