/*
 * Feeds a RecyclerView with a list of MoreApp entries. Each row is inflated from item_app into a
 * MoreHolder and then filled with the entry's icon, title and click target. A tap on a row hands
 * that entry's market id to the OnAppClickListener given at construction.
 */
package com.brilavel.downloader.ui.activities.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilavel.downloader.model.entity.MoreApp;
import com.vravatars.pokemon.R;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so getItemCount and binding read the caller's list as it is
     * at that moment.
     */
    private List<MoreApp> apps;
    private OnAppClickListener listener;

    public MoreAdapter(List<MoreApp> apps, OnAppClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw-typed, so the holder arrives as RecyclerView.ViewHolder; the cast
        // holds because createHolder only ever returns MoreHolder.
        bindHolder((MoreHolder) holder, position);
    }

    public void bindHolder(MoreHolder holder, int position) {
        holder.loadIcon(apps.get(position).getIcon());
        holder.setName(apps.get(position).getTitle());
        holder.bindClick(listener, apps.get(position).getMarketId());
    }

    public MoreHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        return new MoreHolder(v, parent.getContext());
    }

    public interface OnAppClickListener {
        void onAppClick(String marketId);
    }

}
