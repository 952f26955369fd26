/*
 * Declares three animation callbacks that each act on a CardView together with a Toolbar; the down
 * and up variants also take a long j.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

public interface AnimationCard {
    void animationCardDown(CardView cardView, Toolbar toolbar, long j);

    void animationCardStart(CardView cardView, Toolbar toolbar);

    void animationCardUp(CardView cardView, Toolbar toolbar, long j);
}
