/*
 * Contract for an object that can be told to take focus.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.pager;

public interface IFocus {

    void focus();
}
