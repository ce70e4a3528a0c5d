/*
 * Shows a list of Model entries as rows with a name and a rounded image, and opens pdfViewr for
 * the tapped row. RecyclerView calls onCreateViewHolder to inflate a row, where the ViewHolder
 * looks up its three views once. It then calls onBindViewHolder for each position to fill those
 * views and set the tap handler, while getItemCount bounds the positions to the list size. The
 * list is kept by reference, so later changes to it are seen, but rows are redrawn only after the
 * RecyclerView is notified.
 */
package com.example.businessstudies.Adapters;

import android.app.Activity;
import android.content.Intent;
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
import com.example.businessstudies.Activities.pdfViewr;
import com.example.businessstudies.LogicWork.Model;

import java.util.ArrayList;

import ncert.cbse.classes.businessstudies.book.pdf.R;

public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ViewHolder> {
Activity activity;
private final LayoutInflater inflater;
ArrayList<Model>modelArrayList;
public ChaptersAdapter(Activity activity, ArrayList<Model>modelArrayList) {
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

        // CenterCrop runs before RoundedCorners. The image is first cropped to fill the view, and
        // then its corners are rounded with a 25-pixel radius.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(25));
        Glide.with(activity)
                .load(model.getImage())
                .apply(options)
                .into(viewHolder.ivClassSubjItemIcon);
        viewHolder.ivItemRectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound, and the item is read
                // again from the list at tap time. Its link goes to pdfViewr under the "PDFLink"
                // key, which the viewer must read by the same name.
                Model data = modelArrayList.get(position);
                Intent intent = new Intent(activity, pdfViewr.class);
                intent.putExtra("PDFLink", data.getLink());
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


    public ViewHolder(View itemView) {
        super(itemView);
        ivItemRectangle = itemView.findViewById(R.id.iv_rectangle);
        ivClassSubjItemIcon = itemView.findViewById(R.id.iv_subj_icon);
        tvClassSubjItem = itemView.findViewById(R.id.tv_itemSubjName);

    }

}
}
