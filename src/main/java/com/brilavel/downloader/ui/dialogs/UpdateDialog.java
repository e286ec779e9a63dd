/*
 * Builds the content view of an update prompt: an animated GIF with a progress bar, and an
 * optional row of two buttons for an action and a cancel. The constructor inflates the layout, and
 * the chainable loadGif and setOptions calls fill it in. getView then hands the finished view to
 * whatever displays it. Each button carries its option id as a tag, which onClick reads and
 * forwards to the OptionListener.
 */
package com.brilavel.downloader.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.brilavel.downloader.model.util.StringUtils;
import com.vravatars.pokemon.R;

public class UpdateDialog implements View.OnClickListener {

    private Context context;
    private View view;

    private OptionListener listener;

    public UpdateDialog(Context context) {
        this.context = context;

        LayoutInflater inf = LayoutInflater.from(context);
        view = inf.inflate(R.layout.dialog_update, null);
    }

    private Button createButton(String text, int optionId) {
        LayoutInflater inf = LayoutInflater.from(context);
        View buttonView = inf.inflate(R.layout.item_button, null);
        Button button = buttonView.findViewById(R.id.buttonDialog);

        // The button comes inflated inside its own layout root. It must be detached because a view
        // that already has a parent cannot be added to another container.
        ViewGroup parent = (ViewGroup) button.getParent();
        if (parent != null) {
            parent.removeView(button);
        }

        button.setText(text);
        // The tag is the id that onClick later passes to the listener.
        button.setTag(optionId);

        button.setOnClickListener(this);

        return button;
    }

    public View getView() {
        return view;
    }

    public UpdateDialog loadGif(String gifLink) {
        ImageView imageView = view.findViewById(R.id.imageViewGif);
        ProgressBar progressBar = view.findViewById(R.id.progressBarGif);

        // Links without a scheme point into the app's assets
        if (!gifLink.startsWith("http")) {
            gifLink = "file:///android_asset/" + gifLink;
        }

        com.bumptech.glide.Glide.with(context).asGif().load(gifLink).listener(new com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                // Hidden only on success, so a failed load leaves the spinner showing.
                progressBar.setVisibility(View.GONE);

                // Returning false lets Glide still set the GIF into the image view.
                return false;
            }
        }).into(imageView);

        return this;
    }

    public UpdateDialog setOptions(String firstButtonText, OptionListener listener) {
        LinearLayout container = view.findViewById(R.id.linearLayoutBuyButtons);

        // With empty text no buttons are added and the container keeps its layout visibility, but
        // the listener below is still stored.
        if (!StringUtils.isEmpty(firstButtonText)) {
            container.setVisibility(View.VISIBLE);

            // Ids are 0 for the action button and 1 for the cancel button.
            Button button = createButton(firstButtonText, 0);
            container.addView(button);

            button = createButton(context.getString(R.string.cancel), 1);
            container.addView(button);
        }

        this.listener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is always an Integer, since only buttons from createButton get this click
            // listener.
            int optionId = (Integer) v.getTag();
            listener.onOptionSelected(optionId);
        }
    }

    public interface OptionListener {
        void onOptionSelected(int optionId);
    }
}
