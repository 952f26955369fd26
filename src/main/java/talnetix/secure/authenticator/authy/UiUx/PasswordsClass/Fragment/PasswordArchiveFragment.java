/*
 * Lists archived password entries from DatabaseService in a one-column RecyclerView and shows an
 * empty-state layout when there are none. Unlike the active list, it has no add button.
 * onCreateView binds the views and the service before initData does the first load. onResume
 * reloads and installs a new adapter each time the fragment returns to the foreground, so changes
 * made on other screens show up.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Adapter.PasswordArchive_talnetix_Adapter;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

public class PasswordArchiveFragment extends Fragment {

    RecyclerView website_listView;
    RelativeLayout no_website_layout;

    List<ModelPassword> websiteList = new ArrayList<>();

    RecyclerView.Adapter adapter;
    DatabaseService databaseService;
    /**
     * initData writes to this under the same "Login" key that the active fragment uses.
     */
    AdsDetailSaved adsDetailSaved;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TalnetixApp.getInstance().LogFirebaseEvent(this.getClass().getSimpleName());
        View view = inflater.inflate(R.layout.fragment_password_archive, container, false);

        adsDetailSaved = new AdsDetailSaved(getContext());

        initFindViewById(view);
        initData();
        return view;
    }

    /**
     * This must run before initData, which reads databaseService and the views set here.
     */
    private void initFindViewById(View view) {
        website_listView = view.findViewById(R.id.website_listView);
        no_website_layout = view.findViewById(R.id.no_website_layout);
        databaseService = new DatabaseService(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        getWebsiteFromDatabase();
    }

    /**
     * The field is pointed at the newly returned list and a new adapter is built on each call, so
     * earlier adapters are dropped rather than updated.
     */
    private void getWebsiteFromDatabase() {
        websiteList.clear();
        websiteList = databaseService.getArchivePassword();
        if (websiteList.size() == 0) {
            no_website_layout.setVisibility(View.VISIBLE);
        } else {
            no_website_layout.setVisibility(View.GONE);
        }
        adapter = new PasswordArchive_talnetix_Adapter(getActivity(), websiteList, databaseService);
        website_listView.setAdapter(adapter);
    }

    /**
     * Returns a different new instance with an empty arguments bundle, leaving this instance
     * unchanged.
     */
    public PasswordArchiveFragment initWebsite() {
        PasswordArchiveFragment fragmentWebsite = new PasswordArchiveFragment();
        Bundle args = new Bundle();
        fragmentWebsite.setArguments(args);
        return fragmentWebsite;
    }

    private void initData() {
        // An empty archive stores false under "Login" and a non-empty one stores true. Because
        // both fragments write this key, either fragment's value can overwrite the other's.
        websiteList = databaseService.getArchivePassword();
        if (websiteList.size() == 0) {
            adsDetailSaved.savedBooleanSharedPreferences("Login", false);
            no_website_layout.setVisibility(View.VISIBLE);
        } else {
            adsDetailSaved.savedBooleanSharedPreferences("Login", true);
            no_website_layout.setVisibility(View.GONE);
        }

        // A span count of 1 gives one column, matching the active list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        website_listView.setLayoutManager(layoutManager);
        website_listView.setHasFixedSize(true);
    }
}
