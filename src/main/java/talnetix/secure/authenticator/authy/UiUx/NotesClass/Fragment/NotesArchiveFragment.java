/*
 * Shows archived notes in a vertical RecyclerView, reloading them from the database into a fresh
 * list and adapter on every onResume. There is no create button, and the adapter gets no change
 * listener, so this fragment handles no archive or unarchive callbacks itself.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Adapter.NoteArchive_talnetix_Adapter;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;

public class NotesArchiveFragment extends Fragment {
    RecyclerView notes_list;
    RelativeLayout no_notes_layout;

    RecyclerView.Adapter adapter;

    AdsDetailSaved adsDetailSaved;

    List<ModelNote> modelNotes = new ArrayList<>();
    DatabaseService databaseService;
    
    public NotesArchiveFragment() {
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
        View rootView = inflater.inflate(R.layout.fragment_notes_archive, container, false);

        adsDetailSaved = new AdsDetailSaved(getContext());
        initFindViewById(rootView);
        initData();
        return rootView;
    }

    /**
     * Left empty; no listeners are set up for this page.
     */
    private void initData() {

    }

    private void initFindViewById( View v) {
        notes_list = v.findViewById(R.id.notes_list);
        no_notes_layout = v.findViewById(R.id.no_notes_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        notes_list.setLayoutManager(layoutManager);
        notes_list.setHasFixedSize(true);
    }




    /**
     * Like the active fragment, returns a new instance with an empty argument bundle, not the
     * receiver.
     */
    public NotesArchiveFragment init() {
        NotesArchiveFragment f = new NotesArchiveFragment();

        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    private void getNotes() {
        modelNotes.clear();
        databaseService = new DatabaseService(getActivity());
        modelNotes = databaseService.getAllArchiveNotes();

        // Writes the same "Login" key as the active fragment, so whichever of the two last ran
        // getNotes decides the stored value. For example, with active notes present but no
        // archived ones, the value is false if this page resumed last.
        if (modelNotes.size() == 0) {
            adsDetailSaved.savedBooleanSharedPreferences("Login", false);
            no_notes_layout.setVisibility(View.VISIBLE);
        } else {
            adsDetailSaved.savedBooleanSharedPreferences("Login", true);
            no_notes_layout.setVisibility(View.GONE);
        }
        // This adapter takes only the list and the database service, with no NoteChangeListener.
        adapter = new NoteArchive_talnetix_Adapter(getActivity(), modelNotes, databaseService);
        notes_list.setAdapter(adapter);
    }
}
