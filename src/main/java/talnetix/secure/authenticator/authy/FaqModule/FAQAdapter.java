/*
 * Shows the FAQ entries as expandable cards, where tapping a question animates its answer open or
 * closed. Open or closed state is kept per adapter position in openAnswers. onBindViewHolder
 * restores that state directly, with no animation, because a recycled holder may still show
 * another item's state. The click listener writes the new state before it starts the 500 ms arrow,
 * fade and scale animations.
 */
package talnetix.secure.authenticator.authy.FaqModule;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import talnetix.secure.authenticator.authy.R;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewHolder> {

    ArrayList<FaqModel> faqModelArrayList;
    Context context;
    // Positions of the questions whose answer is open, since a recycled holder may come from
    // another question.
    SparseBooleanArray openAnswers = new SparseBooleanArray();

    /*Constructor*/
    public FAQAdapter(Context context, ArrayList<FaqModel> faqModelArrayList) {
        this.context = context;
        this.faqModelArrayList = faqModelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row view is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (faqModelArrayList!=null){
            holder.question.setText(faqModelArrayList.get(position).getQuestion());
            holder.answer.setText(faqModelArrayList.get(position).getAnswer());
            // SparseBooleanArray returns false for positions never put, so every answer starts
            // closed.
            boolean open = openAnswers.get(position);
            holder.constraint_answer.setVisibility(open ? View.VISIBLE : View.GONE);
            // A closing fade leaves alpha at 0 on this holder, so it is reset before the row is
            // reused.
            holder.answer.setAlpha(1.0f);
            holder.arrow_click.setRotation(open ? 180 : 0);
            // An open card uses the top-corner background so it joins the answer below; a closed
            // card uses the full-corner one.
            holder.constraint_question.setBackground(ContextCompat.getDrawable(context, open ? R.drawable.faq_top_corner_background : R.drawable.faq_full_corner_ackground));
            // The listener is replaced on every bind, so the captured position belongs to the item
            // currently shown.
            holder.constraint_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Decides by what is on screen rather than by openAnswers; the two agree
                    // because bind and click update both together.
                    if (holder.constraint_answer.getVisibility() == View.VISIBLE) {
                        // Stored at once, not in the end action, so scrolling away mid-animation
                        // still rebinds the item as closed.
                        openAnswers.put(position, false);
                        holder.arrow_click.animate().rotation(0).setDuration(500);
                        // Set animations for the answer view to disappear
                        holder.answer.animate().alpha(0.0f).setDuration(500).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // After the fade  out ends, hide the constraint_answer
                                holder.constraint_answer.setVisibility(View.GONE);
                                // Set drawable for constraint_question
                                holder.constraint_question.setBackground(ContextCompat.getDrawable(context, R.drawable.faq_full_corner_ackground));
                            }
                        });

                        // The four-argument ScaleAnimation pivots at the top-left corner, so the
                        // answer shrinks from 100% height to 0 toward its top edge, alongside the
                        // 500 ms fade.
                        ScaleAnimation hide_ans = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
                        hide_ans.setDuration(500);
                        holder.constraint_answer.setAnimation(hide_ans);
                    } else {
                        openAnswers.put(position, true);
                        // Set animations for the answer view to appear
                        holder.answer.setAlpha(0.0f);
                        holder.answer.animate().alpha(1.0f).setDuration(500);
                        holder.arrow_click.animate().rotation(180).setDuration(500);
                        // View of the constraint_answer
                        holder.constraint_answer.setVisibility(View.VISIBLE);
                        // Change drawable for the constraint_question
                        holder.constraint_question.setBackground(ContextCompat.getDrawable(context, R.drawable.faq_top_corner_background));
                        // Expand the answer vertically
                        ScaleAnimation show_ans = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
                        show_ans.setDuration(500);
                        holder.constraint_answer.setAnimation(show_ans); // Set animation for the constraint
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Sizes the list from the model list, which the activity fills before attaching the
        // adapter.
        return faqModelArrayList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets text, visibility and
     * backgrounds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView question,answer;
        ConstraintLayout constraint_question, constraint_answer;
        ImageView arrow_click;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
         question=itemView.findViewById(R.id.question);
         answer=itemView.findViewById(R.id.answer);
         constraint_question=itemView.findViewById(R.id.constraint_question);
         constraint_answer=itemView.findViewById(R.id.constraint_answer);
         arrow_click=itemView.findViewById(R.id.arrow_click);


        }
    }
}
