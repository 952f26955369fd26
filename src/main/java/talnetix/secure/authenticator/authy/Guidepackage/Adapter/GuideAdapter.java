/*
 * Binds a list of guide steps to expandable rows, each showing a step number, an optional title
 * and subtitle, and an optional image loaded with Picasso. Tapping a row opens or closes its
 * content area. Open or closed state is kept in openSteps by adapter position and reapplied on
 * every bind, because holders are reused across steps. Tapping the image opens a full-screen,
 * zoomable copy of the same URL in a dialog.
 */
package talnetix.secure.authenticator.authy.Guidepackage.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import talnetix.secure.authenticator.authy.ExpanRecycler.ExpandableItem;
import talnetix.secure.authenticator.authy.ExpanRecycler.ExpandableRecyclerView;
import talnetix.secure.authenticator.authy.Guidepackage.ModelClass.GuideModel.DataItemModel;
import talnetix.secure.authenticator.authy.R;

public class GuideAdapter extends ExpandableRecyclerView.Adapter<GuideAdapter.GuideStepViewHolder> {
    Activity activity;
    /**
     * This is the caller's own list, held by reference and read by position on every bind, so
     * changes to it appear only after a notify call.
     */
    ArrayList<DataItemModel> guideList;
    // Positions of the steps that are open, since a recycled holder may come from another step.
    SparseBooleanArray openSteps = new SparseBooleanArray();

    /**
     * The layout manager goes to the expandable base adapter. The activity supplies the inflater
     * for rows and the context for the image dialog.
     */
    public GuideAdapter(LinearLayoutManager layoutManager, Activity activity, ArrayList<DataItemModel> guideList) {
        super(layoutManager);
        this.activity = activity;
        this.guideList = guideList;
    }

    @Override
    public GuideStepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = activity.getLayoutInflater().inflate(R.layout.list_item_guide_list_main, parent, false);
        return new GuideStepViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GuideStepViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Positions are zero-based, so the first step shows 1 and the tenth shows 10.
        holder.txtPosition.setText(String.valueOf(position + 1));
        // A null or empty title hides the view rather than leaving a blank line. The else branch
        // must set VISIBLE again because a recycled holder may have been hidden by another step.
        if (guideList.get(position).getStep_title() == null || guideList.get(position).getStep_title().equals("")) {
            holder.txtStepTitle.setVisibility(View.GONE);
        } else {
            holder.txtStepTitle.setVisibility(View.VISIBLE);
            holder.txtStepTitle.setText(guideList.get(position).getStep_title());

        }
        if (guideList.get(position).getSub_title() == null || guideList.get(position).getSub_title().equals("")) {
            holder.txtSubTitle.setVisibility(View.GONE);
        } else {
            holder.txtSubTitle.setVisibility(View.VISIBLE);
            holder.txtSubTitle.setText(guideList.get(position).getSub_title());

        }

        // Any exception thrown while starting the image load hides the image block instead of
        // ending the bind.
        try {
            if (guideList.get(position).getImages() == null || guideList.get(position).getImages().equals("")) {
                holder.relGuide.setVisibility(View.GONE);
            } else {
                holder.relGuide.setVisibility(View.VISIBLE);
                Picasso.get().load(guideList.get(position).getImages()).into(holder.guideImg);
            }
        } catch (Exception e) {
            holder.relGuide.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // SparseBooleanArray.get returns false for positions never stored, so every step starts
        // closed with the arrow at 0 degrees; 180 degrees marks an open step.
        holder.imgExpand.setRotation(openSteps.get(position) ? 180f : 0f);
        holder.row.getContentLayout().setVisibility(openSteps.get(position) ? View.VISIBLE : View.GONE);

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow's rotation, not openSteps, decides which way to toggle, so both must
                // be updated together. The position used as the key is the one captured when this
                // listener was set.
                if (holder.imgExpand.getRotation() == 180f) {
                    holder.imgExpand.setRotation(0f);
                    holder.row.hide();
                    openSteps.put(position, false);
                } else {
                    holder.imgExpand.setRotation(180f);

                    holder.row.show();
                    openSteps.put(position, true);
                }
            }
        });

        // Consume clicks on the expandable parts so they do nothing
        holder.row.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.row.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The dialog reloads the same URL into a PhotoView, which supports pinch zoom, over a
        // transparent background with the full-screen style. Because it is cancelable, back closes
        // it as well as the close icon.
        holder.guideImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(activity, R.style.FullScreenDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dailog_guide_img);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(true);
                ImageView closeImg = dialog.findViewById(R.id.imgClose);
                PhotoView image = dialog.findViewById(R.id.photoView);
                Picasso.get().load(guideList.get(position).getImages()).into(image);

                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();


            }
        });

    }

    @Override
    public int getItemCount() {
        return guideList.size();
    }

    /**
     * Looks up the row's views from list_item_guide_list_main once per inflated row. row is the
     * expandable container whose header and content layouts the bind method reads.
     */
    public class GuideStepViewHolder extends RecyclerView.ViewHolder {

        ExpandableItem row;
        ImageView imgExpand;
        RelativeLayout mainLayout;
        TextView txtStepTitle, txtPosition, txtSubTitle;
        ImageView guideImg;
        RelativeLayout relGuide;

        public GuideStepViewHolder(View itemView) {
            super(itemView);

            row = itemView.findViewById(R.id.row);
            imgExpand = itemView.findViewById(R.id.imgExpand);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            txtStepTitle = itemView.findViewById(R.id.txtStepTitle);
            txtPosition = itemView.findViewById(R.id.txtPosition);
            txtSubTitle = itemView.findViewById(R.id.txtSubTitle);
            guideImg = itemView.findViewById(R.id.guideImg);
            relGuide = itemView.findViewById(R.id.relGuide);
        }
    }
}
