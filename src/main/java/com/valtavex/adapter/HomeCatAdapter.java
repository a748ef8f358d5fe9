/*
 * Binds a list of categories to row_category_item rows, showing each one's name and its image,
 * which Picasso loads with a placeholder while it downloads. The adapter keeps a reference to the
 * caller's list, not a copy, so later changes to that list show only after the caller notifies the
 * adapter.
 */
package com.valtavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valtavex.cintasuciepisode.R;
import com.valtavex.item.ItemCategory;

import java.util.ArrayList;

/**
 * The row of categories. Its clicks are handled by the screen that shows it.
 */
public class HomeCatAdapter extends RecyclerView.Adapter<HomeCatAdapter.ItemRowHolder> {

    private final ArrayList<ItemCategory> dataList;

    public HomeCatAdapter(Context context, ArrayList<ItemCategory> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here as
        // well would fail.
        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
        // The position must be below the list's current size, so the list must not shrink without
        // a notify call.
        ItemCategory item = dataList.get(position);
        holder.text.setText(item.getCategoryName());
        // Picasso shows placeholder_big until the image arrives, and a new load into a recycled
        // holder's ImageView replaces any request still pending for it.
        Picasso.get().load(item.getCategoryImageUrl()).placeholder(R.drawable.placeholder_big).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks each view up once per inflated row, so binding only sets content.
     */
    static class ItemRowHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;

        ItemRowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            text = view.findViewById(R.id.text);
        }
    }
}
