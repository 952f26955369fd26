/*
 * Binds archived payment cards to swipeable rows, each with a flip-on-tap CreditCardView, a
 * restore button and a delete button. Restoring clears the model's archive flag, saves it through
 * DatabaseService and removes the row from the shared list. Delete opens a bottom-sheet
 * confirmation from paymentDelete. Only its Yes choice calls refreshAdapter, which removes the
 * card from the database and then from the list. The row position is read when delete is tapped
 * and is used unchanged when Yes is pressed.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.CreditCardView;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Models.ModelPayment;

public class PaymentArchiveAdapter extends RecyclerView.Adapter<PaymentArchiveAdapter.ViewHolder> {

    /**
     * Context for the bottom-sheet confirmation dialog.
     */
    Activity activity;
    DatabaseService databaseService;
    /**
     * Held by reference, so restores and deletes also change the list the caller passed in.
     */
    List<ModelPayment> modelPayments;


    public PaymentArchiveAdapter(Activity activity, List<ModelPayment> modelPayments, DatabaseService databaseService) {
        this.activity = activity;
        this.modelPayments = modelPayments;
        this.databaseService = databaseService;
    }

    @Override
    public PaymentArchiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_archive_payment, parent, false);
        return new PaymentArchiveAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PaymentArchiveAdapter.ViewHolder viewHolder, int position) {
        if (modelPayments != null) {
            ModelPayment talnetix = modelPayments.get(position);
            viewHolder.creditCard.setCardExpiry(talnetix.getExtdate());
            viewHolder.creditCard.setCVV(talnetix.getCvv());
            viewHolder.creditCard.setCardHolderName(talnetix.getName());
            viewHolder.creditCard.setCardNumber(talnetix.getNumber());
            viewHolder.creditCard.setCardNumber(talnetix.getNumber());

        }

        // A fresh listener per bind starts with back false, so the first tap shows the back and
        // later taps alternate.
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
        viewHolder.btn_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("====", "===" + view.getId());
                // Mirrors archiving in the active list: clear the flag, save, then remove the row.
                // The index stays valid until notifyItemRemoved tells the RecyclerView. A second tap
                // on a row already being removed finds no position and does nothing.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                ModelPayment ken = modelPayments.get(viewHolder.getAdapterPosition());
                ken.setArchive(false);
                databaseService.updateCard(ken);

                modelPayments.remove(viewHolder.getAdapterPosition());
                notifyItemRemoved(viewHolder.getAdapterPosition());
            }
        });
        viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time. For a row already being removed it is
                // RecyclerView.NO_POSITION (-1), and the later get(-1) in refreshAdapter throws an
                // exception that its catch absorbs.
                paymentDelete(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Builds a new dialog on each call. Yes runs refreshAdapter with the position given here and
     * then dismisses; No only dismisses and leaves the card in place.
     */
    public void paymentDelete(int position) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.dialog_delete_token);
        LinearLayout linNo = bottomSheetDialog.findViewById(R.id.linNo);
        linNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        LinearLayout linYes = bottomSheetDialog.findViewById(R.id.linYes);
        linYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshAdapter(position);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public int getItemCount() {
        return modelPayments.size();
    }

    /**
     * Deletes from the database first, then from the list, then notifies, so if deletePayment
     * throws, the list and the display stay as they were. Example: with rows A, B, C and position
     * 1, B is deleted, C moves to index 1, and the RecyclerView animates out row 1.
     */
    public void refreshAdapter(int position) {
        try {
            databaseService.deletePayment(modelPayments.get(position));
            // An int argument selects List.remove(int index), not remove(Object).
            modelPayments.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up each row's views once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        LinearLayout btn_active, btn_delete;

        RelativeLayout layout_notes;
        CreditCardView creditCard;

        public ViewHolder(View view) {
            super(view);
            layout_notes = view.findViewById(R.id.layout_notes);
            btn_active = view.findViewById(R.id.button_active);
            btn_delete = view.findViewById(R.id.btn_delete);
            swipeLayout = view.findViewById(R.id.main_recycler_view_root_layout);
            creditCard = view.findViewById(R.id.creditCard);
        }
    }
}
