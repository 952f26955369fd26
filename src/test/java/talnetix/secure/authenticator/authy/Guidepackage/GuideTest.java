/*
 * Robolectric tests of the guide flow. They cover the service list fetched from the local guide
 * server, its search filter, a service's step list with expanding steps and an image dialog, the
 * rebinding of recycled rows, and the message shown when a fetch fails. Each test that needs the
 * server starts its own and stores it in server so the @After method can stop it. Navigation is
 * checked by taking the intent an activity started and launching it through start, which first
 * asserts the intent's target class.
 */
package talnetix.secure.authenticator.authy.Guidepackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import guideserver.GuideServer;
import talnetix.secure.authenticator.authy.Guidepackage.Activity.GuideTalnetixActivity;
import talnetix.secure.authenticator.authy.Guidepackage.Activity.SocialTalnetixActivity;
import talnetix.secure.authenticator.authy.Guidepackage.Adapter.GuideAdapter;
import talnetix.secure.authenticator.authy.Guidepackage.Adapter.SocialAdapter;
import talnetix.secure.authenticator.authy.Guidepackage.ModelClass.GuideModel.DataItemModel;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.R;

/**
 * Runs on the JVM under Robolectric, so activities are driven through their lifecycle and the main
 * looper is advanced by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /**
     * Null until a test starts the server, and null for the whole of any test that never does.
     */
    private HttpServer server;

    /** A device creates the manifest's providers at start; Robolectric only on first use. */
    @Before
    public void createPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        // stop(0) closes the listener without waiting for open exchanges; tests that never started
        // a server skip this call.
        if (server != null) server.stop(0);
    }

    /** Idles the main looper until the condition holds; Retrofit answers arrive there. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of at most 400 rounds sleeps 25 ms, which lets background network threads work,
        // then idles the main looper for 20 ms, where their callbacks run. That gives about 10
        // seconds of real sleep before the assertion reports a timeout, and the loop returns as
        // soon as the condition holds.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks that the started intent targets the expected class before launching it, so a
        // wrong navigation fails with both class names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the service list the way the token list's guide link does. */
    private SocialTalnetixActivity openServiceList() {
        MasterTalnetixActivity master = Robolectric.buildActivity(MasterTalnetixActivity.class).setup().get();
        // Clicking guide_services_old records a start intent, which is then launched as the
        // service list.
        master.findViewById(R.id.guide_services_old).performClick();
        return start(SocialTalnetixActivity.class, shadowOf(master).getNextStartedActivity());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A holder exists for a position only after layout, which can lag behind the adapter's
        // count, so this waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void serviceListShowsServicesAndFiltersByName() throws Exception {
        server = GuideServer.start();
        SocialTalnetixActivity activity = openServiceList();
        RecyclerView list = activity.findViewById(R.id.recyclerSocialList);
        // The server provides three services; the count changes when the fetch's answer is handled
        // on the main looper.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        View first = row(list, 0);
        assertEquals("Google", text(first, R.id.txtHeading));
        assertEquals("myaccount.google.com", text(first, R.id.txtWebSite));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgLogo).getVisibility());

        ((EditText) activity.findViewById(R.id.searchEditText)).setText("HUB");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("GitHub", text(row(list, 0), R.id.txtHeading));

        ((EditText) activity.findViewById(R.id.searchEditText)).setText("");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingAServiceListsItsStepsWhichOpenCloseAndShowTheirImage() throws Exception {
        server = GuideServer.start();
        SocialTalnetixActivity social = openServiceList();
        RecyclerView socialList = social.findViewById(R.id.recyclerSocialList);
        waitFor(() -> socialList.getAdapter().getItemCount() == 3);
        // mainLayout is the row's tap target; the started intent carries the service name under
        // "heading".
        row(socialList, 0).findViewById(R.id.mainLayout).performClick();

        Intent intent = shadowOf(social).getNextStartedActivity();
        assertEquals("Google", intent.getStringExtra("heading"));
        GuideTalnetixActivity guide = start(GuideTalnetixActivity.class, intent);
        assertEquals("Google", ((TextView) guide.findViewById(R.id.txtToolbar)).getText().toString());
        RecyclerView steps = guide.findViewById(R.id.recyclerViewGuideList);
        // The adapter is null until the steps arrive, so both conditions are checked.
        waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 3);

        View step = row(steps, 0);
        // Position 0 shows "1", so step numbers start at one.
        assertEquals("1", text(step, R.id.txtPosition));
        assertEquals("Open the security settings", text(step, R.id.txtStepTitle));
        View content = step.findViewById(R.id.widget_expandableitem_contentlayout);
        // Steps start collapsed, and each tap on mainLayout toggles the content: checked here as
        // open, then closed again.
        assertEquals(View.GONE, content.getVisibility());
        step.findViewById(R.id.mainLayout).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("Sign in to your Google Account and open Security.", text(step, R.id.txtSubTitle));
        step.findViewById(R.id.mainLayout).performClick();
        assertEquals(View.GONE, content.getVisibility());

        // relGuide visibility differs per step: it is shown for step 0 and hidden for step 1.
        assertEquals(View.VISIBLE, step.findViewById(R.id.relGuide).getVisibility());
        assertEquals(View.GONE, row(steps, 1).findViewById(R.id.relGuide).getVisibility());
        // Tapping the image opens a dialog that holds a photoView; imgClose dismisses it.
        step.findViewById(R.id.guideImg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.photoView));
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());

        // The toolbar's back button finishes the guide activity.
        guide.findViewById(R.id.toolbar_back).performClick();
        assertTrue(guide.isFinishing());
    }

    /**
     * Binds one holder to two entries in turn, as recycling does, to check that each bind resets
     * whatever the previous entry left behind.
     */
    @Test
    public void rowBoundToAnotherEntryShowsThatEntrysParts() throws Exception {
        server = GuideServer.start();
        SocialTalnetixActivity social = openServiceList();
        RecyclerView socialList = social.findViewById(R.id.recyclerSocialList);
        ArrayList<ArrayList<String>> services = new ArrayList<>();
        // Each service is a list of name, logo URL and site. An empty logo URL hides imgLogo, and
        // rebinding to an entry that has a URL shows it again.
        services.add(new ArrayList<>(Arrays.asList("NoLogo", "", "nologo.example")));
        services.add(new ArrayList<>(Arrays.asList("Google", "http://127.0.0.1:18089/img/google.png", "myaccount.google.com")));
        SocialAdapter socialAdapter = new SocialAdapter(social, services);
        // createViewHolder and bindViewHolder work without a layout pass; socialList only serves
        // as the parent for inflation.
        SocialAdapter.SocialListViewHolder service = socialAdapter.createViewHolder(socialList, 0);
        socialAdapter.bindViewHolder(service, 0);
        assertEquals(View.GONE, service.itemView.findViewById(R.id.imgLogo).getVisibility());
        socialAdapter.bindViewHolder(service, 1);
        assertEquals(View.VISIBLE, service.itemView.findViewById(R.id.imgLogo).getVisibility());

        ArrayList<DataItemModel> items = new ArrayList<>();
        // Entry 0 has empty step texts, which hide txtStepTitle and txtSubTitle; entry 1 has
        // texts, which show them.
        items.add(new DataItemModel("Google", "", "", ""));
        items.add(new DataItemModel("Google", "Open the security settings", "Open Security.", ""));
        GuideAdapter guideAdapter = new GuideAdapter(new LinearLayoutManager(social), social, items);
        GuideAdapter.GuideStepViewHolder step = guideAdapter.createViewHolder(socialList, 0);
        View content = step.itemView.findViewById(R.id.widget_expandableitem_contentlayout);
        guideAdapter.bindViewHolder(step, 0);
        assertEquals(View.GONE, step.itemView.findViewById(R.id.txtStepTitle).getVisibility());
        assertEquals(View.GONE, step.itemView.findViewById(R.id.txtSubTitle).getVisibility());
        guideAdapter.bindViewHolder(step, 1);
        assertEquals(View.VISIBLE, step.itemView.findViewById(R.id.txtStepTitle).getVisibility());
        assertEquals(View.VISIBLE, step.itemView.findViewById(R.id.txtSubTitle).getVisibility());
        // The holder is expanded while bound to entry 1, then rebound to entry 0, which collapses
        // it with the arrow at 0 degrees. Rebound to entry 1, it is open again with the arrow at
        // 180 degrees, so expansion is kept per position, not per holder.
        step.itemView.findViewById(R.id.mainLayout).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        guideAdapter.bindViewHolder(step, 0);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(0f, step.itemView.findViewById(R.id.imgExpand).getRotation(), 0f);
        guideAdapter.bindViewHolder(step, 1);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(180f, step.itemView.findViewById(R.id.imgExpand).getRotation(), 0f);
    }

    /**
     * In both screens a failed fetch replaces the list with txt_label: first with no server
     * running, then with a server that has no guide for the heading.
     */
    @Test
    public void failedFetchShowsTheMessageInsteadOfTheList() throws Exception {
        // Server down: the service list can't be fetched.
        SocialTalnetixActivity social = openServiceList();
        // txt_label is looked up now and polled until the failure callback shows it.
        View message = social.findViewById(R.id.txt_label);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, social.findViewById(R.id.recyclerSocialList).getVisibility());

        // Server up, but it has no guide for this title.
        server = GuideServer.start();
        // The guide is launched directly with a heading the server doesn't know, instead of
        // through a tapped row.
        GuideTalnetixActivity guide = Robolectric.buildActivity(GuideTalnetixActivity.class,
                new Intent(social, GuideTalnetixActivity.class).putExtra("heading", "Unknown")).setup().get();
        View guideMessage = guide.findViewById(R.id.txt_label);
        waitFor(() -> guideMessage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, guide.findViewById(R.id.recyclerViewGuideList).getVisibility());
    }
}
