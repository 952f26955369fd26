package talnetix.secure.authenticator.authy.ExpanRecycler;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// SKELETON: to be written in full
public class ExpandableRecyclerView extends RecyclerView {
    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> {
        public Adapter(LinearLayoutManager layoutManager) {
        }

        @Override
        public void onBindViewHolder(VH holder, int position) { }
    }
}
