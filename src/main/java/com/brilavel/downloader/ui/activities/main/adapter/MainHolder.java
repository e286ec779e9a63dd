/*
 * Holds the views of one item_element row. ButterKnife fills the card, image and text fields in
 * the constructor, and the adapter then calls loadImage, bindTitle and bindListener on each bind.
 */
package com.brilavel.downloader.ui.activities.main.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilavel.downloader.model.entity.Item;
import com.squareup.picasso.Picasso;
import com.vravatars.pokemon.R;

class MainHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.cardViewElement)
    CardView cvElement;
    @BindView(R.id.imageViewElement)
    ImageView ivElement;
    @BindView(R.id.textViewElement)
    TextView tvElement;

    MainHolder(View itemView, Context context) {
        super(itemView);
        // Binding must happen before any bind method runs, because the view fields stay null until
        // then.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    void bindListener(final ElementAdapter.OnElementClickListener listener, final Item element) {
        // A new listener replaces the previous one, so a recycled holder reports only the item it
        // was last bound to.
        cvElement.setOnClickListener(v -> listener.onClick(element));
    }

    void loadImage(String url) {
        Picasso.with(context).load(url).into(ivElement);
    }

    void bindTitle(String title) {
        tvElement.setText(title);
    }

}
