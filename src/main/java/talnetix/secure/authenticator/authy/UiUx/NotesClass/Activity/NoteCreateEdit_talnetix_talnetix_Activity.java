/*
 * Collects a title and description for a new note and stores it through DatabaseService. onCreate
 * sets up edge-to-edge inset handling, loads a banner ad, logs a screen event, and wires a back
 * button plus two save controls that run the same check, save and close sequence. Saving goes
 * through addNote, which builds an unarchived ModelNote and passes it to a fresh DatabaseService.
 * The activity then closes through onBackPressed and counts a navigation for ads.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.ButterKnife;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Interface.CreateNotesListener;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;

public class NoteCreateEdit_talnetix_talnetix_Activity extends Base_talnetix_Activity {

    RelativeLayout btn_create_notes;
    /**
     * Set only through setListener.
     */
    CreateNotesListener createNotesListener;
    EditText notes_description, notes_title;

    /**
     * Replaces any previously stored listener, and passing null clears it.
     */
    public void setListener(CreateNotesListener createNotesListener) {
        this.createNotesListener = createNotesListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge lets content draw under the system bars, so the insets listener below pads
        // the root view back inside them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_notes_create_edit);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            // Asking for both inset types gives the larger value on each side; for example, a 63px
            // status bar and an 80px top cutout give 80px of top padding.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Light appearance requests dark status and navigation bar icons, and it is reapplied
            // every time insets are dispatched.
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });

        // Any failure while loading the banner is logged, and the screen carries on without it.
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, findViewById(R.id.ad_frame_layout));
        } catch (Exception exception) {
            Log.e("============", "Show_Inter: " + exception.getMessage() );
        }

        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        ButterKnife.bind(this);

        notes_description = findViewById(R.id.notes_description);
        notes_title = findViewById(R.id.notes_title);
        btn_create_notes = findViewById(R.id.btn_create_notes);

        findViewById(R.id.imgSaveToken).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty. TextUtils.isEmpty treats only zero-length text as
                // empty, so a title of a single space passes.
                if (!TextUtils.isEmpty(notes_title.getText().toString()) && !TextUtils.isEmpty(notes_description.getText().toString())) {
                    String title = notes_title.getText().toString();
                    String text = notes_description.getText().toString();
                    // Saving comes before closing, so the note is stored even though the activity
                    // is finishing.
                    addNote(title, text);
                    onBackPressed();
                    // Navigation counting runs last, and any exception from it is ignored.
                    try {
                        LaunchTalnetixActivity.admobAdsClass.Navigation_Count(NoteCreateEdit_talnetix_talnetix_Activity.this);
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(NoteCreateEdit_talnetix_talnetix_Activity.this, "Enter Valid Details!!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same validation and save sequence as the imgSaveToken handler; the two must be kept in
        // step if either one changes.
        btn_create_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(notes_title.getText().toString()) && !TextUtils.isEmpty(notes_description.getText().toString())) {
                    String title = notes_title.getText().toString();
                    String text = notes_description.getText().toString();
                    addNote(title, text);
                    onBackPressed();
                    try {
                        LaunchTalnetixActivity.admobAdsClass.Navigation_Count(NoteCreateEdit_talnetix_talnetix_Activity.this);
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(NoteCreateEdit_talnetix_talnetix_Activity.this, "Enter Valid Details!!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoteCreateEdit_talnetix_talnetix_Activity.this.onBackPressed();
            }
        });
    }

    /**
     * New notes are always stored unarchived.
     */
    public void addNote(String title, String text) {
        // Title and text are stored exactly as typed, without trimming.
        ModelNote modelNote = new ModelNote();
        modelNote.setText(text);
        modelNote.setTitle(title);
        modelNote.setArchive(false);

        // Each save opens its own DatabaseService bound to this activity.
        new DatabaseService(this).addNote(modelNote);
    }
}
