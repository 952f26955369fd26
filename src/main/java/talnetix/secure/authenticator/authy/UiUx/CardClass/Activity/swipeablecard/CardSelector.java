package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard;

/**
 * What the digits given tell about a card: an Amex card has a 4-digit CVV, any other card 3.
 */
public class CardSelector {
    private final int mCvvLength;

    private CardSelector(int cvvLength) {
        mCvvLength = cvvLength;
    }

    public static CardSelector selectCard(String number) {
        boolean amex = number != null
                && CreditCardUtils.selectCardType(number.replace(" ", "")) == CreditCardUtils.CardType.AMEX_CARD;
        return new CardSelector(amex ? 4 : 3);
    }

    public int getCvvLength() {
        return mCvvLength;
    }
}
