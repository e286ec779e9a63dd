/*
 * Reads version and content JSON shipped as raw resources and parses them with Gson into the same
 * types the remote service returns.
 */
package com.brilavel.downloader.model.source;

import android.content.Context;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;
import com.brilavel.downloader.model.util.RawResourceReader;
import com.vravatars.pokemon.R;

public class RawResourceSource implements LocalSource {
    private Context context;

    public RawResourceSource(Context context) {
        this.context = context;
    }

    @Override // com.brilavel.downloader.model.source.LocalSource
    public Observable<AppVersionInfo> loadVersion() {
        // fromCallable defers reading and parsing until subscription and runs them on the
        // subscribing thread; a thrown parse error reaches subscribers as onError.
        return Observable.fromCallable(() -> {
            String versionRaw = RawResourceReader.readRawResource(this.context, R.raw.version);
            Gson gson = new Gson();
            return gson.fromJson(versionRaw, AppVersionInfo.class);
        });
    }

    @Override // com.brilavel.downloader.model.source.LocalSource
    public Observable<ContentResponse> loadContent() {
        return Observable.fromCallable(() -> {
            // Same steps as loadVersion, but from the main resource into the content type.
            String contentRaw = RawResourceReader.readRawResource(this.context, R.raw.main);
            Gson gson = new Gson();
            return gson.fromJson(contentRaw, ContentResponse.class);
        });
    }
}
