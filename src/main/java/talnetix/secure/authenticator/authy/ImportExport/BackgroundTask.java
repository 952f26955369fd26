/*
 * Runs a subclass's doInBackground on a new thread, then posts onPostExecute to the given
 * activity's UI thread, so the first step always finishes before the second starts. Each execute
 * call starts a fresh thread and nothing cancels it. If doInBackground throws, the thread ends and
 * onPostExecute never runs.
 */
package talnetix.secure.authenticator.authy.ImportExport;

import android.app.Activity;
import android.util.Log;

public abstract class BackgroundTask {
    private Activity activity;
    int count = 1;
    public BackgroundTask(Activity activity) {
        this.activity = activity;
        count=1;
    }
    public abstract void doInBackground();
    public abstract void onPostExecute();

    private void startBackground() {

        new Thread(new Runnable() {
            public void run() {
                Log.d("Count  -:", "count doInBackground:- "+count );
                doInBackground();
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        onPostExecute();
                        Log.d("Count -:", "count onPostExecute:- "+count);
                    }
                });
            }
        }).start();
    }
    public void execute(){
        startBackground();
    }
}
