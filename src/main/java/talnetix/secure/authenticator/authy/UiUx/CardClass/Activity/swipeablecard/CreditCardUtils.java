package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard;

// SKELETON: to be written in full
public class CreditCardUtils {
    public enum CardType {
        AMEX_CARD
    }

    public static CardType selectCardType(String number) { return null; }

    public static String handleCardNumber(String number) { return number; }

    public static String handleExpiration(String unformatted, String previous) { return unformatted; }
}
