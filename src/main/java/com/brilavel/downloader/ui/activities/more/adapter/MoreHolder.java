/*
 * Holds one row's views, filled in by ButterKnife. It gives the adapter three setters: load an
 * icon path with Picasso, show a name, and route taps on the row layout to a listener.
 */
package com.brilavel.downloader.ui.activities.more.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.vravatars.pokemon.R;

class MoreHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.constraintLayoutApp)
    ConstraintLayout clApp;
    @BindView(R.id.imageViewApp)
    ImageView ivApp;
    @BindView(R.id.textViewApp)
    TextView tvApp;

    /**
     * Context of the parent RecyclerView, kept for Picasso's loader.
     */
    private Context context;

    MoreHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    void loadIcon(String path) {
        Picasso.with(context)
                .load(path)
                .into(ivApp);
    }

    void setName(String name) {
        tvApp.setText(name);
    }

    void bindClick(MoreAdapter.OnAppClickListener listener, String marketId) {
        // Called on every bind, so a recycled row replaces its earlier listener and reports the
        // market id of the entry it now shows.
        clApp.setOnClickListener(v -> listener.onAppClick(marketId));
    }

}
