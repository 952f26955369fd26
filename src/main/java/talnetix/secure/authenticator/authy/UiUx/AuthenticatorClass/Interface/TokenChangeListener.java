package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface;

import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

// SKELETON: to be written in full
public interface TokenChangeListener {
    void tokenSaved(TokenModel token);

    void tokenDelete(TokenModel token);

    void tokenShare(TokenModel token);
}
