package talnetix.secure.authenticator.authy.UiUx.NotesClass.Adapter;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Interface.NoteChangeListener;

// SKELETON: to be written in full
public class NoteActive_talnetix_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public NoteActive_talnetix_Adapter(Activity activity, List<ModelNote> list, DatabaseService databaseService, NoteChangeListener listener) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

    @Override
    public int getItemCount() { return 0; }
}
