/*
 * Bundled alternatives to the remote JSON calls, returning the same version and content types as
 * observables.
 */
package com.brilavel.downloader.model.source;

import io.reactivex.Observable;

import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;

public interface LocalSource {
    Observable<AppVersionInfo> loadVersion();

    Observable<ContentResponse> loadContent();
}
