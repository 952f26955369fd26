/*
 * Feeds a RecyclerView from a database Cursor. The adapter counts and positions rows through the
 * cursor and leaves drawing to subclasses, which implement onBindViewHolder(VH, Cursor) and
 * receive the cursor already moved to the bound row. The dataValid flag is shared by the
 * constructor, swapCursor and the inner DataSetObserver, and it gates counting, ids and binding.
 * Row ids come from the cursor's "_id" column. changeCursor and swapCursor replace the cursor and
 * move the observer registration to the new one.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TokenRecycleCursorAdapter<VH extends RecyclerView.ViewHolder>
  extends RecyclerView.Adapter<VH> {

  private final Context context;
  private final DataSetObserverNotifying dataSetObserverNotifying;
  /**
   * False while there is no cursor or after the cursor reports invalidation; getItemCount then
   * returns 0.
   */
  public boolean dataValid;
  private Cursor tokenCursor;
  private int rowIdColumn;

  public TokenRecycleCursorAdapter(Context context, Cursor tokenCursor) {
    this.context = context;
    this.tokenCursor = tokenCursor;
    this.dataValid = tokenCursor != null;
    // getColumnIndex gives -1 when "_id" is absent here, while swapCursor throws for the same
    // case.
    this.rowIdColumn = dataValid ? tokenCursor.getColumnIndex("_id") : -1;
    this.dataSetObserverNotifying = new DataSetObserverNotifying();
    if (tokenCursor != null) {
      tokenCursor.registerDataSetObserver(this.dataSetObserverNotifying);
    }
  }

  public Context getContext() {
    return this.context;
  }

  public Cursor getTokenCursor() {
    return this.tokenCursor;
  }

  @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
  public int getItemCount() {
    if (!this.dataValid || this.tokenCursor == null) {
      return 0;
    }
    return this.tokenCursor.getCount();
  }

  /**
   * Returns 0 when the data is invalid or the cursor cannot move to the position, so all such rows
   * share the id 0.
   */
  @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
  public long getItemId(int adapterPosition) {
    if (this.dataValid && this.tokenCursor != null && this.tokenCursor.moveToPosition(adapterPosition)) {
      return this.tokenCursor.getLong(this.rowIdColumn);
    }
    return 0;
  }

  /**
   * Stable ids are turned on whatever the caller passes, since getItemId derives them from the _id
   * column.
   */
  @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
  public void setHasStableIds(boolean hasStableIds) {
    super.setHasStableIds(true);
  }

  @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
  public void onBindViewHolder(VH vh, int position) {
    Log.e("====,","===="+vh);
    // Subclasses bind only after moveToPosition succeeds. An invalid cursor or an out-of-range
    // position throws IllegalStateException instead.
    if (!this.dataValid) {
      throw new IllegalStateException("this should only be called when the cursor is valid");
    } else if (this.tokenCursor.moveToPosition(position)) {
      onBindViewHolder(vh, this.tokenCursor);
    } else {
      throw new IllegalStateException("couldn't move cursor to position " + position);
    }
  }

  public abstract void onBindViewHolder(VH viewHolder, Cursor cursor);

  /**
   * Closes the cursor swapCursor returns. Nothing is closed when value is already the current
   * cursor.
   */
  public void changeCursor(Cursor value) {
    Cursor oldCursor = swapCursor(value);
    if (oldCursor != null) {
      oldCursor.close();
    }
  }

  /**
   * Returns the previous cursor without closing it, so the caller then owns it; when value is
   * already current it returns null. A null value marks the data invalid and empties the list.
   */
  public Cursor swapCursor(Cursor value) {
    if (value == this.tokenCursor) {
      return null;
    }
    Cursor oldCursor = this.tokenCursor;
    if (oldCursor != null && this.dataSetObserverNotifying != null) {
      oldCursor.unregisterDataSetObserver(this.dataSetObserverNotifying);
    }
    this.tokenCursor = value;
    if (value != null) {
      if (this.dataSetObserverNotifying != null) {
        value.registerDataSetObserver(this.dataSetObserverNotifying);
      }
      // Unlike the constructor, a cursor without an _id column makes this throw
      // IllegalArgumentException, after the cursor has already been replaced and the observer
      // registered on it.
      this.rowIdColumn = value.getColumnIndexOrThrow("_id");
      this.dataValid = true;
      notifyDataSetChanged();
    } else {
      this.rowIdColumn = -1;
      this.dataValid = false;
      notifyDataSetChanged();
    }
    return oldCursor;
  }

  /**
   * Keeps dataValid in step with the cursor. A change notice marks the data valid, an invalidation
   * marks it invalid, and both redraw the whole list.
   */
  public class DataSetObserverNotifying
    extends DataSetObserver {
    private DataSetObserverNotifying() {
    }

    @Override  // android.database.DataSetObserver
    public void onChanged() {
      super.onChanged();
      TokenRecycleCursorAdapter.this.dataValid = true;
      TokenRecycleCursorAdapter.this.notifyDataSetChanged();
    }

    @Override  // android.database.DataSetObserver
    public void onInvalidated() {
      super.onInvalidated();
      TokenRecycleCursorAdapter.this.dataValid = false;
      TokenRecycleCursorAdapter.this.notifyDataSetChanged();
    }
  }
}
