/*
 * Lists three plans, keeps the one the user picked and runs purchase and restore through one
 * billing client. onCreate connects the client; on success, details for the two subscriptions and
 * the one-time product are fetched into a map keyed by product id, which also fills the price
 * labels. Continue looks up the chosen id in that map to start the store's flow. The purchase
 * listener and restore both feed handlePurchases, which writes the premium flags through SpUtil
 * and closes the screen once AdsConstant reports premium.
 */
package talnetix.secure.authenticator.authy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsConstant;
import talnetix.secure.authenticator.authy.MitUtils.SpUtil;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.databinding.ActivityPurchaseBinding;

/**
 * The premium screen: the yearly, monthly and lifetime plans from the store, bought through the
 * billing library. Only a purchase the store reports as made turns premium on.
 */
public class PurchaseActivity extends Base_talnetix_Activity {

    private ActivityPurchaseBinding binding;
    private BillingClient billingClient;
    /**
     * Filled as store queries return; a plan whose details have not arrived is absent, and trying
     * to buy it shows the unavailable toast.
     */
    private final Map<String, ProductDetails> productDetails = new HashMap<>();
    /**
     * Product id of the checked plan; set to the yearly plan before any click.
     */
    private String selectedProductId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutMain, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        // Preselects the yearly plan so Continue has an id to look up from the start.
        selectPlan(getString(R.string.YEARLY_PURCHASE_ID), binding.yearlyRadioButton);
        // Each plan's row and its radio button select the same plan.
        binding.llSkuA.setOnClickListener(v -> selectPlan(getString(R.string.YEARLY_PURCHASE_ID), binding.yearlyRadioButton));
        binding.yearlyRadioButton.setOnClickListener(v -> selectPlan(getString(R.string.YEARLY_PURCHASE_ID), binding.yearlyRadioButton));
        binding.llOneMonth.setOnClickListener(v -> selectPlan(getString(R.string.MONTHLY_PURCHASE_ID), binding.monthlyRadioButton));
        binding.monthlyRadioButton.setOnClickListener(v -> selectPlan(getString(R.string.MONTHLY_PURCHASE_ID), binding.monthlyRadioButton));
        binding.btnLifetime.setOnClickListener(v -> selectPlan(getString(R.string.LIFETIME_PURCHASE_ID), binding.lifetimeRadio));
        binding.lifetimeRadio.setOnClickListener(v -> selectPlan(getString(R.string.LIFETIME_PURCHASE_ID), binding.lifetimeRadio));

        binding.tvContinue.setOnClickListener(v -> launchPurchase());
        binding.tvRestore.setOnClickListener(v -> restorePurchases());
        // Type 1 opens the privacy policy and type 2 the terms in the same screen.
        binding.tvPrivacyPolicy.setOnClickListener(v -> startActivity(new Intent(this, PrivacyAndTermsTalnetixActivity.class).putExtra("type", 1)));
        binding.tvTermsOfService.setOnClickListener(v -> startActivity(new Intent(this, PrivacyAndTermsTalnetixActivity.class).putExtra("type", 2)));
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvClose.setOnClickListener(v -> finish());

        // Receives the outcome of a billing flow; only an OK result with a purchase list goes on,
        // so cancellations and errors grant nothing.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        handlePurchases(purchases);
                    }
                }).build();
        // Connection is asynchronous, so products are queried only once setup reports OK.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Subscriptions and the one-time lifetime product are different product types
                    // and need separate queries.
                    queryProducts(BillingClient.ProductType.SUBS, getString(R.string.YEARLY_PURCHASE_ID), getString(R.string.MONTHLY_PURCHASE_ID));
                    queryProducts(BillingClient.ProductType.INAPP, getString(R.string.LIFETIME_PURCHASE_ID));
                } else {
                    // runOnUiThread runs the toast at once when already on the main thread and
                    // posts it there otherwise.
                    runOnUiThread(() -> showBillingUnavailable());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Records the chosen id and checks only the given button, unchecking the other two, so exactly
     * one plan shows as chosen.
     */
    private void selectPlan(String productId, RadioButton radioButton) {
        selectedProductId = productId;
        for (RadioButton button : Arrays.asList(binding.yearlyRadioButton, binding.monthlyRadioButton, binding.lifetimeRadio)) {
            button.setChecked(button == radioButton);
        }
    }

    /**
     * Builds a single query holding every given id, all of the one product type.
     */
    private void queryProducts(String productType, String... productIds) {
        QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[productIds.length];
        for (int i = 0; i < productIds.length; i++) {
            products[i] = QueryProductDetailsParams.Product.newBuilder().setProductId(productIds[i]).setProductType(productType).build();
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Arrays.asList(products)).build(),
                (billingResult, detailsList) -> runOnUiThread(() -> {
                    for (ProductDetails details : detailsList) {
                        productDetails.put(details.getProductId(), details);
                        showPrice(details);
                    }
                }));
    }

    /**
     * The lifetime price comes from the one-time offer; subscription prices come from the first
     * pricing phase of the first offer.
     */
    private void showPrice(ProductDetails details) {
        if (details.getProductId().equals(getString(R.string.LIFETIME_PURCHASE_ID))) {
            binding.tvLifetimePrice.setText(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
            return;
        }
        String price = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        // The yearly price fills two labels; any other subscription fills the monthly label.
        if (details.getProductId().equals(getString(R.string.YEARLY_PURCHASE_ID))) {
            binding.tvYearPrice.setText(price);
            binding.tv3dYearPrice.setText(price);
        } else {
            binding.tvMonthPrice.setText(price);
        }
    }

    private void launchPurchase() {
        ProductDetails details = productDetails.get(selectedProductId);
        // A client that is not ready and a plan whose details are not loaded both end in the same
        // toast with no flow started.
        if (!billingClient.isReady() || details == null) {
            showBillingUnavailable();
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // Only subscription details carry offers, so the first offer's token is sent for them; the
        // one-time product needs none.
        if (details.getSubscriptionOfferDetails() != null) {
            params.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
        }
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build());
    }

    /**
     * Asks for existing purchases of both types; each answer is handled on its own, so premium is
     * granted as soon as either list holds a made purchase.
     */
    private void restorePurchases() {
        if (!billingClient.isReady()) {
            showBillingUnavailable();
            return;
        }
        for (String productType : Arrays.asList(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                    (billingResult, purchases) -> runOnUiThread(() -> handlePurchases(purchases)));
        }
    }

    /**
     * Turns premium on for each purchase the store reports as made, and acknowledges it.
     */
    private void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Pending and other states that are not purchased grant nothing and are not
            // acknowledged.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // Acknowledged only when the store says it has not been yet; the callback does nothing
            // with the result.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> {
                });
            }
            // A purchase that includes the lifetime id sets the lifetime flag; any other sets the
            // subscribe flag, and one that includes the yearly id also sets the yearly restore
            // flag.
            if (purchase.getProducts().contains(getString(R.string.LIFETIME_PURCHASE_ID))) {
                SpUtil.getInstance().putBoolean(AdsConstant.IS_LIFE_TIME_PURCHASED, true);
            } else {
                SpUtil.getInstance().putBoolean(AdsConstant.IS_SUBSCRIBE, true);
                if (purchase.getProducts().contains(getString(R.string.YEARLY_PURCHASE_ID))) {
                    SpUtil.getInstance().putBoolean(AdsConstant.Yearly_Restore_Purchase, true);
                }
            }
        }
        // Closes only when AdsConstant reports subscribe or lifetime; an empty list or only
        // pending purchases leaves the screen open.
        if (AdsConstant.isSubScribe() || AdsConstant.isLifeTimePurchase()) {
            finish();
        }
    }

    private void showBillingUnavailable() {
        Toast.makeText(this, "Purchases are not available on this device", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the billing connection opened in onCreate.
        billingClient.endConnection();
    }
}
