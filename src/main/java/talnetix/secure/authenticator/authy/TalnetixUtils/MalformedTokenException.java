package talnetix.secure.authenticator.authy.TalnetixUtils;

// SKELETON: to be written in full
public class MalformedTokenException extends Exception {
}
