/*
 * Allows vertical drag only, with no swipe directions. During a drag each onMove forwards the
 * single step and records the first source and the latest target; when the row is released,
 * clearView reports the whole move once and resets both to -1 for the next drag.
 */
package talnetix.secure.authenticator.authy.TalnetixUtils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag of list rows up and down. Each step is reported to the listener, and on release
 * the whole move from the first to the last position.
 */
public class DragDropItemTouchCallback extends ItemTouchHelper.Callback {
    private final ReorderListener listener;
    /**
     * -1 means no position change has happened in the current drag.
     */
    private int startPosition = -1;
    private int endPosition = -1;

    public DragDropItemTouchCallback(ReorderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so no swipe direction is enabled.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (startPosition == -1) {
            startPosition = from;
        }
        endPosition = to;
        listener.onItemMove(from, to);
        // Returning true accepts the move, so ItemTouchHelper keeps following the drag from the
        // new position.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // viewHolder is null when a selection ends, so only the start of a drag is reported here.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            listener.onItemMoveStarted(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drag that never changed position sends no completion. Dragging row 2 down to row 4
        // calls onItemMove(2, 3), onItemMove(3, 4), then onItemMoveComplete(2, 4).
        if (startPosition != -1) {
            listener.onItemMoveComplete(startPosition, endPosition);
        }
        startPosition = -1;
        endPosition = -1;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    public interface ReorderListener {
        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemMoveStarted(int position);

        void onItemMoveComplete(int startPosition, int endPosition);
    }
}
