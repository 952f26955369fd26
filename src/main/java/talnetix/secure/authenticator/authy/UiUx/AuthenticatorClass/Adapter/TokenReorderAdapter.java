package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseIntArray;
import androidx.recyclerview.widget.RecyclerView;

// SKELETON: to be written in full
public abstract class TokenReorderAdapter<VH extends RecyclerView.ViewHolder> extends TokenRecycleCursorAdapter<VH> {
    public TokenReorderAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    public SparseIntArray getPositionMap() { return new SparseIntArray(); }
    public void resetCursorMap() { }
    public void setResetMapOnCursorChange(boolean reset) { }
    public void tokenReorderItem(int fromPosition, int toPosition) { }
}
