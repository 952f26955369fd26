package talnetix.secure.authenticator.authy.onBoardingTalnetix;

import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;

// SKELETON: to be written in full
public class OnBoardingOne extends Base_talnetix_Activity {
}
