/*
 * Runs the list of archived tokens in the same way as the active list. Cupboard maps each cursor
 * row to a TokenModel, which is handed to an ArchiveTokenViewHolder along with this adapter as its
 * TokenCreateActionListener. Every change is saved through the TokenChangeListener before the row
 * is refreshed or removed. Unlike the active adapter, it passes true to the parent's map-reset
 * setting, confirms deletes in a bottom sheet, and can fetch a token by list position.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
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

public class ArchiveTokenAdapter extends TokenReorderAdapter<ArchiveTokenViewHolder> implements TokenCreateActionListener {

    private final Context context;
    private final LayoutInflater inflater;
    private final Picasso imgViewPicasso;
    private final TokenChangeListener tokenChangeListener;

    private final TreeSet<Long> treeSetNoAppIconCatch = new TreeSet<>();

    public ArchiveTokenAdapter(Context context, TokenChangeListener tokenChangeListener, Cursor tokenCursor) {
        super(context, tokenCursor);
        // true here and false in the active adapter; what the flag does is decided in the parent
        // class.
        setResetMapOnCursorChange(true);
        this.context = context;
        Log.e("====","===="+tokenCursor);

        this.tokenChangeListener = tokenChangeListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imgViewPicasso = Picasso.get();
    }

    @Override
    public ArchiveTokenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArchiveTokenViewHolder(inflater.inflate(R.layout.list_item_token_archive, parent, false));
    }

    @Override
    public void onBindViewHolder(ArchiveTokenViewHolder holder, Cursor cursor) {

        Log.e("====","=cursor==="+cursor);
        holder.showBindData(getToken(cursor), this, imgViewPicasso, treeSetNoAppIconCatch);

    }

    public TokenModel getToken(Cursor cursor) {
        // Maps the row at the cursor's current position; the cursor is not moved.
        return CupboardFactory.cupboard().withCursor(cursor).get(TokenModel.class);
    }

    @Override
    public void onNewHOTPRequested(TokenModel mTokenModel) {
        // The counter is advanced before the save, so the stored record holds the new value.
        mTokenModel.increment();
        tokenChangeListener.tokenSaved(mTokenModel);
    }

    @Override
    public void setArchiveState(TokenModel mTokenModel, int pos, boolean archive) {
        // Saves the flag the caller chose, then refreshes the row at pos.
        mTokenModel.setArchive(archive);
        tokenChangeListener.tokenSaved(mTokenModel);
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

        // A bottom sheet replaces the plain dialog used by the active list; it reuses the same
        // layout and its linNo and linYes buttons.
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_delete_token);


        LinearLayout linNo = dialog.findViewById(R.id.linNo);
        linNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        LinearLayout linYes = dialog.findViewById(R.id.linYes);
        linYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete is persisted first, then the row is removed at the position captured
                // when confirmDelete was called.
                tokenChangeListener.tokenDelete(mTokenModel);
                notifyItemRemoved(position);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void share(Context context, TokenModel mTokenModel, int position) {
        if (tokenChangeListener != null) {
            tokenChangeListener.tokenShare(mTokenModel);
        }
    }


    public int getTokenCount() {
        // Zero when no cursor is attached.
        if (getTokenCursor() == null) {
            return 0;
        }
        return getTokenCursor().getCount();
    }

    public TokenModel getToken(int item) {
        Cursor cursor = getTokenCursor();
        // Null only when there is no cursor. Otherwise item must be within 0 to count − 1 for the
        // read below to find a row.
        if (cursor == null) {
            return null;
        }
        // This moves the shared adapter cursor, so later reads that rely on its position see this
        // row.
        cursor.moveToPosition(item);
        return CupboardFactory.cupboard().withCursor(cursor).get(TokenModel.class);
    }

    public int saveNewTokenSortOrder() {
        SparseIntArray positionMap = getPositionMap();
        Cursor tokenCursor = getTokenCursor();
        int newSortOrder = 0;
        if (tokenCursor != null) {
            // Rewinds before Cupboard reads all rows into a list.
            tokenCursor.moveToFirst();
            List<TokenModel> accounts = CupboardFactory.cupboard().withCursor(tokenCursor).list(TokenModel.class);
            for (TokenModel accountDb : accounts) {
                // Row i takes the key whose value is i, or i if no value matches. With {0→2, 1→0,
                // 2→1}, row 0 gets 1, row 1 gets 2 and row 2 gets 0.
                int foundOldIndex = positionMap.indexOfValue(newSortOrder);
                accountDb.setSortOrder((foundOldIndex == -1) ? newSortOrder : positionMap.keyAt(foundOldIndex));
                newSortOrder++;
            }
            // All orders are set before any save, so each is computed against the unchanged map.
            for (TokenModel mTokenModel : accounts) {
                tokenChangeListener.tokenSaved(mTokenModel);
            }
            resetCursorMap();
        }
        // Number of rows processed, or zero without a cursor.
        return newSortOrder;
    }
}
