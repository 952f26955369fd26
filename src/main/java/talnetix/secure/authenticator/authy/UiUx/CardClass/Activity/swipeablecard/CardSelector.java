package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard;

// SKELETON: to be written in full
public class CardSelector {
    public static CardSelector selectCard(String cvv) { return new CardSelector(); }

    public int getCvvLength() { return 3; }
}
