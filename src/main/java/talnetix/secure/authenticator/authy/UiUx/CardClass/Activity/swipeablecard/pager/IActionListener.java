/*
 * Callbacks through which a card-entry fragment reports edited text and its completion.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.pager;

public interface IActionListener {

    void onEdit(CreditCardFragment creditCardFragment, String text);

    void onActionComplete(CreditCardFragment creditCardFragment);
}
