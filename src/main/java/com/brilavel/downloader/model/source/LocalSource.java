package com.brilavel.downloader.model.source;

import b.a.l;

import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;

/**
 * Bundled fallback for the same data the remote gateway serves.
 */
public interface LocalSource {
    l<AppVersionInfo> loadVersion();

    l<ContentResponse> loadContent();
}
