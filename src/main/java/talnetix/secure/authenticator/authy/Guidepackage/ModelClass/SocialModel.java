package talnetix.secure.authenticator.authy.Guidepackage.ModelClass;

// SKELETON: to be written in full
public class SocialModel {
}
