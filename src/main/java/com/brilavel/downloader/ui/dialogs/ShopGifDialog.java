/*
 * Shows a title and an animated GIF from the given dialog info in an alert dialog, and tells the
 * caller through DismissListener when it closes in any way other than cancelling. Every clickable
 * view routes to onClick, which records in a shared flag whether the close was a cancel before
 * dismissing. The dismiss listener reads that flag afterwards to decide whether to notify. Glide
 * loads the GIF into the image view asynchronously.
 */
package com.brilavel.downloader.ui.dialogs;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.downloader.model.entity.DialogInfo;
import com.vravatars.pokemon.R;

public class ShopGifDialog implements View.OnClickListener {

    private android.support.v7.app.AlertDialog dialog;

    /**
     * Set before each dismissal so the dismiss listener, which runs after it, can tell a cancel
     * from any other close.
     */
    private boolean cancelled = false;

    public ShopGifDialog(Context context, DialogInfo dialogInfo, DismissListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_shop_gif, null);

        ImageView imageView = view.findViewById(R.id.imageViewGif);
        Button buttonCancel = view.findViewById(R.id.buttonCancel);
        Button buttonGetNow = view.findViewById(R.id.buttonGetNow);
        TextView textView = view.findViewById(R.id.textViewPremium);

        textView.setText(dialogInfo.getTitle());

        imageView.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        buttonGetNow.setOnClickListener(this);
        textView.setOnClickListener(this);

        com.bumptech.glide.Glide.with(context)
                .asGif()
                .load(dialogInfo.getGifLink())
                .into(imageView);

        android.support.v7.app.AlertDialog.Builder aBuilder = new android.support.v7.app.AlertDialog.Builder(context);
        aBuilder.setView(view);
        dialog = aBuilder.create();

        // Closing with the back key does not notify the listener
        dialog.setOnKeyListener(((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                cancelled = true;
            }
            // Returning false leaves the back key unhandled here, so the dialog still closes on it
            // itself.
            return false;
        }));

        dialog.setOnDismissListener(dialogInterface -> {
            if (!cancelled) {
                // Reached after the image, title or get-now button is tapped, since onClick clears
                // the flag for all of them.
                listener.onDismissed();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonCancel) {
            cancelled = true;
            dialog.dismiss();

        } else {
            cancelled = false;
            dialog.dismiss();
        }
    }

    /**
     * Implemented by the caller to react when the dialog closes without being cancelled.
     */
    public interface DismissListener {
        void onDismissed();
    }
}
