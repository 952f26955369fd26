/*
 * Loads a banner, logs a screen event and then fetches the full list of services from the guide
 * server. Every change in the search field, and the arrival of the list, runs filter over the full
 * list and hands the matching rows to the adapter. The full list stays in socialList and the
 * adapter only ever receives filtered copies. A failed or unsuccessful answer hides the list and
 * shows the failure label.
 */
package talnetix.secure.authenticator.authy.Guidepackage.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import talnetix.secure.authenticator.authy.Guidepackage.Adapter.SocialAdapter;
import talnetix.secure.authenticator.authy.Guidepackage.ModelClass.SocialModel;
import talnetix.secure.authenticator.authy.Guidepackage.Retrofit.ApiClient;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;

/**
 * Lists the services that the guide server has 2FA guides for, with a search field that filters
 * them by name. A tap on a service opens its steps.
 */
public class SocialTalnetixActivity extends Base_talnetix_Activity {

    RecyclerView recyclerSocialList;
    EditText searchEditText;
    TextView txtFailed;
    SocialAdapter socialAdapter;
    /**
     * Starts empty, so a filter that runs before the response yields an empty list; the response
     * replaces it whole.
     */
    ArrayList<ArrayList<String>> socialList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_factor_auth_social);
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, findViewById(R.id.ad_frame_layout));
        } catch (Exception e) {
            Log.e("============", "loadBanner: " + e.getMessage());
        }
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        recyclerSocialList = findViewById(R.id.recyclerSocialList);
        searchEditText = findViewById(R.id.searchEditText);
        txtFailed = findViewById(R.id.txt_label);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerSocialList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list; all later content reaches it through
        // socialAdapter.filter.
        socialAdapter = new SocialAdapter(this, socialList);
        recyclerSocialList.setAdapter(socialAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters the full list again, so deleting characters brings rows back.
                filter(s.toString());
            }
        });

        getSocialList();
    }

    private void getSocialList() {
        ApiClient.getApiInterface(this).getAllSocial().enqueue(new Callback<SocialModel>() {
            @Override
            public void onResponse(Call<SocialModel> call, Response<SocialModel> response) {
                SocialModel socialModel = response.body();
                if (socialModel == null || socialModel.getSuccess() != 1 || socialModel.getData() == null) {
                    showFailed();
                    return;
                }
                socialList = socialModel.getData();
                // Applies any text typed before the response arrived, so the first list shown
                // already matches the search field.
                filter(searchEditText.getText().toString());
            }

            @Override
            public void onFailure(Call<SocialModel> call, Throwable t) {
                Log.e("SocialTalnetixActivity", "getAllSocial: " + t.getMessage());
                showFailed();
            }
        });
    }

    /**
     * Shows the services whose name holds the text, ignoring case.
     */
    private void filter(String text) {
        // Trimmed and lowercased with Locale.ROOT, for example "  Goo" becomes "goo", which
        // matches "Google"; an empty query matches every name, since contains("") is true.
        String query = text.trim().toLowerCase(Locale.ROOT);
        ArrayList<ArrayList<String>> filterList = new ArrayList<>();
        for (ArrayList<String> social : socialList) {
            // Index 0 of each row is the service name; rows with a null name never match.
            if (social.get(0) != null && social.get(0).toLowerCase(Locale.ROOT).contains(query)) {
                filterList.add(social);
            }
        }
        // The adapter receives a new list on every call, never the backing list.
        socialAdapter.filter(filterList);
    }

    private void showFailed() {
        recyclerSocialList.setVisibility(View.GONE);
        txtFailed.setVisibility(View.VISIBLE);
    }
}
