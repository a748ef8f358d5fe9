/*
 * Binds video items to row_slider_item rows: title, category, duration, a shortened view count and
 * a thumbnail. The thumbnail comes from YouTube's image host when the type is "youtube", and from
 * the item's own image URL otherwise. A tap stores the item's id in the shared Constant.LATEST_IDD
 * and then starts ActivityVideoDetails, so the chosen video is passed through that static field,
 * not through the Intent.
 */
package com.valtavex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valtavex.cintasuciepisode.ActivityVideoDetails;
import com.valtavex.cintasuciepisode.R;
import com.valtavex.item.ItemMostView;
import com.valtavex.util.Constant;
import com.valtavex.util.JsonUtils;

import java.util.ArrayList;

/**
 * A row of videos. A click opens that video's details; the other video rows extend this one.
 */
public class HomeMostViewAdapter extends RecyclerView.Adapter<HomeMostViewAdapter.ItemRowHolder> {

    private final ArrayList<ItemMostView> dataList;
    private final Context mContext;

    public HomeMostViewAdapter(Context context, ArrayList<ItemMostView> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
        final ItemMostView item = dataList.get(position);
        holder.text.setText(item.getVideoName());
        holder.textCategory.setText(item.getCategoryName());
        holder.textTime.setText(item.getDuration());
        // The view count must be a decimal integer, or parseInt throws; e.g. "1532" becomes 1532,
        // Format turns it into "1.5K", and the row reads "1.5K" followed by views_text.
        holder.textView.setText(JsonUtils.Format(Integer.parseInt(item.getViewC())) + " " + mContext.getString(R.string.views_text));

        // The thumbnail is loaded as the home slider loads it.
        if (item.getType().equals("youtube")) {
            // equals is called on the type, so a null type throws here; the thumbnail URL is built
            // from the video id alone.
            Picasso.get().load("http://img.youtube.com/vi/" + item.getVideoId() + "/hqdefault.jpg").placeholder(R.drawable.placeholder_big).into(holder.image);
        } else {
            Picasso.get().load(item.getImageUrl()).placeholder(R.drawable.placeholder_big).into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before startActivity so the id is in place when the details screen is
                // created; each later tap overwrites it.
                Constant.LATEST_IDD = item.getId();
                mContext.startActivity(new Intent(mContext, ActivityVideoDetails.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the five views of one row, looked up once when the row is inflated.
     */
    static class ItemRowHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text, textCategory, textTime, textView;

        ItemRowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            text = view.findViewById(R.id.text);
            textCategory = view.findViewById(R.id.text_category);
            textTime = view.findViewById(R.id.text_time);
            textView = view.findViewById(R.id.text_view);
        }
    }
}
