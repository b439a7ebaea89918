/*
 * Binds a list of Creation entries to RecyclerView rows. Each row inflates item_myart, and Glide
 * loads that creation's file into the row's image. A tap on the image reports the row's adapter
 * position to the ArtClickListener given at construction. The list is kept by reference, not
 * copied, so the row count is the list's size whenever RecyclerView asks.
 */
package com.example.blendphotoeditorartfulldouble.Adaption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.blendphotoeditorartfulldouble.Models.Creation;
import com.example.blendphotoeditorartfulldouble.R;

import java.util.ArrayList;

/**
 * Grid of the saved creations. A tap hands its position to the ArtClickListener.
 */
public class Adaption_Myart extends RecyclerView.Adapter<Adaption_Myart.ViewHolder> {

    /**
     * Receives the adapter position of a tapped image, which indexes the same list passed to the
     * constructor.
     */
    public interface ArtClickListener {
        void onitemclick(int position);
    }

    ArrayList<Creation> arrayCreation;
    Context context;
    ArtClickListener listener;

    public Adaption_Myart(ArrayList<Creation> arrayCreation, Context context, ArtClickListener listener) {
        this.arrayCreation = arrayCreation;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params for the row's root view.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_myart, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide loads the file into the recycled ImageView and replaces whatever an earlier row
        // had shown there.
        Glide.with(context).load(arrayCreation.get(position).getFile()).into(holder.img_art);
        holder.img_art.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the one captured when this row was bound.
                listener.onitemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayCreation.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView img_art;

        public ViewHolder(View itemView) {
            super(itemView);
            img_art = itemView.findViewById(R.id.img_art);
        }
    }
}
