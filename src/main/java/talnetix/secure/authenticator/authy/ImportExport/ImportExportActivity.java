/*
 * Backs up and restores authenticator tokens from a screen with export and import buttons, both
 * available only with a lifetime purchase or a subscription. Export requires media or storage
 * permission and at least one token. It turns every token into a JSON array, picks a timestamped
 * file name on a BackgroundTask thread, and writes the file to the public Downloads folder on the
 * UI thread. Import opens a system file picker, parses the chosen file as a JSON array, and posts
 * each element as a TokenCodeEvent on the app's event bus. Each outcome is reported with a
 * non-cancelable alert.
 */
package talnetix.secure.authenticator.authy.ImportExport;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsConstant;
import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.PurchaseActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenCodeEvent;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

public class ImportExportActivity extends Base_talnetix_Activity {
    private static final String TAG = "ImportExportActivity";

    RelativeLayout btnExportFile;
    RelativeLayout btnImportFile;
    ImageView ic_back;
    /**
     * Set by the export task's background step and read by its UI step; BackgroundTask's ordering
     * ensures the name exists before the write.
     */
    String timestampedFileName;
    String currentDbPath;          // full path of the current phone database
    String backupDbPath;           // full path of the backup file in the Downloads folder
    DatabaseService databaseService;

    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets content draw behind the status and navigation bars; the insets listener below then
        // pads the root layout so nothing sits under them.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emport_export);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            // Pads by the combined system bar and display cutout insets, and switches bar icons to
            // the dark variant meant for light bars.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        currentDbPath = DatabaseService.DATA_DIRECTORY_DATABASE.toString();
        // A fixed file name, so each copy to this path overwrites the previous backup.
        backupDbPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/authytokens.db";
        databaseService = new DatabaseService(this);

        initFindViewById();
        initData();


    }

    private void initFindViewById() {
        btnExportFile = findViewById(R.id.btnExportFile);
        btnImportFile = findViewById(R.id.btnImportFile);
        ic_back = findViewById(R.id.ic_back);
    }

    private void initData() {

        btnExportFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a lifetime purchase or subscription, the tap only opens the purchase
                // screen; the import button has the same check.
                if (!AdsConstant.isLifeTimePurchase() && !AdsConstant.isSubScribe()){
                    Intent intent = new Intent(getApplicationContext(), PurchaseActivity.class);
                    startActivity(intent);
                }else {
                    // When permission is missing, this tap only asks for it and exports nothing.
                    if (!checkMediaPermission()) {
                        requestMediaPermission();
                    } else {
                        // An empty token table ends in a toast, so no empty backup file is
                        // written.
                        if (!databaseService.receiveAllTokensFromDb().isEmpty()) {
                            exportTokenData();
                        } else {
                            Toast.makeText(ImportExportActivity.this, "There is no data for uploading", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
        btnImportFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AdsConstant.isLifeTimePurchase() && !AdsConstant.isSubScribe()){
                    Intent intent = new Intent(getApplicationContext(), PurchaseActivity.class);
                    startActivity(intent);
                }else {
                    // Accepts any file type, so parsing in onActivityResult is what rejects a
                    // wrong file. The result arrives there after the picker closes.
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.setType("*/*");
                    startActivityForResult(i, 100);
                }
            }
        });

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows a cancelable loading dialog, then reads the tokens and builds the JSON on the UI
     * thread. The task picks the file name off the UI thread and writes the file back on it, where
     * writeJsonToFile dismisses the dialog on success or failure.
     */
    private void exportTokenData() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_loding);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        List<TokenModel> tokensData = databaseService.receiveAllTokensFromDb();

        JSONArray jsonArray = convertOTPAuthUriListToJSON(tokensData);

        BackgroundTask task = new BackgroundTask(this) {
            @Override
            public void doInBackground() {
                Date currentDate = new Date();
                // Uses the yyyyMMdd_HHmmss pattern with the device locale, so names sort by time
                // and exports made in different seconds never share a name.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(currentDate);
                String fileName = "TALNETIX_Authenticator__" + timestamp + ".json";
                timestampedFileName = fileName;
            }

            @Override
            public void onPostExecute() {
                // Runs on the UI thread after the name is set. jsonArray was built before the task
                // started, so it reflects the tokens at the moment of the tap.
                writeJsonToFile(jsonArray, timestampedFileName, getApplicationContext(), dialog);

            }
        };
        task.execute();

    }


    /**
     * Copies the file at currentDbPath byte for byte to backupDbPath on a worker thread, behind a
     * spinner that can't be dismissed. If the source file does not exist, nothing is copied and no
     * message appears; only an exception sets failed and shows the error alert.
     */
    public void exportDataBase(String currentDbPath, String backupDbPath) {

        ProgressDialog pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.setMessage("Downloading");
        pd.show();
        BackgroundTask task = new BackgroundTask(this) {
            // Set on the worker thread and read in onPostExecute, which runs only after the copy
            // loop has returned.
            boolean failed;

            @Override
            public void doInBackground() {
                File currentDB = new File(currentDbPath);
                File backupDB = new File(backupDbPath);

                try {
                    if (currentDB.exists()) {
                        FileInputStream fis = new FileInputStream(currentDB);
                        FileOutputStream fos = new FileOutputStream(backupDB);
                        byte[] buf = new byte[1024];
                        int len;
                        // read returns -1 at end of file, which stops the loop. For a 4000-byte
                        // file, reads normally return 1024, 1024, 1024 and then 928 bytes.
                        while ((len = fis.read(buf)) > 0) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        fos.close();
                        fis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            }

            @Override
            public void onPostExecute() {
                pd.dismiss();
                if (failed) {
                    showDialog(ImportExportActivity.this, "Something went wrong, Please try again", "Export");
                }
            }
        };
        task.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Adds each TokenModel object to the array in the order the database service returns them. The
     * text form is produced only later, when the array is converted with toString.
     */
    private JSONArray convertOTPAuthUriListToJSON(List<TokenModel> otpAuthUriList) {
        JSONArray jsonArray = new JSONArray();
        for (TokenModel otpAuthUri : otpAuthUriList) {
            jsonArray.put(otpAuthUri);
        }
        return jsonArray;
    }

    /**
     * Writes the array's text to Downloads under fileName, replacing any file with that name, and
     * dismisses the loading dialog on both success and IOException before showing the result.
     * getBytes uses the platform's default charset.
     */
    private void writeJsonToFile(JSONArray jsonData, String fileName, Context context, Dialog dialog) {
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

            FileOutputStream fos = new FileOutputStream(file);
            fos.write(jsonData.toString().getBytes());
            fos.close();
            Log.e(TAG, "writeJsonToFile: " + file.getPath());
            dialog.dismiss();
            showDialog(this, "Data export successfully in to download folder", "Export");


        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismiss();
            showDialog(this, "Something went wrong, Please try again", "Export");
            Log.e(TAG, "writeJsonToFile: " + e.getMessage());

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no file, and nothing is imported.
        if (resultCode != RESULT_OK) {
            return;
        }
        ContentResolver cr = getContentResolver();
        try {
            // Opens the picked document through the content resolver, which reads content URIs
            // from any document provider, not only plain file paths.
            InputStream inputStream = cr.openInputStream(data.getData());

            // Lines are joined without their breaks. JSON allows this because raw line breaks may
            // only appear as whitespace between tokens. Try-with-resources closes the reader and
            // the stream beneath it.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                StringBuilder stringBuilder = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String jsonString = stringBuilder.toString();
                // A file that is not a JSON array throws a JSONException here, which the outer
                // catch turns into the error alert.
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is taken as a string and posted as a TokenCodeEvent. If a later
                    // element fails, the events for the earlier ones have already been posted when
                    // the error alert appears.
                    String tokenUri = jsonArray.getString(i);
                    TalnetixApp.getBus().post(new TokenCodeEvent(tokenUri));

                    Log.e(TAG, "onActivityResult for -===: " + i);

                }
                // Shown once, after every element has been posted.
                showDialog(this, "Data Import Successfully", "Import Successful");

                Log.e(TAG, "onActivityResult -===: " + jsonString.length());

            } catch (IOException e) {
                showDialog(this, "Data Import Error", "Import Error");
                Log.e(TAG, "IOException: " + e.getMessage());

                e.printStackTrace();
            }
        } catch (Exception e) {
            showDialog(this, "Data Import Error", "Import Error");
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Built non-cancelable, so only the Ok button, which cancels the alert, closes it. The
     * activity argument supplies the window it appears over.
     */
    public void showDialog(Activity activity, String msg, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setCancelable(false);

        builder.setNegativeButton(
                "Ok",
                (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * From API 33, READ_EXTERNAL_STORAGE no longer covers media files, so newer devices check
     * READ_MEDIA_IMAGES and older ones must hold both the read and the write storage permissions.
     */
    private boolean checkMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 33 or above
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        } else {
            // below 33
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The system shows the prompt and reports the answer asynchronously, so the export tap that
     * led here ends without writing anything.
     */
    private void requestMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 33 or above
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1); // last value 1 is requestCodeForMedia
        } else {
            // below 33
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1); // last value 1 is requestCodeForMedia
        }
    }
}
