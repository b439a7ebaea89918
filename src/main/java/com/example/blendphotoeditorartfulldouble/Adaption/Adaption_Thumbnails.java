/*
 * Binds a list of ThumbnailItem entries to RecyclerView rows inflated from item_thumbnail. Each
 * row shows the item's ready-made bitmap, and a tap passes that item's filter to the
 * ThumbnailCallback given at construction.
 */
package com.example.blendphotoeditorartfulldouble.Adaption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.blendphotoeditorartfulldouble.R;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

/**
 * The filter strip. A tap hands that thumbnail's filter to the callback.
 */
public class Adaption_Thumbnails extends RecyclerView.Adapter<Adaption_Thumbnails.ViewHolder> {

    List<ThumbnailItem> dataSet;
    ThumbnailCallback thumbnailCallback;

    public Adaption_Thumbnails(List<ThumbnailItem> dataSet, ThumbnailCallback thumbnailCallback) {
        this.dataSet = dataSet;
        this.thumbnailCallback = thumbnailCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The bitmap is set directly, with no loading step, so each ThumbnailItem must already
        // carry its preview image when the adapter binds.
        holder.thumbnail.setImageBitmap(dataSet.get(position).image);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time, using the position captured when the
                // row was bound, and only its filter is handed on.
                thumbnailCallback.onThumbnailClick(dataSet.get(position).filter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }
}
