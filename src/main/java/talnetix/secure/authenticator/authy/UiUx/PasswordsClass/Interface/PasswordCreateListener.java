/*
 * Declares three no-argument callbacks that an implementer receives for edit, create and details
 * actions.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Interface;

public interface PasswordCreateListener {
    void onEditWebsite();

    void onCreateWebsite();

    void onDetails();
}
