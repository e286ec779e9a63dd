/*
 * Persists and reads back dialog content, usage text with a video link, and a version string, each
 * as a whole record.
 */
package com.brilavel.downloader.model.prefs;

import com.brilavel.downloader.model.entity.DialogInfo;
import com.brilavel.downloader.model.entity.UsageInfo;

public interface PreferenceStore {
    DialogInfo getDialog();

    String getDialogProduct();

    UsageInfo getUsage();

    String getVersion();

    void saveDialog(DialogInfo dialogInfo);

    void saveUsage(UsageInfo usageInfo);

    void saveVersion(String version);
}
