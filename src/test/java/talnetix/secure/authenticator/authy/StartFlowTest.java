/*
 * Follows what the app does at launch. The splash screen checks flags saved through AdsDetailSaved
 * to choose between the first-run path and the main screen. On the first run the onboarding pages
 * chain to a rating page and then to the language screen. The language screen saves the choice
 * through SpUtil and starts the main and purchase screens. start builds whichever activity a
 * captured intent names, so each step runs from the intent the previous screen actually created.
 */
package talnetix.secure.authenticator.authy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Locale;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsConstant;
import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.LanguageChange.LanguageScreen;
import talnetix.secure.authenticator.authy.MitUtils.SpUtil;
import talnetix.secure.authenticator.authy.onBoardingTalnetix.OnBoardingOne;
import talnetix.secure.authenticator.authy.onBoardingTalnetix.OnBoardingRating;
import talnetix.secure.authenticator.authy.onBoardingTalnetix.OnBoardingThree;
import talnetix.secure.authenticator.authy.onBoardingTalnetix.OnBoardingTwo;

/**
 * The first launch (splash, onboarding, language) and a later launch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Pops the next queued started intent, or returns null when none is left, which the last test
     * relies on.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Loads the activity class named in the intent's component. asSubclass throws if that class is
     * not an Activity.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void firstLaunchShowsOnboardingAndStaysUnpaid() {
        // With no saved flags this counts as a first launch, so the splash starts the first
        // onboarding page and finishes itself.
        Activity splash = Robolectric.buildActivity(LaunchTalnetixActivity.class).setup().get();
        idle();
        assertEquals(OnBoardingOne.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(AdsConstant.isSubScribe() || AdsConstant.isLifeTimePurchase());
    }

    @Test
    public void onboardingLeadsToLanguageChoice() throws Exception {
        Activity screen = Robolectric.buildActivity(OnBoardingOne.class).setup().get();
        // The first page uses continue_o, while the later pages use continue_b.
        screen.findViewById(R.id.continue_o).performClick();
        // Each round checks that the last screen started the expected page and is finishing, then
        // builds that page. Every page except the rating one is advanced at once, and the rating
        // page is left for the checks below.
        for (Class<?> expected : new Class<?>[]{OnBoardingTwo.class, OnBoardingThree.class, OnBoardingRating.class}) {
            Intent intent = next(screen);
            assertEquals(expected.getName(), intent.getComponent().getClassName());
            assertTrue(screen.isFinishing());
            screen = start(intent);
            if (expected != OnBoardingRating.class) {
                screen.findViewById(R.id.continue_b).performClick();
            }
        }
        // Rate us opens a VIEW intent whose link ends with this app's package id.
        screen.findViewById(R.id.btn_rateus).performClick();
        Intent store = next(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + screen.getPackageName()));

        // Continue from the rating page opens the language screen with IS_FROM_SPLASH set, and it
        // saves Firstopen, which the later-launch test sets by hand to skip onboarding.
        screen.findViewById(R.id.continue_b).performClick();
        Intent language = next(screen);
        assertEquals(LanguageScreen.class.getName(), language.getComponent().getClassName());
        assertTrue(language.getBooleanExtra("IS_FROM_SPLASH", false));
        assertTrue(new AdsDetailSaved(screen).getBooleanSharedPreferences("Firstopen"));
    }

    @Test
    public void languageChoiceIsSavedAndOpensTheMainScreen() throws Exception {
        Activity language = start(new Intent(Intent.ACTION_MAIN).setClassName("talnetix.secure.authenticator.authy",
                LanguageScreen.class.getName()).putExtra("IS_FROM_SPLASH", true));
        RecyclerView list = language.findViewById(R.id.languageRecyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        // Coming from the splash, the language screen hides its back arrow.
        assertEquals(View.GONE, language.findViewById(R.id.toolbar_back).getVisibility());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // Only the selected row shows its check mark. The others use INVISIBLE rather than GONE,
        // so every row keeps the same layout.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgSelectLang).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgSelectLang).getVisibility());

        language.findViewById(R.id.btnDone).performClick();
        // Done saves the language code "es" with its list position 2, and it also switches the
        // default locale.
        assertEquals("es", SpUtil.getInstance().getString("lang", null));
        assertEquals(2, SpUtil.getInstance().getInt("pos", 0));
        assertEquals("es", Locale.getDefault().getLanguage());
        // IS_LANGUAGE_CHANGE_SHOWN is the second flag that the later-launch test sets before
        // skipping straight to the main screen.
        assertTrue(new AdsDetailSaved(language).getBooleanSharedPreferences("IS_LANGUAGE_CHANGE_SHOWN"));
        // Robolectric hands back the last started activity first.
        assertEquals(PurchaseActivity.class.getName(), next(language).getComponent().getClassName());
        assertEquals(MasterTalnetixActivity.class.getName(), next(language).getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void laterLaunchGoesToTheMainScreenAndOffersPremiumOnlyToUnpaidUsers() {
        // Setting both flags first makes the splash treat onboarding and the language choice as
        // done.
        AdsDetailSaved saved = new AdsDetailSaved(org.robolectric.RuntimeEnvironment.getApplication());
        saved.savedBooleanSharedPreferences("Firstopen", true);
        saved.savedBooleanSharedPreferences("IS_LANGUAGE_CHANGE_SHOWN", true);
        Activity splash = Robolectric.buildActivity(LaunchTalnetixActivity.class).setup().get();
        idle();
        // For an unpaid user the splash starts both the main screen and the purchase offer.
        assertEquals(PurchaseActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals(MasterTalnetixActivity.class.getName(), next(splash).getComponent().getClassName());

        // With the lifetime purchase flag set, the splash starts only the main screen, and no
        // further intent is queued.
        SpUtil.getInstance().putBoolean(AdsConstant.IS_LIFE_TIME_PURCHASED, true);
        splash = Robolectric.buildActivity(LaunchTalnetixActivity.class).setup().get();
        idle();
        assertEquals(MasterTalnetixActivity.class.getName(), next(splash).getComponent().getClassName());
        assertNull(next(splash));
    }
}
