package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface;

/**
 * A token list that can show or hide its archived (hidden) tokens.
 */
public interface TokenHideOperationHandler {
    void onToggleHiddenItems(Boolean showHidden);
}
