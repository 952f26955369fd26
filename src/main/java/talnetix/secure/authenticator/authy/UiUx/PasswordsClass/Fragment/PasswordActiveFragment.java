/*
 * Shows the active password entries from DatabaseService in a one-column RecyclerView, with an
 * empty-state layout when there are none and a floating button that opens the create screen.
 * onCreateView binds the views and the service. initData then does a first load, records whether
 * the list is empty, and sets up the layout manager and button. onResume reloads from the database
 * and installs a fresh adapter each time, so changes made on other screens appear when the user
 * comes back.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Activity.PasswordCreate_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Adapter.PasswordActive_talnetix_Adapter;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

public class PasswordActiveFragment extends Fragment {

    FloatingActionButton btn_add_website;
    RecyclerView website_listView;
    RelativeLayout no_website_layout;

    /**
     * Each load replaces this list rather than refilling it, so the adapter always holds the
     * latest list returned by the service.
     */
    List<ModelPassword> websiteList = new ArrayList<>();

    RecyclerView.Adapter adapter;
    DatabaseService databaseService;
    AdsDetailSaved adsDetailSaved;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TalnetixApp.getInstance().LogFirebaseEvent(this.getClass().getSimpleName());
        View view = inflater.inflate(R.layout.fragment_password_active, container, false);

        // This is created before initData, which writes to it.
        adsDetailSaved = new AdsDetailSaved(getContext());

        // The views and databaseService must be set before initData, which uses both.
        initFindViewById(view);
        initData();
        return view;
    }

    private void initFindViewById(View view) {
        btn_add_website = view.findViewById(R.id.btn_add_website);
        website_listView = view.findViewById(R.id.website_listView);
        no_website_layout = view.findViewById(R.id.no_website_layout);
        // The service is bound to the host activity, and getWebsiteFromDatabase and initData both
        // reuse this instance.
        databaseService = new DatabaseService(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        getWebsiteFromDatabase();
    }

    private void getWebsiteFromDatabase() {
        // The old list is cleared and then swapped for the service's new list. A new adapter is
        // built rather than notifying the old one, so the view always reflects the current query.
        websiteList.clear();
        websiteList = databaseService.getActivePassword();
        if (websiteList.size() == 0) {
            no_website_layout.setVisibility(View.VISIBLE);
        } else {
            no_website_layout.setVisibility(View.GONE);
        }
        adapter = new PasswordActive_talnetix_Adapter(getActivity(), websiteList, databaseService);
        website_listView.setAdapter(adapter);
    }

    /**
     * Builds a separate new instance with an empty arguments bundle. It reads nothing from the
     * fragment it is called on.
     */
    public PasswordActiveFragment initWebsite() {
        PasswordActiveFragment fragmentWebsite = new PasswordActiveFragment();
        Bundle args = new Bundle();
        fragmentWebsite.setArguments(args);
        return fragmentWebsite;
    }

    private void initData() {
        // Stores false under the "Login" preference key when there are no active entries and true
        // otherwise. The archive fragment writes the same key, so its last value comes from
        // whichever fragment ran initData most recently.
        websiteList = databaseService.getActivePassword();
        if (websiteList.size() == 0) {
            adsDetailSaved.savedBooleanSharedPreferences("Login", false);
            no_website_layout.setVisibility(View.VISIBLE);
        } else {
            adsDetailSaved.savedBooleanSharedPreferences("Login", true);
            no_website_layout.setVisibility(View.GONE);
        }

        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        website_listView.setLayoutManager(layoutManager);
        website_listView.setHasFixedSize(true);

        btn_add_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the "type" extra set to "create" to the create screen. The ad navigation
                // counter is bumped after the activity starts, and any exception from it is
                // ignored so navigation is not affected.
                Intent intent = new Intent(getActivity(), PasswordCreate_talnetix_talnetix_Activity.class);
                intent.putExtra("type", "create");
                startActivity(intent);
                try {
                    LaunchTalnetixActivity.admobAdsClass.Navigation_Count(getActivity());
                } catch (Exception e) {
                }
            }
        });
    }
}
