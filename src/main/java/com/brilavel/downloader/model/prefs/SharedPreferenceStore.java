/*
 * Keeps those records in a named, app-private Android SharedPreferences file, one string entry per
 * field. Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background, so a later read in the same process sees the new data. Readers default missing
 * fields to the empty string, except the version, which stays null when never saved.
 */
package com.brilavel.downloader.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilavel.downloader.model.entity.DialogInfo;
import com.brilavel.downloader.model.entity.UsageInfo;

public class SharedPreferenceStore implements PreferenceStore {
    private final String defaultValue = "";
    private final String dialogGifKey = "dialog_gif";
    private final String dialogMessageKey = "dialog_message";
    private final String dialogProductKey = "dialog_product";
    private final String dialogTitleKey = "dialog_title";
    private final SharedPreferences preferences;
    private final String usageTextKey = "usage_text";
    private final String usageVideoUrlKey = "usage_video_url";
    private final String versionKey = "version";

    SharedPreferenceStore(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE; the name picks the file, so stores built with the same
        // name see the same entries.
        this.preferences = context.getSharedPreferences(name, 0);
    }

    @Override // com.brilavel.downloader.model.prefs.PreferenceStore
    public String getVersion() {
        // Null rather than empty when absent, so callers can tell a never-saved version from a
        // saved blank one.
        return this.preferences.getString("version", null);
    }

    @Override // com.brilavel.downloader.model.prefs.PreferenceStore
    public void saveDialog(DialogInfo dialog) {
        this.preferences.edit().putString("dialog_title", dialog.getTitle()).putString("dialog_message", dialog.getMessage()).putString("dialog_gif", dialog.getGifLink()).putString("dialog_product", dialog.getProduct()).apply();
    }

    @Override // com.brilavel.downloader.model.prefs.PreferenceStore
    public void saveUsage(UsageInfo usage) {
        this.preferences.edit().putString("usage_text", usage.getDescription()).putString("usage_video_url", usage.getVideoUrl()).apply();
    }

    @Override // com.brilavel.downloader.model.prefs.PreferenceStore
    public void saveVersion(String version) {
        this.preferences.edit().putString("version", version).apply();
    }

    @Override // com.brilavel.downloader.model.prefs.PreferenceStore
    public DialogInfo getDialog() {
        // Arguments follow the stored fields in order: title, message, gif link, product.
        return new DialogInfo(this.preferences.getString("dialog_title", ""), this.preferences.getString("dialog_message", ""), this.preferences.getString("dialog_gif", ""), this.preferences.getString("dialog_product", ""));
    }

    @Override // com.brilavel.downloader.model.prefs.PreferenceStore
    public UsageInfo getUsage() {
        return new UsageInfo(this.preferences.getString("usage_text", ""), this.preferences.getString("usage_video_url", ""));
    }

    @Override // com.brilavel.downloader.model.prefs.PreferenceStore
    public String getDialogProduct() {
        // Reads only the product entry written by saveDialog, without building a whole record.
        return this.preferences.getString("dialog_product", "");
    }
}
