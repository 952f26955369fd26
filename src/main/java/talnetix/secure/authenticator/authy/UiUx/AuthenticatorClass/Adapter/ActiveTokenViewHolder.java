/*
 * Draws one active token row and keeps it live. showBindData copies a TokenModel into the title,
 * label and six digit boxes. It shows a progress ring for TOTP or a refresh button for HOTP, and
 * wires each button to the TokenCreateActionListener passed in by the adapter. The bound model is
 * kept in tokenModel. The nested tokenTicker calls updateProgress on it every 100 ms to redraw the
 * digits, ring and seconds counter. The ticker holds the holder and its view only weakly and stops
 * once either is gone; each rebind restarts it against the newly stored model.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.TreeSet;

import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.AddToken_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.TokenCreateActionListener;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.MainTokenType;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;
import talnetix.secure.authenticator.authy.tokenicon.TokenImageUtil;

public class ActiveTokenViewHolder extends RecyclerView.ViewHolder {

    ViewGroup viewGroup;
    LinearLayout btn_archive, btn_edit;
    TextView txt_label, txt_user_name, otp1, otp2, otp3, otp4, otp5, otp6, txt_counter;
    ImageView img_token_refresh, img_icon, barcode, iv_copy;
    CircularProgressBar circularProgress;
    /**
     * The model from the latest bind. updateProgress reads it on every tick, so a rebind moves the
     * existing ticker onto the new token.
     */
    TokenModel tokenModel;
    /**
     * Created on the first bind and reused by every later bind of this holder.
     */
    tokenTicker ticker;

    public ActiveTokenViewHolder(View itemView) {
        super(itemView);
        viewGroup = (ViewGroup) itemView;
        btn_archive = itemView.findViewById(R.id.button_archive);
        circularProgress = itemView.findViewById(R.id.circularProgress);
        // Progress values are drawn against a maximum of 1000. updateProgress re-enables the row
        // for values strictly between 0 and 950.
        circularProgress.setProgressMax(1000f);
        txt_label = itemView.findViewById(R.id.txt_label);
        txt_user_name = itemView.findViewById(R.id.txt_user_name);
        img_token_refresh = itemView.findViewById(R.id.img_token_refresh);
        barcode = itemView.findViewById(R.id.barcode);
        iv_copy = itemView.findViewById(R.id.iv_copy);
        img_icon = itemView.findViewById(R.id.img_icon);
        btn_edit = itemView.findViewById(R.id.button_edit);

        txt_counter = itemView.findViewById(R.id.progress_text);

        otp1 = itemView.findViewById(R.id.otp1);
        otp2 = itemView.findViewById(R.id.otp2);
        otp3 = itemView.findViewById(R.id.otp3);
        otp4 = itemView.findViewById(R.id.otp4);
        otp5 = itemView.findViewById(R.id.otp5);
        otp6 = itemView.findViewById(R.id.otp6);

    }

    public void showBindData(TokenModel mTokenModel, TokenCreateActionListener tokenCreateActionListener, Picasso imgViewPicasso, TreeSet<Long> treeSetNoAppIconCatch) {

        // Stored first, so a tick that is already scheduled redraws this token rather than the
        // previous one.
        tokenModel = mTokenModel;


        // set token image
        TokenImageUtil.setTokenImage(img_icon, mTokenModel);

        if (mTokenModel.isArchive()) {
            // Archived rows stay bound but collapse to GONE, so they take no space in the list.
            viewGroup.setVisibility(View.GONE);

        } else {
            viewGroup.setVisibility(View.VISIBLE);
        }

        // When the code is null, the boxes keep whatever text the recycled view showed before.
        if (tokenModel.getCode() != null) {
            if (tokenModel.getCode().length() == 6) {

                // Each box gets the code from its own index to the end. For "123456", otp1 shows
                // "123456", otp2 "23456", and so on down to otp6 showing "6". A code of any other
                // length puts an asterisk in every box.
                String part1 = mTokenModel.getCode().substring(0, 6);
                String part2 = mTokenModel.getCode().substring(1, 6);
                String part3 = mTokenModel.getCode().substring(2, 6);
                String part4 = mTokenModel.getCode().substring(3, 6);
                String part5 = mTokenModel.getCode().substring(4, 6);
                String part6 = mTokenModel.getCode().substring(5, 6);
                otp1.setText(part1);
                otp2.setText(part2);
                otp3.setText(part3);
                otp4.setText(part4);
                otp5.setText(part5);
                otp6.setText(part6);
            } else {
                otp1.setText("*");
                otp2.setText("*");
                otp3.setText("*");
                otp4.setText("*");
                otp5.setText("*");
                otp6.setText("*");
            }
        }


        // set Account name
        if (!TextUtils.isEmpty(mTokenModel.getLabel())) {
            txt_label.setText("" + mTokenModel.getLabel());
        } else {
            txt_label.setText("");
        }

        circularProgress.setProgress(mTokenModel.getProgress());

        String title;

        if (TextUtils.isEmpty(mTokenModel.getIssuer())) {
            title = mTokenModel.getLabel();
            // With no issuer, the label becomes the title, so the separate label line is hidden
            // rather than repeating it.
            txt_label.setVisibility(View.GONE);
        } else {
            title = mTokenModel.getIssuer();
            txt_label.setVisibility(View.VISIBLE);
        }

        Log.e("====", "===" + title);


        txt_user_name.setText(title);

        if (mTokenModel.getType() == MainTokenType.HOTP) {
            // The listener increments and saves the model before showNewHOTP reads its code, so
            // the redraw uses the updated model. The icon then spins from 360 to 0 degrees over
            // 500 ms.
            img_token_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tokenCreateActionListener.onNewHOTPRequested(mTokenModel);
                    showNewHOTP(mTokenModel);
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 360, 0);
                    rotation.setDuration(500).start();
                }
            });
        } else {
            // Cleared for other types, so a recycled view cannot keep an HOTP handler from an
            // earlier bind.
            img_token_refresh.setOnClickListener(null);
        }


        barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed. The adapters' share ignores the position.
                tokenCreateActionListener.share(viewGroup.getContext(), mTokenModel, getAdapterPosition());
            }
        });

        btn_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only ever archives. Unarchiving never goes through this holder.
                tokenCreateActionListener.setArchiveState(mTokenModel, getAdapterPosition(), true);
            }
        });


        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tokenCreateActionListener.copyToClipboard(mTokenModel, getAdapterPosition());
            }
        });

        // updateProgress sets these same visibilities again on every tick.
        if (mTokenModel.getType() == MainTokenType.TOTP) {
            img_token_refresh.setVisibility(View.GONE);
            circularProgress.setVisibility(View.VISIBLE);
        } else {
            img_token_refresh.setVisibility(View.VISIBLE);
            circularProgress.setVisibility(View.GONE);
        }


        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model goes into the Intent as the "EditToken" extra, which requires
                // TokenModel to be Serializable or Parcelable.
                Intent i = new Intent(view.getContext(), AddToken_talnetix_talnetix_Activity.class);
                i.putExtra("EditToken", mTokenModel);
                view.getContext().startActivity(i);
                // startActivity has already run, so any exception from the ad counter is swallowed
                // without affecting the edit screen. That includes a failed cast when the context
                // is not an Activity.
                try {
                    LaunchTalnetixActivity.admobAdsClass.Navigation_Count((Activity) view.getContext());
                }catch (Exception e){

                }
            }
        });


        // The holder keeps one ticker, and each bind restarts it to redraw this holder every 100 ms.
        if (ticker == null) ticker = new tokenTicker(this, viewGroup);
        // go() removes any pending tick before posting a new one, so repeated binds never stack
        // several loops.
        ticker.go();
    }

    /**
     * Shows the digits of a newly generated HOTP code.
     */
    public void showNewHOTP(TokenModel mTokenModel) {
        // Same suffix layout as in showBindData, but with no length check. The code must have at
        // least six characters or substring throws.
        String part1 = mTokenModel.getCode().substring(0, 6);
        String part2 = mTokenModel.getCode().substring(1, 6);
        String part3 = mTokenModel.getCode().substring(2, 6);
        String part4 = mTokenModel.getCode().substring(3, 6);
        String part5 = mTokenModel.getCode().substring(4, 6);
        String part6 = mTokenModel.getCode().substring(5, 6);
        otp1.setText(part1);
        otp2.setText(part2);
        otp3.setText(part3);
        otp4.setText(part4);
        otp5.setText(part5);
        otp6.setText(part6);
    }

    /**
     * Refreshes the holder every 100 ms while its view is still alive.
     */
    private static class tokenTicker extends Handler {
        /**
         * The view and the holder are both held weakly. Once the list drops them and they are
         * collected, the loop stops rescheduling.
         */
        private final WeakReference<View> weakReference;
        private final WeakReference<ActiveTokenViewHolder> activeTokenViewHolder;

        /**
         * The no-argument Handler constructor attaches to the calling thread's Looper. This works
         * because showBindData creates the ticker on the thread that binds views.
         */
        public tokenTicker(ActiveTokenViewHolder activeTokenViewHolder, View viewGroup) {
            weakReference = new WeakReference<>(viewGroup);
            this.activeTokenViewHolder = new WeakReference<>(activeTokenViewHolder);
        }

        @Override
        public void handleMessage(Message msg) {
            View view = weakReference.get();
            ActiveTokenViewHolder holder = activeTokenViewHolder.get();
            // Once either reference is cleared, no new message is sent and the loop ends.
            if (view != null && holder != null) {
                holder.updateProgress();
                go();
            }
        }

        public void go() {
            stop();
            // Only one message, with what 0, is pending at a time. stop removes just that kind, so
            // each call to go leaves exactly one tick due 100 ms later.
            sendEmptyMessageDelayed(0, 100);
        }

        public void stop() {
            removeMessages(0);
        }

    }

    /**
     * Updates the code, the progress and the remaining seconds.
     */
    public void updateProgress() {
        // Null only before the first bind. After that, this holds the token most recently shown.
        if (tokenModel != null) {

            String part1 = tokenModel.getCode().substring(0, 6);
            String part2 = tokenModel.getCode().substring(1, 6);
            String part3 = tokenModel.getCode().substring(2, 6);
            String part4 = tokenModel.getCode().substring(3, 6);
            String part5 = tokenModel.getCode().substring(4, 6);
            String part6 = tokenModel.getCode().substring(5, 6);

            otp1.setText(part1);
            otp2.setText(part2);
            otp3.setText(part3);
            otp4.setText(part4);
            otp5.setText(part5);
            otp6.setText(part6);


            int progress = tokenModel.getProgress();
            circularProgress.setProgress(progress);
            // This only re-enables the row; nothing here disables it.
            if (progress > 0 && progress < 950) {
                viewGroup.setEnabled(true);
            }
            if (tokenModel.getType() == MainTokenType.TOTP) {
                try {
                    // Seconds left in the current period. With an interval of 30 and a clock at
                    // 1000 s, 1000 % 30 = 10, 30 − 10 = 20, then ×1000 and ÷1000 gives "20". Any
                    // exception here leaves the counter's previous text.
                    long millisUntilFinished = (tokenModel.getIntervalSec() - (System.currentTimeMillis() / 1000) % tokenModel.getIntervalSec()) * 1000;
                    long secondsLeft = millisUntilFinished / 1000;
                    txt_counter.setText("" + secondsLeft);
                } catch (Exception e) {

                }
                circularProgress.setVisibility(View.VISIBLE);
            } else if (tokenModel.getType() == MainTokenType.HOTP) {
                // HOTP rows get their refresh button shown and the ring hidden again on every
                // tick.
                img_token_refresh.setVisibility(View.VISIBLE);
                circularProgress.setVisibility(View.GONE);
            }
        }
    }

}
