/*
 * Callback contract for note creation, detail viewing and editing events.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Interface;

public interface CreateNotesListener {
    void onCreateNote();

    void onDetails();

    void onEditNote();
}
