package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface;

import android.content.Context;

import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

/**
 * The actions of a token row's buttons, handled by the row's adapter.
 */
public interface TokenCreateActionListener {
    void onNewHOTPRequested(TokenModel token);

    void setArchiveState(TokenModel token, int position, boolean archive);

    void copyToClipboard(TokenModel token, int position);

    void confirmDelete(Context context, TokenModel token, int position);

    void share(Context context, TokenModel token, int position);
}
