/*
 * Callbacks for archiving a note, with its adapter position, and for unarchiving one.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Interface;

import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;

public interface NoteChangeListener {
    void noteArchive(ModelNote modelNote, int adapterPosition);
    void noteUnArchive(ModelNote modelNote);
}
