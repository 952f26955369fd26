/*
 * Checks the main activity's bottom-bar sections, the purchase screen, the Settings page and the
 * screens its cards open, and the FAQ, privacy and terms pages. Helpers start the main activity,
 * switch sections by selecting a bottom-bar item, and then find that section's fragment by the tag
 * "section_" plus the item id. Started screens are checked through the intents queued on each
 * activity's shadow, and only some are actually built. The purchase test calls the private
 * handlePurchases by reflection to feed in a purchase the store reports as bought, which is a path
 * billing under Robolectric never reaches.
 */
package talnetix.secure.authenticator.authy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsConstant;
import talnetix.secure.authenticator.authy.FaqModule.FAQAdapter;
import talnetix.secure.authenticator.authy.FaqModule.FAQTalnetixActivity;
import talnetix.secure.authenticator.authy.Guidepackage.Activity.SocialTalnetixActivity;
import talnetix.secure.authenticator.authy.ImportExport.ImportExportActivity;
import talnetix.secure.authenticator.authy.LanguageChange.LanguageScreen;
import talnetix.secure.authenticator.authy.MitUtils.SpUtil;
import talnetix.secure.authenticator.authy.TalnetixPrefs;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter.AuthPagerAdapter;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Adapters.PaymentPagerAdapter;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Adapter.NotesPager_talnetix_Adapter;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Adapter.PasswordPager_talnetix_Adapter;
import talnetix.secure.authenticator.authy.UiUx.SettingsClass.Settings_talnetix_Fragment;

/**
 * The main screen, the premium screen, the settings page and what it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs before each test, because every test here can reach screens that load images through
     * Picasso.
     */
    @Before
    public void installPicassoProvider() {
        // The system creates a manifest's providers when the app starts; Robolectric only on use.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }


    /**
     * Runs posted main-looper work due within one simulated second, which is enough for fragment
     * transactions and the transitions they trigger.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MasterTalnetixActivity startMaster() {
        MasterTalnetixActivity master = Robolectric.buildActivity(MasterTalnetixActivity.class).setup().get();
        idle();
        return master;
    }

    /**
     * Returns null if no fragment carries the tag. The main activity tags each section "section_"
     * plus its menu item id, and the language test relies on the same tags.
     */
    private static Fragment showSection(MasterTalnetixActivity master, int item) {
        ((BottomNavigationView) master.findViewById(R.id.nav_view)).setSelectedItemId(item);
        idle();
        return master.getSupportFragmentManager().findFragmentByTag("section_" + item);
    }

    /**
     * Pops the next queued started intent from the activity's shadow, so each call checks a
     * different start.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sectionsShowTheirTabsAndPagers() {
        MasterTalnetixActivity master = startMaster();
        // items and adapters are parallel arrays: the section at index i must use the pager
        // adapter class at the same index.
        int[] items = {R.id.navigation_Authenticator, R.id.navigation_Password, R.id.navigation_Payments, R.id.navigation_notes};
        Class<?>[] adapters = {AuthPagerAdapter.class, PasswordPager_talnetix_Adapter.class, PaymentPagerAdapter.class, NotesPager_talnetix_Adapter.class};
        for (int i = 0; i < items.length; i++) {
            // requireView throws if the section's fragment has no view yet. The line would also
            // fail if showSection found no fragment under the expected tag.
            View section = showSection(master, items[i]).requireView();
            assertTrue(section.isShown());
            assertEquals(adapters[i], ((ViewPager2) section.findViewById(R.id.view_pager)).getAdapter().getClass());
            TabLayout tabs = section.findViewById(R.id.tabs);
            // Each of the four sections has the same two tabs, Active first and Archive second.
            assertEquals("Active", tabs.getTabAt(0).getText().toString());
            assertEquals("Archive", tabs.getTabAt(1).getText().toString());
        }
        assertTrue(showSection(master, R.id.navigation_settings) instanceof Settings_talnetix_Fragment);
        // t_account is the main screen's header, which shows the selected section's title.
        assertEquals("Settings", ((TextView) master.findViewById(R.id.t_account)).getText().toString());

        master.findViewById(R.id.premium_icon).performClick();
        assertEquals(PurchaseActivity.class.getName(), startedClass(master));
    }

    @Test
    public void purchaseScreenKeepsTheUserUnpaidWhenBillingIsUnavailable() throws Exception {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        idle();
        // Yearly is the plan selected when the screen opens.
        assertTrue(((RadioButton) purchase.findViewById(R.id.yearlyRadioButton)).isChecked());
        // Tapping the whole one-month row selects the monthly radio and clears the yearly one, so
        // the two buttons behave as one group even though they sit in separate rows.
        purchase.findViewById(R.id.ll_one_month).performClick();
        assertTrue(((RadioButton) purchase.findViewById(R.id.monthlyRadioButton)).isChecked());
        assertFalse(((RadioButton) purchase.findViewById(R.id.yearlyRadioButton)).isChecked());

        // Clears earlier toasts so the next check sees only the toast caused by Continue.
        ShadowToast.reset();
        purchase.findViewById(R.id.tv_continue).performClick();
        // Billing cannot connect under Robolectric, so Continue shows this toast, and neither the
        // subscription flag nor the lifetime flag gets set.
        assertEquals("Purchases are not available on this device", ShadowToast.getTextOfLatestToast());
        assertFalse(AdsConstant.isSubScribe() || AdsConstant.isLifeTimePurchase());

        purchase.findViewById(R.id.tv_terms_of_service).performClick();
        Intent terms = shadowOf(purchase).getNextStartedActivity();
        assertEquals(PrivacyAndTermsTalnetixActivity.class.getName(), terms.getComponent().getClassName());
        // Type 2 is the value that the privacy and terms test shows loads the bundled terms page.
        assertEquals(2, terms.getIntExtra("type", 0));
        purchase.findViewById(R.id.iv_close).performClick();
        assertTrue(purchase.isFinishing());

        // A yearly subscription that the store reports as bought also sets the restore flag, which
        // the next launch's subscription check needs to keep premium on.
        Method handlePurchases = PurchaseActivity.class.getDeclaredMethod("handlePurchases", List.class);
        handlePurchases.setAccessible(true);
        // The Purchase is built from order JSON naming the yearly product id, with purchaseState 0
        // and acknowledged true, and an empty signature.
        handlePurchases.invoke(purchase, Collections.singletonList(new Purchase("{\"productIds\":[\""
                + purchase.getString(R.string.YEARLY_PURCHASE_ID) + "\"],\"purchaseState\":0,\"acknowledged\":true}", "")));
        assertTrue(AdsConstant.isSubScribe());
        assertTrue(SpUtil.getInstance().getBoolean(AdsConstant.Yearly_Restore_Purchase));
    }

    @Test
    public void screenshotSwitchStoresTheChoiceAndSetsTheSecureFlag() {
        MasterTalnetixActivity master = startMaster();
        showSection(master, R.id.navigation_settings);
        // The switch starts off while the window is secure, so screenshots are blocked by default.
        // Each click both stores the choice and updates FLAG_SECURE on the running window, with no
        // restart.
        SwitchCompat screenshots = master.findViewById(R.id.entry_disable_screenshot);
        assertFalse(screenshots.isChecked());
        assertTrue(isSecure(master));
        screenshots.performClick();
        assertTrue(TalnetixPrefs.isScreenshotAllowed(master));
        assertFalse(isSecure(master));
        screenshots.performClick();
        assertFalse(TalnetixPrefs.isScreenshotAllowed(master));
        assertTrue(isSecure(master));
    }

    private static boolean isSecure(Activity activity) {
        // True only when FLAG_SECURE is among the window's current layout flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void settingsCardsOpenTheirScreens() {
        MasterTalnetixActivity master = startMaster();
        showSection(master, R.id.navigation_settings);
        // Parallel arrays. Each click queues one intent, and startedClass pops it in the same
        // round, so every card is checked against its own start.
        int[] cards = {R.id.card_app_language, R.id.card_import_export, R.id.card_faq, R.id.card_premium, R.id.card_guide, R.id.card_privacy_policy};
        Class<?>[] screens = {LanguageScreen.class, ImportExportActivity.class, FAQTalnetixActivity.class, PurchaseActivity.class,
                SocialTalnetixActivity.class, PrivacyAndTermsTalnetixActivity.class};
        for (int i = 0; i < cards.length; i++) {
            master.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), startedClass(master));
        }
        master.findViewById(R.id.card_rate_us).performClick();
        // Rate us opens a plain VIEW intent rather than a screen inside the app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(master).getNextStartedActivity().getAction());
        master.findViewById(R.id.card_share_with_friends).performClick();
        // Share and feedback start a chooser, and the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(master).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(": https://play.google.com/store/apps/details?id=talnetix.secure.authenticator.authy"));
        master.findViewById(R.id.card_feedback).performClick();
        Intent mail = shadowOf(master).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(master.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void languageChosenFromSettingsReturnsToTheMainScreenInTheNewLocale() {
        MasterTalnetixActivity master = startMaster();
        showSection(master, R.id.navigation_settings);
        master.findViewById(R.id.card_app_language).performClick();
        Intent intent = shadowOf(master).getNextStartedActivity();
        LanguageScreen language = Robolectric.buildActivity(LanguageScreen.class, intent).setup().get();
        idle();
        RecyclerView list = language.findViewById(R.id.languageRecyclerView);
        // The row at position 1 is the one the check below expects to save as "fr".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        language.findViewById(R.id.btnDone).performClick();
        idle();
        assertTrue(language.isFinishing());
        assertEquals("fr", SpUtil.getInstance().getString("lang", null));
        // getInstance returns the main activity created after the language change. It is not
        // master, so the main screen was recreated rather than reused.
        MasterTalnetixActivity recreated = MasterTalnetixActivity.getInstance();
        assertTrue(recreated != master);
        assertEquals("fr", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // It comes back to the Settings page that its bar highlights, under that page's title.
        BottomNavigationView bar = recreated.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_settings, bar.getSelectedItemId());
        // After recreation the Settings section is visible and the Authenticator section stays
        // added but hidden, so sections are switched by hiding them, not by replacing them.
        assertFalse(recreated.getSupportFragmentManager().findFragmentByTag("section_" + R.id.navigation_settings).isHidden());
        assertTrue(recreated.getSupportFragmentManager().findFragmentByTag("section_" + R.id.navigation_Authenticator).isHidden());
        assertEquals(bar.getMenu().findItem(R.id.navigation_settings).getTitle().toString(), ((TextView) recreated.findViewById(R.id.t_account)).getText().toString());
    }

    @Test
    public void faqAnswerOpensAndClosesOnTap() {
        FAQTalnetixActivity faq = Robolectric.buildActivity(FAQTalnetixActivity.class).setup().get();
        idle();
        RecyclerView list = faq.findViewById(R.id.recycler_view);
        // The list holds 10 questions, and the first row shows faq_question_one.
        assertEquals(10, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(faq.getString(R.string.faq_question_one), ((TextView) row.findViewById(R.id.question)).getText().toString());
        // The first tap on the question area shows the answer and the second tap hides it again.
        row.findViewById(R.id.constraint_question).performClick();
        idle();
        assertEquals(View.VISIBLE, row.findViewById(R.id.constraint_answer).getVisibility());
        row.findViewById(R.id.constraint_question).performClick();
        idle();
        assertEquals(View.GONE, row.findViewById(R.id.constraint_answer).getVisibility());
    }

    @Test
    public void faqRowBoundToAnotherQuestionShowsThatQuestionsState() {
        FAQTalnetixActivity faq = Robolectric.buildActivity(FAQTalnetixActivity.class).setup().get();
        idle();
        RecyclerView list = faq.findViewById(R.id.recycler_view);
        FAQAdapter adapter = (FAQAdapter) list.getAdapter();
        FAQAdapter.ViewHolder holder = (FAQAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        View row = holder.itemView;
        row.findViewById(R.id.constraint_question).performClick();
        idle();
        // Scrolled away, the row's holder is bound to the second question, then back to the first.
        adapter.onBindViewHolder(holder, 1);
        // Expansion is kept per question, not per holder. Bound to the collapsed question 1, the
        // row shows no answer and an arrow at 0 degrees.
        assertEquals(View.GONE, row.findViewById(R.id.constraint_answer).getVisibility());
        assertEquals(0f, row.findViewById(R.id.arrow_click).getRotation(), 0f);
        adapter.onBindViewHolder(holder, 0);
        // Bound back to question 0, which was expanded above, the row shows the answer and an
        // arrow turned to 180 degrees.
        assertEquals(View.VISIBLE, row.findViewById(R.id.constraint_answer).getVisibility());
        assertEquals(180f, row.findViewById(R.id.arrow_click).getRotation(), 0f);
    }

    @Test
    public void privacyAndTermsLoadTheirPages() {
        // Type 1 loads the privacy URL from resources under the title "Privacy policy". Type 2
        // loads the bundled terms.html under "Terms of use".
        for (int type = 1; type <= 2; type++) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("talnetix.secure.authenticator.authy",
                    PrivacyAndTermsTalnetixActivity.class.getName()).putExtra("type", type);
            Activity page = Robolectric.buildActivity(PrivacyAndTermsTalnetixActivity.class, intent).setup().get();
            // The WebView shadow records the last URL passed to it, so no page has to load.
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            String title = ((TextView) page.findViewById(R.id.title)).getText().toString();
            assertEquals(type == 1 ? page.getString(R.string.privacy_url) : "file:///android_asset/terms.html", url);
            assertEquals(type == 1 ? "Privacy policy" : "Terms of use", title);
            // Close finishes the page for both types.
            page.findViewById(R.id.close_p).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
