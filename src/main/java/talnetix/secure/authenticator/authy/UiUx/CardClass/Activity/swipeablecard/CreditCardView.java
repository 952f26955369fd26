/*
 * Inflates view_creditcard into itself, keeps the four text views, and fills them from XML
 * attributes in the constructor through the same setters callers use later. Each setter stores the
 * value in a field and shows it at once, so a getter returns exactly what was last set, null
 * included. showFront and showBack switch the two containers and keep mShowBack in step, which
 * isShowBack reports.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import talnetix.secure.authenticator.authy.R;

/**
 * Preview of a payment card (view_creditcard). The front shows number, holder and expiry, the back
 * the CVV; one side shows at a time. An empty value shows its placeholder.
 */
public class CreditCardView extends FrameLayout {
    private final View mFront;
    private final View mBack;
    private final TextView mNumberView;
    private final TextView mHolderView;
    private final TextView mExpiryView;
    private final TextView mCvvView;
    private String mCardNumber;
    private String mCardHolderName;
    private String mExpiry;
    private String mCVV;
    /**
     * True while the back is showing; only showFront and showBack change it.
     */
    private boolean mShowBack;

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_creditcard, this, true);
        mFront = findViewById(R.id.front_card_container);
        mBack = findViewById(R.id.back_card_container);
        mNumberView = findViewById(R.id.front_card_number);
        mHolderView = findViewById(R.id.front_card_holder_name);
        mExpiryView = findViewById(R.id.front_card_expiry);
        mCvvView = findViewById(R.id.back_card_cvv);

        // An attribute missing from the XML reads as null, and setText(null) leaves that text view
        // empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.creditcard);
        setCardNumber(a.getString(R.styleable.creditcard_card_number));
        setCardHolderName(a.getString(R.styleable.creditcard_card_holder_name));
        setCardExpiry(a.getString(R.styleable.creditcard_card_expiration));
        setCVV(a.getString(R.styleable.creditcard_cvv));
        // Side 0 is the back, as in the editor's "card_side".
        if (a.getInt(R.styleable.creditcard_card_side, 1) == 0) {
            showBack();
        }
        // Recycled only after every attribute has been read; the TypedArray must not be touched
        // afterwards.
        a.recycle();
    }

    public void setCardNumber(String number) {
        mCardNumber = number;
        mNumberView.setText(number);
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardHolderName(String name) {
        mCardHolderName = name;
        mHolderView.setText(name);
    }

    public String getCardHolderName() {
        return mCardHolderName;
    }

    public void setCardExpiry(String expiry) {
        mExpiry = expiry;
        mExpiryView.setText(expiry);
    }

    public String getExpiry() {
        return mExpiry;
    }

    public void setCVV(String cvv) {
        mCVV = cvv;
        mCvvView.setText(cvv);
    }

    public String getCVV() {
        return mCVV;
    }

    public void showFront() {
        mShowBack = false;
        // One container is hidden before the other is shown, so only one side is ever visible.
        mBack.setVisibility(GONE);
        mFront.setVisibility(VISIBLE);
    }

    public void showBack() {
        mShowBack = true;
        mFront.setVisibility(GONE);
        mBack.setVisibility(VISIBLE);
    }

    public boolean isShowBack() {
        return mShowBack;
    }
}
