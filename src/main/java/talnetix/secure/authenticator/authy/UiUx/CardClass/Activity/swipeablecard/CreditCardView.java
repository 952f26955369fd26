package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// SKELETON: to be written in full
public class CreditCardView extends FrameLayout {
    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardNumber(String number) { }
    public String getCardNumber() { return null; }
    public void setCardHolderName(String name) { }
    public String getCardHolderName() { return null; }
    public void setCardExpiry(String expiry) { }
    public String getExpiry() { return null; }
    public void setCVV(String cvv) { }
    public String getCVV() { return null; }
    public void showFront() { }
    public void showBack() { }
    public boolean isShowBack() { return false; }
}
