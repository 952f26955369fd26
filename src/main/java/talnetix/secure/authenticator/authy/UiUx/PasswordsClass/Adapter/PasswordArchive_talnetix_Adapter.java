/*
 * Counterpart of the active list for archived entries, bound from a caller-supplied list that is
 * kept by reference. Restoring sets archive to false, saves the entry with updateWebsite and drops
 * its row. Deleting goes through websiteDelete, which opens a confirmation dialog; only its
 * positive button calls deleteWebsite and removes the row.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

/**
 * Lists archived website logins. A row can be restored to active, or deleted after a
 * confirmation.
 */
public class PasswordArchive_talnetix_Adapter extends RecyclerView.Adapter<PasswordArchive_talnetix_Adapter.ViewHolder> {

    Activity activity;
    DatabaseService databaseService;
    List<ModelPassword> websiteList;

    public PasswordArchive_talnetix_Adapter(Activity activity, List<ModelPassword> websiteList, DatabaseService databaseService) {
        this.activity = activity;
        this.websiteList = websiteList;
        this.databaseService = databaseService;
    }

    @Override
    public PasswordArchive_talnetix_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the archive layout, whose buttons are button_active and btn_delete rather than
        // the active list's edit and archive buttons.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_archive_passowrds, parent, false);
        return new PasswordArchive_talnetix_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PasswordArchive_talnetix_Adapter.ViewHolder viewHolder, int position) {
        ModelPassword website = websiteList.get(position);
        viewHolder.txt_name.setText(website.getName());
        viewHolder.txt_login.setText(website.getLogin());

        viewHolder.btn_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the button is clicked. NO_POSITION (-1) means the row
                // is being removed or is not laid out, and get(-1) would throw.
                int index = viewHolder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                ModelPassword model = websiteList.get(index);
                model.setArchive(false);
                // The entry is saved before its row leaves the list, so a throwing updateWebsite
                // leaves the row shown.
                databaseService.updateWebsite(model);
                websiteList.remove(index);
                // Removing index 0 of two rows moves the former index 1 to index 0 and leaves
                // getItemCount at 1.
                notifyItemRemoved(index);
            }
        });
        viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken at the tap and handed to websiteDelete, whose dialog
                // listener keeps it until the user answers.
                websiteDelete(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Asks first; only "Delete" removes the entry from the database and the list.
     */
    public void websiteDelete(int position) {
        // The activity is the dialog's context, because an AlertDialog needs an activity window
        // and theme. The negative button has a null listener, so Cancel only dismisses the dialog
        // and leaves the database and the list unchanged.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.delete_website)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only on the positive button. The model is deleted from the database
                        // first, then its row is removed and the RecyclerView is told about that
                        // single index.
                        databaseService.deleteWebsite(websiteList.get(position));
                        websiteList.remove(position);
                        notifyItemRemoved(position);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public int getItemCount() {
        return websiteList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_login;
        ImageView btn_active, btn_delete;

        public ViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.text_website_name);
            txt_login = view.findViewById(R.id.txt_username);
            btn_active = view.findViewById(R.id.button_active);
            btn_delete = view.findViewById(R.id.btn_delete);
        }
    }
}
