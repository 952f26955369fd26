package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard;

/**
 * Card number and expiry formatting for the card editor.
 */
public class CreditCardUtils {
    public enum CardType {
        AMEX_CARD, OTHER_CARD
    }

    /**
     * American Express numbers start with 34 or 37; every other number is grouped like a 16-digit card.
     */
    public static CardType selectCardType(String number) {
        if (number.startsWith("34") || number.startsWith("37")) {
            return CardType.AMEX_CARD;
        }
        return CardType.OTHER_CARD;
    }

    /**
     * Keeps the digits only and groups them 4-4-4-4, or 4-6-5 for Amex; digits past the last group
     * are dropped.
     */
    public static String handleCardNumber(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        int[] groups = selectCardType(digits) == CardType.AMEX_CARD ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4};
        StringBuilder formatted = new StringBuilder();
        int start = 0;
        for (int size : groups) {
            if (start >= digits.length()) {
                break;
            }
            int end = Math.min(start + size, digits.length());
            if (start > 0) {
                formatted.append(' ');
            }
            formatted.append(digits, start, end);
            start = end;
        }
        return formatted.toString();
    }

    /**
     * Joins month and year as MM/YY; the slash comes with the first year digit, and the year keeps
     * at most two digits.
     */
    public static String handleExpiration(String month, String year) {
        if (year.isEmpty()) {
            return month;
        }
        return month + "/" + year.substring(0, Math.min(2, year.length()));
    }
}
