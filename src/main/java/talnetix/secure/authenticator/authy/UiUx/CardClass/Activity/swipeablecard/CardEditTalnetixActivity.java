/*
 * Edits a payment card: it fills four input fields and a live CreditCardView preview from intent
 * extras or a saved bundle, then keeps the preview in step as the user types. Each field's
 * TextWatcher pushes its text to the preview, and the number and expiry watchers also reformat the
 * text through CreditCardUtils, detaching themselves while they write it back. Touching the CVV
 * field turns the preview to its back, and touching any other field turns it to its front. On
 * save, onDoneTapped checks field lengths and then inserts or updates a ModelPayment through
 * DatabaseService, depending on the card_update flag, before closing.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Calendar;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.pager.IFocus;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Models.ModelPayment;

public class CardEditTalnetixActivity extends Base_talnetix_Activity implements IFocus {
    /**
     * Live card preview that every watcher and touch listener writes to or flips; it is bound in
     * onCreate before checkParams attaches those listeners.
     */
    public CreditCardView mCreditCardView;
    int mLastPageSelected = 0;
    EditText mCardNumberView;
    EditText cardExpiryView;
    /**
     * Created in onCreate before checkParams; onDoneTapped uses it to insert or update the card.
     */
    DatabaseService databaseService;
    private String mExpiry;
    private EditText mCardCVVView;
    private String mCardHolderName;
    private String mCVV;
    private EditText mCardNameView;
    /**
     * Gates the month and expiry-date checks in the expiry watcher; it is private and only ever
     * initialised to true.
     */
    private boolean mValidateCard = true;
    private String mCardNumber;
    /**
     * Last length passed to setMaxCVV; the field's LengthFilter, not this value, is what limits
     * input.
     */
    private int mMaxCVV = 3;
    /**
     * When true, onDoneTapped updates an existing row instead of inserting one; it comes from the
     * card_update key and is kept across recreation by onSaveInstanceState.
     */
    private boolean card_update;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets content draw behind the system bars; the listener below pads layout_main by the bar
        // and cutout insets so the fields stay clear of them.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_edit);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Dark status-bar and navigation-bar icons are requested again every time insets are
            // dispatched.
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        // Banner loading goes through a static helper on LaunchTalnetixActivity; any exception is
        // only logged, so the screen still opens.
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, findViewById(R.id.ad_frame_layout));
        } catch (Exception e) {
            Log.e("============", "Show_Inter: " + e.getMessage());
        }
        mCreditCardView = findViewById(R.id.credit_card_view);
        // Asks the window to show the soft keyboard whenever it gains input focus.
        setKeyboardVisibility(true);
        final Bundle args;
        // A saved bundle wins over intent extras, so after recreation the values stored by
        // onSaveInstanceState are used instead of the launch values.
        if (savedInstanceState == null) {
            args = getIntent().getExtras();
        } else {
            args = savedInstanceState;
        }
        databaseService = new DatabaseService(CardEditTalnetixActivity.this);
        // With no extras and no saved state, checkParams returns at once and no field or listener
        // is set up.
        checkParams(args);
    }

    /**
     * Binds the four fields, fills them and the preview from args, and attaches watchers, touch
     * listeners and button clicks; focus and setMaxCVV rely on the field references it looks up.
     */
    private void checkParams(final Bundle args) {
        int cvvLength;

        // Null args stop the method before any findViewById, which leaves every field reference
        // null.
        if (args == null) {
            return;
        }

        mCardHolderName = args.getString("card_holder_name");
        mCVV = args.getString("card_cvv");
        mExpiry = args.getString("card_expiry");
        mCardNumber = args.getString("card_number");
        // A missing card_update key reads as false, so such a launch inserts a new card.
        card_update = args.getBoolean("card_update");
        mCardCVVView = findViewById(R.id.card_cvv);
        mCardCVVView.setText(mCVV != null ? mCVV : "");
        // The CVV length comes from the card type of the stored number, but it trims only mCVV,
        // which goes to the preview below; the field text was already set one line above.
        cvvLength = CardSelector.selectCard(mCardNumber).getCvvLength();

        if (mCVV != null && mCVV.length() > cvvLength) {
            mCVV = mCVV.substring(0, cvvLength);
        }

        // Caps the CVV field at three characters whatever the card type, cutting longer text and
        // setting the hint to XXX.
        setMaxCVV(3);

        // Touching the CVV field turns the preview to its back; returning false lets the EditText
        // still take focus and place the cursor.
        mCardCVVView.setOnTouchListener((v, event) -> {
            if (!mCreditCardView.isShowBack()) {
                mCreditCardView.showBack();
            }
            return false;
        });

        mCardCVVView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCreditCardView.setCVV(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        mCardNameView = findViewById(R.id.card_name);
        mCardNameView.setText(mCardHolderName != null ? mCardHolderName : "");

        // The name, expiry and number fields turn the preview back to its front when touched, and
        // also return false.
        mCardNameView.setOnTouchListener((v, event) -> {
            if (mCreditCardView.isShowBack()) {
                mCreditCardView.showFront();
            }
            return false;
        });

        mCardNameView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCreditCardView.setCardHolderName(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        cardExpiryView = findViewById(R.id.card_expiry);
        cardExpiryView.setText(mExpiry != null ? mExpiry : "");

        cardExpiryView.setOnTouchListener((v, event) -> {
            if (mCreditCardView.isShowBack()) {
                mCreditCardView.showFront();
            }
            return false;
        });

        cardExpiryView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sString = s.toString();
                String expireDate = "";
                // Slashes are stripped so the text is reparsed from digits alone; the first two
                // digits become the month and anything after them becomes the year part.
                String expireDateUnformatted = sString.replace("/", "");

                if (expireDateUnformatted.length() >= 2) {
                    String month = expireDateUnformatted.substring(0, 2);
                    if (expireDateUnformatted.length() > 2) {
                        expireDate = expireDateUnformatted.substring(2);
                    }

                    // A bad month or a past date returns early, which leaves the typed text
                    // unformatted and the preview unchanged.
                    if (mValidateCard) {
                        int expiryMonth = Integer.parseInt(month);
                        // The month must be 1 to 12, and it is checked as soon as two digits
                        // exist; 00 or 13 sets the invalid-month error.
                        if (expiryMonth <= 0 || expiryMonth >= 13) {
                            cardExpiryView.setError(getString(R.string.error_invalid_month));
                            return;
                        }
                        // The year is checked only once four digits are present; the current
                        // year's thousands are added to the typed digits, so with currentYear 3456
                        // an entry of 27 becomes 3027.
                        if (expireDateUnformatted.length() >= 4) {
                            int expiryYear = Integer.parseInt(expireDate);
                            Calendar now = Calendar.getInstance();
                            int currentYear = now.get(Calendar.YEAR);
                            // Calendar.MONTH is zero-based, hence the + 1 so it can be compared
                            // with the typed 1 to 12 month.
                            int currentMonth = now.get(Calendar.MONTH) + 1;
                            expiryYear = expiryYear + (currentYear / 1000) * 1000;
                            // A card that expires in the current month still passes; only earlier
                            // months of the current year fail.
                            if (expiryYear < currentYear) {
                                cardExpiryView.setError(getString(R.string.error_card_expired));
                                return;
                            } else if (expiryYear == currentYear) {
                                if (expiryMonth < currentMonth) {
                                    cardExpiryView.setError(getString(R.string.error_card_expired));
                                    return;
                                }
                            }
                        }
                    }
                    // From here handleExpiration gets the month alone plus the remaining digits in
                    // expireDate; with fewer than two digits it gets the raw text and an empty
                    // remainder.
                    expireDateUnformatted = month;
                }

                // Length and cursor are captured before the rewrite so the cursor can be put back
                // after an edit in the middle of the text.
                int strLength = cardExpiryView.getText().length();
                int selectionEnd = cardExpiryView.getSelectionEnd();

                expireDate = CreditCardUtils.handleExpiration(expireDateUnformatted, expireDate);
                // The watcher detaches itself while writing the formatted text, because setText
                // would otherwise call onTextChanged again and loop.
                cardExpiryView.removeTextChangedListener(this);
                cardExpiryView.setText(expireDate);
                cardExpiryView.setSelection(expireDate.length());
                cardExpiryView.addTextChangedListener(this);

                int newLength = expireDate.length();
                // The cursor returns to its old place only when the text did not grow and that
                // place still lies inside it; otherwise it stays at the end.
                if (newLength <= strLength && selectionEnd < newLength) {
                    cardExpiryView.setSelection(selectionEnd);
                }

                mCreditCardView.setCardExpiry(expireDate);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // The preview gets the stored values, including the CVV cut to the card type's length.
        mCreditCardView.setCVV(mCVV);
        mCreditCardView.setCardHolderName(mCardHolderName);
        mCreditCardView.setCardExpiry(mExpiry);
        mCreditCardView.setCardNumber(mCardNumber);

        // card_side defaults to 1, the front; only 0 opens the preview on its back.
        int cardSide = args.getInt("card_side", 1);
        if (cardSide == 0) {
            mCreditCardView.showBack();
        }

        mCardNumberView = findViewById(R.id.card_number_field);
        mCardNumberView.setText(mCardNumber != null ? mCardNumber : "");

        mCardNumberView.setOnTouchListener((v, event) -> {
            if (mCreditCardView.isShowBack()) {
                mCreditCardView.showFront();
            }
            return false;
        });

        mCardNumberView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int strLength = mCardNumberView.getText().length();
                int selectionEnd = mCardNumberView.getSelectionEnd();

                // handleCardNumber reformats the whole field text on every change, and its result
                // replaces the text below.
                String number = CreditCardUtils.handleCardNumber(s.toString());
                int newLength = number.length();

                mCardNumberView.removeTextChangedListener(this);
                mCardNumberView.setText(number);

                // Spaces are removed before the type is detected, because the formatted text
                // contains grouping spaces.
                CreditCardUtils.CardType type = CreditCardUtils.selectCardType(number.replace(" ", ""));

                // The cursor is capped at the formatted length for the type: 17 characters for the
                // AMEX pattern (4, 6 and 5 digits plus two spaces) and 19 for the others (four
                // groups of four plus three spaces).
                if (type == CreditCardUtils.CardType.AMEX_CARD) {
                    mCardNumberView.setSelection(number.length() <= "XXXX XXXXXX XXXXX".length() ? number.length() : "XXXX XXXXXX XXXXX".length());
                } else {
                    mCardNumberView.setSelection(number.length() <= "XXXX XXXX XXXX XXXX".length() ? number.length() : "XXXX XXXX XXXX XXXX".length());
                }

                mCardNumberView.addTextChangedListener(this);
                // This is the same cursor restore as the expiry field: it applies only when the
                // text did not grow and the old cursor lies within the new text.
                if (newLength <= strLength) {
                    if (selectionEnd < newLength) {
                        mCardNumberView.setSelection(selectionEnd);
                    }
                }
                mCreditCardView.setCardNumber(number);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The save icon and the next button both run the same save path.
        findViewById(R.id.imgSaveToken).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneTapped(v);
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneTapped(v);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keys mirror those read in checkParams so a recreated screen restores the fields as typed.
        savedInstanceState.putString("card_cvv", mCardCVVView.getText().toString());
        savedInstanceState.putString("card_holder_name", mCardNameView.getText().toString());
        savedInstanceState.putString("card_expiry", cardExpiryView.getText().toString());
        savedInstanceState.putString("card_number", mCardNumberView.getText().toString());
        // card_update must survive recreation too, or an edit would be saved as a new card.
        savedInstanceState.putBoolean("card_update", card_update);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Refills the fields and preview from the saved bundle; onCreate has already run
        // checkParams with this same bundle.
        checkParams(savedInstanceState);
    }


    /**
     * Reads the fields directly and checks them in order: 16 digits once spaces are removed, a
     * name over 5 characters, a 3-character CVV and a 5-character expiry. It saves only if all of
     * them pass; the first failure shows the same generic toast and nothing is written.
     */
    public void onDoneTapped(View v) {
        mCardNumber = mCardNumberView.getText().toString();
        String number = mCardNumber.replace(" ", "");
        ModelPayment modelPayment = new ModelPayment();
        // A missing card_id extra gives 0; the id always comes from the launching intent, never
        // from saved state.
        modelPayment.setId(getIntent().getIntExtra("card_id", 0));
        if (number.length() == 16) {
            // The number is stored as shown in the field, spaces included; for example, 1234 5678
            // 9012 3456 counts as 16 digits and is saved with its three spaces.
            modelPayment.setNumber(mCardNumberView.getText().toString());
            if (mCardNameView.getText().toString().length() > 5) {
                modelPayment.setName(mCardNameView.getText().toString());
                if (mCardCVVView.getText().toString().length() == 3) {
                    modelPayment.setCvv(mCardCVVView.getText().toString());
                    if (cardExpiryView.getText().toString().length() == 5) {
                        modelPayment.setExtdate(cardExpiryView.getText().toString());
                        // Cards saved from this screen are marked as not archived.
                        modelPayment.setArchive(false);
                        if (!card_update) {
                            databaseService.addCardDB(modelPayment);
                        } else {
                            databaseService.updateCard(modelPayment);
                        }
                        // The screen closes only after a successful add or update.
                        finish();
                    } else {
                        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // When a hardware keyboard is exposed, the main layout drops its CENTER_IN_PARENT rule (a
        // subject of 0 removes a rule), so it is no longer centred.
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            RelativeLayout mainLayout = findViewById(R.id.layout_main);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            mainLayout.setLayoutParams(params);
        }
    }

    // Shows or hides the soft keyboard
    private void setKeyboardVisibility(boolean show) {
        // The card number field only supplies the window token for hiding; showing sets the
        // window's soft input mode instead.
        final EditText editText = findViewById(R.id.card_number_field);
        if (!show) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without saving, so any typed changes are discarded.
        finish();
    }

    @Override
    public void focus() {
        // Selects the whole CVV text; this needs the CVV field that checkParams looks up, so the
        // screen must have started with non-null args.
        mCardCVVView.selectAll();
    }


    public void setMaxCVV(int maxCVV) {
        // Text longer than the new limit is cut first, because a LengthFilter only limits later
        // input.
        if (mCardCVVView != null && mCardCVVView.getText().toString().length() > maxCVV) {
            mCardCVVView.setText(mCardCVVView.getText().toString().substring(0, maxCVV));
        }

        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxCVV);
        // setFilters replaces any filters the field already had with this single length filter.
        mCardCVVView.setFilters(filterArray);
        mMaxCVV = maxCVV;

        String hint = "";
        // The hint is one X per allowed character; for example, maxCVV 4 gives XXXX.
        for (int i = 0; i < maxCVV; ++i) {
            hint += "X";
        }
        mCardCVVView.setHint(hint);
    }

}
