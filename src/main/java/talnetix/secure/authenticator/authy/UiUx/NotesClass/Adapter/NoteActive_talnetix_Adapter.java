/*
 * Binds a shared List of ModelNote to list_item_active_notes rows. Open and edit pass the note's
 * id under "id" to the details or edit activity. Archive delegates to
 * NoteChangeListener.noteArchive with the note and its current position. The constructor keeps the
 * caller's list reference, so the caller, the listener and this adapter share it, and any change
 * must be followed by a notify call.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Activity.NotesDetails_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Activity.NotesEdit_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Interface.NoteChangeListener;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;

/**
 * Lists active notes. A tap opens the note, edit opens the editor, and archive is handed to the
 * NoteChangeListener, which stores the change and takes the row out of this list.
 */
public class NoteActive_talnetix_Adapter extends RecyclerView.Adapter<NoteActive_talnetix_Adapter.ViewHolder> {

    Activity activity;
    DatabaseService databaseService;
    List<ModelNote> modelNotes;
    NoteChangeListener noteChangeListener;

    public NoteActive_talnetix_Adapter(Activity activity, List<ModelNote> modelNotes, DatabaseService databaseService, NoteChangeListener noteChangeListener) {
        this.activity = activity;
        this.modelNotes = modelNotes;
        this.databaseService = databaseService;
        this.noteChangeListener = noteChangeListener;
    }

    @Override
    public NoteActive_talnetix_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_active_notes, parent, false);
        return new NoteActive_talnetix_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoteActive_talnetix_Adapter.ViewHolder viewHolder, int position) {
        // This position is valid only during binding; the click handlers below read the holder's
        // position again when tapped.
        ModelNote talnetix = modelNotes.get(position);
        viewHolder.text_note_title.setText(talnetix.getTitle());
        viewHolder.text_note_description.setText(talnetix.getText());

        // Listeners are set again on every bind, replacing those left from the row the holder
        // showed before.
        viewHolder.layout_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, NotesDetails_talnetix_talnetix_Activity.class);
                intent.putExtra("id", modelNotes.get(viewHolder.getAdapterPosition()).getId());
                activity.startActivity(intent);
            }
        });
        viewHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor gets the same "id" extra as the details screen, so both screens
                // identify the note the same way.
                Intent intent = new Intent(activity, NotesEdit_talnetix_talnetix_Activity.class);
                intent.putExtra("id", modelNotes.get(viewHolder.getAdapterPosition()).getId());
                activity.startActivity(intent);
            }
        });
        viewHolder.btn_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, because earlier removals shift rows.
                int adapterPosition = viewHolder.getAdapterPosition();
                // NO_POSITION is -1 and is returned for a row whose removal is under way; using it
                // as an index would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener gets the note together with the index that note occupies in the
                // shared list right now.
                noteChangeListener.noteArchive(modelNotes.get(adapterPosition), adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so a change to it shows on screen only after a
        // notify call.
        return modelNotes.size();
    }

    /**
     * Holds the views of list_item_active_notes, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_notes;
        LinearLayout btn_edit, btn_archive;
        TextView text_note_title, text_note_description;

        public ViewHolder(View view) {
            super(view);
            // Edit and archive are LinearLayouts used as buttons. Their ids must exist in
            // list_item_active_notes, or findViewById returns null and the bind fails.
            layout_notes = view.findViewById(R.id.layout_notes);
            btn_edit = view.findViewById(R.id.button_edit);
            btn_archive = view.findViewById(R.id.button_archive);
            text_note_title = view.findViewById(R.id.text_note_title);
            text_note_description = view.findViewById(R.id.text_note_description);
        }
    }
}
