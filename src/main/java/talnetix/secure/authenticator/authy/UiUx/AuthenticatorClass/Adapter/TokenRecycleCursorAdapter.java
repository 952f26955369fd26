package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter backed by a Cursor whose "_id" column supplies the stable item ids.
 */
public abstract class TokenRecycleCursorAdapter<VH extends RecyclerView.ViewHolder>
  extends RecyclerView.Adapter<VH> {

  private final Context context;
  private final DataSetObserverNotifying dataSetObserverNotifying;
  public boolean mdatavalid;
  private Cursor tokenCursor;
  private int mrowidcolumn;

  public TokenRecycleCursorAdapter(Context context, Cursor _tokencursor) {
    this.context = context;
    this.tokenCursor = _tokencursor;
    boolean z = true;

    if (_tokencursor== null) {
      z = false;
    }
    this.mdatavalid = z;
    // getColumnIndex gives -1 when "_id" is absent here, while CursorSwap throws for the same
    // case.
    this.mrowidcolumn = z ? _tokencursor.getColumnIndex("_id") : -1;
    this.dataSetObserverNotifying = new DataSetObserverNotifying();
    Cursor cursor = this.tokenCursor;
    if (cursor != null) {
      cursor.registerDataSetObserver(this.dataSetObserverNotifying);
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
    Cursor _tokencursor;
    // An invalid or null cursor shows zero rows.
    if (!this.mdatavalid || (_tokencursor = this.tokenCursor) == null) {
      return 0;
    }
    return _tokencursor.getCount();
  }

  @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
  public long getItemId(int adapterPosition) {
    Cursor _tokencursor;
    // Returns 0 when the cursor is invalid or cannot reach the position.
    if (this.mdatavalid && (_tokencursor = this.tokenCursor) != null && _tokencursor.moveToPosition(adapterPosition)) {
      return this.tokenCursor.getLong(this.mrowidcolumn);
    }
    return 0;
  }

  @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
  public void setHasStableIds(boolean hasStableIds) {
    // The argument is ignored, so stable ids are always on.
    super.setHasStableIds(true);
  }

  @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
  public void onBindViewHolder(VH vh, int position) {
    Log.e("====,","===="+vh);
    if (!this.mdatavalid) {
      // Binding is only legal while the cursor is valid.
      throw new IllegalStateException("this should only be called when the cursor is valid");
    } else if (this.tokenCursor.moveToPosition(position)) {
      onBindViewHolder(vh, this.tokenCursor);
    } else {
      throw new IllegalStateException("couldn't move cursor to position " + position);
    }
  }

  public abstract void onBindViewHolder(VH viewHolder, Cursor cursor);

  /**
   * Closes the cursor CursorSwap returns. Nothing is closed when value is already the current
   * cursor.
   */
  public void changeCursor(Cursor value) {
    Cursor oldCursor = CursorSwap(value);
    if (oldCursor != null) {
      oldCursor.close();
    }
  }

  public Cursor CursorSwap(Cursor value) {
    if (value == this.tokenCursor) {
      return null;
    }
    Cursor oldCursor = this.tokenCursor;
    // The observer moves from the old cursor to the new one so only the current cursor triggers
    // refreshes.
    if (oldCursor != null && this.dataSetObserverNotifying != null) {
      oldCursor.unregisterDataSetObserver(this.dataSetObserverNotifying);
    }
    this.tokenCursor = value;
    if (value != null) {
      DataSetObserverNotifying dataSetObserverNotifying = this.dataSetObserverNotifying;
      if (dataSetObserverNotifying != null) {
        value.registerDataSetObserver(dataSetObserverNotifying);
      }
      // Throws IllegalArgumentException if the new cursor has no "_id" column.
      this.mrowidcolumn = value.getColumnIndexOrThrow("_id");
      this.mdatavalid = true;
      notifyDataSetChanged();
    } else {
      this.mrowidcolumn = -1;
      this.mdatavalid = false;
      notifyDataSetChanged();
    }
    return oldCursor;
  }

  public class DataSetObserverNotifying
    extends DataSetObserver {
    private DataSetObserverNotifying() {
    }

    @Override  // android.database.DataSetObserver
    public void onChanged() {
      super.onChanged();
      // A requery makes the data valid again and rebinds every row.
      TokenRecycleCursorAdapter.this.mdatavalid = true;
      TokenRecycleCursorAdapter.this.notifyDataSetChanged();
    }

    @Override  // android.database.DataSetObserver
    public void onInvalidated() {
      super.onInvalidated();
      // An invalidated cursor makes getItemCount return 0 until it changes again.
      TokenRecycleCursorAdapter.this.mdatavalid = false;
      TokenRecycleCursorAdapter.this.notifyDataSetChanged();
    }
  }
}
