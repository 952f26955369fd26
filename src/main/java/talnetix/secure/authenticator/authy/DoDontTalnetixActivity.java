/*
 * Runs a five-slide do-and-don't story screen: each slide shows for five seconds while its
 * progress bar fills from 0 to 100. Slide changes are timed by zero-distance translationY
 * animations on the progress bars. Their end actions swap the texts and image, set count to the
 * slide number and schedule the next slide, so each run is a chain of nested callbacks ending in
 * finish(). The field count and the single objectAnimator are shared between these chains and the
 * tap handlers. A back or forward tap cancels the running fill and the pending timer, resets or
 * fills the bars, then restarts the chain from the chosen slide through storyImplement or a
 * fromStory method. Reaching the last slide, tapping forward on it, or tapping cancel stores
 * Show_in_app as true before the screen closes.
 */
package talnetix.secure.authenticator.authy;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;

/**
 * All slide switching is driven from animator end actions and click listeners. Nothing here loops
 * or blocks, so the order in which those callbacks fire decides what is on screen.
 */
public class DoDontTalnetixActivity extends Base_talnetix_Activity {

    /**
     * Used here only to write the Show_in_app boolean. It is created in onCreate before
     * storyImplement, so it exists before any chain can reach slide 5.
     */
    AdsDetailSaved adsDetailSaved;
    private ImageView cancel;
    /**
     * Slide now on screen, 1 to 5. It stays 0 until the first end action of storyImplement runs.
     * Forward taps leave it to the end actions, but back-tap branches lower it at once, before the
     * target slide is drawn.
     */
    private int count = 0;
    /**
     * Shown for slides 1 and 2 only. Slides 3 to 5 hide it and show dont_text, dont_text_two and
     * image_dont instead.
     */
    private CardView card_do;
    /**
     * Tap target for going back a slide. view_2 is the tap target for going forward.
     */
    private View view_1;
    private View view_2;
    private TextView dont_text;
    private TextView dont_text_two;
    private TextView do_text;
    private TextView do_text_two;
    private ImageView image_do;
    private ImageView image_dont;
    /**
     * One bar per slide, each with two roles. Its progress shows how far its slide has played, and
     * its ViewPropertyAnimator is the timer whose end action switches to that slide. Cancelling
     * progress_n.animate() therefore stops a pending switch to slide n.
     */
    private ProgressBar progress_1;
    private ProgressBar progress_2;
    private ProgressBar progress_3;
    private ProgressBar progress_4;
    private ProgressBar progress_5;
    /**
     * Holds only the most recent fill animation. Every slide replaces it, so cancelling or pausing
     * it affects only the bar of the slide on screen.
     */
    private ObjectAnimator objectAnimator;
    /**
     * Touch bookkeeping for onTouchListener: then stores when a press began, and isPausesBack
     * turns false once a press lasts over 500 ms.
     */
    private boolean isPausesBack = true;
    private long then = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window is laid out edge to edge from the start. The
        // insets listener below then adds the needed padding back.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording of this screen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_stories);
        // Pads layout_main by the system bars and display cutout so content sits clear of them. It
        // asks for dark status and navigation bar icons on every insets pass. The insets are
        // returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });

        adsDetailSaved = new AdsDetailSaved(this);
        // Must run before storyImplement and clickEvent, which dereference these views.
        findView();
        // storyImplement starts the automatic run through all five slides. clickEvent only
        // attaches listeners that interrupt and restart that run.
        storyImplement();
        clickEvent();
    }

    /**
     * Attaches the back, forward and cancel listeners. Each handler first cancels objectAnimator
     * so the old fill stops where it is. It then cancels the bar animators holding pending
     * switches, since an end action from the old chain would otherwise still fire and change
     * slides under the new one.
     */
    private void clickEvent() {
        // Back tap. The ifs are not chained with else, but they test count in rising order and
        // each branch lowers it by one, so at most one branch runs per tap. Each branch clears the
        // current and previous bars, cancels the timer for the next switch, and restarts from the
        // previous slide.
        view_1.setOnClickListener(v -> {

            // Slide 1 has no earlier slide, so the tap replays it. The pending switch on
            // progress_2 is cancelled, and storyImplement starts the whole chain again from an
            // empty bar.
            if (count == 1) {

                count = 0;

                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }

                if (progress_1.animate() != null) {
                    progress_1.animate().cancel();
                    progress_1.setProgress(0);
                }

                if (progress_2.animate() != null) {
                    progress_2.animate().cancel();
                    progress_2.setProgress(0);
                }

                storyImplement();
            }

            // Example: on slide 2 with progress_2 half full, count becomes 1 and progress_3's
            // pending switch to slide 3 is cancelled. Bars 1 and 2 go back to 0, and slide 1 plays
            // again from the start through storyImplement.
            if (count == 2) {

                count = 1;

                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }

                if (progress_2.animate() != null) {
                    progress_2.animate().cancel();
                    progress_2.setProgress(0);
                    // progress_1 is cleared too because the chain restarts at slide 1, whose bar
                    // must fill from 0 again.
                    progress_1.setProgress(0);
                }

                if (progress_3.animate() != null) {
                    progress_3.animate().cancel();
                    progress_3.setProgress(0);
                }

                storyImplement();
            }

            // From slide 3 the chain restarts at slide 2 through fromStoryTwo, and progress_1
            // stays full. The switch to slide 4 pending on progress_4 is cancelled.
            if (count == 3) {

                count = 2;

                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }

                if (progress_3.animate() != null) {
                    progress_3.animate().cancel();
                    progress_2.setProgress(0);
                    progress_3.setProgress(0);
                }


                if (progress_4.animate() != null) {
                    progress_4.animate().cancel();
                    progress_4.setProgress(0);
                }
                fromStoryTwo();
            }

            // Same pattern one slide later: slide 4 goes back to slide 3, cancelling the pending
            // switch to slide 5 on progress_5.
            if (count == 4) {
                count = 3;

                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }

                if (progress_4.animate() != null) {
                    progress_4.animate().cancel();
                    progress_3.setProgress(0);
                    progress_4.setProgress(0);
                }

                if (progress_5.animate() != null) {
                    progress_5.animate().cancel();
                    progress_5.setProgress(0);
                }

                fromStoryThree();
            }

            // On slide 5 the timer on progress_5 holds the delayed finish(). Cancelling it keeps
            // the screen open, and fromStoryFour then shows slide 4.
            if (count == 5) {
                count = 4;
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }

                if (progress_5.animate() != null) {
                    progress_5.animate().cancel();
                    progress_4.setProgress(0);
                    progress_5.setProgress(0);
                }

                fromStoryFour();
            }
        });

        // Forward tap. On slides 1 to 4 it stops the current fill and marks the finished bars
        // full. It then cancels the bar holding the next switch and shows slide n+1 at once
        // through the matching fromStory method, which restarts the chain from there. On slide 5
        // it records Show_in_app and closes.
        view_2.setOnClickListener(v -> {

            // Example: two seconds into slide 1 the fill is near 40. It is cancelled, the switch
            // to slide 2 waiting on progress_2 is cancelled, bar 1 jumps to 100, and fromStoryTwo
            // shows slide 2 straight away.
            if (count == 1) {

                if (objectAnimator!=null)
                {
                    objectAnimator.cancel();
                }

                if (progress_2.animate()!=null)
                {
                    progress_2.animate().cancel();
                    progress_1.setProgress(100);
                }

                fromStoryTwo();
            } else if (count == 2) {

                if (objectAnimator!=null)
                {
                    objectAnimator.cancel();
                }

                // Every earlier bar is set to 100, not just the current one, so the strip matches
                // the slide about to show whatever earlier taps left in it.
                if (progress_3.animate()!=null)
                {
                    progress_3.animate().cancel();
                    progress_1.setProgress(100);
                    progress_2.setProgress(100);
                }

                fromStoryThree();
            } else if (count == 3) {

                if (objectAnimator!=null)
                {
                    objectAnimator.cancel();
                }

                if (progress_4.animate()!=null)
                {
                    progress_4.animate().cancel();
                    progress_1.setProgress(100);
                    progress_2.setProgress(100);
                    progress_3.setProgress(100);
                }

                // fromStoryFour shows slide 4 at once. Its own nested timers then carry on to
                // slide 5 and the close.
                fromStoryFour();

            } else if (count == 4) {

                if (objectAnimator!=null)
                {
                    objectAnimator.cancel();
                }

                if (progress_5.animate()!=null)
                {
                    progress_5.animate().cancel();
                    progress_1.setProgress(100);
                    progress_2.setProgress(100);
                    progress_3.setProgress(100);
                    progress_4.setProgress(100);
                }

                // fromStoryFive shows slide 5 immediately, and its own timer closes the screen
                // five seconds later.
                fromStoryFive();
            } else if (count == 5) {

                if (objectAnimator!=null)
                {
                    objectAnimator.cancel();
                }

                if (progress_5.animate()!=null)
                {
                    progress_5.animate().cancel();
                    progress_1.setProgress(100);
                    progress_2.setProgress(100);
                    progress_3.setProgress(100);
                    progress_4.setProgress(100);
                    progress_5.setProgress(100);
                }

                // The flag is written before finish() on every exit path: here, when slide 5
                // appears, and on cancel.
                adsDetailSaved.savedBooleanSharedPreferences("Show_in_app", true);
                finish();
            }

        });

        // Cancel stops the fill and every bar's timer, so no pending end action can change views
        // or call finish() again after the screen closes.
        cancel.setOnClickListener(v -> {

            if (objectAnimator!=null)
            {
                objectAnimator.cancel();
            }

            if (progress_1.animate()!=null)
            {
                progress_1.animate().cancel();
            }

            if (progress_2.animate()!=null)
            {
                progress_2.animate().cancel();
            }

            if (progress_3.animate()!=null)
            {
                progress_3.animate().cancel();
            }

            if (progress_4.animate()!=null)
            {
                progress_4.animate().cancel();
            }

            if (progress_5.animate()!=null)
            {
                progress_5.animate().cancel();
            }

            adsDetailSaved.savedBooleanSharedPreferences("Show_in_app", true);
            finish();
        });

    }

    /**
     * Shows slide 5 at once and closes the screen five seconds later. setStartDelay(0) is explicit
     * because a delay set on a view's ViewPropertyAnimator carries over to its later animations,
     * and progress_5 may still hold 5000 ms from an earlier chain.
     */
    private void fromStoryFive() {
        progress_5.animate().translationY(0).setStartDelay(0).withEndAction(() -> {

            count = 5;
            card_do.setVisibility(View.GONE);
            dont_text.setVisibility(View.VISIBLE);
            dont_text_two.setVisibility(View.VISIBLE);
            image_dont.setVisibility(View.VISIBLE);

            dont_text.setText(getResources().getString(R.string.do_nt));
            dont_text_two.setText(getResources().getString(R.string.story_text_five_));
            // Drawable loading errors, including OutOfMemoryError, are swallowed. The slide still
            // changes, and image_dont keeps whatever image it showed before.
            try {
                image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_forget_your_password_for_the_app_store_somewhere_you_can_access_easily));
            }catch (Exception | OutOfMemoryError e){

            }
            // The bar fills over 5000 ms while the timer below waits the same 5000 ms, so the bar
            // is full when the screen closes.
            objectAnimator = ObjectAnimator.ofInt(progress_5, "progress", 0, 100).setDuration(5000);
            objectAnimator.start();
            // Stored as soon as the last slide is shown, so reaching it counts even if the screen
            // is left before the timer runs.
            adsDetailSaved.savedBooleanSharedPreferences("Show_in_app", true);
            // This animation on progress_5 is started from inside progress_5's own end action. Its
            // 5000 ms delay decides when finish() runs, and a back tap on slide 5 cancels it.
            progress_5.animate().translationY(0).setStartDelay(5000).withEndAction(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        });
    }

    /**
     * Shows slide 4 at once, then slide 5 after 5000 ms, then closes five seconds after that. The
     * slide 5 steps are written out inline here rather than calling fromStoryFive.
     */
    private void fromStoryFour() {
        progress_4.animate().translationY(0).setStartDelay(0).withEndAction(() -> {

            count = 4;
            card_do.setVisibility(View.GONE);
            dont_text.setVisibility(View.VISIBLE);
            dont_text_two.setVisibility(View.VISIBLE);
            image_dont.setVisibility(View.VISIBLE);

            dont_text.setText(getResources().getString(R.string.do_nt));
            dont_text_two.setText(getResources().getString(R.string.story_text_four_));
            try {
                image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_delete_app_without_removing_authenticator_app_from_service));
            }catch (Exception | OutOfMemoryError e){

            }
            objectAnimator = ObjectAnimator.ofInt(progress_4, "progress", 0, 100).setDuration(5000);
            objectAnimator.start();
            // The switch to slide 5 is timed on progress_5, so a forward or back tap on slide 4
            // cancels progress_5.animate() to stop it.
            progress_5.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                count = 5;
                card_do.setVisibility(View.GONE);
                dont_text.setVisibility(View.VISIBLE);
                dont_text_two.setVisibility(View.VISIBLE);
                image_dont.setVisibility(View.VISIBLE);

                dont_text.setText(getResources().getString(R.string.do_nt));
                dont_text_two.setText(getResources().getString(R.string.story_text_five_));
                try {
                    image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_forget_your_password_for_the_app_store_somewhere_you_can_access_easily));
                }catch (Exception | OutOfMemoryError e){

                }

                objectAnimator = ObjectAnimator.ofInt(progress_5, "progress", 0, 100).setDuration(5000);
                objectAnimator.start();
                adsDetailSaved.savedBooleanSharedPreferences("Show_in_app", true);
                progress_5.animate().translationY(0).setStartDelay(5000).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            });
        });
    }

    /**
     * Shows slide 3 at once, then chains slides 4 and 5 and the close. Each step is scheduled on
     * the next bar's animator 5000 ms after the previous one.
     */
    private void fromStoryThree() {
        progress_3.animate().translationY(0).setStartDelay(0).withEndAction(() -> {

            count = 3;
            card_do.setVisibility(View.GONE);
            dont_text.setVisibility(View.VISIBLE);
            dont_text_two.setVisibility(View.VISIBLE);
            image_dont.setVisibility(View.VISIBLE);

            dont_text.setText(getResources().getString(R.string.do_nt));
            dont_text_two.setText(getResources().getString(R.string.story_text_three_));
            try {
                image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_share_your_2fa_backup_code_with_anyone));
            }catch (Exception | OutOfMemoryError e){

            }

            objectAnimator = ObjectAnimator.ofInt(progress_3, "progress", 0, 100).setDuration(5000);
            objectAnimator.start();
            // The timer for slide 4 lives on progress_4, which the back and forward taps on slide
            // 3 both cancel.
            progress_4.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                count = 4;
                card_do.setVisibility(View.GONE);
                dont_text.setVisibility(View.VISIBLE);
                dont_text_two.setVisibility(View.VISIBLE);
                image_dont.setVisibility(View.VISIBLE);

                dont_text.setText(getResources().getString(R.string.do_nt));
                dont_text_two.setText(getResources().getString(R.string.story_text_four_));
                try {
                    image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_delete_app_without_removing_authenticator_app_from_service));
                }catch (Exception | OutOfMemoryError e){

                }

                objectAnimator = ObjectAnimator.ofInt(progress_4, "progress", 0, 100).setDuration(5000);
                objectAnimator.start();
                progress_5.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                    count = 5;
                    card_do.setVisibility(View.GONE);
                    dont_text.setVisibility(View.VISIBLE);
                    dont_text_two.setVisibility(View.VISIBLE);
                    image_dont.setVisibility(View.VISIBLE);

                    dont_text.setText(getResources().getString(R.string.do_nt));
                    dont_text_two.setText(getResources().getString(R.string.story_text_five_));
                    try {
                        image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_forget_your_password_for_the_app_store_somewhere_you_can_access_easily));
                    }catch (Exception | OutOfMemoryError e){

                    }

                    objectAnimator = ObjectAnimator.ofInt(progress_5, "progress", 0, 100).setDuration(5000);
                    objectAnimator.start();
                    adsDetailSaved.savedBooleanSharedPreferences("Show_in_app", true);
                    progress_5.animate().translationY(0).setStartDelay(5000).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                });
            });
        });
    }

    private void fromStoryTwo() {
        // Shows slide 2 at once, then chains slides 3 to 5 as storyImplement does. Slide texts and
        // images are repeated in storyImplement and each fromStory method, so a change to one
        // slide must be made in every copy.
        progress_2.animate().translationY(0).setStartDelay(0).withEndAction(() -> {

            count = 2;
            // Slide 2 is a do slide, so card_do returns and the don't views are hidden. This
            // undoes what slides 3 to 5 set when it runs after a back tap.
            card_do.setVisibility(View.VISIBLE);
            dont_text.setVisibility(View.GONE);
            dont_text_two.setVisibility(View.GONE);
            image_dont.setVisibility(View.GONE);

            do_text.setText(getResources().getString(R.string.do_s));
            do_text_two.setText(getResources().getString(R.string.story_text_two_));
            try {
                image_do.setImageDrawable(getResources().getDrawable(R.drawable.ic_ensure_safety_of_account_bystoring_backup_codes));
            }catch (Exception | OutOfMemoryError e){

            }

            objectAnimator = ObjectAnimator.ofInt(progress_2, "progress", 0, 100).setDuration(5000);
            objectAnimator.start();
            // Each nested step sets count, visibility, text, image and fill afresh. A chain
            // entered at any slide thus leaves the screen in the same state as the full run.
            progress_3.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                count = 3;
                card_do.setVisibility(View.GONE);
                dont_text.setVisibility(View.VISIBLE);
                dont_text_two.setVisibility(View.VISIBLE);
                image_dont.setVisibility(View.VISIBLE);

                dont_text.setText(getResources().getString(R.string.do_nt));
                dont_text_two.setText(getResources().getString(R.string.story_text_three_));
                try {
                    image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_share_your_2fa_backup_code_with_anyone));
                }catch (Exception | OutOfMemoryError e){

                }

                objectAnimator = ObjectAnimator.ofInt(progress_3, "progress", 0, 100).setDuration(5000);
                objectAnimator.start();
                progress_4.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                    count = 4;
                    card_do.setVisibility(View.GONE);
                    dont_text.setVisibility(View.VISIBLE);
                    dont_text_two.setVisibility(View.VISIBLE);
                    image_dont.setVisibility(View.VISIBLE);

                    dont_text.setText(getResources().getString(R.string.do_nt));
                    dont_text_two.setText(getResources().getString(R.string.story_text_four_));

                    try {
                        image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_delete_app_without_removing_authenticator_app_from_service));
                    }catch (Exception | OutOfMemoryError e){

                    }

                    objectAnimator = ObjectAnimator.ofInt(progress_4, "progress", 0, 100).setDuration(5000);
                    objectAnimator.start();
                    progress_5.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                        count = 5;
                        card_do.setVisibility(View.GONE);
                        dont_text.setVisibility(View.VISIBLE);
                        dont_text_two.setVisibility(View.VISIBLE);
                        image_dont.setVisibility(View.VISIBLE);

                        dont_text.setText(getResources().getString(R.string.do_nt));
                        dont_text_two.setText(getResources().getString(R.string.story_text_five_));

                        try {
                            image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_forget_your_password_for_the_app_store_somewhere_you_can_access_easily));
                        }catch (Exception | OutOfMemoryError e){

                        }

                        objectAnimator = ObjectAnimator.ofInt(progress_5, "progress", 0, 100).setDuration(5000);
                        objectAnimator.start();
                        adsDetailSaved.savedBooleanSharedPreferences("Show_in_app", true);
                        progress_5.animate().translationY(0).setStartDelay(5000).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    });
                });
            });
        });
    }

    /**
     * Plays the whole story from slide 1. progress_1's animator never gets a start delay, so slide
     * 1 appears as soon as this do-nothing animation ends, and every later step waits 5000 ms on
     * the next bar's animator. Calling it again restarts from slide 1, so callers cancel the old
     * chain's pending timers first.
     */
    private void storyImplement() {
        progress_1.animate().translationY(0).withEndAction(() -> {

            // count is set in the end action, not when storyImplement is called, so until this
            // runs count still holds its previous value.
            count = 1;
            card_do.setVisibility(View.VISIBLE);
            dont_text.setVisibility(View.GONE);
            dont_text_two.setVisibility(View.GONE);
            image_dont.setVisibility(View.GONE);

            do_text.setText(getResources().getString(R.string.do_s));
            do_text_two.setText(getResources().getString(R.string.story_text_one_));
            try {
                image_do.setImageDrawable(getResources().getDrawable(R.drawable.ic_set_up_2fa_for_services_after_checking_out_the_2fa_guide));
            }catch (Exception | OutOfMemoryError e){

            }
            // ofInt drives the bar's progress property through setProgress from 0 to 100 over 5000
            // ms. This matches the 5000 ms delay before the next slide.
            objectAnimator = ObjectAnimator.ofInt(progress_1, "progress", 0, 100).setDuration(5000);
            objectAnimator.start();
            progress_2.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                count = 2;
                card_do.setVisibility(View.VISIBLE);
                dont_text.setVisibility(View.GONE);
                dont_text_two.setVisibility(View.GONE);
                image_dont.setVisibility(View.GONE);

                do_text.setText(getResources().getString(R.string.do_s));
                do_text_two.setText(getResources().getString(R.string.story_text_two_));
                try {
                    image_do.setImageDrawable(getResources().getDrawable(R.drawable.ic_ensure_safety_of_account_bystoring_backup_codes));
                }catch (Exception | OutOfMemoryError e){

                }

                objectAnimator = ObjectAnimator.ofInt(progress_2, "progress", 0, 100).setDuration(5000);
                objectAnimator.start();
                // Slide 3 is the first don't slide, so from here card_do is hidden and the don't
                // views take its place.
                progress_3.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                    count = 3;
                    card_do.setVisibility(View.GONE);
                    dont_text.setVisibility(View.VISIBLE);
                    dont_text_two.setVisibility(View.VISIBLE);
                    image_dont.setVisibility(View.VISIBLE);

                    dont_text.setText(getResources().getString(R.string.do_nt));
                    dont_text_two.setText(getResources().getString(R.string.story_text_three_));

                    try {
                        image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_share_your_2fa_backup_code_with_anyone));
                    }catch (Exception | OutOfMemoryError e){

                    }

                    objectAnimator = ObjectAnimator.ofInt(progress_3, "progress", 0, 100).setDuration(5000);
                    objectAnimator.start();
                    progress_4.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                        count = 4;
                        card_do.setVisibility(View.GONE);
                        dont_text.setVisibility(View.VISIBLE);
                        dont_text_two.setVisibility(View.VISIBLE);
                        image_dont.setVisibility(View.VISIBLE);

                        dont_text.setText(getResources().getString(R.string.do_nt));
                        dont_text_two.setText(getResources().getString(R.string.story_text_four_));

                        try {
                            image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_delete_app_without_removing_authenticator_app_from_service));
                        }catch (Exception | OutOfMemoryError e){

                        }

                        objectAnimator = ObjectAnimator.ofInt(progress_4, "progress", 0, 100).setDuration(5000);
                        objectAnimator.start();
                        progress_5.animate().translationY(0).setStartDelay(5000).withEndAction(() -> {

                            count = 5;
                            card_do.setVisibility(View.GONE);
                            dont_text.setVisibility(View.VISIBLE);
                            dont_text_two.setVisibility(View.VISIBLE);
                            image_dont.setVisibility(View.VISIBLE);

                            dont_text.setText(getResources().getString(R.string.do_nt));
                            dont_text_two.setText(getResources().getString(R.string.story_text_five_));
                            try {
                                image_dont.setImageDrawable(getResources().getDrawable(R.drawable.ic_forget_your_password_for_the_app_store_somewhere_you_can_access_easily));
                            }catch (Exception | OutOfMemoryError e){

                            }

                            objectAnimator = ObjectAnimator.ofInt(progress_5, "progress", 0, 100).setDuration(5000);
                            objectAnimator.start();
                            // Written when slide 5 appears, the same as in each fromStory method.
                            adsDetailSaved.savedBooleanSharedPreferences("Show_in_app", true);
                            progress_5.animate().translationY(0).setStartDelay(5000).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            });
                        });
                    });
                });
            });
        });
    }

    /**
     * Pauses the current fill while a finger is down and resumes it on release. Only
     * objectAnimator is paused, so the pending slide switch on the next bar's animator keeps its
     * own timing. Returning false lets the view handle the touch as usual, so its click listener
     * still gets the tap.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Needs objectAnimator to have been set by a slide's end action before the
                    // first press.
                    objectAnimator.pause();
                    then = System.currentTimeMillis();
                    if ((System.currentTimeMillis() - then) > 500) {
                        isPausesBack = false;
                    }

                    return false;

                case MotionEvent.ACTION_UP:
                    objectAnimator.resume();
                    // A press held longer than 500 ms clears isPausesBack, and nothing in this
                    // class sets it back to true.
                    if ((System.currentTimeMillis() - then) > 500) {
                        isPausesBack = false;
                    }
                    return false;
            }
            return false;
        }
    };


    /**
     * Binds every view field from activity_stories. The listeners and slide chains dereference all
     * of them, so each id must exist in that layout.
     */
    private void findView() {
        progress_1 = findViewById(R.id.progress_1);
        progress_2 = findViewById(R.id.progress_2);
        progress_3 = findViewById(R.id.progress_3);
        progress_4 = findViewById(R.id.progress_4);
        progress_5 = findViewById(R.id.progress_5);
        image_do = findViewById(R.id.image_do);
        image_dont = findViewById(R.id.image_dont);
        do_text = findViewById(R.id.do_text);
        do_text_two = findViewById(R.id.do_text_two);
        dont_text = findViewById(R.id.dont_text);
        dont_text_two = findViewById(R.id.dont_text_two);
        card_do = findViewById(R.id.card_do);
        view_1 = findViewById(R.id.view_1);
        view_2 = findViewById(R.id.view_2);
        cancel = findViewById(R.id.cancel);

    }
}
