/*
 * Runs the list of active tokens. Cupboard turns each cursor row into a TokenModel, and an
 * ActiveTokenViewHolder draws it with this adapter as its TokenCreateActionListener. Every action
 * (counter bump, archive, copy, share, delete) passes the model to the TokenChangeListener given
 * at construction. The adapter then tells the list which row changed or went away.
 * saveNewTokenSortOrder turns the parent's position map into a sort order for every row and saves
 * each one.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.TreeSet;

import nl.qbusict.cupboard.CupboardFactory;

import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.TokenChangeListener;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.TokenCreateActionListener;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.MainTokenType;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenClipboardUtil;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

public class ActiveTokenCreateAdapter extends TokenReorderAdapter<ActiveTokenViewHolder> implements TokenCreateActionListener {

    private final Context context;
    private final LayoutInflater inflater;
    private final Picasso imgViewPicasso;
    private final TokenChangeListener tokenChangeListener;
    /**
     * Made once and passed to every holder on each bind, so all rows share one set for the life of
     * the adapter.
     */
    private final TreeSet<Long> treeSetNoAppIconCatch = new TreeSet<>();

    public ActiveTokenCreateAdapter(Context context, TokenChangeListener tokenChangeListener, Cursor tokenCursor) {
        super(context, tokenCursor);
        // Passes false, while the archive adapter passes true; what the flag does is decided in
        // the parent class.
        setResetMapOnCursorChange(false);
        this.context = context;
        this.tokenChangeListener = tokenChangeListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imgViewPicasso = Picasso.get();
    }

    @Override
    public ActiveTokenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActiveTokenViewHolder(inflater.inflate(R.layout.list_item_token_active, parent, false));
    }

    @Override
    public void onBindViewHolder(ActiveTokenViewHolder holder, Cursor cursor) {
        holder.showBindData(getToken(cursor), this, imgViewPicasso, treeSetNoAppIconCatch);
    }

    public TokenModel getToken(Cursor cursor) {
        // Maps the row at the cursor's current position to a new TokenModel; this method does not
        // move the cursor.
        return CupboardFactory.cupboard().withCursor(cursor).get(TokenModel.class);
    }

    @Override
    public void onNewHOTPRequested(TokenModel mTokenModel) {
        // The counter is advanced on the model before it is saved, so the stored record holds the
        // new value. The holder then redraws from this same object.
        mTokenModel.increment();
        tokenChangeListener.tokenSaved(mTokenModel);
    }

    @Override
    public void setArchiveState(TokenModel mTokenModel, int pos, boolean archive) {
        mTokenModel.setArchive(archive);
        tokenChangeListener.tokenSaved(mTokenModel);
        // The holder calls this only from its archive button, always with true. The refreshed row
        // is then hidden by the holder, which sets archived rows to GONE.
        notifyItemChanged(pos);
    }

    @Override
    public void copyToClipboard(TokenModel mTokenModel, int position) {
        String code = mTokenModel.getCode();
        // close to the end of the interval, copy the upcoming code instead
        if (mTokenModel.getType() == MainTokenType.TOTP && mTokenModel.getTimeRemaining() < 4000) {
            code = mTokenModel.getNextCode();
        }
        TokenClipboardUtil.copy(context, mTokenModel.getLabel(), code);
    }

    @Override
    public void confirmDelete(Context context, final TokenModel mTokenModel, final int position) {
        String title = TextUtils.isEmpty(mTokenModel.getIssuer()) ? mTokenModel.getLabel() : mTokenModel.getIssuer();


        final Dialog deleteItemDialog = new Dialog(context);

        deleteItemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteItemDialog.setContentView(R.layout.dialog_delete_token);
        deleteItemDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back or an outside tap closes the dialog the same way as the No button, with nothing
        // deleted.
        deleteItemDialog.setCancelable(true);


        LinearLayout linNo = deleteItemDialog.findViewById(R.id.linNo);
        linNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItemDialog.dismiss();

            }
        });

        LinearLayout linYes = deleteItemDialog.findViewById(R.id.linYes);
        linYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete is persisted first, then the row is removed at the position captured
                // when confirmDelete was called.
                tokenChangeListener.tokenDelete(mTokenModel);
                notifyItemRemoved(position);
                deleteItemDialog.dismiss();
            }
        });
        deleteItemDialog.show();

    }

    @Override
    public void share(Context context, TokenModel mTokenModel, int position) {
        if (tokenChangeListener != null) {
            tokenChangeListener.tokenShare(mTokenModel);
        }
    }


    public int getTokenCount() {
        // Returns zero when no cursor is attached, so callers need no null check.
        if (getTokenCursor() == null) {
            return 0;
        }
        return getTokenCursor().getCount();
    }

    public int saveNewTokenSortOrder() {
        SparseIntArray positionMap = getPositionMap();
        Cursor tokenCursor = getTokenCursor();
        int newSortOrder = 0;
        if (tokenCursor != null) {
            // Rewinds the cursor before Cupboard reads every row into a list.
            tokenCursor.moveToFirst();
            List<TokenModel> accounts = CupboardFactory.cupboard().withCursor(tokenCursor).list(TokenModel.class);
            for (TokenModel accountDb : accounts) {
                // Row i in cursor order looks for value i among the map's values. If found, the
                // matching key becomes its sort order; otherwise it keeps i. With map {0→1, 1→0},
                // row 0 finds value 0 under key 1 and gets order 1, and row 1 gets order 0, so the
                // two swap.
                int foundOldIndex = positionMap.indexOfValue(newSortOrder);
                accountDb.setSortOrder((foundOldIndex == -1) ? newSortOrder : positionMap.keyAt(foundOldIndex));
                newSortOrder++;
            }
            // Every order is computed before any save, so all rows are mapped against the same
            // unchanged map.
            for (TokenModel mTokenModel : accounts) {
                tokenChangeListener.tokenSaved(mTokenModel);
            }
            resetCursorMap();
        }
        // Number of rows processed; zero when there is no cursor.
        return newSortOrder;
    }
}
