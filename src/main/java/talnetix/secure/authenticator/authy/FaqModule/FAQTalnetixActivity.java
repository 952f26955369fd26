/*
 * Shows a help screen of ten fixed questions and answers from string resources in a vertical
 * RecyclerView backed by FAQAdapter. onCreate enables edge-to-edge drawing, marks the window
 * secure, pads the root layout by the system-bar insets, loads a banner ad, logs an analytics
 * event under the class name and wires the back card to finish(). findView must bind recycler_view
 * before faqRecyclerView builds the list and attaches the adapter.
 */
package talnetix.secure.authenticator.authy.FaqModule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;

public class FAQTalnetixActivity extends Base_talnetix_Activity {

    private RecyclerView recycler_view;

    private ArrayList<FaqModel> faqModelArrayList;
    private FAQAdapter faqAdapter;
    ViewGroup rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so the window is set to draw behind the
        // system bars from the start.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system block screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_faqactivity);
        // Because content draws edge to edge, the root is padded by the system-bar and
        // display-cutout insets, so the back card and list are not hidden under bars or a notch.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Light bar appearance gives dark status and navigation icons, reapplied each time
            // insets are dispatched.
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                    .setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                    .setAppearanceLightNavigationBars(true);
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // A failing ad load is only logged, so the FAQ screen still opens.
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(
                    this, findViewById(R.id.ad_frame_layout)
            );
        } catch (Exception e) {
            Log.e("============", "Show_Inter: " + e.getMessage());
        }
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        rootView = findViewById(R.id.recycler_view);
        findViewById(R.id.card_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Has to run before faqRecyclerView, which uses recycler_view.
        findView();
        faqRecyclerView();
    }
    private void faqRecyclerView() {
        // Answers 3, 5 and 8 are each made of two strings joined by a newline; the others come
        // from a single string.
        faqModelArrayList=new ArrayList<>();
        /*1.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_one),getString(R.string.faq_answer_one)));
        /*2.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_two),getResources().getString(R.string.faq_answer_two)));
        /*3.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_three),
                getResources().getString(R.string.faq_answer_three_one)+"\n"+getResources().getString(R.string.faq_answer_three_two)));
        /*4.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_four),getResources().getString(R.string.faq_answer_four)));
        /*5.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_five),
                getResources().getString(R.string.faq_answer_five_one)+"\n"+getResources().getString(R.string.faq_answer_five_two)));
        /*6.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_six),getResources().getString(R.string.faq_answer_six)));
        /*7.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_seven),getString(R.string.faq_answer_seven)));
        /*8.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_eight),
                getResources().getString(R.string.faq_answer_eight_one)+"\n"+ getResources().getString(R.string.faq_answer_eight_two)));
        /*9.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_nine),getResources().getString(R.string.faq_answer_nine)));
        /*10.Question*/
        faqModelArrayList.add(new FaqModel(getResources().getString(R.string.faq_question_ten),getResources().getString(R.string.faq_answer_ten)));
        // The list's own size does not depend on its items, so RecyclerView can skip a full
        // relayout when the adapter changes.
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        faqAdapter=new FAQAdapter(this,faqModelArrayList);
        recycler_view.setAdapter(faqAdapter);
     }

    /**
     * Binds the list view used by faqRecyclerView; it has to run after setContentView.
     */
    private void findView() {
        recycler_view=findViewById(R.id.recycler_view);
    }
}
