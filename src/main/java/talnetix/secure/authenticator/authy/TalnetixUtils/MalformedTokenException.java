package talnetix.secure.authenticator.authy.TalnetixUtils;

/**
 * Thrown when an otpauth URI cannot be read as a token.
 */
public class MalformedTokenException extends Exception {
    public MalformedTokenException(String message) {
        super(message);
    }
}
