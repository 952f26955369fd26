package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity;

// SKELETON: to be written in full
public class BarcodeScan_talnetix_talnetix_Activity extends Base_talnetix_Activity {
}
