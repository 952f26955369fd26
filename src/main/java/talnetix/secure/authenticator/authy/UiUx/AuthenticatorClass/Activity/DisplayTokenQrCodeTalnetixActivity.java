package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity;

// SKELETON: to be written in full
public class DisplayTokenQrCodeTalnetixActivity extends Base_talnetix_Activity {
}
