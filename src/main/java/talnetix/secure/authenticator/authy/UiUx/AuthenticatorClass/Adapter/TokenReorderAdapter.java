package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cursor adapter whose rows can be dragged into a new order. While dragging, the position map
 * tells for each shown position (key) which cursor row (value) it shows; positions not in the map
 * show their own cursor row.
 */
public abstract class TokenReorderAdapter<VH extends RecyclerView.ViewHolder> extends TokenRecycleCursorAdapter<VH> {
    private final SparseIntArray positionMap = new SparseIntArray();
    private boolean resetMapOnCursorChange;

    public TokenReorderAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    public SparseIntArray getPositionMap() {
        return positionMap;
    }

    public void resetCursorMap() {
        positionMap.clear();
    }

    public void setResetMapOnCursorChange(boolean reset) {
        resetMapOnCursorChange = reset;
    }

    /**
     * Moves the row at fromPosition to toPosition; the rows between shift by one.
     */
    public void tokenReorderItem(int fromPosition, int toPosition) {
        int moved = positionMap.get(fromPosition, fromPosition);
        int step = fromPosition < toPosition ? 1 : -1;
        for (int position = fromPosition; position != toPosition; position += step) {
            positionMap.put(position, positionMap.get(position + step, position + step));
        }
        positionMap.put(toPosition, moved);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public Cursor swapCursor(Cursor value) {
        if (resetMapOnCursorChange) {
            positionMap.clear();
        }
        return super.swapCursor(value);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        super.onBindViewHolder(vh, positionMap.get(position, position));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(positionMap.get(position, position));
    }
}
