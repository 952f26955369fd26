/*
 * Shows a list of services, each a plain list of strings, as rows with a logo, a heading and a
 * website line. Tapping a row logs an analytics event and opens the guide screen for that service.
 * Index 0 of an entry is the heading, index 1 the logo URL and index 2 the website text. filter
 * swaps in a new list and redraws, so callers can replace the shown rows with a subset.
 */
package talnetix.secure.authenticator.authy.Guidepackage.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import talnetix.secure.authenticator.authy.Guidepackage.Activity.GuideTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;

public class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.SocialListViewHolder> {
    Activity activity;
    /**
     * Each inner list is read at indexes 0, 1 and 2, so every entry needs at least three items.
     */
    ArrayList<ArrayList<String>> socialList;

    public SocialAdapter(Activity activity, ArrayList<ArrayList<String>> socialList) {
        this.activity = activity;
        this.socialList = socialList;
    }

    @Override
    public SocialListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.list_item_social_list, parent, false);
        return new SocialListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SocialListViewHolder holder, int position) {

        // Index 1 is compared directly, so it must be non-null. An empty string hides the logo,
        // and the else branch resets visibility on recycled rows.
        if (!socialList.get(position).get(1).equals("")) {
            holder.imgLogo.setVisibility(View.VISIBLE);
            Picasso.get().load(socialList.get(position).get(1)).into(holder.imgLogo);

        } else {
            holder.imgLogo.setVisibility(View.GONE);
        }

        // A null or empty heading or website is cleared to an empty string, so a recycled row
        // never keeps another entry's text.
        if (socialList.get(position).get(0) == null || socialList.get(position).get(0).equals("")) {
            holder.txtHeading.setText("");
        } else {
            holder.txtHeading.setText(socialList.get(position).get(0));

        }

        if (socialList.get(position).get(2) == null || socialList.get(position).get(2).equals("")) {
            holder.txtWebSite.setText("");
        } else {
            holder.txtWebSite.setText(socialList.get(position).get(2));

        }


        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is built from the heading, so the heading Mail gives
                // SocialList_Mail_clicked. Inside the anonymous listener, this.getClass() is the
                // listener class, not the adapter.
                TalnetixApp.getInstance().clickLogFirebaseEvent("19", this.getClass().getSimpleName(), "SocialList_" + socialList.get(position).get(0) + "_clicked");

                Intent intent = new Intent(activity, GuideTalnetixActivity.class);
                // The guide screen receives the heading string under the key heading.
                intent.putExtra("heading", socialList.get(position).get(0));
                activity.startActivity(intent);


            }
        });

    }

    /**
     * Copies filterList into a fresh list, so later changes to the caller's list don't reach the
     * adapter, then redraws every row because the whole set may differ.
     */
    public void filter(ArrayList<ArrayList<String>> filterList) {
        //add items to the list
        socialList = new ArrayList<>();
        socialList.addAll(filterList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return socialList.size();
    }

    public class SocialListViewHolder extends RecyclerView.ViewHolder {

        ImageView imgLogo;
        TextView txtHeading, txtWebSite;
        LinearLayout mainLayout;

        public SocialListViewHolder(View itemView) {
            super(itemView);

            imgLogo = itemView.findViewById(R.id.imgLogo);
            txtHeading = itemView.findViewById(R.id.txtHeading);
            txtWebSite = itemView.findViewById(R.id.txtWebSite);
            mainLayout = itemView.findViewById(R.id.mainLayout);

        }
    }
}
