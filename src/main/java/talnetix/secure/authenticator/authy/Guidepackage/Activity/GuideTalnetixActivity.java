/*
 * On create, inflates the guide screen, tries to load a banner, logs a screen event and reads the
 * service name from the extra. It then requests that service's guide from the guide server,
 * passing the app name as well. A valid answer fills the list through GuideAdapter. Any failed,
 * empty or unsuccessful answer hides the list and shows the label.
 */
package talnetix.secure.authenticator.authy.Guidepackage.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import talnetix.secure.authenticator.authy.Guidepackage.Adapter.GuideAdapter;
import talnetix.secure.authenticator.authy.Guidepackage.ModelClass.GuideModel.RootGuideModel;
import talnetix.secure.authenticator.authy.Guidepackage.Retrofit.ApiClient;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.databinding.ActivityTwoFactorAuthGuideBinding;

/**
 * Shows the 2FA steps of the service named by the extra "heading", as fetched from the guide
 * server.
 */
public class GuideTalnetixActivity extends Base_talnetix_Activity {

    ActivityTwoFactorAuthGuideBinding binding;
    String heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTwoFactorAuthGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // A banner failure is caught and only logged, so the guide still loads.
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, binding.adFrameLayout);
        } catch (Exception e) {
            Log.e("============", "loadBanner: " + e.getMessage());
        }
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        // The extra serves as both the toolbar title and the request parameter.
        heading = getIntent().getStringExtra("heading");
        binding.txtToolbar.setText(heading);
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getGuide();
    }

    private void getGuide() {
        // ApiClient sends callbacks to the main thread, so both handlers can touch views directly.
        ApiClient.getApiInterface(this).get2FAGuide(heading, getString(R.string.app_name)).enqueue(new Callback<RootGuideModel>() {
            @Override
            public void onResponse(Call<RootGuideModel> call, Response<RootGuideModel> response) {
                RootGuideModel rootGuideModel = response.body();
                // A null body covers non-2xx replies and empty bodies; a success code other than 1
                // or a missing data list counts as a failure too.
                if (rootGuideModel == null || rootGuideModel.getSuccess() != 1 || rootGuideModel.getData() == null) {
                    showFailed();
                    return;
                }
                binding.recyclerViewGuideList.setAdapter(new GuideAdapter(new LinearLayoutManager(GuideTalnetixActivity.this),
                        GuideTalnetixActivity.this, rootGuideModel.getData()));
            }

            @Override
            public void onFailure(Call<RootGuideModel> call, Throwable t) {
                // Called on network or parsing errors; the message is logged before the failure
                // view is shown.
                Log.e("GuideTalnetixActivity", "get2FAGuide: " + t.getMessage());
                showFailed();
            }
        });
    }

    private void showFailed() {
        binding.recyclerViewGuideList.setVisibility(View.GONE);
        // The label is found from the root view rather than through a binding field.
        binding.getRoot().findViewById(R.id.txt_label).setVisibility(View.VISIBLE);
    }
}
