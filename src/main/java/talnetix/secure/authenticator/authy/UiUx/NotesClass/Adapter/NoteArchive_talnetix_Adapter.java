/*
 * Binds a shared List of archived ModelNote to list_item_archive_notes rows and edits that list
 * directly. Restore clears the archive flag, saves the note with DatabaseService.updateNote, then
 * removes the row. Delete opens notesDelete, which removes the note from the database and from the
 * list only when "yes" is tapped. Each change removes the entry from modelNotes before calling
 * notifyItemRemoved, so getItemCount already shows the new size when RecyclerView asks.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;

/**
 * Lists archived notes. A row can be restored to active, or deleted after a confirmation sheet.
 */
public class NoteArchive_talnetix_Adapter extends RecyclerView.Adapter<NoteArchive_talnetix_Adapter.ViewHolder> {

    Activity activity;
    DatabaseService databaseService;
    List<ModelNote> modelNotes;

    public NoteArchive_talnetix_Adapter(Activity activity, List<ModelNote> modelNotes, DatabaseService databaseService) {
        this.activity = activity;
        this.modelNotes = modelNotes;
        this.databaseService = databaseService;
    }

    @Override
    public NoteArchive_talnetix_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_archive_notes, parent, false);
        return new NoteArchive_talnetix_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoteArchive_talnetix_Adapter.ViewHolder viewHolder, int position) {
        // Listeners are replaced on each bind, and the restore handler reads the holder's position
        // when tapped rather than using this one.
        ModelNote talnetix = modelNotes.get(position);
        viewHolder.text_note_title.setText(talnetix.getTitle());
        viewHolder.text_note_description.setText(talnetix.getText());

        viewHolder.btn_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear the flag, save, then remove the row. A row already being removed has no
                // position and is left alone.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The note object in the list is changed in place, so its flag is already false
                // when updateNote stores it.
                ModelNote ken = modelNotes.get(viewHolder.getAdapterPosition());
                ken.setArchive(false);
                databaseService.updateNote(ken);
                // Removing the entry before notifying keeps the list size and the adapter's count
                // in agreement.
                modelNotes.remove(viewHolder.getAdapterPosition());
                notifyItemRemoved(viewHolder.getAdapterPosition());
            }
        });
        viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the button is tapped and fixed inside the sheet's
                // "yes" handler; it is not read again when "yes" is pressed.
                notesDelete(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Confirmation sheet. Only "yes" deletes; "no" just dismisses.
     */
    public void notesDelete(int position) {
        // A new sheet is built for each request and reuses the delete-token layout with its linNo
        // and linYes buttons.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.dialog_delete_token);
        LinearLayout linNo = bottomSheetDialog.findViewById(R.id.linNo);
        linNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        LinearLayout linYes = bottomSheetDialog.findViewById(R.id.linYes);
        linYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The note at the captured position is deleted from the database first, then
                // dropped from the list; RecyclerView is told next, and the sheet is dismissed
                // last.
                databaseService.deleteNote(modelNotes.get(position));
                modelNotes.remove(position);
                notifyItemRemoved(position);
                bottomSheetDialog.dismiss();
            }
        });
        // show() returns at once; nothing is removed until one of the button handlers runs.
        bottomSheetDialog.show();
    }

    @Override
    public int getItemCount() {
        return modelNotes.size();
    }

    /**
     * Holds the views of list_item_archive_notes, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout btn_active, btn_delete;
        TextView text_note_title, text_note_description;

        /**
         * The ids come from list_item_archive_notes. The delete control uses the id btn_delete,
         * while restore uses button_active.
         */
        public ViewHolder(View view) {
            super(view);
            btn_active = view.findViewById(R.id.button_active);
            btn_delete = view.findViewById(R.id.btn_delete);
            text_note_title = view.findViewById(R.id.text_note_title);
            text_note_description = view.findViewById(R.id.text_note_description);
        }
    }
}
