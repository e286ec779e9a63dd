package com.brilavel.downloader;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.brilavel.downloader.model.DataHelper;

import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The content server of the tests: serves the files of stubs/server (templates filled in with its
 * own URL and the given version) and records the paths asked for. The app finds it through the
 * native stand-in's setting "content.url".
 */
public class ContentServer extends Dispatcher {
    /**
     * This path is relative to the working directory the tests run in.
     */
    private static final Path ROOT = Paths.get("stubs", "server");

    public final MockWebServer server = new MockWebServer();
    /**
     * A thread-safe list is used because MockWebServer dispatches on its own threads while the
     * tests read it.
     */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    private final String version;

    public ContentServer(String version) throws IOException {
        this.version = version;
        server.setDispatcher(this);
        server.start();
        // Set after start because the URL carries the port chosen then; the server created last
        // wins.
        System.setProperty("content.url", url());
    }

    public String url() {
        return server.url("/").toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Drops the leading slash, so "/files/a.txt" becomes "files/a.txt" under ROOT.
        String path = request.getPath().substring(1);
        paths.add(path);
        try {
            byte[] body = Files.readAllBytes(ROOT.resolve(path));
            // Only JSON is templated; other files are served byte for byte, which the download
            // test compares.
            if (path.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("@BASE@", url())
                        .replace("@VERSION@", version).getBytes(StandardCharsets.UTF_8);
            }
            return new MockResponse().setBody(new Buffer().write(body));
        } catch (IOException e) {
            // A missing or unreadable file becomes a 404.
            return new MockResponse().setResponseCode(404);
        }
    }

    /** Points the app at a port where nothing listens. */
    public static void down() throws IOException {
        // Starting and then shutting down a server gives a port that was free and now has nothing
        // listening.
        MockWebServer closed = new MockWebServer();
        closed.start();
        System.setProperty("content.url", closed.url("/").toString());
        closed.shutdown();
    }

    /** The application's repository. */
    public static DataHelper repository() {
        return ((MapsApplication) RuntimeEnvironment.getApplication()).repository;
    }

    /** Stores this server's content as the start does, without the splash. */
    public ContentServer store() {
        // Fetches from this server and saves on the io scheduler, blocking until both finish.
        repository().saveData(repository().fetchRemoteContent(url()).blockingFirst())
                .subscribeOn(Schedulers.io()).blockingAwait();
        return this;
    }
}
