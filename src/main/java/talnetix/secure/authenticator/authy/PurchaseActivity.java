package talnetix.secure.authenticator.authy;

import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;

// SKELETON: to be written in full
public class PurchaseActivity extends Base_talnetix_Activity {
}
