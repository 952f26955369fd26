package talnetix.secure.authenticator.authy.TalnetixUtils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// SKELETON: to be written in full
public class DragDropItemTouchCallback extends ItemTouchHelper.Callback {
    public DragDropItemTouchCallback(ReorderListener listener) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) { return 0; }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) { return false; }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { }

    public interface ReorderListener {
        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemMoveStarted(int position);

        void onItemMoveComplete(int startPosition, int endPosition);
    }
}
