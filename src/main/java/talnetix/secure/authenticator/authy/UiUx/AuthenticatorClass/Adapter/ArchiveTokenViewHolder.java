/*
 * Binds one token row of the archive list: the token's icon, its issuer or label, the code spread
 * over six text views, and either a countdown ring or a refresh button depending on the token
 * type. Each click on the row's controls goes to the TokenCreateActionListener with the bound
 * model and the holder's adapter position at click time. After each bind a Handler-based ticker
 * calls updateProgress every 100 ms. Each call re-reads the same TokenModel, so the row follows
 * changes made to that model elsewhere without another bind.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.TreeSet;

import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.TokenCreateActionListener;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.MainTokenType;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;
import talnetix.secure.authenticator.authy.tokenicon.TokenImageUtil;

public class ArchiveTokenViewHolder extends RecyclerView.ViewHolder {
    TextView txt_label, txt_user_name, txt_counter;
    TextView otp1, otp2, otp3, otp4, otp5, otp6;
    ViewGroup viewGroup;
    ImageView img_token_refresh;
    ImageView barcode;
    ImageView iv_copy;
    ImageView img_icon;
    LinearLayout btn_delete;
    LinearLayout btn_active;
    SwipeLayout swipeLayout;
    CircularProgressBar circularProgress;
    /**
     * Model from the latest bind. updateProgress reads it on every tick, and showBindData assigns
     * it before anything else.
     */
    TokenModel tokenModel;
    tokenTicker ticker;

    public ArchiveTokenViewHolder(@NonNull View itemView) {
        super(itemView);
        viewGroup = (ViewGroup) itemView;
        this.btn_active=itemView.findViewById(R.id.button_active);
        this.swipeLayout=itemView.findViewById(R.id.main_recycler_view_root_layout);
        this.circularProgress=itemView.findViewById(R.id.circularProgress);
        // Values from TokenModel.getProgress are drawn against a maximum of 1000, so a progress of
        // 500 fills half the ring.
        this.circularProgress.setProgressMax(1000f);
        this.txt_label = itemView.findViewById(R.id.txt_label);
        this.txt_user_name = itemView.findViewById(R.id.txt_user_name);
        this.img_token_refresh = itemView.findViewById(R.id.img_token_refresh);
        this.barcode = itemView.findViewById(R.id.barcode);
        this.iv_copy = itemView.findViewById(R.id.iv_copy);
        this.img_icon = itemView.findViewById(R.id.img_icon);
        this.btn_delete = itemView.findViewById(R.id.btn_delete);
        this.txt_counter = itemView.findViewById(R.id.progress_text);
        this.otp1 = itemView.findViewById(R.id.otp1);
        this.otp2 = itemView.findViewById(R.id.otp2);
        this.otp3 = itemView.findViewById(R.id.otp3);
        this.otp4 = itemView.findViewById(R.id.otp4);
        this.otp5 = itemView.findViewById(R.id.otp5);
        this.otp6 = itemView.findViewById(R.id.otp6);
    }

    public void showBindData(TokenModel model, final TokenCreateActionListener listener, Picasso picasso, TreeSet<Long> sharedIDs) {
        this.tokenModel = model;

        TokenImageUtil.setTokenImage(img_icon, model);

        // A model that is not archived collapses the whole row to GONE, so it takes no space in
        // this list.
        if (model.isArchive()) {
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.GONE);
        }
        // Each otp view gets the code from one index later than the view before, always up to
        // index 6. The code needs at least six characters, or substring throws
        // StringIndexOutOfBoundsException. A null code shows an asterisk in all six views.
        if(tokenModel.getCode()!=null) {
            String part1=model.getCode().substring(0,6);
            String part2=model.getCode().substring(1,6);
            String part3=model.getCode().substring(2,6);
            String part4=model.getCode().substring(3,6);
            String part5=model.getCode().substring(4,6);
            String part6=model.getCode().substring(5,6);
            otp1.setText(part1);
            otp2.setText(part2);
            otp3.setText(part3);
            otp4.setText(part4);
            otp5.setText(part5);
            otp6.setText(part6);
        }else{
            otp1.setText("*");
            otp2.setText("*");
            otp3.setText("*");
            otp4.setText("*");
            otp5.setText("*");
            otp6.setText("*");
        }
        if (!TextUtils.isEmpty(model.getLabel())) {
            this.txt_label.setText("" + model.getLabel());
        } else {
            this.txt_label.setText("");
        }
        this.circularProgress.setProgress(model.getProgress());
        String title;
        // The heading prefers the issuer. When there is none, the label becomes the heading and
        // the separate label line is hidden, so it is not shown twice.
        if (TextUtils.isEmpty(model.getIssuer())) {
            title = model.getLabel();
            this.txt_label.setVisibility(View.GONE);
        } else {
            title = model.getIssuer();
            this.txt_label.setVisibility(View.VISIBLE);
        }
        this.txt_user_name.setText(title);
        // Only HOTP tokens get a refresh handler. Other types clear any listener left from an
        // earlier bind of this recycled holder.
        if (model.getType() == MainTokenType.HOTP) {

            img_token_refresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is asked first, so the code shown next is read from the
                            // model after the request. The icon then spins from 360 back to 0
                            // degrees over 500 ms.
                            listener.onNewHOTPRequested(model);
                            showNewHOTP(model);
                            ObjectAnimator rotation = ObjectAnimator.ofFloat(v, "rotation", 360f, 0f);
                            rotation.setDuration(500).start();

                        }
                    }

            );
        } else {
            img_token_refresh.setOnClickListener(null);
        }
        barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time rather than at bind time, so it
                // reflects moves made since the bind. RecyclerView returns NO_POSITION (-1) while
                // the position is not known.
                listener.share(viewGroup.getContext(), model, getAdapterPosition());
            }
        });
        btn_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setArchiveState(model, getAdapterPosition(), false);
            }
        });
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.
                        copyToClipboard(model, getAdapterPosition())
                ;
            }
        });
        // TOTP rows show the countdown ring instead of the refresh button. Every other type, HOTP
        // included, shows the button and hides the ring.
        if (model.getType() == MainTokenType.TOTP) {
            img_token_refresh.setVisibility(View.GONE);

            circularProgress.setVisibility(View.VISIBLE);
        } else {
            img_token_refresh.setVisibility(View.VISIBLE);
            circularProgress.setVisibility(View.GONE);
        }
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirmDelete(viewGroup.getContext(), model, getAdapterPosition());
            }
        });
        // The holder keeps one ticker, restarted by each bind. The ticker holds the view and the
        // holder only weakly and stops rescheduling once they have been collected.
        if (ticker == null) ticker = new tokenTicker(this, viewGroup);
        ticker.go();
    }

    // Refreshes the holder every 100 ms while its view is still referenced
    private static class tokenTicker extends Handler {
        private final WeakReference<View> weakReference;
        private final WeakReference<ArchiveTokenViewHolder> archiveTokenViewHolder;

        public tokenTicker(ArchiveTokenViewHolder viewHolder, View view) {
            this.weakReference = new WeakReference<>(view);
            this.archiveTokenViewHolder = new WeakReference<>(viewHolder);
        }

        @Override
        public void handleMessage(Message msg) {
            ArchiveTokenViewHolder viewHolder = this.archiveTokenViewHolder.get();
            if (this.weakReference.get() != null && viewHolder != null) {
                viewHolder.updateProgress();
                go();
            }
        }

        /**
         * Removing the pending message first keeps at most one tick queued. Repeated binds of the
         * same holder therefore never stack up parallel 100 ms loops.
         */
        public void go() {
            stop();
            sendEmptyMessageDelayed(0, 100);
        }

        /**
         * Cancels only messages whose what value is 0, which is the only value go posts.
         */
        public void stop() {
            removeMessages(0);
        }
    }


    /**
     * Handles a popup menu choice. Delete consumes the event and returns true, while the QR code
     * item shares the token but still returns false, as does every other item.
     */
    public boolean performPopupDialog(TokenCreateActionListener listener, TokenModel model, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.token_delete) {
            listener.confirmDelete(viewGroup.getContext(), model, getAdapterPosition());
            return true;
        }
        if (itemId == R.id.token_qr_code) {
            listener.share(viewGroup.getContext(), model, getAdapterPosition());
        }
        return false;
    }

    /**
     * Runs on every tick. The code is redrawn only when it is non-null, so a row keeps its last
     * digits or asterisks while the code is null.
     */
    public void updateProgress() {

        if (tokenModel != null) {
            if (tokenModel.getCode() != null) {
                String part1=tokenModel.getCode().substring(0,6);
                String part2=tokenModel.getCode().substring(1,6);
                String part3=tokenModel.getCode().substring(2,6);
                String part4=tokenModel.getCode().substring(3,6);
                String part5=tokenModel.getCode().substring(4,6);
                String part6=tokenModel.getCode().substring(5,6);
                otp1.setText(part1);
                otp2.setText(part2);
                otp3.setText(part3);
                otp4.setText(part4);
                otp5.setText(part5);
                otp6.setText(part6);
            }
            int progress = tokenModel.getProgress();
            circularProgress.setProgress(progress);
            // The row is re-enabled only for progress strictly between 0 and 950. A value of 0, or
            // of 950 and up, leaves the enabled state as it was.
            if (progress > 0) {
                if (progress < 950) {
                    viewGroup.setEnabled(true);
                }
            }
            if (tokenModel.getType() == MainTokenType.TOTP) {
                // The interval is an integer type here, so a zero interval throws
                // ArithmeticException; the empty catch swallows it and the counter keeps its
                // previous text. Example: an interval of 30 at 65 s since the epoch gives 30 - 65
                // % 30 = 25, and the *1000 and /1000 cancel out.
                try {
                    // seconds left in the current TOTP interval
                    long rem=(((tokenModel.getIntervalSec()) - (System.currentTimeMillis()/1000)%(tokenModel.getIntervalSec()))*1000)/1000;
                    txt_counter.setText(
                           "" + rem);
                }catch (Exception e){}
                circularProgress.setVisibility(View.VISIBLE);
            } else if (tokenModel.getType() == MainTokenType.HOTP) {
                img_token_refresh.setVisibility(View.VISIBLE);
                circularProgress.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Unlike updateProgress, this does not check the code for null. It needs a non-null code of at
     * least six characters.
     */
    public void showNewHOTP(TokenModel tokenModel) {
        String part1=tokenModel.getCode().substring(0,6);
        String part2=tokenModel.getCode().substring(1,6);
        String part3=tokenModel.getCode().substring(2,6);
        String part4=tokenModel.getCode().substring(3,6);
        String part5=tokenModel.getCode().substring(4,6);
        String part6=tokenModel.getCode().substring(5,6);
        otp1.setText(part1);
        otp2.setText(part2);
        otp3.setText(part3);
        otp4.setText(part4);
        otp5.setText(part5);
        otp6.setText(part6);
    }




}
