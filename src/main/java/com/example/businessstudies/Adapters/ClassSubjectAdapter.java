/*
 * Lists subjects as rows, each with a name and an icon chosen by its position, and opens
 * SubjectTypeActivity with the tapped subject's link and name. onCreateViewHolder inflates the
 * shared item layout, and the ViewHolder looks up its views once. onBindViewHolder sets the text,
 * asks the holder for the icon of that position and wires the tap. The icon comes only from the
 * position and never from the Model, so names and icons match only while the list keeps the same
 * subject order as the switch in setImageIcon.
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
import com.example.businessstudies.Activities.SubjectTypeActivity;
import com.example.businessstudies.LogicWork.Model;

import java.util.ArrayList;

import ncert.cbse.classes.businessstudies.book.pdf.R;

public class ClassSubjectAdapter  extends RecyclerView.Adapter<ClassSubjectAdapter.ViewHolder> {
    Activity activity;
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied. getItemCount, each bind and each tap read it directly.
     */
    ArrayList<Model>modelArrayList;


    public ClassSubjectAdapter(Activity activity, ArrayList<Model>modelArrayList) {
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
        // The icon is picked from the position, not from model, unlike the other adapters, which
        // load model.getImage().
        viewHolder.setImageIcon(position);
        viewHolder.ivItemRectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are keyed "LINK" and "subjClickType", so the receiving activity must
                // use the same keys. The position is the one captured at bind time.
                Model data = modelArrayList.get(position);
                Intent intent = new Intent(activity, SubjectTypeActivity.class);
                intent.putExtra("LINK", data.getLink());
                intent.putExtra("subjClickType",data.getName());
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
        /**
         * Scratch slot for the icon chosen in setImageIcon. Every branch of the switch reassigns
         * it, so a recycled holder does not reuse an earlier row's value.
         */
        Drawable drawable;

        /**
         * Views are looked up once per inflated row, and rebinding reuses these references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivItemRectangle = itemView.findViewById(R.id.iv_rectangle);
            ivClassSubjItemIcon = itemView.findViewById(R.id.iv_subj_icon);
            tvClassSubjItem = itemView.findViewById(R.id.tv_itemSubjName);
        }
        // Icons follow the fixed order of the subject list; any later position gets the last icon
        public void setImageIcon(int position){
            // Example: position 4 gives the economics icon, position 14 gives sociology, and
            // positions 15 and 20 both fall through to default.
            switch (position){
                case 0:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_accountancy_small);
                    break;
                case 1:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_biology_small);
                    break;
                case 2:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_businessstudies_small);
                    break;
                case 3:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_chemistry_small);
                    break;
                case 4:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_economics_small);
                    break;
                case 5:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_english_small);
                    break;
                case 6:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_geography_small);
                    break;
                case 7:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_hindi_small);
                    break;
                case 8:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_history_small);
                    break;
                case 9:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_mathematics_small);
                    break;
                case 10:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_physics_small);
                    break;
                case 11:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_politicalscience_small);
                    break;
                case 12:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_psychology_small);
                    break;
                case 13:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_sanskrit_small);
                    break;
                case 14:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_sociology_small);
                    break;
                default:
                    drawable = activity.getResources().getDrawable(R.drawable.btn_urdu_small);
                    break;

            }
            // The local drawable goes through Glide with the same center-crop and 25-pixel
            // rounded-corner transforms used for model images, so icons and loaded images look
            // alike.
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(25));
            Glide.with(activity)
                    .load(drawable)
                    .apply(options)
                    .into(ivClassSubjItemIcon);
        }

    }

}
