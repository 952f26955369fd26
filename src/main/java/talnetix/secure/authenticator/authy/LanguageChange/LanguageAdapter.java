/*
 * Fills a RecyclerView with one row per LanguageModel, showing the language name, its flag
 * drawable and a check image. The check is drawn only on the row whose position matches
 * LanguageScreen.languageSelectPos, so changing the selection means updating that field and then
 * calling a notify method. A tap goes from the row's holder to the single registered
 * ItemClickListener, with the row position and the row's three views.
 */
package talnetix.secure.authenticator.authy.LanguageChange;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import talnetix.secure.authenticator.authy.R;

/**
 * Binds each LanguageModel to a row. The selected row is not stored here: it comes from the static
 * LanguageScreen.languageSelectPos.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * Used only for its layout inflater when row views are created.
     */
    Activity activity;
    /**
     * Kept by reference, so getItemCount and binding always read the caller's current list
     * contents.
     */
    ArrayList<LanguageModel> languageArrayList;
    /**
     * Stays null until setClickListener is called.
     */
    ItemClickListener clickListener;

    public LanguageAdapter(Activity activity, ArrayList<LanguageModel> languageArrayList) {
        this.activity = activity;
        this.languageArrayList = languageArrayList;
    }


    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = activity.getLayoutInflater().inflate(R.layout.language_item, parent, false);
        return new LanguageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.textLanguage.setText(languageArrayList.get(position).getLanguageName());
        holder.imgIconLanguage.setImageResource(languageArrayList.get(position).getLanguageIcon());

        // Both branches are needed because holders are reused: a holder that showed the check for
        // an earlier row must hide it again, and INVISIBLE keeps the image's space in the row.
        if (position == LanguageScreen.languageSelectPos) {
            holder.imgSelectLang.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelectLang.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return languageArrayList.size();
    }

    public interface ItemClickListener {
        /**
         * LanguageScreen's implementation uses only the position, but the row's views are passed
         * along too.
         */
        void onClick(View view, int position, ImageView imgSelect, TextView textLanguage, ImageView imgIcon);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textLanguage;
        ImageView imgIconLanguage, imgSelectLang;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            textLanguage = itemView.findViewById(R.id.textLanguage);
            imgIconLanguage = itemView.findViewById(R.id.imgIconLanguage);
            imgSelectLang = itemView.findViewById(R.id.imgSelectLang);
            // The whole row is the tap target, handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setClickListener has been called, and while the row's position
            // is unknown after notifyDataSetChanged until the next layout.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onClick(v, getAdapterPosition(), imgSelectLang, textLanguage, imgIconLanguage);
            }
        }
    }

}
