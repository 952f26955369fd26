/*
 * Binds the list of active payment cards to swipeable rows, each showing a CreditCardView with
 * edit and archive buttons. Each bind copies the model's expiry, CVV, holder name and number onto
 * the card view and installs three click listeners. Tapping the card flips it. Archive sets the
 * model's archive flag, saves it through DatabaseService and drops the row. Edit opens
 * CardEditTalnetixActivity with the card's values. The list is held by reference and changed in
 * place, so removals here also change the list the caller passed in.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.CardEditTalnetixActivity;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.CreditCardView;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Models.ModelPayment;

public class PaymentActiveAdapter extends RecyclerView.Adapter<PaymentActiveAdapter.ViewHolder> {

    /**
     * Serves as the Intent context and starts the edit screen.
     */
    Activity activity;
    DatabaseService databaseService;
    /**
     * Backing rows; the archive handler removes entries from this same list object.
     */
    List<ModelPayment> modelPayments;

    /**
     * Returns the default, so every row uses one view type and onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the default RecyclerView.NO_ID, so rows carry no ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public PaymentActiveAdapter(Activity activity, List<ModelPayment> modelPayments, DatabaseService databaseService) {
        this.activity = activity;
        this.modelPayments = modelPayments;
        this.databaseService = databaseService;

    }

    @Override
    public PaymentActiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_active_payment, parent, false);
        return new PaymentActiveAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PaymentActiveAdapter.ViewHolder viewHolder, int position) {
        // Fields are copied on every bind because a holder is reused for other positions.
        if (modelPayments != null) {
            ModelPayment talnetix = modelPayments.get(position);
            viewHolder.creditCard.setCardExpiry(talnetix.getExtdate());
            viewHolder.creditCard.setCVV(talnetix.getCvv());
            viewHolder.creditCard.setCardHolderName(talnetix.getName());
            viewHolder.creditCard.setCardNumber(talnetix.getNumber());

        }

        // A new listener is made on each bind, so its back flag starts false and the first tap
        // after a bind calls showBack; later taps alternate between back and front.
        viewHolder.creditCard.setOnClickListener(new View.OnClickListener() {
            boolean back = false;

            @Override
            public void onClick(View view) {
                if (!back) {
                    viewHolder.creditCard.showBack();
                    back = true;
                } else {
                    viewHolder.creditCard.showFront();
                    back = false;
                }
            }
        });
        viewHolder.btn_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than taken from the bind, because
                // earlier removals shift rows. The database update comes before the list removal.
                // The later getAdapterPosition calls still return the same index, because the
                // RecyclerView hears of the removal only at notifyItemRemoved. A second tap on a row
                // already being removed finds no position and does nothing.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                ModelPayment ken = modelPayments.get(viewHolder.getAdapterPosition());
                ken.setArchive(true);
                databaseService.updateCard(ken);
                modelPayments.remove(viewHolder.getAdapterPosition());
                notifyItemRemoved(viewHolder.getAdapterPosition());
            }
        });
        viewHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Values are read back from the card view, the id from the ModelPayment. card_update
                // set to true marks this as an edit of an existing card.
                Intent intent = new Intent(activity, CardEditTalnetixActivity.class);
                intent.putExtra("card_holder_name", viewHolder.creditCard.getCardHolderName());
                intent.putExtra("card_cvv", viewHolder.creditCard.getCVV());
                intent.putExtra("card_expiry", viewHolder.creditCard.getExpiry());
                intent.putExtra("card_number", viewHolder.creditCard.getCardNumber());
                intent.putExtra("card_update", true);
                // The id comes from the model rather than the view, since the card view holds only
                // the displayed fields.
                intent.putExtra("card_id", modelPayments.get(viewHolder.getAdapterPosition()).getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelPayments.size();
    }

    /**
     * Looks up the row's views once per holder so that binds need not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        LinearLayout btn_edit, btn_archive;
        ViewGroup viewGroup;
        CreditCardView creditCard;

        public ViewHolder(View view) {
            super(view);
            // The cast assumes the inflated root is a ViewGroup; any other root type would throw
            // ClassCastException here.
            viewGroup = (ViewGroup) view;
            btn_edit = view.findViewById(R.id.button_edit);
            btn_archive = view.findViewById(R.id.button_archive);
            swipeLayout = view.findViewById(R.id.main_recycler_view_root_layout);
            creditCard = view.findViewById(R.id.creditCard);
        }
    }
}
