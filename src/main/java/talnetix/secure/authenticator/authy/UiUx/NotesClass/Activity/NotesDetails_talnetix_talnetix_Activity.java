/*
 * Shows one stored note as read-only text. onCreate loads the note whose id arrives in the "id"
 * intent extra, then copies its title and text into two TextViews. A banner ad and a screen event
 * are set up along the way, and the toolbar back control closes the screen. setListener only
 * stores a listener.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Interface.CreateNotesListener;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;

public class NotesDetails_talnetix_talnetix_Activity extends Base_talnetix_Activity {

    CreateNotesListener createNotesListener;
    int notesId;
    ModelNote note;
    DatabaseService databaseService;
    TextView txt_note_desc,txt_notes_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_details);

        // The views are looked up right after the content view is set, so that setData can fill
        // them.
        txt_note_desc = findViewById(R.id.txt_note_desc);
        txt_notes_title = findViewById(R.id.txt_notes_title);

        // Banner failures are logged and do not stop the note from loading.
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, findViewById(R.id.ad_frame_layout));
        } catch (Exception exception) {
            Log.e("============", "Show_Inter: " + exception.getMessage() );
        }

        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        ButterKnife.bind(this);

        // Must run before setData, which reads note without a null check.
        note = getNote();

        setData();

        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotesDetails_talnetix_talnetix_Activity.this.onBackPressed();
            }
        });
    }

    private ModelNote getNote() {
        // Without an "id" extra the lookup uses 0; what getNote returns for that id depends on
        // DatabaseService.
        notesId = getIntent().getIntExtra("id", 0);
        // Kept in a field, so the service lives on after this lookup.
        databaseService = new DatabaseService(NotesDetails_talnetix_talnetix_Activity.this);
        return databaseService.getNote(notesId);
    }
    private void setData() {
        // Title and text are shown exactly as stored.
        txt_notes_title.setText(note.getTitle());
        txt_note_desc.setText(note.getText());
    }

    public void setListener(CreateNotesListener createNotesListener) {
        this.createNotesListener = createNotesListener;
    }
}
