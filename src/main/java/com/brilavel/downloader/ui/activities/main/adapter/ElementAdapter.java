/*
 * Feeds a list of Item entries into a RecyclerView. onCreateViewHolder inflates item_element into
 * a MainHolder, and onBindViewHolder fills that holder with the image, title and click callback of
 * the item at its position. The list is kept by reference and not copied, so each bind shows
 * whatever the list holds at that moment.
 */
package com.brilavel.downloader.ui.activities.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilavel.downloader.model.entity.Item;
import com.vravatars.pokemon.R;

import java.util.List;

public class ElementAdapter extends RecyclerView.Adapter {

    private List<Item> elements;
    private OnElementClickListener listener;

    public ElementAdapter(List<Item> elements, OnElementClickListener listener) {
        this.elements = elements;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders here, and it always
        // returns a MainHolder.
        bindHolder((MainHolder) holder, position);
    }

    public void bindHolder(MainHolder holder, int position) {
        holder.loadImage(elements.get(position).getImage());
        holder.bindTitle(elements.get(position).getTitle());
        // The Item itself is handed to the holder, so the click callback receives the entry bound
        // at this position.
        holder.bindListener(listener, elements.get(position));
    }

    public MainHolder createHolder(ViewGroup parent, int elementType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_element, parent, false);
        return new MainHolder(v, parent.getContext());
    }

    public interface OnElementClickListener {
        void onClick(Item element);
    }

}
