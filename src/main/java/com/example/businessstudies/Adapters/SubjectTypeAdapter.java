/*
 * Lists the types under a subject as rows, each with a name and an image loaded from its Model,
 * and opens ChaptersActivity for the tapped row. RecyclerView inflates rows through
 * onCreateViewHolder, where the ViewHolder finds its views once, and fills them in
 * onBindViewHolder. getItemCount returns the list size, so an empty list shows no rows.
 */
package com.example.businessstudies.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.businessstudies.Activities.ChaptersActivity;
import com.example.businessstudies.LogicWork.Model;

import java.util.ArrayList;

import ncert.cbse.classes.businessstudies.book.pdf.R;

public class SubjectTypeAdapter extends RecyclerView.Adapter<SubjectTypeAdapter.ViewHolder> {
    Activity activity;
    private final LayoutInflater inflater;
    ArrayList<Model>modelArrayList;


    public SubjectTypeAdapter(Activity activity, ArrayList<Model>modelArrayList) {
        this.activity=activity;
        this.modelArrayList=modelArrayList;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_class_subject, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final Model model = modelArrayList.get(position);
        viewHolder.tvClassSubjItem.setText(model.getName());

        // The image from model.getImage() is cropped to fill the view first, and then given
        // 25-pixel rounded corners, in that order.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(25));
        Glide.with(activity)
                .load(model.getImage())
                .apply(options)
                .into(viewHolder.ivClassSubjItemIcon);

        viewHolder.ivItemRectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at the bind-time position and passes its link as "LINK" and its
                // name as "chapName". ChaptersActivity must read those same keys.
                Model data = modelArrayList.get(position);
                Intent intent = new Intent(activity, ChaptersActivity.class);
                intent.putExtra("LINK", data.getLink());
                intent.putExtra("chapName",data.getName());
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        public ImageView ivClassSubjItemIcon,ivItemRectangle;
        public TextView tvClassSubjItem;
Drawable drawable;


        /**
         * Only the three views are looked up here. The holder is reused across positions, so
         * onBindViewHolder must set every view each time.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivItemRectangle = itemView.findViewById(R.id.iv_rectangle);
            ivClassSubjItemIcon = itemView.findViewById(R.id.iv_subj_icon);
            tvClassSubjItem = itemView.findViewById(R.id.tv_itemSubjName);

        }


    }
}
