/*
 * Shows the active (unarchived) notes in a vertical RecyclerView and opens the note editor from a
 * floating button. Views are bound once in onCreateView. The list, adapter and DatabaseService are
 * rebuilt from the database on every onResume, so a note added in the editor shows up on return.
 * The fragment passes itself to the adapter as its NoteChangeListener, and an archive action
 * updates the stored note and drops its row. noteArchive relies on the databaseService and list
 * set by the most recent getNotes call.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Activity.NoteCreateEdit_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Adapter.NoteActive_talnetix_Adapter;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Interface.NoteChangeListener;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;

public class NotesActiveFragment extends Fragment implements NoteChangeListener {
    FloatingActionButton btn_create_note;
    RecyclerView notes_list;
    RelativeLayout no_notes_layout;
    RecyclerView.Adapter adapter;

    AdsDetailSaved adsDetailSaved;

    /**
     * Replaced by a fresh list on each getNotes; noteArchive removes from whichever list the
     * current adapter was given.
     */
    List<ModelNote> modelNotes = new ArrayList<>();
    DatabaseService databaseService;
    
    public NotesActiveFragment() {
    }


    @Override
    public void onResume() {
        super.onResume();
        getNotes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        View rootView = inflater.inflate(R.layout.fragment_notes_active, container, false);

        adsDetailSaved = new AdsDetailSaved(getContext());
        initFindViewById(rootView);
        initData();
        return rootView;
    }

    private void initData() {
        btn_create_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), NoteCreateEdit_talnetix_talnetix_Activity.class);
                i.putExtra("type", "create");
                startActivity(i);
                // Failures from the navigation counter are swallowed; the editor activity has
                // already been started above.
                try {
                    LaunchTalnetixActivity.admobAdsClass.Navigation_Count(getActivity());
                } catch (Exception ignored) {

                }

            }
        });
    }

    private void initFindViewById( View v) {
        btn_create_note = v.findViewById(R.id.btn_create_note);
        notes_list = v.findViewById(R.id.notes_list);
        no_notes_layout = v.findViewById(R.id.no_notes_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        notes_list.setLayoutManager(layoutManager);
        notes_list.setHasFixedSize(true);
    }




    /**
     * Returns a new instance with an empty argument bundle rather than this one; the receiver is
     * only used to reach the factory.
     */
    public NotesActiveFragment init() {
        NotesActiveFragment f = new NotesActiveFragment();

        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    private void getNotes() {
        // Empties the list the previous adapter holds before the field is pointed at the new
        // database result.
        modelNotes.clear();
        databaseService = new DatabaseService(getActivity());
        modelNotes = databaseService.getAllActiveNotes();

        // Writes the "Login" preference as false when there are no active notes and true
        // otherwise, and toggles the empty-state layout to match.
        if (modelNotes.size() == 0) {
            adsDetailSaved.savedBooleanSharedPreferences("Login", false);
            no_notes_layout.setVisibility(View.VISIBLE);
        } else {
            adsDetailSaved.savedBooleanSharedPreferences("Login", true);
            no_notes_layout.setVisibility(View.GONE);
        }
        // A new adapter is made on each resume, sharing modelNotes and databaseService and taking
        // this fragment as its change listener.
        adapter = new NoteActive_talnetix_Adapter(getActivity(), modelNotes, databaseService , this);
        notes_list.setAdapter(adapter);
    }


    @Override
    public void noteArchive(ModelNote modelNote, int position) {
        modelNote.setArchive(true);
        databaseService.updateNote(modelNote);
        modelNotes.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void noteUnArchive(ModelNote modelNote) {

    }
}
