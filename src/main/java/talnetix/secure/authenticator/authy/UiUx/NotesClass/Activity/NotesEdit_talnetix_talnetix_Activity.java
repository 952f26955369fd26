/*
 * Lets the user change the title and text of an existing note. onCreate enables edge-to-edge,
 * loads the note named by the "id" intent extra through DatabaseService and fills two EditTexts.
 * Two save controls then copy the edited text back into that same ModelNote and call updateNote
 * before closing. The save handlers use the databaseService field that getNote sets, so getNote
 * must run before any save. Each save first constructs a NoteWebsiteAesCrypt for this activity,
 * and exceptions from that step are only printed.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.ButterKnife;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.TalnetixUtils.NoteWebsiteAesCrypt;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Interface.CreateNotesListener;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;

public class NotesEdit_talnetix_talnetix_Activity extends Base_talnetix_Activity {

    DatabaseService databaseService;
    EditText edit_note_title;
    EditText edit_note_txt;
    CreateNotesListener createNotesListener;
    ModelNote note;

    public void setListener(CreateNotesListener createNotesListener) {
        this.createNotesListener = createNotesListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_edit);
        // The root layout is padded by the larger of the system bar and cutout insets on each
        // side, so the toolbar and fields stay uncovered; dark bar icons are requested on every
        // dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        edit_note_txt = findViewById(R.id.edit_note_txt);
        edit_note_title = findViewById(R.id.edit_note_title);

        // Errors while loading the banner are logged and ignored.
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, findViewById(R.id.ad_frame_layout));
        } catch (Exception exception) {
            Log.e("============", "Show_Inter: " + exception.getMessage() );
        }

        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        ButterKnife.bind(this);


        // Loaded before setData and before any save handler can run, since both read note.
        note = getNote();

        setData();

        findViewById(R.id.imgSaveToken).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NoteWebsiteAesCrypt is constructed in its own try, so a failure there is printed
                // and the save still goes ahead.
                try {
                    new NoteWebsiteAesCrypt(NotesEdit_talnetix_talnetix_Activity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If any step throws, for example updateNote, the stack trace is printed and
                // onBackPressed is skipped, so the user stays on the screen with their edits.
                try {

                    // The loaded note object is changed in place rather than replaced, so it keeps
                    // whatever identity getNote gave it when passed to updateNote.
                    note.setText(getNoteText());
                    note.setTitle(getNoteTitle());
                    databaseService.updateNote(note);
                    NotesEdit_talnetix_talnetix_Activity.this.onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotesEdit_talnetix_talnetix_Activity.this.onBackPressed();
            }
        });

        // Mirrors the imgSaveToken handler step for step, so the two should change together.
        findViewById(R.id.btn_edit_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    new NoteWebsiteAesCrypt(NotesEdit_talnetix_talnetix_Activity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    note.setText(getNoteText());
                    note.setTitle(getNoteTitle());

                    databaseService.updateNote(note);
                    NotesEdit_talnetix_talnetix_Activity.this.onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private ModelNote getNote() {
        databaseService = new DatabaseService(this);
        // A missing "id" extra falls back to 0.
        return databaseService.getNote(getIntent().getIntExtra("id", 0));
    }

    private void setData() {
        // The fields are pre-filled, so saving without any edits writes the original values back.
        edit_note_title.setText(note.getTitle());
        edit_note_txt.setText(note.getText());
    }

    /**
     * Reads the current field text on each call; both save handlers use it.
     */
    public String getNoteTitle() {
        return edit_note_title.getText().toString();
    }



    public String getNoteText() {
        return edit_note_txt.getText().toString();
    }


}
