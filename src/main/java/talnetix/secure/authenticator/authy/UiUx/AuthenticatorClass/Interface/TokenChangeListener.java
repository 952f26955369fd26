package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface;

import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

/**
 * Implemented by the token lists: stores, deletes or shares a token for the adapters.
 */
public interface TokenChangeListener {
    void tokenSaved(TokenModel token);

    void tokenDelete(TokenModel token);

    void tokenShare(TokenModel token);
}
