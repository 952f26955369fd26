/*
 * Binds each ModelPassword of a caller-supplied list to a row that shows its name and login, and
 * wires three row actions. Display and edit both go through openWith, which sends only the entry's
 * id to the next screen. Archiving sets the model's flag, writes it through
 * DatabaseService.updateWebsite, then removes it from the list and tells the RecyclerView which
 * single row went away. The list is the caller's own object, not a copy, so these removals change
 * it as well.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Activity.PasswordDisplay_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Activity.PasswordEdit_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

/**
 * Lists active website logins. A tap opens the entry, the edit action opens its edit screen, and
 * archiving saves the change and takes the row out of this list.
 */
public class PasswordActive_talnetix_Adapter extends RecyclerView.Adapter<PasswordActive_talnetix_Adapter.ViewHolder> {

    Activity activity;
    DatabaseService databaseService;
    List<ModelPassword> websiteList;

    public PasswordActive_talnetix_Adapter(Activity activity, List<ModelPassword> websiteList, DatabaseService databaseService) {
        this.activity = activity;
        this.websiteList = websiteList;
        this.databaseService = databaseService;
    }

    @Override
    public PasswordActive_talnetix_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached (false), so it gets the
        // RecyclerView's layout params while the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_active_websites, parent, false);
        return new PasswordActive_talnetix_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PasswordActive_talnetix_Adapter.ViewHolder viewHolder, int position) {
        ModelPassword website = websiteList.get(position);
        viewHolder.txt_name.setText(website.getName());
        viewHolder.txt_login.setText(website.getLogin());

        // Listeners are set again on every bind and read the holder's position only when clicked,
        // so a recycled holder never acts on the entry it showed before.
        viewHolder.layout_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWith(PasswordDisplay_talnetix_talnetix_Activity.class, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWith(PasswordEdit_talnetix_talnetix_Activity.class, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.btn_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, because earlier removals shift rows.
                int index = viewHolder.getAdapterPosition();
                // NO_POSITION (-1) is reported while the row is being removed or is not yet laid
                // out; without this check websiteList.get(-1) would throw.
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                ModelPassword model = websiteList.get(index);
                model.setArchive(true);
                // The database write comes before the list removal, so if updateWebsite throws,
                // the row stays on screen.
                databaseService.updateWebsite(model);
                websiteList.remove(index);
                // Only this row is removed and the ones below shift up: archiving index 1 of three
                // rows leaves the old index 2 at index 1, and getItemCount becomes 2.
                notifyItemRemoved(index);
            }
        });
    }

    /**
     * index must be a current adapter position; the started screen receives the entry's id under
     * the "id" extra, not the model.
     */
    private void openWith(Class<?> screen, int index) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("id", websiteList.get(index).getId());
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Reads the live list, which is why each removal changes the list before calling
        // notifyItemRemoved.
        return websiteList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_website;
        TextView txt_name, txt_login;
        ImageView btn_edit, btn_archive;

        public ViewHolder(View view) {
            super(view);
            layout_website = view.findViewById(R.id.layout_website);
            txt_name = view.findViewById(R.id.text_website_name);
            txt_login = view.findViewById(R.id.txt_username);
            btn_edit = view.findViewById(R.id.button_edit);
            btn_archive = view.findViewById(R.id.button_archive);
        }
    }
}
