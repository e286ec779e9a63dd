/*
 * Plain JUnit tests of rules that need no Android runtime. Type strings map to categories with MAP
 * as the default, and the string-array converter round-trips previews and null. Only IO exceptions
 * count as connection errors. ProgressResponseBody reports percentages and ends with a done
 * report.
 */
package com.brilavel.downloader;

import com.brilavel.downloader.model.api.listener.DownloadProgressListener;
import com.brilavel.downloader.model.api.network.ApiErrorMapper;
import com.brilavel.downloader.model.api.network.ProgressResponseBody;
import com.brilavel.downloader.model.db.converters.StringArrayConverter;
import com.brilavel.downloader.model.entity.Category;
import com.brilavel.downloader.model.entity.ErrorType;
import com.brilavel.downloader.model.entity.Item;

import org.junit.Test;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RulesTest {

    @Test
    public void typesMapToCategoriesWithMapAsTheDefault() {
        Item item = new Item();
        assertEquals(Category.MAP, item.getCategory());
        item.setType("more_apps");
        assertEquals(Category.MORE_APP, item.getCategory());
        item.setType("usage");
        assertEquals(Category.USAGE, item.getCategory());
    }

    @Test
    public void previewsSurviveTheStoredForm() {
        String[] previews = {"a.png", "b.png"};
        assertArrayEquals(previews, StringArrayConverter.splitStrings(StringArrayConverter.joinStrings(previews)));
        // null must come back as null, not as an empty array.
        assertNull(StringArrayConverter.splitStrings(StringArrayConverter.joinStrings(null)));
    }

    @Test
    public void onlyIoFailuresCountAsConnectionErrors() {
        // ConnectException is an IOException; a runtime exception such as IllegalStateException
        // gets the default error.
        assertEquals(ErrorType.CONNECTION_ERROR, new ApiErrorMapper(new ConnectException()).toErrorType());
        assertEquals(ErrorType.DEFAULT_ERROR, new ApiErrorMapper(new IllegalStateException()).toErrorType());
    }

    @Test
    public void progressIsThePercentReadAndEndsDone() throws IOException {
        List<String> reports = new ArrayList<>();
        DownloadProgressListener listener = (progress, done) -> reports.add(progress + (done ? " done" : ""));
        ResponseBody body = new ProgressResponseBody(
                ResponseBody.create(MediaType.parse("text/plain"), new byte[2048]), listener);
        // bytes() reads the whole body, and that reading triggers the reports; a 2048-byte body
        // ends with "100" and then "100 done".
        assertEquals(2048, body.bytes().length);
        assertEquals("100 done", reports.get(reports.size() - 1));
        assertEquals("100", reports.get(reports.size() - 2));

        // An empty body, and one of unknown length (chunked): 0 while reading, 100 at the end.
        reports.clear();
        new ProgressResponseBody(ResponseBody.create(MediaType.parse("text/plain"), new byte[0]), listener).bytes();
        assertEquals("[100 done]", reports.toString());
        reports.clear();
        // A content length of -1 means unknown, so no percentage can be computed: reading reports
        // 0, and the end reports "100 done".
        new ProgressResponseBody(ResponseBody.create(null, -1, new Buffer().write(new byte[2048])), listener).bytes();
        assertEquals("[0, 100 done]", reports.toString());
    }
}
