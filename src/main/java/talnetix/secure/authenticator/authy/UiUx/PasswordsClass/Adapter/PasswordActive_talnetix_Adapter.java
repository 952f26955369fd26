package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Adapter;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

// SKELETON: to be written in full
public class PasswordActive_talnetix_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PasswordActive_talnetix_Adapter(Activity activity, List<ModelPassword> list, DatabaseService databaseService) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

    @Override
    public int getItemCount() { return 0; }
}
